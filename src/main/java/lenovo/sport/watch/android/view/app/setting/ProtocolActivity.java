/*
 * Shows links to the user agreement and the privacy policy. Each tap opens the H5 service with a
 * config holding the matching title and a URL from H5Host. The top bar's back action finishes the
 * activity.
 */
package lenovo.sport.watch.android.view.app.setting;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.NoViewModel;
import lenovo.sport.common.network.host.H5Host;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.h5.H5Config;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.databinding.ActivityProtocolBinding;

/**
 * description: 协议
 */
public class ProtocolActivity extends BaseActivity<NoViewModel, ActivityProtocolBinding> {

    @Override
    public void initViews() {
        mBinding.topBar.setCallBack(this::finish);

        // The title is read from string resources and the H5 config is built on each tap rather
        // than once at setup.
        mBinding.tvUser.setOnClickListener(v -> ServiceManager.getH5Service().open(context, new H5Config.Builder().setTitle(getString(R.string.protocol_yonghuxieyi)).setUrl(H5Host.INSTANCE.getUserProtocolUrl()).build()));
        mBinding.tvPrivacy.setOnClickListener(v -> ServiceManager.getH5Service().open(context, new H5Config.Builder().setTitle(getString(R.string.protocol_yinsizhengce)).setUrl(H5Host.INSTANCE.getPrivacyProtocolUrl()).build()));
    }
}
