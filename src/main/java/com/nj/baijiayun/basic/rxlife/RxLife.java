/*
 * Ties an Observable to a lifecycle owner: asOnMain delivers its events on the main thread and
 * disposes the subscription when the owner is destroyed, so no callback reaches a dead screen.
 */
package com.nj.baijiayun.basic.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxLife {

    public static <T> ObservableConverter<T, Observable<T>> asOnMain(LifecycleOwner owner) {
        // Deferring gives each subscriber its own observer slot; the one-element array lets
        // doFinally reach the observer that doOnSubscribe creates later.
        return upstream -> Observable.defer(() -> {
            LifecycleEventObserver[] observer = new LifecycleEventObserver[1];
            return upstream.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    Lifecycle lifecycle = owner.getLifecycle();
                    // For an owner already destroyed the stream is disposed at once and no
                    // observer is added, so doFinally finds the slot null and removes nothing.
                    if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                        disposable.dispose();
                        return;
                    }
                    observer[0] = (source, event) -> {
                        // Only ON_DESTROY ends the stream; stop or pause events leave it running.
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            disposable.dispose();
                        }
                    };
                    lifecycle.addObserver(observer[0]);
                })
                .doFinally(() -> {
                    LifecycleEventObserver added = observer[0];
                    if (added != null) {
                        // Removal is posted to the main thread because doFinally runs on whichever
                        // thread completes, fails or disposes the stream.
                        AndroidSchedulers.mainThread().scheduleDirect(
                                () -> owner.getLifecycle().removeObserver(added));
                    }
                });
        });
    }
}
