/*
 * Sets up the one-tap phone-number authorization page of the UMVerify SDK and turns its clicks
 * into calls on a UiListener supplied by the hosting screen. configAuthPage first clears any
 * earlier custom layout, then registers a click callback for the SDK's own widgets, inflates a
 * custom layout with extra login buttons, and finally applies the page styling; the mode flag
 * decides the button label and which custom views stay visible. The listener is held in a field
 * shared by all of these callbacks, so setPrivacyListener must be called before the page can
 * report clicks, and release detaches everything afterwards.
 */
package lenovo.sport.watch.android.login;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.network.host.H5Host;
import lenovo.sport.watch.android.R;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomViewConfig {

    /**
     * Log tag used for every message written by the SDK click callback.
     */
    private final String TAG = "CustomViewConfig";
    public BaseActivity mActivity;
    /**
     * Receives every click event; it stays null until setPrivacyListener runs, and each callback
     * dereferences it without a check.
     */
    private UiListener privacyListener;
    public UMVerifyHelper mAuthHelper;
    /**
     * Set inside configAuthPage before setAuthUIConfig reads it, so the login button label always
     * matches the current mode.
     */
    private String btnText;

    public CustomViewConfig(BaseActivity activity, UMVerifyHelper verifyHelper) {
        mActivity = activity;
        mAuthHelper = verifyHelper;
    }

    //设置授权页面
    public void configAuthPage(boolean isBindPhone) {
        // Both removals come first, so calling configAuthPage again, for example to switch into
        // bind mode, replaces the earlier custom views instead of adding a second copy.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        int deviceVersion = Build.VERSION.SDK_INT;
        // API level 26 gets SCREEN_ORIENTATION_BEHIND, which follows the activity underneath;
        // every other level is locked to portrait with sensor flipping.
        final int screenOrientation = deviceVersion == 26 ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

        //设置元素点击回调
        mAuthHelper.setUIClickListener((code, context, jsonString) -> {
            LogUtils.i(TAG, "code:" + code + " jsonString:" + jsonString);


            try {
                // The SDK passes event details as JSON; a parse failure or a missing key lands in
                // the catch block below, and that event is then dropped.
                JSONObject j = new JSONObject(jsonString);
                switch (code) {
                    case "700003":
                        //修改协议框状态
                    {
                        // For code 700003 the payload carries the new checkbox state under
                        // "isChecked".
                        boolean isChecked = j.getBoolean("isChecked");
                        LogUtils.i(TAG, "checkbox状态变为:" + isChecked);
                        privacyListener.onPrivacyCheck(isChecked);
                    }
                    break;
                    case "700002":
                        //点击登录按钮
                    {
                        LogUtils.i(TAG, "点击登录按钮事件");
                        privacyListener.onBtnClick();
                    }
                    break;
                    case "700004":
                        //隐私栏点击事件
                    {
                        LogUtils.i(TAG, "点击协议富文本文字事件");
                        // For code 700004 the payload's "url" is the protocol link that was
                        // tapped, and it is forwarded unchanged.
                        String url = j.getString("url");
                        privacyListener.onPrivacyClick(url);
                    }
                    break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        if (isBindPhone) {
            btnText = "绑定手机号码";
        } else {
            btnText = "本机号码一键登录";
        }
        mAuthHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_verify_login, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // In bind mode the phone, WeChat and QQ entries and the other-login tip
                        // are hidden and only the bind-order-phone entry is shown; the click
                        // listeners below are still attached to the hidden views.
                        if (isBindPhone) {
                            findViewById(R.id.tvOtherPhone).setVisibility(View.GONE);
                            findViewById(R.id.ivPhone).setVisibility(View.GONE);
                            findViewById(R.id.ivWechat).setVisibility(View.GONE);
                            findViewById(R.id.ivQQ).setVisibility(View.GONE);
                            findViewById(R.id.other_tip).setVisibility(View.GONE);
                            findViewById(R.id.tvBindOrderPhone).setVisibility(View.VISIBLE);
                        }
                        findViewById(R.id.tvOtherPhone).setOnClickListener(view1 -> {
                            // Tapping the text simulates a tap on the phone icon, so both views
                            // end up in onPhoneClick.
                            findViewById(R.id.ivPhone).callOnClick();
                        });
                        findViewById(R.id.ivPhone).setOnClickListener(view1 -> {
                            privacyListener.onPhoneClick();
                        });
                        findViewById(R.id.ivWechat).setOnClickListener(view1 -> {
                            privacyListener.onWeChatClick();
                        });
                        findViewById(R.id.ivQQ).setOnClickListener(view1 -> {
                            privacyListener.onQqClick();
                        });
                        findViewById(R.id.tvBindOrderPhone).setOnClickListener(view1 -> {
                            privacyListener.onBindOrderPhone();
                        });
                        TextView tvOtherPhone = view.findViewById(R.id.tvOtherPhone);
                        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tvOtherPhone.getLayoutParams();
                        // The params object is changed in place, with dp2px turning 450 dp into
                        // pixels for the current screen density.
                        lp.topMargin = SizeUtils.dp2px(450);
                    }
                }).build());
        //配置授权页面UI
        mAuthHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                .setLightColor(true)
                .setNavHidden(true)
                .setLogoImgDrawable(mActivity.getDrawable(R.drawable.middle_ic_launcher))
                .setLogoHeight(50)
                .setLogoWidth(50)
                .setLogoOffsetY(getOffsetY(30))
                .setNumFieldOffsetY(getOffsetY(110))
                .setSloganText(" ")
                .setAppPrivacyOne(mActivity.getString(R.string.tip69), H5Host.INSTANCE.getUserProtocolUrl())
                .setAppPrivacyTwo(mActivity.getString(R.string.tip71), H5Host.INSTANCE.getPrivacyProtocolUrl())
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#1C80C5"))
                .setPrivacyConectTexts(new String[]{"和", "以及"})
                .setPrivacyOperatorIndex(2)
                .setLogBtnToastHidden(true)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setCheckedImgDrawable(mActivity.getDrawable(R.drawable.icon_switch_on))
                .setUncheckedImgDrawable(mActivity.getDrawable(R.drawable.icon_switch_off))
                .setProtocolAction("11")
                .setPrivacyOffsetY(getOffsetY(250))
                .setLogBtnText(btnText)
                .setLogBtnBackgroundDrawable(mActivity.getDrawable(R.drawable.bg_btn_login_selector))
                .setLogBtnOffsetY(getOffsetY(320))
                .setLogBtnHeight(44)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setSwitchAccHidden(true)
                .setScreenOrientation(screenOrientation)
                .create());
    }

    /**
     * Clears both SDK listeners and both custom-view registrations, so the helper no longer refers
     * back to this config or its activity.
     */
    public void release() {
        mAuthHelper.setAuthListener(null);
        mAuthHelper.setUIClickListener(null);
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removeAuthRegisterXmlConfig();
    }

    public void setPrivacyListener(UiListener listener) {
        privacyListener = listener;
    }

    /**
     * Callbacks for the authorization page; only onPrivacyCheck has a default empty body, so
     * implementers may leave it out.
     */
    public interface UiListener {
        /**
         * 隐私协议勾选
         *
         * @param isChecked
         */
        default void onPrivacyCheck(boolean isChecked) {
        }

        /**
         * 按钮点击
         */
        void onBtnClick();

        /**
         * 隐私协议点击
         *
         * @param url
         */
        void onPrivacyClick(String url);

        /**
         * 其他手机号登录
         */
        void onPhoneClick();

        /**
         * Called when tvBindOrderPhone is tapped; that view is only made visible when
         * configAuthPage runs in bind mode.
         */
        void onBindOrderPhone();

        /**
         * 微信登录
         */
        void onWeChatClick();

        /**
         * Q Q登录
         */
        void onQqClick();
    }

    /**
     * Returns its argument unchanged, so getOffsetY(250) passes 250 to the builder.
     */
    private int getOffsetY(int value) {
        return value;
    }
}
