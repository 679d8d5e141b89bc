/*
 * Adds spacing around RecyclerView items by filling each item's offset rectangle in
 * getItemOffsets, configured through a fluent chain that starts with create(). The stored layout
 * type picks either the linear rules or the grid rules, and grid types re-read spanCount from the
 * attached layout manager on every call. setSpace takes dp and stores pixels, so every offset is
 * in pixels. Leading header items counted by headItemCount are shifted out of the position math so
 * spacing starts at the first real item.
 */
package com.nj.baijiayun.refresh.recycleview;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("ALL")
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * These values match the cases in getItemOffsets; because layoutManager defaults to 0, an
     * unconfigured decoration uses the linear rules.
     */
    public static final int LINEARLAYOUT = 0;
    public static final int GRIDLAYOUT = 1;
    public static final int STAGGEREDGRIDLAYOUT = 2;


    /**
     * SOURCE retention means the annotation is dropped at compile time; it only tags the int
     * accepted by setLayoutManagerType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LayoutManager {
        int type() default 0;
    }

    //目标参数
    private int leftRight;                  //左右间距GridLayout时使用
    private int topBottom;                  //上下间距GridLayout时使用
    /**
     * Overwritten from the GridLayoutManager or StaggeredGridLayoutManager on every getItemOffsets
     * call, so setSpanCount has no lasting effect for grid types.
     */
    private int spanCount;                  //计数
    /**
     * When false, the outer edges get no spacing and only the gaps between items do; includeFirst
     * is ignored in that case.
     */
    private boolean includeEdge = true;     //是否有边界，默认有
    private boolean includeFirst = true;    //是否包括第一个Item,默认包括
    private int headItemCount;              //头部增加的Item数，计算分割线时需排除
    /**
     * Holds one of the three constants; any other value makes getItemOffsets leave outRect
     * untouched.
     */
    private int layoutManager;              //布局类型
    /**
     * Stored in pixels, already converted by dp2px in setSpace.
     */
    private int space;

    private SpaceItemDecoration() {

    }

    /**
     * 设置是否包含第一个Item
     *
     * @param include true:包含
     * @return
     */
    public SpaceItemDecoration setIncludeFirst(boolean include) {
        // Only read by the linear rules, and only when includeEdge is also true.
        includeFirst = include;
        return this;
    }

    /**
     * 替换构造函数
     *
     * @return SpaceItemDecoration
     */
    public static SpaceItemDecoration create() {
        return new SpaceItemDecoration();
    }

    /**
     * 设置列表样式
     *
     * @param type 列表样式
     * @return
     */
    public SpaceItemDecoration setLayoutManagerType(@LayoutManager int type) {
        layoutManager = type;
        return this;
    }

    /**
     * 设置计数
     * 在是LinearLayoutManager时可不设置
     *
     * @param spanCount 计数
     * @return
     */
    public SpaceItemDecoration setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    public SpaceItemDecoration setHeadItemCount(int count) {
        headItemCount = count;
        return this;
    }

    /**
     * 设置recycleView是否有边界
     *
     * @param include
     * @return
     */
    public SpaceItemDecoration setIncludeEdge(boolean include) {
        includeEdge = include;
        return this;
    }

    public SpaceItemDecoration setSpace(int space) {
        // The argument is treated as dp, so passing a pixel value here scales it a second time.
        this.space = dp2px(space);
        return this;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);


    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast in each branch throws ClassCastException unless the type set here matches the
        // manager actually attached to the RecyclerView.
        switch (layoutManager) {
            case GRIDLAYOUT:
                spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
                setNGridLayoutSpaceItemDecoration(outRect, view, parent, state);
                break;
            case STAGGEREDGRIDLAYOUT:
                spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
                setNGridLayoutSpaceItemDecoration(outRect, view, parent, state);
                break;
            case LINEARLAYOUT:
                setLinearLayoutSpaceItemDecoration(outRect, view, parent, state);
                break;
            default:
                break;
        }
    }


    /**
     * 设置计算LinnerLayoutManager格式的分割线
     * 注意在LinearLayoutManage时：
     * orientation:=RecyclerView.VERTICAL，为竖向排列，
     * 则Item的宽为match_parent,高为wrap_content...
     *
     * @param outRect
     * @param view
     * @param parent
     * @param state
     */
    private void setLinearLayoutSpaceItemDecoration(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
        //设置竖向排列
        if (manager.getOrientation() == LinearLayoutManager.VERTICAL) {
            //去除头部Item数量，以确保此Item为Position=0
            int position = parent.getChildAdapterPosition(view) - headItemCount;

            //如果存在headItem,但此position为headItem,则放弃计算
            if (headItemCount != 0 && position < 0) return;
            //没有上下左右边距
            outRect.left = 0;
            outRect.right = 0;
            //设置底部边距，即为Item间隙高度
            if (parent.getChildLayoutPosition(view) == manager.getItemCount() - 1) {
                // The last item is found by layout position against the full item count, headers
                // included, so it gets a bottom gap only when edges are on.
                if (includeEdge) outRect.bottom = space;
                else outRect.bottom = 0;
            } else outRect.bottom = space;
            //设置顶部边距
            if (position == 0) {
                // Only the first real item can get a top gap, so the spacing between items comes
                // from the bottom offsets alone and is never doubled.
                if (includeEdge && includeFirst) outRect.top = space;
                else outRect.top = 0;

            } else outRect.top = 0;
        } else {//横向排列时注意，RecyclerView宽度为整个屏幕
            //设置上下边界，一般为0
            outRect.top = 0;
            outRect.bottom = 0;
            //设置右边边界
            if (parent.getChildLayoutPosition(view) == manager.getItemCount() - 1) {
                if (includeEdge) outRect.right = space;
                else outRect.right = 0;
            } else outRect.right = space;
            //在首个Item设置Left
            if (parent.getChildLayoutPosition(view) == headItemCount) {
                if (includeEdge && includeFirst) outRect.left = space;
                else outRect.left = 0;
            } else outRect.left = 0;
        }
    }

    /**
     * 计算GridLayout时的分割线
     *
     * @param outRect
     * @param view
     * @param parent
     * @param state
     */
    private void setGridLayoutSpaceItemDecoration(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        int itemCount = manager.getItemCount();
        int lastColumn = itemCount % manager.getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        if (manager.getOrientation() == GridLayoutManager.VERTICAL) {
            if (lastColumn == 0 && position > itemCount - manager.getSpanCount() - 1) {
                outRect.bottom = topBottom;
            } else if (lastColumn != 0 && position > itemCount - lastColumn - 1)
                outRect.bottom = topBottom;

            int currentIndex = (position + 1 - headItemCount) % manager.getSpanCount();

            //设置顶部边距
            outRect.top = topBottom;
            //其余Item正常设置右边或左边的边距
            outRect.left = leftRight / 2;
            outRect.right = leftRight / 2;


        } else {
            //最后一行
            if (lastColumn == 0 && position > itemCount - manager.getSpanCount() - 1) {
                outRect.right = leftRight;
            } else if (lastColumn != 0 && position > itemCount - lastColumn - 1)
                outRect.right = leftRight;

            //最后一列
            if ((position + 1) % manager.getSpanCount() == 0) {
                outRect.bottom = topBottom;
            }
            //设置上下左右边距
            outRect.top = topBottom;
            outRect.left = leftRight;
        }
    }

    private void setNGridLayoutSpaceItemDecoration(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Shifts positions so that column and row math counts from the first non-header item.
        position = position - headItemCount;
        //当头部不为0时，头部Item均跳过设置
        if (headItemCount != 0 && position < 0) return;
        // Column index within the row; for example, with spanCount 3, position 4 falls in column
        // 1.
        int columns = position % spanCount;
        if (includeEdge) {
            // Splits the edge and gap space so each column gets the same total width. With space
            // 30 and spanCount 3, the columns get left/right offsets of 30/10, 20/20 and 10/30,
            // which gives 30 at the edges and 10+20=30 between items.
            outRect.left = space - columns * space / spanCount;
            outRect.right = (columns + 1) * space / spanCount;
            // Only the first row gets a top offset; every row then gets a bottom offset, so rows
            // are spaced once each.
            if (position < spanCount) {//第一排
                outRect.top = space;
            }
            outRect.bottom = this.space;
        } else {//无边界
            // Without edges, the same split gives the columns 0/20, 10/10 and 20/0, so the outer
            // sides are 0 and each gap is still 30.
            outRect.left = columns * space / spanCount;
            outRect.right = space - (columns + 1) * space / spanCount;
            // Every row except the first gets a top gap, which puts vertical space only between
            // rows.
            if (position >= spanCount) {
                outRect.top = space;
            }
        }
    }

    /**
     * 转换单位
     *
     * @param dp
     * @return
     */
    public static int dp2px(float dp) {
                // Uses the system display metrics rather than a context, and the int cast
                // truncates; for example, 10dp at density 2.75 gives 27.5, which becomes 27.
                return (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }
}
