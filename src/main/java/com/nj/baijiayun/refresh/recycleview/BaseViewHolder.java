/*
 * The row holder of every list in the app. It keeps the row's root view as the convert view,
 * caches the child views it looks up by id and offers the small setters the adapters and holders
 * bind with (text, colour, visibility, image, background, listeners). The adapter that created or
 * bound it is kept so that a holder can reach the list it belongs to.
 */
package com.nj.baijiayun.refresh.recycleview;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.refresh.recycleview.extend.HeaderAndFooterRecyclerViewAdapter;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    /**
     * Set by the adapter when it creates or binds this holder; null for a holder built by hand.
     */
    BaseRecyclerAdapter mAdapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View getConvertView() {
        return itemView;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public BaseRecyclerAdapter getAdapter() {
        return mAdapter;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(int id, int color) {
        TextView view = getView(id);
        view.setTextColor(color);
        return this;
    }

    public BaseViewHolder setVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setVisibleInVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder setImageResource(int id, int resId) {
        ImageView view = getView(id);
        view.setImageResource(resId);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int id, int resId) {
        getView(id).setBackgroundResource(resId);
        return this;
    }

    public BaseViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnTouchListener(int id, View.OnTouchListener listener) {
        getView(id).setOnTouchListener(listener);
        return this;
    }

    /**
     * The row's position in its own adapter: the RecyclerView counts the header views of a
     * wrapping HeaderAndFooterRecyclerViewAdapter too, so those are taken off again.
     */
    int getItemPosition() {
        int position = getAdapterPosition();
        if (position != RecyclerView.NO_POSITION && itemView.getParent() instanceof RecyclerView) {
            RecyclerView.Adapter outer = ((RecyclerView) itemView.getParent()).getAdapter();
            if (outer instanceof HeaderAndFooterRecyclerViewAdapter) {
                position -= ((HeaderAndFooterRecyclerViewAdapter) outer).getHeaderViews().size();
            }
        }
        return position;
    }
}
