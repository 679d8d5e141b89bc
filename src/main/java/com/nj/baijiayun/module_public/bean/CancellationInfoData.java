/*
 * Read-only holder for the list of strings kept in info.
 */
package com.nj.baijiayun.module_public.bean;

import java.util.List;

public class CancellationInfoData {
    private List<String> info;

    public List<String> getInfo() {
        return info;
    }
}
