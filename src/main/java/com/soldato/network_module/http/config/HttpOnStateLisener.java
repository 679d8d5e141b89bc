/*
 * Callbacks for request start, end, success, failure and two kinds of error that carry a code and
 * message.
 */
package com.soldato.network_module.http.config;

/**
 * @Description: http请求的生命周期状态回调使用需要实现该接口
 */

public interface HttpOnStateLisener {

    void onErro(int Code, String Message);

    void onNetWorkErro(int Code, String Message);

    void onFailure(String erro);

    void onSuccess(String result);

    void onStart();

    void onEnd();
}
