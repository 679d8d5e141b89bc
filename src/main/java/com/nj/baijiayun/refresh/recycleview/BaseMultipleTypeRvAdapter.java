/*
 * The adapter of a list whose items have several types, each shown by its own holder. The
 * generated Module_*Adapter classes extend it and name their holder factory: the factory gives
 * each item its view type by its class and builds the holder for it. A row's tap goes to the
 * item-click listener unless its holder handles the row itself. Its items are of any class, so it
 * extends the raw adapter: its users read the item list as a list of their own bean.
 */
package com.nj.baijiayun.refresh.recycleview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public abstract class BaseMultipleTypeRvAdapter extends BaseRecyclerAdapter {

    private MultipleTypeHolderFactory mTypeFactory;

    public BaseMultipleTypeRvAdapter(Context context) {
        super(context);
    }

    public abstract MultipleTypeHolderFactory createTypeFactory();

    private MultipleTypeHolderFactory getTypeFactory() {
        if (mTypeFactory == null) {
            mTypeFactory = createTypeFactory();
        }
        return mTypeFactory;
    }

    @Override
    public int getItemViewType(int position) {
        return getTypeFactory().getItemViewType(getItem(position));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseMultipleTypeViewHolder holder = getTypeFactory().createViewHolder(parent, viewType);
        holder.mAdapter = this;
        if (!holder.isNeedClickRootItemViewInHolder()) {
            listenRootClick(holder);
        }
        listenRootLongClick(holder);
        return holder;
    }

    /**
     * Each holder inflates its own layout.
     */
    @Override
    protected int attachLayoutRes() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void bindViewAndData(BaseViewHolder holder, Object item, int position) {
        ((BaseMultipleTypeViewHolder) holder).bind(item, position, this);
    }
}
