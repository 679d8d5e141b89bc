/*
 * Wraps a screen's content and switches it with one status view: loading, empty (with a tip that
 * the screen may set), load error or no network. A tap on the error and no-network views goes to
 * the retry listener.
 */
package com.nj.baijiayun.module_common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nj.baijiayun.module_common.R;

/**
 * The status view is not built until the first status call, so a screen that only ever shows its
 * content never inflates the status layout.
 */
public class MultipleStatusView extends FrameLayout {
    /**
     * The wrapped content is added as the first child in the constructor and is hidden every time
     * a status view is shown.
     */
    private final View mContentView;
    /**
     * This stays null until showStatus first inflates the layout, so showContent checks for null
     * and can be called before any status was ever shown.
     */
    private View mStatusLayout;
    private View mProgress;
    private TextView mTip;
    private String mEmptyTip;
    /**
     * Each showStatus call sets this flag, and the click listener reads it at tap time, so a tap
     * on the loading or empty view is ignored even when a retry listener is set.
     */
    private boolean mRetryable;
    private OnClickListener mOnRetryClickListener;

    /**
     * FrameLayout.addView throws IllegalStateException if contentView already has a parent, so the
     * caller must pass a detached view.
     */
    public MultipleStatusView(Context context, View contentView) {
        super(context);
        mContentView = contentView;
        addView(contentView);
    }

    public void setEmptyTip(String emptyTip) {
        mEmptyTip = emptyTip;
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        mOnRetryClickListener = onRetryClickListener;
    }

    public void showContent() {
        mContentView.setVisibility(VISIBLE);
        if (mStatusLayout != null) {
            mStatusLayout.setVisibility(GONE);
        }
    }

    public void showLoading() {
        showStatus(true, getContext().getString(R.string.common_loading), false);
    }

    /**
     * Only a null tip falls back to the default empty text; whatever setEmptyTip stored is used as
     * it is.
     */
    public void showEmpty() {
        showStatus(false, mEmptyTip != null ? mEmptyTip : getContext().getString(R.string.common_status_empty), false);
    }

    public void showError() {
        showStatus(false, getContext().getString(R.string.common_status_error), true);
    }

    public void showNoNetwork() {
        showStatus(false, getContext().getString(R.string.common_status_no_network), true);
    }

    /**
     * The layout is inflated with attachToRoot false so it gets this FrameLayout's layout params,
     * and it is then added once by hand below.
     */
    private void showStatus(boolean loading, String tip, boolean retryable) {
        if (mStatusLayout == null) {
            mStatusLayout = LayoutInflater.from(getContext()).inflate(R.layout.common_layout_status, this, false);
            mProgress = mStatusLayout.findViewById(R.id.common_status_progress);
            mTip = mStatusLayout.findViewById(R.id.common_status_tip);
            // The listener is installed only once, but it reads the fields when the tap happens,
            // so a later setOnRetryClickListener call still takes effect.
            mStatusLayout.setOnClickListener(v -> {
                if (mRetryable && mOnRetryClickListener != null) {
                    mOnRetryClickListener.onClick(v);
                }
            });
            addView(mStatusLayout);
        }
        mRetryable = retryable;
        // The spinner appears only for loading, and the other three states share this layout with
        // text only.
        mProgress.setVisibility(loading ? VISIBLE : GONE);
        mTip.setText(tip);
        mContentView.setVisibility(GONE);
        mStatusLayout.setVisibility(VISIBLE);
    }
}
