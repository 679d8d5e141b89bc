/*
 * Shows DownloadFilterPop over a plain activity with three chapters, the first one selected, and
 * taps the third. The click listener must get that chapter alone, and the selection must move from
 * the first chapter to the third. The pop must close, and exactly one PopDismissEvent must go out
 * on RxBus. The test registers on the bus before the pop is built and unsubscribes at the end.
 */
package com.nj.baijiayun.module_public.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.module_public.PublicPagesServer;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.bean.ChapterTitleBean;
import com.nj.baijiayun.module_public.event.PopDismissEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadFilterPopTest {

    @Test
    public void pickedChapterIsTheOnlySelectedOneAndThePopCloses() throws Exception {
        // AppUtils gets the application before any view is built.
        AppUtils.init(RuntimeEnvironment.getApplication());
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        List<ChapterTitleBean> chapters = new ArrayList<>();
        // Chapters get ids 101 to 103 and period counts 2, 4 and 6; only chapter 1 starts
        // selected.
        for (int i = 1; i <= 3; i++) {
            ChapterTitleBean chapter = new ChapterTitleBean();
            chapter.setId(String.valueOf(100 + i));
            chapter.setTitle("第" + i + "章");
            chapter.setPeriodsNum(String.valueOf(i * 2));
            chapter.setSelect(i == 1);
            chapters.add(chapter);
        }
        List<ChapterTitleBean> picked = new ArrayList<>();
        List<PopDismissEvent> dismissed = new ArrayList<>();
        // Every PopDismissEvent posted while registered is kept, so the list size counts the
        // dismissals.
        RxBus.getInstanceBus().registerRxBus(this, PopDismissEvent.class, dismissed::add);

        DownloadFilterPop pop = new DownloadFilterPop(activity);
        pop.setItemClick(picked::add);
        pop.addCatalogue(chapters);
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        RecyclerView list = pop.getContentView().findViewById(R.id.recyclerView);
        // Waits until all three rows are laid out, so child 2 is the third chapter.
        PublicPagesServer.idleUntil(() -> list.getChildCount() == 3);
        list.getChildAt(2).performClick();
        PublicPagesServer.idleUntil(() -> !dismissed.isEmpty());

        // One click gives one callback, carrying id 103.
        assertEquals(1, picked.size());
        assertEquals("103", picked.get(0).getId());
        assertFalse(chapters.get(0).isSelect());
        assertTrue(chapters.get(2).isSelect());
        assertFalse(pop.isShowing());
        assertEquals(1, dismissed.size());
        RxBus.getInstanceBus().unSubscribe(this);
    }
}
