/*
 * Lets the user view and edit the reminder settings of the connected device: sedentary, drink,
 * heart rate and look reminders, plus four timed reminders (sport, eat, book, walk) that have
 * repeat days. refreshData loads the DeviceSettingModel for the connecting MAC into the shared
 * deviceSettingModel field and sets the switches. initViews then writes intervals, times and
 * repeat labels into the rows and attaches the listeners, so it depends on refreshData having run
 * first. Each edit, whether from a switch, an interval dialog, a time picker or a repeat dialog,
 * follows the same order: change the model, save it through DeviceSettingDao, build a command from
 * the model with BleOrderManager, send it with the device service, and redraw. A device listener
 * closes the page when the connection state changes and reloads the switches when a setting-change
 * event arrives.
 */
package lenovo.sport.feature.device.setting;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LanguageUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.BaseViewModel;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceSettingDao;
import lenovo.sport.common.storage.model.DeviceSettingModel;
import lenovo.sport.common.temp.BleUtil;
import lenovo.sport.common.utils.DateUtil;
import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.dialog.SetHrDialog;
import lenovo.sport.commonui.utils.CommonUtil;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.bi.PageEventConstants;
import lenovo.sport.commponent.module.bi.PageEventManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.commponent.module.device.DeviceManagerService;
import lenovo.sport.commponent.module.device.DeviceState;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.commponent.module.device.OnEventListener;
import lenovo.sport.feature.device.R;
import lenovo.sport.feature.device.databinding.ActivityHealthreminderBinding;
import lenovo.sport.feature.device.dialog.SetRepeatDialog;

/**
 * Serves as the click listener for the sixteen dialog rows; the eight switches use their own
 * anonymous listeners.
 */
public class HealthReminderActivity extends BaseActivity<BaseViewModel, ActivityHealthreminderBinding> implements View.OnClickListener {
    /**
     * The one picker instance kept by the page; showTimeDialog dismisses the previous one before
     * it builds a new one, so taps never stack pickers.
     */
    private TimePickerView timePickerView;
    /**
     * Device service taken in initData; every handler sends its command through it.
     */
    private DeviceManagerService mService;
    /**
     * Settings of the connecting device, shared by all handlers and changed in place before each
     * save. It is null until refreshData runs, and refreshData replaces the whole instance, so
     * handlers must read the field at call time rather than keep a copy.
     */
    private DeviceSettingModel deviceSettingModel;

