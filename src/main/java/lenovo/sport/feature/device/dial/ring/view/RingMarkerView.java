/*
 * Draws a vertical orange marker and hands touch, focus, key and draw events to one
 * MarkerListener, which decides how the marker moves. A touch drag reports raw screen X positions
 * from down through move to up. D-pad left and right report a step that grows while the key is
 * held, and any key release resets that growth. With no listener the view still consumes touches
 * but reports nothing, and keys fall through to default View handling.
 */
package lenovo.sport.feature.device.dial.ring.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import lenovo.sport.commonui.utils.UIHelper;
import lenovo.sport.feature.device.R;

public class RingMarkerView extends View {
    private Paint mBackBgPaint;
    private Paint mLinePaint;
    private int space10;
    /**
     * Counts onKeyDown calls since the last key release, so key auto-repeat keeps raising it.
     */
    private int mVelocity;
    private MarkerListener mListener;

    public RingMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Being focusable lets D-pad keys reach onKeyDown, and the focus gained on touch down
        // triggers markerFocus.
        setFocusable(true);
        mVelocity = 0;
        mListener = null;
        initView(context);
    }

    private void initView(Context context){
        space10 = UIHelper.dp2px(10);
        this.mBackBgPaint = new Paint();
        mBackBgPaint.setAntiAlias(false);
        mBackBgPaint.setStrokeWidth(space10);
        mBackBgPaint.setColor(ContextCompat.getColor(context, R.color.color_FFA153));
        this.mLinePaint = new Paint();
        mLinePaint.setAntiAlias(false);
        mLinePaint.setStrokeWidth(UIHelper.dp2px(1));
        mLinePaint.setColor(ContextCompat.getColor(context, R.color.color_FFA153));
    }

    public void setListener(MarkerListener listener){
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true even without a listener still claims the whole gesture, so later move and
        // up events keep arriving here.
        if (mListener == null) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                requestFocus();
                // Raw X is in screen coordinates, so positions stay comparable even if the
                // listener moves this view during the drag.
                mListener.markerTouchStart(this,event.getRawX());
                break;
            case MotionEvent.ACTION_MOVE:
                mListener.markerTouchMove(this,event.getRawX());

                break;
            case MotionEvent.ACTION_UP:
                mListener.markerTouchEnd(this);
                break;
        }

        return true;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        if(gainFocus){
            if(mListener != null) mListener.markerFocus(this);
        }
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The listener is told on every redraw, before the marker itself is painted.
        if(mListener != null) mListener.markerDraw();
        int measuredWidth = getWidth();
        int measuredHeight = getHeight();
        // Marker sits at one third of the width: a thick bar on top, a thin line down to the bottom
        float centerX = measuredWidth/3f  ;
        float startY = space10-UIHelper.dp2px(1);
        // The 10dp bar starts 9dp down and stops 19dp above the bottom, and the 1dp line below
        // runs the full height from the same top.
        float stopY = 1f*measuredHeight-UIHelper.dp2px(19);
        canvas.drawLine(centerX,startY, centerX,stopY, mBackBgPaint);

        startY = space10-UIHelper.dp2px(1);
        stopY = 1f*measuredHeight;
        canvas.drawLine(centerX,startY, centerX,stopY, mLinePaint);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Step grows with the number of repeated key presses until the key is released
        mVelocity++;
        // Integer division makes the step climb slowly: mVelocity 1 to 5 gives 1, 6 gives
        // sqrt(4)=2, 16 gives sqrt(9)=3.
        int velocityRatio = (int) Math.sqrt((mVelocity / 2) + 1);
        if(mListener != null){
            if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                mListener.markerLeft(this,velocityRatio);
                return true;
            }
            if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                mListener.markerRight(this,velocityRatio);
                return true;
            }
            if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                mListener.markerEnter(this);
                return true;
            }
        }

        // Other keys, or no listener, get default handling, yet mVelocity has still been
        // incremented.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any key release resets the step back to 1 for the next press.
        mVelocity = 0;
        if(mListener != null) mListener.markerKeyUp();
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Touch, key-up, focus and draw callbacks must be implemented, while enter, left and right
     * default to doing nothing.
     */
    public interface MarkerListener{
        void markerTouchStart(RingMarkerView markerView,float rawX);
        void markerTouchMove(RingMarkerView markerView,float rawX);
        void markerTouchEnd(RingMarkerView markerView);
        default void markerEnter(RingMarkerView markerView){}
        default void markerLeft(RingMarkerView markerView,int step){}
        default void markerRight(RingMarkerView markerView,int step){}
        void markerKeyUp();
        void markerFocus(RingMarkerView markerView);
        void markerDraw();
    }
}
