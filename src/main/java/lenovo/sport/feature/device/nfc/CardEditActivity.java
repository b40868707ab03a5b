/*
 * Shows one stored access card passed in as a serialized CardInfo and lets the user rename it,
 * change its background, delete it, or write its name to an NFC tag. The name and background are
 * edited in child screens; their results come back through onActivityResult and are saved at once
 * with CardInfoDao. The sync button turns on NFC foreground dispatch. The next tag intent reaches
 * onNewIntent, which writes cardName to the tag and switches the shared SyDialog to a success or
 * failure style. SyDialog reads its style in onStart, so setStyle must come before show, and each
 * style also sends a state message to the watch through the device service.
 */
package lenovo.sport.feature.device.nfc;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.BaseViewModel;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.storage.CardInfoDao;
import lenovo.sport.common.storage.model.CardInfo;
import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.dialog.CommonTipDialog;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.feature.device.R;
import lenovo.sport.feature.device.databinding.ActivityCardEditBinding;

public class CardEditActivity extends BaseActivity<BaseViewModel, ActivityCardEditBinding> {
    private static final String TAG = "CardEditActivity";
    /**
     * 编辑卡名
     */
    private String cardName = "";
    /**
     * 卡背景id
     */
    private int bgID = 1;

    /**
     * Loaded from the "cardInfo" extra in initData; name and background edits change this object
     * in place and save it through CardInfoDao.
     */
    private CardInfo cardInfo;
    /**
     * Created in initData before any click can arrive; it enables and disables foreground
     * dispatch, writes the tag and shows the NFC settings prompt.
     */
    private NfcUtils nfcUtils;
    /**
     * Dialog styles read by SyDialog.onStart: 1 while waiting for a tag, 2 after a write that
     * returned normally, 3 after a write that threw.
     */
    public static final int D_OPEN_TYPE1 = 1;
    public static final int D_OPEN_TYPE2 = 2;
    public static final int D_OPEN_TYPE3 = 3;
    /**
     * Created lazily and then reused for every sync state; the field is never cleared, so the
     * activity holds at most one SyDialog.
     */
    private SyDialog syDialog;

