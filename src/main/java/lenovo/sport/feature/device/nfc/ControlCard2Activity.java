/*
 * Entry screen for creating a new access card. The user must tick the agreement checkbox before
 * moving on to GenerateCard2Activity, and creation is refused once eight or more cards are stored.
 * The tip text contains a tappable agreement link; tapping it fetches the agreement text from the
 * server and opens it in an H5 page. All setup runs once from initData.
 */
package lenovo.sport.feature.device.nfc;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.BaseViewModel;
import lenovo.sport.common.network.BaseObserver;
import lenovo.sport.common.network.net.SysNet;
import lenovo.sport.common.storage.CardInfoDao;
import lenovo.sport.common.storage.model.CardInfo;
import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.common.utils.ToastUtils;
import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.h5.H5Config;
import lenovo.sport.feature.device.R;
import lenovo.sport.feature.device.databinding.ActivityControlCard2Binding;

public class ControlCard2Activity extends BaseActivity<BaseViewModel, ActivityControlCard2Binding> {
    private static final String TAG = "ControlCard2Activity";

    @Override
    protected void initData() {
        super.initData();
        setStatusBarColor(false);
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        initListener();
        setTipText();
    }

    /**
     * Builds the tip as the protocol prefix followed by the left part, the agreement title and the
     * right part; only that second part is coloured and tappable.
     */
    private void setTipText() {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        String loginProtocol = StringUtils.getString(R.string.login_protocol_tip);
        String loginProtocolText = StringUtils.getString(R.string.device_ac_card_user_left)
                + StringUtils.getString(R.string.device_ac_card_user_agreement)
                + StringUtils.getString(R.string.device_ac_card_user_right);
        String context = loginProtocol + loginProtocolText;
        spannable.append(context);
        ClickableSpan userClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                getRegulations(3);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // The span range comes from indexOf, which is the first place loginProtocolText appears in
        // the combined string. updateDrawState removes the underline, and the ForegroundColorSpan
        // below supplies the colour.
        spannable.setSpan(userClick, context.indexOf(loginProtocolText), context.indexOf(loginProtocolText) + loginProtocolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(
                        R.color.color_F96623)), context.indexOf(loginProtocolText),
                context.indexOf(loginProtocolText) + loginProtocolText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        mBinding.tvTip.setText(spannable);
        // LinkMovementMethod is what lets the ClickableSpan receive taps; the transparent
        // highlight hides the selection colour while the link is pressed.
        mBinding.tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvTip.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * Fetches the agreement text for the given type. On failure the server message is shown as a
     * toast; on success the text opens in an H5 page titled with the agreement string.
     */
    private void getRegulations(int type) {
        SysNet.getRegulations(type, new BaseObserver<String>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(String response) {
                ServiceManager.getH5Service().open(context, new H5Config.Builder().setTitle(getString(R.string.device_ac_card_user_agreement)).setContent(response).build());
            }
        });
    }

    protected void initListener() {
        // The agreement checkbox gates everything. Once it is ticked, 7 stored cards still pass
        // because 7 > 7 is false, while 8 cards show the limit toast.
        mBinding.btnGenerate.setOnClickListener(view -> {
            if (mBinding.cbOk.isChecked()) {
                //已有超过7张卡时不能进入
                List<CardInfo> cardInfos = CardInfoDao.queryAllCard();
                if (cardInfos.size() > 7) {
                    Toast.makeText(this, StringUtils.getString(R.string.device_ac_card_enter_limt), Toast.LENGTH_LONG).show();
                } else {
                    Navigator.start(context, GenerateCard2Activity.class);
                }
            } else {
                Toast.makeText(this, StringUtils.getString(R.string.device_please_read_user_agreement), Toast.LENGTH_SHORT).show();
            }
        });
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            // The menu action does nothing on this screen.
            @Override
            public void onClickMenu() {

            }
        });
    }
}
