/*
 * Stand-in for the Aliyun player SDK's address source (com.aliyun.player.source.UrlSource): a
 * local file path or an http(s) address.
 */
package com.aliyun.player.source;

public class UrlSource {
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
