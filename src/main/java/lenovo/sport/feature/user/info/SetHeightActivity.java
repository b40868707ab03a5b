/*
 * Collects height and weight on two ruler views and either returns them to the caller or forwards
 * them, along with the values received from the previous screen, to SetMotionActivity. initData
 * reads the extras, initViews seeds the rulers and labels, and initListener keeps the height and
 * weight fields in step with ruler changes, so Next sends the last values shown.
 */
package lenovo.sport.feature.user.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;
import java.util.Locale;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.BaseViewModel;
import lenovo.sport.commonui.view.RulerView;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.module.bi.PageEventConstants;
import lenovo.sport.commponent.module.bi.PageEventManager;
import lenovo.sport.feature.user.databinding.ActivitySetheightBinding;

public class SetHeightActivity extends BaseActivity<BaseViewModel, ActivitySetheightBinding> {
    private boolean isInit;
    private int areaId;
    private String token;
    private int sex;
    private String birthday;

    private List<String> mList;
    private int height;//身高
    private float weight;//体重

    @Override
    protected void initData() {
        // A height of 1 or less, including a missing extra, falls back to 170 cm.
        height = getIntent().getIntExtra("height", 1);
        // -1 marks a missing weight, and initViews replaces it with 50 kg.
        weight = getIntent().getFloatExtra("weight", -1);
        if (height <= 1) {
            height = 170;
        }
        areaId = getIntent().getIntExtra("areaId", 0);
        token = getIntent().getStringExtra("token");
        isInit = getIntent().getBooleanExtra("isInit", false);
        sex = getIntent().getIntExtra("sex", 0);
        birthday = getIntent().getStringExtra("birthday");
    }

    @Override
    protected void initViews() {
        if (height == 1) {
            height = 165;
        }
        // The height ruler spans 80..250 cm in steps of 1, and the weight ruler spans 30..120 kg
        // in steps of 0.1.
        mBinding.rulerHeight.setValue(height, 80, 250, 1);
        mBinding.tvHeight.setText(String.format(Locale.ENGLISH, "%s %s", height, "cm"));
        if (weight == -1) {
            weight = 50;
        }
        mBinding.rulerWeight.setValue(weight, 30, 120, (float) 0.1);
        // The float is printed with %s, so 50 shows as "50.0 kg".
        mBinding.tvWeight.setText(String.format(Locale.ENGLISH, "%s %s", weight, "kg"));
        initListener();
    }


    protected void initListener() {
        mBinding.titleBar.setCallBack(() -> finishAfterTransition());
        mBinding.rulerHeight.setOnValueChangeListener(value -> {
            // The ruler reports a float, and the cast truncates, e.g. 172.9 becomes 172.
            height = (int) value;
            mBinding.tvHeight.setText(String.format(Locale.ENGLISH, "%s %s", height, "cm"));
        });

        mBinding.rulerWeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                weight = value;
                mBinding.tvWeight.setText(String.format(Locale.ENGLISH, "%s %s", weight, "kg"));
            }
        });
        mBinding.btnNext.setOnClickListener(view -> {
            // Logged on every Next press, in both branches.
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_REGISTER_SET_HEIGHT);

            if (isInit) {
                Bundle bundle = new Bundle();
                bundle.putInt("areaId", areaId);
                bundle.putString("token", token);
                bundle.putBoolean("isInit", isInit);
                bundle.putInt("sex", sex);
                bundle.putString("birthday", birthday);
                bundle.putInt("height", height);
                bundle.putFloat("weight", weight);
                Navigator.start(context, SetMotionActivity.class, bundle);
            } else {
                Intent intent = new Intent();
                // Both values are returned as strings, e.g. "170" and "50.0", so the caller must
                // parse them.
                intent.putExtra("height", String.valueOf(height));
                intent.putExtra("weight", String.valueOf(weight));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

    }
}
