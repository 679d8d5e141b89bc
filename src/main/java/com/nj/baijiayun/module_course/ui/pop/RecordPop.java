/*
 * Popup for one saved record that shows its cover image and formatted time, with a delete button.
 * Callers pass the record through setData and may attach a tap handler for the whole card with
 * setClickListener. Delete sends the record's id to PublicService.delRecord and closes the popup
 * straight away. On success it shows a toast and posts RecordDelSuccess on RxBus so other screens
 * can drop that record.
 */
package com.nj.baijiayun.module_course.ui.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_common.helper.TimeFormatHelper;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.RecordBean;
import com.nj.baijiayun.module_course.event.RecordDelSuccess;
import com.nj.baijiayun.module_public.api.PublicService;
import com.nj.baijiayun.module_public.helper.CustomClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RecordPop extends PopupWindow {

    private ImageView iv_del;
    private ImageView iv_cover;
    private TextView tv_time;
    private RelativeLayout rl_root;
    /**
     * Set only by setData. While it is still null, the delete button does nothing.
     */
    private RecordBean bean;

    public RecordPop(Context context) {
        super(context);
        // Inflated with a null parent, so the root's layout params from the XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.course_click_record_pop, null);
        initView(view);
        //设置PopupWindow的View
        this.setContentView(view);
        //设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        //设置PopupWindow弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable());

        iv_del.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (bean == null) {
                    return;
                }
                removeRecord(bean);
                // Runs right after the request starts, so the popup closes before the server
                // answers.
                dismiss();
            }
        });
    }

    public void setClickListener(CustomClickListener clickListener) {
        rl_root.setOnClickListener(clickListener);
    }

    public void setData(RecordBean bean) {
        // A null record leaves the previously shown record and cover in place.
        if (bean == null) {
            return;
        }
        this.bean = bean;
        // Loads through the application context rather than the popup's, with corners rounded by
        // 5.
        ImageLoader.with(AppUtils.getContext()).load(bean.getTab_img()).rectRoundCorner(5).into(iv_cover);
        tv_time.setText(TimeFormatHelper.formatSeconds(bean.getTab_second()));
    }


    private void initView(View view) {
        rl_root = view.findViewById(R.id.rl_root);
        iv_cover = view.findViewById(R.id.iv_cover);
        tv_time = view.findViewById(R.id.tv_time);
        iv_del = view.findViewById(R.id.iv_del);
    }


    private void removeRecord(RecordBean bean) {

        // Uses the Retrofit instance registered under "upload". The request runs on the io
        // scheduler and results come back on the main thread, where the toast can be shown.
        NetMgr.getInstance().getDefaultRetrofit("upload")
                .create(PublicService.class)
                .delRecord(bean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSimpleObserver<BaseResponse>() {
                    @Override
                    public void onPreRequest() {

                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        ToastUtil.shortShow(AppUtils.getContext(), "删除成功");
                        RxBus.getInstanceBus().post(new RecordDelSuccess(bean.getId()));
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtil.shortShow(AppUtils.getContext(), "删除失败");

                    }
                });
    }
}
