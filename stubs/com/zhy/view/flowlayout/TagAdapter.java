// Replacement for zhy FlowLayout (com.zhy.view.flowlayout), written from the app's calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Makes one view per item for a TagFlowLayout. */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private Runnable mOnDataChanged;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas != null ? datas : new ArrayList<>();
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * Unlike the library adapter, this one has no selection hooks such as onSelected, unSelected
     * or setSelectedList; only getView is called.
     */
    public abstract View getView(FlowLayout parent, int position, T t);

    void setOnDataChangedListener(Runnable listener) {
        mOnDataChanged = listener;
    }

    /** Has the layout build its views again. */
    public void notifyDataChanged() {
        if (mOnDataChanged != null) mOnDataChanged.run();
    }
}
