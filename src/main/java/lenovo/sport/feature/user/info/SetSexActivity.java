/*
 * Lets the user pick a gender, stored as 1 or 2, by tapping one of two avatar images, and shows
 * the choice by swapping selected and unselected drawables. The starting choice comes from the
 * "gender" extra. The next button acts on the "isInit" extra: when it is false the choice goes
 * back to the caller as an activity result; when it is true the page logs a page event and
 * forwards "areaId", "token", "isInit" and the choice, under the key "sex", to
 * SetBirthdayActivity.
 */
package lenovo.sport.feature.user.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.NoViewModel;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.module.bi.PageEventConstants;
import lenovo.sport.commponent.module.bi.PageEventManager;
import lenovo.sport.feature.user.R;
import lenovo.sport.feature.user.databinding.ActivitySetsexBinding;

/**
 * 设置性别页面
 */
public class SetSexActivity extends BaseActivity<NoViewModel, ActivitySetsexBinding> {
    /**
     * Passed through unchanged to the birthday step; it is only read in the forwarding branch of
     * the next button.
     */
    private int areaId;
    private String token;
    /**
     * True when this page is one step of a setup flow rather than a plain edit, and picks which
     * branch the next button takes.
     */
    private boolean isInit;
    /**
     * 1 selects the boy avatar, 2 selects the girl avatar, and any other value means nothing is
     * chosen yet.
     */
    private int sex = 1;

    @Override
    public void initViews() {
        areaId = getIntent().getIntExtra("areaId", 0);
        token = getIntent().getStringExtra("token");
        isInit = getIntent().getBooleanExtra("isInit", false);
        // A missing extra gives 0, which takes the else branch below, so both avatars start
        // unselected.
        sex = getIntent().getIntExtra("gender", 0);

        mBinding.titleBar.setCallBack(this::finishAfterTransition);

        if (sex == 1) {
            mBinding.ivBoy.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.img_avatarboy_s));
            mBinding.ivGirl.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.img_avatargirl_n));
            mBinding.btnNext.setClickable(true);
            mBinding.tvSex.setText(getString(R.string.user_sex_boy));
            mBinding.btnNext.setBackground(AppCompatResources.getDrawable(context, R.drawable.shape_ff7300_r6));
        } else if (sex == 2) {
            mBinding.ivBoy.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.img_avatarboy_n));
            mBinding.ivGirl.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.img_avatargirl_s));
            mBinding.btnNext.setClickable(false);
            mBinding.tvSex.setText(getString(R.string.user_sex_girl));
            mBinding.btnNext.setBackground(AppCompatResources.getDrawable(context, R.drawable.shape_ff7300_r6));

        } else {
            mBinding.ivBoy.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.img_avatarboy_n));
            mBinding.ivGirl.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.img_avatargirl_n));
            mBinding.btnNext.setClickable(false);
            mBinding.btnNext.setBackground(AppCompatResources.getDrawable(context, R.drawable.shape_ffd9b9_r6));
        }
        // Each tap sets both avatars and both labels together, so exactly one avatar shows as
        // selected after any tap.
        mBinding.ivBoy.setOnClickListener(view -> {
            mBinding.tvSex.setText(getString(R.string.user_sex_boy));
            mBinding.btnNext.setClickable(true);
            mBinding.tvBoy.setTextColor(ContextCompat.getColor(context, R.color.color_ff7300));
            mBinding.tvGirl.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            mBinding.btnNext.setBackground(AppCompatResources.getDrawable(context, R.drawable.shape_ff7300_r6));
            mBinding.ivBoy.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.img_avatarboy_s));
            mBinding.ivGirl.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.img_avatargirl_n));
            sex = 1;
        });
        mBinding.ivGirl.setOnClickListener(view -> {
            mBinding.tvSex.setText(getString(R.string.user_sex_girl));
            mBinding.btnNext.setClickable(true);
            mBinding.tvGirl.setTextColor(ContextCompat.getColor(context, R.color.color_ff7300));
            mBinding.tvBoy.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            mBinding.btnNext.setBackground(AppCompatResources.getDrawable(context, R.drawable.shape_ff7300_r6));
            mBinding.ivGirl.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.img_avatargirl_s));
            mBinding.ivBoy.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.img_avatarboy_n));
            sex = 2;
        });
        // With isInit false the caller reads the chosen value from the "gender" extra of the
        // result. Otherwise the page stays open under SetBirthdayActivity, and the value is sent
        // under the key "sex".
        mBinding.btnNext.setOnClickListener(view -> {
            if (!isInit) {
                Intent intent = new Intent();
                intent.putExtra("gender", sex);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("areaId", areaId);
                bundle.putString("token", token);
                bundle.putBoolean("isInit", isInit);
                bundle.putInt("sex", sex);
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_REGISTER_SET_SEX);
                Navigator.start(this, SetBirthdayActivity.class, bundle);
            }
        });
        // Setting a click listener on an Android view makes it clickable, so this line runs after
        // the listener is attached to restore the disabled state. For example, with a starting
        // gender of 0 the button ends up not clickable until an avatar is tapped.
        mBinding.btnNext.setClickable(sex == 1 || sex == 2);
    }
}
