/*
 * Process-wide playback state held in static fields: the filtered media list, the current media,
 * the current index and the current PlayBean. changePlayList replaces the list and the index
 * together, and changeCurrentMedia sets the current item and raises PlayerService2.isPrepare. The
 * fields are volatile, and changePlayList, getMediaList and changeCurrentMedia are synchronized on
 * the class.
 */
package com.nj.baijiayun.module_common.media_player;

import android.text.TextUtils;

import com.example.lib_mplayer.playdata.PlayBean;
import com.nj.baijiayun.module_common.media_player.bean.BpInfoBean;
import com.nj.baijiayun.module_common.media_player.bean.MediaListBean;
import com.nj.baijiayun.module_common.media_player.event.DelMediaListEvent;
import com.nj.baijiayun.module_common.media_player.service.PlayerService2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlayList {
    private static volatile List<BpInfoBean> mediaList = new ArrayList<>();
    private static volatile BpInfoBean currentMedia = null;
    private static volatile int index = 0;
    private static volatile PlayBean bean = null;
    public static PlayBean getCurrentPlayBean(){
        return bean;
    }

    public static void setCurrentPlayBean(PlayBean bean) {
        PlayList.bean = bean;
    }

    protected synchronized static void changePlayList(List<BpInfoBean> mediaList, int index) {
        if (PlayList.mediaList == null) {
            PlayList.mediaList = new ArrayList<>();
        }
        // clear empties the old list object in place, so callers must not pass in the list
        // returned by getMediaList: it would be emptied before it is filtered.
        PlayList.mediaList.clear();
        // The index is stored before filtering because getFilteredMediaList shifts it down once
        // for each dropped entry ahead of it.
        updateIndex(index);
        PlayList.mediaList = getFilteredMediaList(mediaList);
        saveMediaList(PlayList.mediaList);
    }

    public synchronized static List<BpInfoBean> getMediaList() {
        if (mediaList == null || mediaList.isEmpty()) {
        }
        if (mediaList == null) {
            mediaList = new ArrayList<>();
        }
        // Never returns null, and returns the live list rather than a copy.
        return mediaList;
    }

    public static void delMediaList(){
        mediaList.clear();
        PlayList.delCurrentMedia();
        EventBus.getDefault().post(new DelMediaListEvent());
    }

    public synchronized static void changeCurrentMedia(BpInfoBean mediaBean) {
        PlayerService2.isPrepare = true;
        PlayList.currentMedia = mediaBean;

    }

    public static BpInfoBean getCurrentMedia() {
        return currentMedia;
    }
    public static void delCurrentMedia(){
        currentMedia = null;
        index = 0;
    }

    public static void updateIndex(int i) {
        PlayList.index = i;
    }

    public static int getIndex() {
        return index;
    }
    private static List<BpInfoBean> getFilteredMediaList(List<BpInfoBean> mediaList) {
        List<BpInfoBean> existList = new ArrayList<>();
        if (mediaList == null || mediaList.isEmpty()) {
            return existList;
        }
        for (int i = 0; i < mediaList.size(); i++) {
            BpInfoBean mediaBean = mediaList.get(i);
            if(mediaBean == null || TextUtils.isEmpty(mediaBean.audio_key)) {
                //被过滤的条目在当前下标之前时，下标前移
                if (index > i) {
                    index--;
                }
                continue;
            }
            existList.add(mediaBean);
        }

        return existList;
    }

    private static void saveMediaList(List<BpInfoBean> mediaList) {
        if (mediaList == null || mediaList.isEmpty()) {
            return;
        }
        new MediaListBean().mediaList = mediaList;
    }
}
