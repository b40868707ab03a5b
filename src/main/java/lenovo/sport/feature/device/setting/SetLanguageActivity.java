/*
 * Shows the current device's language and lets the user pick a new one from a list. The choice is
 * sent to the watch over BLE and saved locally. refreshData reloads the stored settings for the
 * current device MAC and fills the two header texts. It runs at start, after a confirmed pick, and
 * whenever the device service reports a setting-change event. The listener registered in initViews
 * is removed in onDestroy.
 */
package lenovo.sport.feature.device.setting;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.List;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.storage.DeviceSettingDao;
import lenovo.sport.common.storage.model.DeviceSettingModel;
import lenovo.sport.common.utils.NumberUtils;
import lenovo.sport.commonui.viewHolder.BaseAdapter;
import lenovo.sport.commonui.viewHolder.BaseViewHolder;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.commponent.module.device.OnEventListener;
import lenovo.sport.feature.device.R;
import lenovo.sport.feature.device.bean.Language;
import lenovo.sport.feature.device.databinding.ActivitySetLanguageVBinding;
import lenovo.sport.feature.device.databinding.ItemLanguageBinding;
import lenovo.sport.feature.device.viewModel.SetLanguageViewModel;

public class SetLanguageActivity extends BaseActivity<SetLanguageViewModel, ActivitySetLanguageVBinding> {
    /**
     * Setting record for the current device; each refreshData call replaces it, and a confirmed
     * pick changes its language and saves it.
     */
    private DeviceSettingModel deviceSettingModel;

    private static class LanguageAdapter extends BaseAdapter<Language, ItemLanguageBinding> {

        public LanguageAdapter(List<Language> languages) {
            super(ItemLanguageBinding::inflate, languages);
        }

        @Override
        protected void convert(BaseViewHolder<ItemLanguageBinding> holder, Language item) {
            holder.getBinding_2().tvZh.setText(item.getZh_lg());
            holder.getBinding_2().tvLanguages.setText(item.getLanguages());
        }
    }

    /**
     * Ignores the event type and result: any event delivered for the registered type triggers a
     * full reload from storage.
     */
    private final OnEventListener callback = (type, result, deviceMac) -> refreshData();

    private void refreshData() {
        deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().getCurrentDeviceMac());
        // The stored language is a string id parsed to an int; when the view model finds no
        // matching language, both header texts keep their previous values.
        Language languageById = mViewModel.getLanguageById(NumberUtils.parseInt(deviceSettingModel.getLanguage()));
        if (languageById != null) {
            mBinding.tv1.setText(languageById.getLanguages());
            mBinding.tv2.setText(languageById.getZh_lg());
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mBinding.mTopBar.setCallBack(() -> {
            finish();
        });
        // Only setting-change events reach callback; the matching unregister is in onDestroy, so
        // the listener lives as long as the activity.
        ServiceManager.getDeviceService().registerListener(this.callback, EventType.TYPE_SICHE_SETTING_CHANGE);
        refreshData();
        LanguageAdapter adapter = new LanguageAdapter(mViewModel.getLanguageList());
        mBinding.rvLanguage.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mBinding.rvLanguage.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            LogUtils.i(TAG, "position = " + position);
            Language item = adapter.getItem(position);
            //弹框提示
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(getString(R.string.set_language_change_la_to) + item.getZh_lg());
            // The negative button has no handler, so it only closes the dialog; nothing is sent or
            // saved.
            builder.setNegativeButton(getString(R.string.set_language_save), null);

            builder.setPositiveButton(getString(R.string.set_language_change), (dialog, which) -> {
                // The command goes to the watch first, then the model is updated and saved, and
                // refreshData re-reads it from storage so the header shows what was saved.
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setSetLanguageSettings(Integer.parseInt(item.getLanguageId())));
                deviceSettingModel.setLanguage(item.getLanguageId());
                DeviceSettingDao.save(deviceSettingModel);
                refreshData();
            });
            builder.create().show();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ServiceManager.getDeviceService().unregisterListener(this.callback);
    }
}
