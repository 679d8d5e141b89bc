/*
 * The user centre tab: the signed-in user's avatar, name, mobile and course and coupon counts, a
 * message bell with an unread dot, and the menu rows (my downloads, settings, about) through the
 * "user" adapter. Signed out, the header invites to sign in and opens the sign-in screen. Each time
 * the tab shows, and on every sign-in change, it asks again.
 */
package com.nj.baijiayun.module_main.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.bean.UserItemBean;
import com.nj.baijiayun.module_main.bean.wx.UserCenterBean;
import com.nj.baijiayun.module_main.mvp.contract.UserCenterContract;
import com.nj.baijiayun.module_public.helper.AccountHelper;
import com.nj.baijiayun.module_public.helper.JumpHelper;
import com.nj.baijiayun.processor.Module_mainAdapterHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;

import java.util.Arrays;

/**
 * Keeps references to the header views so that refresh and the two presenter callbacks can each
 * update their own part without looking the views up again.
 */
public class UserFragment extends BaseAppFragment<UserCenterContract.Presenter> implements UserCenterContract.View {
    private ImageView ivAvatar;
    private TextView tvName;
    private TextView tvMobile;
    private TextView tvCourseNum;
    private TextView tvCouponNum;
    /**
     * The unread dot on the message bell. It is hidden whenever the user is signed out or the
     * presenter reports no unread messages.
     */
    private View vUnread;

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.main_fragment_user;
    }

    @Override
    public boolean needMultipleStatus() {
        return false;
    }

    @Override
    protected void initView(View view) {
        ivAvatar = view.findViewById(R.id.iv_avatar);
        tvName = view.findViewById(R.id.tv_name);
        tvMobile = view.findViewById(R.id.tv_mobile);
        tvCourseNum = view.findViewById(R.id.tv_course_num);
        tvCouponNum = view.findViewById(R.id.tv_coupon_num);
        vUnread = view.findViewById(R.id.v_unread);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The "user" adapter turns each UserItemBean into a menu row; the route string each bean
        // carries is the screen that row opens.
        BaseMultipleTypeRvAdapter adapter = Module_mainAdapterHelper.getUserAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.addAll(Arrays.asList(
                new UserItemBean(R.drawable.main_ic_user_download, getString(R.string.main_user_download), "/download/my/download/list"),
                new UserItemBean(R.drawable.main_ic_user_settings, getString(R.string.main_user_settings), "/public/settings"),
                new UserItemBean(R.drawable.main_ic_user_about, getString(R.string.main_user_about), "/main/about")), true);
    }

    /**
     * Listeners are set on the already inflated convert view, so initView must have run first.
     */
    @Override
    public void registerListener() {
        // The result of checkLogin is ignored here: tapping the header only runs the check.
        getConvertView().findViewById(R.id.ll_user).setOnClickListener(v -> JumpHelper.checkLogin());
        getConvertView().findViewById(R.id.fl_msg).setOnClickListener(v -> {
            // The message centre opens only when checkLogin returns false.
            if (!JumpHelper.checkLogin()) {
                ARouter.getInstance().build("/public/msg_center").navigation();
            }
        });
        // The bus value is not read; refresh looks at AccountHelper itself. Observing with this
        // fragment as owner ties the subscription to its lifecycle.
        LiveDataBus.get().with("login_status_change", Boolean.class).observe(this, login -> refresh());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refreshing on every visibility means counts changed on other screens show when the user
        // comes back to the tab.
        refresh();
    }

    /**
     * Signed in, it starts three independent requests, and each answer fills only its own part.
     * Signed out, it resets the header locally with no request, so nothing from a previous account
     * stays on screen.
     */
    private void refresh() {
        if (AccountHelper.getInstance().isLogin()) {
            mPresenter.getUserCenterInfo();
            // Only stores the fresh user info in AccountHelper; no view here changes from it.
            mPresenter.updatUserInfo();
            mPresenter.getMessageCount();
        } else {
            ivAvatar.setImageResource(R.drawable.main_ic_avatar);
            tvName.setText(R.string.main_user_login);
            tvMobile.setText("");
            tvCourseNum.setText("0");
            tvCouponNum.setText("0");
            // The dot is cleared here because getMessageCount is not called while signed out.
            vUnread.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserCenterInfo(UserCenterBean info) {
        ImageLoader.with(getContext()).asCircle().load(info.getAvatar()).into(ivAvatar);
        tvName.setText(info.getNickname());
        tvMobile.setText(info.getMobile());
        // The counts are ints, so they are turned into text before display; a count of 3 shows as
        // "3".
        tvCourseNum.setText(String.valueOf(info.getCourseNum()));
        tvCouponNum.setText(String.valueOf(info.getCouponNum()));
    }

    @Override
    public void setMessageUnRead(boolean hasUnRead) {
        vUnread.setVisibility(hasUnRead ? View.VISIBLE : View.GONE);
    }
}
