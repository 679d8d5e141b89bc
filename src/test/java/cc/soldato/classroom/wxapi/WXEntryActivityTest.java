/*
 * Checks that the result of a mini-program launch opens the deep link in its extMsg as the course
 * detail screen.
 */
package cc.soldato.classroom.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nj.baijiayun.module_course.ui.wx.courseDetail.WxCourseDetailActivity;
import com.nj.baijiayun.module_public.PublicPagesServer;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat's answer to a mini-program launch, as the WeChat SDK hands it to the app's callback. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void miniProgramReturnOpensTheLinkItCarries() {
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = PublicPagesServer.scheme() + "pre_sale_page?course_id=2";

        activity.onResp(resp);
        // This takes the next intent the application started, so the assertion sees exactly what
        // onResp launched.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WxCourseDetailActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 keeps a missing extra from passing as course 2.
        assertEquals(2, next.getIntExtra("courseId", 0));
    }
}
