/*
 * Centered dialog listing VIP privileges in a recycler view, each entry a background drawable
 * paired with a text. The close button dismisses it, while the open button navigates to the VIP
 * page without dismissing. onStart stretches the window to the full screen width with a
 * transparent background and keeps the current height.
 */
package lenovo.sport.watch.android.view.warning;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import lenovo.sport.commonui.dialog.BaseDialog;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.feature.health.adapter.VipPrivilegeAdapter;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.databinding.DialogVipprivilegeBinding;

public class VIPPrivilegeDialog extends BaseDialog<DialogVipprivilegeBinding> {

    public VIPPrivilegeDialog(Context context) {
        super(context, 0);
        mBinding.ivClose.setOnClickListener(view -> {
            dismiss();
        });
        mBinding.tvOpenVip.setOnClickListener(view -> {
            // Navigates without calling dismiss.
            Navigator.start(context, "/appPage/vip");
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        // Seven entries in display order; drawable 7 is added before 6, so the insertion order
        // sets what the adapter lists, not the drawable number.
        List<Pair<Integer, String>> list = new ArrayList<>();
        list.add(new Pair<>(R.drawable.shape_bg_becomevip_1, mContext.getString(R.string.tip_21_0522_10)));
        list.add(new Pair<>(R.drawable.shape_bg_becomevip_2, mContext.getString(R.string.tip_21_0522_11)));
        list.add(new Pair<>(R.drawable.shape_bg_becomevip_3, mContext.getString(R.string.tip_21_0522_12)));
        list.add(new Pair<>(R.drawable.shape_bg_becomevip_4, mContext.getString(R.string.tip_21_0522_13)));
        list.add(new Pair<>(R.drawable.shape_bg_becomevip_5, mContext.getString(R.string.tip_21_0522_14)));
        list.add(new Pair<>(R.drawable.shape_bg_becomevip_7, mContext.getString(R.string.tip_21_0723_01)));
        list.add(new Pair<>(R.drawable.shape_bg_becomevip_6, mContext.getString(R.string.tip_21_0522_15)));
        VipPrivilegeAdapter adapter = new VipPrivilegeAdapter(list);
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics d = new DisplayMetrics(); // 获取屏幕宽、高用
        // Fills d with the default display's size so the window can take its full pixel width.
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();

        // Width becomes the screen width in pixels, while the height keeps the value from the
        // current window attributes.
        dialogWindow.setLayout(d.widthPixels, p.height);
        // Color 0 is fully transparent, so only the layout's own background shows around the
        // content.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
    }
}
