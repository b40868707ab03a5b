/*
 * Shows the detail page of one watch app-market entry and lets the user toggle whether it is
 * installed. open puts an ApplicationModel into the intent. initData switches on the model's id to
 * one detail method, which fills shared text, drawable and visibility fields, and initViews then
 * copies those fields into the bound layout. The install button flips the model's flag, saves it
 * to preferences under a per-id key, rebuilds a bit mask from the stored flags and sends it as a
 * BLE order through the watch and device services.
 */
package lenovo.sport.feature.device.appmarket.old;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import lenovo.sport.common.PreferencesUtils;
import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.BaseViewModel;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.network.entity.mine.ApplicationModel;
import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.commonui.dialog.Loading2Dialog;
import lenovo.sport.commonui.utils.ImageUtil;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.commponent.module.ble.BleOrderModel;
import lenovo.sport.feature.device.R;
import lenovo.sport.feature.device.databinding.ActivityApplicationtypeBinding;

public class ApplicationTypeActivity extends BaseActivity<BaseViewModel, ActivityApplicationtypeBinding> {

    private static final String TAG = "ApplicationTypeActivity";
    private int id;
    private int installNum;
    /**
     * Text fields filled during initData by the chosen detail method and read once by initViews; a
     * branch that never assigns one leaves it null.
     */
    private String applicationName, title, tip, tip1, tip2;
    /**
     * Drawable ids for the background and the three preview images; the detail methods use 0 for
     * the third when it has no picture.
     */
    private int backgroundResource, imageResource1, imageResource2, imageResource3 ;
    /**
     * Package-private and false unless a branch sets it; initViews turns it into VISIBLE or GONE
     * for image3.
     */
    boolean isVisibility3;
    private ApplicationModel applicationModel;

    /**
     * The model is stored under the same "applicationModel" key that initData reads back, so the
     * two must stay in step; no "id" extra is added here.
     */
    public static void open(Activity context, ApplicationModel model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("applicationModel", model);
        Navigator.start(context, ApplicationTypeActivity.class, bundle);
    }

    @Override
    protected void initData() {
        setStatusBarColor(false);
        // When the activity is started through open no "id" extra exists, so getIntExtra falls
        // back to 0.
        id = getIntent().getIntExtra("id", 0);
        // The model is dereferenced straight away, so the page can only be opened with this extra
        // present.
        applicationModel = (ApplicationModel) getIntent().getSerializableExtra("applicationModel");
        installNum = applicationModel.getDownNum();
        LogUtils.i(TAG, "手表应用详情---" + applicationModel.getApplicationName() + "--" + applicationModel.getId());
        // The model's id picks the content; ids with no case fall through to default, which uses
        // the model's own URL and description.
        switch (applicationModel.getId()){
            case 1:{
                detailOne();
            }
            break;
            case 2:{
                detailTwo();
            }
            break;
            case 3:{
                detailThree();
            }
            break;
            case 4:{//视频控制
                detailFour();
            }
            break;
            case 5:{//气象
                detailFive();
            }
            break;
            case 6:{//小说
                interactiveNovel();
            }
            break;

            case 9:{
                detailChat();
            }
            break;

            case 10:{
                temperature();
            }
            break;

            case 11:{
                gpt();
            }
            break;

            // Here the image comes from the remote URL and the intro text from the model, while
            // applicationName, tip1 and tip2 keep whatever the fields already hold.
            default:
                title = applicationModel.getApplicationName();
                ImageUtil.load(context, applicationModel.getImgUrl(),mBinding.ivApplicationImage);
                tip = applicationModel.getDescInfo();
                backgroundResource = R.drawable.bg_breath;
                imageResource1 = R.drawable.icon_location_1;
                imageResource2 = R.drawable.icon_yam_2;
                imageResource3 = R.drawable.icon_location_3;
                break;
        }
    }

