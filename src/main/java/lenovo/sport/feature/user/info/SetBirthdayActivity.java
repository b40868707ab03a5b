/*
 * Lets the user pick a birth date on a wheel date picker and shows the matching age in years, then
 * either returns the date to the caller or passes it on in the registration chain. initViews reads
 * the Intent extras, seeds the picker and the birthdayStr field, then wires listeners through
 * initListener. birthdayStr is the shared state: the date listener rewrites it as yyyy-MM-dd, and
 * the Next button sends it either as the "result" extra or, when isInit is true, in a Bundle to
 * SetHeightActivity with areaId, token and sex.
 */
package lenovo.sport.feature.user.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.Calendar;
import java.util.Locale;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.NoViewModel;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.utils.DateUtil;
import lenovo.sport.commonui.utils.UIHelper;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.module.bi.PageEventConstants;
import lenovo.sport.commponent.module.bi.PageEventManager;
import lenovo.sport.feature.user.R;
import lenovo.sport.feature.user.databinding.ActivitySetbirthdayBinding;

public class SetBirthdayActivity extends BaseActivity<NoViewModel, ActivitySetbirthdayBinding> {
    //是否从注册来的
    private boolean isInit;
    /**
     * Selected date as yyyy-MM-dd; initViews fills it from the extra or from the 1995 default.
     */
    private String birthdayStr;
    private int areaId;
    private String token;
    private int sex;

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    @Override
    public void initViews() {
        // The extra holds epoch seconds, hence the multiplication by 1000; -1 marks it absent and
        // leaves birthdayStr null so the default branch below runs.
        long birthday = getIntent().getLongExtra("birthday", -1);
        if (birthday != -1) {
            birthdayStr = DateUtil.toString(birthday * 1000L, DATE_FORMAT);
        }
        areaId = getIntent().getIntExtra("areaId", 0);
        token = getIntent().getStringExtra("token");
        isInit = getIntent().getBooleanExtra("isInit", false);
        sex = getIntent().getIntExtra("sex", 0);
        // A nonzero sex extra overrides the stored user's gender; 1 picks the boy avatar and any
        // other value the girl avatar.
        int gender = UserDao.getUser().getGender();
        if (sex != 0) {
            gender = sex;
        }
        mBinding.titleBar.setCallBack(() -> finishAfterTransition());
        mBinding.ivUserSex.setBackgroundDrawable(AppCompatResources.getDrawable(this.context, gender == 1 ? R.drawable.img_avatarboy_s : R.drawable.img_avatargirl_s));
        mBinding.mWheelDatePicker.setSelectedItemTextColor(getResources().getColor(R.color.color_ff7300));
        mBinding.mWheelDatePicker.setItemTextColor(getResources().getColor(R.color.color_999999));
        mBinding.mWheelDatePicker.setItemTextSize(UIHelper.dp2px(26));
        mBinding.btnNext.setBackground(getResources().getDrawable(R.drawable.shape_ff7300_r6));
        mBinding.mWheelDatePicker.setCurved(false);//设置显示效果是否为3d
        mBinding.mWheelDatePicker.setVisibleItemCount(3);//设置显示出来的选项的个数
        mBinding.mWheelDatePicker.setYearStart(1900);
        // The picker covers 1900 up to the current year, and year is then reused as the
        // preselected year.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        mBinding.mWheelDatePicker.setYearEnd(year);
        int day = 1;
        int month = 1;
        if (TextUtils.isEmpty(birthdayStr)) {
            // With no birthday, 1 January 1995 is preselected, and the string is built unpadded,
            // e.g. "1995-1-1".
            year = 1995;
            month = 1;
            day = 1;
            LogUtils.e(TAG, "initViews: year = " + year + ",month = " + month + ", day = " + day);
            birthdayStr = String.format(Locale.ENGLISH, "%s-%s-%s", year, month, day);
        } else {
            Calendar calendar = DateUtil.String2Calendar(birthdayStr, DATE_FORMAT);
            year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so +1 gives 1..12, matching the default branch.
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        LogUtils.i(TAG, "initViews: year = " + year + ",month = " + month + ", day = " + day);
        LogUtils.i(TAG, "birthdayStr = " + birthdayStr);
        mBinding.tvAge.setText(getBirthdayToAge(birthdayStr) + getString(R.string.tip_22_0105_01));
        mBinding.mWheelDatePicker.getTextViewYear().setText(getString(R.string.pilao_nian));
        mBinding.mWheelDatePicker.getTextViewYear().setTextColor(getResources().getColor(R.color.color_ff7300));
        mBinding.mWheelDatePicker.getTextViewMonth().setText(getString(R.string.pilao_yue));
        mBinding.mWheelDatePicker.getTextViewMonth().setTextColor(getResources().getColor(R.color.color_ff7300));
        mBinding.mWheelDatePicker.getTextViewDay().setText(getString(R.string.pilao_ri));
        mBinding.mWheelDatePicker.getTextViewDay().setTextColor(getResources().getColor(R.color.color_ff7300));
        mBinding.mWheelDatePicker.getWheelDayPicker().setCyclic(true);
        // Effectively final copies so the delayed lambdas can capture them.
        final int finalYear = year;
        final int finalMonth = month;
        final int finalDay = day;
        // select year and month first, then the day a little later
        new Handler().postDelayed(() -> mBinding.mWheelDatePicker.setYearAndMonth(finalYear, finalMonth), 50);
        // Because it is posted with the longer delay, setSelectedDay runs on the main thread only
        // after setYearAndMonth has run.
        new Handler().postDelayed(() -> mBinding.mWheelDatePicker.setSelectedDay(finalDay), 100);
        initListener();
    }

    private void initListener() {
        // Each wheel change rewrites birthdayStr, so Next always sends the last date shown, and
        // the age label is recomputed from that same string.
        mBinding.mWheelDatePicker.setOnDateSelectedListener((picker, date) -> {
            birthdayStr = DateUtil.toString(date, DATE_FORMAT);
            mBinding.tvAge.setText(getBirthdayToAge(birthdayStr) + getString(R.string.tip_22_0105_01));
        });
        mBinding.btnNext.setOnClickListener(view -> {
            // Outside registration, the date goes back as the "result" extra. During registration,
            // it is passed to SetHeightActivity with the collected values and the birth-date event
            // is logged.
            if (!isInit) {
                Intent intent = new Intent();
                intent.putExtra("result", birthdayStr);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("areaId", areaId);
                bundle.putString("token", token);
                bundle.putBoolean("isInit", isInit);
                bundle.putInt("sex", sex);
                bundle.putString("birthday", birthdayStr);
                Navigator.start(context, SetHeightActivity.class, bundle);
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_REGISTER_SET_BIRTH);

            }
        });
    }


    /**
     * Age in whole years is the year difference, minus one unless the current month and day have
     * reached the birth month and day. Example: with a year difference of 30 and a birthday at
     * month index 5, day 15, month index 4 gives 29, month index 5 with day 15 or later gives 30,
     * and month index 6 gives 30.
     */
    private String getBirthdayToAge(String birthday) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        Calendar calendar = DateUtil.String2Calendar(birthday, DATE_FORMAT);

        int age = c.get(Calendar.YEAR) - calendar.get(Calendar.YEAR);
        if (c.get(Calendar.MONTH) > calendar.get(Calendar.MONTH)) {
            return String.valueOf(age);
        } else if (c.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
            if (c.get(Calendar.DAY_OF_MONTH) >= calendar.get(Calendar.DAY_OF_MONTH)) {
                return String.valueOf(age);
            } else {
                return String.valueOf(age - 1);
            }
        }
        return String.valueOf(age - 1);
    }


}
