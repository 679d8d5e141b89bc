/*
 * Opens the pages many screens lead to: sign-in when nobody is signed in, web pages (with or
 * without the app's title bar), a course's page, a teacher's page and the target of a banner.
 */
package com.nj.baijiayun.module_public.helper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.module_public.consts.ConstsH5Url;

public class JumpHelper {
    private static final int TYPE_COURSE = 1;
    private static final int TYPE_WEB = 2;

    /**
     * @return true when nobody is signed in, after opening the sign-in screen; the caller stops
     */
    public static boolean checkLogin() {
        if (AccountHelper.getInstance().isLogin()) {
            return false;
        }
        ARouter.getInstance().build("/public/login").navigation();
        return true;
    }

    public static void jumpWebView(String url) {
        ARouter.getInstance().build("/public/web_view").withString("url", url).navigation();
    }

    /**
     * For pages that draw their own title bar.
     */
    public static void jumpWebViewNoNeedAppTitle(String url) {
        ARouter.getInstance().build("/public/web_view").withString("url", url)
                .withBoolean("noNeedAppTitle", true).navigation();
    }

    public static void jump(JumpWrapBean wrapBean) {
        if (wrapBean.getType() == TYPE_COURSE) {
            ARouter.getInstance().build("/course/detail")
                    .withInt("courseId", Integer.parseInt(wrapBean.getTypeContent())).navigation();
        } else if (wrapBean.getType() == TYPE_WEB) {
            jumpWebView(wrapBean.getTypeContent());
        }
    }

    public static void jumpTeacherInfo(int teacherId) {
        jumpWebView(ConstsH5Url.getUrl("/teacher?id=" + teacherId));
    }

    /**
     * The course's page, where it can be bought.
     */
    public static void jumpBuyCourse(int courseId, int courseType) {
        ARouter.getInstance().build("/course/detail").withInt("courseId", courseId).navigation();
    }
}
