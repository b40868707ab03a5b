/*
 * Draws the parts of a chart's selection indicator: a vertical line at a given x, and near the
 * bottom edge a filled band with a bump over x and a white circle at x. The three paints are built
 * once in the constructor and reused on every draw call. Only the line color can be changed after
 * construction.
 */
package lenovo.sport.commonui.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import lenovo.sport.commonui.utils.UIHelper;

public class IndicatorDrawHelp
{

	private final Paint mPaintIndicator;
	private final Paint mPaintBigRound;
	private final Paint mPaintIndicatorBg;
	private final float mIndicatorHeight = UIHelper.dp2px(28f);
	private final float mIndicatorRadius = UIHelper.dp2px(10f);
	
	public IndicatorDrawHelp(){
		mPaintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaintIndicator.setColor(Color.parseColor("#1E000000"));
		mPaintIndicator.setStrokeWidth(1);
		
		
        mPaintBigRound = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintBigRound.setColor(Color.WHITE);
        mPaintBigRound.setStyle(Paint.Style.FILL);

        mPaintIndicatorBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintIndicatorBg.setStyle(Paint.Style.FILL);
        mPaintIndicatorBg.setStrokeWidth(UIHelper.dp2px(1));
        mPaintIndicatorBg.setColor(Color.parseColor("#f6f6f6"));
	}
	
	public void drawIndicatorLine(Canvas canvas, float top, float bottom, float x)
	{
		canvas.drawLine(x,top, x, bottom,mPaintIndicator );
	}
	public void drawIndicatorCircle(Canvas canvas, float bottom, float width, float x)
	{
        // The band top is 24dp above bottom (28dp height minus 4dp). The curve runs from x-12dp to
        // x+12dp with its control point 16dp above the top, so its peak rises 8dp above the band
        // top.
        float top = bottom - mIndicatorHeight + UIHelper.dp2px(4);
        Path indicatorBottomBg = new Path();
        indicatorBottomBg.moveTo(0, top);
        indicatorBottomBg.lineTo(x-UIHelper.dp2px(12), top);
        indicatorBottomBg.quadTo(x, top-UIHelper.dp2px(16), x + UIHelper.dp2px(12), top);
        indicatorBottomBg.lineTo(width, top);
        indicatorBottomBg.lineTo(width, bottom);
        // The contour is not closed here; filling closes it back to (0, top).
        indicatorBottomBg.lineTo(0, bottom);
        canvas.drawPath(indicatorBottomBg, mPaintIndicatorBg);
        // The center is 18dp above bottom with a 10dp radius, so the circle spans 28dp to 8dp
        // above bottom and sits just under the bump's peak at 32dp.
        canvas.drawCircle(x, bottom - mIndicatorHeight + mIndicatorRadius, mIndicatorRadius, mPaintBigRound);
    }

	public void setIndicatorColor(int color)
	{
		mPaintIndicator.setColor(color);
	}
}
