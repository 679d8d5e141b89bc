/*
 * Shows a warning page with the account's nickname and ID before cancellation. It can dial the
 * number shown in tv_number once the call-phone permission is granted. Agreeing first calls a
 * server check with the device ID. Only on success does it route on, either straight to
 * confirmation or to phone verification, depending on whether the account has a mobile number.
 * Cancelling returns to settings.
 */
package com.nj.baijiayun.module_public.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_data.dataacquisition.constants.DataConstants;
import com.nj.baijiayun.basic.permissions.PerMissionsManager;
import com.nj.baijiayun.basic.permissions.interfaces.PerMissionCall;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.helper.AccountHelper;
import com.nj.baijiayun.module_public.helper.CustomClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/public/cancellation_tip")
public class CancellationTipActivity extends BaseAppActivity {
    TextView tv_number,tv_name,tv_id,tv_cancel,tv_agreed;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle("注销账号");
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_agreed = findViewById(R.id.tv_agreed);
        tv_number = findViewById(R.id.tv_number);
        tv_name = findViewById(R.id.tv_name);
        tv_id = findViewById(R.id.tv_id);
    }

    @Override
    protected void registerListener() {
        // The dial happens inside the permission callback. It reads the number from tv_number's
        // text at that moment, so the visible text is what gets called.
        tv_number.setOnClickListener(v -> {
            //动态申请拨打电话权限
            PerMissionsManager.newInstance().getUserPerMissions(CancellationTipActivity.this, new PerMissionCall() {
                        @Override
                        public void userPerMissionStatus(boolean status) {
                            if (status) {
                                callPhone(tv_number.getText().toString());
                            }
                        }
                    },
                    //电话权限
                    Manifest.permission.CALL_PHONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_cancel.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                ARouter.getInstance().build("/public/settings").navigation();
            }
        });
        tv_agreed.setOnClickListener(v -> {
            checkStatus();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_activity_cancellation_tip;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Both labels are filled only when account info exists; otherwise they keep their layout
        // text. The ID is the fixed prefix 4002020 followed by the user ID, so user ID 15 shows as
        // "账号ID：400202015".
        if (AccountHelper.getInstance().getInfo() != null){
            tv_name.setText("注销账号："+AccountHelper.getInstance().getInfo().getNickname());
            tv_id.setText("账号ID：4002020"+ AccountHelper.getInstance().getUserId());
        }
    }

    @Override
    public boolean needAutoInject() {
        return false;
    }

    private void checkStatus(){
        // The check sends DataConstants.deviceId and runs on the io scheduler. Routing happens on
        // the main thread after success, and a failure only toasts the exception message.
        NetMgr.getInstance().getDefaultRetrofit().create(PublicService.class)
                .cancellationCheck(DataConstants.deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseSimpleObserver<BaseResponse>() {
                    @Override
                    public void onPreRequest() {

                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Example: with no account info, or a mobile that is null or empty, SMS
                        // verification is skipped and the confirm route opens. An account with a
                        // number goes to change_phone_verify with type set to
                        // ChangePhoneVerifyActivity.CANCELLATION.
                        if (AccountHelper.getInstance().getInfo() == null || TextUtils.isEmpty(AccountHelper.getInstance().getInfo().getMobile())){
                            //跳过短信验证
                            ARouter.getInstance().build("/public/cancellation_confirm").navigation();
                        }else {
                            ARouter.getInstance().build("/public/change_phone_verify").withInt("type",ChangePhoneVerifyActivity.CANCELLATION).navigation();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        showToastMsg(e.getMessage());
                    }
                });
    }

    //拨打电话方法
    public void callPhone(String phone) {
        // ACTION_CALL places the call directly with the tel: URI, rather than just opening the
        // dialer; this is why the CALL_PHONE permission is requested first.
        Intent permissionIntent = new Intent(Intent.ACTION_CALL);
        permissionIntent.setData(Uri.parse("tel:" + phone));
        startActivity(permissionIntent);
    }
}
