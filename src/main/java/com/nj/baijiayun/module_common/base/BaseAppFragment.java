/*
 * Base of the app's fragments. onAttach injects the fragment through the injector of the nearest
 * BaseAppFragment parent or of its BaseAppActivity (a fragment with no binding still opens);
 * onCreate hands the arguments to initParms; the layout is inflated inside a MultipleStatusView
 * when needMultipleStatus(); once the view exists the presenter is attached and initView,
 * registerListener and processLogic run in that order. The presenter is dropped with the view.
 * Loading dialogs go through the hosting screen; childFragmentInjector serves child fragments.
 */
package com.nj.baijiayun.module_common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_common.mvp.BasePresenter;
import com.nj.baijiayun.module_common.mvp.BaseView;
import com.nj.baijiayun.module_common.mvp.MultiStateView;
import com.nj.baijiayun.module_common.widget.MultipleStatusView;

import javax.inject.Inject;

import dagger.android.DispatchingAndroidInjector;
import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseAppFragment<T extends BasePresenter> extends SupportFragment implements MultiStateView {
    /**
     * Stays null when no injector is found or none is bound for this fragment; takeView and
     * dropView check for that.
     */
    @Inject
    protected T mPresenter;
    /**
     * Package-private so that child BaseAppFragments can read it in their inject(); null when this
     * fragment was not injected.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> childFragmentInjector;
    protected MultipleStatusView multipleStatusView;
    private View mConvertView;

    @Override
    public void onAttach(Context context) {
        // Injection happens before super.onAttach so the injected fields are set before any later
        // lifecycle step uses them.
        inject();
        super.onAttach(context);
    }

    private void inject() {
        DispatchingAndroidInjector<Fragment> injector = null;
        // Walks up the parents and stops at the first BaseAppFragment whose childFragmentInjector
        // is set; for a child inside a plain Fragment inside BaseAppFragment A, the plain parent
        // is skipped and A's injector is used; if A's is null the walk continues upward.
        for (Fragment parent = getParentFragment(); parent != null && injector == null; parent = parent.getParentFragment()) {
            if (parent instanceof BaseAppFragment) {
                injector = ((BaseAppFragment) parent).childFragmentInjector;
            }
        }
        // Only when no parent supplied an injector does the hosting BaseAppActivity's injector
        // apply.
        if (injector == null && getActivity() instanceof BaseAppActivity) {
            injector = ((BaseAppActivity) getActivity()).supportFragmentInjector;
        }
        if (injector != null) {
            // maybeInject returns false instead of throwing when no binding exists, so such a
            // fragment opens with null fields.
            injector.maybeInject(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for a fragment created without arguments, so initParms must
        // accept null.
        initParms(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here because the fragment manager adds the returned view to the container
        // itself.
        mConvertView = inflater.inflate(bindContentViewLayoutId(), container, false);
        // Unlike the activity, the status wrapper is on by default; with it, getConvertView
        // returns the wrapper rather than the inflated layout.
        if (needMultipleStatus()) {
            multipleStatusView = new MultipleStatusView(getContext(), mConvertView);
            mConvertView = multipleStatusView;
        }
        return mConvertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached before initView, registerListener and processLogic, so those
        // hooks can already call it.
        takeView();
        initView(view);
        registerListener();
        processLogic();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached with the view, not the fragment; when the fragment's view is
        // created again, for example on return from the back stack, onViewCreated attaches the
        // same presenter again.
        dropView();
        super.onDestroyView();
    }

    protected abstract int bindContentViewLayoutId();

    public void initParms(Bundle args) {
    }

    protected abstract void initView(View root);

    protected void registerListener() {
    }

    protected void processLogic() {
    }

    /**
     * Override with false to get the bare layout; multipleStatusView then stays null and every
     * show*View call does nothing.
     */
    public boolean needMultipleStatus() {
        return true;
    }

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

    public View getConvertView() {
        return mConvertView;
    }

    @Override
    public void showContentView() {
        if (multipleStatusView != null) {
            multipleStatusView.showContent();
        }
    }

    @Override
    public void showErrorDataView() {
        if (multipleStatusView != null) {
            multipleStatusView.showError();
        }
    }

    @Override
    public void showNoDataView() {
        if (multipleStatusView != null) {
            multipleStatusView.showEmpty();
        }
    }

    @Override
    public void showNoNetWorkView() {
        if (multipleStatusView != null) {
            multipleStatusView.showNoNetwork();
        }
    }

    @Override
    public void showLoadView() {
        if (multipleStatusView != null) {
            multipleStatusView.showLoading();
        }
    }

    @Override
    public void showLoadV() {
        // The dialog belongs to the hosting screen, so a fragment and its screen share one loading
        // dialog; nothing happens when the host does not implement BaseView or the fragment is
        // detached.
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showLoadV();
        }
    }

    @Override
    public void showLoadV(String msg) {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showLoadV(msg);
        }
    }

    @Override
    public void closeLoadV() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).closeLoadV();
        }
    }

    @Override
    public void showToastMsg(int id) {
        // requireContext() throws IllegalStateException when the fragment is not attached, so a
        // toast must not be requested after detach.
        ToastUtil.shortShow(requireContext().getApplicationContext(), id);
    }

    @Override
    public void showToastMsg(String msg) {
        ToastUtil.shortShow(requireContext().getApplicationContext(), msg);
    }
}
