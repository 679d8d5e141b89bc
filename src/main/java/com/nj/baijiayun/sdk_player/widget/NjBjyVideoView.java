/*
 * The app's video view over the Baijiayun SDK's view, as the full-screen page lays it out.
 */
package com.nj.baijiayun.sdk_player.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.baijiayun.videoplayer.ui.widget.BJYVideoView;

public class NjBjyVideoView extends BJYVideoView {

    public NjBjyVideoView(Context context) {
        super(context);
    }

    public NjBjyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
