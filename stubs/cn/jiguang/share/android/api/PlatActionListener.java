/*
 * Stand-in for JShare's share callback: done, or an error code and message.
 */
package cn.jiguang.share.android.api;

public interface PlatActionListener {
    void onComplete(String platform);

    void onError(String platform, int errorCode, String message);
}
