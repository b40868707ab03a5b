/*
 * Shows a bottom-sheet dialog that leads the user into a web health report. The static entry point
 * asks HealthReportUtils for the latest readings per type. When they arrive, it builds a dialog
 * that lists the heart-rate, blood-pressure, blood-oxygen and sleep readings whose is24() is
 * false, and picks a tip text by whether any exist. One button sends the user to check data; the
 * other turns every reading into query parameters of a report URL and opens it in the H5 web
 * container with HealthReportJsApi attached. The open dialog is tracked through a shared static
 * field that dismissDialog clears.
 */
package lenovo.sport.feature.health.report;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import lenovo.sport.common.EventMgr;
import lenovo.sport.common.base.BaseCallback;
import lenovo.sport.common.event.NavigationEvent;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.network.entity.BasicRequest;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.utils.AESUtils;
import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.common.utils.ToastUtils;
import lenovo.sport.commonui.dialog.BaseDialog;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ap.ApTaskIdsKt;
import lenovo.sport.commponent.module.data.HealthData;
import lenovo.sport.commponent.module.h5.H5Config;
import lenovo.sport.feature.health.R;
import lenovo.sport.feature.health.databinding.DialogHealthReportBinding;

public class HealthReportDialog extends BaseDialog<DialogHealthReportBinding> {

    private static final String TAG = HealthReportDialog.class.getSimpleName();
    private final Context mContext;
    private HealthDataCheckAdapter mHealthDataCheckAdapter;

    /**
     * Holds the dialog created by showHealthReportDialog and is shared by all instances, so
     * dismissDialog called from any instance closes whichever dialog is tracked.
     */
    private static HealthReportDialog mDialog;

    /**
     * healthList is kept whole for report generation; only a filtered subset of it is displayed.
     */
    public HealthReportDialog(Context context, List<BasicRequest.HealthCheckTime> healthList) {
        super(context, R.style.BaseDialog);
        this.mContext = context;
        LogUtils.i(TAG, "一共有几条数据??? " + healthList.size());
        List<BasicRequest.HealthCheckTime> checkTimeList = new ArrayList<>();
        // Only four types can appear in the list, and only when is24() is false. For example, a
        // heart entry with is24() true and a sleep entry with is24() false shows just the sleep
        // entry. Other types, such as blood sugar, fall through the switch but still go into the
        // report.
        for (BasicRequest.HealthCheckTime healthCheckTime : healthList) {
            switch (healthCheckTime.getHealthType()) {
                case HealthData.DATA_TYPE_HEART:    // 心率
                case HealthData.DATA_TYPE_BP:    // 血压
                case HealthData.DATA_TYPE_BO:    // 血氧
                case HealthData.DATA_TYPE_SLEEP:    // 睡眠
                    if (!healthCheckTime.is24()) {
                        checkTimeList.add(healthCheckTime);
                    }
                    break;
            }
        }
        LogUtils.i(TAG, "一共需要展示几条数据??? " + checkTimeList.size());
        // With an empty subset the list is hidden and tip_02 replaces tip_01.
        if (checkTimeList.size() > 0) {
            mHealthDataCheckAdapter = new HealthDataCheckAdapter();
            mHealthDataCheckAdapter.setNewData(checkTimeList);
            mBinding.mRecyclerView.setVisibility(View.VISIBLE);
            mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mBinding.mRecyclerView.setAdapter(mHealthDataCheckAdapter);

            mBinding.tvTips2.setText(R.string.health_report_tip_01);
        } else {
            mBinding.mRecyclerView.setVisibility(View.GONE);
            mBinding.tvTips2.setText(R.string.health_report_tip_02);
        }
        mBinding.btGoCheckData.setOnClickListener(v -> goCheckData());
        // The lambda captures the unfiltered list, so the report gets every type, not only the
        // displayed ones.
        mBinding.btGoGenerateReport.setOnClickListener(v -> goGenerateReport(healthList));
        mBinding.tvTitle.setOnClickListener(view -> dismissDialog());

    }

