/*
 * Base of the app's pop-up windows: transparent background, closes on an outside touch, fades in
 * and out unless a subclass turns either animation off, and can let the soft keyboard push the
 * content up.
 */
package com.nj.baijiayun.module_common.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.nj.baijiayun.module_common.R;

public class BasePop extends PopupWindow {
    private boolean noAnimatorWithEnter;
    private boolean noAnimatorWithExit;

    public BasePop(Context context) {
        super(context);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
        updateAnimationStyle();
    }

    public void setSoftInput() {
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setNoAnimatorWithEnter(boolean noAnimatorWithEnter) {
        this.noAnimatorWithEnter = noAnimatorWithEnter;
        updateAnimationStyle();
    }

    public void setNoAnimatorWithExit(boolean noAnimatorWithExit) {
        this.noAnimatorWithExit = noAnimatorWithExit;
        updateAnimationStyle();
    }

    /**
     * Style 0 means no animation at all for a PopupWindow.
     */
    private void updateAnimationStyle() {
        if (noAnimatorWithEnter && noAnimatorWithExit) {
            setAnimationStyle(0);
        } else if (noAnimatorWithEnter) {
            setAnimationStyle(R.style.common_pop_anim_exit);
        } else if (noAnimatorWithExit) {
            setAnimationStyle(R.style.common_pop_anim_enter);
        } else {
            setAnimationStyle(R.style.common_pop_anim);
        }
    }
}
