/*
 * Each test opens WxCourseDetailActivity for a course id in the CourseScreens rule's server data,
 * waits until the confirm button shows text, then clicks and reads views, toasts, dialogs and
 * started intents. A Retrofit service from NetMgr queries the same server to check effects on that
 * side, such as a join or a new order. outlineRows lays out the outer list and the outline's inner
 * list so their view holders exist to be clicked. The last test stops the server and restarts it
 * on the same port, so that one comment page fails and the next pull loads it.
 */
package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_course.CourseScreens;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.api.CourseService;
import com.nj.baijiayun.module_course.adapter.course_detail_holder.DetailCommentHolder;
import com.nj.baijiayun.module_course.ui.wx.mylearnddetail.PlayerActivity;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.response.LoginRes;
import com.nj.baijiayun.module_public.helper.AccountHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URI;
import java.util.List;

/**
 * The course detail page (/course/detail) against the server stand-in: its sections, the free
 * course's join, the outline's gate on periods, consult and share, and the paid course's order
 * and payment.
 */
@RunWith(RobolectricTestRunner.class)
public class WxCourseDetailActivityTest {
    /**
     * As a JUnit rule, its before() runs ahead of each test and initialises Realm after the
     * parent's setup.
     */
    @Rule
    public CourseScreens screens = new CourseScreens();

    private WxCourseDetailActivity open(int courseId) throws InterruptedException {
        // The page reads which course to show from the "courseId" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WxCourseDetailActivity.class).putExtra("courseId", courseId);
        // setup() takes the activity through create, start and resume, so its first detail request
        // is already sent.
        WxCourseDetailActivity activity = Robolectric.buildActivity(WxCourseDetailActivity.class, intent).setup().get();
        TextView confirm = activity.findViewById(R.id.tv_confirm);
        // The confirm button gets its text only once details have loaded, so returning from here
        // means the page has filled in.
        CourseScreens.idleUntil(() -> confirm.getText().length() > 0);
        return activity;
    }

