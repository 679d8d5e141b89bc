/*
 * Keeps a short list of pinned live-room messages in a popup, with the newest on top and at most
 * three entries when fed one message at a time. Incoming messages go through addMsg, which drops
 * duplicate msgIds and evicts the third entry before inserting at index 0. cancelMsg withdraws
 * messages by id and getTopMsg reads the newest. All these methods share the adapter's item list
 * as their only state, and setTopMagin resizes the popup to fill the space below a given offset.
 */
package com.example.module_live.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_live.R;
import com.example.module_live.bean.im.MsgBody;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.module_common.widget.BasePop;
import com.nj.baijiayun.module_public.bean.ChapterTitleBean;
import com.nj.baijiayun.processor.Module_liveAdapterHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Iterator;
import java.util.List;

public class TopMsgPop extends BasePop {
    private ItemClick itemClick;
    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }
    RecyclerView recyclerView;
    ImageView iv_close;
    RelativeLayout ll_root;
    Activity activity;
    private BaseMultipleTypeRvAdapter outlineAdapter;
    /**
     * The context must be an Activity because of the cast below; the stored activity is later used
     * by setTopMagin to read the navigation bar height.
     */
    public TopMsgPop(Context context) {
        super(context);

        activity= (Activity) context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.live_msg_pop, null);
        recyclerView=view.findViewById(R.id.recyclerView);
        iv_close=view.findViewById(R.id.iv_close);
        ll_root=view.findViewById(R.id.ll_root);


        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        outlineAdapter = Module_liveAdapterHelper.getTopmsgitemAdapter(context);
        recyclerView.setAdapter(outlineAdapter);

        // Both a tap on the root layout and a tap on the close icon dismiss the popup, so any tap
        // on the content closes it.
        ll_root.setOnClickListener(view1 -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });

        iv_close.setOnClickListener(view1 -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });



        setNoAnimatorWithExit(true);
        setNoAnimatorWithEnter(true);
        //可以设置软件盘输入模式
        setSoftInput();

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        ColorDrawable cd = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(new BitmapDrawable());



    }
    /**
     * Bulk load goes straight to the adapter, without the msgId duplicate check or the three-item
     * cap that the single-message overload applies.
     */
    public void addMsg(List<MsgBody> msgList) {
        outlineAdapter.addAll(msgList,true);

    }
    public void addMsg(MsgBody msg) {
        if (checkMsgId(msg))return;
        // Only one item is removed per call, so from three items on the size stays constant. For
        // example, [A, B, C] plus new D drops C, then inserts D at the top, giving [D, A, B].
        if (outlineAdapter.getItemCount() >= 3) {
            outlineAdapter.removeItem(outlineAdapter.getItem(2));
        }
        outlineAdapter.addItem(0, msg);
        outlineAdapter.notifyDataSetChanged();
        // Logs the new message and then every current item under the TCIM tag.
        Log.e("TCIM", msg.toString());
        for (Object obj : outlineAdapter.getAllItems()) {
            if (obj instanceof MsgBody) {
                MsgBody s = (MsgBody) obj;
                Log.e("TCIM", s.toString());
            }
        }
    }

    /**
     * Returns true only when the incoming msgId is non-empty and equals the msgId of an existing
     * item. Messages with a null or empty id never count as duplicates and are always added.
     */
    private boolean checkMsgId(MsgBody msg) {
        for (Object obj : outlineAdapter.getAllItems()) {
            if (obj instanceof MsgBody) {
                MsgBody body = (MsgBody) obj;
                if (!TextUtils.isEmpty(msg.msgId) && msg.msgId.equals(body.msgId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public int getSize(){
       return outlineAdapter.getItemCount();
    }

    /**
     * Popup height is the full activity height minus the given offset minus the navigation bar
     * height. For example, 2000 − 400 − 100 gives 1500.
     */
    public void setTopMagin(int height){
        setHeight(DensityUtil.getFullActivityHeight(AppUtils.getContext())-height-DensityUtil.getNavigationBarHeight2(activity));
    }
    public interface ItemClick {
        void onItemClick(ChapterTitleBean chapterTitleBean);
    }

    public void cancelMsg(String msgId) {
        // Removes every matching item, not just the first. Removing through the iterator is what
        // lets standard Java lists be changed during the loop.
        Iterator<Object> iterator = outlineAdapter.getAllItems().iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            if (obj instanceof MsgBody) {
                MsgBody s = (MsgBody) obj;
                if (msgId.equals(s.msgId)) {
                    iterator.remove();
                }
            }
        }
        outlineAdapter.notifyDataSetChanged();
    }

    /**
     * Index 0 holds the most recently added message, because addMsg always inserts there. The
     * result is null when the list is empty.
     */
    public MsgBody getTopMsg() {
        if (outlineAdapter.getItemCount() > 0) {
            return (MsgBody) outlineAdapter.getItem(0);
        } else {
            return null;
        }
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }
}
