/*
 * Wraps one image path for the picker row; an empty or null path marks the add placeholder entry.
 */
package lenovo.sport.watch.android.view.app.help;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ImgEntity implements MultiItemEntity {

    private final String path;

    public ImgEntity(String path) {
        this.path = path;
    }

    @Override
    public int getItemType() {
        // Returns type 1 for a real path and 0 otherwise; SelectImgAdapter maps these to its two
        // layouts.
        if (!TextUtils.isEmpty(path)) {
            return 1;
        } else {
            return 0;
        }
    }

    public String getPath() {
        return path;
    }
}
