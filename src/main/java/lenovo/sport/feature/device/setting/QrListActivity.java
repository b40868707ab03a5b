/*
 * Reads the list type once in initData and uses it in initViews to choose the title and the keys
 * shown in a three-column grid. Tapping a tile passes its key to SetQrActivity.
 */
package lenovo.sport.feature.device.setting;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.Arrays;
import java.util.List;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.BaseViewModel;
import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.feature.device.R;
import lenovo.sport.feature.device.adapter.DeviceQrItemAdapter;
import lenovo.sport.feature.device.databinding.ActivityQrlistBinding;

/**
 * The QR codes a watch can hold: extra "type" 0 lists the payment codes (wallet), 1 the
 * business-card codes. A tile opens SetQrActivity for its key.
 */
public class QrListActivity extends BaseActivity<BaseViewModel, ActivityQrlistBinding> {

    private static final List<String> WALLET = Arrays.asList("WeChatPay", "AliPay", "PayPal");
    /**
     * Five keys in three columns fill one full row and two tiles of the next.
     */
    private static final List<String> BUSINESS = Arrays.asList("WeChat", "QQ", "FaceBook", "WhatsAPP", "X");

    private int type;

    @Override
    protected void initData() {
        // A missing extra means 0, and any value other than 0 shows the business list.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initViews() {
        mBinding.mTopBar.setTitle(getString(type == 0 ? R.string.tip_21_0414_01 : R.string.tip_21_0116_2));
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickMenu() {
            }

            @Override
            public void onClickBack() {
                finish();
            }
        });
        mBinding.mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mBinding.mRecyclerView.setAdapter(new DeviceQrItemAdapter(this, type == 0 ? WALLET : BUSINESS, item -> {
            Bundle bundle = new Bundle();
            // Here "type" carries the string key, for example "AliPay", not the int this screen
            // received under the same name.
            bundle.putString("type", item);
            Navigator.INSTANCE.start(context, SetQrActivity.class, bundle);
        }));
    }
}
