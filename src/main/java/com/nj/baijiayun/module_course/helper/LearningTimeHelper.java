/*
 * Keeps one shared LearningTimeBean and uploads a bean's learning record for a scheme id. The
 * upload goes through PublicService.saveLearnTime, with bean.toString() as the payload.
 */
package com.nj.baijiayun.module_course.helper;

import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_course.bean.wx.LearningTimeBean;
import com.nj.baijiayun.module_public.api.PublicService;

import io.reactivex.schedulers.Schedulers;

public class LearningTimeHelper {

    public static String VIEW_TYPE = "view";

    public static String VIEW_VIDEO = "video";

    public static String VIEW_AUDIO = "audio";

    private static LearningTimeBean learningTimeBean ;

    /**
     * Created on the first call; later calls return that same instance.
     */
    public static LearningTimeBean getLearningTime() {
        if(learningTimeBean == null) {
            learningTimeBean = new LearningTimeBean();
        }
        return learningTimeBean;
    }

    public static void saveTime(String scheme_id, LearningTimeBean bean) {
        // A null bean, or a time_length of zero or less, sends no request and leaves
        // start_progress unchanged.
        if(bean == null || bean.getTime_length() <= 0) {
            return;
        }
        NetMgr.getInstance().getDefaultRetrofit().create(PublicService.class)
                .saveLearnTime(scheme_id, bean.toString())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseSimpleObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // On success and on failure alike, start_progress moves up to
                        // learning_progress. For example, learning_progress 120 makes the next
                        // record start at 120. A failed upload is not retried.
                        bean.setStart_progress(bean.getLearning_progress());
                    }

                    @Override
                    public void onPreRequest() {
                    }

                    @Override
                    public void onFail(Exception e) {
                        bean.setStart_progress(bean.getLearning_progress());
                    }
                });
    }
}
