/*
 * Stand-in for the Baijiayun video SDK's video view (the vendor's renderer and its control
 * components, not served): a plain frame that holds the player given to it, its render type and the
 * video's size. Custom events go to the view's control components, which the stand-in has none of;
 * the component listener hears the events those components would raise.
 */
package com.baijiayun.videoplayer.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baijiayun.videoplayer.IBJYVideoPlayer;

public class BJYVideoView extends FrameLayout {
    public static final int RENDER_TYPE_TEXTURE = 1;

    private final ComponentContainer componentContainer = new ComponentContainer();
    private IComponentEventListener componentEventListener;
    private IBJYVideoPlayer player;
    private int renderType;

    public BJYVideoView(Context context) {
        super(context);
    }

    public BJYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initPlayer(IBJYVideoPlayer player) {
        this.player = player;
    }

    public IBJYVideoPlayer getPlayer() {
        return player;
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
    }

    /** Keeps the frame at the video's aspect when the video has a size. */
    public void updateVideoSize(IBJYVideoPlayer.VideoInfo videoInfo) {
        if (videoInfo != null && videoInfo.width > 0 && videoInfo.height > 0 && getWidth() > 0) {
            getLayoutParams().height = getWidth() * videoInfo.height / videoInfo.width;
            requestLayout();
        }
    }

    public ComponentContainer getComponentContainer() {
        return componentContainer;
    }

    public void setComponentEventListener(IComponentEventListener listener) {
        componentEventListener = listener;
    }

    public interface IComponentEventListener {
        void onReceiveEvent(int code, Bundle bundle);
    }

    public static class ComponentContainer {
        /** The stand-in has no control components to hand the event to. */
        public void dispatchCustomEvent(int code, Bundle bundle) {
        }
    }
}
