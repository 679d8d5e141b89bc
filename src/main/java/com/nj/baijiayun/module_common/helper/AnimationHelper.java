/*
 * Plays 500 ms animations on a View's rotation property, meant as a pair that turns a view half
 * over and back.
 */
package com.nj.baijiayun.module_common.helper;

import android.animation.ObjectAnimator;
import android.view.View;

public class AnimationHelper {

    /**
     * 从180度旋转到360度
     */
    public static void rotate180Reverse(View view) {

        // Ending at 360 looks the same as 0, so this undoes rotate180; the view first jumps to 180
        // if not already there.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "rotation", 180, 360);

        // 设置动画时长
        objectAnimator.setDuration(500);
        // 启动动画
        objectAnimator.start();
    }

    /**
     * 旋转180度
     */
    public static void rotate180(View view) {

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "rotation", 0, 180);

        // 设置动画时长
        objectAnimator.setDuration(500);
        // 启动动画
        objectAnimator.start();
    }
}
