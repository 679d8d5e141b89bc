/*
 * Lets the user pick one cancellation reason from a list loaded by the injected presenter. A
 * custom text reason can also arrive through a CustomReasonEvent on RxBus. The chosen reason is
 * kept in a static field, currentBean, that the click handler, the bus handler and the next button
 * all read. updateNextButton restyles the button and shows, hides or scrolls past the keyboard
 * area. The user may only go on to the cancellation tip screen once a reason other than "其他" is
 * picked, or "其他" has a non-empty custom reason.
 */
package com.nj.baijiayun.module_public.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.bean.CancellationReasonBean;
import com.nj.baijiayun.module_public.event.CustomReasonEvent;
import com.nj.baijiayun.module_public.mvp.contract.CancellationReasonContract;
import com.nj.baijiayun.processor.Module_publicAdapterHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

//注销
@Route(path = "/public/cancellation_reason")
public class CancellationReasonActivity extends BaseAppActivity<CancellationReasonContract.Presenter> implements CancellationReasonContract.View {
   /**
    * Static, so the selection outlives the activity instance that made it until onDestroy sets it
    * back to null. It is null whenever nothing is selected.
    */
   public static CancellationReasonBean currentBean;
   private TextView tv_next;
   private RecyclerView recyclerView;
   private BaseMultipleTypeRvAdapter adapter;
   private LinearLayoutManager linearLayoutManager;
   private EditText edit;
   @Override
    protected int bindContentViewLayoutId() {
        return R.layout.public_activity_cancellation_reason;
    }

    @Override
    public boolean needMultipleStatus() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPageTitle("注销账号");
        tv_next= findViewById(R.id.tv_next);
        recyclerView= findViewById(R.id.recyclerView);
        edit= findViewById(R.id.edit);
        linearLayoutManager=new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter= Module_publicAdapterHelper.getCancellation_reasonAdapter(this);
        recyclerView.setAdapter(adapter);
    }
    @Override
    protected void registerListener() {
        // Single selection: tapping the item that is already selected does nothing. Otherwise
        // every reason bean is cleared, the tapped one is marked and stored, and the whole list is
        // redrawn. The button is then updated with animation=true, meaning the keyboard may be
        // shown or hidden.
        adapter.setOnItemClickListener((holder, position, view, item) -> {
            if (item instanceof CancellationReasonBean){
                CancellationReasonBean bean= (CancellationReasonBean) item;
                if (bean.isSelect()){
                    return;
                }
                for (Object o : adapter.getAllItems()) {
                    if (o instanceof CancellationReasonBean){
                        ((CancellationReasonBean) o).setSelect(false);
                    }
                }
                bean.setSelect(true);
                currentBean=bean;
                adapter.notifyDataSetChanged();
                updateNextButton(true);

            }
        });
        //注销原因
        com.nj.baijiayun.basic.rxbus.RxBus.getInstanceBus().registerRxBus(this, CustomReasonEvent.class, event -> {
           // A custom reason that arrives with nothing selected is dropped. Otherwise it is stored
           // on the selected bean and the button is refreshed with animation=false, which scrolls
           // rather than toggling the keyboard.
           if (currentBean!=null){
               currentBean.setCustomReason(event.getReason());
               updateNextButton(false);
           }
        });
        tv_next.setOnClickListener(v -> {
            if (currentBean!=null){
                // Example: if the selected name is "其他" and its custom reason is empty, both tests
                // fail and the tap does nothing except the tracking call below. Any other name
                // passes at once.
                if (!TextUtils.equals("其他",currentBean.getName())||!TextUtils.isEmpty(currentBean.getCustomReason())){
                    ARouter.getInstance().build("/public/cancellation_tip").navigation();
                    hideInput();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * The orange gradient background marks the button as usable and the e1e1e1 one marks it as
     * not. animation is true after a list tap, when the keyboard is shown for "其他" and hidden
     * otherwise. It is false after a custom-reason event, when the list is scrolled to its end
     * instead.
     */
    private void updateNextButton(boolean animation){
        if (currentBean!=null){
            if (!TextUtils.equals("其他",currentBean.getName())){
                tv_next.setBackgroundResource(R.drawable.public_bg_ff9027_ff6f27_r100);
                if (animation){
                    hideInput();
                }
            }else {
                if (TextUtils.isEmpty(currentBean.getCustomReason())){
                    tv_next.setBackgroundResource(R.drawable.public_bg_e1e1e1_r100);
                    if (animation){
                        showInput();
                    }else {
                        scrollToBottom();
                    }
                }else {
                    tv_next.setBackgroundResource(R.drawable.public_bg_ff9027_ff6f27_r100);
                    if (animation){
                        showInput();
                    }else {
                        scrollToBottom();
                    }
                }
            }
        }else {
            tv_next.setBackgroundResource(R.drawable.public_bg_e1e1e1_r100);
            if (animation){
                hideInput();
            }
        }
    }

    private void scrollToBottom(){
        if (linearLayoutManager!=null){
            // Scrolls so that the last adapter position is in view, with the offset fixed at
            // Integer.MIN_VALUE.
            linearLayoutManager.scrollToPositionWithOffset(adapter.getItemCount()-1,Integer.MIN_VALUE);
        }
    }

    //弹出键盘
    private void showInput(){
        // The edit box takes focus first so that showSoftInput has a focused view to open the
        // keyboard for.
        InputMethodManager inputMethodManager= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager!=null){
            edit.requestFocus();
        }
        inputMethodManager.showSoftInput(edit,0);
    }

    //隐藏键盘
    private void hideInput(){
        InputMethodManager inputMethodManager= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager!=null){
            // tv_next's window token is used because any view in this window identifies it;
            // HIDE_NOT_ALWAYS is the flag passed to the hide request.
            inputMethodManager.hideSoftInputFromWindow(tv_next.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The presenter does the loading and hands the reasons back through setInfo.
        mPresenter.getReason();
    }

    @Override
    public void setInfo(List<CancellationReasonBean> list) {
        // The loaded reasons go to the adapter that the click handler later iterates with
        // getAllItems.
        adapter.addAll(list,true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static selection means the next visit starts with nothing chosen.
        // Unsubscribing stops the bus handler from writing to a stale bean after this screen is
        // gone.
        currentBean=null;
        com.nj.baijiayun.basic.rxbus.RxBus.getInstanceBus().unSubscribe(this);
    }

}
