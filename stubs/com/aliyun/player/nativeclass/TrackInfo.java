/*
 * Stand-in for the Aliyun player SDK's stream description (com.aliyun.player.nativeclass.TrackInfo):
 * one quality of a VOD media, with its definition ("LD", "SD", "HD"), format, index and size.
 */
package com.aliyun.player.nativeclass;

public class TrackInfo {
    public enum Type {
        TYPE_VOD
    }

    private final int index;
    private final String vodDefinition;
    private final String vodFormat;
    private final int vodFileSize;

    public TrackInfo(int index, String vodDefinition, String vodFormat, int vodFileSize) {
        this.index = index;
        this.vodDefinition = vodDefinition;
        this.vodFormat = vodFormat;
        this.vodFileSize = vodFileSize;
    }

    public int getIndex() {
        return index;
    }

    public String getVodDefinition() {
        return vodDefinition;
    }

    public String getVodFormat() {
        return vodFormat;
    }

    public int getVodFileSize() {
        return vodFileSize;
    }

    public Type getType() {
        return Type.TYPE_VOD;
    }
}
