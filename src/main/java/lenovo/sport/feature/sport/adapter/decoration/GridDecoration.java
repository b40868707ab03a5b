/*
 * Sizes each RecyclerView grid item to a third of the window width less 24dp, and 80dp high, by
 * rewriting its layout params while offsets are computed.
 */
package lenovo.sport.feature.sport.adapter.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import lenovo.sport.commonui.utils.UIHelper;

/**
 * 网格布局装饰类
 */
public class GridDecoration extends RecyclerView.ItemDecoration {

    private final int itemWidth;
    private final int itemHeight;

    public GridDecoration(Context context) {
        // For example, a 1080 px window with 24dp equal to 72 px gives (1080 - 72) / 3 = 336 px;
        // integer division drops any remainder.
        itemWidth = (UIHelper.getWindowWidth(context) - UIHelper.dp2px(24F)) / 3;// 窗口宽度减去24dp后三等分
        itemHeight = UIHelper.dp2px(80F);// 固定高度
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // 设置子View的宽度和高度
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
    }
}
