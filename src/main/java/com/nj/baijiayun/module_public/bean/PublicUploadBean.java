/*
 * The answer to an image upload: the path the server stored the file under.
 */
package com.nj.baijiayun.module_public.bean;

public class PublicUploadBean {
    private String path;

    public String getPath() {
        return path;
    }
}
