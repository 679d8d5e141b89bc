/*
 * Stand-in for the Baijiayun SDK's playback room screen (the vendor's player, not served). The app
 * only reads whether a playback room plays; no screen of the app opens it, so it never does.
 */
package com.baijiayun.videoplayer.ui.activity;

import android.app.Activity;

public class PBRoomActivity extends Activity {
    public static boolean isPlaying;
}
