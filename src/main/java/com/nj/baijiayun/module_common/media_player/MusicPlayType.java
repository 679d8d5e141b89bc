/*
 * Holds the play mode as one of three int constants, defaulting to list looping, behind a lazily
 * created singleton; each is method compares the current mode with one constant.
 */
package com.nj.baijiayun.module_common.media_player;

//播放类型
public class MusicPlayType {

    public static final int SINGLE_CIRCULATION = 0; //单曲循环
    public static final int LIST_CIRCULATION = 1; //列表循环
    public static final int LIST_PLAY = 2; //顺序播放

    private int musicType = LIST_CIRCULATION; // 默认列表循环

    /**
     * The holder class is initialised only on the first getInstance call, which makes creation
     * lazy and thread-safe under JVM class-loading rules.
     */
    public static class MusicPlayTypeHolder {
        public static final MusicPlayType instance = new MusicPlayType();
    }

    public static MusicPlayType getInstance() {
        return MusicPlayTypeHolder.instance;
    }

    public int getMusicType() {
        return musicType;
    }

    public boolean isSingleCirculation() {
        return musicType == SINGLE_CIRCULATION;
    }

    public boolean isListCirculation() {
        return musicType == LIST_CIRCULATION;
    }

    public boolean isListPlay() {
        return musicType == LIST_PLAY;
    }


}
