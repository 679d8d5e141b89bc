/*
 * Login screen that hosts either a code-login or a password-login fragment in R.id.frameLayout,
 * starting with the code one. At startup the presenter loads area codes, and setAreaData puts them
 * in a lazily built AreaCodePop, then pushes the first code into whichever fragment is on top.
 * Picking an item in the pop sends its code to the top fragment the same way. Protocol checks go
 * through LoginDelegate. Closing the screen or backing out clears the stored scheme through
 * SchemeHelper.
 */
package com.nj.baijiayun.module_public.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nj.baijiayun.basic.utils.UiStatusBarUtil;
import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_common.base.BaseAppFragmentActivity;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.bean.AreaCodeBean;
import com.nj.baijiayun.module_public.fragment.LoginByCodeFragment;
import com.nj.baijiayun.module_public.fragment.LoginByPwdFragment;
import com.nj.baijiayun.module_public.fragment.LoginDelegate;
import com.nj.baijiayun.module_public.helper.SchemeHelper;
import com.nj.baijiayun.module_public.mvp.contract.LoginContract;
import com.nj.baijiayun.module_public.widget.dialog.AreaCodePop;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

@Route(path = "/public/login")
public class LoginActivity extends BaseAppFragmentActivity<LoginContract.Presenter> implements LoginContract.View, BaseRecyclerAdapter.OnItemClickListener<AreaCodeBean> {
  /**
   * The delegate finds its views from the root view in initView, gets its listeners in
   * registerListener, and answers checkAgreeProtocolPass.
   */
  private LoginDelegate loginDelegate = new LoginDelegate();
  private ImageView mGroupWechat;
  private TextView tv_change;

  private AreaCodePop areaCodePop;
  private ImageView iv_close;
  private CheckBox checkBox;


  @Override
  protected void processLogic(Bundle savedInstanceState) {
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    mGroupWechat = findViewById(R.id.iv_wechat_login);
    tv_change = findViewById(R.id.tv_change);
    iv_close = findViewById(R.id.iv_close);
    checkBox = findViewById(R.id.cb_protocol);
    // mGroupWechat must be found first, since its root view is what the delegate searches.
    loginDelegate.initView(mGroupWechat.getRootView());
    // The startup fetch passes false; the on-demand fetch in showAreaPop passes true.
    mPresenter.getAreaCode(false);
  }

  @Override
  public void initAppStatusBar() {
    setTranslucentBar();
    hideToolBar();
    UiStatusBarUtil.statusBarLightMode(this);
  }

  @Override
  protected void registerListener() {
    mGroupWechat.setOnClickListener(v -> {
      mPresenter.wechatLogin();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    iv_close.setOnClickListener(v -> {
      SchemeHelper.clearSchemeAfterLogin();
      finish();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    tv_change.setOnClickListener(v -> {
      // The top fragment decides the direction. From the code screen it pushes the password
      // screen, and from the password screen it pops back, so this button never stacks more than
      // one password screen. The label then names the other mode.
      ISupportFragment fragmentTop = (ISupportFragment) getSupportFragmentManager().findFragmentById(R.id.frameLayout);
      if (fragmentTop instanceof LoginByCodeFragment) {
        start(new LoginByPwdFragment());
        tv_change.setText("注册/验证码登录");
      } else if (fragmentTop instanceof LoginByPwdFragment) {
        pop();
        tv_change.setText("密码登录");
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    loginDelegate.registerListener();
  }

  @Override
  protected BaseAppFragment createFragment() {
    // This root fragment is why the switch button starts on the code-login path.
    return new LoginByCodeFragment();
  }

  @Override
  protected int bindContentViewLayoutId() {
    return R.layout.public_activity_login;
  }



  @Override
  public boolean checkAgreeProtocolPass() {
    return loginDelegate.checkAgreePass();
  }

  @Override
  public void setAreaData(List<AreaCodeBean> list) {
    // The pop is created here or in showAreaPop, whichever runs first, and its listener is set
    // again on every call.
    if (areaCodePop == null) {
      areaCodePop = new AreaCodePop(this);
    }
    areaCodePop.setItemClickListener(this);
    // On a null or empty list, the pop keeps its old list and no fragment gets a code.
    if (list == null || list.isEmpty()) {
      return;
    }
    areaCodePop.setList(list);
    ISupportFragment fragmentTop = (ISupportFragment) getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    // The first entry is the default: a list [A, B] sets A's area_code on the visible fragment.
    // Any other fragment type is left alone.
    if (fragmentTop instanceof LoginByCodeFragment) {
      ((LoginByCodeFragment) fragmentTop).setAreaCode(list.get(0).area_code);
    } else if (fragmentTop instanceof LoginByPwdFragment) {
      ((LoginByPwdFragment) fragmentTop).setAreaCode(list.get(0).area_code);
    }
  }

  @Override
  public void showAreaPop(String current) {
    if (areaCodePop == null) {
      areaCodePop = new AreaCodePop(this);
    }
    areaCodePop.setCurrentCode(current);
    areaCodePop.setItemClickListener(this);
    // With no list loaded, this fetches instead of showing the pop, so this call displays nothing
    // by itself.
    if (areaCodePop.getList() == null || areaCodePop.getList().isEmpty()) {
      mPresenter.getAreaCode(true);
    } else {
      // The wechat view only anchors the pop to this window; the gravity places it at the bottom
      // center.
      areaCodePop.showAtLocation(mGroupWechat, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
  }

  @Override
  public void onItemClick(BaseViewHolder holder, int position, View item, AreaCodeBean data) {
    ISupportFragment fragmentTop = (ISupportFragment) getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    if (fragmentTop instanceof LoginByCodeFragment) {
      ((LoginByCodeFragment) fragmentTop).setAreaCode(data.area_code);
    } else if (fragmentTop instanceof LoginByPwdFragment) {
      ((LoginByPwdFragment) fragmentTop).setAreaCode(data.area_code);
    }
    // areaCodePop is non-null here, because this listener is only ever set on an existing pop.
    areaCodePop.dismiss();
  }


  @Override
  protected void onResume() {
    super.onResume();
    // Hides any loading view each time the screen returns to the foreground.
    closeLoadV();
  }


  @Override
  public void onBackPressedSupport() {
    ISupportFragment fragmentTop = (ISupportFragment) getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    boolean popsToCode = fragmentTop instanceof LoginByPwdFragment;
    super.onBackPressedSupport();
    // Back from the password screen only pops to the code screen, so the scheme is kept and the
    // label names password login again; otherwise the screen closes and the scheme is cleared.
    if (popsToCode) {
      tv_change.setText("密码登录");
    } else {
      SchemeHelper.clearSchemeAfterLogin();
    }
  }
}
