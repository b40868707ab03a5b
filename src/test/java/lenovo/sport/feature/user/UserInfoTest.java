/*
 * Saves a complete user with a non-metric unit, opens the profile page, and checks that each field
 * shows the stored value with its unit string.
 */
package lenovo.sport.feature.user;

import static org.junit.Assert.assertEquals;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.feature.user.info.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The profile page shows the stored user: weight in pounds when the unit is not metric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UserInfoTest {

    @Test
    public void storedProfileIsShownWithTheWeightInTheUsersUnit() {
        UserModel user = new UserModel();
        user.setUid(5);
        user.setToken("token");
        user.setNickname("Ann");
        user.setGender(1);
        user.setHeight(175);
        user.setWeight(70f);
        // Unit 2 makes the weight show in pounds: 70 kg appears as 154.3, about 2.2046 pounds per
        // kilogram, rounded to one decimal.
        user.setUnit(2);
        user.setGoalNum(8000);
        UserDao.saveUser(user);

        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();

        assertEquals("Ann", activity.mBinding.tvNickName.getText().toString());
        // Gender 1 is shown with the `nan` string.
        assertEquals(activity.getString(R.string.nan), activity.mBinding.tvSex.getText().toString());
        assertEquals("175cm", activity.mBinding.tvHeight.getText().toString());
        assertEquals("154.3" + activity.getString(R.string.lb), activity.mBinding.tvWeight.getText().toString());
        assertEquals("8000" + activity.getString(R.string.set_bu), activity.mBinding.tvGoalNum.getText().toString());
    }
}
