/*
 * Generic RecyclerView adapter over a list of T; binding a row hands the item at that position to
 * the holder's bind method.
 */
package com.elredor.gtp.auditapp.ui.base;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    protected List<T> mObjectList;

    public BaseAdapter(List<T> objectList) {
        this.setObjectList(objectList);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        holder.bind(mObjectList.get(position));
    }

    public List<T> getObjectList() {
        return mObjectList;
    }

    public void setObjectList(List<T> mObjectList) {
        // Stores the reference without notifying the RecyclerView, so callers must trigger a
        // refresh themselves.
        this.mObjectList = mObjectList;
    }

    @Override
    public int getItemCount() {
        return mObjectList != null ? mObjectList.size() : 0;
    }

    public T getItem(int position) {
        return mObjectList.get(position);
    }

}
