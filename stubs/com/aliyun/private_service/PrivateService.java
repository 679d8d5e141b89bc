/*
 * Stand-in for the Aliyun licence service (com.aliyun.private_service.PrivateService): it accepts
 * the call and unlocks nothing; the stand-in player and downloader ask for no licence.
 */
package com.aliyun.private_service;

import android.content.Context;

public class PrivateService {

    public static void initService(Context context, String datPath) {
    }
}