    public static void showHealthReportDialog(Context c) {
        // Closes any tracked dialog before querying, so a repeated call does not stack two
        // dialogs. The query is asynchronous, and the new dialog appears only when the callback
        // runs.
        dismissDialog();
        // 开始查询数据
        HealthReportUtils.INSTANCE.queryData(new BaseCallback<ArrayList<BasicRequest.HealthCheckTime>>() {

            @Override
            public void callback(int i, ArrayList<BasicRequest.HealthCheckTime> healthReportData) {
                LogUtils.i(TAG, "healthReportData = " + healthReportData.toString());
                // The context is checked inside the callback because the activity may have
                // finished or been destroyed while the query ran. A context that is not an
                // Activity never gets a dialog.
                if (!(c instanceof Activity)) {
                    return;
                }
                Activity activity = (Activity) c;
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }

                mDialog = new HealthReportDialog(c, healthReportData);
                mDialog.show();
            }
        });
    }

    public static void dismissDialog() {
        // The finally block resets mDialog to null even when isShowing or dismiss throws, so the
        // next call starts clean.
        try {
            if(mDialog!=null&&mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            mDialog = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Window settings are applied in onStart, once the window exists. The dialog sits at the
        // bottom, spans the full display width while keeping its own layout height, and gets a
        // transparent background.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        window.setLayout(metrics.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void goCheckData() {
        // The dialog always closes. Only when no device is connected does it post a navigation
        // event selecting tab 3 and show a toast; with a connected device nothing else happens.
        dismissDialog();
        if (!ServiceManager.getDeviceService().isConnected()) {
            NavigationEvent event = NavigationEvent.createSelectTab(3);
            EventMgr.getNavigationEvent().post(event);
            ToastUtils.showToast(StringUtils.getString(R.string.tip_22_0110_01));
        }
    }


    private void goGenerateReport(List<BasicRequest.HealthCheckTime> healthCheckTimeList) {
        // The task is marked complete before the URL is built, so it counts even if opening the
        // page fails later.
        ServiceManager.getApService().completeTask(ApTaskIdsKt.AP_TASK_DIALY_LOOK_REPORT);
        // 数据处理 在这
        android.net.Uri.Builder builder = new android.net.Uri.Builder();
        builder.scheme("https").appendEncodedPath("/").appendPath("report.example");
        // Appending "#/" as an encoded path keeps the '#' from being escaped; the query parameters
        // added below follow it in the built string.
        builder.appendEncodedPath("#/");

        AESUtils utils = new AESUtils();
        // The stored token is AES-encrypted and then Base64-encoded into the token parameter.
        // java.util.Base64 exists only from API 26 on, so on older levels result stays null.
        byte[] encrypt = utils.encrypt(UserDao.getToken());
        String result = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            result = Base64.getEncoder().encodeToString(encrypt);
        }
        builder.appendQueryParameter("token", result);
        builder.appendQueryParameter("weight", String.valueOf(UserDao.getWeight()));

        // Each reading adds a value parameter and a time parameter. Most types divide the time by
        // 1000 with integer division, so 90500 becomes 90. Sleep, blood sugar and MET pass the raw
        // time. Types outside the switch add nothing, and two readings of one type append the same
        // key twice.
        for (BasicRequest.HealthCheckTime healthCheckTime : healthCheckTimeList) {
            String data = healthCheckTime.getData();
            switch (healthCheckTime.getHealthType()) {
                case HealthData.DATA_TYPE_HEART:    // 心率
                    builder.appendQueryParameter("HR", data);
                    builder.appendQueryParameter("HRTime", String.valueOf(healthCheckTime.getTime() / 1000));
                    break;
                case HealthData.DATA_TYPE_BP:    // 血压
                    // Blood-pressure data holds two comma-separated values; "120,80" yields
                    // SBP=120 and DBP=80. Data without a comma makes blP[1] throw
                    // ArrayIndexOutOfBoundsException.
                    String[] blP = data.split(",");
                    builder.appendQueryParameter("SBP", blP[0]);
                    builder.appendQueryParameter("DBP", blP[1]);
                    builder.appendQueryParameter("BPTime", String.valueOf(healthCheckTime.getTime() / 1000));
                    break;
                case HealthData.DATA_TYPE_BO:    // 血氧
                    builder.appendQueryParameter("SaO2", data);  // 百分比类型不扩大
                    builder.appendQueryParameter("SaO2Time", String.valueOf(healthCheckTime.getTime() / 1000));
                    break;
                case HealthData.DATA_TYPE_SLEEP:           // 睡眠
                    builder.appendQueryParameter("sleep", data);
                    builder.appendQueryParameter("sleepTime", String.valueOf(healthCheckTime.getTime()));
                    break;
                case HealthData.DATA_TYPE_BS:      // 血糖
                    builder.appendQueryParameter("Glu", data);
                    builder.appendQueryParameter("GluTime", String.valueOf(healthCheckTime.getTime()));
                    break;
                case HealthData.DATA_TYPE_BREATHE:
                    builder.appendQueryParameter("RR", data);
                    builder.appendQueryParameter("RRTime", String.valueOf(healthCheckTime.getTime() / 1000));
                    break;
                case HealthData.DATA_TYPE_IMMUNITY:         // 免疫力
                    builder.appendQueryParameter("immunit", data);
                    builder.appendQueryParameter("immunitTime", String.valueOf(healthCheckTime.getTime() / 1000));
                    break;
                case HealthData.DATA_TYPE_PRESSURE:         // 压力
                    builder.appendQueryParameter("P", data);
                    builder.appendQueryParameter("PTime", String.valueOf(healthCheckTime.getTime() / 1000));
                    break;
                case HealthData.DATA_TYPE_TEMPERATURE:      // 体温
                    builder.appendQueryParameter("BT", data);
                    builder.appendQueryParameter("BTTime", String.valueOf(healthCheckTime.getTime() / 1000));
                    break;
                case HealthData.DATA_TYPE_MET:              // 代谢
                    builder.appendQueryParameter("MET", data);
                    builder.appendQueryParameter("METTime", String.valueOf(healthCheckTime.getTime()));
                    break;
            }
        }

        builder.appendQueryParameter("locale", "zh-cn");
        // The built URL becomes the page address. HealthReportJsApi is registered so the page can
        // call back into the app.
        ServiceManager.getH5Service().open(mContext,
                new H5Config.Builder().setShowTitle(false).
                        addApi(new HealthReportJsApi()).setUrl(builder.build().toString())
                        .build()
        );


        LogUtils.i(TAG, "拼接的URl -- " + builder);
        // Closes the dialog only after the web page has been launched.
        dismissDialog();

    }


}
