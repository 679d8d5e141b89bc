/*
 * Writes a 60 by 40 PNG to the cache and opens it through the /public/image_preview route with a
 * path extra. It builds the started ImagePreviewActivity from that intent and waits for the image
 * view to hold a bitmap. The bitmap's width-to-height ratio must be 1.5, and tapping the image
 * must finish the activity.
 */
package com.nj.baijiayun.module_public.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.module_public.PublicPagesServer;
import com.nj.baijiayun.module_public.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePreviewActivityTest {

    @Test
    public void pictureOpensFullScreenAndATapClosesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils.init(app);
        // ARouter is started here, since the route navigation below goes through it.
        ARouter.init(app);
        File picture = new File(app.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ARouter.getInstance().build("/public/image_preview").withString("path", picture.getPath()).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        ImagePreviewActivity activity = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        ImageView image = activity.findViewById(R.id.iv_image);
        PublicPagesServer.idleUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Checks the ratio, not the size, so scaling on load still passes. 60 / 40 = 1.5, and 0.02
        // allows for rounding after scaling.
        assertEquals(1.5f, shown.getWidth() / (float) shown.getHeight(), 0.02f);

        image.performClick();
        assertTrue(activity.isFinishing());
    }
}
