/*
 * Opens the share-image screen through its ARouter path with a ShareInfo, waits for the poster
 * built from the server's template to load, then picks the first share platform and expects the
 * unavailable toast. Unlike the ScreenCase tests, it runs its own Robolectric runner with the
 * PublicPagesServer rule. It uses native graphics mode so that the loaded poster is a real bitmap
 * with real dimensions.
 */
package com.nj.baijiayun.module_public.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.module_public.PublicPagesServer;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.helper.share_login.ShareInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareImgActivityTest {
    @Rule
    public PublicPagesServer rule = new PublicPagesServer();

    @Test
    public void posterComesFromTheServersTemplateAndItsShareAnswersUnavailable() throws Exception {
        rule.signIn();
        // Fills ShareInfo by writing four strings into a Parcel and reading it back through
        // CREATOR, so the strings must be in the order createFromParcel reads its fields; the
        // third is the course page on the rule's server.
        Parcel parcel = Parcel.obtain();
        for (String value : new String[]{"零基础学素描", "十年素描教学经验", rule.base + "/course/1", ""}) {
            parcel.writeString(value);
        }
        // Rewinds the parcel; without this, reading would start after the last written string.
        parcel.setDataPosition(0);
        ShareInfo info = ShareInfo.CREATOR.createFromParcel(parcel);

        // Under Robolectric, the navigation only records the started intent on the shadow
        // application. The test takes that intent and builds the activity from it, so the
        // shareInfo extra arrives as ARouter packed it.
        ARouter.getInstance().build("/public/share_img").withParcelable("shareInfo", info).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShareImgActivity activity = Robolectric.buildActivity(ShareImgActivity.class, intent).setup().get();
        ImageView poster = activity.findViewById(R.id.iv_poster);
        // The poster loads asynchronously, so idleUntil keeps running queued work until the image
        // view has a drawable.
        PublicPagesServer.idleUntil(() -> poster.getDrawable() != null);
        assertEquals(480, ((BitmapDrawable) poster.getDrawable()).getBitmap().getHeight());

        activity.findViewById(R.id.tv_share).performClick();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(choice);
        // Chooses item 0 of the platform chooser. The toast also arrives asynchronously, so the
        // test waits for it before comparing its text.
        shadowOf(choice).clickOnItem(0);
        PublicPagesServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该平台暂不可用", ShadowToast.getTextOfLatestToast());
    }
}
