/*
 * Shows a device's application list, lets the user toggle each app's install state, and reports
 * the result to the device. initData copies the models from the launching intent and attaches the
 * adapter. onResume overwrites each model's install flag from stored preferences and hands the
 * list to the adapter. onInstallClick flips one flag, persists every flag and sends them all
 * through the device service as two bit masks. Tapping a row instead opens ApplicationTypeActivity
 * for that model.
 */
package lenovo.sport.feature.device.appmarket.old;

import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.PreferencesUtils;
import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.BaseViewModel;
import lenovo.sport.common.network.entity.mine.ApplicationModel;
import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.commonui.dialog.Loading2Dialog;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.feature.device.R;
import lenovo.sport.feature.device.appmarket.adpater.ApplicationMarketAdapter;
import lenovo.sport.feature.device.bean.DeviceApplicationModel;
import lenovo.sport.feature.device.databinding.ActivityApplicationmarketBinding;

public class ApplicationMarketActivity extends BaseActivity<BaseViewModel, ActivityApplicationmarketBinding> implements ApplicationMarketAdapter.OnApplicationClickCallBack {
    private static final String TAG = ApplicationMarketActivity.class.getSimpleName();
    /**
     * Read from the intent extra in initData; only its application list is used.
     */
    private DeviceApplicationModel deviceApplicationModel;
    private ApplicationMarketAdapter adapter;
    /**
     * Working list of app models: onResume and onInstallClick write install flags into these
     * objects, and this is the list handed to the adapter.
     */
    private List<ApplicationModel> mList = new ArrayList<>();

    @Override
    protected void initData() {
        // The launching intent must carry this extra, because the loop below calls its list
        // without a null check.
        deviceApplicationModel = (DeviceApplicationModel) getIntent().getSerializableExtra("deviceApplicationModel");
        for (int i = 0; i < deviceApplicationModel.getApplicationModelList().size(); i++) {
            mList.add(deviceApplicationModel.getApplicationModelList().get(i));
        }
        adapter = new ApplicationMarketAdapter(this);
        View inflate = LayoutInflater.from(context).inflate(R.layout.activity_applicationmarket_footview, null);
        adapter.addFooterView(inflate);
        mBinding.mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so flags stored in preferences while the user was elsewhere, for
        // example in ApplicationTypeActivity, show up on return.
        for (int i = 0; i < mList.size(); i++) {
            switch (mList.get(i).getId()) {
                case 1:
                    mList.get(i).setInstall(1 == PreferencesUtils.getInt("market_application1"));
                    break;
                case 2:
                    mList.get(i).setInstall(1 == PreferencesUtils.getInt("market_application2"));
                    break;
                case 3:
                    mList.get(i).setInstall(1 == PreferencesUtils.getInt("market_application3"));
                    break;
                case 4:
                    mList.get(i).setInstall(1 == PreferencesUtils.getInt("market_application4"));
                    break;
                case 5:
                    mList.get(i).setInstall(1 == PreferencesUtils.getInt("market_application5"));
                    break;
                case 6:
                    mList.get(i).setInstall(1 == PreferencesUtils.getInt("market_application6"));
                    break;
                case 9:
                    // Ids 9 and 11 are read with an explicit default of 1, so they show as
                    // installed when nothing is stored yet; the other ids use the one-argument
                    // getInt and its default. Ids without a case keep the flag that came with the
                    // intent.
                    mList.get(i).setInstall(1 == PreferencesUtils.getInt(context, "market_application9", 1));
                    break;
                case 10:
                    mList.get(i).setInstall(1 == PreferencesUtils.getInt("market_application10"));
                    break;
                case 11:
                    mList.get(i).setInstall(1 == PreferencesUtils.getInt(context, "market_application11", 1));
                    break;
            }

        }
        // Rows rebind with the refreshed flags after every resume.
        adapter.setList(mList);
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setCallBack(this::finish);
    }


    @Override
    public void onItemClick(int position, ApplicationModel applicationModel) {
        ApplicationTypeActivity.open(this, applicationModel);
    }

