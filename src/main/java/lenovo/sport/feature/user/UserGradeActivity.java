/*
 * Shows the user's honor level: a level image, a progress bar toward the next level, a tip, and a
 * list of grades. initData requests grade info with argument 1, and the observed LiveData drives
 * showGradeModel. In the title bar, back finishes the activity, menu shares and expand opens the
 * rules page in the H5 service. Sharing reads the same LiveData value, so it does nothing until a
 * result has arrived.
 */
package lenovo.sport.feature.user;

import android.os.Bundle;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.network.entity.user.GradeModel;
import lenovo.sport.common.network.host.H5Host;
import lenovo.sport.common.utils.NumberUtils;
import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.utils.ImageUtil;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.h5.H5Config;
import lenovo.sport.feature.user.adapter.GradeAdapter;
import lenovo.sport.feature.user.databinding.ActivityUsergradeBinding;
import lenovo.sport.feature.user.medal.HonorDetailShareActivity;
import lenovo.sport.feature.user.viewmodel.UserGradeViewModel;

/**
 * 荣誉等级
 */
public class UserGradeActivity extends BaseActivity<UserGradeViewModel, ActivityUsergradeBinding> {

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mBinding.titleBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                share();
            }

            @Override
            public void onClickExpand() {
                getInfo();
            }
        });
    }

    @Override
    protected void initData() {
        mViewModel.getGradeInfo(1);
    }

    @Override
    public void addObserve() {
        mViewModel.getGradeInfoData().observe(this, this::showGradeModel);
    }

    private void showGradeModel(GradeModel model) {

        try {
            // A level such as "V.3" is stripped to "3" and parsed to pick the image; if any step
            // throws, for example on a null level string, ImageUtil.load is called with 1 instead.
            String numStr = model.getLevelNum().replace("V.", "");
            int num = NumberUtils.parseInt(numStr);
            ImageUtil.load(mBinding.ivImage, GradeImgUtils.getUserGradImg(num));
        } catch (Exception e) {
            ImageUtil.load(mBinding.ivImage, 1);
        }

        // Max is needed plus earned, so the fill shows earned over the total: earned 300 and
        // needed 200 give max 500 and progress 300, which is 60 percent. The int casts drop any
        // fractional part.
        mBinding.progressbar.setMax((int) (model.getNeedExperience() + model.getExperienceNum()));
        mBinding.progressbar.setProgress((int) model.getExperienceNum());

        // Builds the tip from the experience still needed and the target level string.
        String tip = getString(R.string.sport_haixu) + (int) model.getNeedExperience() + getString(R.string.chengzhangzhi) + getString(R.string.sport_shengjiwei) + model.getLevelNum();
        mBinding.tvTip.setText(tip);

        // Each update creates a new adapter, which replaces the previous list.
        GradeAdapter adapter = new GradeAdapter(model.getList());
        mBinding.recyclerView.setAdapter(adapter);
    }

    private void getInfo() {
        ServiceManager.getH5Service().open(context, new H5Config.Builder()
                .setTitle(getString(R.string.grade_yonghudengjiguize))
                .setUrl(H5Host.INSTANCE.getGradeInfoUrl())
                .build());
    }

    private void share(){
        // Uses the last delivered value; it is null before the first result, and then share
        // returns without doing anything.
        GradeModel gradeModel =  mViewModel.getGradeInfoData().getValue();
        if (gradeModel == null){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("rankingStr",gradeModel.getNowLevelNum());
        // If parsing throws, userLevel is left out of the bundle while the other keys are still
        // sent.
        try {
            String numStr = gradeModel.getLevelNum().replace("V.", "");
            int num = NumberUtils.parseInt(numStr);
            bundle.putInt("userLevel",num);
        }catch (Exception ignored){}
        bundle.putInt("gradeNum",gradeModel.getGradeNum());

        // Opens the share screen with the ranking string, the parsed level and the grade number.
        Navigator.start(context, HonorDetailShareActivity.class,bundle);
    }

}
