/*
 * The activity lifecycle drives the scan. initViews prompts for NFC when it is off, onResume and
 * onPause bracket foreground dispatch, and each delivered tag ends up in onNewIntent.
 */
package lenovo.sport.feature.device.nfc;

import android.content.Intent;
import android.os.Bundle;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.NoViewModel;
import lenovo.sport.common.storage.CardInfoDao;
import lenovo.sport.common.storage.model.CardInfo;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.feature.device.databinding.ActivitySearchCCardBinding;

/**
 * 搜索门卡: waits for an access card held to the phone, stores it under its UID (name "门卡",
 * background 1, as a generated card is stored) and opens the card list. A card already stored is
 * not stored again.
 */
public class SearchCCardActivity extends BaseActivity<NoViewModel, ActivitySearchCCardBinding> {

    private NfcUtils nfcUtils;

    @Override
    protected void initViews() {
        super.initViews();
        mBinding.mTopBar.setCallBack(this::finish);
        nfcUtils = new NfcUtils(this);
        if (!nfcUtils.isEnabled()) {
            nfcUtils.showSettingDailog(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        nfcUtils.enableForegroundDispatch(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        nfcUtils.disableForegroundDispatch(this);
    }

    /**
     * An intent without a tag is ignored, and the screen keeps waiting. Once a UID is read, the
     * screen always moves to the card list and closes, whether or not the card was new.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String uid = NfcUtils.readNFCId(intent);
        if (uid == null) {
            return;
        }
        // The UID is the lookup key, so holding the same card to the phone twice adds only one
        // record.
        if (CardInfoDao.queryById(uid) == null) {
            CardInfo cardInfo = new CardInfo();
            cardInfo.setCardName("门卡");
            cardInfo.setBgID(1);
            cardInfo.setNFCCardUID(uid);
            CardInfoDao.addCard(cardInfo);
        }
        Navigator.INSTANCE.start(context, CardBagActivity.class, new Bundle());
        finish();
    }
}
