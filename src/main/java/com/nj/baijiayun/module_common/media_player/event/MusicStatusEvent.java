/*
 * Status code plus an optional progress value, handled by the music bar. Only UPDATAPROGRESS reads
 * currentProgress, which the bar treats as milliseconds. The one-argument constructor leaves it at
 * zero.
 */
package com.nj.baijiayun.module_common.media_player.event;

public class MusicStatusEvent {
    public static final int UPDATAPROGRESS = 1;//更新进度条
    public static final int NEXTONE = 2;//无视时间更新到下一个
    public static final int MUSICOVER = 3;//最后一个播放完毕
    public static final int MUSICPAUSE = 4;//点击暂停

    public static final int PREVIOUS = 5;//上一个
    public static final int MUSICRPLAYING = 6;//开始播放
    public static final int MUSIC_NEWONE = 10;//重新加载一个（点击列表，重新开始）
    public static final int MUSIC_COMPLETE = 11;//播放完成

    public int status;
    public int currentProgress;

    //更新进度条
    public MusicStatusEvent(int status, int currentProgress) {
        this.currentProgress = currentProgress;
        this.status = status;
    }

    public MusicStatusEvent(int status) {
        this.status = status;
    }
}
