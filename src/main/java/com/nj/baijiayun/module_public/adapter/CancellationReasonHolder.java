/*
 * View holder for one selectable cancellation reason row. When the row named 其他 is selected, it
 * reveals a free-text box and posts each edit over RxBus as a CustomReasonEvent. Selection comes
 * from the bean at bind time, so a row's look changes only when the adapter rebinds it.
 */
package com.nj.baijiayun.module_public.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.nj.baijiayun.basic.rxbus.RxBus;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.bean.CancellationReasonBean;
import com.nj.baijiayun.module_public.event.CustomReasonEvent;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeViewHolder;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

public class CancellationReasonHolder extends BaseMultipleTypeViewHolder<CancellationReasonBean> {
    private TextWatcher textWatcher;

    public CancellationReasonHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public int bindLayout() {
        return R.layout.public_cancellation_reason_item;
    }

    @Override
    public void bindData(CancellationReasonBean model, int position, BaseRecyclerAdapter adapter) {
        EditText editText = getView(R.id.edit_reason);
        if (textWatcher != null) {
            editText.removeTextChangedListener(textWatcher);
        }
        setText(R.id.tv_title,model.getName());
        setVisible(R.id.iv_select,model.isSelect());
        if("其他".equals(model.getName())&&model.isSelect()){
            setVisible(R.id.ll_other_reason,true);
            editText.requestFocus();
        }else {
            // Clearing the box on every other bind keeps a recycled view from carrying typed text
            // into a different row.
            editText.setText("");
            setVisible(R.id.ll_other_reason,false);
        }
        // The divider line is hidden only on the adapter's last item.
        setVisible(R.id.view_line,!(position==adapter.getItemCount()-1));

        TextView tv_tip = getView(R.id.tv_tip);
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The model is checked on each keystroke, so edits made while this row is not the
                // selected 其他 entry post no event.
                if("其他".equals(model.getName())&&model.isSelect()){
                    String content = charSequence.toString();
                    RxBus.getInstanceBus().post(new CustomReasonEvent(content));
                    // The tip shows only while the typed reason is non-empty.
                    tv_tip.setVisibility(TextUtils.isEmpty(content)?View.GONE:View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        editText.addTextChangedListener(textWatcher);
    }
}
