/*
 * Manages a single app-wide floating video window and the player behind it. addFloatingView builds
 * the window under the tag "player" from course_float_view and sets up its VideoPlayerView. A tap
 * on the window opens FullPlayerActivity unless the touch moved past the touch slop. The two close
 * methods dismiss the same tag and then either stop or pause PlayerService. The static isShow flag
 * records whether the window was last opened or closed through this class, and the static
 * dragViewIsMoving flag is written by the touch callback and read by the click listener.
 * getNeedHideView is a separate utility that collects the views around a player container.
 */
package com.nj.baijiayun.module_course.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.example.lib_mplayer.ui.PlayerService;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.FullPlayerActivity;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.VideoPlayerView;

import java.util.ArrayList;
import java.util.List;

public class PlayerViewHelper {
    /**
     * Process-wide flag. It becomes true once show() has been requested and becomes false only in
     * the two close methods, so it does not track a window dismissed any other way.
     */
    private static boolean isShow = false;
    /**
     * Returns the siblings of vg inside its parent plus the children of vg other than v. For a
     * parent holding [A, vg, B] and vg holding [v, C], the result is [A, B, C]. A null parent
     * skips the sibling pass; a non-null parent is cast to ViewGroup.
     */
    public static List<View> getNeedHideView(ViewGroup vg, View v) {
        List<View> result = new ArrayList<>();
        ViewParent parent = vg.getParent();
        if(parent!=null) {
            for (int i = 0; i < ((ViewGroup)vg.getParent()).getChildCount(); i++) {
                if (((ViewGroup)vg.getParent()).getChildAt(i) != vg) {
                    result.add(((ViewGroup)vg.getParent()).getChildAt(i));
                }
            }
        }
        for (int i = 0; i < vg.getChildCount(); i++) {
            if (vg.getChildAt(i) != v) {
                result.add(vg.getChildAt(i));
            }
        }
        return result;
    }
    /**
     * Stops playback and removes the window. Any exception is logged and swallowed, and if it is
     * thrown before the reset, isShow stays true.
     */
    public static void closeFloatingView(Context context){
        try {
            PlayerService.stop();
            EasyFloat.dismissAppFloat(context,"player");
            isShow = false;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Works like closeFloatingView but pauses PlayerService instead of stopping it.
     */
    public static void closeFloatingViewAndPause(Context context){
        try {
            PlayerService.pause();
            EasyFloat.dismissAppFloat(context,"player");
            isShow = false;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public static boolean isShow(){
        return isShow;
    }
    /**
     * The filter classes go to EasyFloat's filter unchanged. isShow is set right after show() is
     * called, without waiting for createdResult, so it is true even if the window could not be
     * created.
     */
    public static void addFloatingView(Activity context, Callback callback, Class... filter){
        EasyFloat.with(context)
                .setTag("player")
                .setSidePattern(SidePattern.RESULT_SIDE)
                .setFilter(filter)
                .setShowPattern(ShowPattern.ALL_TIME)
                .invokeView(floatingView -> {
                    // Sets floating mode: controller hidden, close button shown and type
                    // "FLOAT_WINDOW", all applied before resetView() at the end.
                    VideoPlayerView playerView = floatingView.findViewById(R.id.plv_video);
                    playerView.hideController();
                    playerView.showCloseBtn();
                    playerView.setType("FLOAT_WINDOW");
                    playerView.showSign(false);
                    playerView.setPageName("youshi_live_float_page");
                    playerView.setOnViewClickListener(new VideoPlayerView.OnViewClickListener() {
                        @Override
                        public void onClick() {
                            // a drag on the floating window must not open the full player
                            if(!dragViewIsMoving) {
                                Intent intent = new Intent(floatingView.getContext(), FullPlayerActivity.class);
                                // NEW_TASK is needed because the floating view's context is not
                                // assumed to be an Activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                floatingView.getContext().startActivity(intent);
                            }
                        }
                    });
                    playerView.setOnCloseBtnClickListener(new VideoPlayerView.OnViewClickListener() {
                        @Override
                        public void onClick() {
                            // Closing from the window's own button stops playback rather than
                            // pausing it.
                            closeFloatingView(context);
                        }
                    });
                    playerView.resetView();
                })
                .setLayout(R.layout.course_float_view)
                .setLocation(0, DensityUtil.dip2px(200))
                .registerCallbacks(new OnFloatCallbacks() {
                    private float startX;
                    private float startY;
                    // A movement smaller than this many pixels on both axes still counts as a tap.
                    int touchSlop = ViewConfiguration.get(AppUtils.getContext()).getScaledTouchSlop();
                    @Override
                    public void createdResult(boolean isCreated, String msg, View view) {
                        // The callback fires only when the overlay permission check passes,
                        // whatever the value of isCreated.
                        if (PermissionUtils.checkPermission(context)) {
                            if(callback!=null) callback.permissionReqSuccess();
                        }
                    }
                    @Override
                    public void drag(View view, MotionEvent motionEvent) {

                    }
                    @Override
                    public void dragEnd(View view) {

                    }
                    @Override
                    public void dismiss() {

                    }

                    @Override
                    public void touchEvent(View view, MotionEvent event) {
                        // Each new press clears the drag flag, so an earlier drag cannot block the
                        // next tap.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            startX = event.getX();
                            startY = event.getY();
                            dragViewIsMoving = false;
                            return;
                        }
                        if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            float x1 = event.getX();
                            float y1 = event.getY();
                            // Movement past the slop on either axis marks a drag, and the flag
                            // stays set until the next ACTION_DOWN.
                            if(Math.abs(x1-startX)>touchSlop || Math.abs(y1-startY)>touchSlop){
                                dragViewIsMoving = true;
                            }
                        }
                    }

                    @Override
                    public void show(View view) {
                        Log.e("szfdzf@@","show floatingView");
                        // Stores the visibility on the root view under the plv_video id; hide()
                        // writes false under the same key.
                        view.setTag(R.id.plv_video,true);
                        VideoPlayerView videoView = ((VideoPlayerView) view.findViewById(R.id.plv_video));
                        videoView.showCountDown();
                    }

                    @Override
                    public void hide(View view) {
                        view.setTag(R.id.plv_video,false);
                    }
                })
                .show();
        isShow = true;
    }
    /**
     * Shared by every floating window this class creates. Only touchEvent writes it and only the
     * click listener reads it.
     */
    private static boolean dragViewIsMoving = false;
    /**
     * Stops PlayerService only. The window stays up, isShow is unchanged and context is not used.
     */
    public static void stop(Context context){
        PlayerService.stop();
    }
    /**
     * Notified from createdResult once the overlay permission is present.
     */
    public interface Callback{
        void permissionReqSuccess();
    }

}
