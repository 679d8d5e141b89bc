/*
 * A business error of the server stand-in: the envelope carries its code and message instead of
 * data, as the app's BaseObserver expects of a failed call.
 */
package server;

public class ApiError extends RuntimeException {
    public static final int FAILED = 0;

    final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public ApiError(String msg) {
        this(FAILED, msg);
    }
}
