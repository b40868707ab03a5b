/*
 * Draws one sleep session as a horizontal timeline of coloured blocks, with date and time labels
 * along the bottom and an optional touch-driven indicator line. setData stores the session and
 * formats its start and end labels, and it derives the total minutes that getSleepWidth uses to
 * turn durations into pixel widths. Each onDraw pass rebuilds the SleepDrawRecord list with the
 * x-range of every drawn segment. Touch events move the indicator and hit-test it against that
 * list, which reports a newly touched segment to the OnSelectListener. onSizeChanged must run
 * before drawing, because every vertical and horizontal measure comes from the size it stores.
 */
package lenovo.sport.commonui.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.CollectionUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lenovo.sport.common.utils.NumberUtils;
import lenovo.sport.commonui.R;
import lenovo.sport.commonui.chart.data.SleepData;
import lenovo.sport.commonui.chart.data.SleepTypeData;
import lenovo.sport.commonui.utils.DrawTextUtils;
import lenovo.sport.commonui.utils.UIHelper;

/**
 * sleep data chart view
 */
public class SleepChart extends ViewGroup {

    //gesture detector use for click
    private final MyGestureDetector mDetector = new MyGestureDetector();
    //draw indicator control
    private final IndicatorDrawHelp mDrawHelp = new IndicatorDrawHelp();
    /**
     * Path helper built with this view; the awake, shallow and deep shape methods below get their
     * outlines from it.
     */
    private final SleepPath sleepPath = new SleepPath(this);
    /**
     * Stored by onSizeChanged; getSleepWidth, the label layout and the indicator clamp in
     * onTouchEvent all read it.
     */
    private int mViewWidth;
    //chart view height
    private int mViewHeight;
    //sleep data
    private SleepData mData;
    //indicator draw x axis
    private float mIndicatorX;
    //sleep total minute
    private int totalMinute;
    //listener,default is null
    private OnSelectListener mSelectListener;

    //select sleep data
    private SleepTypeData mSelectData;

    /**
     * These starting colours are replaced in the constructor by colour resources, so the resources
     * decide what is drawn.
     */
    private int mAwakeColor = Color.parseColor("#FC8281");
    private int mShallowColor = Color.parseColor("#C54BE4");
    private int mDeepColor = Color.parseColor("#892BE2");

    //sleep draw record
    private List<SleepDrawRecord> mList = new ArrayList<>();
    //whether to draw the indicator
    private boolean isDrawIndicator = true;

    /**
     * Fixed time labels shown when there is no data; the first entry's measured width is used as
     * the width of every label slot.
     */
    private final String[] emptyDataLabel = new String[]{"20:00", "02:00", "08:00", "14:00", "20:00"};

    /**
     * empty text width
     */
    private float labelWidth;
    /**
     * empty text space
     */
    private float labelSpace;
    /**
     * text draw padding
     */
    private float drawTextPadding;
    /**
     * no text draw offset
     */
    private float labelOffset = UIHelper.dp2px(6);
    /**
     * draw padding for start x axis
     */
    protected float drawPadding;
    /**
     * sleep rect height
     */
    protected float sleepRectHeight;
    /**
     * sleep rect top
     */
    protected float sleepShallowY;
    /**
     * sleep rect radius
     */
    protected float sleepDrawRadius;
    /**
     * sleep chart draw bottom y axis
     */
    protected float sleepDrawBottom;
    /**
     * sleep type connect line width
     */
    private float mConnectLineWidth;
    /**
     * sleep draw create paint width
     */
    private float mDataPaintWidth;

    /**
     * REM and nap colours have no literal default and come only from the constructor's resource
     * lookups.
     */
    private int mRemColor;

    private int mNapColor;
    /**
     * paint sleep data
     */
    private final Paint mPaintText, mPaintDeep, mPaintShallow, mPaintAwake, mPaintRem, mPaintNap, mPaintShadow;
    /**
     * Anti-aliased paint for vertical connector lines; each connector method sets a new gradient
     * shader on it just before drawing.
     */
    private final Paint mPaintConnect;
    /**
     * sleep draw start date
     */
    private String startDayText;
    /**
     * sleep draw start time,format:HH:mm
     */
    private String startTimeText;
    /**
     * sleep end date text,MM/dd
     */
    private String endDayText;
    /**
     * sleep end time text,HH:mm
     */
    private String endTimeText;

