/*
 * Shows toasts through one shared instance that keeps the first Context it was given. Each show
 * cancels the previous toast before building a new one, so rapid messages replace rather than
 * queue. Message text is stored with setText first and then applied by create or createShort.
 */
package com.nj.baijiayun.basic.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {
    Context context;
    Toast toast;
    String msg;

    /**
     * Created lazily on first use and never replaced, so later Context arguments are ignored.
     */
    static ToastUtil toastInstance;

    public static void show(Context context, int stringId) {
        show(context, context.getString(stringId));

    }

    public static void shortShow(Context context, int stringId) {
        shortShow(context, context.getString(stringId));

    }

    public static void show(Context context, String msg) {
        if (toastInstance == null) toastInstance = new ToastUtil(context);
        toastInstance.setText(msg);
        toastInstance.create().show();
    }

    public static void shortShow(Context context, String msg) {
        if (toastInstance == null) toastInstance = new ToastUtil(context);
        toastInstance.setText(msg);
        try {
            toastInstance.createShort().show();
        } catch (Exception r) {
            new Handler(Looper.getMainLooper()).post(() -> toastInstance.createShort().show());
        }
    }

    public ToastUtil(Context context) {
        this.context = context;
    }


    public Toast create() {
        if (toast != null) toast.cancel();
        // Builds the toast with empty text and then sets msg, so the latest stored message is
        // always used.
        toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
        toast.setText(msg);
        return toast;
    }

    public Toast createShort() {
        if (toast != null) toast.cancel();
        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        toast.setText(msg);
        return toast;
    }

    public void show() {
        if (toast != null) {
            toast.show();
        }
    }

    public void setText(String msg) {
        this.msg = msg;
    }
}
