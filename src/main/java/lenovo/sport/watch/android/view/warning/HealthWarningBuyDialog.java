/*
 * Bottom-sheet dialog for buying the paid health-warning service. It shows a VIP price row and a
 * regular price row from a GuardianPackagePriceModel. At most one copy is tracked through a static
 * instance: showHealthWarningBuyDialog dismisses any current one before creating and showing a new
 * one. The highlighted row starts from UserDao.isVip(). Tapping either row moves the highlight
 * through showVip or showGeneral. The buy buttons also report the choice through
 * OnHealthWarningBuyDialogCallBack, and dismissal is left to the caller.
 */
package lenovo.sport.watch.android.view.warning;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import lenovo.sport.common.network.entity.healthwarning.GuardianPackagePriceModel;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.commonui.dialog.BaseDialog;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.databinding.DialogHealthwarningbuyBinding;

/**
 * 付费服务弹框
 */
public class HealthWarningBuyDialog extends BaseDialog<DialogHealthwarningbuyBinding> {
    /**
     * Static handle to the dialog now on screen; both static methods are synchronized so that show
     * and dismiss do not interleave on it.
     */
    private static HealthWarningBuyDialog instance;

    /**
     * 显示菜单
     */
    public static synchronized void showHealthWarningBuyDialog(Context context, GuardianPackagePriceModel guardianPackagePriceModel, OnHealthWarningBuyDialogCallBack callBack) {
        // Clears any earlier dialog first so two buy dialogs never stack and the old one is not
        // lost without being dismissed.
        dismissMenuDialog();
        instance = new HealthWarningBuyDialog(context, guardianPackagePriceModel, callBack);
        instance.show();
    }

