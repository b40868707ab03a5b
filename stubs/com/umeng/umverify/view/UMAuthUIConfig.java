// Stand-in for Umeng U-Verify one-key login (com.umeng.umverify), written from the app's calls: the operator service is not reachable here; the helper keeps the page settings and listeners it is given.
package com.umeng.umverify.view;

import java.util.HashMap;
import java.util.Map;

/** The look of the auth page: each setting under its name. */
public class UMAuthUIConfig {
    /**
     * Each setter only records its arguments here. Nothing reads them to draw a page, whereas the
     * U-Verify SDK styles its auth page from them.
     */
    private final Map<String, Object[]> mValues = new HashMap<>();

    public Object[] get(String name) {
        return mValues.get(name);
    }

    public static class Builder {
        private final UMAuthUIConfig config = new UMAuthUIConfig();

        public Builder setLightColor(boolean v0) {
            config.mValues.put("LightColor", new Object[]{v0});
            return this;
        }

        public Builder setNavHidden(boolean v0) {
            config.mValues.put("NavHidden", new Object[]{v0});
            return this;
        }

        public Builder setLogoImgDrawable(android.graphics.drawable.Drawable v0) {
            config.mValues.put("LogoImgDrawable", new Object[]{v0});
            return this;
        }

        public Builder setLogoHeight(int v0) {
            config.mValues.put("LogoHeight", new Object[]{v0});
            return this;
        }

        public Builder setLogoWidth(int v0) {
            config.mValues.put("LogoWidth", new Object[]{v0});
            return this;
        }

        public Builder setLogoOffsetY(int v0) {
            config.mValues.put("LogoOffsetY", new Object[]{v0});
            return this;
        }

        public Builder setNumFieldOffsetY(int v0) {
            config.mValues.put("NumFieldOffsetY", new Object[]{v0});
            return this;
        }

        public Builder setSloganText(String v0) {
            config.mValues.put("SloganText", new Object[]{v0});
            return this;
        }

        public Builder setAppPrivacyOne(String v0, String v1) {
            config.mValues.put("AppPrivacyOne", new Object[]{v0, v1});
            return this;
        }

        public Builder setAppPrivacyTwo(String v0, String v1) {
            config.mValues.put("AppPrivacyTwo", new Object[]{v0, v1});
            return this;
        }

        public Builder setAppPrivacyColor(int v0, int v1) {
            config.mValues.put("AppPrivacyColor", new Object[]{v0, v1});
            return this;
        }

        public Builder setPrivacyConectTexts(String[] v0) {
            config.mValues.put("PrivacyConectTexts", new Object[]{v0});
            return this;
        }

        public Builder setPrivacyOperatorIndex(int v0) {
            config.mValues.put("PrivacyOperatorIndex", new Object[]{v0});
            return this;
        }

        public Builder setLogBtnToastHidden(boolean v0) {
            config.mValues.put("LogBtnToastHidden", new Object[]{v0});
            return this;
        }

        public Builder setVendorPrivacyPrefix(String v0) {
            config.mValues.put("VendorPrivacyPrefix", new Object[]{v0});
            return this;
        }

        public Builder setVendorPrivacySuffix(String v0) {
            config.mValues.put("VendorPrivacySuffix", new Object[]{v0});
            return this;
        }

        public Builder setCheckedImgDrawable(android.graphics.drawable.Drawable v0) {
            config.mValues.put("CheckedImgDrawable", new Object[]{v0});
            return this;
        }

        public Builder setUncheckedImgDrawable(android.graphics.drawable.Drawable v0) {
            config.mValues.put("UncheckedImgDrawable", new Object[]{v0});
            return this;
        }

        public Builder setProtocolAction(String v0) {
            config.mValues.put("ProtocolAction", new Object[]{v0});
            return this;
        }

        public Builder setPrivacyOffsetY(int v0) {
            config.mValues.put("PrivacyOffsetY", new Object[]{v0});
            return this;
        }

        public Builder setLogBtnText(String v0) {
            config.mValues.put("LogBtnText", new Object[]{v0});
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(android.graphics.drawable.Drawable v0) {
            config.mValues.put("LogBtnBackgroundDrawable", new Object[]{v0});
            return this;
        }

        public Builder setLogBtnOffsetY(int v0) {
            config.mValues.put("LogBtnOffsetY", new Object[]{v0});
            return this;
        }

        public Builder setLogBtnHeight(int v0) {
            config.mValues.put("LogBtnHeight", new Object[]{v0});
            return this;
        }

        public Builder setAuthPageActIn(String v0, String v1) {
            config.mValues.put("AuthPageActIn", new Object[]{v0, v1});
            return this;
        }

        public Builder setAuthPageActOut(String v0, String v1) {
            config.mValues.put("AuthPageActOut", new Object[]{v0, v1});
            return this;
        }

        public Builder setSwitchAccHidden(boolean v0) {
            config.mValues.put("SwitchAccHidden", new Object[]{v0});
            return this;
        }

        public Builder setScreenOrientation(int v0) {
            config.mValues.put("ScreenOrientation", new Object[]{v0});
            return this;
        }

        public UMAuthUIConfig create() {
            return config;
        }
    }
}
