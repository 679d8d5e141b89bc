/*
 * Shows the records of one course period in a vertical list and reports back to its host through
 * DataChangeListener. Course, period and type come from the fragment arguments on attach. Creating
 * the view builds the adapter, wires a bus subscription and a click handler, then loads the list
 * straight from CourseService through Retrofit. A delete event removes the matching row and
 * reports the new count. A tap asks the host to seek unless manager mode is on, and refresh
 * reloads for another period.
 */
package com.nj.baijiayun.module_course.ui.wx.recordpage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.lib_http.retrofit.NetMgr;
import com.nj.baijiayun.module_common.base.BaseSimpleObserver;
import com.nj.baijiayun.module_common.helper.RxJavaHelper;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.api.CourseService;
import com.nj.baijiayun.module_course.bean.response.RecordResponse;
import com.nj.baijiayun.module_course.bean.wx.RecordBean;
import com.nj.baijiayun.module_course.event.RecordDelSuccess;
import com.nj.baijiayun.processor.Module_courseAdapterHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RecordFragment extends Fragment implements RecordContract.View {
    private RecyclerView rv;
    private TextView tv_empty;
    private BaseMultipleTypeRvAdapter adapter;
    /**
     * type is sent to the server as the keyword argument of the record query, and periodId changes
     * through refresh.
     */
    private int courseId,periodId,type=0;
    private DataChangeListener dataChangeListener;
    /**
     * While true, taps on rows are ignored; setManager also copies the flag into every RecordBean.
     */
    private boolean isManager=false;

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must supply these arguments; a missing key reads as 0.
        Bundle arguments = getArguments();
        courseId = arguments.getInt("courseId");
        periodId = arguments.getInt("periodId");
        type = arguments.getInt("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_fragment_record, null);
        // init must run first, because initListener attaches a click listener to the adapter it
        // creates and the list load fills that adapter.
        init(view);
        initListener();
        getRecordList(courseId,periodId,type);
        return view;
    }

    private void initListener() {
        // Subscribes this fragment to RecordDelSuccess events, so a delete done elsewhere removes
        // the row here.
        RxBus.getInstanceBus().registerRxBus(this, RecordDelSuccess.class, new Consumer<RecordDelSuccess>() {
            @Override
            public void accept(RecordDelSuccess recordDelSuccess) throws Exception {
                // Scans every item and keeps the last index whose RecordBean id matches; -1 means
                // the record is not shown and nothing changes. For ids 3, 7, 9 and an event id of
                // 7, pos becomes 1, that row is removed, numChange gets 2 and the empty label
                // stays hidden.
                int pos=-1;
                for (int i=0;i<adapter.getAllItems().size();i++){
                    Object obj=adapter.getItem(i);
                    if (obj instanceof RecordBean){
                        RecordBean bean= (RecordBean) obj;
                        if (bean.getId()==recordDelSuccess.getId()){
                            pos=i;
                        }
                    }
                }
                if (pos>-1){
                    adapter.removeItem(adapter.getItem(pos));
                    adapter.notifyDataSetChanged();
                    if (dataChangeListener!=null) dataChangeListener.numChange(adapter.getItemCount());
                    tv_empty.setVisibility(adapter.getItemCount()>0?View.GONE:View.VISIBLE);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder holder, int position, View view, Object data) {
                // In manager mode taps do nothing, so the host is never asked to seek.
                if (isManager) return;
                if (data instanceof RecordBean){
                    RecordBean dataBean= (RecordBean) data;
                    if (dataChangeListener!=null) {
                        // Hands the record's saved tab second and tab type to the host, which
                        // decides how to seek.
                        dataChangeListener.seekTo(dataBean.getTab_second(),dataBean.getTab_type());
                    }
                }
            }
        });
    }

    private void init(View view) {
        rv = view.findViewById(R.id.rv);
        tv_empty = view.findViewById(R.id.tv_empty);
        rv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        adapter= Module_courseAdapterHelper.getRecorditemAdapter(getContext());
        rv.setAdapter(adapter);
    }

    /**
     * Stores the new period so later calls use it, then reloads; the fetch always replaces the
     * current list.
     */
    public void refresh(int periodId){
        this.periodId=periodId;
        getRecordList(courseId,periodId,type);
    }

    @Override
    public void showToastMsg(String errorStr) {

    }

    @Override
    public void showToastMsg(int errorResId) {

    }

    @Override
    public void showLoadV() {

    }

    @Override
    public void closeLoadV() {

    }

    @Override
    public void showLoadV(String msg) {

    }

    @Override
    public void setRecordList(List<RecordBean> recordList, boolean isRefresh) {
        // A null list leaves both the adapter and the empty label untouched.
        if (recordList==null) return;
        // An empty refresh clears the list; any other case passes isRefresh on to addAll.
        if (recordList.isEmpty() && isRefresh){
            adapter.clear();
        }else {
            adapter.addAll(recordList,isRefresh);
        }
        // The empty label shows only when the adapter holds no items.
        tv_empty.setVisibility(adapter.getItemCount()>0?View.GONE:View.VISIBLE);
    }

    public void getRecordList(int course_id, int period_id, int keyword) {
        // Work runs on the io scheduler and results arrive on the main thread through the shared
        // helper.
        NetMgr.getInstance().getDefaultRetrofit().create(CourseService.class).getRecordList(course_id,period_id,keyword).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(RxJavaHelper.subscribeOnIoObserveOnMain())
                .subscribe(new BaseSimpleObserver<RecordResponse>() {
                    @Override
                    public void onSuccess(RecordResponse data) {
                        try {
                            // Every successful load is passed as a refresh, so it replaces what is
                            // shown. A missing data wrapper throws here and is only printed,
                            // leaving the list as it was.
                            setRecordList(data.getData().getList(),true);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPreRequest() {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                    @Override
                    public void onFail(Exception e) {
                        adapter.clear();
                        tv_empty.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Sets the fragment flag, copies it into every RecordBean, then redraws the whole list so rows
     * can show the new mode.
     */
    public void setManager(boolean manager) {
        isManager=manager;
        for (Object obj:adapter.getAllItems()){
            if (obj instanceof RecordBean){
                RecordBean bean= (RecordBean) obj;
                bean.setManager(manager);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each lifecycle override calls super first, then forwards the event to
        // FragmentTrackHelper for page tracking.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Host callbacks: seekTo receives a record's tab second and tab type on a tap, and numChange
     * receives the item count after a deletion.
     */
    public interface DataChangeListener{
        void seekTo(long terminalSecond,int type);
        void numChange(int num);
    }
}
