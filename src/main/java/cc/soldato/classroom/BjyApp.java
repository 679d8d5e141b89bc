/*
 * Application class that starts the app's libraries in a fixed order. Realm storage and the
 * floating-window helper always start in initSdk, while the player, push, data collection and
 * crash reporting start there only when agreement is set, and otherwise through startPushConfig.
 * It copies encrypted assets before starting the private service, registers a connectivity
 * receiver that drives downloads and starts the H5 cache service that unpacks the whiteboard
 * page. It also sets version names before network setup and supplies the Dagger injector.
 */
package cc.soldato.classroom;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.aliyun.private_service.PrivateService;
import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.lib_push.PushHelper;
import com.example.module_html.h5localcache.H5CacheService;
import com.example.module_data.dataacquisition.DataAPI;
import com.example.module_data.dataacquisition.constants.DataConstants;
import com.lzf.easyfloat.EasyFloat;
import com.nj.baijiayun.basic.utils.CommonAssertUtils;
import com.nj.baijiayun.lib_http.retrofit.NetConstant;
import com.nj.baijiayun.module_common.helper.FilePathHelper;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.helper.AccountHelper;
import com.nj.baijiayun.module_public.helper.AppConfigManager;
import com.nj.baijiayun.module_public.helper.RealmHelper;
import com.nj.baijiayun.module_public.helper.videoplay.VideoProxyActivity;
import com.nj.baijiayun.module_public.uitls.Utilities;
import com.tencent.bugly.crashreport.CrashReport;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.File;
import java.util.concurrent.TimeUnit;

import me.yokeyword.fragmentation.Fragmentation;

public class BjyApp extends BaseApp {

    @Override
    public boolean isDebug() {
        return BuildConfig.DEBUG;
    }


    @Override
    public void initSdk() {
        super.initSdk();
        initRealm();
        EasyFloat.init(this, isDebug());
        // agreement comes from BaseApp; when it is false, the player, push, data collection and
        // crash reporting are skipped here, and startPushConfig runs the same three calls.
        if (agreement) {
            delayInit();
            DataAPI.getInstance().initDataAPI(BjyApp.this);
            initBugly();
        }

        setFragmentDebug();
        //复制加密文件并初始化私有服务
        copyAssets();
        //初始化网络状态监听
        registerReceiver();
        //解压并更新白板页面的本地缓存
        startService(new Intent(this, H5CacheService.class));
    }

    @Override
    public void startPushConfig(String channel) {
        super.startPushConfig(channel);
        Log.e("app", "push " + channel);
        // The server config is fetched here because initNetWork only fetches it when agreement is
        // already set.
        AppConfigManager.getInstance().getAppConfigFormServer();
        delayInit();
        DataAPI.getInstance().initDataAPI(BjyApp.this);
        initBugly();
    }



    private void initRealm() {
        Utilities.initEnvironment(this, BuildConfig.APPLICATION_ID);
        // Realm.init has to run before any RealmConfiguration is built, so it comes before the
        // download config call.
        Realm.init(this);
        //设置realm配置
        RealmHelper.getDownloadConfig();
    }

    //延时3秒初始化播放器与推送
    private void delayInit() {
        // The emitted 1 is only a trigger; delay moves the work onto RxJava's computation
        // scheduler, so the player, Gson listener and push setup run off the main thread about
        // three seconds later, and the subscription is not kept.
        Observable.just(1).delay(3, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).subscribe(integer -> {
            VideoProxyActivity.init("YOUR_CUSTOM_DOMAIN");
            new BJYPlayerSDK.Builder(this)
                    .setCustomDomain("YOUR_CUSTOM_DOMAIN")
                    .setEncrypt(true)
                    .build();
            initGsonErrorListener();
            initJpush();
        });
    }

    /**
     * Prefers the app's external FileDownload directory; if that is missing and storage is
     * mounted, builds the files path by hand, e.g. root /sdcard gives
     * /sdcard/Android/data/cc.soldato.classroom/files/ with a trailing slash the first path lacks;
     * otherwise returns null.
     */
    public String getVideoDownLoadPath() {
        File externalFilesDir = getExternalFilesDir("FileDownload");
        String path = null;
        if (externalFilesDir != null) {
            path = externalFilesDir.getAbsolutePath();
        }
        if (TextUtils.isEmpty(path) && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + BuildConfig.APPLICATION_ID + "/files/";
        }
        return path;
    }


    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().application(this).build();
    }


    private void initJpush() {

        PushHelper.getInstance().initUMengAnalytics(this);
        PushHelper.getInstance().initJGShare(this, true);
    }

    private CommonAssertUtils commenUtils;

    private void copyAssets() {

        // Target directory for the assets' encrypt folder; encryptedApp.dat inside it is the file
        // the private service loads.
        final String encryptPath = FilePathHelper.getDataPath() + FilePathHelper.ENCRYPT_DIR_PATH;
        commenUtils = CommonAssertUtils.getInstance(getApplicationContext()).copyAssetsToSD("encrypt", encryptPath);
        commenUtils.setFileOperateCallback(new CommonAssertUtils.FileOperateCallback() {
            @Override
            public void onSuccess() {
                Log.e("szfdzf", "initService success");
                // The private service starts only after a successful copy, because it reads the
                // copied file.
                PrivateService.initService(getApplicationContext(), encryptPath + "encryptedApp.dat");
            }

            @Override
            public void onFailed(String error) {
                Toast.makeText(BjyApp.this, "encrypt copy error : " + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void initNetWork() {
        // Both version names are set before super.initNetWork(), so they are already in place when
        // base network setup runs.
        NetConstant.version_name=BuildConfig.VERSION_NAME;//当前版本号
        DataConstants.version_name=BuildConfig.VERSION_NAME;//数据采集当前版本号
        super.initNetWork();
        if (agreement) {
            AppConfigManager.getInstance().getAppConfigFormServer();
        }
    }

    private void initGsonErrorListener() {
        GsonSyntaxErrorListener.start();
    }

    private void initBugly() {
        CrashReport.initCrashReport(getApplicationContext(), BuildConfig.BUGLY_ID, false);
        // Logged-in users are tagged with their account id; everyone else shares the id -1.
        if (AccountHelper.getInstance().isLogin())
            CrashReport.setUserId(String.valueOf(AccountHelper.getInstance().getInfo().getId()));
        else
            CrashReport.setUserId("-1");
    }


    public void setFragmentDebug() {
        // Fragmentation is installed only in debug builds, with the bubble stack view; its own
        // debug flag stays false.
        if (isDebug()) {
            Fragmentation.builder()
                    // 实际场景建议.debug(BuildConfig.DEBUG)
                    .stackViewMode(Fragmentation.BUBBLE)
                    .debug(false)
                    .install();
        }
    }

    NetBroadcastReceiver netBroadcastReceiver;

    private void registerReceiver() {
        if (netBroadcastReceiver == null) {
            netBroadcastReceiver = new NetBroadcastReceiver();
        }
        //实例化过滤器并设置要过滤的广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the application, so connectivity broadcasts reach it for the whole process
        // rather than for one screen.
        this.registerReceiver(netBroadcastReceiver, filter);
    }

    private void initDownloadManager() {
    }
}
