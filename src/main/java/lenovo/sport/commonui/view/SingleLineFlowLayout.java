/*
 * Lays out its children in a single horizontal row and trims what does not fit, keeping a child
 * tagged "More" at the row's end. onMeasure measures each child in order and removes overflowing
 * untagged children from the group itself. It records the kept views and the row height in
 * mLineViews and mLineHeight, and may rewrite the More view's margins and set mAlignOffset.
 * onLayout then positions only the recorded views, so it relies on the latest measure pass.
 */
package lenovo.sport.commonui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SingleLineFlowLayout extends ViewGroup {

    private static final String TAG = "FlowLayout";

    /**
     * Views kept for each row, in placement order; onMeasure builds at most one row.
     */
    private final List<List<View>> mLineViews = new ArrayList<>();

    /**
     * Height of the row at the same index in mLineViews, margins included; an overflowing More
     * view still raises it even when it is not kept.
     */
    private final List<Integer> mLineHeight = new ArrayList<>();
    public int position = -1;
    /**
     * When false, a More view that fits is counted in the row width but not added to the row, so
     * onLayout never places it.
     */
    public boolean countMore;
    /**
     * Shifts the row right by mAlignOffset, and makes onLayout count every child's left margin.
     */
    public boolean alignRight;
    // Free space left of the row when alignRight is set; kept here, not in a child's margin, so
    // the next measure pass counts only the children's own margins.
    private int mAlignOffset;


    public SingleLineFlowLayout(Context context) {
        super(context);
    }

    public SingleLineFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleLineFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SingleLineFlowLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mLineViews.clear();
        mLineHeight.clear();

        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec) + getPaddingTop() + getPaddingBottom();

        int lineHeight = 0;
        // Starts at the vertical padding and later gains the row height, giving the wrap-content
        // height.
        int linePaddingHeight = getPaddingTop() + getPaddingBottom();

        int lineWidth = 0;
        int viewWidth = 0;
        // widths of the last and the second-to-last view kept on the line
        int viewWidth1 = 0;
        int viewWidth2 = 0;
        int measuredWidth = width;
        // Set once the More view has fixed mAlignOffset, so the last-child step does not overwrite
        // it.
        boolean moreAligned = false;

        // Rows are built in every mode; with both dimensions EXACTLY the given size is kept.
        {
            List<View> lineViews = new ArrayList<>();

            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                // The cast holds because the layout-params overrides below only admit
                // MarginLayoutParams.
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                viewWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                // For example, width 300, lineWidth 250 and viewWidth 60 give 310, so this child
                // does not fit.
                if ((lineWidth + viewWidth) > width) {
                    String tagStr = (String) child.getTag();
                    // An overflowing More view is left out of the row; only its height counts.
                    if (tagStr != null && tagStr.equals("More")) {
                        lineHeight = Math.max(lineHeight, childHeight);

                    } else {
                        // keep only the last child (the "More" view) after the overflowing one
                        removeViews(i, getChildCount() - 1 - i);
                        // The removed children leave the group for good rather than being hidden.
                        // For example, with six children overflowing at i = 3, removeViews(3, 2)
                        // drops children 3 and 4, and the last child moves to index 3; the
                        // shrunken child count ends the loop after this pass.
                        child = getChildAt(i);
                        tagStr = (String) child.getTag();
                        if (tagStr != null && tagStr.equals("More")) {
                            measureChild(child, widthMeasureSpec, heightMeasureSpec);
                            lp = (MarginLayoutParams) child.getLayoutParams();
                            viewWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                            childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

                            // If the More view still does not fit, the last kept view leaves both
                            // the row and the group and its width viewWidth1 is taken back; the
                            // More view then sits at index i - 1.
                            if (i > 0 && (lineWidth + viewWidth) > width) {
                                lineViews.remove(getChildAt(i - 1));
                                removeViewAt(i - 1);
                                lineWidth = lineWidth - viewWidth1;
                            }

                            // If it still does not fit and an earlier view exists, that one is
                            // dropped too, using viewWidth2.
                            if ((i - 1 > 0) && ((lineWidth + viewWidth) > width)) {
                                lineWidth = lineWidth - viewWidth2 - lp.leftMargin - lp.rightMargin;
                                lineViews.remove(getChildAt(i - 2));
                                removeViewAt(i - 2);
                            }

                            lineWidth += viewWidth;
                            lineHeight = Math.max(lineHeight, childHeight);

                            if (alignRight) {
                                int rightMargin = lp.rightMargin;
                                lp.setMargins(lp.leftMargin, lp.topMargin, 0, lp.bottomMargin);
                                child.setLayoutParams(lp);

                                // Right alignment: the free space (width - lineWidth) plus the
                                // "More" right margin is put before the first child, which
                                // pushes the whole row right. For example, width 300,
                                // lineWidth 260 and rightMargin 8 give 48.
                                mAlignOffset = width - lineWidth + rightMargin;
                                moreAligned = true;
                            } else {
                                // Without alignRight the free space becomes the More view's left
                                // margin; for example, width 300 and lineWidth 260 give 40, which
                                // onLayout adds before it.
                                lp.setMargins(width - lineWidth, lp.topMargin, 0, lp.bottomMargin);
                                child.setLayoutParams(lp);
                            }

                            lineViews.add(child);

                        } else {
                            lineHeight = Math.max(lineHeight, childHeight);
                        }
                    }
                } else {
                    // viewWidth1 and viewWidth2 hold the widths of the last two kept views so a
                    // More view can reclaim them.
                    if (i > 1) {
                        viewWidth2 = viewWidth1;
                    }
                    viewWidth1 = viewWidth;
                    lineHeight = Math.max(lineHeight, childHeight);

                    String tagStr = (String) child.getTag();

                    if (tagStr != null && tagStr.equals("More")) {
                        if (countMore)
                            lineViews.add(child);

                    } else {
                        lineViews.add(child);
                    }

                    lineWidth += viewWidth;
                }

                // The last child closes the row, whether or not it was kept.
                if (i >= getChildCount() - 1) {

                    // With no aligned More view, the last child's right margin is cleared and the
                    // offset is the free space plus that margin.
                    if (alignRight && !moreAligned) {
                        int rightMargin = lp.rightMargin;
                        lp.setMargins(lp.leftMargin, lp.topMargin, 0, lp.bottomMargin);
                        child.setLayoutParams(lp);

                        mAlignOffset = width - lineWidth + rightMargin;
                    }

                    mLineViews.add(lineViews);

                    // Only the last child's width is compared with the content width.
                    measuredWidth = Math.max(viewWidth, width);

                    linePaddingHeight += lineHeight;
                    mLineHeight.add(lineHeight);
                }
            }
            // Unless both dimensions are EXACTLY, the size becomes the content width by the
            // padding plus row height.
            if (widthModel != MeasureSpec.EXACTLY || heightModel != MeasureSpec.EXACTLY) {
                width = measuredWidth;
                height = linePaddingHeight;
            }
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Starts after the left padding, plus the alignment offset in alignRight mode.
        int marginLeft = getPaddingLeft() + (alignRight ? mAlignOffset : 0);
        int marginTop = getPaddingTop();
        int rowsCount = mLineViews.size();
        for (int i = 0; i < rowsCount; i++) {

            int childHeight = mLineHeight.get(i);
            List<View> lineViews = mLineViews.get(i);
            int columnCount = lineViews.size();
            for (int j = 0; j < columnCount; j++) {
                View child = lineViews.get(j);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // The first child's left margin is skipped unless alignRight is set; in that mode
                // the row starts after the alignment offset.
                int left = marginLeft + (j == 0 ? 0 : lp.leftMargin);

                // In alignRight mode every left margin counts, the first child's included.
                if (alignRight) {
                    left = marginLeft + lp.leftMargin;
                }

                int top = marginTop + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());

                // Advances by the width, the right margin and the same left margin used for
                // placement, so gaps match the margins.
                marginLeft += (alignRight ? child.getMeasuredWidth() + lp.leftMargin : child.getMeasuredWidth() + (j == 0 ? 0 : lp.leftMargin)) + lp.rightMargin;
            }
            marginLeft = getPaddingLeft();
            marginTop += childHeight;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejected params are converted through generateLayoutParams when a child is added, which
        // keeps the casts in onMeasure and onLayout valid.
        return p instanceof MarginLayoutParams;
    }

}
