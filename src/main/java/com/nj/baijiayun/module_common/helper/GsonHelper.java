/*
 * Holds the one Gson instance that the network converter and the JSON round trips share.
 */
package com.nj.baijiayun.module_common.helper;

import com.google.gson.Gson;

public class GsonHelper {
    private static final Gson gson = new Gson();

    public static Gson getGsonInstance() {
        return gson;
    }
}
