/*
 * Plain holder for OSS credential fields, all kept as strings, including expiration and status.
 */
package com.nj.baijiayun.module_common.media_player.bean;

/**
 * 描述：oss token
 */
public class MediaOssTaken {

    public String AccessKeyId;
    public String AccessKeySecret;
    public String Expiration;
    public String SecurityToken;
    public String StatusCode;
}
