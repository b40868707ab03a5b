// Replacement for Android-PickerView's wheel (com.contrarywind), written from the app's calls.
package com.contrarywind.listener;

/** Told the index the wheel stopped at after the user turned it. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
