/*
 * Lets the user pick one of twelve card backgrounds and hands the choice back to the caller. The
 * starting choice comes from the intent extra "bgID". Each of the twelve buttons updates bgID and
 * moves the single visible check mark. Both the title-bar back action and the hardware back key
 * return RESULT_OK with the current bgID in a "bgID" extra. The numbering from 1 to 12 matches the
 * one CardBagActivity's adapter uses to pick drawables.
 */
package lenovo.sport.feature.device.nfc;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import lenovo.sport.common.base.BaseActivity;
import lenovo.sport.common.base.BaseViewModel;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.feature.device.R;
import lenovo.sport.feature.device.databinding.ActivityCardBgShowBinding;

/**
 * 卡片背景选择
 *
 */

public class CardBgShowActivity extends BaseActivity<BaseViewModel, ActivityCardBgShowBinding> {
    private static final String TAG = "CardBgShowActivity";
    /**
     * Holds the current selection. It is the only state this screen keeps and is what gets
     * returned.
     */
    private int bgID;

    @Override
    protected void initData() {
        super.initData();
        setStatusBarColor(true);
        mBinding.mTopBar.setStatusBarColor(getResources().getColor(R.color.bg));

        // If the extra is missing, the default of 1 preselects the first background.
        bgID = getIntent().getIntExtra("bgID", 1);
        LogUtils.i(TAG, "-------bgID:" + bgID);
        initLister();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set before finish so the caller receives it. The key event is still passed
        // to super, and any other key goes only to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("bgID", bgID);
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void initLister() {
        // The title-bar back action does the same as the hardware back key, so both ways out
        // return the choice.
        mBinding.mTopBar.setCallBack(() -> {
            Intent intent = new Intent();
            intent.putExtra("bgID", bgID);
            setResult(RESULT_OK, intent);
            finish();
        });

        mBinding.ibCardBg1.setOnClickListener(v -> {
            setSelectId(1);
        });

        mBinding.ibCardBg2.setOnClickListener(v -> {
            setSelectId(2);
        });

        mBinding.ibCardBg3.setOnClickListener(v -> {
            setSelectId(3);
        });
        mBinding.ibCardBg4.setOnClickListener(v -> {
            setSelectId(4);
        });
        mBinding.ibCardBg5.setOnClickListener(v -> {
            setSelectId(5);
        });
        mBinding.ibCardBg6.setOnClickListener(v -> {
            setSelectId(6);
        });
        mBinding.ibCardBg7.setOnClickListener(v -> {
            setSelectId(7);
        });
        mBinding.ibCardBg8.setOnClickListener(v -> {
            setSelectId(8);
        });
        mBinding.ibCardBg9.setOnClickListener(v -> {
            setSelectId(9);
        });
        mBinding.ibCardBg10.setOnClickListener(v -> {
            setSelectId(10);
        });
        mBinding.ibCardBg11.setOnClickListener(v -> {
            setSelectId(11);
        });
        mBinding.ibCardBg12.setOnClickListener(v -> {
            setSelectId(12);
        });

        // This must run after bgID is read in initData. A value outside 1 to 12 leaves every mark
        // hidden, but that value is still returned unchanged.
        clear();
        showById(bgID);

    }

    /**
     * Hides all twelve marks, so that at most one is visible after showById.
     */
    private void clear() {
        mBinding.ivSelect1.setVisibility(View.INVISIBLE);
        mBinding.ivSelect2.setVisibility(View.INVISIBLE);
        mBinding.ivSelect3.setVisibility(View.INVISIBLE);
        mBinding.ivSelect4.setVisibility(View.INVISIBLE);
        mBinding.ivSelect5.setVisibility(View.INVISIBLE);
        mBinding.ivSelect6.setVisibility(View.INVISIBLE);
        mBinding.ivSelect7.setVisibility(View.INVISIBLE);
        mBinding.ivSelect8.setVisibility(View.INVISIBLE);
        mBinding.ivSelect9.setVisibility(View.INVISIBLE);
        mBinding.ivSelect10.setVisibility(View.INVISIBLE);
        mBinding.ivSelect11.setVisibility(View.INVISIBLE);
        mBinding.ivSelect12.setVisibility(View.INVISIBLE);
    }

    /**
     * The parameter shadows the field. It updates the field and then redraws, so for example
     * tapping ibCardBg5 sets bgID to 5, hides every mark and shows ivSelect5.
     */
    private void setSelectId(int bgID){
        this.bgID = bgID;
        clear();
        showById(this.bgID);
    }

    private void showById(int bgID) {
        // There is no default case, so an unknown id simply leaves every mark hidden after clear.
        switch (bgID) {

            case 1:
                mBinding.ivSelect1.setVisibility(View.VISIBLE);
                break;
            case 2:
                mBinding.ivSelect2.setVisibility(View.VISIBLE);
                break;
            case 3:
                mBinding.ivSelect3.setVisibility(View.VISIBLE);
                break;
            case 4:
                mBinding.ivSelect4.setVisibility(View.VISIBLE);
                break;
            case 5:
                mBinding.ivSelect5.setVisibility(View.VISIBLE);
                break;
            case 6:
                mBinding.ivSelect6.setVisibility(View.VISIBLE);
                break;
            case 7:
                mBinding.ivSelect7.setVisibility(View.VISIBLE);
                break;
            case 8:
                mBinding.ivSelect8.setVisibility(View.VISIBLE);
                break;
            case 9:
                mBinding.ivSelect9.setVisibility(View.VISIBLE);
                break;
            case 10:
                mBinding.ivSelect10.setVisibility(View.VISIBLE);
                break;
            case 11:
                mBinding.ivSelect11.setVisibility(View.VISIBLE);
                break;
            case 12:
                mBinding.ivSelect12.setVisibility(View.VISIBLE);
                break;
        }
    }
}
