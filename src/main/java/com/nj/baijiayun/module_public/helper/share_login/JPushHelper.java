/*
 * Sign-in and sharing through JShare. UserLoginByJShareLogin asks the platform (ShapeTypeConfig)
 * for the user's token info and hands it, or the platform's error, to the JShareLoginCall.
 * platFormShare shares a ShareInfo's page to one platform; openShape first lets the user pick the
 * platform. ShareListener tells the user how a share ended.
 */
package com.nj.baijiayun.module_public.helper.share_login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_common.R;
import com.nj.baijiayun.module_common.config.ShapeTypeConfig;
import com.nj.baijiayun.module_common.widget.dialog.CommonShareDialog;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.android.model.AccessTokenInfo;

public class JPushHelper {
    private static final JPushHelper instance = new JPushHelper();

    public static JPushHelper getInstance() {
        return instance;
    }

    public void UserLoginByJShareLogin(String platform, JShareLoginCall call) {
        JShareInterface.authorize(platform, new AuthListener() {
            @Override
            public void onComplete(String platform, AccessTokenInfo info) {
                call.getJShareLogin(info, true, null);
            }

            @Override
            public void onError(String platform, int errorCode, String message) {
                call.getJShareLogin(null, false, message);
            }
        });
    }

    /**
     * Offers WeChat chat and moments, then shares to the one picked.
     */
    public void openShape(Activity activity, ShareInfo info, ShareListener listener) {
        CommonShareDialog.ShareBean[] beans = {
                new CommonShareDialog.ShareBean(R.drawable.common_share_wx, "微信", ShapeTypeConfig.WX),
                new CommonShareDialog.ShareBean(R.drawable.common_share_wx, "朋友圈", ShapeTypeConfig.WXP)};
        new AlertDialog.Builder(activity)
                .setItems(new String[]{beans[0].getName(), beans[1].getName()},
                        (dialog, which) -> platFormShare(activity, info, beans[which], listener))
                .show();
    }

    public static void platFormShare(Context context, ShareInfo info, CommonShareDialog.ShareBean bean, ShareListener listener) {
        ShareParams params = new ShareParams();
        params.setTitle(info.getTitle());
        params.setText(info.getContent());
        params.setUrl(info.getUrl());
        params.setImageUrl(info.getImg());
        JShareInterface.share(bean.getType(), params, listener);
    }

    public static class ShareListener implements PlatActionListener {
        private final Activity activity;

        public ShareListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onComplete(String platform) {
            ToastUtil.shortShow(activity, "分享成功");
        }

        @Override
        public void onError(String platform, int errorCode, String message) {
            ToastUtil.shortShow(activity, message);
        }
    }
}
