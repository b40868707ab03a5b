// Replacement for Android-PickerView's wheel (com.contrarywind), written from the app's calls.
package com.contrarywind.adapter;

/** The items of a WheelView. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
