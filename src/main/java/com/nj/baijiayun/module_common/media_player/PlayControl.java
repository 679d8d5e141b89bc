/*
 * Static facade over playback. List and index changes pass through to PlayList, while every
 * playback command becomes an explicit Intent for PlayerService2, carrying an action string and
 * optional extras, started through safeStartService. Queries read PlayList's current media or
 * PlayerService2's static playing state. playSingle links the two sides: it plays the requested
 * item from the current list when its audio_key is present there, and otherwise hands the item to
 * getMediaPlayList.
 */
package com.nj.baijiayun.module_common.media_player;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.nj.baijiayun.module_common.media_player.bean.BpInfoBean;
import com.nj.baijiayun.module_common.media_player.service.PlayerService2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  媒体播放控制
 *
 *  note:请勿随意创建对象，统一使用静态工具类
*/
public class PlayControl {
    /**
     * 分离纯粹做播放列表转换
     * @param mediaList
     */
    public static void changePlayList(List<BpInfoBean> mediaList,int index){
        PlayList.changePlayList(mediaList,index);
    }

    public static void changeCurrentMedia(BpInfoBean mediaBean){
        PlayList.changeCurrentMedia(mediaBean);
    }

    /**
     * Example: with a current list keyed a, b, c and a mediaBean keyed b, the loop stops at index
     * 1 and playback starts there. A key that is null or absent leaves index at -1.
     */
    public static void playSingle(Context context,BpInfoBean mediaBean) {
        List<BpInfoBean> list = PlayList.getMediaList();
        if (list == null || list.size() <= 0) {
            getMediaPlayList(context,mediaBean);
            return;
        }
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).audio_key.equals(mediaBean.audio_key)) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            getMediaPlayList(context,mediaBean);
        } else {
            play(context,false, list, index);

        }
    }

    public static void playAll(Context context,List<BpInfoBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
    }
    public static void playAll(Context context,List<BpInfoBean> list,String plan_id) {
        if (list == null || list.isEmpty()) {
            return;
        }

    }

    public static void playAllWithBook(Context context,List<BpInfoBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

    }

    public static void play(Context context,boolean isGuide, List<BpInfoBean> mediaList, int index) {
        play(context);
    }

    /**
     * Returns true only when the first entry's plan_id is "1200" and every audio_key in list
     * already appears in the current PlayList; in that case the chosen item is started from the
     * current list rather than replacing it. list must be non-empty and index must lie within it.
     * Example: list keys a, b with index 0 against current keys b, a, c: both are contained, a is
     * found at position 1, so the index becomes 1 and that entry plays.
     */
    private static boolean checkContainAllList(Context context,List<BpInfoBean> list, int index) {
        boolean needUpdate = false;
        //plan_id 为 1200 时，检查列表中的每一项是否都已在当前播放列表中
        if ("1200".equals(list.get(0).plan_id)) {
            List<BpInfoBean> mediaList = PlayList.getMediaList();
            boolean contained = false;
            for (int i = 0; i < list.size(); i++) {
                BpInfoBean newBeanInfo = list.get(i);
                // contained is reset for each item, and the outer loop stops at the first missing
                // key, so after the loop it is true only if every item matched.
                contained = false;
                for (int j = 0; j < mediaList.size(); j++) {
                    if (newBeanInfo.audio_key.equals(mediaList.get(j).audio_key)) {
                        contained = true;
                        break;
                    }
                }
                if (!contained) {
                    break;
                }
            }
            if (contained) {
                BpInfoBean currentNewBeanInfo = list.get(index);
                for (int i = 0; i < mediaList.size(); i++) {
                    if (currentNewBeanInfo.audio_key.equals((mediaList.get(i).audio_key))) {
                        updateIndex(i);
                        // Reads the entry back through PlayList.getIndex, which holds i after
                        // updateIndex.
                        changeCurrentMedia(mediaList.get(PlayList.getIndex()));
                        play(context);
                        break;
                    }
                }
            }
            needUpdate = contained;
        }
        return needUpdate;
    }

    private static void updateIndex(int position) {
        PlayList.updateIndex(position);
    }


    public static void play(Context context) {
        safeStartService(context, "play_new_music");
    }

    /**
     * Sends play_or_pause_current_music, the same command MediaButtonReceiver issues for the
     * headset, play and pause keys.
     */
    public static void pause(Context context) {
        safeStartService(context, "play_or_pause_current_music");
    }
    public static void pauseAndCloseNotify(Context context) {
        safeStartService(context, "notification_pause_music_1");
    }

    public static void stop(Context context) {
        safeStartService(context, "stop_music");
    }

    public static void playNext(Context context) {
        safeStartService(context, "previous_music");
    }

    public static void playPre(Context context) {
        safeStartService(context, "next_music");
    }

    private static void safeStartService(Context context, String action) {
        safeStartService(context, action, null);
    }

    /**
     * A null context returns after the log line without starting anything.
     */
    private static void safeStartService(Context context, String action, HashMap<String, Object> data) {
        Log.e("---PlayerService2", "startForegroundService()");
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PlayerService2.class);
        intent.setAction(action);
        if (data != null && data.size() > 0) {
            // Integer values become int extras and Float values become float extras; anything else
            // is stored as its toString text, so the service must read each key with the matching
            // type. Example: startShutDown's Integer lands as an int extra, and changeSpeed's
            // float lands as a float extra.
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                if (entry.getValue() instanceof Integer) {
                    intent.putExtra(entry.getKey(), (int) entry.getValue());
                } else if (entry.getValue() instanceof Float) {
                    intent.putExtra(entry.getKey(), (float) entry.getValue());
                } else {
                    intent.putExtra(entry.getKey(), entry.getValue().toString());
                }
            }
        }

        context.startService(intent);
    }

    public static void startShutDown(Context context,int shutDownTime){
        HashMap<String, Object> data = new HashMap<>();
        data.put("shut_down_time", shutDownTime);
        safeStartService(context, "start_shut_down",data);
    }
    public static void goTo15s(Context context) {
        safeStartService(context, "go_15s");
    }

    public static void seekTo(Context context, int progress) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("extra_progress", progress);
        safeStartService(context, "com.soldato.shaonian.PROGRESS_ACTION", data);
    }

    public static void goBack15s(Context context) {
        safeStartService(context, "back_15s");
    }
    public static void updateTime(Context context) {
        safeStartService(context, "update_time");
    }
    public static void initTime(Context context) {
        safeStartService(context, "init_time");
    }
    public static void changeSpeed(Context context,float speedType) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("speed_type", speedType);
        safeStartService(context, "change_speed", data);
    }

    /**
     * True only when audio_key is non-empty and equals the current PlayList media's key; the
     * playback state is not consulted, unlike mediaIsPlaying.
     */
    public static boolean currentMediaIsPlaying(String audio_key) {
        if (TextUtils.isEmpty(audio_key)
                || PlayList.getCurrentMedia() == null
                || !audio_key.equals(PlayList.getCurrentMedia().audio_key)) {
            return false;
        }
        return true;
    }



    public static boolean mediaIsPlaying() {
        return PlayerService2.isPlaying();
    }

    private static void getMediaPlayList(Context context,BpInfoBean mediaBean) {

    }


}
