/*
 * Lets the user enter a contact that is either an email address or a phone number and registers it
 * with the server. It then stores the returned warning model locally. After that it either hands a
 * result back to the caller or moves on to the service-opening screen. A prefilled value arrives
 * in the "contactNum" extra. The "openType" extra, default 0, decides which exit the success path
 * takes.
 */
package lenovo.sport.feature.health.warning;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.BaseViewModel;
import lenovo.sport.common.network.BaseObserver;
import lenovo.sport.common.network.entity.healthwarning.HealthWarningModel;
import lenovo.sport.common.network.net.UserNet;
import lenovo.sport.common.storage.HealthWarningDao;
import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.common.utils.ToastUtils;
import lenovo.sport.commonui.utils.CommonUtil;
import lenovo.sport.feature.health.R;
import lenovo.sport.feature.health.databinding.ActivityFamilycontactinformationBinding;

public class FamilyContactInformationActivity extends BaseActivity<BaseViewModel, ActivityFamilycontactinformationBinding> {

    /**
     * Holds the initial value from the launching intent. initViews shows it in the input field or,
     * when it is null or empty, shows a hint instead.
     */
    private String contactNum;

    @Override
    protected void initData() {
        contactNum = getIntent().getStringExtra("contactNum");
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        mBinding.mTopBar.setTitle(StringUtils.getString(R.string.tip_21_0720_13));
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0720_15));
        if (null == contactNum || contactNum.isEmpty()) {
            mBinding.edContact.setHint(StringUtils.getString(R.string.tip_21_0720_14));
        } else {
            mBinding.edContact.setText(contactNum);
        }
        mBinding.tvOk.setText(StringUtils.getString(R.string.device_wancheng));
        initListener();
    }

    protected void initListener() {
        mBinding.mTopBar.setCallBack(() -> {
            finish();
        });
        // The typed text is checked only on tap. Empty input gets a toast. An email gets contact
        // style "1" and a phone number gets "2". Anything else gets an error toast and no request
        // is sent.
        mBinding.tvOk.setOnClickListener(v -> {
            String contactNum = mBinding.edContact.getText().toString();
            if (null == contactNum || contactNum.isEmpty()) {
                Toast.makeText(context, StringUtils.getString(R.string.tip_21_0727_01), Toast.LENGTH_SHORT).show();
            } else {
                String contactStyle;
                if (CommonUtil.isValidEmail(contactNum)) {
                    contactStyle = "1";
                } else if (CommonUtil.isValidPhone(contactNum)) {
                    contactStyle = "2";
                } else {
                    ToastUtils.showToast(StringUtils.getString(R.string.tip50));
                    return;
                }

                new UserNet().addHealthWarningContact(contactNum, contactStyle, new BaseObserver<HealthWarningModel>() {
                    @Override
                    public void onSuccess(HealthWarningModel response) {
                        HealthWarningDao.saveHealthWarning(response);
                        // openType is read from the original intent when the response arrives. A
                        // non-zero value returns RESULT_OK to the caller and closes this screen. A
                        // value of 0 starts the opening screen with openType forwarded, without
                        // finishing this one.
                        int openType  = getIntent().getIntExtra("openType",0);
                        // openType 非 0 时直接返回结果，否则跳转到开通页
                        if (contactNum != null && !contactNum.isEmpty() && openType != 0) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("openType", openType);
                            Intent intent = new Intent();
                            // The target is named by a fully qualified class name string, so it is
                            // resolved at runtime rather than checked at compile time.
                            intent.setClassName(context, "lenovo.sport.watch.android.view.warning.HealthWarningServiceOpenActivity");
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // On failure nothing is saved, and the screen stays open showing the
                        // server's message.
                        ToastUtils.showToast(message);

                    }
                });
            }
        });
    }

}
