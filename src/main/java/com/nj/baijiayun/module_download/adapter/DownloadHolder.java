/*
 * A view holder for the same row layout that binds a lesson's download state and tip from Realm
 * but attaches no click handling. It treats a lesson as in progress by RealmHelper.isDownloading
 * and as done by isDownloaded alone, without checking a stored file path. The tip for an unopened
 * lesson comes from getStartPlay formatted by TimeFormatHelper. setRealm must be called before
 * bindData runs.
 */
package com.nj.baijiayun.module_download.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.nj.baijiayun.module_common.helper.TimeFormatHelper;
import com.nj.baijiayun.module_download.R;
import com.nj.baijiayun.module_download.bean.DownloadBean;
import com.nj.baijiayun.module_public.helper.RealmHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

import io.realm.Realm;

public class DownloadHolder extends BaseMultipleTypeViewHolder<DownloadBean> {
    /**
     * Supplied by the owner through setRealm and passed to every RealmHelper query in bindData.
     */
    private Realm realm;
    private int courseId;

    public DownloadHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public int bindLayout() {
        return R.layout.download_item;
    }

    @Override
    public void bindData(DownloadBean model, int position, BaseRecyclerAdapter baseRecyclerAdapter) {
        setText(R.id.tv_title, model.getPeriodsTitle());
        setText(R.id.tv_label, model.getPeriodTypeString());
        boolean isDownloading = RealmHelper.isDownloading(realm, model.getVideoId());
        // Unlike the adapter, the animation asset is set again on every bind while the lesson is
        // in progress.
        if(isDownloading) {
            LottieAnimationView lottieAnimationView = getView(R.id.av_downloading);
            lottieAnimationView.setAnimation("lottie/downloading.json");
            setVisible(R.id.av_downloading, true);
            setVisible(R.id.iv_downloaded, false);
            setVisible(R.id.rl_download_status, true);
        }
        else {
            boolean isDownloaded = RealmHelper.isDownloaded(realm, model.getVideoId());
            // The file path is not checked here, so any lesson that RealmHelper reports as
            // downloaded shows the done icon.
            if(isDownloaded){
                setVisible(R.id.av_downloading, false);
                setVisible(R.id.iv_downloaded, true);
                setVisible(R.id.rl_download_status, true);
            }
            else {
                // Only the container is hidden; the inner icons keep their last visibility, which
                // the branches above set again before showing it.
                setVisible(R.id.rl_download_status, false);
            }
        }


        setText(R.id.tv_size, model.getLearning_time());
        // Uses the same divider rule as the adapter: an unopened period type 2 lesson in course
        // type 15 with a non-empty learning time.
        setVisible(R.id.view_line, !TextUtils.isEmpty(model.getLearning_time())
                && model.getPeriodType() == 2
                && model.getCourseType() == 15
                && !model.isOpen() ? true : false);
        // In this holder the unopened branch sets the dark title color, and every other branch,
        // including the plain one, sets grey.
        if (model.getPeriodType() == 2 && model.getCourseType() == 15 && !model.isOpen()) {
            setText(R.id.tv_tip, TimeFormatHelper.getMonthAndDay(model.getStartPlay()) + "开课");
            setTextColor(R.id.tv_title, Color.parseColor("#30353D"));
        } else if (model.getPeriodType() == 3 && model.getIs_period_content() == 1) {
            setText(R.id.tv_tip, "图文暂不支持下载");
            setTextColor(R.id.tv_title, Color.parseColor("#9DA0A3"));

        } else if (model.getPeriodType() == 3 && model.getIs_period_content() == 2) {
            setText(R.id.tv_tip, "音频暂不支持下载");
            setTextColor(R.id.tv_title, Color.parseColor("#9DA0A3"));

        } else if (model.getPeriodType() == 1) {
            setText(R.id.tv_tip, "直播暂不支持下载");
            setTextColor(R.id.tv_title, Color.parseColor("#9DA0A3"));
        } else {
            setText(R.id.tv_tip, "");
            setTextColor(R.id.tv_title, Color.parseColor("#9DA0A3"));
        }
    }

    public void setRealm(Realm realm) {
        this.realm = realm;
    }

    public void setCourseId(int courseId) {
    }

}
