/*
 * Base RxJava observer for HttpResponse results: a response with code 1 is delivered through
 * onSuccess, any other code through onFailure, and a stream error is mapped to a numeric code and
 * text for onFailureForNetwork. When loading is enabled, subscription and completion post messages
 * to a Handler, which calls HttpRetrofit.httpStateLisener.onStart and onEnd on the handler's
 * thread. The observer stops after the first response and then runs onComplete itself.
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

public abstract class HttpObserver<T> implements Observer<HttpResponse<T>> {


    private Disposable disposable;
    private final int SUCCESS_CODE = 1;
    private boolean isShowToastErro = true;
    private boolean isShowLoading = false;

    public HttpObserver() {

    }

    public HttpObserver setToastErro(boolean isShowToastErro) {
        this.isShowToastErro = isShowToastErro;
        return this;
    }

    /**
     * Must be set before subscribing, because onSubscribe reads the flag to decide whether to post
     * the start message.
     */
    public HttpObserver setLoading(boolean isShowLoading) {
        this.isShowLoading = isShowLoading;
        return this;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the observer, so
     * construction must happen on a Looper thread, and the listener calls run there.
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

        // Disposing after the first item stops further upstream events, and onComplete is called
        // directly below so that the end-of-loading message is still sent.
        if (!disposable.isDisposed()) {

            disposable.dispose();
        }
        if (response.code == SUCCESS_CODE) {

            onSuccess(response.getData());
            // Both overloads run: the data first, then the whole response for subclasses that
            // override the optional overload.
            onSuccess(response);

        } else {

            // Falls back to msg when message is null or empty.
            String message = TextUtils.isEmpty(response.message) ? response.msg : response.message;
            onFailure(response.code, message);
        }
        onComplete();
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();

        String errMsg;
        int code;
        // Order matters here. SocketTimeoutException, ConnectException, UnknownHostException and
        // UnknownServiceException are all IOExceptions, so they must be tested before the
        // IOException branch; for example, a timeout gives 1000001, not 1000005. HttpException and
        // NetworkOnMainThreadException are RuntimeExceptions and likewise come before that branch.
        if (e instanceof HttpException) {

            HttpException httpException = (HttpException) e;
            code = httpException.code();
            errMsg = httpException.getMessage();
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
        if (isShowLoading) {
            handler.sendEmptyMessage(2);
        }
    }

    public abstract void onSuccess(T t);

    public void onSuccess(HttpResponse<T> response) {

    }

    /**
     * Subclasses may override this; by default, failures reported by the server are forwarded to
     * the shared state listener when one is registered.
     */
    public void onFailure(int errorCode, String errorMsg) {

        if (HttpRetrofit.httpStateLisener != null) {

            HttpRetrofit.httpStateLisener.onErro(errorCode, errorMsg);
        }
    }

    public void onFailureForNetwork(int errorCode, String errorMsg) {

        if (HttpRetrofit.httpStateLisener != null) {

            HttpRetrofit.httpStateLisener.onNetWorkErro(errorCode, errorMsg);
        }
    }


}
