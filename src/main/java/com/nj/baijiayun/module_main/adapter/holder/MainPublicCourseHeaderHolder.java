/*
 * Shows a header block with a vertical list of public courses that starts collapsed to three
 * entries, plus a more/less toggle for the rest. bindData splits the incoming list: the first
 * three go into the adapter and the remainder is kept in moreList. The rl_more click handler then
 * appends moreList or removes those same items, and flips the arrow icon and label to match. The
 * adapter's item count is the only record of whether the list is expanded, so the toggle and
 * bindData must keep the adapter and moreList in step.
 */
package com.nj.baijiayun.module_main.adapter.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_data.dataacquisition.DataAPI;
import com.example.module_data.dataacquisition.sensors.AcquisitionData;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_public.bean.CourseInfo;
import com.nj.baijiayun.processor.Module_mainAdapterHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MainPublicCourseHeaderHolder extends BaseMultipleTypeViewHolder<List<CourseInfo>> {
    public MainPublicCourseHeaderHolder(ViewGroup parent) {
        super(parent);
        RecyclerView outline = getView(R.id.recyclerView);
        outline.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        outlineAdapter = Module_mainAdapterHelper.getMain_public_courseAdapter(getContext());
        outline.setAdapter(outlineAdapter);
        // Nested scrolling is turned off so the inner list does not scroll by itself and moves
        // with the surrounding page.
        outline.setNestedScrollingEnabled(false);
        setOnClickListener(R.id.rl_more, v -> {
            // More than three items can only mean moreList was appended, so this collapses.
            // Example: with 5 courses, 3 are shown and 2 are held back; the first click finds 3
            // and appends to reach 5, and the next click finds 5 and removes the 2 again.
            if (outlineAdapter.getItemCount() > 3) {
                for (CourseInfo courseInfo : moreList) {
                    outlineAdapter.removeItem(courseInfo);
                }
                setImageResource(R.id.iv_icon, R.drawable.main_more_jiantou);
                setText(R.id.tv_more, "查看更多公开课");
            } else {
                // false is passed here, unlike bindData's fill, so the hidden courses go below the
                // three already shown.
                outlineAdapter.addAll(moreList, false);
                setImageResource(R.id.iv_icon, R.drawable.main_more_jiantou_shouqi);
                setText(R.id.tv_more, "收起");
            }
            // The click is tracked on both expand and collapse, with the same fixed event name and
            // properties.
            DataAPI.getInstance().track("youshiDiscoveryPageClick",
                        new AcquisitionData().putPageName("discovery_page").put("res_name", "open_class").put("res_action", "jump"));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Field initializers run before the constructor body whatever their position in the source, so
     * the click lambda never sees a null moreList.
     */
    private List<CourseInfo> moreList = new ArrayList<>();
    public final BaseMultipleTypeRvAdapter outlineAdapter;

    public BaseMultipleTypeRvAdapter getOutlineAdapter() {
        return outlineAdapter;
    }

    @Override
    public int bindLayout() {
        return R.layout.main_public_header;
    }

    @Override
    public void bindData(List<CourseInfo> data, int position, BaseRecyclerAdapter adapter) {
        if (data == null) {
            return;
        }
        // An empty list changes nothing, so the adapter keeps what it showed before and moreList
        // is not cleared.
        if (data.size() > 0) {
            moreList.clear();
            // Example: 7 courses give indices 0 to 2 in myCourses and indices 3 to 6 in moreList;
            // the toggle is then reset to its collapsed icon and text.
            if (data.size() > 3) {
                List<CourseInfo> myCourses = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    if (i < 3) {
                        myCourses.add(data.get(i));
                    } else {
                        moreList.add(data.get(i));
                    }
                }
                setVisible(R.id.rl_more, true);
                //添加数据
                outlineAdapter.addAll(myCourses, true);
                setImageResource(R.id.iv_icon, R.drawable.main_more_jiantou);
                setText(R.id.tv_more, "查看更多公开课");
            } else {
                // With three or fewer courses there is nothing to expand, so the toggle is hidden
                // and the whole list is shown.
                setVisible(R.id.rl_more, false);
                //添加数据
                outlineAdapter.addAll(data, true);
            }
        }
    }

    /**
     * The title and the list container are shown or hidden together.
     */
    public void showPublicCourse(boolean show){
        setVisible(R.id.tv_public, show);
        setVisible(R.id.ll_public, show);

    }
}
