/*
 * Turns a scheme URL into in-app navigation. startScheme filters the URL, may defer it until after
 * login, reports a message type as read on the server, then switches on the URL host to one
 * private jump method. Each jump method reads query parameters through getSchemeQueryParameter,
 * which yields "" instead of null, parses the numeric ones and opens an ARouter path; a failed
 * parse is printed and that jump is skipped. The live page branch first fetches a video token over
 * the network and plays it on the main thread, and the mini-program branch also sends a work
 * status check in the background.
 */
package com.nj.baijiayun.module_public.helper.videoplay;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.event.MsgReadEvent;
import com.nj.baijiayun.module_public.helper.AccountHelper;
import com.nj.baijiayun.module_public.helper.JumpHelper;
import com.nj.baijiayun.module_public.helper.SchemeHelper;
import com.nj.baijiayun.module_public.helper.WXLaunchMiniHelper;
import com.nj.baijiayun.module_public.helper.videoplay.res.BjyTokensRes;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class StartTypeClassUtil {

    /**
     * 打开scheme对应的页面
     *
     * @param msgNotificationUrl scheme URL
     */
    public static void startScheme(String msgNotificationUrl) {
        // Only URLs containing the substring "youshiapp" somewhere are handled; null or empty
        // input returns with no effect.
        if (TextUtils.isEmpty(msgNotificationUrl) || !msgNotificationUrl.contains("youshiapp")) {
            return;
        }

        Uri uri = Uri.parse(msgNotificationUrl);
        // The host picks the target page, e.g. a URL whose host is video_play_page goes to
        // jumpVideoPlayPage.
        String type = uri.getHost();
        String loginType = getSchemeQueryParameter(uri, "loginType");
        String fromSource = getSchemeQueryParameter(uri, "fromSource");
        Log.e("dada_login_scheme", "loginType:" + loginType + " fromSource：" + fromSource);
        // Login is enforced only when loginType is exactly "2". If the user is logged out, the
        // whole URL is saved for after login and nothing else runs, not even msgRead.
        if (!TextUtils.isEmpty(loginType) && "2".equals(loginType)) {
            //需要登录，未登录时先保存scheme，登录后再打开
            if (!AccountHelper.getInstance().isLogin()) {
                SchemeHelper.saveSchemeAfterLogin(msgNotificationUrl);
                ARouter.getInstance().build("/public/login").navigation();
                return;
            }
        }
        // The read report is sent before the host check, so a URL with msgType but no host still
        // marks messages read.
        String msgType = getSchemeQueryParameter(uri, "msgType");
        if (!TextUtils.isEmpty(msgType))
        {
            msgRead(msgType);
        }
        if (TextUtils.isEmpty(type)) {
            return;
        }
        Log.e("szfdzf___", "scheme type:" + type);
        // Hosts not listed fall to default and do nothing.
        switch (type) {
            case "h5_page":
                jumpWebView(uri);
                break;
            case "main_page":
                jumpMainPage(uri);
                break;
            case "pre_sale_page":
                jumpPreSalePage(uri);
                break;
            case "after_sale_page":
                jumpAfterSalePage(uri);
                break;
            case "video_play_page":
                jumpVideoPlayPage(uri);
                break;
            case "live_page":
                jumpLivePage(uri);
                break;
            case "course_list_page":
                jumpCourseListPage(uri);
                break;
            case "course_calendar_page":
                jumpCourseCalendarPage(uri);
                break;
            case "mini_program":
                jumpMiniProgram(uri);
                break;
            case "self_live_page":
                jumpSelfLivePage(uri);
                break;
            case "msg_center":
                jumpMsgCenter(uri);
                break;
            case "msg_list":
                jumpMsgList(uri);
                break;
            default:
                break;
        }
    }

    private static void jumpMsgList(Uri uri){
        // A missing type or title is passed on as an empty string, not null.
        String type = getSchemeQueryParameter(uri, "type");
        String title = getSchemeQueryParameter(uri, "title");
        try {
            ARouter.getInstance().build("/public/msg_list")
                    .withString("title",title)
                    .withString("type",type)
                    .navigation();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private static void jumpMsgCenter(Uri uri){
        try {
            ARouter.getInstance().build("/public/msg_center").navigation();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fire-and-forget: the request runs on the io scheduler with no observeOn, so onSuccess posts
     * MsgReadEvent from a background thread. Failures are ignored silently.
     */
    private static void msgRead(String msgType) {
        NetMgr.getInstance().getDefaultRetrofit().create(PublicService.class)
                .msgTypeRead(msgType)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseSimpleObserver<BaseResponse>() {
                    @Override
                    public void onPreRequest() {

                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        RxBus.getInstanceBus().post(new MsgReadEvent(msgType));
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    private static void jumpSelfLivePage(Uri uri) {
        String course_id = getSchemeQueryParameter(uri, "course_id");
        String period_id = getSchemeQueryParameter(uri, "period_id");
        try {
            // Both ids must parse as ints; an absent value is "" and throws NumberFormatException,
            // so no page opens.
            ARouter.getInstance().build("/live/detail_page")
                    .withInt("courseId", Integer.parseInt(course_id))
                    .withInt("periodId", Integer.parseInt(period_id))
                    .navigation();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private static void jumpMiniProgram(Uri uri) {
        String user_name = getSchemeQueryParameter(uri, "user_name");
        String path = getSchemeQueryParameter(uri, "path");
        WXLaunchMiniHelper.launchMini(AppUtils.getContext(), user_name, path);

        // Runs after the launch call, using the same URI's period_id and work_id.
        checkWorkStatus(uri);
    }

    /**
     * 检查作业状态
     *
     * @param uri
     */
    private static void checkWorkStatus(Uri uri){
        // Both ids must parse and be positive: for example period_id=0 or a missing work_id sends
        // no request.
        String period_id = getSchemeQueryParameter(uri, "period_id");
        String work_id = getSchemeQueryParameter(uri, "work_id");
        try {
            int period_idInt = Integer.parseInt(period_id);
            int work_idInt = Integer.parseInt(work_id);
            if (period_idInt <= 0 || work_idInt <= 0){
                return;
            }
            NetMgr.getInstance().getDefaultRetrofit().create(PublicService.class)
                    .checkWorkStatus(period_idInt,work_idInt)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }catch (NumberFormatException e) {
            e.printStackTrace();
        }


    }

    private static void jumpCourseCalendarPage(Uri uri) {
        // The uri is not read; this page takes no parameters.
        ARouter.getInstance().build("/course/learn_calendar").navigation();
    }

    private static void jumpCourseListPage(Uri uri) {
        ARouter.getInstance().build("/course/my_course").navigation();
    }

    /**
     * All four of course_id, course_type, period_id and course_stage must parse as ints; any
     * missing one ends in the catch before a request is made.
     */
    private static void jumpLivePage(Uri uri) {
        String course_id = getSchemeQueryParameter(uri, "course_id");
        String course_type = getSchemeQueryParameter(uri, "course_type");
        String period_id = getSchemeQueryParameter(uri, "period_id");
        String course_stage = getSchemeQueryParameter(uri, "course_stage");
        try {
            int course_id_int = Integer.parseInt(course_id);
            int course_type_int = Integer.parseInt(course_type);
            int period_id_int = Integer.parseInt(period_id);
            int course_stage_int = Integer.parseInt(course_stage);

            NetMgr.getInstance().getDefaultRetrofit().create(PublicService.class)
                    .getBjyVideoTokenPublicCourse(String.valueOf(period_id_int), course_stage_int)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSimpleObserver<BjyTokensRes>() {
                        @Override
                        public void onPreRequest() {

                        }

                        @Override
                        public void onSuccess(BjyTokensRes bjyTokensRes) {
                            // Runs on the main thread because of observeOn above; the fourth
                            // argument is always 0 from this path.
                            VideoPlayHelper.playVideo(bjyTokensRes.getData()
                                    , course_type_int
                                    , course_id_int
                                    , 0
                            );
                        }

                        @Override
                        public void onFail(Exception e) {
                            // A failed token request shows the exception message as a short toast.
                            ToastUtil.shortShow(AppUtils.getContext(), e.getMessage());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static void jumpVideoPlayPage(Uri uri) {
        String course_id = getSchemeQueryParameter(uri, "course_id");
        String course_type = getSchemeQueryParameter(uri, "course_type");
        String period_id = getSchemeQueryParameter(uri, "period_id");
        try {
            // Commas are stripped and whitespace trimmed before parsing, so "1,234 " becomes 1234;
            // an absent value is "" and still throws.
            int course_id_int = Integer.parseInt(course_id.replace(",", "").trim());
            int course_type_int = Integer.parseInt(course_type.replace(",", "").trim());
            int period_id_int = Integer.parseInt(period_id.replace(",", "").trim());

            // The period id is passed under the key chapterId.
            ARouter.getInstance().build("/course/my_learned_detail")
                    .withInt("courseType", course_type_int)
                    .withInt("courseId", course_id_int)
                    .withInt("chapterId", period_id_int)
                    .navigation();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    private static void jumpAfterSalePage(Uri uri) {
        String course_id = getSchemeQueryParameter(uri, "course_id");
        String course_type = getSchemeQueryParameter(uri, "course_type");
        try {
            // Same comma stripping and trimming as the video page; here only course id and type
            // are needed.
            int course_id_int = Integer.parseInt(course_id.replace(",", "").trim());
            int course_type_int = Integer.parseInt(course_type.replace(",", "").trim());

            ARouter.getInstance().build("/course/learn/detail")
                    .withInt("courseType", course_type_int)
                    .withInt("courseId", course_id_int)
                    .navigation();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private static void jumpPreSalePage(Uri uri) {
        String course_id = getSchemeQueryParameter(uri, "course_id");

        try {
            // No comma stripping on this path: "1,234" throws and no page opens.
            int course_id_int = Integer.parseInt(course_id);
            ARouter.getInstance().build("/course/detail").withInt("courseId", course_id_int).navigation();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private static void jumpMainPage(Uri uri) {
        String index_string = getSchemeQueryParameter(uri, "index");
        // Index stays 0 when missing or not a number, so the home page still opens on its first
        // tab.
        int index = 0;
        try {
            index = Integer.parseInt(index_string);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The tab index is posted on the main_tab_switch channel before navigating to the home
        // page.
        LiveDataBus.get().with("main_tab_switch").postValue(index);
        ARouter.getInstance().build("/main/home").navigation();
    }

    private static void jumpWebView(Uri uri) {
        // An absent url parameter is passed on as "".
        JumpHelper.jumpWebView(getSchemeQueryParameter(uri, "url"));
    }


    /**
     * 获取跳转URL中的字段值，为空时返回空字符串
     *
     * @param uri
     * @param key
     * @return
     */
    public static String getSchemeQueryParameter(Uri uri, String key) {
        // getQueryParameter returns null for an absent key; both null and empty become "", so
        // callers can call replace or trim safely, while Integer.parseInt("") still throws.
        String value = uri.getQueryParameter(key);
        return TextUtils.isEmpty(value) ? "" : value;
    }



}
