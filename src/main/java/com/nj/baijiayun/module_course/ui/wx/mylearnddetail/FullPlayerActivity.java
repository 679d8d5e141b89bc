/*
 * Landscape full-screen screen that attaches a VideoPlayerView to the video PlayerService already
 * holds rather than opening a new source. It closes the floating window, copies the source, title,
 * local download and cover from the service, and restarts the player if its state is 4. It loads
 * playback records for the service's course and period, reloads them on RecordSuccess and removes
 * one on RecordDelSuccess. On back it either hands playback to a floating window or closes that
 * window, and onDestroy undoes the RxBus, receiver and Realm setup done in onCreate.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.example.lib_mplayer.playdata.PlayBean;
import com.example.lib_mplayer.player.VideoPlayer;
import com.example.lib_mplayer.ui.BaseVideoPlayerView;
import com.example.lib_mplayer.ui.PlayerService;
import com.lzf.easyfloat.EasyFloat;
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
import com.nj.baijiayun.module_course.helper.VideoHelper;
import com.nj.baijiayun.module_course.ui.pop.GuidePop;
import com.nj.baijiayun.module_public.bean.RealmDownloadBean;
import com.nj.baijiayun.module_public.helper.RealmHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

public class FullPlayerActivity extends AppCompatActivity {
    VideoPlayerView videoPlayerView;
    //数据库配置
    Realm realm;
    private HomeBackBroadcastReceiver receiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.course_layout_full_player);
        // Opened here and closed in onDestroy; it is used to look up a local download for the
        // current vid.
        realm = Realm.getInstance(RealmHelper.getDownloadConfig());

        //关闭悬浮框
        EasyFloat.dismissAppFloat(FullPlayerActivity.this, "player");
        videoPlayerView = findViewById(R.id.video_player);
        videoPlayerView.setType("ONLY_LANDSCAPE");
        //全屏点击返回的时候无论是横竖屏的判断  比较重要
        videoPlayerView.orientationChange(true);
        videoPlayerView.setPageName("youshi_live_back_page");


        videoPlayerView.setOrientation(new BaseVideoPlayerView.ChangeOrientation() {
            @Override
            public void changePortrait() {
                // Switching to portrait leaves through onBackPressed, so the lock check and the
                // floating-window handoff run just as they do for the back key.
                FullPlayerActivity.this.onBackPressed();
            }

            @Override
            public void changeLandscape() {
            }
        });
        videoPlayerView.initTotalTime();
        videoPlayerView.setActivity(this);

        VideoPlayer player = PlayerService.getMediaPlayer(this, 1);
        PlayBean playBean = PlayerService.getCurrentPlayBean();
        videoPlayerView.setNetBean(PlayerService.getAliyunPlaySource());
        // Without a current PlayBean, the title and local bean are left unset.
        if(playBean!=null){
            videoPlayerView.setTitle(playBean.getTitle());
            RealmDownloadBean realmDownloadBean = RealmHelper.getDownloadBeanForVid(realm, playBean.getVid());
            if(realmDownloadBean!=null){
                videoPlayerView.setLocalBean(realmDownloadBean);
            }else{
                // Null is set explicitly when no download exists for the vid.
                videoPlayerView.setLocalBean(null);
            }
        }
        videoPlayerView.initPop(true);

        videoPlayerView.setCover(PlayerService.getCover());
        int playState = player.getPlayState();
        Log.e("szfdzf~~~","playState:"+playState);
        // Only state 4 calls start; any other state is left as the service holds it.
        if(playState == 4){
            player.start();
        }

        //播放记录
        getVideoRecordList();
        initListener();
        //监听home键
        receiver = new HomeBackBroadcastReceiver();
        // Registered here and unregistered in onDestroy; the two must stay paired, because
        // unregistering a receiver that was never registered throws.
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The guide is shown once: the flag is saved right away, so later focus changes skip it.
        // Playback pauses under the pop and resumes through its callback only if it is not already
        // playing.
        if (hasFocus) {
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
    }
    private void initListener() {

        // Subscriptions are keyed on this activity and all removed together by unSubscribe in
        // onDestroy.
        RxBus.getInstanceBus().registerRxBus(this, RecordSuccess.class, success -> {
            getVideoRecordList();
        });

        RxBus.getInstanceBus().registerRxBus(this, RecordDelSuccess.class, success -> {
            videoPlayerView.removeRecord(success.getId());
        });
    }

    public void getVideoRecordList() {
        // Requests records for the course and period held by PlayerService, with a third argument
        // of 0, on an IO thread and delivers them on the main thread; a failure or an empty
        // response leaves the current records untouched.
        NetMgr.getInstance().getDefaultRetrofit().create(CourseService.class)
                .getRecordList(PlayerService.getCourseId(), PlayerService.getPeriodId(), 0)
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
        unregisterReceiver(receiver);
        if(realm!=null){
            realm.close();
        }
    }

    @Override
    public void onBackPressed() {
        // While the screen is locked the back key is swallowed entirely.
        if(videoPlayerView != null && videoPlayerView.isLocked()){
            return;
        }
        // Playback moves to a floating view only if the video is playing or counting down, is not
        // audio, and the float-window setting is on; any remaining countdown time is stored in
        // PlayerService before the view is added.
        if((videoPlayerView.isPlaying() || videoPlayerView.isCountDown()) && !videoPlayerView.isAudio() && VideoHelper.getFloatWindow(this)){//判断播放中并且打开了悬浮窗

            if(videoPlayerView.isCountDown()){
                PlayerService.setCountDownTime(videoPlayerView.getCountTime());
            }
            PlayerViewHelper.addFloatingView(this,null, PlayerActivity.class, FullPlayerActivity.class);
        }else{
            PlayerViewHelper.closeFloatingView(this);
        }
        // In every case except the locked one, the activity finishes after the floating decision.
        super.onBackPressed();
    }
}