    /**
     * Reads the fields that initData fills, so it depends on initData having run first, and
     * mBinding must already be bound at both points.
     */
    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(title);
        mBinding.tvApplicationName.setText(applicationName);
        mBinding.tvTip.setText(tip);
        // The count is joined to a resource string, for example 120 followed by that suffix text.
        mBinding.tvInstallNum.setText(installNum + StringUtils.getString(R.string.tip88));
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0819_13));
        mBinding.tv2.setText(tip1);
        mBinding.tv3.setText(StringUtils.getString(R.string.tip_21_0728_05));
        mBinding.tv4.setText(tip2);
        mBinding.llMain.setBackgroundResource(backgroundResource);
        mBinding.image1.setImageResource(imageResource1);
        mBinding.image2.setImageResource(imageResource2);
        mBinding.image3.setImageResource(imageResource3);
        // Only image3's visibility is set here; tv3, tv4 and image2, hidden by some detail
        // methods, keep that state because this method never resets them.
        mBinding.image3.setVisibility(isVisibility3?View.VISIBLE:View.GONE);
        // The button label reflects the model's current install flag.
        mBinding.tvInstall.setText(StringUtils.getString(applicationModel.isInstall()?R.string.yg_21_0831_01:R.string.tip56));
        initListener();
    }

    protected void initListener() {
        //标题栏返回回调
        mBinding.mTopBar.setCallBack(() -> finish());
        mBinding.tvInstall.setOnClickListener(view -> {
            // The flag is flipped before anything else, so the loading text, the delayed label and
            // the saved preference all use the new state.
            applicationModel.setInstall(!applicationModel.isInstall());
            Loading2Dialog.showLoading(this, StringUtils.getString(applicationModel.isInstall() ?R.string.yg_21_0831_02
                    :R.string.yg_21_0831_03));
            // The loading dialog stays up for a fixed 3000 ms, and the label is refreshed only
            // after that, not when the device replies.
            mBinding.mTopBar.postDelayed(() -> {
                Loading2Dialog.dismissLoading();
                mBinding.tvInstall.setText(StringUtils.getString(applicationModel.isInstall() ?R.string.yg_21_0831_01
                        :R.string.tip56));
            },3000);

            // Stores 1 or 0 under "market_application" plus the id; because this write comes
            // first, the reads below already see the new value.
            PreferencesUtils.putInt("market_application"+applicationModel.getId(),applicationModel.isInstall()?1:0);
            // Each stored flag maps to one bit: ids 1 to 6 give 1, 2, 4, 8, 16 and 32, id 10 gives
            // 64 and id 9 gives 128. For example, with ids 1, 3 and 9 set, the mask is 1|4|128 =
            // 133.
            int i1 = (PreferencesUtils.getInt("market_application1")==1)?1:0;
            int i2 =  (PreferencesUtils.getInt("market_application2")==1)?2:0;
            int i3 =  (PreferencesUtils.getInt("market_application3")==1)?4:0;
            int i4 =  (PreferencesUtils.getInt("market_application4")==1)?8:0;
            int i5 =  (PreferencesUtils.getInt("market_application5")==1)?16:0;
            int i6 = (PreferencesUtils.getInt("market_application6")==1)?32:0;

            int i7 = (PreferencesUtils.getInt("market_application10")==1)?64:0;
            // Ids 9 and 11 are read through the overload that takes the context and a third
            // argument of 1, unlike the reads above.
            int i8 = (PreferencesUtils.getInt(context,"market_application9",1)==1)?128:0;
            // This value is 6 or 0 and is passed on its own as the third argument, not ORed into
            // the mask.
            int i9 = (PreferencesUtils.getInt(context,"market_application11",1)==1)? 6:0;

            // The mask from ids 1 to 6, 10 and 9 goes in the second argument, and the device
            // service sends the resulting order.
            BleOrderModel bleOrderModel = BleOrderManager.getWatchService().marketInstall(2,i1 | i2 | i3 | i4 | i5 | i6 | i7 | i8,i9);
            ServiceManager.getDeviceService().sendData(bleOrderModel);
        });
    }

    /**
     * Each detail method sets the header image on the binding directly and fills the fields that
     * initViews reads later; this one is the only one with a visible third image and a real third
     * drawable apart from detailChat.
     */
    private void detailOne(){
        applicationName = StringUtils.getString(R.string.tip_21_0819_01);
        title = applicationName;
        mBinding.ivApplicationImage.setImageResource(R.drawable.icon_application_yam2);
        tip = StringUtils.getString(R.string.tip_21_0819_04);
        tip1 = StringUtils.getString(R.string.tip_21_0819_07);
        tip2 = StringUtils.getString(R.string.tip_21_0819_08);
        backgroundResource = R.drawable.bg_breath;
        imageResource1 = R.drawable.icon_location_1;
        imageResource2 = R.drawable.icon_yam_2;
        imageResource3 = R.drawable.icon_location_3;
        isVisibility3 = true;
    }

    private void detailTwo(){
        applicationName = StringUtils.getString(R.string.tip_21_0819_02);
        title = applicationName;
        mBinding.ivApplicationImage.setImageResource(R.drawable.icon_application_bs);
        tip = StringUtils.getString(R.string.tip_21_0819_05);
        tip1 = StringUtils.getString(R.string.tip_21_0819_09);
        tip2 = StringUtils.getString(R.string.tip_21_0819_10);
        backgroundResource = R.drawable.bg_breath;
        imageResource1 = R.drawable.icon_bs_1;
        imageResource2 = R.drawable.icon_bs_2;
        // A zero id goes together with isVisibility3 false, so image3 is hidden rather than
        // showing a picture.
        imageResource3 = 0;
        isVisibility3 = false;
    }
    //呼吸训练
    private void detailThree(){
        applicationName = StringUtils.getString(R.string.tip_21_0819_03);
        title = applicationName;
        mBinding.ivApplicationImage.setImageResource(R.drawable.icon_application_breath);
        tip = StringUtils.getString(R.string.tip_21_0819_06);
        tip1 = StringUtils.getString(R.string.tip_21_0819_11);
        tip2 = StringUtils.getString(R.string.tip_21_0819_12);
        backgroundResource = R.drawable.bg_breath;
        imageResource1 = R.drawable.icon_breath_1;
        imageResource2 = R.drawable.icon_breath_2;
        imageResource3 = 0;
        isVisibility3 = false;
    }

    //视频控制
    private void detailFour(){
        applicationName = getString(R.string.video_control);
        title = applicationName;
        mBinding.ivApplicationImage.setImageResource(R.drawable.icon_application_video_control);
        tip = getString(R.string.video_control_tips);
        // Three strings are joined with newlines, and a trailing newline is kept after the last
        // one.
        tip1 = getString(R.string.video_control_tips1) + "\n" + getString(R.string.video_control_tips2) + "\n" + getString(R.string.video_control_tips3) + "\n";
        tip2 = getString(R.string.video_control);
        backgroundResource = R.drawable.bg_breath;
        imageResource1 = R.drawable.video_control_img;
        imageResource2 = R.drawable.icon_breath_2;
        imageResource3 = 0;
        isVisibility3 = false;
        // These views are hidden during initData; initViews still writes tip2 into tv4, but it
        // stays hidden.
        mBinding.tv3.setVisibility(View.GONE);
        mBinding.tv4.setVisibility(View.GONE);
        mBinding.image2.setVisibility(View.GONE);
    }

    //气象
    private void detailFive(){
        applicationName = getString(R.string.meteorological);
        title = applicationName;
        mBinding.ivApplicationImage.setImageResource(R.drawable.icon_application_meteorological);
        tip = getString(R.string.meteorological_tips);
        tip1 = getString(R.string.meteorological_tips1);
        tip2 = getString(R.string.meteorological);
        backgroundResource = R.drawable.bg_breath;
        imageResource1 = R.drawable.meteorological_img;
        imageResource2 = R.drawable.icon_breath_2;
        imageResource3 = 0;
        isVisibility3 = false;
        mBinding.tv3.setVisibility(View.GONE);
        mBinding.tv4.setVisibility(View.GONE);
        mBinding.image2.setVisibility(View.GONE);
    }

    //互动小说
    private void interactiveNovel(){

        applicationName = getString(R.string.app_novel_name);
        title = applicationName;
        mBinding.ivApplicationImage.setImageResource(R.drawable.icon_application_novel);
        tip = getString(R.string.app_novel_tip1);
        tip1 = getString(R.string.app_novel_tip2);
        tip2 = getString(R.string.app_novel_tip3);
        backgroundResource = R.drawable.bg_breath;
        imageResource1 = R.drawable.icon_novel_introduce_1;
        imageResource2 = R.drawable.icon_novel_introduce_2;
        imageResource3 = 0;
        isVisibility3 = false;
    }

    private void detailChat() {
        // Name and title are literal text here, not resource strings, so they do not change with
        // the app's language.
        applicationName = "语音对讲";
        title = "语音对讲";
        // Like default, this branch loads the header image from the model's URL instead of a
        // bundled drawable.
        ImageUtil.load(context, applicationModel.getImgUrl(),mBinding.ivApplicationImage);
        tip = getString(R.string.app_market_im_info);
        tip1 = getString(R.string.app_market_im_desc);
        tip2 = "";
        backgroundResource = R.drawable.bg_breath;
        imageResource1 = R.drawable.ic_chat_desc_01;
        imageResource2 = R.drawable.ic_chat_desc_02;
        imageResource3 = R.drawable.ic_chat_desc_03;
        isVisibility3 = true;
        mBinding.tv3.setVisibility(View.GONE);
        mBinding.tv4.setVisibility(View.GONE);
    }

    private void temperature() {
        // The chained assignment gives title and applicationName the same string.
        title = applicationName = getString(R.string.app_market_temperature_name);
        mBinding.ivApplicationImage.setImageResource(R.drawable.ic_application_temperature);
        tip = getString(R.string.app_market_temperature_info);
        tip1 = getString(R.string.app_market_temperature_desc);
        tip2 = "";
        backgroundResource = R.drawable.bg_breath;
        imageResource1 = R.drawable.ic_application_temperature_info1;
        imageResource2 = R.drawable.ic_application_temperature_info2;
        imageResource3 = 0;
        isVisibility3 = false;
        mBinding.tv3.setVisibility(View.GONE);
        mBinding.tv4.setVisibility(View.GONE);
    }

    private void gpt() {
        applicationName = getString(R.string.app_market_gpt_name);
        title = applicationName;
        mBinding.ivApplicationImage.setImageResource(R.drawable.ic_application_gpt);
        tip = getString(R.string.app_market_gpt_info);
        tip1 = getString(R.string.app_market_gpt_desc);
        tip2 = "";
        backgroundResource = R.drawable.bg_breath;
        // The two preview images are fixed drawables, whatever the device language is.
        imageResource1 = R.drawable.ic_application_gpt_info1_zh;
        imageResource2 = R.drawable.ic_application_gpt_info2_zh;
        imageResource3 = 0;
        isVisibility3 = false;
        mBinding.tv3.setVisibility(View.GONE);
        mBinding.tv4.setVisibility(View.GONE);
    }
}