    /**
     * 隐藏菜单
     */
    public static synchronized void dismissMenuDialog() {
        // Exceptions from dismiss are swallowed, and the finally block clears the handle whatever
        // happens, so a later show always starts fresh.
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
            }
        } catch (Exception e) {

        } finally {
            instance = null;
        }
    }

    private final Context mContext;
    private final boolean isVip;

    /**
     * Binding views exist once super returns, which is why every view setup follows the super
     * call. The initial highlight is decided once from the membership flag: a VIP user starts with
     * the members-price row selected (blue text, blue outline), others with the regular row.
     */
    public HealthWarningBuyDialog(Context context, GuardianPackagePriceModel guardianPackagePriceModel, OnHealthWarningBuyDialogCallBack callBack) {
        super(context, R.style.BaseDialog);
        this.mContext = context;
        isVip = UserDao.isVip();
        mBinding.ivSelectPay.setVisibility(isVip ? View.VISIBLE : View.GONE);
        mBinding.ivSelectPay1.setVisibility(isVip ? View.GONE : View.VISIBLE);
        mBinding.tvAmount.setTextColor(isVip ? context.getResources().getColor(R.color.color_407bff) : context.getResources().getColor(R.color.color_ff595959));
        mBinding.tvAmount1.setTextColor(isVip ? context.getResources().getColor(R.color.color_ff595959) : context.getResources().getColor(R.color.color_407bff));
        mBinding.tvBuyNow.setTextColor(isVip ? context.getResources().getColor(R.color.color_407bff) : context.getResources().getColor(R.color.color_ff5e5e5e));
        mBinding.tvBuyNow1.setTextColor(isVip ? context.getResources().getColor(R.color.color_ff5e5e5e) : context.getResources().getColor(R.color.color_407bff));
        mBinding.tvBuyNow.setBackground(isVip ? context.getDrawable(R.drawable.shape_transp_line_407bff) : context.getDrawable(R.drawable.shape_transp_line_cdcdcd));
        mBinding.tvBuyNow1.setBackground(isVip ? context.getDrawable(R.drawable.shape_transp_line_cdcdcd) : context.getDrawable(R.drawable.shape_transp_line_407bff));
        mBinding.tv1.setText(StringUtils.getString(R.string.tip_21_0722_01));
        mBinding.tvVipUser.setText(StringUtils.getString(R.string.tip_21_0721_13));
        // Shows the package's guard count followed by a localized unit text, the same value in
        // both rows.
        mBinding.tvFrequency.setText(guardianPackagePriceModel.getGuardNumbers()+StringUtils.getString(R.string.tip_21_0721_04));
        mBinding.tvGeneralUser.setText(StringUtils.getString(R.string.tip_21_0721_14));
        mBinding.tvFrequency1.setText(guardianPackagePriceModel.getGuardNumbers()+StringUtils.getString(R.string.tip_21_0721_04));
        mBinding.tvFrequency.setText(guardianPackagePriceModel.getGuardNumbers()+StringUtils.getString(R.string.tip_21_0721_04));
        // The first row shows the members price and the second the regular price, each prefixed
        // with the yuan sign as plain text.
        mBinding.tvAmount.setText("￥"+guardianPackagePriceModel.getAndroidMembersPriceCn());
        mBinding.tvAmount1.setText("￥"+guardianPackagePriceModel.getAndroidPriceCn());
        mBinding.tvBuyNow.setText(StringUtils.getString(R.string.tip_21_0721_15));
        mBinding.tvBuyNow1.setText(StringUtils.getString(R.string.tip_21_0721_15));
        // The close icon only notifies the callback; the dialog itself is not dismissed here.
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onClickCloseDialog();
            }
        });
        // Moves the highlight to the VIP row before telling the callback, so the screen shows what
        // was bought even if the callback leaves the dialog open.
        mBinding.tvBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVip();
                callBack.onClickVIPToBuyIt();
            }
        });
        mBinding.tvBuyNow1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGeneral();
                callBack.onClickGeneralToBuyIt();
            }
        });
        // Tapping a row body only changes the highlight and does not trigger a purchase callback.
        mBinding.rlVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVip();
            }
        });
        mBinding.rlGeneral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGeneral();
            }
        });
    }

    /**
     * Applies the same styling as the VIP branch of the constructor: check mark and blue text and
     * outline on the first row, grey on the second.
     */
    private void showVip() {
        mBinding.ivSelectPay.setVisibility(View.VISIBLE);
        mBinding.ivSelectPay1.setVisibility(View.GONE);
        mBinding.tvAmount.setTextColor(mContext.getResources().getColor(R.color.color_407bff));
        mBinding.tvBuyNow.setTextColor(mContext.getResources().getColor(R.color.color_407bff));
        mBinding.tvBuyNow.setBackground(mContext.getDrawable(R.drawable.shape_transp_line_407bff));
        mBinding.tvAmount1.setTextColor(mContext.getResources().getColor(R.color.color_ff595959));
        mBinding.tvBuyNow1.setTextColor(mContext.getResources().getColor(R.color.color_ff5e5e5e));
        mBinding.tvBuyNow1.setBackground(mContext.getDrawable(R.drawable.shape_transp_line_cdcdcd));
    }

    /**
     * Mirror image of showVip, giving the regular-price row the check mark and blue styling.
     */
    private void showGeneral() {
        mBinding.ivSelectPay1.setVisibility(View.VISIBLE);
        mBinding.ivSelectPay.setVisibility(View.GONE);
        mBinding.tvAmount.setTextColor(mContext.getResources().getColor(R.color.color_ff595959));
        mBinding.tvBuyNow.setTextColor(mContext.getResources().getColor(R.color.color_ff5e5e5e));
        mBinding.tvBuyNow.setBackground(mContext.getDrawable(R.drawable.shape_transp_line_cdcdcd));
        mBinding.tvAmount1.setTextColor(mContext.getResources().getColor(R.color.color_407bff));
        mBinding.tvBuyNow1.setTextColor(mContext.getResources().getColor(R.color.color_407bff));
        mBinding.tvBuyNow1.setBackground(mContext.getDrawable(R.drawable.shape_transp_line_407bff));
    }


    /**
     * Window settings are applied in onStart, once the dialog has a window: it sits at the bottom
     * with a slide animation style, spans the full display width and keeps its current height.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        // A fully transparent background removes the default window frame so the layout's own
        // shapes show.
        Drawable drawable = new ColorDrawable(0x00000000);
        window.setBackgroundDrawable(drawable);
    }

    /**
     * Implemented by the caller. Its methods run on the UI thread from view clicks.
     */
    public interface OnHealthWarningBuyDialogCallBack {
        void onClickCloseDialog();

        void onClickVIPToBuyIt();

        void onClickGeneralToBuyIt();
    }

}
