/*
 * Marks a point in a playing lesson. It asks the server whether marking is allowed, crops and
 * saves the given frame, compresses it, uploads it, and then records the mark with the uploaded
 * path. Each step is a flatMap, so a failure at any step skips the rest and goes to onError.
 * Results are shown as toasts on the main thread, and a success is also posted as a RecordSuccess
 * event on RxBus.
 */
package com.nj.baijiayun.module_course.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.NetUtils;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_course.event.RecordSuccess;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.response.PublicUploadRes;
import com.nj.baijiayun.module_public.helper.FileUploadHelper;

import id.zelory.compressor.Compressor;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MultipartBody;

public class RecordHelper {
    /**
     * Returns at once with a toast when there is no network, so no request is sent and no file is
     * made. classId, liveId and currentTime go to both canRecord and record, type goes only to
     * record, and scale sets the crop width.
     */
    public static void recordVideo(Bitmap bitmap,int classId,int liveId,long currentTime,int type,float scale){
        Context context = AppUtils.getContext();
        if(!NetUtils.isNetConnected(context)){
            ToastUtil.shortShow(context,"当前无网络，标记失败");
            return;
        }
        // The single value 1 only starts the chain. subscribeOn puts the first network call and
        // all the file work after it on the io pool.
        Observable.just(1)
                //在子线程中执行
                .subscribeOn(Schedulers.io())

                        .flatMap(new Function<Integer, Observable<BaseResponse>>() {
                            @Override
                            public Observable<BaseResponse> apply(Integer baseResponse) throws Exception {
                                Log.e("szfdzf&&","判断是否可以标记");
                                return NetMgr.getInstance().getDefaultRetrofit("upload").create(PublicService.class).canRecord(currentTime,classId,liveId);
                            }
                        })

                .flatMap(new Function<BaseResponse, Observable<File>>() {
                    @Override
                    public Observable<File> apply(BaseResponse response) throws Exception {
                        Log.e("szfdzf&&","保存图片");
                        // An empty root path makes getCropFile fall back to the default root. A
                        // refusal becomes an error whose message is "cant save record" followed by
                        // the server message, which onError unwraps.
                        return response.isSuccess()?Observable.fromArray(SaveImgForViewHelper.getCropFile(bitmap, scale,"","videorecord.png")):
                                Observable.error(new Throwable("cant save record"+response.getMsg()));
                    }
                })
                .flatMap(new Function<File, Observable<File>>() {
                    @Override
                    public Observable<File> apply(File operate) throws Exception {
                        Log.e("szfdzf&&","压缩图片");
                        // Writes a JPEG at quality 50, at most 960 by 540, into an "images" folder
                        // beside the saved PNG.
                        return Observable.fromArray(new Compressor(context)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(operate.getParentFile().getPath() + File.separator + "images")
                                .setQuality(50)
                                .setMaxWidth(960)
                                .setMaxHeight(540)
                                .compressToFile(operate));
                    }
                })

                .flatMap(new Function<File, Observable<PublicUploadRes>>() {
                    @Override
                    public Observable<PublicUploadRes> apply(File file) throws Exception {
                        Log.e("szfdzf&&","上传图片获取图片地址");
                        return NetMgr.getInstance().getDefaultRetrofit("upload").create(PublicService.class).uploadPics(FileUploadHelper.getMultipartBodyByFile(file), MultipartBody.Part.createFormData("flag", "videoRecord"));
                    }
                })

                .flatMap(new Function<PublicUploadRes, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> apply(PublicUploadRes response) throws Exception {
                        Log.e("szfdzf&&","执行标记");
                        // A failed upload raises an exception with no message, so onError shows
                        // the generic failure toast.
                        return  response.isSuccess()?
                                NetMgr.getInstance().getDefaultRetrofit("upload").create(PublicService.class).record(currentTime,type,response.getData().getPath(),classId,liveId):
                                Observable.error(new Exception());
                    }
                })

                //在主线程中执行
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                    @Override
                    public void onNext(BaseResponse response) {
                        // A response that reaches onNext can still be a refusal from record. In
                        // that case its own message is shown and no event is posted.
                        if(response.isSuccess()){
                            ToastUtil.shortShow(context, "标记成功");
                            RxBus.getInstanceBus().post(new RecordSuccess());
                        }else{
                            ToastUtil.shortShow(context,response.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // strip the "cant save record" prefix and show the server message
                        if(throwable!=null && throwable.getMessage()!=null && throwable.getMessage().startsWith("cant save record"))
                            ToastUtil.shortShow(context,throwable.getMessage().substring(16));
                        else {
                            Log.e("szfdzf&&", throwable.toString());
                            ToastUtil.shortShow(context, "标记失败");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