    /**
     * Reads sizes in dp and colours from resources, builds one paint per sleep type, and presets
     * the labels to 20:00 today through 08:00 tomorrow, so a chart drawn before setData still
     * shows a range.
     */
    public SleepChart(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        // A ViewGroup skips onDraw by default; giving it a background makes Android call onDraw,
        // which this view relies on.
        setBackgroundColor(Color.WHITE);

        drawTextPadding = UIHelper.dp2px(12);

        drawPadding = UIHelper.dp2px(24);

        sleepRectHeight = UIHelper.dp2px(16);

        sleepDrawRadius = UIHelper.dp2px(2);

        this.mConnectLineWidth = UIHelper.dp2px(1);

        this.mDataPaintWidth = UIHelper.dp2px(1);

        this.mDeepColor = ContextCompat.getColor(context, R.color.color_sleep_deep);

        this.mShallowColor = ContextCompat.getColor(context, R.color.color_sleep_shallow);

        this.mAwakeColor = ContextCompat.getColor(context, R.color.color_sleep_wake);

        this.mRemColor = ContextCompat.getColor(context, R.color.color_sleep_rem);

        this.mNapColor = ContextCompat.getColor(context, R.color.color_sleep_nap);

        mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);

        mPaintText.setStyle(Paint.Style.FILL);

        mPaintText.setTextSize(UIHelper.dp2px(10));

        mPaintDeep = new Paint();

        mPaintDeep.setColor(mDeepColor);

        mPaintDeep.setStrokeWidth(this.mDataPaintWidth);

        mPaintShallow = new Paint();

        mPaintShallow.setColor(mShallowColor);

        mPaintShallow.setStrokeWidth(this.mDataPaintWidth);

        mPaintAwake = new Paint();

        mPaintAwake.setColor(mAwakeColor);

        mPaintAwake.setStrokeWidth(this.mDataPaintWidth);

        mPaintRem = new Paint();

        mPaintRem.setColor(this.mRemColor);

        mPaintRem.setStrokeWidth(this.mDataPaintWidth);

        mPaintNap = new Paint();

        mPaintNap.setColor(this.mNapColor);

        mPaintNap.setStrokeWidth(this.mDataPaintWidth);

        mPaintShadow = new Paint();

        mPaintShadow.setStrokeWidth(mDataPaintWidth);

        mPaintConnect = new Paint(Paint.ANTI_ALIAS_FLAG);

        mPaintConnect.setStrokeWidth(this.mConnectLineWidth);

