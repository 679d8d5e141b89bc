/*
 * The list adapter the app's lists build on: it owns the item list (getAllItems is that live list,
 * so a caller may change it and then notify), fills it with addAll (replacing the items when asked
 * to clear first, else appending), adds and removes single items with the matching notification,
 * and reports taps and long presses on a row to the item listeners with the row's holder,
 * position, view and item. A single-layout subclass names its row layout and binds each item.
 */
package com.nj.baijiayun.refresh.recycleview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private final Context mContext;
    private final List<T> mItems = new ArrayList<>();
    private OnItemClickListener<T> mOnItemClickListener;
    private OnItemLongClickListener<T> mOnItemLongClickListener;
    private Object mTag;
    private final SparseArray<Object> mKeyedTags = new SparseArray<>();

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
    }

    protected abstract int attachLayoutRes();

    protected abstract void bindViewAndData(BaseViewHolder holder, T item, int position);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(attachLayoutRes(), parent, false));
        holder.mAdapter = this;
        listenRootClick(holder);
        listenRootLongClick(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.mAdapter = this;
        bindViewAndData(holder, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * A tap on the row's root view goes to the item-click listener set at the time of the tap.
     */
    void listenRootClick(final BaseViewHolder holder) {
        holder.getConvertView().setOnClickListener(v -> onItemClick(holder, v));
    }

    void listenRootLongClick(final BaseViewHolder holder) {
        holder.getConvertView().setOnLongClickListener(v -> {
            int position = holder.getItemPosition();
            if (mOnItemLongClickListener == null || position < 0 || position >= mItems.size()) {
                return false;
            }
            mOnItemLongClickListener.onItemLongClick(holder, position, v, mItems.get(position));
            return true;
        });
    }

    void onItemClick(BaseViewHolder holder, View view) {
        int position = holder.getItemPosition();
        if (mOnItemClickListener != null && position >= 0 && position < mItems.size()) {
            mOnItemClickListener.onItemClick(holder, position, view, mItems.get(position));
        }
    }

    public Context getContext() {
        return mContext;
    }

    public List<T> getAllItems() {
        return mItems;
    }

    public T getItem(int position) {
        return mItems.get(position);
    }

    public void addAll(List<? extends T> items) {
        addAll(items, false);
    }

    /**
     * clearFirst replaces the items with the given ones; otherwise they are appended.
     */
    public void addAll(List<? extends T> items, boolean clearFirst) {
        if (clearFirst) {
            mItems.clear();
        }
        int start = mItems.size();
        if (items != null) {
            mItems.addAll(items);
        }
        if (clearFirst) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, mItems.size() - start);
        }
    }

    public void addItem(T item) {
        addItem(mItems.size(), item);
    }

    public void addItem(int position, T item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void removeItem(T item) {
        int position = mItems.indexOf(item);
        if (position >= 0) {
            removeItem(position);
        }
    }

    public void removeItem(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public void setTag(int key, Object tag) {
        mKeyedTags.put(key, tag);
    }

    public Object getTag() {
        return mTag;
    }

    public Object getTag(int key) {
        return mKeyedTags.get(key);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        mOnItemLongClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(BaseViewHolder holder, int position, View view, T item);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(BaseViewHolder holder, int position, View view, T item);
    }
}
