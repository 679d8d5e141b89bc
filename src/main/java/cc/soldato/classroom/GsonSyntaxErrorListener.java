/*
 * Catches the malformed server answers that reach no one: a JsonSyntaxException that RxJava can no
 * longer deliver (its observer already gone) is logged instead of ending the app; any other
 * undeliverable error still goes to the thread's handler.
 */
package cc.soldato.classroom;

import android.util.Log;

import com.google.gson.JsonSyntaxException;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

public class GsonSyntaxErrorListener {

    public static void start() {
        RxJavaPlugins.setErrorHandler(e -> {
            Throwable cause = e instanceof UndeliverableException ? e.getCause() : e;
            if (cause instanceof JsonSyntaxException) {
                Log.e("GsonSyntaxError", "malformed answer", cause);
                return;
            }
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        });
    }
}
