/*
 * The list of MyCourseActivity: the courses of one type a page at a time (load more at the end),
 * each with a button that asks to take the course off the list.
 */
package com.nj.baijiayun.module_course.ui.wx.mylearnlist;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.module_common.base.BaseAppFragment;
import com.nj.baijiayun.module_common.base.BaseEmptyPresenter;
import com.nj.baijiayun.module_common.config.CommonConfig;
import com.nj.baijiayun.module_common.helper.BJYDialogHelper;
import com.nj.baijiayun.module_common.widget.dialog.CommonMDDialog;
import com.nj.baijiayun.module_course.R;
import com.nj.baijiayun.module_course.bean.wx.MyCourseBean;
import com.nj.baijiayun.module_public.bean.CourseInfo;
import com.nj.baijiayun.processor.Module_courseAdapterHelper;
import com.nj.baijiayun.refresh.SmartRefreshLayout;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads a course list through the injected presenter rather than the BaseEmptyPresenter in its
 * type. Requests start in setType and in load more, and their results come back through the public
 * setCourseInfo, loadCourseFail and removeCourse.
 */
public class MyCourseFragment extends BaseAppFragment<BaseEmptyPresenter> {
    /**
     * Injected presenter that fetches pages of one type's courses and removes a course from the
     * list.
     */
    @Inject
    MyLearnedCourseContract.Presenter mLearnedPresenter;
    private SmartRefreshLayout mRefreshLayout;
    private BaseMultipleTypeRvAdapter mAdapter;
    private int mType;
    /**
     * Page most recently asked for, starting at 1; setCourseInfo reads it to decide whether a
     * reply replaces the list or is appended to it.
     */
    private int mPage = 1;

    @Override
    protected int bindContentViewLayoutId() {
        return R.layout.course_fragment_my_course;
    }

    @Override
    protected void initView(View root) {
        mRefreshLayout = root.findViewById(R.id.refreshLayout);
        // Pull-to-refresh is off, so only load more at the bottom asks for data; a new type
        // reloads from page 1 through setType.
        mRefreshLayout.setEnableRefresh(false);
        RecyclerView rv = root.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mAdapter = Module_courseAdapterHelper.getMylearnedAdapter(getContext());
        rv.setAdapter(mAdapter);
    }

    @Override
    protected void registerListener() {
        // The next page is one past the last one asked for: after page 2, load more asks for page
        // 3.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> load(mPage + 1));
        mAdapter.setOnItemClickListener((holder, position, view, item) -> {
            // Only the remove button on a MyCourseBean row opens the dialog; other taps on a row
            // do nothing here.
            if (view.getId() == R.id.tv_remove && item instanceof MyCourseBean) {
                CommonMDDialog dialog = BJYDialogHelper.buildMDDialog(getContext());
                dialog.setContentTxt("确定将该课程移出我的课程吗？")
                        .setNegativeTxt("取消").setPositiveTxt("确定")
                        .setOnPositiveClickListener(() -> {
                            // The dialog closes before the request goes out. The row is not
                            // removed here; it leaves the list only when removeCourse(int) is
                            // called with the id.
                            dialog.dismiss();
                            mLearnedPresenter.removeCourse(((MyCourseBean) item).getCourse_id());
                        })
                        .show();
            }
        });
    }

    /**
     * Shows the courses of another type, from their first page.
     */
    public void setType(int type) {
        // Changing the type resets to page 1, so the reply for that page replaces the previous
        // type's rows.
        mType = type;
        load(1);
    }

    private void load(int page) {
        // The page is recorded before the request, and setCourseInfo and loadCourseFail read it
        // when the reply arrives.
        mPage = page;
        mLearnedPresenter.getCourseType(mType, page, CommonConfig.PAGE_LIMIT);
    }

    @SuppressWarnings("unchecked")
    public void setCourseInfo(List<CourseInfo> courseInfo, int total) {
        mRefreshLayout.finishLoadMore();
        // On page 1 the list is cleared and refilled; later pages are appended. The raw List cast
        // lets CourseInfo items into the adapter's item list.
        mAdapter.addAll((List) courseInfo, mPage == 1);
        // Load more stops once the rows reach the type's total. With 25 in all and 25 rows shown,
        // there is no more data; a total of 0 turns load more off at once.
        mRefreshLayout.setNoMoreData(mAdapter.getItemCount() >= total);
        // The empty view is chosen from the adapter's full count, so an empty later page still
        // shows the rows already loaded.
        if (mAdapter.getItemCount() == 0) {
            showNoDataView();
        } else {
            showContentView();
        }
    }

    /**
     * Stops the load-more bar; the page that failed is asked for again by the next load more.
     */
    public void loadCourseFail() {
        mRefreshLayout.finishLoadMore();
        // Stepping back one page means a failed page 3 leaves mPage at 2, and the next load more
        // asks for 3 again; the value never drops below 1.
        mPage = Math.max(1, mPage - 1);
    }

    public void removeCourse(int courseId) {
        // Searches the rows by course id and removes only the first match; an id not in the list
        // changes nothing.
        List items = mAdapter.getAllItems();
        for (int i = 0; i < items.size(); i++) {
            if (((CourseInfo) items.get(i)).getCourse_id() == courseId) {
                mAdapter.removeItem(i);
                return;
            }
        }
    }
}