    @Override
    public void onInstallClick(int position, ApplicationModel applicationModel) {
        // The mask loop below reads flags from mList, so this change reaches the device only if
        // the tapped model is the same object held there.
        applicationModel.setInstall(!applicationModel.isInstall());
        // The message follows the new state: one string when the app becomes installed, another
        // when it is removed.
        Loading2Dialog.showLoading(this, applicationModel.isInstall() ? getString(R.string.yg_21_0831_02) : (StringUtils.getString(R.string.yg_21_0831_03)));
        // The dialog stays up for a fixed 3000 ms, and rows rebind only then, so the button label
        // changes after the delay rather than at once.
        mBinding.mRecyclerView.postDelayed(() -> {
            Loading2Dialog.dismissLoading();
            adapter.notifyDataSetChanged();
        }, 3000);
        // An id missing from the list leaves its variable at 0, so the device sees that app as not
        // installed.
        int installBit1 = 0;
        int installBit2 = 0;
        int installBit3 = 0;
        int installBit4 = 0;
        int installBit5 = 0;
        int installBit6 = 0;
        int installBit9 = 0;
        int installBit10 = 0;
        int extraBitLow = 0;
        int extraBitHigh = 0;

        // Each installed app sets its bit in the first mask; app 11 is reported in the second mask
        for (int i = 0; i < mList.size(); i++) {
            switch (mList.get(i).getId()) {
                case 1: {
                    installBit1 = (mList.get(i).isInstall() ? 1 << 0 : 0);
                    // Each flag is also saved as 0 or 1 under its per-id key, which onResume reads
                    // back.
                    PreferencesUtils.putInt("market_application1", mList.get(i).isInstall() ? 1 : 0);
                    break;
                }
                case 2: {
                    installBit2 = (mList.get(i).isInstall() ? 1 << 1 : 0);
                    PreferencesUtils.putInt("market_application2", mList.get(i).isInstall() ? 1 : 0);
                    break;
                }
                case 3: {
                    installBit3 = (mList.get(i).isInstall() ? 1 << 2 : 0);
                    PreferencesUtils.putInt("market_application3", mList.get(i).isInstall() ? 1 : 0);
                    break;
                }
                case 4: {
                    installBit4 = (mList.get(i).isInstall() ? 1 << 3 : 0);
                    PreferencesUtils.putInt("market_application4", mList.get(i).isInstall() ? 1 : 0);
                    break;
                }
                case 5: {
                    installBit5 = (mList.get(i).isInstall() ? 1 << 4 : 0);
                    PreferencesUtils.putInt("market_application5", mList.get(i).isInstall() ? 1 : 0);
                    break;
                }
                case 6: {
                    installBit6 = (mList.get(i).isInstall() ? 1 << 5 : 0);
                    PreferencesUtils.putInt("market_application6", mList.get(i).isInstall() ? 1 : 0);
                    break;
                }
                case 9: {
                    // Id 9 takes bit 7 and id 10 takes bit 6, so bit order does not follow id
                    // order.
                    installBit9 = (mList.get(i).isInstall() ? 1 << 7 : 0);
                    PreferencesUtils.putInt("market_application9", mList.get(i).isInstall() ? 1 : 0);
                    break;
                }
                case 10: {
                    installBit10 = (mList.get(i).isInstall() ? 1 << 6 : 0);
                    PreferencesUtils.putInt("market_application10", mList.get(i).isInstall() ? 1 : 0);
                    break;
                }
                case 11: {
                    // Id 11 sets both bit 1 and bit 2, giving 6 when installed and 0 otherwise.
                    extraBitLow = (mList.get(i).isInstall() ? 1 << 1 : 0);
                    extraBitHigh = (mList.get(i).isInstall() ? 1 << 2 : 0);
                    PreferencesUtils.putInt("market_application11", mList.get(i).isInstall() ? 1 : 0);
                    break;
                }
            }
        }
        // The first mask ORs all the bits together; for example, ids 1, 3 and 9 installed give 1 |
        // 4 | 128 = 133. Each click sends the full state of every listed app, not just the changed
        // one, and the send does not wait for the dialog delay.
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().marketInstall(2, installBit1 | installBit2 | installBit3 | installBit4 | installBit5 | installBit6 | installBit10 | installBit9, extraBitLow | extraBitHigh));
    }
}
