/*
 * Shows a list of QR-code service keys as clickable rows, each with an icon and a display name.
 * The list is passed to the constructor, and each string is matched against fixed keys to pick a
 * drawable and a label. A click on a row hands the original key string, not the display label, to
 * the callback. Keys that match no case get no icon or name from this method, but their row is
 * still clickable.
 */
package lenovo.sport.feature.device.adapter;

import android.app.Activity;

import com.blankj.utilcode.util.LanguageUtils;

import java.util.List;

import lenovo.sport.commonui.utils.ImageUtil;
import lenovo.sport.commonui.viewHolder.BaseAdapter;
import lenovo.sport.commonui.viewHolder.BaseViewHolder;
import lenovo.sport.feature.device.R;
import lenovo.sport.feature.device.databinding.ItemDeviceqrBinding;

public class DeviceQrItemAdapter extends BaseAdapter<String, ItemDeviceqrBinding> {

    private final OnDeviceQrItemAdapterCallBack callBack;
    /**
     * Used as the context for image loading, in place of the adapter's own context.
     */
    private final Activity activity;
    public DeviceQrItemAdapter(Activity activity, List<String> itemList, OnDeviceQrItemAdapterCallBack callBack) {
        super(ItemDeviceqrBinding::inflate, itemList);
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder<ItemDeviceqrBinding> holder, String item) {
        // Matching is exact and case-sensitive, so the keys must be spelled as they appear in the
        // cases, e.g. "WhatsAPP" with capitals.
        switch (item){
            case "WeChat":
                ImageUtil.load(activity, R.drawable.ic_qritem_wechat, holder.getBinding_2().ivIcon);
                // The system language is read again on each bind, so the label follows the device
                // language at the time the row is drawn; for "zh" the Chinese name is shown,
                // otherwise the English one.
                String language = LanguageUtils.getSystemLanguage().getLanguage();
                String name = "WeChat";
                if(language.equals("zh") || language.equals("zh-tw")){
                    name = "微信";
                }
                holder.getBinding_2().tvName.setText(name);
                break;
            case "WeChatPay":
                // WeChatPay reuses the WeChat drawable; only its label differs.
                ImageUtil.load(activity, R.drawable.ic_qritem_wechat, holder.getBinding_2().ivIcon);
                language = LanguageUtils.getSystemLanguage().getLanguage();
                name = "WeChatPay";
                if(language.equals("zh") || language.equals("zh-tw")){
                    name = "微信支付";
                }
                holder.getBinding_2().tvName.setText(name);
                break;
            case "AliPay":
                ImageUtil.load(activity, R.drawable.ic_qritem_alipay, holder.getBinding_2().ivIcon);
                language = LanguageUtils.getSystemLanguage().getLanguage();
                name = "Alipay";
                if(language.equals("zh") || language.equals("zh-tw")){
                    name = "支付宝";
                }
                holder.getBinding_2().tvName.setText(name);
                break;
            // These services show the same label in every language.
            case "QQ":
                ImageUtil.load(activity, R.drawable.ic_qritem_qq, holder.getBinding_2().ivIcon);
                holder.getBinding_2().tvName.setText("QQ");
                break;
            case "X":
                ImageUtil.load(activity, R.drawable.ic_qritem_twitter, holder.getBinding_2().ivIcon);
                holder.getBinding_2().tvName.setText("X");
                break;
            case "PayPal":
                ImageUtil.load(activity, R.drawable.ic_qritem_paypal, holder.getBinding_2().ivIcon);
                holder.getBinding_2().tvName.setText("PayPal");
                break;
            case "FaceBook":
                ImageUtil.load(activity, R.drawable.ic_qritem_facebook, holder.getBinding_2().ivIcon);
                holder.getBinding_2().tvName.setText("FaceBook");
                break;
            case "WhatsAPP":
                ImageUtil.load(activity, R.drawable.ic_qritem_whatsapp, holder.getBinding_2().ivIcon);
                // The label spelling differs from the key, which keeps its own capitalisation.
                holder.getBinding_2().tvName.setText("WhatsApp");
                break;
        }
        // The listener is set again on every bind, so a recycled row reports the item it currently
        // shows.
        holder.getBinding_2().llMain.setOnClickListener(view -> {
            callBack.onClickItem(item);
        });
    }


    public interface OnDeviceQrItemAdapterCallBack{
        void onClickItem(String item);
    }
}