        //init default,20:00-08:00
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, 20);

        calendar.set(Calendar.MINUTE, 0);

        // The formatters take seconds, so the calendar's milliseconds are divided by 1000 here and
        // multiplied back inside formatDay and formatTime.
        startDayText = this.formatDay(calendar.getTimeInMillis() / 1000);

        startTimeText = this.formatTime(calendar.getTimeInMillis() / 1000);

        // Adding a day before setting 08:00 makes the end fall on the next day; across a month end
        // Calendar rolls the month forward.
        calendar.add(Calendar.DAY_OF_MONTH, 1);

        calendar.set(Calendar.HOUR_OF_DAY, 8);

        calendar.set(Calendar.MINUTE, 0);

        this.endDayText = this.formatDay(calendar.getTimeInMillis() / 1000);

        this.endTimeText = this.formatTime(calendar.getTimeInMillis() / 1000);
    }

    public SleepChart(Context context) {

        this(context, null);
    }

    public SleepChart(Context context, AttributeSet attrs) {

        // Passes -1 as the default style attribute to the three-argument constructor.
        this(context, attrs, -1);
    }

    /**
     * No child views are placed; all content is drawn directly on the canvas.
     */
    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        // Layout values are derived here from the new size. Example at 3x density with h = 600:
        // sleepDrawBottom = 600 - 168 = 432, and with a 48 px rect height sleepShallowY = 216 - 24
        // = 192.
        super.onSizeChanged(w, h, oldw, oldh);

        this.mViewWidth = w;

        this.mViewHeight = h;

        //chart draw bottom y axis
        sleepDrawBottom = mViewHeight - UIHelper.dp2px(56);

        sleepShallowY = sleepDrawBottom / 2 - sleepRectHeight / 2;

        labelWidth = DrawTextUtils.getTextWidth(emptyDataLabel[0], mPaintText);

        // Spreads five label slots across the width with four equal gaps. Example: width 1080 and
        // label width 60 give (1080 - 300) / 4 = 195 px per gap.
        labelSpace = (mViewWidth - labelWidth * 5) / 4;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // With the indicator off, touches fall back to normal ViewGroup handling and no selection
        // happens.
        if (!this.isDrawIndicator) {

            return super.onTouchEvent(event);
        }

        boolean consumed = mDetector.onTouch(event);

        // The detector's result decides whether the parent may intercept the rest of this gesture.
        this.requestDisallowInterceptTouchEvent(consumed);

        mIndicatorX = event.getX();

        // Clamps the indicator to the drawable span [drawPadding, width - drawPadding]. Example:
        // with 72 px padding on a 1080 px view, a touch at x = 20 is drawn at 72.
        if (mIndicatorX < drawPadding) {

            mIndicatorX = drawPadding;

        } else if (mIndicatorX > mViewWidth - drawPadding) {

            mIndicatorX = mViewWidth - drawPadding;
        }

        // A press alone moves the line but does not select; moves and releases hit-test against
        // the last drawn segments.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {

            this.checkSelected();
        }

        invalidate();

        // Returning true keeps later events of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        //画睡眠数据，
        drawSleep(canvas);
        // Without data or with an empty list the five fixed labels are drawn; otherwise the
        // session's own start and end labels are drawn. The indicator is drawn last so it sits on
        // top.
        if (mData == null || CollectionUtils.isEmpty(mData.getDataList())) {
            //绘制5个默认值
            drawEmptyLabel(canvas);

        } else {
            //绘制开始时间睡眠时间和结束时间睡眠时间
            drawText(canvas);
        }

        //显示指示器的时候开始绘制，不显示指示器还是静态
        if (this.isDrawIndicator) {
            //画指示器
            mDrawHelp.drawIndicatorLine(canvas, 10, mViewHeight - UIHelper.dp2px(46), mIndicatorX);
        }
    }

    /**
     * 画睡眠
     *
     * @param canvas 画布
     */
    private void drawSleep(Canvas canvas) {

        //draw sleep data
        //根据数据画图
        if (mData == null) {

            // No data means no segments are drawn and mList keeps the records from the previous
            // draw.
            return;
        }

        List<SleepTypeData> list = mData.getDataList();

        // Rebuilt on every draw so checkSelected always tests against the current layout and size.
        mList.clear();
        //处理要显示的数据
        List<SleepTypeData> dataList = new ArrayList<>();
        for (SleepTypeData sleepTypeData : list) {
            float lineWidth = this.getSleepWidth(sleepTypeData.getDuration());
            if (lineWidth < 14) {
                continue;
            }
            dataList.add(sleepTypeData);
        }
        if (dataList.size() > 0) {
            dataList.size();
        }

        //sleep start time
        long startSleepTime = 0;

        // Segment positions are measured from the first entry's sleep time, not from the session
        // start. An empty list leaves this at 0 and the loop below does not run.
        if (!list.isEmpty()) {

            startSleepTime = list.get(0).getSleepTime();
        }
        //是否包括REM睡眠和小憩
        boolean isNew = queryNewSleep(list);

        // Each entry gets a coloured upper block and a gradient lower block of the same width, and
        // then a hit-test record.
        for (int i = 0; i < list.size(); i++) {

            SleepTypeData data = list.get(i);

            float lineWidth = this.getSleepWidth(data.getDuration());

            // The cast applies to the seconds difference before the integer division by 60, so
            // partial minutes are dropped. Example: 1830 s after the first entry gives 30 minutes,
            // and at 936 px per 720 minutes that is 39 px right of drawPadding.
            float startX = drawPadding + this.getSleepWidth((int) (data.getSleepTime() - startSleepTime) / 60);

            //画矩形
            float endX = startX + this.getSleepWidth(data.getDuration());

            // The split line is sleepDrawBottom - sleepShallowY, which equals half of
            // sleepDrawBottom plus half the rect height. Example: with bottom 432 and shallowY
            // 192, the upper block spans 0 to 240 and the lower block spans 240 to 432, for every
            // type alike.
            RectF upRectF = new RectF(startX, 0, endX, sleepDrawBottom - sleepShallowY);

            RectF lowRectF = new RectF(startX, sleepDrawBottom - sleepShallowY, endX, sleepDrawBottom);

            //根据睡眠数据画图
            if (isNew) {
                //有NEW版本的睡眠数据
                switch (data.getType()) {

                    // Used when any REM or nap entry exists. Types outside the five cases draw
                    // nothing but are still recorded at the end of the loop and can be selected.
                    case 4: {
                        //awake
                        canvas.drawRect(upRectF, mPaintAwake);

                        // mPaintShadow is shared by all cases, so its shader is replaced before
                        // each lower block; otherwise the block would keep the previous segment's
                        // gradient.
                        mPaintShadow.setShader(new LinearGradient(startX, sleepDrawBottom - sleepShallowY, startX, sleepDrawBottom, Color.parseColor("#2400D7B3"), Color.parseColor("#24FFFFFF"), Shader.TileMode.MIRROR));

                        canvas.drawRect(lowRectF, mPaintShadow);
                    }
                    break;
                    case 1: {
                        //light
                        canvas.drawRect(upRectF, mPaintShallow);

                        mPaintShadow.setShader(new LinearGradient(startX, sleepDrawBottom - sleepShallowY, startX, sleepDrawBottom, Color.parseColor("#244663FF"), Color.parseColor("#24FFFFFF"), Shader.TileMode.MIRROR));

                        canvas.drawRect(lowRectF, mPaintShadow);
                    }
                    break;

                    case 2: {
                        //deep
                        canvas.drawRect(upRectF, mPaintDeep);

                        mPaintShadow.setShader(new LinearGradient(startX, sleepDrawBottom - sleepShallowY, startX, sleepDrawBottom, Color.parseColor("#249B56F5"), Color.parseColor("#24FFFFFF"), Shader.TileMode.MIRROR));

                        canvas.drawRect(lowRectF, mPaintShadow);
                    }
                    break;

                    case 3:
                        //rem
                        canvas.drawRect(upRectF, mPaintRem);

                        mPaintShadow.setShader(new LinearGradient(startX, sleepDrawBottom - sleepShallowY, startX, sleepDrawBottom, Color.parseColor("#24069EFE"), Color.parseColor("#24FFFFFF"), Shader.TileMode.MIRROR));

                        canvas.drawRect(lowRectF, mPaintShadow);
                        break;
                    case 17:
                        //nap
                        canvas.drawRect(upRectF, mPaintNap);

                        mPaintShadow.setShader(new LinearGradient(startX, sleepDrawBottom - sleepShallowY, startX, sleepDrawBottom, Color.parseColor("#24FEB034"), Color.parseColor("#24FFFFFF"), Shader.TileMode.MIRROR));

                        canvas.drawRect(lowRectF, mPaintShadow);
                        break;
                }
            } else {
                //兼容旧睡眠数据
                switch (data.getType()) {

                    // Reached only when no type 3 or 17 entry exists, so just the awake, light and
                    // deep cases are needed here.
                    case 4: {
                        //awake
                        canvas.drawRect(upRectF, mPaintAwake);

                        mPaintShadow.setShader(new LinearGradient(startX, sleepDrawBottom - sleepShallowY, startX, sleepDrawBottom, Color.parseColor("#2400D7B3"), Color.parseColor("#24FFFFFF"), Shader.TileMode.MIRROR));

                        canvas.drawRect(lowRectF, mPaintShadow);

                    }
                    break;
                    case 1: {
                        //light
                        canvas.drawRect(upRectF, mPaintShallow);

                        mPaintShadow.setShader(new LinearGradient(startX, sleepDrawBottom - sleepShallowY, startX, sleepDrawBottom, Color.parseColor("#244663FF"), Color.parseColor("#24FFFFFF"), Shader.TileMode.MIRROR));

                        canvas.drawRect(lowRectF, mPaintShadow);
                    }
                    break;

                    case 2: {
                        //deep
                        canvas.drawRect(upRectF, mPaintDeep);

                        mPaintShadow.setShader(new LinearGradient(startX, sleepDrawBottom - sleepShallowY, startX, sleepDrawBottom, Color.parseColor("#249B56F5"), Color.parseColor("#24FFFFFF"), Shader.TileMode.MIRROR));

                        canvas.drawRect(lowRectF, mPaintShadow);
                    }
                    break;
                }
            }

            // Appended for every entry whatever its type, so mList has one record per list entry
            // in list order.
            mList.add(new SleepDrawRecord(startX, endX, data));
        }
    }

    /**
     * 找到前一个数据的类型
     *
     * @param index 当前索引
     * @param list  数据list
     * @return previous data type or -1
     */
    private int preDataType(int index, List<SleepTypeData> list) {

        // The first entry has no predecessor; -1 marks that case for the callers.
        if (index == 0) {

            return -1;
        }

        return list.get(index - 1).getType();
    }

    /**
     * 找到后一个数据的类型
     *
     * @param index 当前索引
     * @param list  数据list
     * @return after data type or -1
     */
    private int afterDataType(int index, List<SleepTypeData> list) {

        // The last entry has no successor; -1 likewise stops the callers from drawing a connector.
        if (index == list.size() - 1) {

            return -1;
        }

        return list.get(index + 1).getType();
    }

    /**
     * 画睡眠清醒
     *
     * @param canvas    画布
     * @param index     当前索引
     * @param list      睡眠信息列表
     * @param startX    开始X轴坐标
     * @param lineWidth 线宽
     */
    private void drawSleepAwake(Canvas canvas, int index, List<SleepTypeData> list, float startX, float lineWidth) {

        // The awake shape is anchored at y = 0, the top of the chart.
        canvas.drawPath(sleepPath.getConvexPath(startX, lineWidth, 0), mPaintAwake);

        int nextType = afterDataType(index, list);

        if (nextType == -1) {

            return;
        }
        //连接竖线
        Shader shader;

        // Moves the connector half its width left of the segment's right edge so the whole line
        // stays inside the segment.
        float x = startX + lineWidth - mConnectLineWidth / 2;

        float startY = sleepRectHeight;

        float endY;
        //判断浅还是深
        if (nextType == 1) {

            endY = sleepShallowY;

            shader = new LinearGradient(0, startY, 0, endY, mAwakeColor, mShallowColor, Shader.TileMode.CLAMP);

        } else {

            endY = sleepDrawBottom - sleepRectHeight;

            shader = new LinearGradient(0, startY, 0, endY, mAwakeColor, mDeepColor, Shader.TileMode.CLAMP);
        }
        //draw line connect
        mPaintConnect.setShader(shader);

        canvas.drawLine(x, startY, x, endY, mPaintConnect);
    }

    /**
     * 画睡眠浅
     *
     * @param canvas    画布
     * @param index     第N个
     * @param list      list数据
     * @param startX    坐标轴的X点
     * @param lineWidth 绘制线宽
     */
    private void drawSleepShallow(Canvas canvas, int index, List<SleepTypeData> list, float startX, float lineWidth) {

        // The shape depends on both neighbours. A concave path on the shallow band's lower edge is
        // used when the deciding neighbour is awake, and a convex path on its upper edge
        // otherwise.
        int preType = preDataType(index, list);

        int afterType = this.afterDataType(index, list);

        if (preType == -1) {

            Path path = afterType == 4 ? sleepPath.getConcavePath(startX, lineWidth, sleepShallowY
                    + sleepRectHeight) : sleepPath.getConvexPath(startX, lineWidth, sleepShallowY);

            canvas.drawPath(path, mPaintShallow);

            this.drawSleepShallowConnectLine(canvas, afterType, startX, lineWidth);

            return;
        }

        // For the last entry the shape follows the previous type; the connector call that follows
        // returns at once because there is no next type.
        if (afterType == -1) {
            Path shallowPath = preType == 4 ? sleepPath.getConcavePath(startX, lineWidth, sleepShallowY +
                    sleepRectHeight) : sleepPath.getConvexPath(startX, lineWidth, sleepShallowY);

            canvas.drawPath(shallowPath, mPaintShallow);

            this.drawSleepShallowConnectLine(canvas, afterType, startX, lineWidth);
            return;
        }
        if (preType == afterType) {
            Path shallowPath = preType == 4 ? sleepPath.getConcavePath(startX, lineWidth, sleepShallowY +
                    sleepRectHeight) : sleepPath.getConvexPath(startX, lineWidth, sleepShallowY);

            canvas.drawPath(shallowPath, mPaintShallow);

            this.drawSleepShallowConnectLine(canvas, afterType, startX, lineWidth);
            return;
        }

        // Neighbours differ here. Awake before and deep after picks the up-low path, and every
        // other mix picks the low-up path.
        Path shallowPath = preType == 4 && afterType == 2 ? sleepPath.getUpLowPath(startX, lineWidth, sleepShallowY) :
                sleepPath.getLowUpPath(startX, lineWidth, sleepShallowY);

        canvas.drawPath(shallowPath, mPaintShallow);

        this.drawSleepShallowConnectLine(canvas, afterType, startX, lineWidth);
    }

    /**
     * draw connect line
     *
     * @param canvas    canvas
     * @param nextType  type of the next data, -1 for none
     * @param startX    start x axis
     * @param lineWidth line width
     */
    private void drawSleepShallowConnectLine(Canvas canvas, int nextType, float startX, float lineWidth) {

        // The last segment needs no connector to a following block.
        if (nextType == -1) {

            return;
        }
        //连接竖线
        Shader shader;
        //居中画
        float x = startX + lineWidth - mConnectLineWidth / 2;

        float startY;

        float endY;

        // To an awake segment the line runs upward from the shallow band's top to the awake level.
        // Otherwise it runs down from the shallow band's bottom to the deep band's top.
        if (nextType == 4) {

            startY = sleepShallowY;

            endY = sleepRectHeight;

            shader = new LinearGradient(0, startY, 0, endY, mShallowColor, mAwakeColor, Shader.TileMode.CLAMP);

        } else {

            startY = sleepShallowY + sleepRectHeight;

            endY = sleepDrawBottom - sleepRectHeight;

            shader = new LinearGradient(0, startY, 0, endY, mShallowColor, mDeepColor, Shader.TileMode.CLAMP);
        }

        mPaintConnect.setShader(shader);

        canvas.drawLine(x, startY, x, endY, mPaintConnect);
    }

    /**
     * 画深睡眠
     */
    private void drawSleepDeep(Canvas canvas, int index, List<SleepTypeData> list, float startX, float lineWidth) {

        // The deep shape sits on sleepDrawBottom, the lowest drawn y.
        canvas.drawPath(sleepPath.getConcavePath(startX, lineWidth, sleepDrawBottom), mPaintDeep);

        int nextType = this.afterDataType(index, list);

        if (nextType == -1) {

            return;
        }
        //连接竖线
        Shader connectShader;

        float x = startX + lineWidth - mConnectLineWidth / 2;

        float startY = sleepDrawBottom - sleepRectHeight;

        float endY;

        // Light next goes up to the shallow band's bottom edge; any other type goes up to the
        // awake level at sleepRectHeight.
        if (nextType == 1) {

            endY = sleepShallowY + sleepRectHeight;

            connectShader = new LinearGradient(0, startY, 0, endY, mDeepColor, mShallowColor, Shader.TileMode.CLAMP);

        } else {

            endY = sleepRectHeight;

            connectShader = new LinearGradient(0, startY, 0, endY, mDeepColor, mAwakeColor, Shader.TileMode.CLAMP);
        }

        //draw line connect
        mPaintConnect.setShader(connectShader);

        canvas.drawLine(x, startY, x, endY, mPaintConnect);
    }

    /**
     * convert minutes to chart width
     *
     * @param value minutes
     * @return width on the chart
     */
    private float getSleepWidth(int value) {

        // Scales minutes to pixels across the width left after padding on both sides. Example:
        // 1080 px wide, 72 px padding, 720 total minutes: 90 minutes is 90 * 936 / 720 = 117 px.
        // The result is passed through NumberUtils.formatNumber with 2 as the second argument.
        return NumberUtils.formatNumber(value * (mViewWidth - 2 * drawPadding) / totalMinute, 2);
    }

    /**
     * Lays out the five fixed times with the placeholder dates above the first and last. Each date
     * is centred over a label slot one text height above the time baseline.
     */
    private void drawEmptyLabel(Canvas canvas) {
        //画5个label
        float centerOffset = labelWidth / 2;

        float startLabelY = mViewHeight - UIHelper.dp2px(30);

        float textHeight = DrawTextUtils.getTextHeight(this.mPaintText);
        //start x,default is 12
        float startLabelX = drawTextPadding;
        float startX = startLabelX;

        float endDrawX = startLabelX + labelWidth;

        float startYOffset = getTextYOffset(startX, endDrawX);

        float baseY = startLabelY - startYOffset;

        // With getTextYOffset returning 0, the base y stays at startLabelY and the else-branch
        // colour is used.
        if (startYOffset > 0) {

            mPaintText.setColor(Color.parseColor("#333333"));

        } else {

            mPaintText.setColor(Color.parseColor("#999999"));
        }
        //draw start day
        canvas.drawText(this.startDayText, drawTextPadding + centerOffset - DrawTextUtils.getTextWidth(startDayText, this.mPaintText) / 2, baseY - textHeight, this.mPaintText);
        //draw end day
        startLabelX = mViewWidth - drawTextPadding - labelWidth;

        startX = startLabelX;

        endDrawX = startLabelX + labelWidth;

        float endY = getTextYOffset(startX, endDrawX);

        baseY = startLabelY - endY;
        //draw empty date text
        centerOffset = labelWidth / 2;

        if (endY > 0) {

            mPaintText.setColor(Color.parseColor("#333333"));

        } else {

            mPaintText.setColor(Color.parseColor("#999999"));
        }

        canvas.drawText(this.endDayText, this.mViewWidth - drawTextPadding - labelWidth + (centerOffset - DrawTextUtils.getTextWidth(endDayText, mPaintText) / 2), baseY - textHeight, mPaintText);
        //draw 5 empty time label
        for (int i = 0; i < emptyDataLabel.length; i++) {

            // Slots step by gap plus label width. Example: with 195 gap and 60 width the starts
            // are 0, 255, 510, 765 and 1020; the first is moved right by drawTextPadding and the
            // last is pinned to width - width of label - padding.
            float startLabel = (labelSpace + labelWidth) * i;

            if (i == 0) {
                //padding
                startLabel += drawTextPadding;
            }

            if (i == emptyDataLabel.length - 1) {
                //last padding
                startLabel = mViewWidth - labelWidth - drawTextPadding;
            }

            startX = startLabel;

            float endLabelX = startLabel + labelWidth;

            float offset = getTextYOffset(startX, endLabelX);

            if (offset > 0) {

                mPaintText.setColor(Color.parseColor("#333333"));

            } else {

                mPaintText.setColor(Color.parseColor("#999999"));
            }

            canvas.drawText(emptyDataLabel[i], startLabel, startLabelY - offset, mPaintText);
        }
    }

    /**
     * draw text at the bottom
     *
     * @param canvas canvas
     */
    private void drawText(Canvas canvas) {
        //draw text view
        float startDayY = mViewHeight - UIHelper.dp2px(30);

        float textHeight = DrawTextUtils.getTextHeight(this.mPaintText);

        float startTime = DrawTextUtils.getTextWidth(this.startTimeText, this.mPaintText);

        float endTime = DrawTextUtils.getTextWidth(this.endTimeText, this.mPaintText);

        float startOffset = 0f;
        // The start offset is queried only while the indicator is shown; the end offset below is
        // queried in either case.
        if (isDrawIndicator) {
            float startX = drawTextPadding;
            float endX = drawTextPadding + startTime;

            float startYOffset = getTextYOffset(startX, endX);

            startOffset = startYOffset;
        }

        float baseY = startDayY - startOffset;

        if (startOffset > 0) {

            mPaintText.setColor(Color.parseColor("#333333"));

        } else {

            mPaintText.setColor(Color.parseColor("#999999"));
        }
        //draw start day text
        float centerOffset = startTime / 2;

        canvas.drawText(this.startDayText, drawTextPadding + centerOffset - DrawTextUtils.getTextWidth(startDayText, this.mPaintText) / 2, baseY - textHeight, this.mPaintText);
        //draw start time: HH:mm
        canvas.drawText(this.startTimeText, this.drawTextPadding, baseY, this.mPaintText);
        //draw end time
        float startTimeWidth = mViewWidth - drawTextPadding - endTime;

        float startX = startTimeWidth;

        float endX = mViewWidth - drawTextPadding;

        float offset = getTextYOffset(startX, endX);
        //draw day text,mm/dd
        baseY = startDayY - offset;

        centerOffset = endTime / 2;

        if (offset > 0) {

            mPaintText.setColor(Color.parseColor("#333333"));

        } else {

            mPaintText.setColor(Color.parseColor("#999999"));
        }

        canvas.drawText(this.endDayText, this.mViewWidth - drawTextPadding - endTime + (centerOffset - DrawTextUtils.getTextWidth(endDayText, mPaintText) / 2), baseY - textHeight, this.mPaintText);
        //draw end time,hh:mm
        canvas.drawText(this.endTimeText, this.mViewWidth - drawTextPadding - endTime, baseY, mPaintText);
    }

    /**
     * check selected 是否点击命中
     */
    private void checkSelected() {

        // Takes the first record whose inclusive x-range holds the indicator. A shared boundary
        // between two segments therefore matches the earlier one.
        for (SleepDrawRecord record : mList) {

            if (mIndicatorX >= record.mStartX && mIndicatorX <= record.mEndX) {

                //匹配到了
                if (record.mData == this.mSelectData) {

                    return;
                }

                // mSelectData is updated only when a listener is set, so a listener added later is
                // still told about the segment already touched.
                if (mSelectListener != null) {

                    mSelectListener.onSelect(record.mData);

                    this.mSelectData = record.mData;
                }
                break;
            }
        }
    }

    /**
     * set data
     *
     * @param data sleep data
     */
    public void setData(SleepData data) {

        // data must not be null: initTimeStr and the minute count read it directly. Start and end
        // times are in seconds.
        this.mData = data;

        this.initTimeStr(data);

        // The cast applies to the seconds difference and the division is integer. Example: 43200 s
        // becomes 720 minutes, the scale used by getSleepWidth.
        this.totalMinute = (int) (mData.getEndTime() - mData.getStartTime()) / 60;

        // Places the indicator at the right end of the drawable span, the largest x onTouchEvent
        // would allow.
        mIndicatorX = mViewWidth - drawPadding;

        invalidate();
    }

    /**
     * set draw indicator
     *
     * @param drawIndicator whether to draw the indicator
     */
    public void setDrawIndicator(boolean drawIndicator) {

        // Does not invalidate; the change shows on the next draw.
        isDrawIndicator = drawIndicator;
    }

    public SleepData getData() {

        return mData;
    }

    /**
     * init time text
     *
     * @param data sleep data
     */
    private void initTimeStr(SleepData data) {

        // Replaces the constructor defaults. The time strings gain a label and a space before the
        // HH:mm value, so their measured widths change too.
        this.startDayText = formatDay(data.getStartTime());

        startTimeText = "入睡" + " " + this.formatTime(data.getStartTime());

        this.endDayText = this.formatDay(data.getEndTime());

        endTimeText = "醒来" + " " + this.formatTime(data.getEndTime());
    }

    /**
     * set select listener
     *
     * @param selectListener listener
     */
    public void setSelectListener(OnSelectListener selectListener) {

        this.mSelectListener = selectListener;
    }

    /**
     * set indicator color
     *
     * @param color indicator color
     */
    public void setIndicatorColor(int color) {

        this.mDrawHelp.setIndicatorColor(color);
    }

    private String formatDay(long time) {

        // Formats in the device's default time zone and locale, since no zone or locale is given.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd");

        return format.format(new Date(time * 1000));
    }

    private String formatTime(long time) {

        SimpleDateFormat format = new SimpleDateFormat("HH:mm");

        return format.format(new Date(time * 1000));
    }

    /**
     * check is have REM or NAP data
     *
     * @param list sleep data list
     * @return 是否有这两种数据
     */
    private boolean queryNewSleep(List<SleepTypeData> list) {

        // Any type 3 or 17 entry switches drawSleep to the five-type drawing. Stream use needs API
        // level 24 or higher.
        return list.stream().anyMatch((sleepTypeData) -> sleepTypeData.getType() == 3 || sleepTypeData.getType() == 17);
    }

    /**
     * draw text base start y axis
     *
     * @param startX x axis
     * @param endX   end x axis
     * @return float value
     */
    private float getTextYOffset(float startX, float endX) {

        // Every caller subtracts this from its base y and picks the darker colour only when it is
        // positive.
        return 0;
    }

    //draw data result
    private static final class SleepDrawRecord {

        //起始位置
        private final float mStartX;
        //结束位置
        private final float mEndX;
        //data
        private final SleepTypeData mData;

        /**
         * Immutable x-range of one drawn segment and the entry it came from, used by checkSelected
         * for hit testing.
         */
        private SleepDrawRecord(float startX, float endX, SleepTypeData data) {

            this.mStartX = startX;

            this.mEndX = endX;

            this.mData = data;
        }
    }

    /**
     * select listener
     */
    public interface OnSelectListener {

        /**
         * user select sleep type data
         *
         * @param typeData user select data
         */
        void onSelect(SleepTypeData typeData);

    }
}
