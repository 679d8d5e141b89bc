/*
 * A confirmation dialog for account cancellation that only acts once the user types an exact
 * phrase. A text watcher switches the confirm button between highlighted and grey as the text
 * changes. The click handler repeats the same check before sending the request. The request sends
 * the reason held in the static CancellationReasonActivity.currentBean. On success the dialog
 * clears that shared state, closes and opens the success route; on failure it shows a toast.
 */
package com.nj.baijiayun.module_public.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_data.dataacquisition.constants.DataConstants;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.lib_http.retrofit.NetConstant;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.helper.CustomClickListener;
import com.nj.baijiayun.module_public.ui.CancellationReasonActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CancellationConfirmDialog extends Dialog {
    TextView tv_confirm;
    EditText edit_content;
    public CancellationConfirmDialog(Context context) {
        super(context);
        // A fully transparent window background, so only the layout's own shape is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        setContentView(R.layout.public_cancellation_confirm_dialog);
        tv_confirm = findViewById(R.id.tv_confirm);
        edit_content = findViewById(R.id.edit_content);
        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit. The text must equal the literal exactly, with no trimming
                // or case folding, for the highlighted background; anything else gets the grey
                // one.
                if ("我同意".equals(s.toString())) {
                    tv_confirm.setBackgroundResource(R.drawable.public_bg_ff9027_ff6f27_r100);
                } else {
                    tv_confirm.setBackgroundResource(R.drawable.public_bg_e1e1e1_r100);
                }
            }
        });
        tv_confirm.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                // The click repeats the exact-match check, so tapping while the button is grey
                // does nothing.
                if ("我同意".equals(edit_content.getText().toString())) {
                    checkStatus();
                }
            }
        });

    }

    /**
     * Sends the device id, the fixed value 1, the app version name, and the reason id and custom
     * text from CancellationReasonActivity.currentBean. That bean must be non-null here, or this
     * throws before any request is made. The request runs on the io scheduler and the callbacks
     * run on the main thread.
     */
    private void checkStatus() {
        NetMgr.getInstance().getDefaultRetrofit().create(PublicService.class).cancellationConfirm(DataConstants.deviceId
                , 1,
                NetConstant.version_name,
                CancellationReasonActivity.currentBean.getId(),
                CancellationReasonActivity.currentBean.getCustomReason())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new BaseSimpleObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The shared reason is cleared only after the server accepts, so a failure
                        // leaves it in place for another attempt.
                        CancellationReasonActivity.currentBean = null;
                        dismiss();
                        ARouter.getInstance().build("/public/cancellation_success").navigation();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On failure the dialog stays open and the typed text is kept.
                        ToastUtil.shortShow(getContext(), e.getMessage());
                    }

                    @Override
                    public void onPreRequest() {

                    }
                });
    }

    @Override
    public void show() {
        super.show();
        // Focus is requested after super.show, so the input is focused once the dialog is visible.
        edit_content.requestFocus();
    }
}
