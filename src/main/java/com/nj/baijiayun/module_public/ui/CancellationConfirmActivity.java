/*
 * Shows the cancellation information list and lets the user either back out to settings or agree
 * and open the final confirmation dialog. The list comes straight from PublicService through
 * Retrofit and RxJava rather than from an injected presenter, because needAutoInject turns off
 * automatic injection. initView must build the adapter before processLogic starts the request,
 * since onSuccess writes into it.
 */
package com.nj.baijiayun.module_public.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.response.CancellationInfoResponse;
import com.nj.baijiayun.module_public.helper.CustomClickListener;
import com.nj.baijiayun.module_public.widget.CancellationConfirmDialog;
import com.nj.baijiayun.processor.Module_publicAdapterHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The fields are package-private and are only bound in initView, so they are null until the base
 * class calls it.
 */
@Route(path = "/public/cancellation_confirm")
public class CancellationConfirmActivity extends BaseAppActivity {
    TextView tv_cancel,tv_agreed,tv_name;
    RecyclerView recyclerView;
    BaseMultipleTypeRvAdapter adapter;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle("注销账号");
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_agreed = findViewById(R.id.tv_agreed);
        tv_name = findViewById(R.id.tv_name);
        recyclerView = findViewById(R.id.recyclerView);
        // A vertical, non-reversed list, so items appear top to bottom in the order the response
        // gives them.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter comes from the generated helper keyed to the cancellation info item type,
        // which decides how each info entry is rendered.
        adapter = Module_publicAdapterHelper.getCancellation_infoAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void registerListener() {
        tv_cancel.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // Cancelling sends the user to the settings route instead of finishing, so the
                // whole cancellation flow is left. CustomClickListener routes the tap through
                // onSingleClick.
                ARouter.getInstance().build("/public/settings").navigation();
            }
        });
        tv_agreed.setOnClickListener(v -> {
            // Agreeing only opens the dialog; any further step happens inside
            // CancellationConfirmDialog.
            showConfirmDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void showConfirmDialog(){
        new CancellationConfirmDialog(this).show();
    }

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_activity_cancellation_confirm;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getCancellationInfo();
    }

    @Override
    public boolean needAutoInject() {
        // Returning false skips Dagger injection, so this screen has no presenter and must make
        // its own network call below.
        return false;
    }
    private void getCancellationInfo(){
        // The request runs on the io scheduler and the result comes back on the main thread, so
        // adapter.addAll always touches the RecyclerView on the UI thread.
        NetMgr.getInstance().getDefaultRetrofit().create(PublicService.class)
                .getCancellationInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseSimpleObserver<CancellationInfoResponse>() {
                    @Override
                    public void onPreRequest() {

                    }

                    @Override
                    public void onSuccess(CancellationInfoResponse response) {
                        // Only the info list inside the response data reaches the adapter; the
                        // rest of the response is ignored.
                        adapter.addAll(response.getData().getInfo(),true);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // A failed request leaves the list as it was and only shows the exception
                        // message as a toast.
                        showToastMsg(e.getMessage());
                    }
                });
    }
}
