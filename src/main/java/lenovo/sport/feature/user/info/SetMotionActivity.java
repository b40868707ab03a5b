/*
 * Picks a daily step goal from a wheel and either returns it to the caller or, at the end of
 * registration, saves all collected profile values and opens the main page. initData reads the
 * extras and subscribes to the view model's update result, and initViews fills the wheel from the
 * motionArr integer array. During registration, Next calls saveUserInfo, which writes the values
 * onto the stored UserModel and calls userAllInfoUpdate; each result the view model emits then
 * triggers next(). position indexes both mList and the wheel.
 */
package lenovo.sport.feature.user.info;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lenovo.sport.common.EventMgr;
import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.common.utils.DateUtil;
import lenovo.sport.commonui.adapter.ArrayWheelAdapter;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.module.bi.PageEventConstants;
import lenovo.sport.commponent.module.bi.PageEventManager;
import lenovo.sport.feature.user.R;
import lenovo.sport.feature.user.databinding.ActivitySetmotionBinding;
import lenovo.sport.feature.user.viewmodel.UserInfoViewModel;

public class SetMotionActivity extends BaseActivity<UserInfoViewModel, ActivitySetmotionBinding> {

    private final List<Integer> mList = new ArrayList<>();
    private boolean isInit;
    private int position;
    private int areaId;
    private int sex;
    private String birthday;
    private int height;//身高
    private float weight;//体重

    @Override
    public void initData() {
        if (getIntent().hasExtra("goalNum")) {
            // A goal maps to a zero-based index in thousands: 8000 gives 8000 / 1000 - 1 = 7. A
            // missing goal selects index 4, which the label shows as 5000.
            position = getIntent().getIntExtra("goalNum", 1000) / 1000 - 1;
        } else {
            position = 4;
        }

        LogUtils.e(TAG, "initData: position = " + position);
        areaId = getIntent().getIntExtra("areaId", 0);
        isInit = getIntent().getBooleanExtra("isInit", false);
        sex = getIntent().getIntExtra("sex", 1);
        birthday = getIntent().getStringExtra("birthday");
        height = getIntent().getIntExtra("height", 0);
        weight = getIntent().getFloatExtra("weight", 0);
        // Subscribed before any save is issued; next() runs for each emitted result without
        // inspecting it.
        mViewModel.getUserAllInfoUpdateResult().observe(this, res -> {
            next();
        });
    }

    @Override
    public void initViews() {
        for (int i : getResources().getIntArray(R.array.motionArr)) {
            mList.add(i);
        }
        mBinding.mWheelView.setItemsVisibleCount(5);
        mBinding.mWheelView.setTextColorCenter(getResources().getColor(R.color.color_ec7445));
        mBinding.mWheelView.setTextColorOut(getResources().getColor(R.color.textGray));
        mBinding.mWheelView.setTextSize(26);
        mBinding.mWheelView.setCurrentItem(position);
        mBinding.mWheelView.setDividerColor(getResources().getColor(R.color.transp));
        mBinding.mWheelView.setAdapter(new ArrayWheelAdapter<>(mList));
        // The label shows (position + 1) * 1000 steps, e.g. index 4 shows 5000.
        mBinding.tvMotion.setText(String.format(Locale.ENGLISH, "%s %s %s", getString(R.string.user_motion_daily), (position + 1) * 1000, getString(R.string.user_motion_step)));
        initListener();
    }


    private void initListener() {
        mBinding.mWheelView.setOnItemSelectedListener(index -> {
            position = index;
            mBinding.tvMotion.setText(String.format(Locale.ENGLISH, "%s %s %s", getString(R.string.user_motion_daily), (position + 1) * 1000, getString(R.string.user_motion_step)));
        });
        mBinding.btnNext.setOnClickListener(view -> {
            // The goal sent is the array value at the selected index, and COMMON_TARGET is posted
            // on every confirm, in both branches.
            int goal = mList.get(position);
            EventMgr.getCommonEvent().post(EventMgr.COMMON_TARGET);
            if (!isInit) {
                Intent intent = new Intent();
                intent.putExtra("result", String.valueOf(goal));
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                saveUserInfo(goal);
            }
        });
        // Back finishes without setting a result, so the caller receives RESULT_CANCELED.
        mBinding.topBar.setCallBack(() -> finish());
    }

    private void saveUserInfo(int goal) {
        UserModel user = UserDao.getUser();
        user.setAreaId(areaId);
        // The yyyy-MM-dd string from SetBirthdayActivity is turned back into epoch seconds, the
        // unit SetBirthdayActivity reads from its birthday extra.
        long birthdayDate = DateUtil.String2Data(birthday, "yyyy-MM-dd").getTime() / 1000L;
        user.setBirthday(birthdayDate);
        user.setGender(sex);
        user.setGoalNum(goal);
        user.setHeight(height);
        user.setWeight(weight);
        user.setUnit(1);
        user.setHealthType(1);
        user.setListType(2);
        mViewModel.userAllInfoUpdate(user, 1);
    }

    public void next() {
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_REGISTER_SET_GOAL);
        Navigator.start(context, "/appPage/main", true);
    }
}
