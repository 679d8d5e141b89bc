/*
 * Compact audio bar that mirrors the shared PlayerService2 media player. The constructor inflates
 * the layout, binds the children and registers with the default EventBus. After that,
 * PlayerAnimEvent posts switch the play/pause icon and clear the display on stop, and
 * MusicStatusEvent posts move the seek bar and the time labels. Input runs the other way: tapping
 * the control calls PlayControl.pause, and dragging the seek bar calls updateTime, seekTo and
 * initTime. The duration cached in max is shared by both event handlers.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnddetail;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nj.baijiayun.module_common.helper.CrashHelper;
import com.nj.baijiayun.module_common.media_player.PlayControl;
import com.nj.baijiayun.module_common.media_player.event.MusicStatusEvent;
import com.nj.baijiayun.module_common.media_player.event.PlayerAnimEvent;
import com.nj.baijiayun.module_common.media_player.service.PlayerService2;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.RecordBean;
import com.nj.baijiayun.module_course.helper.Formatter;
import com.nj.baijiayun.module_course.ui.wx.recordpage.RecordSeekBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioPlayerView extends RelativeLayout {
    Context context;

    public AudioPlayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        // Inflating with attachToRoot true makes this view the parent, so the lookups in
        // findViewById below find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.audio_player_view, this, true);
        findViewById();
    }



    ImageView iv_control;
    RecordSeekBar seek_bar;
    TextView tv_current_time,tv_total_time;
    TextView tv_media_name,tv_speed;

    /**
     * Besides binding views, this registers the view with EventBus; the isRegistered check stops a
     * second call from throwing on duplicate registration.
     */
    protected void findViewById() {
        iv_control = findViewById(R.id.iv_control);
        seek_bar = findViewById(R.id.seek_bar);
        tv_current_time = findViewById(R.id.tv_current_time);
        tv_total_time = findViewById(R.id.tv_total_time);
        tv_media_name = findViewById(R.id.tv_media_name);
        tv_speed = findViewById(R.id.tv_speed);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        seek_bar.setBgColor();
        iv_control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("szfdzf___","  PeriodDescHolder :onClick");
                // Does nothing until the shared media player has been created.
                if(null!=PlayerService2.mediaPlayer){
                    PlayControl.pause(context);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        seek_bar.setOnSeekBarChangeListener(new RecordSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(RecordSeekBar recordSeekBar) {
                // updateTime is only sent when a drag starts during playback; a paused player is
                // left alone.
                if(PlayerService2.isPlaying()){
                    Log.e("szfdzf___","  PeriodDescHolder :onClick1");
                    PlayControl.updateTime(context);
                }
            }

            @Override
            public void onStopTrackingTouch(RecordSeekBar recordSeekBar) {
                // On release the player seeks to the bar's progress, cast from long to int, and
                // initTime follows only if playback is running.
                if(null!=PlayerService2.mediaPlayer){
                    Log.e("szfdzf!!!","progress");
                    PlayControl.seekTo(context, (int) recordSeekBar.getProgress());
                }
                if(PlayerService2.isPlaying()){
                    Log.e("szfdzf___","  PeriodDescHolder :onClick1");
                    PlayControl.initTime(context);
                }
                Log.e("szfdzf!!!","onStopTrackingTouch");
            }

            @Override
            public void onProgressChanged(RecordSeekBar recordSeekBar, long l, boolean b) {

            }

            @Override
            public void showRecordPop(RecordBean recordBean, float v, float v1) {

            }
        });
    }

    public void setSpeedClick(OnClickListener onClickListener) {
        findViewById(R.id.tv_speed).setOnClickListener(onClickListener);
    }
    public void setSpeedText(String text) {
        tv_speed.setText(text);
    }

    public void setTitle(String title) {
        tv_media_name.setText(title);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Duration read from the media player and used as the seek bar maximum; 0 means not yet read.
     */
    private int max = 0;

    // isPlaying: 1 playing, 2 paused, 3 stopped
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void play(PlayerAnimEvent event) {
        try {
            if (event.isPlaying == 1) {
                Log.e("szfdzf&&&","Status_playing");
                iv_control.setImageResource(R.drawable.course_icon_pause);
                // Clearing max makes the next status-1 event read the duration again, so a newly
                // started track gets its own maximum.
                max = 0;
            }
            else if (event.isPlaying == 2) {
                Log.e("szfdzf&&&","Status_pause");
                iv_control.setImageResource(R.drawable.course_icon_play);
            }
            else if (event.isPlaying == 3) {
                Log.e("szfdzf&&&","Status_stop");
                iv_control.setImageResource(R.drawable.course_icon_play);
                // On stop the bar and both labels go back to zero, and the icon shows play.
                seek_bar.setProgress(0L);
                tv_current_time.setText(Formatter.formatTime(0L));
                tv_total_time.setText("/" + Formatter.formatTime(0L));
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashHelper.respData(e);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void musicStatus(MusicStatusEvent event) {
        try {

            // Only status 1 touches the view; statuses 3 and 2 are ignored.
            if (1 == event.status) {
                //更新界面seekbar
                if (max == 0) max = PlayerService2.mediaPlayer.getDuration();
                // Example: with max cached at 180000 and currentProgress 60000, the bar shows
                // 60000 of 180000, and the labels show the formatted 60000 and "/" plus the
                // formatted 180000.
                int curProgress = event.currentProgress;
                seek_bar.setProgress(curProgress);
                tv_current_time.setText(Formatter.formatTime(curProgress));
                seek_bar.setMax(max);
                tv_total_time.setText("/" + Formatter.formatTime(max));
            } else if (3 == event.status) {
                //结束
            } else if (2 == event.status) {
                //暂停
            }
        } catch (Exception e) {
            // A failure here, such as a null mediaPlayer while max is still 0, is logged and sent
            // to CrashHelper so it does not escape to EventBus.
            e.printStackTrace();
            CrashHelper.respData(e);
        }

    }

    /**
     * Reads the position straight from the media player instead of waiting for an event, and
     * returns early when there is no player.
     */
    private void updateMediaProgress() {
        try {

                if (PlayerService2.mediaPlayer == null) return;
                int curProgress = PlayerService2.mediaPlayer.getCurrentPosition();
                seek_bar.setProgress(curProgress);
                tv_current_time.setText(Formatter.formatTime(curProgress));
        } catch (Exception e) {
            e.printStackTrace();
            CrashHelper.respData(e);
        }
    }
}
