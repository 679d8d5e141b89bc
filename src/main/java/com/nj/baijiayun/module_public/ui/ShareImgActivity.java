/*
 * The share poster of a course (extra "shareInfo"): the server draws it from its first share
 * template with the QR code of the course's address, or, with no template, gives the QR code
 * alone. The share button offers it through JPushHelper.
 */
package com.nj.baijiayun.module_public.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nj.baijiayun.basic.rxlife.RxLife;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.bean.response.QrCodeImgResponse;
import com.nj.baijiayun.module_public.helper.share_login.JPushHelper;
import com.nj.baijiayun.module_public.helper.share_login.ShareInfo;

import io.reactivex.schedulers.Schedulers;

/**
 * Registered under this route path so ARouter can open the screen by path; the caller puts the
 * course's ShareInfo in the Parcelable extra "shareInfo".
 */
@Route(path = "/public/share_img")
public class ShareImgActivity extends BaseAppActivity {
    private ShareInfo shareInfo;

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_activity_share_img;
    }

    @Override
    public boolean needAutoInject() {
        return false;
    }

    @Override
    protected void initParams() {
        // Null when the caller passed no "shareInfo"; processLogic then asks the server for
        // nothing.
        shareInfo = getIntent().getParcelableExtra("shareInfo");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle("分享海报");
    }

    @Override
    protected void registerListener() {
        // The lambda reads the shareInfo field when tapped, not when the listener is set.
        findViewById(R.id.tv_share).setOnClickListener(v ->
                JPushHelper.getInstance().openShape(this, shareInfo, new JPushHelper.ShareListener(this)));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // With no shareInfo there is no course address to put in a QR code, so no request is made
        // and the poster view stays empty.
        if (shareInfo == null) {
            return;
        }
        PublicService service = NetMgr.getInstance().getDefaultRetrofit().create(PublicService.class);
        // Two requests run one after the other on the io scheduler. The template list decides
        // which getQrCodeImg overload is called: with null or empty data only the address is sent,
        // otherwise the first template's id is sent too. For templates with ids 7 and 9, the call
        // is getQrCodeImg(7, url). RxLife ties the callbacks to this screen and delivers them on
        // the main thread.
        service.getShareTemplateList()
                .flatMap(templates -> templates.getData() == null || templates.getData().isEmpty()
                        ? service.getQrCodeImg(shareInfo.getUrl())
                        : service.getQrCodeImg(templates.getData().get(0).getId(), shareInfo.getUrl()))
                .subscribeOn(Schedulers.io())
                .as(RxLife.asOnMain(this))
                .subscribe(new BaseSimpleObserver<QrCodeImgResponse>() {
                    @Override
                    public void onPreRequest() {
                        // Runs before the request starts, so the loading view covers both
                        // requests.
                        showLoadV();
                    }

                    @Override
                    public void onSuccess(QrCodeImgResponse response) {
                        closeLoadV();
                        // The image comes back as Base64 text and is turned back into raw bytes
                        // here.
                        byte[] png = Base64.decode(response.getData().getImg(), Base64.DEFAULT);
                        // decodeByteArray returns null for bytes it cannot read as an image, which
                        // leaves the ImageView with no picture.
                        Bitmap poster = BitmapFactory.decodeByteArray(png, 0, png.length);
                        ((ImageView) findViewById(R.id.iv_poster)).setImageBitmap(poster);
                    }

                    @Override
                    public void onFail(Exception e) {
                        closeLoadV();
                        // The exception's own message is shown, which may come from either
                        // request.
                        showToastMsg(e.getMessage());
                    }
                });
    }
}
