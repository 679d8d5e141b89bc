/*
 * Stand-in for JShare's WeChat callback screen (a sign-in and share service): the app's
 * WXEntryActivity extends it and calls through onCreate and onNewIntent. WeChat sign-in through
 * the JShare stand-in answers that it is unavailable, so there is no sign-in answer to take here.
 */
package cn.jiguang.share.wechat;

import android.app.Activity;

public class WeChatHandleActivity extends Activity {
}
