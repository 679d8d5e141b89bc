/*
 * Runs the launch screen. On a first open it shows a consent dialog with links to the registration
 * and privacy pages; otherwise it records consent and moves straight on to MainActivity. Agreeing,
 * either directly or through the second exit-or-agree dialog, runs initAgreement and then
 * goToMain, which sets up the analytics identity, fetches the app config and starts MainActivity.
 * Consent is held in the shared BaseApp.agreement flag. saveScheme, which stores an incoming link
 * through SchemeHelper, only runs once that flag is set, so a link that arrives before consent
 * stays in the intent until agreement is given.
 */
package com.nj.baijiayun.module_main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.module_data.dataacquisition.DataAPI;
import com.example.module_data.dataacquisition.constants.DataConstants;
import com.example.module_data.dataacquisition.sensors.AcquisitionData;
import com.nj.baijiayun.basic.utils.AppConfigSwitchHelper;
import com.nj.baijiayun.lib_http.retrofit.NetConstant;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.bean.MyNotifyBean;
import com.nj.baijiayun.module_common.helper.AppInstallHelper;
import com.nj.baijiayun.module_common.helper.DeviceIdHelper;
import com.nj.baijiayun.module_common.helper.RxJavaHelper;
import com.nj.baijiayun.module_common.media_player.SPUtils;
import com.nj.baijiayun.module_main.api.MainService;
import com.nj.baijiayun.module_main.bean.res.AppArticleInfoResponse;
import com.nj.baijiayun.module_main.bean.res.AppConfigResponse;
import com.nj.baijiayun.module_main.helper.FirstOpenAppHelper;
import com.nj.baijiayun.module_main.widget.XieYiDialog;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.consts.ConstsH5Url;
import com.nj.baijiayun.module_public.helper.AccountHelper;
import com.nj.baijiayun.module_public.helper.CustomClickListener;
import com.nj.baijiayun.module_public.helper.SchemeHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("szfdzf", "SplashActivity onCreate");
        // When the launching intent only brought an existing task to the front, the link is
        // recorded if consent has been given, and this screen closes at once. Neither the dialog
        // nor a second MainActivity start happens.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            if (BaseApp.agreement)
                saveScheme();
            finish();
        return ;
    }
        // A true value means no earlier pass through goToMain has stored false. The empty title
        // and content make showDialog fall back to its built-in texts.
        if (FirstOpenAppHelper.get(this)) {
            showDialog("", "");
        } else {
            // initAgreement runs before goToMain, so the consent flag and push setup are in place
            // before MainActivity is started.
            initAgreement();
            goToMain();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("szfdzf", "SplashActivity onResume");
        // Before consent the intent is left untouched. After consent, each resume checks for a
        // link, and the branches that clear the intent data keep that data from being saved twice.
        if (BaseApp.agreement)
            saveScheme();
    }
    /**
     * Reports a push click carrying the "sded" extra to DataAPI. The event is sent whenever extras
     * exist, even if that extra is absent and the value is null.
     */
    private void getIntentData(Intent intent){
        if (intent == null) {
            Log.i("szfdzf", "intent is null");
        } else {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String value = bundle.getString("sded");
                Log.e("szfdzf", "华为push  sded:" + value);

                DataAPI.getInstance().track("youshiPushClick", new AcquisitionData().put(value) );

            }
        }

    }
    /**
     * Checks three sources in order and stops at the first that yields a link: an intent flagged
     * by the pushtype extra whose data string contains "youshiapp", then a MyNotifyBean under
     * "Push" in the "EXTRA_BUNDLE" bundle, then any data string containing "youshiapp". Each
     * source has its own try, so an exception in one only prints a trace and the next source is
     * still tried.
     */
    private void saveScheme() {
        Intent intent = getIntent();
        try {
            if ("huawei_push".equals(getIntent().getStringExtra("pushtype"))) {
                String data = intent.getDataString();
                Log.e("szfdzf___", "华为push  data:" + data);
                // The click is reported even when the data check below fails and control falls
                // through to the later cases.
                getIntentData(intent);
                intent.removeExtra("pushtype");
                if (!TextUtils.isEmpty(data) && data.indexOf("youshiapp") != -1) {
                    SchemeHelper.saveSchemeOpenApp(data);
                    // Clearing the data stops a later call, such as the one in onResume, from
                    // saving the same link again.
                    if (intent != null) intent.setData(null);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (getIntent().getBundleExtra("EXTRA_BUNDLE") != null && getIntent().getBundleExtra("EXTRA_BUNDLE").getParcelable("Push") != null) {
                MyNotifyBean notifyBean = getIntent().getBundleExtra("EXTRA_BUNDLE").getParcelable("Push");
                Log.e("szfdzf___", "检测到PUSH  设置utm_type: push ext:" + notifyBean.toString());
                // The bean's ext field is saved as the link without the "youshiapp" check applied
                // to data strings. The click event is sent only when sded is non-empty.
                SchemeHelper.saveSchemeOpenApp(notifyBean.ext);
                if (!TextUtils.isEmpty(notifyBean.sded)) {
                    DataAPI.getInstance().track("youshiPushClick", new AcquisitionData().put(notifyBean.sded)    );
                }
                if (intent != null) intent.setData(null);
                if (intent != null) intent.removeExtra("EXTRA_BUNDLE");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
//情况3：其他跳转链接
        try {
            String data = intent.getDataString();
            Log.e("szfdzf___", "applink saveScheme  data:" + data);
            // This is the same test as the first case, so a flagged push whose data failed there
            // also fails here.
            if (!TextUtils.isEmpty(data) && !(data.indexOf("youshiapp") == -1)) {
                SchemeHelper.saveSchemeOpenApp(data);
                Log.e("szfdzf___", "applink saveScheme:" + data);
                if (intent != null) intent.setData(null);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets up the analytics identity and app config, and stores false in FirstOpenAppHelper. It
     * then posts the MainActivity start to the main looper, so the start runs after the current
     * callback, such as a dialog click, returns. The splash screen is finished one second after
     * that start.
     */
    private void goToMain() {
        initSensor();
        initConfig();
        FirstOpenAppHelper.save(this, false);
        new Handler().postDelayed(() -> {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            new Handler().postDelayed(() -> {
                SplashActivity.this.finish();
            }, 1000);
        }, 0);
    }

    /**
     * Fetches article 40 and shows its title and content in the consent dialog. A missing field or
     * a failed request passes null, which showDialog replaces with its defaults.
     */
    private void getInfo() {
        NetMgr.getInstance().getDefaultRetrofit()
                .create(MainService.class)
                .getArticleInfo(40)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(RxJavaHelper.subscribeOnIoObserveOnMain())
                .subscribe(new Observer<AppArticleInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AppArticleInfoResponse appArticleInfoResponse) {
                        String title = null;
                        String content = null;
                        if (appArticleInfoResponse != null && appArticleInfoResponse.getData() != null && appArticleInfoResponse.getData().getInfo() != null) {
                            title = appArticleInfoResponse.getData().getInfo().getTitle();
                            content = appArticleInfoResponse.getData().getInfo().getContent();
                        }
                        showDialog(title, content);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showDialog(null, null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Builds the consent dialog. The default text has two %s slots, filled in order with HTML
     * links to the registration page and the privacy page. A non-empty content argument replaces
     * that text entirely, so it carries links only if its own text contains them.
     */
    private void showDialog(String title, String content) {
        String defContent = "    感谢您支持和使用有师！<br/>" +
                "    为了给您提供更好的学习体验，在应用程序的使用过程中，我们可能会获取部分必要信息。<br/>" +
                "    请您认真阅读%s和%s，如您同意，请点击“同意”开始接受我们的服务。" +
                "<br/>" +
                "    有师提醒您：阅读本协议的过程中，如果您不同意本协议或者其中任何条款约定，您应立即停止注册程序。如您未申请注册流程，您仍然可浏览网站或APP或相关链接页面内容但无法通过账号注册获得有师的课程服务。";
        XieYiDialog dialog = new XieYiDialog(this);
        dialog.setTitle(TextUtils.isEmpty(title) ? "用户协议和隐私政策说明" : title);
        String str1 = ConstsH5Url.getProtocol("user_register_contract");
        String str1Wrap;
        String str1Title = "《有师用户注册协议》";
        str1Wrap = "<a href='" + str1 + "' target='_self'" +
                " textvalue='" + str1Title + "'>" +
                "<span style='color: rgb(0, 176, 240);'>" + str1Title + "</span>" +
                "</a>";

        String str2 = ConstsH5Url.getProtocol("user_protect_contract");
        String str2Wrap;
        String str2Title = "《有师隐私政策》";
        str2Wrap = "<a href='" + str2 + "' target='_self' " +
                "textvalue='" + str2Title + "'>" +
                "<span style='color: rgb(0, 176, 240);'>" + str2Title + "</span>" +
                "</a>";
        defContent = String.format(defContent, str1Wrap, str2Wrap);

        dialog.setContent(TextUtils.isEmpty(content) ? defContent : content     );
        // Declining opens a second dialog. Its exit button closes the splash without recording
        // consent, while its agree button takes the same path as agreeing in the first dialog.
        dialog.setNoClickListener(v -> {
            dialog.dismiss();
            XieYiDialog dialog1 = new XieYiDialog(SplashActivity.this);
            dialog1.setTitle("用户协议和隐私政策说明");
            dialog1.setContent("您的信任对我们非常重要！如您仍不同意用户协议和隐私政策，很遗憾我们无法为您提供服务。");
            dialog1.setNoString("退出");
            dialog1.setNoClickListener(v1 -> {
                dialog1.dismiss();
                SplashActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
            });
            dialog1.setYesClickListener(new CustomClickListener() {
                @Override
                protected void onSingleClick() {
                    dialog1.dismiss();
                    initAgreement();
                    goToMain();
                }
            });
            dialog1.show();
            // The click is reported to the analytics helper after the second dialog is already
            // shown.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.setYesClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                dialog.dismiss();
                initAgreement();
                goToMain();
            }
        });
        dialog.show();
    }

    /**
     * The push setup, flag change and link check happen only while BaseApp.agreement is still
     * false, so once per process. The agreement is written to SPUtils on every call.
     */
    private void initAgreement() {
        if (!BaseApp.agreement) {
            BaseApp.getInstance().startPushConfig("push");
            BaseApp.agreement = true;
            // In the dialog path onResume has already run and skipped the link check while the
            // flag was false, so the check is done here.
            saveScheme();
        }
        SPUtils.setOpenAppAgreement(SplashActivity.this, true);
    }

    /**
     * Requests the app config and stores its invoice flag.
     */
    private void initConfig() {
        NetMgr.getInstance().getDefaultRetrofit()
                .create(MainService.class)
                .getAppInfo()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(RxJavaHelper.subscribeOnIoObserveOnMain())
                .subscribe(new Observer<AppConfigResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AppConfigResponse response) {
                        if (response != null && response.getData() != null && response.getData().getInfo() != null) {
                            // Only an invoiceStatus of 1 turns the switch on, and any other value
                            // turns it off. A null part of the response or a failed request leaves
                            // the switch as it was.
                            AppConfigSwitchHelper.setInvoiceSwitch(response.getData().getInfo().getInvoiceStatus() == 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initSensor() {

        // A non-empty device ID in the stored device file counts as an earlier launch, which rules
        // out the install event below.
        boolean hasAgree = false;
        DeviceIdHelper.DeviceData deviceData = DeviceIdHelper.getInstance().getDeviceIdFromFile();
        if (deviceData != null && !TextUtils.isEmpty(deviceData.deviceId)) {
            hasAgree = true;
        }
        // DataConstants.deviceId is set first because NetConstant copies it on the next line and
        // makeAcquisitionData reads it later.
        DataConstants.deviceId = DeviceIdHelper.getInstance().getDeviceId();
        NetConstant.deviceId = DataConstants.deviceId;
        //移动端神策登录
        if (AccountHelper.getInstance().getInfo() != null) {
            // A signed-in user's id is sent to DataAPI so later events are tied to that account.
            DataAPI.getInstance().login(String.valueOf(AccountHelper.getInstance().getInfo().getId()));
        }

        //新增激活设备, 只做第一次安装时触发
        //设备安装信息文件中从未获取过设备ID时才计入激活
        if (!hasAgree) {
            // The install event fires only when no stored device ID exists and AppInstallHelper
            // still reports a first install. Both install flags are then written so this block is
            // not reached with the same state again.
            if (AppInstallHelper.AppFirstInstall()) {
                DataAPI.getInstance().tackInstallation("AppInstall", makeAcquisitionData());
                //标记应用产品首次安装终端设备
                AppInstallHelper.setFirstAppInstall(false);
                AppInstallHelper.setYSAppFirstInstall(true);
            }
        }

    }

    /**
     * 设备通用参数
     */
    private AcquisitionData makeAcquisitionData() {
        // Combines fixed platform and product fields with the version name and device ID. It
        // depends on initSensor having already filled DataConstants.deviceId.
        AcquisitionData acquisitionData = new AcquisitionData();
        acquisitionData.put("platform", "app")
                .put("product_name", "android_app")
                .put("product_version", DataConstants.version_name)
                .put("ys_device_id", DataConstants.deviceId);

        return acquisitionData;

    }
}
