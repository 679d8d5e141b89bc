/*
 * Opens an order page through JumpHelper.jumpWebView and builds the started BaseAppWebViewActivity
 * from the recorded intent. It checks that the fragment's web view holds that URL. It then calls
 * pay on the page's JavaScript interface registered as "bjy", for an order the server state
 * created for user 1 and course 1, and waits for the unpaid-order toast.
 */
package com.nj.baijiayun.module_public.temple;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.nj.baijiayun.module_common.R;
import com.nj.baijiayun.module_public.PublicPagesServer;
import com.nj.baijiayun.module_public.helper.JumpHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.State;

@RunWith(RobolectricTestRunner.class)
public class BaseAppWebViewActivityTest {
    @Rule
    public PublicPagesServer rule = new PublicPagesServer();

    @Test
    public void pageOpensItsUrlAndItsBridgePaysTheOrderThroughPayHelper() throws Exception {
        rule.signIn();
        State state = rule.server.state();
        // The order is made directly in server state, so its order_number is known to pass to the
        // bridge.
        JsonObject order = state.createOrder(state.find(state.list("users"), "id", 1), state.course(1));
        String url = rule.base + "/h5/order?id=1";

        JumpHelper.jumpWebView(url);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BaseAppWebViewActivity.class.getName(), intent.getComponent().getClassName());
        BaseAppWebViewActivity activity = Robolectric.buildActivity(BaseAppWebViewActivity.class, intent).setup().get();
        // The always-false wait only lets queued work run, so the fragment and its page get
        // loaded.
        PublicPagesServer.idleUntil(() -> false);
        BaseAppWebViewFragment fragment = (BaseAppWebViewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        assertEquals(url, fragment.getWebView().getUrl());

        // getWebView wraps the page, and its view is the WebView whose shadow holds the registered
        // JavaScript interfaces.
        WebView page = (WebView) fragment.getWebView().getView();
        BaseAppWebViewFragment.AppJavascriptInterface bridge =
                (BaseAppWebViewFragment.AppJavascriptInterface) shadowOf(page).getJavascriptInterface("bjy");
        // The pay channel is "ali". The wait ends once the unpaid toast shows.
        bridge.pay(order.get("order_number").getAsString(), "ali");
        PublicPagesServer.idleUntil(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
    }
}
