/*
 * Shows a drop-down menu dialog near the top-right corner, listing MenuBean rows (text plus an
 * optional icon) in rvDialog through DialogAdapter. A row click reports its position to
 * OnHomeTopDialogCallBack and then closes the dialog. The constructor only stores the context,
 * items and callback. The list and shadow are built in initViews, and window placement is applied
 * in onStart each time the dialog shows.
 */
package lenovo.sport.commonui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ShadowUtils;

import java.util.List;

import lenovo.sport.commonui.R;
import lenovo.sport.commonui.databinding.DialogHomeTopBinding;
import lenovo.sport.commonui.databinding.ItemDialogBinding;
import lenovo.sport.commonui.utils.UIHelper;
import lenovo.sport.commonui.viewHolder.BaseAdapter;
import lenovo.sport.commonui.viewHolder.BaseViewHolder;

@SuppressLint("SetTextI18n")
public class HomeTopDialog extends BaseDialog<DialogHomeTopBinding> {
    private final Context mContext;
    public OnHomeTopDialogCallBack cb;

    public List<MenuBean> items;

    public HomeTopDialog(@NonNull Context context, List<MenuBean> items, OnHomeTopDialogCallBack cb) {
        super(context, R.style.BaseDialog2);
        this.mContext = context;
        this.items = items;
        this.cb = cb;
    }

    public void showMenuDialog() {
        // Dismissing first means a call made while the menu is already visible closes and reopens
        // it.
        dismissMenuDialog();
        this.show();

    }


    public synchronized void dismissMenuDialog() {
        if (this.isShowing()) {
            this.dismiss();
        }
    }

    public void initViews() {
        super.initViews();
        DialogAdapter dialogAdapter = new DialogAdapter(items);
        mBinding.rvDialog.setAdapter(dialogAdapter);

        // Applies a shadow with a 12 dp radius and a 4 dp size, both converted to pixels via
        // UIHelper.dp2px.
        ShadowUtils.apply(mBinding.llMain, new ShadowUtils.Config()
                .setShadowColor(ContextCompat.getColor(mContext, R.color.color_2b000000))
                .setShadowRadius(UIHelper.dp2px(12.0F))
                .setShadowSize(UIHelper.dp2px(4.0F)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = this.getWindow();
        // With RIGHT|TOP gravity, lp.x and lp.y below are offsets from the right and top edges, in
        // raw pixels.
        window.setGravity(Gravity.RIGHT | Gravity.TOP);
        WindowManager windowManager = window.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width wraps the menu content instead of spanning the screen.
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.y = 120; // 顶部位置偏移量
        lp.x = 20; // 距离右侧的偏移量
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }


    public static class MenuBean {
        String text;
        /**
         * Drawable resource ID; 0 means the row shows no icon.
         */
        int icon;

        public MenuBean(String text, int icon) {
            this.text = text;
            this.icon = icon;
        }
    }

    class DialogAdapter extends BaseAdapter<MenuBean, ItemDialogBinding> {
        public DialogAdapter(List<MenuBean> list) {
            super(ItemDialogBinding::inflate, list);
        }

        @Override
        protected void convert(BaseViewHolder<ItemDialogBinding> helper, MenuBean bean) {
            ItemDialogBinding dataBinding = helper.getBinding();
            dataBinding.tvText.setText(bean.text);
            // Both branches set visibility, so a row view that is bound again never keeps a
            // previous item's icon state.
            if (bean.icon == 0) {
                dataBinding.ivIcon.setVisibility(View.GONE);
            } else {
                dataBinding.ivIcon.setVisibility(View.VISIBLE);
                dataBinding.ivIcon.setImageResource(bean.icon);
            }
            dataBinding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is taken from the adapter at click time and reported before the
                    // dialog closes.
                    cb.onItemClick(getItemPosition(bean));
                    dismissMenuDialog();
                }
            });

            // The last row hides its divider; INVISIBLE keeps that row the same height as rows
            // with a visible line.
            if (getItemCount() - 1 == getItemPosition(bean)) {
                dataBinding.line.setVisibility(View.INVISIBLE);
            } else {
                dataBinding.line.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface OnHomeTopDialogCallBack {
        void onItemClick(int pos);
    }
}
