/*
 * What the Aliyun player plays: a plain URL, or a video id with the access key id, secret,
 * security token and region that the VOD service asks for. The setters return this so calls can
 * chain.
 */
package com.example.lib_mplayer.player.aliyunplayer;

import com.example.lib_mplayer.player.base.BasePlaySource;

public class AliyunPlaySource extends BasePlaySource {
    private String vid;
    private String akId;
    private String akSecret;
    private String token;
    private String region;

    @Override
    public AliyunPlaySource setUrl(String url) {
        super.setUrl(url);
        return this;
    }

    public String getVid() {
        return vid;
    }

    public AliyunPlaySource setVid(String vid) {
        this.vid = vid;
        return this;
    }

    public String getAkId() {
        return akId;
    }

    public AliyunPlaySource setAkId(String akId) {
        this.akId = akId;
        return this;
    }

    public String getAkSecret() {
        return akSecret;
    }

    public AliyunPlaySource setAkSecret(String akSecret) {
        this.akSecret = akSecret;
        return this;
    }

    public String getToken() {
        return token;
    }

    public AliyunPlaySource setToken(String token) {
        this.token = token;
        return this;
    }

    public String getRegion() {
        return region;
    }

    public AliyunPlaySource setRegion(String region) {
        this.region = region;
        return this;
    }
}
