/*
 * Draws 60 radial tick marks around a circle, one every 6 degrees clockwise from the top. Each
 * tick whose angle is below progress * 3.6 gets the "done" color, and the others get the "not
 * done" color.
 */
package lenovo.sport.commonui.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import lenovo.sport.commonui.R;

public class CircleScaleProgressBar extends View {

  /**
   * Stroke width of each tick in pixels; lineHeight is the tick's radial length.
   */
  private int lineWidth = 10;
  private int lineHeight = 40;
  private int mWidth;
  private int mHeight;
  private Paint progressPaint = new Paint();
  private int progress; //当前进度
  private int colorShow; //已完成刻度颜色
  private int colorHide; //未完成刻度颜色

  public CircleScaleProgressBar(Context context) {
    this(context,null);
  }

  public CircleScaleProgressBar(Context context, AttributeSet attrs) {
    this(context, attrs,0);
  }

  public CircleScaleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    progressPaint.setAntiAlias(true);
    progressPaint.setDither(true);
    progressPaint.setStrokeWidth(lineWidth);
    progressPaint.setStyle(Paint.Style.STROKE);
    progressPaint.setStrokeCap(Paint.Cap.ROUND);
    colorShow = getResources().getColor(R.color.color_00bbff);
    colorHide = getResources().getColor(R.color.color_cccccc);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The first pass reads the width offered by the parent; the second pass then measures again
    // with that width as an exact size for both sides, giving a square view.
    setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
        getDefaultSize(0, heightMeasureSpec));
    //以宽度作为宽高，来控制 这个View大小
    int measuredWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(),
        MeasureSpec.EXACTLY);
    super.onMeasure(measuredWidth, measuredWidth);
    int width = getDefaultSize(getSuggestedMinimumWidth(), measuredWidth);
    int height = getDefaultSize(getSuggestedMinimumHeight(), measuredWidth);
    // A zero-sized pass leaves the previous mWidth and mHeight, so onDraw never uses a collapsed
    // size.
    if (width != 0 && height != 0) {
      mWidth = width;
      mHeight = height;
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float[] pos = new float[]{mWidth / 2f, mHeight / 2f};
    float oneAngle = 360 / 60f;
    // Inset by 10 pixels so that the rounded tick caps are not clipped at the edge.
    float radius = mWidth / 2f - 10;
    for (int i = 0; i < 60; i++) {
      float startAngle = i * oneAngle;
      // For example progress 50 gives 180, so ticks 0..29 (angles 0..174) are lit; progress 0
      // lights none, since 0 > 0 fails.
      float endAngle = progress * 360f / 100;
      // The -90 shift turns the tick angle into a canvas angle so that tick 0 points to the top.
      int sX = (int) (pos[0] + (radius - lineHeight) * Math
          .cos(Math.toRadians(startAngle - 90)));
      int sY = (int) (pos[1] + (radius - lineHeight) * Math
          .sin(Math.toRadians(startAngle - 90)));
      int eX = (int) (pos[0] + radius * Math
          .cos(Math.toRadians(startAngle - 90)));
      int eY = (int) (pos[1] + radius * Math
          .sin(Math.toRadians(startAngle - 90)));
      if (endAngle > startAngle) {
        progressPaint.setColor(colorShow);
      } else {
        progressPaint.setColor(colorHide);
      }
      canvas.drawLine(sX, sY, eX, eY, progressPaint);
    }

  }

  /**
   * 设置进度
   *
   * @param progress 进度
   */
  public void setProgress(int progress) {
    // Not clamped: any value of 100 or more lights all 60 ticks, and any value of 0 or less lights
    // none.
    this.progress = progress;
    invalidate();
  }

  /**
   * 获取进度
   *
   * @return 进度
   */
  public int getProgress() {
    return progress;
  }
}
