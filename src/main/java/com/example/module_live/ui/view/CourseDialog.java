/*
 * Shows a list of courses in a transparent-backed dialog. Tapping a course either sends the user
 * to the bind-phone route, if no account info or mobile number exists, or opens that course's
 * purchase flow; the dialog closes after any tap. Only the one-argument constructor builds the
 * content, so the other constructors leave the views and adapter unset. Call setList before
 * setHeight, because the portrait height depends on the adapter's item count. dismiss uses the
 * orientation last passed to setHeight.
 */
package com.example.module_live.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_live.R;
import com.example.module_live.bean.CourseBean;
import com.nj.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.module_public.helper.AccountHelper;
import com.nj.baijiayun.module_public.helper.JumpHelper;
import com.nj.baijiayun.processor.Module_liveAdapterHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class CourseDialog extends Dialog {
    RecyclerView recyclerView;
    ImageView iv_close;
    RelativeLayout rl_root;
    private BaseMultipleTypeRvAdapter outlineAdapter;
    private boolean isLandscape;

    public CourseDialog(Context context) {
        super(context);
        init(context);
    }

    public CourseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CourseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Cast from the constructor's context, so that context must be an Activity or init throws
     * ClassCastException.
     */
    private Activity activity;

    private void init(Context context) {
        activity = (Activity) context;
        // Colour 0 is fully transparent, so only the layout's own background is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.live_course_dialog);
        recyclerView = findViewById(R.id.recyclerView);
        iv_close = findViewById(R.id.iv_close);
        rl_root = findViewById(R.id.rl_root);
        iv_close.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        outlineAdapter = Module_liveAdapterHelper.getCourseitemAdapter(context);
        recyclerView.setAdapter(outlineAdapter);
        outlineAdapter.setOnItemClickListener((baseViewHolder, i, view, obj) -> {
            if (obj instanceof CourseBean) {
                // Buying requires a bound mobile number; a missing account or an empty mobile both
                // route to binding instead.
                if (AccountHelper.getInstance().getInfo() == null || TextUtils.isEmpty(AccountHelper.getInstance().getInfo().getMobile())){
                    ARouter.getInstance().build("/public/bind_phone").navigation();
                }else {
                    CourseBean courseBean = (CourseBean) obj;
                    JumpHelper.jumpBuyCourse(courseBean.getCourse_id(), courseBean.getCourse_type());
                }

            }
            // Runs for every item click, including ones whose object is not a CourseBean.
            dismiss();
        });
    }

    /**
     * Height is not recalculated here; call setHeight afterwards so it sees the new item count.
     */
    public void setList(List<CourseBean> list) {
        outlineAdapter.addAll(list, true);
    }

    /**
     * Landscape is fixed at 248dp. In portrait, more than two items caps the height at 400dp and
     * two or fewer wrap their content; for example, 3 items give 400dp and 2 items give
     * WRAP_CONTENT.
     */
    public void setHeight(boolean isLandscape) {
        this.isLandscape = isLandscape;
        ViewGroup.LayoutParams lp = rl_root.getLayoutParams();
        if (isLandscape) {
            lp.height = (int) DensityUtil.dp2px(248);
        } else if (outlineAdapter.getItemCount() > 2) {
            lp.height = (int) DensityUtil.dp2px(400);
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        rl_root.setLayoutParams(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // isLandscape comes from the last setHeight call; when it is true, the host activity's
        // system UI is hidden again after closing.
        if (isLandscape){
            DensityUtil.goneSystemUi(activity);
        }
    }
}
