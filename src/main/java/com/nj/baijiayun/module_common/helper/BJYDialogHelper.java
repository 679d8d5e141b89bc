/*
 * Builds the app's common dialogs.
 */
package com.nj.baijiayun.module_common.helper;

import android.content.Context;

import com.nj.baijiayun.module_common.widget.dialog.CommonMDDialog;
import com.nj.baijiayun.module_common.widget.dialog.IosLoadingDialog;

public class BJYDialogHelper {
    /**
     * Each call builds a new dialog for the given context, so callers who need one dialog again
     * must keep the instance themselves.
     */
    public static CommonMDDialog buildMDDialog(Context context) {
        return new CommonMDDialog(context);
    }

    /**
     * This returns a new loading dialog on every call; showing and dismissing it is left to the
     * caller.
     */
    public static IosLoadingDialog buildLoadingDialog(Context context) {
        return new IosLoadingDialog(context);
    }
}
