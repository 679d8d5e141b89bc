/*
 * The app's web page fragment: the module_common web view fragment with the app's JavaScript
 * bridge, the "bjy" object. Besides opening a picture full screen, a page can pay an order
 * (pay(orderNumber, "ali"|"wx") through PayHelper), ask for sign-in (login()) and close its screen
 * (close()). A page opened with the "noNeedAppTitle" argument draws its own title bar, so the
 * screen's is hidden.
 */
package com.nj.baijiayun.module_public.temple;

import android.app.Activity;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.base.BaseWebViewFragment;
import com.nj.baijiayun.module_public.helper.JumpHelper;
import com.nj.baijiayun.module_public.helper.PayHelper;
import com.nj.baijiayun.module_public.helper.WebViewHelper;

public class BaseAppWebViewFragment extends BaseWebViewFragment {

    @Override
    protected void initView(View root) {
        super.initView(root);
        getWebView().addJavascriptInterface(new AppJavascriptInterface(), "bjy");
        if (getArguments() != null && getArguments().getBoolean("noNeedAppTitle")
                && getActivity() instanceof BaseAppActivity) {
            ((BaseAppActivity) getActivity()).hideToolBar();
        }
    }

    /**
     * The page calls these on the web view's thread; each runs on the screen's main thread.
     */
    public class AppJavascriptInterface extends WebViewHelper.BjyJavascriptInterface {
        @JavascriptInterface
        public void pay(String orderNumber, String payType) {
            runOnActivity(activity -> PayHelper.payOrder((AppCompatActivity) activity, orderNumber, payType));
        }

        @JavascriptInterface
        public void login() {
            runOnActivity(activity -> JumpHelper.checkLogin());
        }

        @JavascriptInterface
        public void close() {
            runOnActivity(Activity::finish);
        }
    }

    private interface ActivityAction {
        void run(Activity activity);
    }

    private void runOnActivity(ActivityAction action) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> action.run(activity));
        }
    }
}
