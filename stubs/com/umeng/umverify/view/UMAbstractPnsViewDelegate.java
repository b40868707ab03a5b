// Stand-in for Umeng U-Verify one-key login (com.umeng.umverify), written from the app's calls: the operator service is not reachable here; the helper keeps the page settings and listeners it is given.
package com.umeng.umverify.view;

import android.view.View;

/** Gets the custom view that was added to the auth page. */
public abstract class UMAbstractPnsViewDelegate {
    private View mRootView;

    public void setRootView(View rootView) {
        mRootView = rootView;
    }

    public View getRootView() {
        return mRootView;
    }

    public <T extends View> T findViewById(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    public abstract void onViewCreated(View view);
}
