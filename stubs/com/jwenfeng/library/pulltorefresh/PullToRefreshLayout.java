// Replacement for jwenfeng PullToRefresh (com.jwenfeng.library.pulltorefresh), written from the app's calls:
// a FrameLayout around one scrolling child; pulling the child down from its top (or up from its end, when
// loading more is allowed) past a threshold calls the listener, and finishRefresh/finishLoadMore end that state.
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PullToRefreshLayout extends FrameLayout {

    private BaseRefreshListener mListener;
    private boolean mCanRefresh = true;
    private boolean mCanLoadMore = true;
    private boolean mRefreshing = false;
    private boolean mLoadingMore = false;
    private final int mTouchSlop;
    private final float mThreshold;
    private float mDownY;
    /** +1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mPullDirection = 0;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        mListener = listener;
    }

    public void setCanRefresh(boolean canRefresh) {
        mCanRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
    }

    /** Starts a refresh as if the user had pulled. */
    public void autoRefresh() {
        if (mRefreshing || mListener == null) return;
        mRefreshing = true;
        mListener.refresh();
    }

    public void finishRefresh() {
        mRefreshing = false;
        resetContent();
    }

    public void finishLoadMore() {
        mLoadingMore = false;
        resetContent();
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void resetContent() {
        View child = content();
        if (child != null) child.setTranslationY(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View child = content();
        if (child == null || mRefreshing || mLoadingMore) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mCanRefresh && !child.canScrollVertically(-1)) {
                    mPullDirection = 1;
                    return true;
                }
                if (dy < -mTouchSlop && mCanLoadMore && !child.canScrollVertically(1)) {
                    mPullDirection = -1;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = content();
        if (child == null || mPullDirection == 0) return super.onTouchEvent(ev);
        float pulled = (ev.getY() - mDownY) / 2f;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Only the child moves, by half of the finger's travel; no refresh header or
                // load-more footer is drawn, unlike the library, which shows those views while
                // pulling and loading.
                if (pulled * mPullDirection > 0) child.setTranslationY(pulled);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = mPullDirection;
                mPullDirection = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled * direction >= mThreshold && mListener != null) {
                    if (direction > 0) {
                        mRefreshing = true;
                        mListener.refresh();
                    } else {
                        mLoadingMore = true;
                        mListener.loadMore();
                    }
                } else {
                    resetContent();
                }
                return true;
            default:
                return true;
        }
    }
}
