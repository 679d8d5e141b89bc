/*
 * Base of the app's screens. onCreate injects the screen first when needAutoInject() (a screen
 * with no binding still opens), then runs initParams, lays the screen's layout under a title bar
 * (inside a MultipleStatusView when needMultipleStatus()), sets up the status bar, attaches the
 * presenter and runs initView, registerListener and processLogic in that order. The presenter is
 * dropped on destroy. Screens stand upright (setScreenOrientation) unless they override it. It
 * also shows the loading dialog and toasts, and hands the fragments it hosts their injector
 * through supportFragmentInjector.
 */
package com.nj.baijiayun.module_common.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_common.R;
import com.nj.baijiayun.module_common.helper.BJYDialogHelper;
import com.nj.baijiayun.module_common.mvp.BasePresenter;
import com.nj.baijiayun.module_common.mvp.MultiStateView;
import com.nj.baijiayun.module_common.widget.MultipleStatusView;
import com.nj.baijiayun.module_common.widget.dialog.IosLoadingDialog;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseAppActivity<T extends BasePresenter> extends SupportActivity implements MultiStateView {
    /**
     * Filled by Dagger only when inject() finds a binding for this screen; otherwise it stays
     * null, which is why takeView and dropView check it.
     */
    @Inject
    protected T mPresenter;
    /**
     * Package-private so that BaseAppFragment.inject can read it directly; it is null on a screen
     * that was not injected, and hosted fragments then get no injector from here.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;
    protected MultipleStatusView mStatusView;
    private View mToolBar;
    private ImageView mBackView;
    private TextView mTitleView;
    private IosLoadingDialog mLoadingDialog;
    private String mPageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate because super.onCreate restores saved fragments,
        // and their onAttach reads supportFragmentInjector; injecting afterwards would leave it
        // null for them.
        if (needAutoInject()) {
            inject();
        }
        super.onCreate(savedInstanceState);
        setScreenOrientation();
        // Runs before bindContentViewLayoutId is called, so a screen can choose its layout from
        // values read here, such as intent extras.
        initParams();
        setContentView(R.layout.common_activity_base);
        mToolBar = findViewById(R.id.common_toolbar);
        mBackView = findViewById(R.id.common_toolbar_back);
        mTitleView = findViewById(R.id.common_toolbar_title);
        mBackView.setOnClickListener(v -> onBackPressed());
        FrameLayout content = findViewById(R.id.common_content);
        // Inflated against the content frame without attaching, so the root's layout params are
        // resolved for a FrameLayout; the view is then added exactly once, either bare or wrapped.
        View view = getLayoutInflater().inflate(bindContentViewLayoutId(), content, false);
        if (needMultipleStatus()) {
            // The wrapper takes the inflated layout as its content and is what goes into the
            // frame; mStatusView is set only here, so with needMultipleStatus() false every
            // show*View call below does nothing.
            mStatusView = new MultipleStatusView(this, view);
            view = mStatusView;
        }
        content.addView(view);
        initAppStatusBar();
        // The presenter is attached before initView, registerListener and processLogic, so those
        // hooks can already call it.
        takeView();
        initView(savedInstanceState);
        registerListener();
        processLogic(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    private void inject() {
        // If the application does not implement HasActivityInjector, or its injector is not a
        // DispatchingAndroidInjector, nothing is injected and both @Inject fields stay null.
        if (getApplication() instanceof HasActivityInjector) {
            AndroidInjector<Activity> injector = ((HasActivityInjector) getApplication()).activityInjector();
            if (injector instanceof DispatchingAndroidInjector) {
                ((DispatchingAndroidInjector<Activity>) injector).maybeInject(this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed while the activity's window still exists, before the
        // presenter is detached and the activity is torn down.
        closeLoadV();
        dropView();
        super.onDestroy();
    }

    protected abstract int bindContentViewLayoutId();

    protected void initParams() {
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void registerListener();

    protected abstract void processLogic(Bundle savedInstanceState);

    /**
     * Return false to skip injection; mPresenter then stays null unless the screen sets it itself.
     */
    public boolean needAutoInject() {
        return true;
    }

    public boolean needMultipleStatus() {
        return false;
    }

    public void initAppStatusBar() {
    }

    /**
     * Screens stand upright unless they turn themselves.
     */
    public void setScreenOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Unchecked because mPresenter has the raw bound type, so handing it this activity as the view
     * cannot be checked.
     */
    @SuppressWarnings("unchecked")
    public void takeView() {
        if (mPresenter != null) {
            mPresenter.takeView(this);
        }
    }

    public void dropView() {
        if (mPresenter != null) {
            mPresenter.dropView();
        }
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * The title views exist only after onCreate has run setContentView; calling these setters
     * before then throws NullPointerException.
     */
    public void setPageTitle(String title) {
        mTitleView.setText(title);
    }

    public void setPageTitle(int resId) {
        mTitleView.setText(resId);
    }

    public void hideToolBar() {
        mToolBar.setVisibility(View.GONE);
    }

    public void showToolBar() {
        mToolBar.setVisibility(View.VISIBLE);
    }

    public void hideBackBtn() {
        mBackView.setVisibility(View.GONE);
    }

    public void setLeftImageRes(int resId) {
        mBackView.setImageResource(resId);
    }

    public void setToolBarBg(int color) {
        mToolBar.setBackgroundColor(color);
    }

    /**
     * Lets the screen draw under a transparent status bar.
     */
    public void setTranslucentBar() {
        // This sets the whole flag set at once, so any system UI flags set earlier, such as a
        // light status bar, are replaced.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public void setPageName(String pageName) {
        mPageName = pageName;
    }

    public String getPageName() {
        return mPageName;
    }

    public void setEmptyTip(String tip) {
        if (mStatusView != null) {
            mStatusView.setEmptyTip(tip);
        }
    }

    @Override
    public void showContentView() {
        if (mStatusView != null) {
            mStatusView.showContent();
        }
    }

    @Override
    public void showErrorDataView() {
        if (mStatusView != null) {
            mStatusView.showError();
        }
    }

    @Override
    public void showNoDataView() {
        if (mStatusView != null) {
            mStatusView.showEmpty();
        }
    }

    @Override
    public void showNoNetWorkView() {
        if (mStatusView != null) {
            mStatusView.showNoNetwork();
        }
    }

    @Override
    public void showLoadView() {
        if (mStatusView != null) {
            mStatusView.showLoading();
        }
    }

    @Override
    public void showLoadV() {
        showLoadV(getString(R.string.common_loading));
    }

    @Override
    public void showLoadV(String msg) {
        // The dialog is built on first use and reused; the text is updated on every call, so a
        // second call while it shows only changes the message.
        if (mLoadingDialog == null) {
            mLoadingDialog = BJYDialogHelper.buildLoadingDialog(this);
        }
        mLoadingDialog.setLoadingTxt(msg);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void closeLoadV() {
        // Does nothing when the dialog was never built or is already hidden, so onDestroy can call
        // it unconditionally.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showToastMsg(int id) {
        // The application context is used so the toast does not hold this activity.
        ToastUtil.shortShow(getApplicationContext(), id);
    }

    @Override
    public void showToastMsg(String msg) {
        ToastUtil.shortShow(getApplicationContext(), msg);
    }
}
