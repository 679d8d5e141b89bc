/*
 * Shows the message-center list. Setup records a page view, builds a multi-type RecyclerView
 * adapter and asks the presenter for data, which comes back through setInfo. The "read all" button
 * and the per-category unread counts are kept in step by two RxBus events: a MsgReadEvent
 * decrements one matching category and then re-checks the button, while an UpdateReadStateEvent
 * only re-checks it. Both subscriptions are keyed on this activity and are dropped in onDestroy.
 */
package com.nj.baijiayun.module_public.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.module_data.dataacquisition.DataAPI;
import com.example.module_data.dataacquisition.sensors.AcquisitionData;
import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.bean.MsgCenterBean;
import com.nj.baijiayun.module_public.event.MsgReadEvent;
import com.nj.baijiayun.module_public.event.UpdateReadStateEvent;
import com.nj.baijiayun.module_public.mvp.contract.MsgCenterContract;
import com.nj.baijiayun.processor.Module_publicAdapterHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;

import java.util.List;

@Route(path = "/public/msg_center")
public class MsgCenterActivity extends BaseAppActivity<MsgCenterContract.Presenter> implements MsgCenterContract.View{
    private ImageView iv_back;
    private TextView tv_read;
    private RecyclerView recyclerView;

    private BaseMultipleTypeRvAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        hideToolBar();

        // 我的消息页面访问量
        setPageName("my_msg_page");
        // getPageName() reads back the value set on the line above, so setPageName has to run
        // before this tracking call.
        DataAPI.getInstance().trackPaveView("youshiMyMsgPageView", new AcquisitionData().putPageName(getPageName()));

        iv_back = findViewById(R.id.iv_back);
        tv_read = findViewById(R.id.tv_read);
        recyclerView = findViewById(R.id.recyclerView);

        adapter = Module_publicAdapterHelper.getMsg_centerAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_activity_msg_center;
    }

    @Override
    public boolean needMultipleStatus() {
        return true;
    }

    @Override
    protected void registerListener() {
        iv_back.setOnClickListener(v -> finish());
        tv_read.setOnClickListener(v -> {
            // The button disables itself at once, so repeated taps cannot fire readAll twice; only
            // hasUnreadMsg turns it back on.
            if (tv_read.isEnabled()) {
                tv_read.setEnabled(false);
                // The presenter receives the adapter itself, so it works on the items currently
                // shown rather than on a separate copy.
                mPresenter.readAll(adapter);
                ToastUtil.shortShow(this, "成功标记为已读");

                // 消息全部已读按钮
                DataAPI.getInstance().track("youshiMyMsgPageClick", new AcquisitionData().putPageName(getPageName()).putActionName("my_msg_read_all_button"));
            }
        });

        RxBus.getInstanceBus().registerRxBus(this, MsgReadEvent.class, msgReadEvent -> {

            //修改消息未读数量
            for (Object o : adapter.getAllItems()) {
                if (!(o instanceof MsgCenterBean)) continue;
                MsgCenterBean bean = (MsgCenterBean) o;
                // Only the first bean of the event's type with a positive count is changed, by one
                // per event. For example, a count of 2 becomes 1, while a count of 0 is left alone
                // and the loop moves on.
                if (bean.getMessage_type().equals(msgReadEvent.getType()) && bean.getNumber() > 0) {
                    bean.numberSub();
                    adapter.notifyDataSetChanged();
                    break;
                }
            }

            // This runs even when no bean matched, so every read event re-evaluates the button.
            updateReadState();

        });
        RxBus.getInstanceBus().registerRxBus(this, UpdateReadStateEvent.class, updateReadStateEvent -> {
            updateReadState();
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mPresenter.getInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every RxBus subscription registered with this activity as the key, so the
        // handlers stop touching the adapter and views after destruction.
        RxBus.getInstanceBus().unSubscribe(this);
    }

    @Override
    public void setInfo(List<MsgCenterBean> list) {
        adapter.addAll(list,true);
    }

    /**
     * Enables "read all" as soon as any MsgCenterBean has a count above zero. Items of other types
     * are ignored, and an empty adapter leaves the button disabled.
     */
    public void updateReadState(){
        boolean hasUnreadMsg = false;
        for (Object o : adapter.getAllItems()) {
            if (!(o instanceof MsgCenterBean)) continue;
            MsgCenterBean bean = (MsgCenterBean) o;
            if (bean.getNumber() > 0) {
                hasUnreadMsg = true;
                break;
            }
        }
        hasUnreadMsg(hasUnreadMsg);
    }

    @Override
    public void hasUnreadMsg(boolean hasUnreadMsg) {
        tv_read.setEnabled(hasUnreadMsg);
    }
}
