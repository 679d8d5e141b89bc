/*
 * Shows the detail page for one course period: a RecyclerView whose header is a PeriodDescHolder
 * bound to the chapter info and whose rows are practice entries held in innerAdapater.
 * processLogic asks the presenter for the chapter, which answers through setInfo and, when the
 * chapter has work, through setWorkInfo with the list. onResume reloads through refreshWorkDetail
 * once data is set, and the answer arrives in refreshWorkInfo. The shared field data decides what
 * the practice button and the row clicks do, and setInfo also fills timeBean and stamps startTime,
 * which onDestroy uses to save the viewing time.
 */
package com.nj.baijiayun.module_course.ui.wx.perioddetail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.adapter.course_detail_holder.PeriodDescHolder;
import com.nj.baijiayun.module_course.bean.response.CourseChapterResponse;
import com.nj.baijiayun.module_course.bean.wx.CourseChapterInfoBean;
import com.nj.baijiayun.module_course.bean.wx.LearningTimeBean;
import com.nj.baijiayun.module_course.bean.wx.WorkBean;
import com.nj.baijiayun.module_course.helper.LearningTimeHelper;
import com.nj.baijiayun.module_course.ui.pop.WorkTipDialog;
import com.nj.baijiayun.module_public.helper.CustomClickListener;
import com.nj.baijiayun.module_public.helper.WXLaunchMiniHelper;
import com.nj.baijiayun.processor.Module_courseAdapterHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseViewHolder;
import com.nj.baijiayun.refresh.recycleview.extend.HeaderAndFooterRecyclerViewAdapter;

import java.util.List;

public class PeriodDetailActivity extends BaseAppActivity<PeriodDetailContract.Presenter> implements PeriodDetailContract.View {

    /**
     * Practice button; its label shows the repeat text once workFinished is true and the
     * first-attempt text before that.
     */
    TextView tv_do_work;
    private PeriodDescHolder headInfoHolder;
    /**
     * Wraps innerAdapater so a header can sit above the rows; rows are added to and cleared on
     * innerAdapater, and the header is added on this wrapper.
     */
    private HeaderAndFooterRecyclerViewAdapter adapter;
    private BaseMultipleTypeRvAdapter innerAdapater;
    private RecyclerView mRv;
    /**
     * Latest chapter info. It stays null until setInfo runs, and refreshWorkInfo replaces it; the
     * button click and onResume do nothing while it is null.
     */
    private CourseChapterInfoBean data;
    /**
     * Container of the practice button; it is visible only while the chapter hasWork.
     */
    LinearLayout ll_do_work;
    /**
     * Learning-time record: setInfo fills its ids and onDestroy adds the length before saving it.
     */
    private LearningTimeBean timeBean = new LearningTimeBean();
    /**
     * Stays 0 unless setInfo got non-null data, so onDestroy saves nothing for a page that never
     * loaded.
     */
    private long startTime = 0;


    @Override
    protected void initView(Bundle savedInstanceState) {
        mRv = findViewById(R.id.recyclerView);
        tv_do_work = findViewById(R.id.tv_do_work);
        ll_do_work = findViewById(R.id.ll_do_work);
        // innerAdapater is created before the wrapper that takes it, and registerListener later
        // attaches the row click to it.
        innerAdapater = Module_courseAdapterHelper.getWorkitemAdapter(this);
        adapter = new HeaderAndFooterRecyclerViewAdapter(innerAdapater);
        mRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRv.setAdapter(adapter);
        // The header holder is built against mRv and its view becomes the list header; setInfo and
        // setWorkInfo later drive it.
        headInfoHolder = new PeriodDescHolder(mRv);

        adapter.addHeaderView(headInfoHolder.getConvertView());
    }

