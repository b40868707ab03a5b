// Stand-in for Umeng U-Verify one-key login (com.umeng.umverify), written from the app's calls: the operator service is not reachable here; the helper keeps the page settings and listeners it is given.
package com.umeng.umverify.view;

/** A layout to add to the auth page and the delegate told when it is made. */
public class UMAuthRegisterXmlConfig {
    private int mLayoutId;
    private UMAbstractPnsViewDelegate mDelegate;

    public int getLayoutId() { return mLayoutId; }
    public UMAbstractPnsViewDelegate getDelegate() { return mDelegate; }

    public static class Builder {
        private final UMAuthRegisterXmlConfig config = new UMAuthRegisterXmlConfig();

        public Builder setLayout(int layoutId, UMAbstractPnsViewDelegate delegate) {
            config.mLayoutId = layoutId;
            config.mDelegate = delegate;
            return this;
        }

        public UMAuthRegisterXmlConfig build() {
            return config;
        }
    }
}