    @Override
    protected void initData() {
        super.initData();
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));
        initLister();
        nfcUtils = new NfcUtils(this);
        try {
            // If the extra is missing, cardInfo stays null and the views are not filled. If it has
            // the wrong type, the cast throws into the catch below. In both cases cardName and
            // bgID keep their initial values.
            cardInfo = (CardInfo) getIntent().getSerializableExtra("cardInfo");
            if (cardInfo != null) {
                cardName = cardInfo.getCardName();
                bgID = cardInfo.getBgID();
                mBinding.tvCardName.setText(cardName);
                mBinding.tvCardName2.setText(cardName);
                // This also saves cardInfo again, because updateCardBg always persists it.
                updateCardBg(bgID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These codes match the request codes passed to Navigator.start in initLister: 10002 for
        // the name editor and 10003 for the background picker.
        switch (requestCode) {
            //修改卡名
            case 10002:
                updateCardName(data);
                break;
            //修改卡背景
            case 10003:
                if (data != null) {
                    // Falls back to background 1 when the result carries no "bgID" extra.
                    int bgID = data.getIntExtra("bgID", 1);
                    LogUtils.i(TAG, "bgID:" + bgID);
                    updateCardBg(bgID);
                }
                break;
        }
    }

    /**
     * Takes the new name from the "result" extra and copies it into both name views, cardInfo and
     * cardName, so the next tag write uses it.
     */
    public void updateCardName(Intent data) {
        if (data != null) {
            String result = data.getStringExtra("result");
            LogUtils.i(TAG, "result: =" + result);
            mBinding.tvCardName.setText(result);
            cardInfo.setCardName(result);
            mBinding.tvCardName2.setText(result);
            cardName = result;
        }
        // Runs even when data is null, in which case cardInfo is saved unchanged.
        CardInfoDao.updateCardInfo(cardInfo);
    }

    /**
     * Maps ids 1 to 12 onto the matching ic_card_colorN drawable for both the large card and the
     * thumbnail; for example, bgID 5 puts ic_card_color5 into ivCard and ivBgSmall.
     */
    public void updateCardBg(int bgID) {
        LogUtils.i(TAG, "bgID:" + bgID);
        switch (bgID) {
            case 1:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color1);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color1);
                break;
            case 2:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color2);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color2);
                break;
            case 3:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color3);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color3);
                break;
            case 4:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color4);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color4);
                break;
            case 5:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color5);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color5);
                break;
            case 6:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color6);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color6);
                break;
            case 7:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color7);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color7);
                break;
            case 8:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color8);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color8);
                break;
            case 9:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color9);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color9);
                break;
            case 10:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color10);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color10);
                break;
            case 11:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color11);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color11);
                break;
            case 12:
                mBinding.ivCard.setBackgroundResource(R.drawable.ic_card_color12);
                mBinding.ivBgSmall.setImageResource(R.drawable.ic_card_color12);
                break;
        }
        // Any other id changes no image but is still stored on cardInfo and saved.
        cardInfo.setBgID(bgID);
        CardInfoDao.updateCardInfo(cardInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An exception from turning off foreground dispatch is printed and does not interrupt the
        // destroy.
        try {
            nfcUtils.disableForegroundDispatch(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Once the sync button has enabled foreground dispatch, a discovered tag is delivered here
     * while this activity is in front. A write that returns normally counts as success, and any
     * exception counts as failure.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.i(TAG, "onNewIntent");
        //写入数据
        try {
            // Writes the current cardName, so a name saved earlier from the editor is what goes
            // onto the tag.
            nfcUtils.writeNFCToTag(cardName, intent);
            if (!isFinishing()) {
                LogUtils.i(TAG, "isFinishing ?");
                // Dismissing first matters because show() on a dialog that is already showing does
                // not run onStart again, so the new style would not be applied.
                if (syDialog != null) {
                    syDialog.dismiss();
                }
                if (syDialog == null) {
                    syDialog = new SyDialog(this);
                }
                syDialog.setStyle(D_OPEN_TYPE2);
                syDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!isFinishing()) {
                LogUtils.e(TAG, "isFinishing ?");
                if (syDialog != null) {
                    syDialog.dismiss();
                }
                if (syDialog == null) {
                    syDialog = new SyDialog(this);
                }
                syDialog.setStyle(D_OPEN_TYPE3);
                syDialog.show();
            }
        }
    }

    /**
     * Wires the sync button, the name and background rows, and the title bar's back and delete
     * actions; it is called from initData.
     */
    public void initLister() {
        mBinding.btSynchronization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Syncing needs an NFC adapter that is present and turned on; otherwise the
                // settings prompt is shown and no sync dialog appears.
                NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(CardEditActivity.this);
                if (nfcAdapter != null && nfcAdapter.isEnabled()) {
                    try {
                        // If enabling dispatch throws, the waiting dialog is still shown.
                        nfcUtils.enableForegroundDispatch(CardEditActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!isFinishing()) {
                        if (syDialog == null) {
                            syDialog = new SyDialog(CardEditActivity.this);
                        }
                        syDialog.setStyle(D_OPEN_TYPE1);
                        syDialog.show();
                    }

                } else {
                    nfcUtils.showSettingDailog(CardEditActivity.this);
                }
            }
        });
        //卡名编辑
        mBinding.cl1.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("nickName", cardName);
            // Opens the name editor with the current name under "nickName"; the reply arrives in
            // onActivityResult as request 10002.
            Navigator.start(context, EditCardNameActivity.class, bundle, 10002);
        });
        //卡背景编辑
        mBinding.cl2.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Passes the bgID field that initData set from cardInfo; the reply returns as request
            // 10003.
            bundle.putInt("bgID", bgID);
            Navigator.start(context, CardBgShowActivity.class, bundle, 10003);
        });
        //删除卡
        mBinding.mTopBar.setCallBack(new MyTitleBar.OnTopBarCallBack() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickMenu() {
                // Deletion is offered only when a card was loaded, and the card is removed only in
                // the confirmation dialog's onSuccess.
                if (cardInfo != null) {
                    LogUtils.i(TAG, "ID:" + cardInfo.getId());
                    CommonTipDialog dialog = new CommonTipDialog(CardEditActivity.this, "", "确认删除该门禁卡", new String[]{"取消", "删除"});
                    dialog.setCancelable(true);
                    dialog.show();
                    dialog.setCallBack(new CommonTipDialog.OnCommonTipDialogCallBack() {
                        @Override
                        public void onFail() {
                            LogUtils.w(TAG, "onFail");
                        }

                        @Override
                        public void onSuccess() {
                            // After a successful delete, an empty card list sends the user to the
                            // no-card screen before this one closes; if cards remain, the screen
                            // just finishes. A failed delete keeps the screen open and shows a
                            // toast.
                            if (CardInfoDao.deleteCardById(cardInfo.getId())) {
                                List<CardInfo> cardInfos = CardInfoDao.queryAllCard();
                                if (cardInfos.size() < 1) {
                                    Navigator.start(context, CardBagNoCardActivity.class);
                                }
                                finish();
                            } else {
                                Toast.makeText(CardEditActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * A bottom-anchored, full-width sync status sheet whose icon, texts and watch message depend
     * on the style set before show().
     */
    public class SyDialog extends Dialog {
        private TextView tv_ok;
        private TextView tv_title;
        private ImageView iv_status;
        private AnimationDrawable animationDrawable;

        public SyDialog(Context context) {
            super(context, R.style.BaseDialog);
        }

        private int style;

        /**
         * Takes effect at the next onStart, which happens on the next show() of a dialog that is
         * not already showing.
         */
        public void setStyle(int style) {
            this.style = style;
        }

        /**
         * Runs once, on the first show; the layout and button listeners set up here stay in place
         * for later shows.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sy, null);
            setContentView(view);
            tv_ok = (TextView) view.findViewById(R.id.tv_ok);
            ImageButton ib_close = (ImageButton) view.findViewById(R.id.ib_close);
            iv_status = (ImageView) view.findViewById(R.id.iv_status);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            // Both buttons dismiss through the activity's syDialog field, which holds this same
            // dialog, and stop the progress animation if one was started.
            tv_ok.setOnClickListener(view1 -> {
                if (syDialog != null) {
                    syDialog.dismiss();
                }
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
            });
            ib_close.setOnClickListener(view1 -> {
                if (syDialog != null) {
                    syDialog.dismiss();
                }
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
            });
            // Touches outside the sheet do not dismiss it.
            syDialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected void onStart() {
            super.onStart();
            // Runs on every show, so the window setup and the style-dependent content are
            // reapplied each time.
            final Window window = this.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
            DisplayMetrics dm = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            //设置窗口的大小
            window.setLayout(dm.widthPixels, window.getAttributes().height);
            //消除dialog的边框
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Each style first sends the watch a state message with its own argument pair, (0,0),
            // (1,0) or (1,1), and then sets the icon and texts.
            switch (style) {
                case D_OPEN_TYPE1:
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendNfcState(0, 0));
                    // The cast below requires progress_round to be an AnimationDrawable; the
                    // animation keeps running until either button stops it.
                    iv_status.setImageResource(R.drawable.progress_round);
                    animationDrawable = (AnimationDrawable) iv_status.getDrawable();
                    animationDrawable.start();
                    tv_title.setText("同步中");
                    tv_ok.setText("");
                    break;
                case D_OPEN_TYPE2:
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendNfcState(1, 0));
                    iv_status.setImageResource(R.drawable.v_ok);
                    tv_title.setText("同步完成");
                    tv_ok.setText("完成");
                    break;
                case D_OPEN_TYPE3:
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendNfcState(1, 1));
                    iv_status.setImageResource(R.drawable.v_fail);
                    tv_title.setText("同步失败");
                    tv_ok.setText("完成");
                    break;
            }
        }
    }
}
