/*
 * Renders ImgEntity items as either an add placeholder or an image thumbnail, choosing the layout
 * from getItemType.
 */
package lenovo.sport.watch.android.view.app.help;

import androidx.viewbinding.ViewBinding;

import lenovo.sport.commonui.utils.ImageUtil;
import lenovo.sport.commonui.viewHolder.BaseMultiAdapter;
import lenovo.sport.commonui.viewHolder.BaseViewHolder;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.databinding.ItemIssueAddImgBinding;
import lenovo.sport.watch.android.databinding.ItemIssueImgBinding;

public class SelectImgAdapter extends BaseMultiAdapter<ImgEntity> {

    public SelectImgAdapter() {
        // Type 0 (empty path) uses the add layout and type 1 the image layout. Taps on iv_delete
        // reach EditHelpActivity's child-click listener.
        addViewBinding(0, ItemIssueAddImgBinding::inflate);
        addViewBinding(1, ItemIssueImgBinding::inflate);
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    protected void convert(BaseViewHolder<ViewBinding> holder, ImgEntity data) {
        ViewBinding binding = holder.getBinding();
        // The add layout shows no data, so only image cells load their path.
        if (binding instanceof ItemIssueImgBinding) {
            ImageUtil.load(((ItemIssueImgBinding) binding).ivImg,data.getPath());
        }
    }
}
