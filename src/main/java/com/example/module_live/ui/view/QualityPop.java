/*
 * A popup that lists quality options in a vertical RecyclerView, using an adapter from
 * Module_liveAdapterHelper. The constructor inflates the content, turns off the enter and exit
 * animations, fixes the width at 200dp and makes the popup focusable. Callers fill the list with
 * setList and handle taps through setClickListener. When the popup is flagged as landscape,
 * dismissing it also calls the system-UI helper on the activity.
 */
package com.example.module_live.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_live.R;
import com.example.module_live.bean.QualityBean;
import com.nj.baijiayun.basic.utils.DensityUtil;
import com.nj.baijiayun.module_common.widget.BasePop;
import com.nj.baijiayun.processor.Module_liveAdapterHelper;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

import java.util.List;

public class QualityPop extends BasePop {
  private RecyclerView recyclerView;
  private BaseMultipleTypeRvAdapter adapter;
  private Activity activity;
  private boolean isLandscape = false;

  public QualityPop(Context context) {
    super(context);
    // The context must be an Activity. Any other Context makes this cast throw ClassCastException,
    // and the stored activity is needed later by dismiss.
    activity = (Activity) context;
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    View contentView = inflater.inflate(R.layout.live_quality_pop, null);

    adapter = Module_liveAdapterHelper.getQualityitemAdapter(context);
    recyclerView = contentView.findViewById(R.id.recyclerView);
    // Items are laid out in a vertical, non-reversed list.
    recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    recyclerView.setAdapter(adapter);

    setNoAnimatorWithExit(true);
    setNoAnimatorWithEnter(true);
    setSoftInput();

    setContentView(contentView);

    setWidth((int) DensityUtil.dp2px(200));
    setFocusable(true);
    ColorDrawable dw = new ColorDrawable(0xB0000000);
    BitmapDrawable bitmapDrawable = new BitmapDrawable();
    setBackgroundDrawable(bitmapDrawable);
  }

  public void setList(List<QualityBean> list) {
    // Passes the whole list to the adapter in one addAll call.
    adapter.addAll(list, true);
  }

  public void setClickListener(BaseRecyclerAdapter.OnItemClickListener listener) {
    // Item taps go straight to the adapter, so the listener receives the adapter's item callbacks.
    adapter.setOnItemClickListener(listener);
  }

  public void setLandscape(boolean landscape) {
    // Must be set before dismiss, because it decides whether dismiss touches the system UI.
    isLandscape = landscape;
  }


  @Override
  public void dismiss() {
    super.dismiss();
    // DensityUtil.goneSystemUi runs on the stored activity only when the landscape flag is set,
    // and only after the popup has closed. In portrait, dismiss does nothing extra.
    if (isLandscape) {
      DensityUtil.goneSystemUi(activity);
    }
  }
}
