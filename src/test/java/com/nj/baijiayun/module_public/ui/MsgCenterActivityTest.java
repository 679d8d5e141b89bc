/*
 * Drives the message-centre screen and the per-category message list against the test server
 * behind ScreenCase. The tests cover the unread badge, marking everything read, opening a
 * category's messages and the empty-list tip. Each test calls signIn before it builds a screen.
 */
package com.nj.baijiayun.module_public.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.ScreenCase;
import com.nj.baijiayun.module_public.bean.MsgCenterBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MsgCenterActivityTest extends ScreenCase {

    /**
     * Finds the recyclerView and forces a measure and layout at 1080 by 1920. RecyclerView creates
     * and binds holders only during layout, so without this step findViewHolderForAdapterPosition
     * would find nothing.
     */
    private static RecyclerView list(android.app.Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void readAllClearsTheCountsHereAndOnTheServer() {
        signIn("13800000001", "123456");
        MsgCenterActivity activity = open(MsgCenterActivity.class);
        RecyclerView list = list(activity);
        // The signed-in account sees two categories, and the first row's badge shows two unread
        // messages.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView unread = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_num);
        assertEquals("2", unread.getText().toString());
        assertTrue(activity.findViewById(R.id.tv_read).isEnabled());

        // After the tap, the read button disables itself so that it can't be pressed again.
        tap(activity, R.id.tv_read);
        assertEquals("成功标记为已读", toast());
        assertFalse(activity.findViewById(R.id.tv_read).isEnabled());
        // Lays the same list out again so the rebound first row reflects the cleared count before
        // its badge visibility is checked.
        list(activity);
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_num).getVisibility());
        // Reads the counts back through the API, so every category must be zero on the server and
        // not only in the adapter.
        for (MsgCenterBean bean : api.getMsg(10).blockingFirst().getData().getInfo()) {
            assertEquals(0, bean.getNumber());
        }
    }

    @Test
    public void aCategoryOpensItsMessages() {
        signIn("13800000001", "123456");
        MsgCenterActivity activity = open(MsgCenterActivity.class);
        // Row 1 is the category whose list is titled 课程通知 and holds two messages.
        list(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        // The first idle lets the row's tap start the activity. The idle after opened lets that
        // screen finish loading its title and list before the asserts run.
        MsgListActivity messages = opened(MsgListActivity.class);
        idle();
        assertEquals("课程通知", text(messages, R.id.common_toolbar_title));
        assertEquals(2, list(messages).getAdapter().getItemCount());
    }

    @Test
    public void aCategoryWithNoMessageSaysSo() {
        signIn("13800000001", "123456");
        // Builds MsgListActivity directly from an intent with title and type extras; the server
        // holds no messages for type "9".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgListActivity.class)
                .putExtra("title", "活动").putExtra("type", "9");
        MsgListActivity messages = Robolectric.buildActivity(MsgListActivity.class, intent).setup().get();
        idle();
        // An empty result hides the list and shows the status tip with its empty-state text
        // instead.
        assertFalse(messages.findViewById(R.id.recyclerView).isShown());
        assertTrue(messages.findViewById(R.id.common_status_tip).isShown());
        assertEquals("暂无消息", text(messages, R.id.common_status_tip));
    }
}