    @Override
    protected void registerListener() {


        // With no data a click does nothing. If the work is unfinished it launches with getPath.
        // If the work is finished and isRestart is true, it asks in a dialog and then launches
        // with getPathV1. If the work is finished and restart is not allowed, it only shows a
        // toast.
        tv_do_work.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                if (null != data) {
                    if (data.workFinished()) {
                        if (data.isRestart()) {
                            WorkTipDialog dialog = new WorkTipDialog(PeriodDetailActivity.this);
                            dialog.setOnClickListener(new CustomClickListener() {
                                @Override
                                protected void onSingleClick() {
                                    dialog.dismiss();
                                    WXLaunchMiniHelper.launchMini(PeriodDetailActivity.this, data.getUserName(), data.getPathV1());
                                }
                            });
                            dialog.show();
                        } else {
                            ToastUtil.shortShow(PeriodDetailActivity.this, "本课时不支持多次练习");
                        }
                    } else
                        WXLaunchMiniHelper.launchMini(PeriodDetailActivity.this, data.getUserName(), data.getPath());
                }
            }
        });

        // Only WorkBean rows react. The row the presenter marked with setSelf(true) opens with
        // getPath; other students' rows show a toast.
        innerAdapater.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder baseViewHolder, int position, View view, Object o) {
                if (o instanceof WorkBean) {
                    if (((WorkBean) o).isSelf()) {
                        WXLaunchMiniHelper.launchMini(PeriodDetailActivity.this, data.getUserName(), data.getPath());
                    } else {
                        ToastUtil.shortShow(PeriodDetailActivity.this, "暂不支持查看其他学员练习");
                    }
                }
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Starts the load; everything else on the page waits for setInfo.
        mPresenter.getDetail();
    }

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.course_activity_period;
    }


    @Override
    public void setInfo(CourseChapterResponse courseChapterResponse) {
        // data is overwritten before the null check, so a response with no payload also clears
        // earlier data and stops the onResume refresh.
        data = courseChapterResponse.getData();
        if (null == data) return;
        headInfoHolder.bindData(data, 0, null);
        setPageTitle(data.getPeriodTitle());
        // Sets the record's ids: business type 600, the course id, the current collection, and the
        // period id used as chapter id.
        timeBean.setBusiness_type(600)
                .setBusiness_id(mPresenter.getCourseId())
                .setCollectionId(data.getCurrentCollectionId())
                .setChapter_id(mPresenter.getPeriodId());
        // The viewing clock starts only once real data is shown.
        startTime = System.currentTimeMillis();
        // Only the header and button are set here; the work rows come later through setInfo's
        // companion call setWorkInfo.
        if (data.hasWork()) {
            headInfoHolder.hasWork(true);
            ll_do_work.setVisibility(View.VISIBLE);
            tv_do_work.setText(data.workFinished() ? "再次练习" : "做练习");
        } else {
            headInfoHolder.hasWork(false);
            ll_do_work.setVisibility(View.GONE);
            // Clears rows left over from an earlier load when the chapter no longer has work.
            innerAdapater.clear();
        }
    }

    @Override
    public void setWorkInfo(List<WorkBean> data) {
        // For a null or empty list the header switches to its empty state and the rows are
        // cleared; in both branches the list is then passed to addAll.
        if (data == null || data.isEmpty()) {
            headInfoHolder.workShowEmpty(true);
            innerAdapater.clear();
        } else {
            headInfoHolder.workShowEmpty(false);
        }
        innerAdapater.addAll(data, true);
    }

    @Override
    public void refreshWorkInfo(CourseChapterResponse data) {
        // A null response or payload is ignored and the previous data kept. Unlike setInfo, this
        // does not rebind the header, reset the title or restart the clock.
        if (null != data && null != data.getData()) {
            this.data = data.getData();
            if (this.data.hasWork()) {
                headInfoHolder.hasWork(true);
                ll_do_work.setVisibility(View.VISIBLE);
                tv_do_work.setText(this.data.workFinished() ? "再次练习" : "做练习");
            } else {
                headInfoHolder.hasWork(false);
                ll_do_work.setVisibility(View.GONE);
                innerAdapater.clear();
            }
        }
    }

    @Override
    public void finishView() {
        // Called by the presenter when the load fails with the purchase-required message.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Record viewing time in seconds when the page stayed open longer than 5 seconds
        if (startTime > 0) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 5000) {
                // Integer division truncates, so 12,750 ms is saved as 12.
                timeBean.setTime_length(time / 1000);
                LearningTimeHelper.saveTime(LearningTimeHelper.VIEW_TYPE, timeBean);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips refreshing until setInfo has stored data; afterwards every return to the page
        // reloads the work state and list.
        if (null != data) {
            mPresenter.refreshWorkDetail();
        }
    }
}
