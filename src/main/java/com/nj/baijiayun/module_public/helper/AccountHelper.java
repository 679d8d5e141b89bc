/*
 * The signed-in account: the token that requests carry and the user's info, kept as JSON in the
 * "account" preferences so that the next start (or a new instance) reads them back. Every change
 * of the signed-in state is posted on LiveDataBus "login_status_change" (true after a sign-in or a
 * refresh of the info, false after a sign-out), and a sign-in opens the link that SchemeHelper kept
 * for after it. module_common reaches this class by name through AccountHelperHolder, to sign out
 * when the server answers that the login has expired.
 */
package com.nj.baijiayun.module_public.helper;

import android.text.TextUtils;

import com.example.module_data.dataacquisition.DataAPI;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.basic.utils.SharedPrefsUtil;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.base.AccountHelperHolder;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_common.helper.GsonHelper;
import com.nj.baijiayun.module_common.helper.RxJavaHelper;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.LoginBean;
import com.nj.baijiayun.module_public.bean.UserInfoBean;
import com.nj.baijiayun.module_public.bean.response.UserInfoRes;
import com.nj.baijiayun.module_public.helper.videoplay.StartTypeClassUtil;

public class AccountHelper extends AccountHelperHolder implements IAccount<UserInfoBean> {
    private static final String ACCOUNT = "account";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_INFO = "user_info";
    private static final String LOGIN_STATUS_CHANGE = "login_status_change";

    private static volatile AccountHelper instance;

    private volatile String token;
    private volatile UserInfoBean info;

    private AccountHelper() {
        token = SharedPrefsUtil.getValue(AppUtils.getContext(), ACCOUNT, KEY_TOKEN, "");
        info = initInfo();
    }

    public static AccountHelper getInstance() {
        if (instance == null) {
            synchronized (AccountHelper.class) {
                if (instance == null) {
                    instance = new AccountHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public void saveInfo(UserInfoBean userInfoBean) {
        info = userInfoBean;
        saveInfo();
    }

    @Override
    public void saveInfo() {
        SharedPrefsUtil.putValue(AppUtils.getContext(), ACCOUNT, KEY_INFO,
                info == null ? "" : GsonHelper.getGsonInstance().toJson(info));
    }

    @Override
    public UserInfoBean initInfo() {
        String json = SharedPrefsUtil.getValue(AppUtils.getContext(), ACCOUNT, KEY_INFO, "");
        return TextUtils.isEmpty(json) ? null : GsonHelper.getGsonInstance().fromJson(json, UserInfoBean.class);
    }

    @Override
    public UserInfoBean getInfo() {
        return info;
    }

    /**
     * 0 when nobody is signed in.
     */
    @Override
    public int getUserId() {
        return info == null ? 0 : info.getId();
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public boolean isSettedPWD() {
        return info != null && info.isSetPwd();
    }

    @Override
    public boolean isLogin() {
        return info != null && !TextUtils.isEmpty(token);
    }

    @Override
    public boolean isVip() {
        return info != null && info.isVip();
    }

    @Override
    public void logout() {
        logoutOnlyRemoveInfo();
        DataAPI.getInstance().logout();
    }

    /**
     * Forgets the token and the info without telling the analytics, as when the account itself
     * has been cancelled.
     */
    @Override
    public void logoutOnlyRemoveInfo() {
        token = "";
        info = null;
        SharedPrefsUtil.clearName(AppUtils.getContext(), ACCOUNT);
        LiveDataBus.get().with(LOGIN_STATUS_CHANGE).postValue(false);
    }

    /**
     * @param o the LoginBean a sign-in answered with; null when the account is already signed in
     *          and only its info is to be read again from the server (after binding WeChat)
     */
    @Override
    public void login(Object o) {
        if (o == null) {
            updateUserInfoByNet();
            return;
        }
        LoginBean loginBean = (LoginBean) o;
        token = loginBean.getToken();
        SharedPrefsUtil.putValue(AppUtils.getContext(), ACCOUNT, KEY_TOKEN, token);
        saveInfo(loginBean.getUser_info());
        LiveDataBus.get().with(LOGIN_STATUS_CHANGE).postValue(true);
        // a link that waited for the sign-in (StartTypeClassUtil) opens now
        String scheme = SchemeHelper.getSchemeAfterLogin();
        if (!TextUtils.isEmpty(scheme)) {
            SchemeHelper.clearSchemeAfterLogin();
            StartTypeClassUtil.startScheme(scheme);
        }
    }

    @Override
    public void updateUserInfoByNet() {
        NetMgr.getInstance().getDefaultRetrofit().create(PublicService.class).getUserInfoNew()
                .compose(RxJavaHelper.subscribeOnIoObserveOnMain())
                .subscribe(new BaseSimpleObserver<UserInfoRes>() {
                    @Override
                    public void onPreRequest() {
                    }

                    @Override
                    public void onSuccess(UserInfoRes userInfoRes) {
                        saveInfo(userInfoRes.getData());
                        LiveDataBus.get().with(LOGIN_STATUS_CHANGE).postValue(true);
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }

    /**
     * Called from the network thread when the server answers that the login has expired. Signed
     * out already, nothing changes, so the screens that reload on a change do not ask again.
     */
    @Override
    public synchronized void logoutForNet() {
        if (isLogin()) {
            logout();
        }
    }
}
