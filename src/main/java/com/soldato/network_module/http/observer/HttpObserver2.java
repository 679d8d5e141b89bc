/*
 * Observes HttpResponse results the same way as HttpObserver: code 1 goes to the onSuccess
 * overloads, other codes go to onFailure with message or msg, and stream errors become a code and
 * text for onFailureForNetwork. It differs only in printing a stack trace for HttpException alone.
 * Loading start and end are signalled through a Handler to HttpRetrofit.httpStateLisener when
 * setLoading(true) was applied before subscribing.
 */
package com.soldato.network_module.http.observer;

import android.os.Handler;
import android.os.Message;
import android.os.NetworkOnMainThreadException;
import android.text.TextUtils;

import com.soldato.network_module.http.HttpRetrofit;
import com.soldato.network_module.http.response.HttpResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import retrofit2.HttpException;

public abstract class HttpObserver2<T> implements Observer<HttpResponse<T>> {


    private Disposable disposable;
    /**
     * A response code equal to this counts as success; every other code, including 0, is a
     * failure.
     */
    private final int SUCCESS_CODE = 1;
    private boolean isShowToastErro = true;
    private boolean isShowLoading = false;

    public HttpObserver2() {

    }

    public HttpObserver2 setToastErro(boolean isShowToastErro) {
        this.isShowToastErro = isShowToastErro;
        return this;
    }

    public HttpObserver2 setLoading(boolean isShowLoading) {
        this.isShowLoading = isShowLoading;
        return this;
    }

    /**
     * Created on the Looper of the constructing thread; messages 1 and 2 map to onStart and onEnd,
     * and the flag is checked again when each message is handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case 1:
                    try {
                        if (isShowLoading) {

                            if (HttpRetrofit.httpStateLisener != null) {

                                HttpRetrofit.httpStateLisener.onStart();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 2:
                    try {

                        if (isShowLoading) {

                            if (HttpRetrofit.httpStateLisener != null) {

                                HttpRetrofit.httpStateLisener.onEnd();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
        if (isShowLoading) {
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onNext(HttpResponse<T> response) {

        // Only the first response is handled: disposing ends the subscription, so onComplete is
        // invoked here to post the end message.
        if (!disposable.isDisposed()) {

            disposable.dispose();
        }
        if (response.code == SUCCESS_CODE) {

            // The abstract data overload always runs before the optional whole-response overload.
            onSuccess(response.getData());
            onSuccess(response);

        } else {

            String message = TextUtils.isEmpty(response.message) ? response.msg : response.message;
            onFailure(response.code, message);
        }
        onComplete();
    }

    @Override
    public final void onError(Throwable e) {

        String errMsg;
        int code;
        // Subtypes are checked before IOException and RuntimeException so they keep their own
        // codes; for example, UnknownHostException yields 1000003 rather than 1000005.
        if (e instanceof HttpException) {

            HttpException httpException = (HttpException) e;
            code = httpException.code();
            errMsg = httpException.getMessage();
            e.printStackTrace();
        } else if (e instanceof SocketTimeoutException) {

            errMsg = "服务器响应超时";
            code = 1000001;
        } else if (e instanceof ConnectException) {

            errMsg = "网络连接异常";
            code = 1000002;
        } else if (e instanceof UnknownHostException) {

            errMsg = "无法解析主机";
            code = 1000003;
        } else if (e instanceof UnknownServiceException) {

            errMsg = "未知的服务器错误";
            code = 1000004;
        } else if (e instanceof IOException) {
            errMsg = "没有网络";
            code = 1000005;
        } else if (e instanceof NetworkOnMainThreadException) {

            errMsg = "错误的网络请求线程";
            code = 1000006;
        } else if (e instanceof RuntimeException) {

            // Runtime and unknown errors append e.toString() to the text, so the exception class
            // name reaches the listener.
            errMsg = "运行时错误" + e.toString();
            code = 1000007;
        } else {
            errMsg = "未知错误" + e.toString();
            code = 1000008;
        }
        onFailureForNetwork(code, errMsg);
        onComplete();

    }

    @Override
    public void onComplete() {
        // Sends the end message only when loading was enabled, matching the start message posted
        // in onSubscribe.
        if (isShowLoading) {
            handler.sendEmptyMessage(2);
        }
    }

    public abstract void onSuccess(T t);

    public void onSuccess(HttpResponse<T> response) {

    }

    public void onFailure(int errorCode, String errorMsg) {

        if (HttpRetrofit.httpStateLisener != null) {


            HttpRetrofit.httpStateLisener.onErro(errorCode, errorMsg);

        }
    }

    /**
     * Override to handle transport errors locally; by default they are forwarded to the shared
     * listener if one is set.
     */
    public void onFailureForNetwork(int errorCode, String errorMsg) {

        if (HttpRetrofit.httpStateLisener != null) {

            HttpRetrofit.httpStateLisener.onNetWorkErro(errorCode, errorMsg);
        }
    }


}
