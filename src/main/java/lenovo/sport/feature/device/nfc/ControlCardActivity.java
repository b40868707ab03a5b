/*
 * Gates access-card creation behind an agreement checkbox and a stored-card limit, and shows a tip
 * whose trailing agreement phrase is a coloured link. initViews reads the integer "from" extra
 * once, and the click handler reads that field later to choose the next activity. Mode 1 also
 * swaps the note, button and title texts. Tapping the link calls SysNet.getRegulations with 3 and
 * opens the returned content through the H5 service.
 */
package lenovo.sport.feature.device.nfc;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.NoViewModel;
import lenovo.sport.common.network.BaseObserver;
import lenovo.sport.common.network.net.SysNet;
import lenovo.sport.common.storage.CardInfoDao;
import lenovo.sport.common.utils.ToastUtils;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.h5.H5Config;
import lenovo.sport.feature.device.R;
import lenovo.sport.feature.device.databinding.ActivityControlCardBinding;

public class ControlCardActivity extends BaseActivity<NoViewModel, ActivityControlCardBinding> {

    /**
     * 0 生成门卡  1 录入门禁
     */
    private int from = 0;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // A missing extra falls back to 0, the card-generation path; only exactly 1 switches the
        // texts and the button target.
        from = getIntent().getIntExtra("from", 0);
        initLister();
        setTipText();

        // Only the labels change in mode 1; the tip text built above is identical in both modes.
        if (from == 1) {
            mBinding.tvNote.setText(getString(R.string.device_tip_1020));
            mBinding.btnGenerate.setText(getString(R.string.device_tip_1021));
            mBinding.mTopBar.setTitle(getString(R.string.device_enter_blank_access_card));
        }
    }

    private void initLister() {
        mBinding.btnGenerate.setOnClickListener(v -> {
            if (mBinding.cbOk.isChecked()) {
                // With 8 stored cards size() is 8 and the click stops here; with 7 it still
                // passes, so the flow continues only while 7 or fewer cards exist.
                if (CardInfoDao.queryAllCard().size() > 7) {
                    Toast.makeText(this, getString(R.string.device_ac_card_enter_limt), Toast.LENGTH_LONG).show();
                  return;
                }
                // Mode 0 opens SearchCCardActivity; any other value of from opens
                // GenerateCard2Activity.
                Navigator.INSTANCE.start(context, from == 0 ? SearchCCardActivity.class : GenerateCard2Activity.class);
            } else {
                ToastUtils.showToast(getString(R.string.device_please_read_user_agreement));
            }
        });
        mBinding.mTopBar.setCallBack(this::finish);
    }

    private void setTipText() {
        SpannableStringBuilder msb = new SpannableStringBuilder();
        String p1 = getString(R.string.login_protocol_tip);
        String p2_1 = getString(R.string.device_ac_card_user_left);
        String p2_2 = getString(R.string.device_ac_card_user_agreement);
        String p2_3 = getString(R.string.device_ac_card_user_right);
        // The three agreement pieces are joined so that the whole phrase becomes a single link
        // range.
        String p3 = p2_1.concat(p2_2).concat(p2_3);
        String result = p1 + p3;

        msb.append(result);

        // The range runs from the first occurrence of p3 to its end; for example, a 10-character
        // p1 and a 6-character p3 give 10 to 16, the part appended after p1.
        msb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //用户协议
                getRegulations();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Without the underline, the colour span below is the only visual mark of the
                // link.
                ds.setUnderlineText(false);
            }
        }, result.indexOf(p3), result.indexOf(p3) + p3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        msb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_F96623)), result.indexOf(p3),
                result.indexOf(p3) + p3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mBinding.tvTip.setText(msb);

        // Without LinkMovementMethod the ClickableSpan would receive no taps.
        mBinding.tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the background normally drawn while the link is pressed.
        mBinding.tvTip.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * 用户协议
     */
    private void getRegulations() {
        // onSuccess receives the content string used as the H5 page body; onFail shows the
        // returned message as a toast.
        SysNet.getRegulations(3, new BaseObserver<String>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(String data) {
                ServiceManager.getH5Service().open(context, new H5Config.Builder()
                        .setTitle(getString(R.string.device_ac_card_user_agreement))
                        .setContent(data)
                        .build());
            }
        });
    }
}
