/*
 * Remembers the previous touch point. A move whose vertical step since the last event is over 10
 * and also larger than the signed horizontal step returns false. Every other event returns true.
 */
package lenovo.sport.commonui.chart;

import android.view.MotionEvent;

public class MyGestureDetector {
    private float preX;
    private float preY;
    public boolean onTouch(MotionEvent event){
        float curX = event.getX();
        float curY = event.getY();
        if (event.getAction()== MotionEvent.ACTION_DOWN){
            preX = curX;
            preY = curY;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE){
            float deltX = curX-preX;
            float deltY = curY-preY;
            if (deltY>10 && deltY>deltX){
                preX = curX;
                preY = curY;
                return false;
            }
            preX = curX;
            preY = curY;
        }
        return true;
    }
}