    private String confirmText(WxCourseDetailActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_confirm)).getText().toString();
    }

    @Test
    public void showsTheSectionsAndAFreeCourseJoins() throws Exception {
        screens.signIn();
        WxCourseDetailActivity activity = open(3);
        RecyclerView list = activity.findViewById(R.id.rv);
        CourseScreens.idleUntil(() -> list.getAdapter().getItemCount() == 5);
        List<String> head = CourseScreens.texts(activity.findViewById(R.id.ll_header));
        assertTrue(head.toString(), head.contains("速写十二讲"));
        assertEquals("免费", ((TextView) activity.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("免费报名", confirmText(activity));
        // teacher, introduction, notes, outline and comments, under the tabs that follow them
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(3, ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount());

        // On a free course, a click on confirm joins directly: the button turns to "开始学习" and the
        // price label to "已报名".
        activity.findViewById(R.id.tv_confirm).performClick();
        CourseScreens.idleUntil(() -> "开始学习".equals(confirmText(activity)));
        assertEquals("开始学习", confirmText(activity));
        assertEquals("已报名", ((TextView) activity.findViewById(R.id.tv_price)).getText().toString());
        CourseService api = NetMgr.getInstance().getDefaultRetrofit().create(CourseService.class);
        // A separate service call checks that the server now grants course 3's learning detail.
        assertTrue(api.getLearnDetal(3).blockingFirst().isSuccess());
    }

    /** The rows of the outline block, laid out; chapters then periods as they are opened. */
    private static RecyclerView outlineRows(WxCourseDetailActivity activity) {
        RecyclerView rows = activity.findViewById(R.id.rv);
        // Measuring at 1080 × 20000 and laying out lets RecyclerView bind every row; without a
        // layout, findViewHolderForAdapterPosition returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        // Position 3 is the outline, given the section order teacher, introduction, notes,
        // outline, comments.
        RecyclerView outline = rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rv);
        outline.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        outline.layout(0, 0, 1080, 20000);
        return outline;
    }

    @Test
    public void outlinePeriodsOpenOnlyWhenTrialOrJoined() throws Exception {
        // Logs in through the public login call and stores the result in AccountHelper, in place
        // of screens.signIn.
        LoginRes res = NetMgr.getInstance().getDefaultRetrofit().create(PublicService.class)
                .login("86", "13800000002", "654321", 1, "1").blockingFirst();
        AccountHelper.getInstance().login(res.getData());
        WxCourseDetailActivity activity = open(2);
        // The outline starts with two rows, both chapters collapsed.
        CourseScreens.idleUntil(() -> outlineRows(activity).getAdapter().getItemCount() == 2);
        RecyclerView outline = outlineRows(activity);
        outline.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Opening chapter 0 inserts its two periods at rows 1 and 2, for 2 + 2 = 4 rows.
        assertEquals(4, outlineRows(activity).getAdapter().getItemCount());

        // Row 2 is a period neither on trial nor joined, so it only shows a toast and starts
        // nothing.
        outlineRows(activity).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(ShadowToast.showedToast("你需要报名或加入学习"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Row 1 is an open period; it starts PlayerActivity with the period's chapterId, 1005.
        outlineRows(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent lesson = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals(1005, lesson.getIntExtra("chapterId", 0));

        outlineRows(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        // A second click on the chapter folds its periods away, leaving the two chapters.
        assertEquals(2, outlineRows(activity).getAdapter().getItemCount());
    }

    @Test
    public void consultShowsTheServiceNumberAndShareIsUnavailable() throws Exception {
        WxCourseDetailActivity activity = open(1);
        activity.findViewById(R.id.tv_zixun).performClick();
        CourseScreens.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        List<String> consult = CourseScreens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(consult.toString(), consult.contains("客服电话: 400-000-0000"));

        activity.findViewById(R.id.iv_share).performClick();
        CourseScreens.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        // The first share target leads to the "platform unavailable" toast.
        shadowOf(share).clickOnItem(0);
        CourseScreens.idleUntil(() -> ShadowToast.showedToast("该平台暂不可用"));
        assertTrue(ShadowToast.showedToast("该平台暂不可用"));
    }

    @Test
    public void couponStripAndDialogShowTheSameAmount() throws Exception {
        screens.signIn();
        WxCourseDetailActivity activity = open(1);
        CourseScreens.idleUntil(() -> CourseScreens.texts(activity.findViewById(R.id.rv)).contains("领取优惠券至多可减"));
        // The strip's largest discount, 20, must match the amount shown in the coupon dialog,
        // "¥20.00".
        assertEquals("20", ((TextView) activity.findViewById(R.id.tv_coupon_price)).getText().toString());
        activity.findViewById(R.id.tv_coupon_content).performClick();
        CourseScreens.idleUntil(() -> CourseScreens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("¥20.00"));
        assertTrue(CourseScreens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("¥20.00"));
    }

    @Test
    public void aPaidCourseBuyEndsUnpaid() throws Exception {
        screens.signIn();
        WxCourseDetailActivity activity = open(5);
        assertEquals("立即购买", confirmText(activity));
        activity.findViewById(R.id.tv_confirm).performClick();
        CourseScreens.idleUntil(() -> ShadowToast.showedToast("订单未支付"));
        assertTrue(ShadowToast.showedToast("订单未支付"));
        // Buying still creates one order on the server, although payment is left unfinished.
        assertEquals(1, screens.server.state().list("orders").size());
        CourseService api = NetMgr.getInstance().getDefaultRetrofit().create(CourseService.class);
        // The unpaid order grants no access, and the button keeps its buy label.
        assertEquals("请先购买课程", api.getLearnDetal(5).blockingFirst().getMsg());
        assertEquals("立即购买", confirmText(activity));
    }

    /** A finger drawn up the page and let go, as a user pulls for more. */
    private static void pullUp(View layout) {
        // The events are 50 ms apart, and y goes 300 → 150 → 0, a 300 px drag upward before
        // release.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 150, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 0, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, 0, 0));
    }

    @Test
    public void aCommentPageThatFailedIsLoadedByTheNextLoadMore() throws Exception {
        JsonArray comments = new JsonArray();
        for (int i = 1; i <= 12; i++) {
            JsonObject comment = new JsonObject();
            comment.addProperty("id", i);
            comment.addProperty("uid", 2);
            comment.addProperty("content", "第" + i + "条");
            comment.addProperty("grade", 5);
            comment.addProperty("nickname", "小红");
            comment.addProperty("avatar", "");
            comments.add(comment);
        }
        // Twelve comments, so a first page of ten leaves two for the next load.
        screens.server.state().course(3).add("comments", comments);
        WxCourseDetailActivity activity = open(3);
        // The comment holder is a private field of the activity, so it is read by reflection.
        DetailCommentHolder holder = ReflectionHelpers.getField(activity, "detailCommentHolder");
        CourseScreens.idleUntil(() -> holder.mAdapter.getItemCount() == 10);
        RecyclerView list = activity.findViewById(R.id.rv);
        // Scrolling to the end makes the pull-up a load-more rather than a refresh.
        list.scrollBy(0, 100000);

        // The port is kept so the server can be restarted where the Retrofit base URL still
        // points.
        int port = URI.create(screens.base).getPort();
        // The current toast count is noted so the failure's toast shows up as an increase.
        int toasts = ShadowToast.shownToastCount();
        screens.server.stop();
        pullUp(activity.findViewById(R.id.refreshLayout));
        CourseScreens.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        // The failed page adds nothing, so the first ten comments remain.
        assertEquals(10, holder.mAdapter.getItemCount());

        screens.server.start(port);
        pullUp(activity.findViewById(R.id.refreshLayout));
        // The next pull asks for the page that failed and adds comments 11 and 12.
        CourseScreens.idleUntil(() -> holder.mAdapter.getItemCount() == 12);
        assertEquals(12, holder.mAdapter.getItemCount());
    }
}
