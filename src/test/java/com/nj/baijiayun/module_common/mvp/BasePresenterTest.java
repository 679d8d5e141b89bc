/*
 * These tests drive BasePresenter.submitRequest with canned Observables of BaseResponse<String>,
 * parsed from JSON by Gson. A Recorder observer logs each callback it gets and whether that
 * callback ran on the main looper. Robolectric runs main-looper work only when the looper is
 * idled, so each test sleeps and idles in turn until the outcome is logged. The Recorder hands its
 * Disposable to the same presenter through addSubscribe, which is what lets dropView cancel a
 * request still in flight. Cases covered: code 1 succeeds, another code becomes a BaseException, a
 * stream error passes through unchanged, and a BaseSimpleObserver is exercised.
 */
package com.nj.baijiayun.module_common.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nj.baijiayun.module_common.base.BaseException;
import com.nj.baijiayun.module_common.base.BaseObserver;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * Requests go through BasePresenter.submitRequest to the observers the presenters use: a success
 * code, a business error code and a transport error each reach their callback on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasePresenterTest {

    /**
     * An empty subclass, only so BasePresenter can be instantiated; no view is ever taken.
     */
    static class Presenter extends BasePresenter<BaseView> {
    }

    /** Records what reaches it, and on which thread. */
    class Recorder extends BaseObserver<BaseResponse<String>> {
        /**
         * Holds "pre" first, then one success or fail entry carrying a main-thread flag, so a
         * finished request has exactly two entries.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * The exception last given to onFail, kept so tests can check its type, code, message or
         * identity.
         */
        Exception failure;

        @Override
        public void onPreRequest() {
            calls.add("pre");
        }

        @Override
        public void onSuccess(BaseResponse<String> response) {
            calls.add("success:" + response.getData() + ":" + (Looper.myLooper() == Looper.getMainLooper()));
        }

        @Override
        public void onFail(Exception e) {
            failure = e;
            calls.add("fail:" + (Looper.myLooper() == Looper.getMainLooper()));
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Registering the Disposable with the presenter is what lets dropView dispose this
            // request later.
            presenter.addSubscribe(d);
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * JUnit builds a new test instance for each test, so every test gets its own presenter.
     */
    private final Presenter presenter = new Presenter();

    private static BaseResponse<String> parse(String json) {
        // The TypeToken keeps the generic argument, so "data" is read as a String rather than a
        // raw object.
        return new Gson().fromJson(json, new TypeToken<BaseResponse<String>>() {
        }.getType());
    }

    private Recorder submit(Observable<BaseResponse<String>> request) throws InterruptedException {
        Recorder recorder = new Recorder();
        presenter.submitRequest(request, recorder);
        // Waits at most 100 rounds of 20 ms, about 2 s, and stops as soon as two entries ("pre"
        // plus the outcome) are present.
        for (int i = 0; i < 100 && recorder.calls.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return recorder;
    }

    @Test
    public void aSuccessCodeReachesOnSuccessOnTheMainThread() throws Exception {
        Recorder recorder = submit(Observable.just(parse("{\"code\":1,\"msg\":\"\",\"data\":\"课程\"}")));
        assertEquals("[pre, success:课程:true]", recorder.calls.toString());
    }

    @Test
    public void aBusinessErrorReachesOnFailWithItsCodeAndMessage() throws Exception {
        // A code other than 1 counts as a business error; its code 6000202 and msg must come back
        // inside the BaseException.
        Recorder recorder = submit(Observable.just(parse("{\"code\":6000202,\"msg\":\"手机号已绑定\",\"data\":null}")));
        assertEquals("[pre, fail:true]", recorder.calls.toString());
        assertTrue(recorder.failure instanceof BaseException);
        assertEquals(6000202, ((BaseException) recorder.failure).getCode());
        assertEquals("手机号已绑定", recorder.failure.getMessage());
    }

    @Test
    public void aTransportErrorReachesOnFail() throws Exception {
        IOException error = new IOException("timeout");
        Recorder recorder = submit(Observable.error(error));
        assertEquals("[pre, fail:true]", recorder.calls.toString());
        // assertSame checks it is the very IOException that was thrown, not a wrapper around it.
        assertSame(error, recorder.failure);
    }

    @Test
    public void droppingTheViewCancelsPendingRequests() throws Exception {
        PublishSubject<BaseResponse<String>> pending = PublishSubject.create();
        Recorder recorder = submit(pending);
        // The view is dropped after the subscription starts but before any item exists.
        presenter.dropView();
        // Emitted after dropView; since the subscription was disposed, nothing should reach the
        // recorder.
        pending.onNext(parse("{\"code\":1,\"data\":\"late\"}"));
        // Gives a late delivery time to arrive on the main looper; the log must still hold only
        // "pre".
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[pre]", recorder.calls.toString());
    }

    @Test
    public void aSimpleObserverPreparesOnceOnSubscribe() throws Exception {
        List<String> calls = new ArrayList<>();
        // This anonymous observer overrides no onSubscribe, so the check is that onPreRequest
        // still runs exactly once before success.
        presenter.submitRequest(Observable.just(parse("{\"code\":1,\"data\":\"x\"}")), new BaseSimpleObserver<BaseResponse<String>>() {
            @Override
            public void onPreRequest() {
                calls.add("pre");
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                calls.add("success");
            }

            @Override
            public void onFail(Exception e) {
                calls.add("fail");
            }
        });
        // Same bounded wait as submit: up to 100 × 20 ms, until both entries are present.
        for (int i = 0; i < 100 && calls.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[pre, success]", calls.toString());
    }
}
