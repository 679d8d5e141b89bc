/*
 * Checks runtime permissions and requests them through RxPermissions, reporting only a successful
 * grant to a callback. For storage, a missing permission first brings up an explanatory dialog.
 * Confirming it triggers the real request, while cancelling just closes the dialog. If storage is
 * already granted, the callback runs at once on the calling thread. Otherwise the result arrives
 * on the caller's chosen Scheduler.
 */
package com.nj.baijiayun.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.nj.baijiayun.basic.ui.BaseCommonDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

public class PermissionUtil {

    /**
     * Adapts the RxJava result to a success-only callback: a false result (denied) is silently
     * ignored.
     */
    public static abstract class PermissionCallBack implements Consumer<Boolean> {
        @Override
        public void accept(Boolean aBoolean) throws Exception {
            if (aBoolean) {
                onSuccess();
            }
        }

        public abstract void onSuccess();
    }

    /**
     * 获取储存权限，判断是否有权限，如果没有权限申请权限。
     */
    public static void getStoragePermission(final Activity activity, final Scheduler scheduler, final PermissionCallBack back) {
        // The rationale dialog appears only when the permission is missing; the system prompt
        // follows only after the user taps enter.
        if (!hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            BaseCommonDialog.Builder builder = new BaseCommonDialog.Builder(activity);
            builder.setTitle("存储权限").setContent("为保证您能正常使用有师图片、音视频存储或下载功能，请允许有师使用您的存储权限").setClickListener(new BaseCommonDialog.ClickListener() {
                @Override
                public void onCancel(BaseCommonDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onEnter(BaseCommonDialog dialog) {
                    dialog.dismiss();
                    getPermission(activity, back, scheduler, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            });
            builder.builder().show();
        } else {
            // The callback may be null, here and in getPermission.
            if (back != null)
                back.onSuccess();
        }
    }

    /**
     * 获取权限
     */
    public static void getPermission(final Activity activity, final PermissionCallBack consumer, final Scheduler scheduler, String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // RxPermissions emits one Boolean for all requested permissions, true only when every one
        // is granted; observeOn decides which thread runs the callback.
        rxPermissions.request(permissions)
                .observeOn(scheduler)
                .subscribe(consumer != null ? consumer : granted -> { });
    }

    /**
     * 判断某个权限是否获得
     */
    private static boolean hasPermission(Activity activity, String permission) {
        int writePermission = ContextCompat.
                checkSelfPermission(activity, permission);
        return writePermission == PackageManager.PERMISSION_GRANTED;
    }
}
