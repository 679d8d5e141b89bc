/*
 * Integer codes for live room states, running from -1 for unknown up to 5 for error.
 */
package com.example.module_live.ui.helper;

public interface ILiveRoomStatus {
    //未知状态
    int idle = -1;
    //未到直播时间
    int beforeTheTime = 0;
    //未开始
    int notStart = 1;
    //直播中
    int living = 2;
    //直播中断
    int liveInterrupt = 3;
    //直播结束
    int liveEnd = 4;
    //直播异常
    int liveError = 5;
}
