/*
 * Landscape full-screen playback of a downloaded file named by the vid intent extra. It closes any
 * online floating player, looks up the download record in Realm and, if one is found, plays its
 * local file path, saves it as the last learned period and loads playback records for its course
 * and period. With no record, or a record whose vid is empty, the activity finishes at once.
 * Records are refreshed on RecordSuccess and pruned on RecordDelSuccess over RxBus, and the guide
 * pop waits until playback has started.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.example.lib_mplayer.player.aliyunplayer.AliyunPlaySource;
import com.example.lib_mplayer.ui.BaseVideoPlayerView;
import com.example.lib_mplayer.ui.LocalPlayerService;
import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.api.CourseService;
import com.nj.baijiayun.module_course.bean.response.RecordResponse;
import com.nj.baijiayun.module_course.event.RecordDelSuccess;
import com.nj.baijiayun.module_course.event.RecordSuccess;
import com.nj.baijiayun.module_course.helper.HomeBackBroadcastReceiver;
import com.nj.baijiayun.module_course.helper.PlayerViewHelper;
import com.nj.baijiayun.module_course.helper.VideoGuideHelper;
import com.nj.baijiayun.module_course.ui.pop.GuidePop;
import com.nj.baijiayun.module_public.bean.RealmDownloadBean;
import com.nj.baijiayun.module_public.helper.RealmHelper;
import com.nj.baijiayun.module_public.helper.SaveLastLearnHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

@Route(path = "/course/learn_local_player")
public class LocalFullPlayerActivity extends AppCompatActivity {
    VideoPlayerView videoPlayerView;
    //数据库配置
    Realm realm;
    //播放文件的id,本地播放记录id
    private String vid;
    //课程id
    private int courseId;
    private int periodId;
    private HomeBackBroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.course_layout_local_full_player);
        realm = Realm.getInstance(RealmHelper.getDownloadConfig());
        vid = getIntent().getStringExtra("vid");
        Log.e("szfdzf","LocalFullPlayerActivity vid :"+vid);
        //回放需要释放之前的悬浮框对象以及在线播放
        PlayerViewHelper.closeFloatingViewAndPause(this);
        videoPlayerView = findViewById(R.id.video_player);
        videoPlayerView.setType("ONLY_LANDSCAPE");
        //全屏点击返回的时候无论是横竖屏的判断  比较重要
        videoPlayerView.orientationChange(true);
        videoPlayerView.setPageName("youshi_live_back_page");
        videoPlayerView.setOrientation(new BaseVideoPlayerView.ChangeOrientation() {
            @Override
            public void changePortrait() {
                // Unlike the online screen, turning to portrait finishes directly, so
                // onBackPressed's lock check is skipped.
                LocalFullPlayerActivity.this.finish();
            }

            @Override
            public void changeLandscape() {
            }
        });
        videoPlayerView.initTotalTime();
        videoPlayerView.setActivity(this);
        RealmDownloadBean realmDownloadBean = RealmHelper.getDownloadBeanForVid(realm, vid);
        Log.e("szfdzf","LocalFullPlayerActivity  downloadBeanForVid:"+realmDownloadBean);

        // Registered before the vid check, so onDestroy can always unregister it, even when the
        // activity finishes immediately.
        receiver = new HomeBackBroadcastReceiver();
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        // If the record is missing or its vid is empty, courseId and periodId stay 0 and no
        // playback starts.
        if (realmDownloadBean==null||TextUtils.isEmpty( realmDownloadBean.getVid())) {
            finish();
        } else {
            // The ids are stored in fields before getVideoRecordList because that request reads
            // them.
            courseId = realmDownloadBean.getCourseId();
            periodId = realmDownloadBean.getPeriodId();
            getVideoRecordList();
            // The guide pop waits for the started callback, so its pause acts on a video that is
            // already running.
            videoPlayerView.setOnStartedListener(this::showPop);
            videoPlayerView.setData(realmDownloadBean.getType(),
                    realmDownloadBean.getCourseId(),
                    realmDownloadBean.getChapterId(),
                    realmDownloadBean.getPeriodId(),
                    0);
            videoPlayerView.setTitle(realmDownloadBean.getPeriodTitle());
            videoPlayerView.setCover("");
            videoPlayerView.start(new AliyunPlaySource().setUrl(realmDownloadBean.getFilePath()), true);
            // Records this course and period as the last learned ones once playback has been
            // started.
            SaveLastLearnHelper.save(this, realmDownloadBean.getCourseId(), realmDownloadBean.getPeriodId());
        }

        // Listeners are registered even after finish was called above; onDestroy removes them
        // either way.
        initListener();


    }

    /**
     * Only delegates; the guide pop is triggered by the started listener instead.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * After the first display the flag is saved as true, so later starts skip the pop.
     */
    private void showPop() {
        if (!VideoGuideHelper.get(this)) {
            GuidePop pop = new GuidePop(this, () -> {
                if (videoPlayerView != null && !videoPlayerView.isPlaying())
                    videoPlayerView.start();
            });
            pop.showAtLocation(videoPlayerView, Gravity.CENTER, 0, 0);
            VideoGuideHelper.save(this, true);
            videoPlayerView.pause();
            videoPlayerView.hideController();
        }

    }

    private void initListener() {
        RxBus.getInstanceBus().registerRxBus(this, RecordSuccess.class, success -> {
            getVideoRecordList();
        });

        RxBus.getInstanceBus().registerRxBus(this, RecordDelSuccess.class, success -> {
            videoPlayerView.removeRecord(success.getId());
        });
    }
    /**
     * Uses the courseId and periodId taken from the download record; a failure or an empty list
     * leaves the records unchanged.
     */
    public void getVideoRecordList() {
        NetMgr.getInstance().getDefaultRetrofit().create(CourseService.class)
                .getRecordList(courseId, periodId, 0)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSimpleObserver<RecordResponse>() {
                    @Override
                    public void onPreRequest() {

                    }

                    @Override
                    public void onSuccess(RecordResponse response) {
                        if (response != null && response.getData() != null && response.getData().getList() != null) {
                            videoPlayerView.setRecord(response.getData().getList());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstanceBus().unSubscribe(this);
        // Realm is opened in onCreate before anything that can finish the activity, so it is never
        // null here.
        realm.close();
        // Local playback is stopped when the screen goes away; there is no floating handoff as on
        // the online screen.
        LocalPlayerService.stop();
        unregisterReceiver(receiver);
    }

    @Override
    public void onBackPressed() {
        // A locked screen ignores the back key; otherwise the activity simply closes.
        if(videoPlayerView != null && videoPlayerView.isLocked()){
            return;
        }
        super.onBackPressed();
    }
}
