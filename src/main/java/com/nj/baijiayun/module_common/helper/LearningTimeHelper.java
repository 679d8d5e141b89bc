/*
 * Keeps one lazily created LearningTimeBean shared by all callers and reports a bean's learning
 * time to the server. After each report, whether it succeeds or fails, the bean's start progress
 * is moved up to its learning progress.
 */
package com.nj.baijiayun.module_common.helper;

import android.util.Log;

import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_course.bean.wx.LearningTimeBean;

import io.reactivex.schedulers.Schedulers;

public class LearningTimeHelper {


    public static String VIEW_VIDEO = "video";
    public static String VIEW_AUDIO = "audio";
    public static String VIEW_TYPE = "view";

    private static LearningTimeBean learningTimeBean;

    /**
     * Creates the bean on the first call and returns that same instance afterwards, so every
     * caller reads and writes one shared record.
     */
    public static LearningTimeBean getLearningTime(){
        if(learningTimeBean == null){
            learningTimeBean = new LearningTimeBean();
        }

        return learningTimeBean;
    }

    public static void saveTime(String type, LearningTimeBean bean){
        // Nothing is sent for a missing bean or for a length of zero or less.
        if(bean == null || bean.getTime_length()<=0){
            return;
        }
        // The cap is written into the bean itself, so 9500 becomes 8000 and stays 8000 after
        // sending.
        if(bean.getTime_length() > 8000){
            bean.setTime_length(8000);
        }

        // The bean is sent as its toString text, and the request runs on the io scheduler.
        NetMgr.getInstance().getDefaultRetrofit().create(PublicService.class).saveLearnTime(type,bean.toString())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseSimpleObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse o) {
                        Log.e("szfdzf&&&","LearningTimeHelper+onSuccess");
                        // Moves the start point to the current progress, so the next report begins
                        // where this one ended.
                        bean.setStart_progress(bean.getLearning_progress());
                    }

                    @Override
                    public void onFail(Exception e) {
                        Log.e("szfdzf&&&","LearningTimeHelper+onFail");
                        bean.setStart_progress(bean.getLearning_progress());
                    }

                    @Override
                    public void onPreRequest() {

                    }
                });
    }

}
