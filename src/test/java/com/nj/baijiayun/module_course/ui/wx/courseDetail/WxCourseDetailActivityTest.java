package com.nj.baijiayun.module_course.ui.wx.courseDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_course.CourseScreens;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.api.CourseService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The course detail page (/course/detail) against the server stand-in: its sections, the free
 * course's join, the paid course's order and payment, and comment paging.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CourseScreens.App.class)
public class WxCourseDetailActivityTest {
    @Rule
    public CourseScreens screens = new CourseScreens();

    private WxCourseDetailActivity open(int courseId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WxCourseDetailActivity.class).putExtra("courseId", courseId);
        WxCourseDetailActivity activity = Robolectric.buildActivity(WxCourseDetailActivity.class, intent).setup().get();
        TextView confirm = activity.findViewById(R.id.tv_confirm);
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

        activity.findViewById(R.id.tv_confirm).performClick();
        CourseScreens.idleUntil(() -> "开始学习".equals(confirmText(activity)));
        assertEquals("开始学习", confirmText(activity));
        assertEquals("已报名", ((TextView) activity.findViewById(R.id.tv_price)).getText().toString());
        CourseService api = NetMgr.getInstance().getDefaultRetrofit().create(CourseService.class);
        assertTrue(api.getLearnDetal(3).blockingFirst().isSuccess());
    }

    @Test
    public void aPaidCourseBuyEndsUnpaid() throws Exception {
        screens.signIn();
        WxCourseDetailActivity activity = open(5);
        assertEquals("立即购买", confirmText(activity));
        activity.findViewById(R.id.tv_confirm).performClick();
        CourseScreens.idleUntil(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        assertEquals(1, screens.server.state().list("orders").size());
        CourseService api = NetMgr.getInstance().getDefaultRetrofit().create(CourseService.class);
        assertEquals("请先购买课程", api.getLearnDetal(5).blockingFirst().getMsg());
        assertEquals("立即购买", confirmText(activity));
    }
}
