/*
 * Shows one agreement text selected by the "protocol" intent extra. The key is read in initParams,
 * used in initView to choose a title for the two known keys, and then sent to
 * PublicService.getProtocol. The response data is treated as a Gson LinkedTreeMap, and looking up
 * the same key gives the string that RichTextHelper renders into the detail TextView. Automatic
 * injection is off, so the activity has no presenter and makes the request itself.
 */
package com.nj.baijiayun.module_public.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.internal.LinkedTreeMap;
import com.nj.baijiayun.basic.rxlife.RxLife;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.helper.RichTextHelper;
import com.zzhoujay.richtext.RichText;

import io.reactivex.schedulers.Schedulers;

@Route(path = "/public/protocol")
public class ProtocolActivity extends BaseAppActivity {

    private TextView mDetailTv;

    String mProtocol;

    /**
     * Returning false skips dependency injection, which is why the request is built directly from
     * NetMgr instead of going through a presenter.
     */
    @Override
    public boolean needAutoInject() {
        return false;
    }

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_activity_protocol;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // This is null when the extra is absent; in that case neither title branch matches and the
        // null key is passed on to the request.
        mProtocol = getIntent().getStringExtra("protocol");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mDetailTv = findViewById(R.id.tv_detail);

        // RichText's earlier state is released and its cache is set to this context before any
        // content is bound into the TextView.
        RichText.recycle();
        RichText.initCacheDir(this);

        // Any key other than these two leaves the page title as it is.
        if ("user_protect_contract".equals(mProtocol)) {
            setPageTitle(R.string.public_login_protect_protocol);
        } else if ("user_register_contract".equals(mProtocol)) {
            setPageTitle(R.string.public_login_register_protocol);
        }

    }

    @Override
    protected void registerListener() {

    }

    @Override
    protected void onDestroy() {
        RichText.recycle();
        super.onDestroy();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        NetMgr.getInstance().getDefaultRetrofit()
                .create(PublicService.class)
                .getProtocol(mProtocol)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .as(RxLife.asOnMain(this))
                .subscribe(new BaseSimpleObserver<BaseResponse>() {
                    @Override
                    public void onPreRequest() {

                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        Object data = baseResponse.getData();

                        try {
                            // If the data is not a LinkedTreeMap, or the entry is not a String, a
                            // ClassCastException is thrown here. The catch only prints it, so the
                            // detail text stays empty.
                            String content = (String) ((LinkedTreeMap) data).get(mProtocol);

                            RichTextHelper.getDefault(content).bind(ProtocolActivity.this).into(mDetailTv);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(Exception e) {

                        // Failures show only the exception message as a short toast; the screen
                        // keeps its title and an empty body.
                        ToastUtil.shortShow(getActivity(), e.getMessage());
                    }
                });
    }

    /**
     * Wraps content in a bare HTML page whose style block sets a 30px font and caps image width at
     * 100% while keeping aspect ratio. The content is inserted between the body tags exactly as
     * given.
     */
    private String getHtmlContent(String content) {
        StringBuilder sb = new StringBuilder();
        sb.append("<html>")
                .append("<head>")
                .append("<style>")
                .append("*{font-size:30px}")
                .append("{color:#212121;}")
                .append("img{max-width: 100%; width:auto; height: auto;}")
                .append("</style>")
                .append("</head>")
                .append("<body>");
        sb.append(content);

        sb.append("</body>")
                .append("</html>");
        return sb.toString();
    }
}
