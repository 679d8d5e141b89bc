/*
 * Drives NxRefreshView with synthetic touch gestures on an 800-pixel-high view holding 100-pixel
 * rows, and records which listener callbacks fire in calls. With the three rows from setUp, the
 * list fits the view, so both the top and bottom pulls are available. The auto-load test raises
 * rows to 50 so the list can scroll. Every gesture idles the main looper for a second, and tests
 * call finishRefresh or finishLoadMore themselves to end a running request.
 */
package com.nj.baijiayun.refresh.smartrv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The pull-to-refresh list: pulls at the list's ends start a refresh or a load, which the screen
 * finishes; switched-off gestures and the no-more-data state ask for nothing; auto load-more
 * follows a scroll to the bottom.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NxRefreshViewTest {

    private NxRefreshView refreshView;
    private final List<String> calls = new ArrayList<>();
    /**
     * The adapter's getItemCount reads this field, so changing it and then notifying resizes the
     * list.
     */
    private int rows = 3;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Created with no attribute set, so the view starts with its default settings; setUp sets
        // the adapter and listener before the first layout.
        refreshView = new NxRefreshView(activity, null);
        activity.setContentView(refreshView);
        refreshView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return rows;
            }
        });
        refreshView.setOnRefreshLoadMoreListener(new INxOnRefreshListener() {
            @Override
            public void onRefresh(INxRefreshLayout refreshLayout) {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore(INxRefreshLayout refreshLayout) {
                calls.add("loadMore");
            }
        });
        layout();
    }

    private void layout() {
        refreshView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        refreshView.layout(0, 0, 480, 800);
    }

    /**
     * Sends a down, ten evenly spaced moves and an up at x 240, all sharing one down time. Moving
     * from a small y to a larger y pulls at the top for a refresh; the reverse pulls at the bottom
     * for a load.
     */
    private void pull(float fromY, float toY) {
        long time = SystemClock.uptimeMillis();
        refreshView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 240, fromY, 0));
        for (int step = 1; step <= 10; step++) {
            // For example, pull(100, 400) moves in 30-pixel steps: 130, 160, and so on up to 400.
            float y = fromY + (toY - fromY) * step / 10;
            refreshView.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, 240, y, 0));
        }
        refreshView.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, 240, toY, 0));
        // lets the list's fling after the gesture settle
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void pullsAtTheEndsRefreshAndLoadOneAtATimeUntilFinished() {
        // The first top pull starts a refresh; the bottom and top pulls that follow fall inside it
        // and record nothing.
        pull(100, 400);
        // nothing else starts while a refresh runs
        pull(700, 300);
        pull(100, 400);
        // Once the refresh is finished, the bottom pull starts a load, and a top pull during that
        // load is ignored.
        refreshView.finishRefresh();
        pull(700, 300);
        pull(100, 400);
        refreshView.finishLoadMore();
        // Once the load is finished, a top pull refreshes again, giving the third recorded call.
        pull(100, 400);
        // a short pull asks for nothing
        refreshView.finishRefresh();
        // A 50-pixel pull is too short to trigger a refresh.
        pull(100, 150);
        assertEquals(Arrays.asList("refresh", "loadMore", "refresh"), calls);
    }

    @Test
    public void switchedOffGesturesAndNoMoreDataAskForNothing() {
        // Each pull is checked against a different switch: refresh disabled, then no-more-data
        // with load enabled, then load disabled with no-more-data cleared.
        refreshView.setEnableRefresh(false);
        pull(100, 400);
        refreshView.setNoMoreData(true);
        // No-more-data alone is enough to block the bottom pull.
        pull(700, 300);
        refreshView.setEnableLoadMore(false);
        refreshView.setNoMoreData(false);
        pull(700, 300);
        assertTrue(calls.isEmpty());
    }

    @Test
    public void scrollingToTheBottomLoadsMoreWhileAutoLoadIsOn() {
        // 50 rows of 100 pixels make 5000 pixels against an 800-pixel view, so scrolling 1000
        // pixels does not reach the end.
        rows = 50;
        refreshView.getRecyclerView().getAdapter().notifyDataSetChanged();
        layout();
        refreshView.getRecyclerView().scrollBy(0, 1000);
        assertTrue(calls.isEmpty());
        // Scrolling 10000 pixels stops at the bottom and starts exactly one load.
        refreshView.getRecyclerView().scrollBy(0, 10000);
        assertEquals(1, calls.size());
        refreshView.finishLoadMore();

        // With auto load off, leaving the bottom and reaching it again starts nothing.
        refreshView.setEnableAutoLoadMore(false);
        refreshView.getRecyclerView().scrollBy(0, -1000);
        refreshView.getRecyclerView().scrollBy(0, 10000);
        assertEquals(1, calls.size());
    }
}
