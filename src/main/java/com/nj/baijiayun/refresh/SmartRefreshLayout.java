/*
 * A small pull-to-refresh and load-more container around a scrolling list. Its content is the view
 * it holds; the first scrolling view in it (a RecyclerView, say) decides when a pull starts: a pull
 * down while the list is at its top refreshes, a pull up while it is at its bottom loads more, once
 * the pull passes the trigger distance and is let go. With auto load-more on, scrolling the list to
 * its bottom loads more too. A bar at the top or the bottom shows the pull and the running refresh
 * or load until the screen finishes it; with no more data a pull up only shows that the list is
 * complete.
 */
package com.nj.baijiayun.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.refresh.api.RefreshLayout;
import com.nj.baijiayun.refresh.listener.OnLoadMoreListener;

/**
 * Its content is declared in layout XML; the two status bars are added by code in the constructor.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /**
     * The sign of a pull matches the sign of the finger's dy: moving down is positive and means
     * refresh.
     */
    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = -1;

    private final TextView mHeader;
    private final TextView mFooter;
    /**
     * The finger must move more than this many pixels before a pull is recognised, so small
     * jitters and taps still reach the list.
     */
    private final int mTouchSlop;
    /**
     * 60 dp in pixels, so at density 3 it is 180 px. It must be set before addBar runs, because
     * addBar reads it for the padding.
     */
    private final int mTriggerDistance;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    /**
     * While true, a pull up only shows "没有更多数据了" and auto load-more does nothing.
     */
    private boolean mNoMoreData;
    private OnLoadMoreListener mOnLoadMoreListener;

    private float mDownY;
    private int mPull = PULL_NONE;
    /**
     * Kept so that detaching removes the scroll listener from the same list it was added to.
     */
    private RecyclerView mAutoLoadList;

    private final RecyclerView.OnScrollListener mAutoLoadListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // A positive dy means the list scrolled toward its end. canPullUp also fails while a
            // refresh or load is running, so each load is started once, until finishLoadMore
            // clears mLoading.
            if (dy > 0 && mEnableAutoLoadMore && !mNoMoreData && canPullUp()) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        // The bars are added here as the first children; content inflated from XML is added after
        // them.
        mHeader = addBar(Gravity.TOP);
        mFooter = addBar(Gravity.BOTTOM);
    }

    private TextView addBar(int gravity) {
        TextView bar = new TextView(getContext());
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(0xFF666666);
        bar.setBackgroundColor(0xFFF2F2F2);
        // The padding is one fifth of the trigger distance, so 36 px when the trigger is 180 px.
        int padding = mTriggerDistance / 5;
        bar.setPadding(padding, padding, padding, padding);
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content came after the bars; the bars are drawn over it.
        mHeader.bringToFront();
        mFooter.bringToFront();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The target is looked up once, at attach time; a list added to the content later gets no
        // auto load-more listener.
        View target = getScrollTarget();
        if (target instanceof RecyclerView) {
            mAutoLoadList = (RecyclerView) target;
            mAutoLoadList.addOnScrollListener(mAutoLoadListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAutoLoadList != null) {
            mAutoLoadList.removeOnScrollListener(mAutoLoadListener);
            mAutoLoadList = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * The first scrolling view in the content, else the content itself.
     */
    private View getScrollTarget() {
        View content = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The bars are not content, so they are never chosen as the target.
            if (child == mHeader || child == mFooter) {
                continue;
            }
            View scrolling = findScrollingView(child);
            if (scrolling != null) {
                return scrolling;
            }
            if (content == null) {
                content = child;
            }
        }
        return content;
    }

    /**
     * Depth-first search in child order. A RecyclerView or NestedScrollView implements
     * ScrollingView; a plain ListView does not.
     */
    private static View findScrollingView(View view) {
        if (view instanceof ScrollingView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollingView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean canPullDown() {
        View target = getScrollTarget();
        // canScrollVertically(-1) is false only when the list is at its top. The target is looked
        // up again on every call.
        return mEnableRefresh && !mRefreshing && !mLoading && target != null && !target.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View target = getScrollTarget();
        return mEnableLoadMore && !mRefreshing && !mLoading && target != null && !target.canScrollVertically(1);
    }

    /**
     * The direction is decided only once per gesture; it stays fixed until release or the next
     * ACTION_DOWN resets it.
     */
    private void startPullIfAny(float dy) {
        if (mPull != PULL_NONE) {
            return;
        }
        // With a slop of 24 px, a move of +30 at the top starts a refresh pull and -30 at the
        // bottom starts a load pull. A move of 10 starts nothing yet.
        if (dy > mTouchSlop && canPullDown()) {
            mPull = PULL_DOWN;
        } else if (dy < -mTouchSlop && canPullUp()) {
            mPull = PULL_UP;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down point is recorded here because the child list normally consumes the touches.
        // Once a pull starts this returns true, the framework sends the child ACTION_CANCEL, and
        // the rest of the gesture comes to onTouchEvent.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPull = PULL_NONE;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startPullIfAny(ev.getY() - mDownY);
        }
        return mPull != PULL_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Always measured from the last ACTION_DOWN. For ACTION_DOWN itself it is read from the
        // old point, but that value is not used.
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            // Reached when no child took the touch. Returning true keeps this gesture's later
            // events coming here.
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = PULL_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                // When no child handles touches, onInterceptTouchEvent is not called for moves, so
                // the pull is started here instead.
                startPullIfAny(dy);
                showPull(dy);
                return true;
            case MotionEvent.ACTION_UP:
                release(dy);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is treated as a release with dy 0. That never reaches the
                // trigger, so the bar hides and nothing starts.
                release(0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void showPull(float dy) {
        if (mPull == PULL_DOWN) {
            // The hint changes once the pull reaches the trigger: at 180 px trigger, 200 px shows
            // "释放立即刷新".
            showBar(mHeader, dy >= mTriggerDistance ? "释放立即刷新" : "下拉刷新");
        } else if (mPull == PULL_UP) {
            // Up-pulls have negative dy, so the value is negated before it is compared with the
            // trigger.
            showBar(mFooter, mNoMoreData ? "没有更多数据了" : -dy >= mTriggerDistance ? "释放立即加载" : "上拉加载更多");
        }
    }

    private void release(float dy) {
        if (mPull == PULL_DOWN) {
            // With a 180 px trigger, letting go at 200 px refreshes; at 150 px the header just
            // hides.
            if (dy >= mTriggerDistance) {
                startRefresh();
            } else {
                mHeader.setVisibility(GONE);
            }
        } else if (mPull == PULL_UP) {
            // With no more data the footer only hides, however far it was pulled.
            if (-dy >= mTriggerDistance && !mNoMoreData) {
                startLoadMore();
            } else {
                mFooter.setVisibility(GONE);
            }
        }
        // Cleared so that an ACTION_UP with no ACTION_DOWN first does nothing.
        mPull = PULL_NONE;
    }

    private static void showBar(TextView bar, String text) {
        bar.setText(text);
        bar.setVisibility(VISIBLE);
    }

    private void startRefresh() {
        // While set, this flag blocks further pulls and auto load-more until finishRefresh.
        mRefreshing = true;
        showBar(mHeader, "正在刷新...");
        onRefresh();
    }

    private void startLoadMore() {
        // Set before the listener runs, so a finishLoadMore called inside the listener is not
        // overwritten afterwards.
        mLoading = true;
        showBar(mFooter, "正在加载...");
        if (mOnLoadMoreListener != null) {
            mOnLoadMoreListener.onLoadMore(this);
        }
    }

    /**
     * Called when a pull down starts a refresh; the refresh list hands it to its listener.
     */
    protected void onRefresh() {
    }

    @Override
    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        mEnableLoadMore = enable;
    }

    public void setEnableAutoLoadMore(boolean enable) {
        mEnableAutoLoadMore = enable;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        // Clears the flag and hides the header, which allows the next pull.
        mRefreshing = false;
        mHeader.setVisibility(GONE);
    }

    @Override
    public void finishLoadMore() {
        mLoading = false;
        mFooter.setVisibility(GONE);
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        // Only stores the flag; the footer's text and visibility are left as they are until the
        // next pull or scroll.
        mNoMoreData = noMoreData;
    }
}