    /**
     * Order matters here: the service and model are loaded before anything reads them, the event
     * listener is registered, and then the title, labels and row visibility are set.
     */
    @Override
    protected void initData() {
        mService = ServiceManager.getDeviceService();
        refreshData();
        // The listener is the callback field, which already holds its value because field
        // initialisers run when the activity is constructed; onDestroy removes it again.
        ServiceManager.getDeviceService().registerListener(callback,
                EventType.TYPE_DEVICE_STATE,
                EventType.TYPE_SICHE_SETTING_CHANGE);

        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0125_01));
        // When device feature 123 is supported, the whole sedentary row is hidden. showDesc checks
        // the same flag, and in that case it leaves every description view alone.
        if (DeviceDao.isSupport(123)) {
            mBinding.llSit.setVisibility(View.GONE);
        } else {
            mBinding.llSit.setVisibility(View.VISIBLE);
        }
        // All labels are set in code from string resources, and several share a resource. For
        // example, tv4, tv6 and tv24 all take tip_21_0126_01, and tv12, tv15, tv18 and tv21 all
        // take tip_21_0128_04.
        mBinding.tv1.setText(StringUtils.getString(R.string.sit_jiuzuotixing));
        mBinding.tv2.setText(StringUtils.getString(R.string.sit_kaishishijian));
        mBinding.tv3.setText(StringUtils.getString(R.string.sit_jiesushijian));
        mBinding.tv4.setText(StringUtils.getString(R.string.tip_21_0126_01));
        mBinding.tv5.setText(StringUtils.getString(R.string.tip_0928_10));
        mBinding.tv6.setText(StringUtils.getString(R.string.tip_21_0126_01));
        mBinding.tv7.setText(StringUtils.getString(R.string.sit_kaishishijian));
        mBinding.tv8.setText(StringUtils.getString(R.string.sit_jiesushijian));
        mBinding.tv9.setText(StringUtils.getString(R.string.tip_21_0128_01));
        mBinding.tv10.setText(StringUtils.getString(R.string.tip_21_0128_02));
        mBinding.tv11.setText(StringUtils.getString(R.string.tip_21_0128_03));
        mBinding.tv12.setText(StringUtils.getString(R.string.tip_21_0128_04));
        mBinding.tv13.setText(StringUtils.getString(R.string.tip_21_0128_05));
        mBinding.tv14.setText(StringUtils.getString(R.string.tip_21_0128_06));
        mBinding.tv15.setText(StringUtils.getString(R.string.tip_21_0128_04));
        mBinding.tv16.setText(StringUtils.getString(R.string.tip_21_0128_05));
        mBinding.tv17.setText(StringUtils.getString(R.string.tip_21_0128_07));
        mBinding.tv18.setText(StringUtils.getString(R.string.tip_21_0128_04));
        mBinding.tv19.setText(StringUtils.getString(R.string.tip_21_0128_05));
        mBinding.tv20.setText(StringUtils.getString(R.string.tip_21_0128_08));
        mBinding.tv21.setText(StringUtils.getString(R.string.tip_21_0128_04));
        mBinding.tv22.setText(StringUtils.getString(R.string.tip_21_0128_05));
        mBinding.tv23.setText(StringUtils.getString(R.string.tip_21_0128_09));
        mBinding.tv24.setText(StringUtils.getString(R.string.tip_21_0126_01));
        // Each optional reminder row is visible only when DeviceDao reports its feature number, 55
        // through 61, as supported. Hidden rows keep their listeners; they are only set to GONE.
        mBinding.llDrink.setVisibility(DeviceDao.isSupport(55) ? View.VISIBLE : View.GONE);
        mBinding.llHr.setVisibility(DeviceDao.isSupport(56) ? View.VISIBLE : View.GONE);
        mBinding.llLook.setVisibility(DeviceDao.isSupport(57) ? View.VISIBLE : View.GONE);
        mBinding.llSport.setVisibility(DeviceDao.isSupport(58) ? View.VISIBLE : View.GONE);
        mBinding.llEat.setVisibility(DeviceDao.isSupport(59) ? View.VISIBLE : View.GONE);
        mBinding.llBook.setVisibility(DeviceDao.isSupport(60) ? View.VISIBLE : View.GONE);
        mBinding.llWalk.setVisibility(DeviceDao.isSupport(61) ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the stored model for the MAC the service reports as connecting, then sets the eight
     * switches and three descriptions from it. Interval, time and repeat texts are not touched
     * here; only initViews writes those.
     */
    private void refreshData() {
        // Replaces the shared field with the stored copy; later handlers and dialogs see this new
        // instance.
        deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().getConnectingMac());

        // Each control flag is an int where only 1 turns the switch on; 0 or any other value shows
        // it off. These setChecked calls fire the switch listeners, which return at once because
        // the button is not pressed.
        mBinding.mSwitchSit.setChecked(deviceSettingModel.getSedentarinessWarnControl() == 1);
        mBinding.mSwitchDrink.setChecked(deviceSettingModel.getDrinkWaterControl() == 1);
        mBinding.mSwitchHr.setChecked(deviceSettingModel.getHrWarnControl() == 1);
        mBinding.mSwitchLook.setChecked(deviceSettingModel.getLookWarnControl() == 1);
        mBinding.mSwitchSport.setChecked(deviceSettingModel.getSportWarnControl() == 1);
        mBinding.mSwitchEat.setChecked(deviceSettingModel.getEatWarnControl() == 1);
        mBinding.mSwitchBook.setChecked(deviceSettingModel.getBookWarnControl() == 1);
        mBinding.mSwitchWalk.setChecked(deviceSettingModel.getWalkWarnControl() == 1);

        // Only the sit, drink and look rows have description views; heart rate and the four timed
        // reminders do not.
        showDesc(deviceSettingModel.getSedentarinessWarnControl() == 1, mBinding.tvSit);
        showDesc(deviceSettingModel.getDrinkWaterControl() == 1, mBinding.tvDrink);
        showDesc(deviceSettingModel.getLookWarnControl() == 1, mBinding.tvLook);
    }

    /**
     * Fills every row text from the model and then attaches all listeners. Each edit handler calls
     * it again to redraw. The listeners are attached again each time, but a new listener replaces
     * the old one on the same view, so they do not pile up.
     */
    @Override
    protected void initViews() {
        // An interval is shown as the stored number followed by a unit resource; an interval of 45
        // shows as 45 with home_fenzhong appended.
        mBinding.tvIntervalSit.setText(deviceSettingModel.getSedentarinessWarnInterval() +
                StringUtils.getString(R.string.home_fenzhong));
        // %02d pads each part to two digits, so hour 7 and minute 5 show as 07:05.
        mBinding.tvStartSit.setText(String.format("%02d:%02d", deviceSettingModel.getSedentarinessWarnStartHour(),
                deviceSettingModel.getSedentarinessWarnStartMinute()));
        mBinding.tvEndSit.setText(String.format("%02d:%02d", deviceSettingModel.getSedentarinessWarnEndHour(),
                deviceSettingModel.getSedentarinessWarnEndMinute()));
        mBinding.tvIntervalDrink.setText(deviceSettingModel.getDrinkWaterInterval() +
                StringUtils.getString(R.string.home_fenzhong));
        mBinding.tvStartDrink.setText(String.format("%02d:%02d", deviceSettingModel.getDrinkWaterStartHour(),
                deviceSettingModel.getDrinkWaterStartMinute()));
        mBinding.tvEndDrink.setText(String.format("%02d:%02d", deviceSettingModel.getDrinkWaterEndHour(),
                deviceSettingModel.getDrinkWaterEndMinute()));
        // The heart rate row shows the getHrWarn value with the qinyou_cifenzhong unit rather than
        // a minute interval.
        mBinding.tvIntervalHr.setText(deviceSettingModel.getHrWarn() +
                StringUtils.getString(R.string.qinyou_cifenzhong));
        mBinding.tvIntervalLook.setText(deviceSettingModel.getLookInterval() + StringUtils.getString(R.string.shuimian_fenzhong));
        // The four timed reminders store a full millisecond timestamp. Only its HH:mm part is ever
        // shown or sent to the device.
        mBinding.tvIntervalSport.setText(DateUtil.toString(deviceSettingModel.getSportWarnTimestamp(), "HH:mm"));
        // Repeat values are bit strings; getRepeatStr turns each one into a list of labels.
        mBinding.tvRepeatSport.setText(getRepeatStr(deviceSettingModel.getSportRepeat()));
        mBinding.tvIntervalEat.setText(DateUtil.toString(deviceSettingModel.getEatWarnTimestamp(), "HH:mm"));
        mBinding.tvRepeatEat.setText(getRepeatStr(deviceSettingModel.getEatRepeat()));
        mBinding.tvIntervalBook.setText(DateUtil.toString(deviceSettingModel.getBookWarnTimestamp(), "HH:mm"));
        mBinding.tvRepeatBook.setText(getRepeatStr(deviceSettingModel.getBookRepeat()));
        mBinding.tvIntervalWalk.setText(DateUtil.toString(deviceSettingModel.getWalkWarnTimestamp(), "HH:mm"));
        mBinding.tvRepeatWalk.setText(getRepeatStr(deviceSettingModel.getWalkRepeat()));

        // Listeners are attached only after every text is filled.
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the analytics page period for this screen; onPause closes it, so each visible
        // stretch is reported as one start and end pair.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_DEVICE_HEALTH_REMINDER);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_DEVICE_HEALTH_REMINDER);
    }

    /**
     * Wires the back button, eight switches and sixteen dialog rows. Every switch listener works
     * the same way: ignore changes not made by the user, set one control flag to 1 or 0, save the
     * model, and send one command carrying that reminder's full settings.
     */
    protected void initListener() {
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                // Back closes the page; the menu callback does nothing.
                finish();
            }

            @Override
            public void onClickMenu() {

            }
        });
        mBinding.mSwitchSit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is false when setChecked is called from code, as in refreshData. This
                // guard keeps a settings reload from saving again and sending commands back to the
                // device.
                if (!buttonView.isPressed()) {
                    return;
                }
                // Description visibility follows the switch right away, before the model is saved.
                showDesc(isChecked, mBinding.tvSit);
                // true is stored as 1 and false as 0, the same encoding refreshData reads back.
                deviceSettingModel.setSedentarinessWarnControl(isChecked ? 1 : 0);
                // The model is saved before the command is built, so local storage already holds
                // the new flag whatever the send does.
                DeviceSettingDao.save(deviceSettingModel);
                // The command carries the whole sedentary block (control, start hour and minute,
                // end hour and minute, interval), read back from the model after the change. It
                // also carries the getOtherStr and getControlStr strings that DeviceSettingDao
                // derives from the same model.
                mService.sendData(BleOrderManager.getWatchService().setSedentaryWarn(
                        DeviceSettingDao.getOtherStr(deviceSettingModel),
                        DeviceSettingDao.getControlStr(deviceSettingModel),
                        deviceSettingModel.getSedentarinessWarnControl(),
                        deviceSettingModel.getSedentarinessWarnStartHour(),
                        deviceSettingModel.getSedentarinessWarnStartMinute(),
                        deviceSettingModel.getSedentarinessWarnEndHour(),
                        deviceSettingModel.getSedentarinessWarnEndMinute(),
                        deviceSettingModel.getSedentarinessWarnInterval())
                );
            }
        });
        mBinding.mSwitchDrink.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                showDesc(isChecked, mBinding.tvDrink);
                deviceSettingModel.setDrinkWaterControl(isChecked ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);
                // Same steps as the sedentary switch, but with the drink fields and setDrinkWater.
                mService.sendData(BleOrderManager.getWatchService().setDrinkWater(
                        DeviceSettingDao.getOtherStr(deviceSettingModel),
                        DeviceSettingDao.getControlStr(deviceSettingModel),
                        deviceSettingModel.getDrinkWaterControl(),
                        deviceSettingModel.getDrinkWaterStartHour(),
                        deviceSettingModel.getDrinkWaterStartMinute(),
                        deviceSettingModel.getDrinkWaterEndHour(),
                        deviceSettingModel.getDrinkWaterEndMinute(),
                        deviceSettingModel.getDrinkWaterInterval())
                );
            }
        });
        mBinding.mSwitchHr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                // Heart rate has no description view. The command passes the constant 1, where the
                // look switch passes 2, together with the getHrWarn value.
                deviceSettingModel.setHrWarnControl(isChecked ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);
                mService.sendData(BleOrderManager.getWatchService().heartReminder(DeviceSettingDao.getOtherStr(deviceSettingModel),
                        DeviceSettingDao.getControlStr(deviceSettingModel), 1, deviceSettingModel.getHrWarn()));
            }
        });
        mBinding.mSwitchLook.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                // Uses the same heartReminder command as the heart rate switch, marked by the
                // constant 2 and carrying getLookInterval instead.
                showDesc(isChecked, mBinding.tvLook);
                deviceSettingModel.setLookWarnControl(isChecked ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);
                mService.sendData(BleOrderManager.getWatchService().heartReminder(DeviceSettingDao.getOtherStr(deviceSettingModel),
                        DeviceSettingDao.getControlStr(deviceSettingModel), 2, deviceSettingModel.getLookInterval()));
            }
        });
        mBinding.mSwitchSport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                // Same guard, flag and save as the other switches, but the time sent has to be
                // pulled out of the stored timestamp.
                deviceSettingModel.setSportWarnControl(isChecked ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);
                // Formatting as HH:mm and splitting on the colon gives two numeric parts. A stored
                // time of 07:30 gives "07" and "30", which Integer.valueOf parses to 7 and 30.
                String time = DateUtil.toString(deviceSettingModel.getSportWarnTimestamp(), "HH:mm");
                String[] split = time.split(":");
                int hour = Integer.valueOf(split[0]);
                int minute = Integer.valueOf(split[1]);
                // The third argument separates the four timed reminders: 0 for sport, 1 for eat, 2
                // for book and 3 for walk. The same values are used in the repeat-dialog and
                // time-picker paths, and the fourth argument is always 0 in this class.
                // BleUtil.bit2Byte packs the repeat bit string.
                mService.sendData(BleOrderManager.getWatchService().setRemind(
                        DeviceSettingDao.getOtherStr(deviceSettingModel),
                        DeviceSettingDao.getControlStr(deviceSettingModel),
                        0,
                        0,
                        deviceSettingModel.getSportWarnControl(),
                        hour,
                        minute,
                        BleUtil.bit2Byte(deviceSettingModel.getSportRepeat()))
                );
            }
        });
        mBinding.mSwitchEat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                // Eat reminder: same flow as sport, with index 1 and the eat flag, timestamp and
                // repeat string.
                deviceSettingModel.setEatWarnControl(isChecked ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);
                String time = DateUtil.toString(deviceSettingModel.getEatWarnTimestamp(), "HH:mm");
                String[] split = time.split(":");
                int hour = Integer.valueOf(split[0]);
                int minute = Integer.valueOf(split[1]);
                mService.sendData(BleOrderManager.getWatchService().setRemind(
                        DeviceSettingDao.getOtherStr(deviceSettingModel),
                        DeviceSettingDao.getControlStr(deviceSettingModel),
                        1,
                        0,
                        deviceSettingModel.getEatWarnControl(),
                        hour,
                        minute,
                        BleUtil.bit2Byte(deviceSettingModel.getEatRepeat()))
                );
            }
        });
        mBinding.mSwitchBook.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                // Book reminder: same flow as sport, with index 2 and the book fields.
                deviceSettingModel.setBookWarnControl(isChecked ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);
                String time = DateUtil.toString(deviceSettingModel.getBookWarnTimestamp(), "HH:mm");
                String[] split = time.split(":");
                int hour = Integer.valueOf(split[0]);
                int minute = Integer.valueOf(split[1]);
                mService.sendData(BleOrderManager.getWatchService().setRemind(
                        DeviceSettingDao.getOtherStr(deviceSettingModel),
                        DeviceSettingDao.getControlStr(deviceSettingModel),
                        2,
                        0,
                        deviceSettingModel.getBookWarnControl(),
                        hour,
                        minute,
                        BleUtil.bit2Byte(deviceSettingModel.getBookRepeat()))
                );
            }
        });
        mBinding.mSwitchWalk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                // Walk reminder: same flow as sport, with index 3 and the walk fields.
                deviceSettingModel.setWalkWarnControl(isChecked ? 1 : 0);
                DeviceSettingDao.save(deviceSettingModel);
                String time = DateUtil.toString(deviceSettingModel.getWalkWarnTimestamp(), "HH:mm");
                String[] split = time.split(":");
                int hour = Integer.valueOf(split[0]);
                int minute = Integer.valueOf(split[1]);
                mService.sendData(BleOrderManager.getWatchService().setRemind(
                        DeviceSettingDao.getOtherStr(deviceSettingModel),
                        DeviceSettingDao.getControlStr(deviceSettingModel),
                        3,
                        0,
                        deviceSettingModel.getWalkWarnControl(),
                        hour,
                        minute,
                        BleUtil.bit2Byte(deviceSettingModel.getWalkRepeat()))
                );
            }
        });


        // Every dialog row sends its click to onClick, which dispatches on the view id.
        mBinding.llIntervalSit.setOnClickListener(this);
        mBinding.llStartSit.setOnClickListener(this);
        mBinding.llEndSit.setOnClickListener(this);
        mBinding.llIntervalDrink.setOnClickListener(this);
        mBinding.llStartDrink.setOnClickListener(this);
        mBinding.llEndDrink.setOnClickListener(this);
        mBinding.llIntervalHr.setOnClickListener(this);
        mBinding.llIntervalLook.setOnClickListener(this);
        mBinding.llIntervalSport.setOnClickListener(this);
        mBinding.llSportRepeat.setOnClickListener(this);
        mBinding.llIntervalEat.setOnClickListener(this);
        mBinding.llEatRepeat.setOnClickListener(this);
        mBinding.llIntervalBook.setOnClickListener(this);
        mBinding.llBookRepeat.setOnClickListener(this);
        mBinding.llIntervalWalk.setOnClickListener(this);
        mBinding.llWalkRepeat.setOnClickListener(this);

    }


    /**
     * Opens the editor that belongs to the clicked row. Interval rows use SetHrDialog with a fixed
     * list of choices, time rows call showTimeDialog with a type code, and repeat rows use
     * SetRepeatDialog. Each callback updates the model, saves it, sends the matching command and
     * calls initViews. Clicks on any id not listed do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_intervalSit) {
            // The choices are passed as strings from 30 to 250, together with the unit and the
            // current interval. onSelect returns the chosen value as an int.
            SetHrDialog.show(context, new String[]{"30", "45", "60", "90", "120", "150", "200", "250"},
                    StringUtils.getString(R.string.home_fenzhong), deviceSettingModel.getSedentarinessWarnInterval(),
                    new SetHrDialog.OnSetHrDialogCallBack() {
                        @Override
                        public void onSelect(int value) {
                            // The new interval goes into the model first, so the command below
                            // reads it back together with the unchanged control and times.
                            deviceSettingModel.setSedentarinessWarnInterval(value);
                            DeviceSettingDao.save(deviceSettingModel);
                            mService.sendData(BleOrderManager.getWatchService().setSedentaryWarn(
                                    DeviceSettingDao.getOtherStr(deviceSettingModel),
                                    DeviceSettingDao.getControlStr(deviceSettingModel),
                                    deviceSettingModel.getSedentarinessWarnControl(),
                                    deviceSettingModel.getSedentarinessWarnStartHour(),
                                    deviceSettingModel.getSedentarinessWarnStartMinute(),
                                    deviceSettingModel.getSedentarinessWarnEndHour(),
                                    deviceSettingModel.getSedentarinessWarnEndMinute(),
                                    deviceSettingModel.getSedentarinessWarnInterval())
                            );

                            // Redraws so the row shows the new value; picking 60 shows 60 with the
                            // minute unit.
                            initViews();
                        }
                    });


        } else if (v.getId() == R.id.ll_startSit) {
            // Type codes for showTimeDialog: 1 and 2 are the sedentary start and end, 4 and 5 the
            // drink start and end, and 6 through 9 the sport, eat, book and walk times. No row
            // passes 3.
            showTimeDialog(1);

        } else if (v.getId() == R.id.ll_endSit) {
            showTimeDialog(2);

        } else if (v.getId() == R.id.ll_intervalDrink) {
            // Same interval choices as the sedentary row, but the result is stored as the drink
            // interval and sent with setDrinkWater.
            SetHrDialog.show(context, new String[]{"30", "45", "60", "90", "120", "150", "200", "250"},
                    StringUtils.getString(R.string.home_fenzhong), deviceSettingModel.getDrinkWaterInterval(),
                    new SetHrDialog.OnSetHrDialogCallBack() {
                        @Override
                        public void onSelect(int value) {
                            deviceSettingModel.setDrinkWaterInterval(value);
                            DeviceSettingDao.save(deviceSettingModel);
                            mService.sendData(BleOrderManager.getWatchService().setDrinkWater(
                                    DeviceSettingDao.getOtherStr(deviceSettingModel),
                                    DeviceSettingDao.getControlStr(deviceSettingModel),
                                    deviceSettingModel.getDrinkWaterControl(),
                                    deviceSettingModel.getDrinkWaterStartHour(),
                                    deviceSettingModel.getDrinkWaterStartMinute(),
                                    deviceSettingModel.getDrinkWaterEndHour(),
                                    deviceSettingModel.getDrinkWaterEndMinute(),
                                    deviceSettingModel.getDrinkWaterInterval())
                            );
                            initViews();
                        }
                    });

        } else if (v.getId() == R.id.ll_startDrink) {
            showTimeDialog(4);

        } else if (v.getId() == R.id.ll_endDrink) {
            showTimeDialog(5);

        } else if (v.getId() == R.id.ll_intervalHr) {
            // Heart rate has its own list, 100 to 150 in steps of 10, and its own unit resource.
            // The command uses the constant 1.
            SetHrDialog.show(context, new String[]{"100", "110", "120", "130", "140", "150"},
                    StringUtils.getString(R.string.qinyou_cifenzhong), deviceSettingModel.getHrWarn(),
                    new SetHrDialog.OnSetHrDialogCallBack() {
                        @Override
                        public void onSelect(int value) {
                            deviceSettingModel.setHrWarn(value);
                            DeviceSettingDao.save(deviceSettingModel);
                            mService.sendData(BleOrderManager.getWatchService().heartReminder(
                                    DeviceSettingDao.getOtherStr(deviceSettingModel),
                                    DeviceSettingDao.getControlStr(deviceSettingModel), 1, deviceSettingModel.getHrWarn()));
                            initViews();
                        }
                    });

        } else if (v.getId() == R.id.ll_intervalLook) {
            // Reuses the sedentary choices with the shuimian_fenzhong unit, and sends through
            // heartReminder with the constant 2.
            SetHrDialog.show(context, new String[]{"30", "45", "60", "90", "120", "150", "200", "250"},
                    StringUtils.getString(R.string.shuimian_fenzhong), deviceSettingModel.getLookInterval(),
                    new SetHrDialog.OnSetHrDialogCallBack() {
                        @Override
                        public void onSelect(int value) {
                            deviceSettingModel.setLookInterval(value);
                            DeviceSettingDao.save(deviceSettingModel);
                            mService.sendData(BleOrderManager.getWatchService().heartReminder(
                                    DeviceSettingDao.getOtherStr(deviceSettingModel),
                                    DeviceSettingDao.getControlStr(deviceSettingModel), 2, deviceSettingModel.getLookInterval()));
                            initViews();
                        }
                    });

        } else if (v.getId() == R.id.ll_intervalSport) {
            showTimeDialog(6);

        } else if (v.getId() == R.id.ll_sportRepeat) {
            // The dialog gets the current repeat string and returns a new one, which replaces it
            // as is. The stored timestamp is formatted again so the command sends the unchanged
            // time with the new repeat bits.
            SetRepeatDialog.show(context, deviceSettingModel.getSportRepeat(), new SetRepeatDialog.OnSetRepeatDialogCallBack() {
                @Override
                public void onSelect(String value) {
                    deviceSettingModel.setSportRepeat(value);
                    DeviceSettingDao.save(deviceSettingModel);
                    String time = DateUtil.toString(deviceSettingModel.getSportWarnTimestamp(), "HH:mm");
                    String[] split = time.split(":");
                    int hour = Integer.valueOf(split[0]);
                    int minute = Integer.valueOf(split[1]);
                    mService.sendData(BleOrderManager.getWatchService().setRemind(
                            DeviceSettingDao.getOtherStr(deviceSettingModel),
                            DeviceSettingDao.getControlStr(deviceSettingModel),
                            0,
                            0,
                            deviceSettingModel.getSportWarnControl(),
                            hour,
                            minute,
                            BleUtil.bit2Byte(deviceSettingModel.getSportRepeat()))
                    );
                    initViews();

                }
            });

        } else if (v.getId() == R.id.ll_intervalEat) {
            showTimeDialog(7);

        } else if (v.getId() == R.id.ll_eatRepeat) {
            // Eat repeat: same steps as sport repeat, with index 1.
            SetRepeatDialog.show(context, deviceSettingModel.getEatRepeat(), new SetRepeatDialog.OnSetRepeatDialogCallBack() {
                @Override
                public void onSelect(String value) {
                    deviceSettingModel.setEatRepeat(value);
                    DeviceSettingDao.save(deviceSettingModel);
                    String time = DateUtil.toString(deviceSettingModel.getEatWarnTimestamp(), "HH:mm");
                    String[] split = time.split(":");
                    int hour = Integer.valueOf(split[0]);
                    int minute = Integer.valueOf(split[1]);
                    mService.sendData(BleOrderManager.getWatchService().setRemind(
                            DeviceSettingDao.getOtherStr(deviceSettingModel),
                            DeviceSettingDao.getControlStr(deviceSettingModel),
                            1,
                            0,
                            deviceSettingModel.getEatWarnControl(),
                            hour,
                            minute,
                            BleUtil.bit2Byte(deviceSettingModel.getEatRepeat()))
                    );
                    initViews();

                }
            });

        } else if (v.getId() == R.id.ll_intervalBook) {
            showTimeDialog(8);

        } else if (v.getId() == R.id.ll_bookRepeat) {
            // Book repeat: same steps as sport repeat, with index 2.
            SetRepeatDialog.show(context, deviceSettingModel.getBookRepeat(), new SetRepeatDialog.OnSetRepeatDialogCallBack() {
                @Override
                public void onSelect(String value) {
                    deviceSettingModel.setBookRepeat(value);
                    DeviceSettingDao.save(deviceSettingModel);
                    String time = DateUtil.toString(deviceSettingModel.getBookWarnTimestamp(), "HH:mm");
                    String[] split = time.split(":");
                    int hour = Integer.valueOf(split[0]);
                    int minute = Integer.valueOf(split[1]);
                    mService.sendData(BleOrderManager.getWatchService().setRemind(
                            DeviceSettingDao.getOtherStr(deviceSettingModel),
                            DeviceSettingDao.getControlStr(deviceSettingModel),
                            2,
                            0,
                            deviceSettingModel.getBookWarnControl(),
                            hour,
                            minute,
                            BleUtil.bit2Byte(deviceSettingModel.getBookRepeat()))
                    );
                    initViews();

                }
            });

        } else if (v.getId() == R.id.ll_intervalWalk) {
            showTimeDialog(9);

        } else if (v.getId() == R.id.ll_walkRepeat) {
            // Walk repeat: same steps as sport repeat, with index 3.
            SetRepeatDialog.show(context, deviceSettingModel.getWalkRepeat(), new SetRepeatDialog.OnSetRepeatDialogCallBack() {
                @Override
                public void onSelect(String value) {
                    deviceSettingModel.setWalkRepeat(value);
                    DeviceSettingDao.save(deviceSettingModel);
                    String time = DateUtil.toString(deviceSettingModel.getWalkWarnTimestamp(), "HH:mm");
                    String[] split = time.split(":");
                    int hour = Integer.valueOf(split[0]);
                    int minute = Integer.valueOf(split[1]);
                    mService.sendData(BleOrderManager.getWatchService().setRemind(
                            DeviceSettingDao.getOtherStr(deviceSettingModel),
                            DeviceSettingDao.getControlStr(deviceSettingModel),
                            3,
                            0,
                            deviceSettingModel.getWalkWarnControl(),
                            hour,
                            minute,
                            BleUtil.bit2Byte(deviceSettingModel.getWalkRepeat()))
                    );
                    initViews();

                }
            });

        }
    }

    /**
     * Builds an hour-and-minute picker and, on confirm, stores the chosen time by type. The
     * sedentary and drink types store hour and minute as separate ints parsed from the Date. The
     * four timed reminders store the Date's full millisecond value. Every branch saves and sends
     * the matching command, and initViews then redraws.
     */
    public void showTimeDialog(int type) {
        // Closes a picker that may still be open before the field is pointed at the new one.
        if (timePickerView != null) {
            timePickerView.dismiss();
        }
        // The boolean array in setType shows only the hour and minute columns; year, month, day
        // and seconds are hidden. The hour and minute labels are picked by language: Chinese
        // characters, S and D for Turkish, otherwise H and M. Cancel and confirm texts come from
        // string resources.
        timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The anonymous listener can read type because the parameter is never reassigned,
                // which makes it effectively final.
                switch (type) {
                    case 1:
                        // "HH" and "mm" give zero-padded strings that Integer.valueOf parses; 09
                        // and 05 become 9 and 5.
                        deviceSettingModel.setSedentarinessWarnStartHour(Integer.valueOf(DateUtil.toString(date, "HH")));
                        deviceSettingModel.setSedentarinessWarnStartMinute(Integer.valueOf(DateUtil.toString(date, "mm")));
                        DeviceSettingDao.save(deviceSettingModel);
                        mService.sendData(BleOrderManager.getWatchService().setSedentaryWarn(
                                DeviceSettingDao.getOtherStr(deviceSettingModel),
                                DeviceSettingDao.getControlStr(deviceSettingModel),
                                deviceSettingModel.getSedentarinessWarnControl(),
                                deviceSettingModel.getSedentarinessWarnStartHour(),
                                deviceSettingModel.getSedentarinessWarnStartMinute(),
                                deviceSettingModel.getSedentarinessWarnEndHour(),
                                deviceSettingModel.getSedentarinessWarnEndMinute(),
                                deviceSettingModel.getSedentarinessWarnInterval())
                        );
                        break;
                    case 2:
                        // End time of the sedentary block; the start time and interval are sent
                        // again unchanged.
                        deviceSettingModel.setSedentarinessWarnEndHour(Integer.valueOf(DateUtil.toString(date, "HH")));
                        deviceSettingModel.setSedentarinessWarnEndMinute(Integer.valueOf(DateUtil.toString(date, "mm")));
                        DeviceSettingDao.save(deviceSettingModel);
                        mService.sendData(BleOrderManager.getWatchService().setSedentaryWarn(
                                DeviceSettingDao.getOtherStr(deviceSettingModel),
                                DeviceSettingDao.getControlStr(deviceSettingModel),
                                deviceSettingModel.getSedentarinessWarnControl(),
                                deviceSettingModel.getSedentarinessWarnStartHour(),
                                deviceSettingModel.getSedentarinessWarnStartMinute(),
                                deviceSettingModel.getSedentarinessWarnEndHour(),
                                deviceSettingModel.getSedentarinessWarnEndMinute(),
                                deviceSettingModel.getSedentarinessWarnInterval())
                        );
                        break;
                    case 4:
                        // Drink start time, stored the same way as the sedentary times and sent
                        // with setDrinkWater.
                        deviceSettingModel.setDrinkWaterStartHour(Integer.valueOf(DateUtil.toString(date, "HH")));
                        deviceSettingModel.setDrinkWaterStartMinute(Integer.valueOf(DateUtil.toString(date, "mm")));
                        DeviceSettingDao.save(deviceSettingModel);
                        mService.sendData(BleOrderManager.getWatchService().setDrinkWater(
                                DeviceSettingDao.getOtherStr(deviceSettingModel),
                                DeviceSettingDao.getControlStr(deviceSettingModel),
                                deviceSettingModel.getDrinkWaterControl(),
                                deviceSettingModel.getDrinkWaterStartHour(),
                                deviceSettingModel.getDrinkWaterStartMinute(),
                                deviceSettingModel.getDrinkWaterEndHour(),
                                deviceSettingModel.getDrinkWaterEndMinute(),
                                deviceSettingModel.getDrinkWaterInterval())
                        );
                        break;
                    case 5:
                        deviceSettingModel.setDrinkWaterEndHour(Integer.valueOf(DateUtil.toString(date, "HH")));
                        deviceSettingModel.setDrinkWaterEndMinute(Integer.valueOf(DateUtil.toString(date, "mm")));
                        DeviceSettingDao.save(deviceSettingModel);
                        mService.sendData(BleOrderManager.getWatchService().setDrinkWater(
                                DeviceSettingDao.getOtherStr(deviceSettingModel),
                                DeviceSettingDao.getControlStr(deviceSettingModel),
                                deviceSettingModel.getDrinkWaterControl(),
                                deviceSettingModel.getDrinkWaterStartHour(),
                                deviceSettingModel.getDrinkWaterStartMinute(),
                                deviceSettingModel.getDrinkWaterEndHour(),
                                deviceSettingModel.getDrinkWaterEndMinute(),
                                deviceSettingModel.getDrinkWaterInterval())
                        );
                        break;
                    case 6:
                        // Stores the picked Date's milliseconds. Its date part comes from the
                        // picker, but only the HH:mm part is ever shown or sent.
                        deviceSettingModel.setSportWarnTimestamp(date.getTime());
                        DeviceSettingDao.save(deviceSettingModel);
                        // Reads hour and minute back from the stored timestamp, so the command
                        // uses the same HH:mm that initViews will show.
                        String time = DateUtil.toString(deviceSettingModel.getSportWarnTimestamp(), "HH:mm");
                        String[] split = time.split(":");
                        int hour = Integer.valueOf(split[0]);
                        int minute = Integer.valueOf(split[1]);
                        mService.sendData(BleOrderManager.getWatchService().setRemind(
                                DeviceSettingDao.getOtherStr(deviceSettingModel),
                                DeviceSettingDao.getControlStr(deviceSettingModel),
                                0,
                                0,
                                deviceSettingModel.getSportWarnControl(),
                                hour,
                                minute,
                                BleUtil.bit2Byte(deviceSettingModel.getSportRepeat()))
                        );
                        break;
                    case 7:
                        deviceSettingModel.setEatWarnTimestamp(date.getTime());
                        DeviceSettingDao.save(deviceSettingModel);
                        // Each case needs its own variable names because all cases of a switch
                        // share one block scope; reusing time or split would not compile.
                        String time1 = DateUtil.toString(deviceSettingModel.getEatWarnTimestamp(), "HH:mm");
                        String[] split1 = time1.split(":");
                        int hour1 = Integer.valueOf(split1[0]);
                        int minute1 = Integer.valueOf(split1[1]);
                        mService.sendData(BleOrderManager.getWatchService().setRemind(
                                DeviceSettingDao.getOtherStr(deviceSettingModel),
                                DeviceSettingDao.getControlStr(deviceSettingModel),
                                1,
                                0,
                                deviceSettingModel.getEatWarnControl(),
                                hour1,
                                minute1,
                                BleUtil.bit2Byte(deviceSettingModel.getEatRepeat()))
                        );
                        break;
                    case 8:
                        deviceSettingModel.setBookWarnTimestamp(date.getTime());
                        DeviceSettingDao.save(deviceSettingModel);
                        String time2 = DateUtil.toString(deviceSettingModel.getBookWarnTimestamp(), "HH:mm");
                        String[] split2 = time2.split(":");
                        int hour2 = Integer.valueOf(split2[0]);
                        int minute2 = Integer.valueOf(split2[1]);
                        mService.sendData(BleOrderManager.getWatchService().setRemind(
                                DeviceSettingDao.getOtherStr(deviceSettingModel),
                                DeviceSettingDao.getControlStr(deviceSettingModel),
                                2,
                                0,
                                deviceSettingModel.getBookWarnControl(),
                                hour2,
                                minute2,
                                BleUtil.bit2Byte(deviceSettingModel.getBookRepeat()))
                        );
                        break;
                    case 9:
                        deviceSettingModel.setWalkWarnTimestamp(date.getTime());
                        DeviceSettingDao.save(deviceSettingModel);
                        String time3 = DateUtil.toString(deviceSettingModel.getWalkWarnTimestamp(), "HH:mm");
                        String[] split3 = time3.split(":");
                        int hour3 = Integer.valueOf(split3[0]);
                        int minute3 = Integer.valueOf(split3[1]);
                        mService.sendData(BleOrderManager.getWatchService().setRemind(
                                DeviceSettingDao.getOtherStr(deviceSettingModel),
                                DeviceSettingDao.getControlStr(deviceSettingModel),
                                3,
                                0,
                                deviceSettingModel.getWalkWarnControl(),
                                hour3,
                                minute3,
                                BleUtil.bit2Byte(deviceSettingModel.getWalkRepeat()))
                        );
                        break;
                }
                // Runs after every branch. A type with no case changes nothing but still redraws.
                initViews();
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText(StringUtils.getString(R.string.help_quxiao))//取消按钮文字
                .setSubmitText(StringUtils.getString(R.string.qinyou_queding))//确认按钮文字
                .setLabel(StringUtils.getString(R.string.qinyou_nian), StringUtils.getString(R.string.qinyou_yue), StringUtils.getString(R.string.qinyou_ri),
                        CommonUtil.isZh() ? "时" : LanguageUtils.getSystemLanguage().getLanguage().equals("tr") ? "S" : "H", CommonUtil.isZh() ? "分" : LanguageUtils.getSystemLanguage().getLanguage().equals("tr") ? "D" : "M", "")
                .build();
        // Sets where the picker opens. For type 1 or 2 it is the stored sedentary start or end
        // time on a fixed date, since only hour and minute are shown. Every other type opens on
        // the current time from Calendar.getInstance.
        Calendar instance = Calendar.getInstance();
        if (type == 1) {
            instance.set(2020, 3, 27, deviceSettingModel.getSedentarinessWarnStartHour(),
                    deviceSettingModel.getSedentarinessWarnStartMinute());
        } else if (type == 2) {
            instance.set(2020, 3, 27, deviceSettingModel.getSedentarinessWarnEndHour(),
                    deviceSettingModel.getSedentarinessWarnEndMinute());
        }
        // The preset is applied to the built picker before it is shown.
        timePickerView.setDate(instance);
        timePickerView.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in initData, so state and setting-change events no
        // longer call finish or refreshData on a destroyed page.
        ServiceManager.getDeviceService().unregisterListener(callback);
    }

    /**
     * Turns a repeat bit string into labels joined with 、. Index 0 maps to clock_buchongfu, and
     * indices 1 through 7 map to assistant_ri, assistant_liu, assistant_wu, assistant_si,
     * assistant_san, assistant_er and assistant_yi. Characters other than "1" and indices above 7
     * add nothing. repeat must not be null, because its length is read first.
     */
    public String getRepeatStr(String repeat) {
        List<String> weekList = new ArrayList<>();
        // Walks from the last character back to the first, so labels come out from the highest
        // index down. For "00000011", index 7 adds assistant_yi and then index 6 adds
        // assistant_er.
        for (int i = repeat.length() - 1; i >= 0; i--) {
            String s = repeat.substring(i, i + 1);
            if (s.equals("1")) {
                switch (i) {
                    case 0:
                        weekList.add(StringUtils.getString(R.string.clock_buchongfu));
                        break;
                    case 1:
                        weekList.add(StringUtils.getString(R.string.assistant_ri));
                        break;
                    case 2:
                        weekList.add(StringUtils.getString(R.string.assistant_liu));
                        break;
                    case 3:
                        weekList.add(StringUtils.getString(R.string.assistant_wu));
                        break;
                    case 4:
                        weekList.add(StringUtils.getString(R.string.assistant_si));
                        break;
                    case 5:
                        weekList.add(StringUtils.getString(R.string.assistant_san));
                        break;
                    case 6:
                        weekList.add(StringUtils.getString(R.string.assistant_er));
                        break;
                    case 7:
                        weekList.add(StringUtils.getString(R.string.assistant_yi));
                        break;
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        // The separator goes only between items, so one item gives no separator and an empty list
        // gives an empty string.
        for (int j = 0, len = weekList.size(); j < len; j++) {
            sb.append(weekList.get(j));
            if (j + 1 != len) {
                sb.append("、");
            }
        }
        return sb.toString();
    }

    /**
     * Shows the description when enabled and hides it when not, but only when feature 123 is
     * unsupported. When it is supported, the view keeps whatever visibility it had.
     */
    private void showDesc(boolean isEnable, TextView des) {
        if (!DeviceDao.isSupport(123)) {
            des.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Any device state other than STATE_CONNECTED closes the page. A setting-change event reloads
     * the model and switches, but not the row texts, because refreshData does not call initViews.
     */
    private final OnEventListener callback = (type, state, value) -> {
        if (type == EventType.TYPE_DEVICE_STATE) {
            if (state != DeviceState.STATE_CONNECTED) {
                finish();
            }
        } else if (type == EventType.TYPE_SICHE_SETTING_CHANGE) {
            // The switch updates this causes are not pressed, so the isPressed guards keep them
            // from sending commands back.
            refreshData();
        }
    };
}
