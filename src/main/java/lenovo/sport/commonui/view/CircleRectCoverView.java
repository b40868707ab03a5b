/*
 * Draws a translucent overlay with a transparent circular hole and a stroked ring around it. The
 * constructors supply the colour, the radius and the hole centre. init then fills in defaults for
 * zero values, builds a screen-sized off-screen bitmap and sets up the paints. onDraw repaints the
 * bitmap on every frame, punches the hole with a clearing paint, copies the result to the view at
 * its origin, and draws the rings on top.
 */
package lenovo.sport.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import lenovo.sport.commonui.R;

/**
 * 遮罩
 */
public class CircleRectCoverView extends View {

    /**
     * Hole radius in pixels; 0 is replaced by 150 in init.
     */
    private float mRadius;
    private int mBackgroundColor;
    private Canvas mEraserCanvas;
    private Paint mEraser;
    private Bitmap mEraserBitmap; // 橡皮 bitmap
    /**
     * Hole centre x in bitmap pixels; 0 means the horizontal screen centre.
     */
    private float mRx;
    /**
     * Hole centre y in bitmap pixels; 0 means the vertical screen centre.
     */
    private float mRy;
    /**
     * Border stroke width. It must be set before init runs, because init copies it into
     * borderPaint.
     */
    private float mStrokeWidth = 8;
    private Paint borderPaint = new Paint();
    private Paint borderPaint2 = new Paint();

    /**
     * This constructor and the three-argument and four-argument ones run init with default values.
     */
    public CircleRectCoverView(Context context) {
        super(context);
        init(null, 0);
    }

    public CircleRectCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute defaults here are a radius of 60 and a stroke of 3. Zero centre values are
        // resolved later by init, so init has to run after these reads.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleRectCoverView);
        mBackgroundColor = typedArray.getColor(R.styleable.CircleRectCoverView_background_color, Color.WHITE);
        mRadius = typedArray.getDimensionPixelSize(R.styleable.CircleRectCoverView_hole_radius, 60);
        mRx = typedArray.getDimensionPixelSize(R.styleable.CircleRectCoverView_radius_x, 0);
        mRy = typedArray.getDimensionPixelSize(R.styleable.CircleRectCoverView_radius_y, 0);
        mStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.CircleRectCoverView_stroke_width, 3);
        init(null, 0);
        typedArray.recycle();
    }

    public CircleRectCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(null, 0);
    }

    public CircleRectCoverView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(null, 0);
    }

    public CircleRectCoverView(Context context, int backgroundColor, int radius, int heightOffset,int topMargin) {
        super(context);
        mBackgroundColor = backgroundColor;
        mRadius = radius;
        // heightOffset becomes the hole's centre x and topMargin its centre y.
        mRx = heightOffset;
        mRy = topMargin;
        init(null, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        setWillNotDraw(false);

        Point point = new Point();
        point.x = ScreenUtils.getScreenWidth();
        point.y = ScreenUtils.getScreenHeight();

        // Integer halves of the screen size. On a 1080x2340 screen with no centre given, the hole
        // sits at (540, 1170).
        mRx = mRx == 0 ? point.x / 2 : mRx;
        mRy = mRy == 0 ? point.y / 2 : mRy;
        mRadius = mRadius == 0 ? 150 : mRadius;
        // White doubles as the "unset" marker, so an explicitly white background is also replaced
        // by the translucent dark default.
        mBackgroundColor = mBackgroundColor == Color.WHITE ? Color.parseColor("#55000000") : mBackgroundColor;

        // The bitmap matches the full screen size, not the view size, and is drawn at (0, 0). The
        // hole coordinates are therefore screen-sized pixel positions.
        mEraserBitmap = Bitmap.createBitmap(point.x, point.y, Bitmap.Config.ARGB_8888);
        mEraserCanvas = new Canvas(mEraserBitmap);
        mEraser = new Paint();
        mEraser.setColor(0xFFFFFFFF);
        // CLEAR mode sets the pixels under the circle to fully transparent, which cuts the hole
        // through the background colour.
        mEraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mEraser.setFlags(Paint.ANTI_ALIAS_FLAG);


        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#FF8DA1B3"));
        borderPaint.setStrokeWidth(mStrokeWidth);
        borderPaint.setAntiAlias(true);

        borderPaint2.setStyle(Paint.Style.STROKE);
        borderPaint2.setColor(Color.TRANSPARENT);
        // Applying alpha 120 to transparent black produces a semi-transparent black for the 15dp
        // inner ring.
        borderPaint2.setAlpha(120);
        borderPaint2.setStrokeWidth(SizeUtils.dp2px(15));
        borderPaint2.setAntiAlias(true);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The bitmap is wiped first because drawColor blends over existing pixels. Without this, a
        // translucent background would darken on every redraw and the hole would stay cleared.
        mEraserBitmap.eraseColor(Color.TRANSPARENT);
        mEraserCanvas.drawColor(mBackgroundColor);

        mEraserCanvas.drawCircle(mRx, mRy, mRadius, mEraser);
        canvas.drawBitmap(mEraserBitmap, 0, 0, null);

        canvas.drawCircle(mRx, mRy, mRadius, borderPaint);
        // The inner ring's radius is shrunk by the border's stroke width so that it sits just
        // inside the border.
        canvas.drawCircle(mRx, mRy, mRadius-mStrokeWidth, borderPaint2);

    }

}
