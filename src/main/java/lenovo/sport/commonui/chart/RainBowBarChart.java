/*
 * Bar chart on top of BaseBarChart that draws its own x labels, horizontal scale lines and range
 * bands before the library draws the bars. The numeric mType selects the x slots, axis bounds,
 * label set and bar width; setType reapplies all of them and resets the data. The constructor and
 * setData put a transparent scale data set first in mBarData, with one zero-height entry per slot,
 * so the axis covers every slot even without bars. Real bar sets follow it. The pixel position
 * mIndicatorX is shared by label drawing and checkAttach, which snaps it to the nearest slot and
 * reports the chosen entry to OnSelectListener.
 */
package lenovo.sport.commonui.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.commonui.chart.data.BarChartData;
import lenovo.sport.commonui.chart.data.RangeFill;
import lenovo.sport.commonui.chart.data.XAxisLabel;
import lenovo.sport.commonui.utils.UIHelper;

public class RainBowBarChart extends BaseBarChart
{
	private BarChartData mBarChartData;
	private float mPaddingStart;
	private float mPaddingEnd;
	/**
	 * Horizontal pixel span used by scale lines and range fills; set in onSizeChanged.
	 */
	private float mDrawStart;
	private float mDrawEnd;
	/**
	 * Pixel x of the selection indicator. selectIndex sets it and checkAttach snaps it to a slot.
	 */
	private float mIndicatorX;
	private int mType = 1;
	private XAxisLabel[] mLabels = XAxisLabel.DAY_LABELS;
	/**
	 * Y values at which horizontal scale lines are drawn; an empty array draws none.
	 */
	private float[] mScaleArr = new float[0];
	private final Paint mPaintText;
	private final Paint mScaleLinePaint;
	private final Paint mScaleTextPaint;
	/**
	 * Widest label width measured so far. getTextWidth keeps the maximum with the current value,
	 * so this never shrinks.
	 */
	private float textWidth;
	private int mViewWidth;
	private int mViewHeight;
	private int mBarColor;
	private int mHighlightColor;
	private OnSelectListener mSelectListener;
	private float labelOffset = UIHelper.dp2px(6);
	private float mScaleTextPadding;
	/**
	 * Drawn in insertion order, so later bands paint over earlier ones.
	 */
	private List<RangeFill> mRangeFills = new ArrayList<>();
	private final Paint mPaintRangeFill;
	
	public RainBowBarChart(Context context)
	{
		this(context, null);
	}

	public RainBowBarChart(Context context, AttributeSet attrs)
	{
		this(context, attrs, -1);
	}
	private final Paint mPaintHighlight;

	public RainBowBarChart(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		setExtraTopOffset(20);
		setExtraBottomOffset(30);
		setExtraLeftOffset(12);
		setExtraRightOffset(30);
		mScaleTextPadding = UIHelper.dp2px(2);
		mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaintText.setColor(Color.parseColor("#999999"));
		mPaintText.setTextSize(UIHelper.dp2px(10f));
		mPaintText.setStrokeWidth(1);

		mPaintHighlight = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaintHighlight.setColor(Color.parseColor("#333333"));
		mPaintHighlight.setTextSize(UIHelper.dp2px(10f));
		mPaintHighlight.setFakeBoldText(true);
		mPaintHighlight.setStrokeWidth(1);
		
		mScaleLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mScaleLinePaint.setColor(Color.parseColor("#EEEEEE"));
		mScaleLinePaint.setStrokeWidth(UIHelper.dp2px(1));
		
		mScaleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mScaleTextPaint.setColor(Color.parseColor("#999999"));
		mScaleTextPaint.setStrokeWidth(UIHelper.dp2px(1));
		mScaleTextPaint.setTextSize(UIHelper.dp2px(10));
		
		mPaintRangeFill = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaintRangeFill.setColor(Color.parseColor("#EEEEEE"));
		mPaintRangeFill.setStrokeWidth(UIHelper.dp2px(1));
		mPaintRangeFill.setStyle(Paint.Style.FILL);
		mPaintRangeFill.setTextSize(UIHelper.dp2px(10));
		
		//create empty data for display x axis
		mBarData.addDataSet(createXScaleData());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		mViewWidth = w;
		mViewHeight = h;
		mPaddingEnd = getExtraRightOffset();
		mDrawStart = mPaddingStart;
		// The right edge is the view width minus the extra right offset, which leaves room for
		// range values drawn past it.
		mDrawEnd = w - mPaddingEnd;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// Labels, scale lines and bands are drawn before super.onDraw so the bars appear on top of
		// them.
		drawXLabel(canvas);
		drawScale(canvas);
		drawRangeFill(canvas);
		super.onDraw(canvas);
	}
	
	private void drawScale(Canvas canvas){
		float[] scaleArr = mScaleArr;
		for (float item : scaleArr){
			float y = getY(item);
			// The line runs mScaleTextPadding beyond mDrawEnd.
			canvas.drawLine(mDrawStart, y,mDrawEnd +mScaleTextPadding, y, mScaleLinePaint);
		}
	}

	private void drawRangeFill(Canvas canvas){
		if (mRangeFills.isEmpty()){
			return;
		}
		for (RangeFill rangeFill :mRangeFills){
			// The line is placed at the truncated max. For example, max 59.8 puts the line at
			// y(59), and the label reads "59" when isInteger is true or "59.8" otherwise.
			int maxValue = (int) rangeFill.getMax();
			float y = getY(maxValue);
			float y1 = getY(rangeFill.getMin());
			int lineColor = rangeFill.getLineColor();
			int fillColor = rangeFill.getFillColor();
			mPaintRangeFill.setColor(lineColor);
			int lineStyle = rangeFill.getLineStyle();
			// The paint is shared across bands, so the dash effect must be cleared each pass or it
			// would carry over from the previous band.
			mPaintRangeFill.setPathEffect(null);
			// line style 1 draws a dashed line
			if (lineStyle == 1)
			{
				mPaintRangeFill.setPathEffect(new DashPathEffect(new float[]{15, 5},0));
			}

			canvas.drawLine(mDrawStart, y,mDrawEnd, y, mPaintRangeFill);
			// Custom text is right-aligned inside the drawing span, 15px above the line. Otherwise
			// the value is drawn just right of mDrawEnd, 10px below the line.
			if (!TextUtils.isEmpty(rangeFill.getRangText())){
				mPaintRangeFill.setColor(rangeFill.getRangTextColor());
				canvas.drawText(rangeFill.getRangText(),
						mDrawEnd-mPaintRangeFill.measureText(rangeFill.getRangText())-mScaleTextPadding*2,
						y-15, mPaintRangeFill);
			}else {
				canvas.drawText((rangeFill.isInteger() ? String.valueOf(maxValue) : String.valueOf(rangeFill.getMax()))+"",
						mDrawEnd +mScaleTextPadding, y+ 10, mPaintRangeFill);
			}

			mPaintRangeFill.setColor(fillColor);
			// Fills from the max line down to the min value's y.
			canvas.drawRect(mDrawStart, y,mDrawEnd, y1,mPaintRangeFill);
		}
	}
	private float getY(float value){
		// Only the y of the result is used; the x argument 1 has no effect on it.
		return (float) getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(1,value).y;
	}

	/**
	 * Builds one zero-height entry per x slot for the current type, with endIndex inclusive. For
	 * example: type 0 or 7 gives x 0..23 (24 entries), type 1 gives 1..7, type 3 gives 1..12, type
	 * 4 gives 0..48, type 5 gives 0..288, type 6 gives 0..1439. Any other type gives 1 up to
	 * ChartUtils.getDayCount(mTime).
	 */
	private BarDataSet createXScaleData ()
	{
		List<BarEntry> list = new ArrayList<>();
		int startIndex =1;
		int endIndex;
		switch (mType)
		{
			case 0:
			case 7:
				startIndex=0;
				endIndex=23;
				break;
			case 1:
				endIndex=7;
				break;
			case 3:
				endIndex=12;
				break;
			case 4:
				startIndex=0;
				endIndex = 48;
				break;
			case 5:
				startIndex=0;
				endIndex = 288;
				break;
			case 6:
				startIndex=0;
				endIndex = 1439;
				break;
			default:
				endIndex = ChartUtils.getDayCount(mTime);
				break;
		}

		for (int i = startIndex; i <= endIndex; i++)
		{
			list.add(new BarEntry(i, 0));
		}
		
		BarDataSet dataSet = new BarDataSet(list, "");
		dataSet.setDrawIcons(false);
		// Transparent so the placeholder bars stay invisible.
		dataSet.setColor(Color.TRANSPARENT);
		
		return dataSet;
	}
	
	/**
	 * Centers each label on its value's pixel x, then clamps it into [2dp, textEnd - textWidth].
	 * For example, a label centered at pixel 5 with textWidth 20 starts at -5 and is moved to 2dp.
	 * The right limit ignores the right padding when right-axis labels are disabled.
	 */
	private void drawXLabel(Canvas canvas) {
		getTextWidth();
		Transformer transformer = getTransformer(YAxis.AxisDependency.LEFT);
		// The baseline sits 10dp above the view's bottom.
		float scaleY = mViewHeight - UIHelper.dp2px(10);
		float textStart = UIHelper.dp2px(2);
		float textEnd = mViewWidth - mPaddingEnd;
		if (!getAxisRight().isDrawLabelsEnabled()) {
			textEnd = mViewWidth;
		}
		textEnd -= textWidth;
		for (int i = 0; i < mLabels.length; i++) {
			float scaleX = (float) transformer.getPixelForValues(mLabels[i].getValue(), 1).x;
			float textOffset = textWidth/2;
			float textX = scaleX - textOffset;
			if (textX < textStart) {
				textX = textStart;
			}
			if (textX > textEnd) {
				textX = textEnd;
			}

			getTextYOffset(textX);
			canvas.drawText(mLabels[i].getFormatLabel(), textX, scaleY, mPaintText);
		}
	}
	private void getTextWidth()
	{
		for (XAxisLabel label : mLabels)
		{
			textWidth = Math.max(textWidth, mPaintText.measureText(label.getFormatLabel()));
		}
	}

	/**
	 * Returns labelOffset when the label center is within textWidth/2 + 5dp of the indicator, and
	 * 0 otherwise. For example, with textWidth 20 and 5dp = 10px, a center at 100 and the
	 * indicator at 115 differ by 15, which is within 20, so labelOffset is returned.
	 */
	private float getTextYOffset(float left){
		float itemCenter = left+textWidth/2;
		float max = textWidth/2+ UIHelper.dp2px(5);
		if (Math.abs(itemCenter-mIndicatorX)>max){
			return 0;
		}
		return labelOffset;
	}

	@Override
	public void setData(BarChartData barChartData){
		mBarChartData = barChartData;
		mTime = barChartData.getTime();
		// mTime is stored first because the default label set and x range are computed from it.
		refreshLabels();
		refreshXRange();
		// Rebuilds the sets so the scale set is again at index 0 and the bars follow at index 1.
		mBarData.getDataSets().clear();
		mBarData.addDataSet(createXScaleData());
		List<BarEntry> list = barChartData.getData();

		// With a null or empty list no bar set is added, and mBarDataSet keeps whatever it held
		// before.
		if (list != null && list.size()>0){
			mBarDataSet = new BarDataSet(list, "");
			// A bar color of 0 means setBarColor was not called, so the library's default colors
			// stay.
			if (mBarColor != 0)
			{
				mBarDataSet.setColor(mBarColor);
				mBarDataSet.setHighLightColor(mHighlightColor);
			}
			mBarData.addDataSet(mBarDataSet);
		}
		
		if (barChartData.getColors() != null && barChartData.getColors().length>0 && mBarDataSet!=null){
			mBarDataSet.setColors(barChartData.getColors());
		}
		mBarData.setDrawValues(false);
		// Hands the rebuilt data to the library's setData(BarData) overload.
		setData(mBarData);
		checkAttach();
		invalidate();
	}

	/**
	 * Appends another bar set after the existing ones. checkAttach consults only sets 0 and 1, so
	 * sets appended beyond index 1 are never selected. The given color is applied only when
	 * mBarColor is nonzero.
	 */
	public void addData(List<BarEntry> data, int color)
	{
		if (data != null && data.size() > 0)
		{
			BarDataSet dataSet = new BarDataSet(data, "");
			if (mBarColor != 0)
			{
				dataSet.setColor(color);
			}
			mBarData.addDataSet(dataSet);
		}
		mBarData.setDrawValues(false);
		setData(mBarData);
		checkAttach();
		invalidate();
	}

	public void addData(List<BarEntry> data, int color,int highlightColor)
	{
		if (data != null && data.size() > 0)
		{
			BarDataSet dataSet = new BarDataSet(data, "");
			if (mBarColor != 0)
			{
				dataSet.setColor(color);
				dataSet.setHighLightColor(highlightColor);
			}
			mBarData.addDataSet(dataSet);
		}
		mBarData.setDrawValues(false);
		setData(mBarData);
		checkAttach();
		invalidate();
	}

	/**
	 * Finds the scale entry whose pixel x is nearest mIndicatorX; with the strict comparison, the
	 * first one found wins a tie. It then swaps in an entry from set 1 with exactly the same x,
	 * the last match winning. Finally it moves mIndicatorX onto that entry and notifies the
	 * listener. For example, with slots at pixels 100 and 150 and the indicator at 130, distances
	 * 30 and 20 pick the slot at 150.
	 */
	private void checkAttach(){
		BarData data = getData();
		if (data==null){
			return;
		}
		List<IBarDataSet> dataSets = data.getDataSets();
		Transformer transformer = getTransformer(YAxis.AxisDependency.LEFT);
		// Needs at least one data set; the constructor and setData always add the scale set first.
		IBarDataSet first = dataSets.get(0);

		IBarDataSet next = null;
		if (dataSets.size()>1){
			next = dataSets.get(1);
		}

		float min = Float.MAX_VALUE;
		BarEntry selected = null;
		//用户可悬浮提示的数据
		for (int i = 0; i < first.getEntryCount(); i++)
		{
			
			BarEntry entry = first.getEntryForIndex(i);
			float x = (float) transformer.getPixelForValues(entry.getX(), entry.getY()).x;
			float delt = Math.abs(x - mIndicatorX);
			if (min > delt){
				min = delt;
				selected = entry;
			}
		}
		
		mSelectedEntry = selected;
		if (mSelectedEntry==null){
			return;
		}
		//用户可悬浮提示的数据，辅助显示来源
		if (next != null){
			for (int i = 0; i< next.getEntryCount(); i++){
				BarEntry entry = next.getEntryForIndex(i);
				float x = entry.getX();
				if (x == selected.getX()){
					mSelectedEntry = entry;
				}
			}
		}
		mIndicatorX = (float) transformer.getPixelForValues(mSelectedEntry.getX(),mSelectedEntry.getY()).x;

		if (mSelectListener != null)
		{
			mSelectListener.onSelect((int) mSelectedEntry.getX(),mSelectedEntry);
		}
	}
	/**
	 * Sets the type, then x range, labels and bar width. It finishes with setData using the
	 * current time in seconds and no bar list, which recomputes labels and range for the new
	 * mTime, rebuilds the scale set for the new type and drops existing bars.
	 */
	public void setType(int type){
		mType = type;
		refreshXRange();
		refreshLabels();
		refreshBarWidth();
		setData(new BarChartData(System.currentTimeMillis()/1000,null));
		invalidate();
		
	}
	
	/**
	 * Bar width is a fraction of one x unit: 0.1 for type 5's 289 slots, 0.6 for the default type.
	 */
	private void refreshBarWidth()
	{
		if (mType == 0)
		{
			mBarData.setBarWidth(0.2f);
		}
		else if (mType == 1)
		{
			mBarData.setBarWidth(0.2f);
		}
		else if (mType == 3)
		{
			mBarData.setBarWidth(0.4f);
		}else if (mType== 4){
			mBarData.setBarWidth(0.2f);
		}else if (mType== 5){
			mBarData.setBarWidth(0.1f);
		}else if (mType== 6)
		{
			mBarData.setBarWidth(0.5f);
		}else if (mType == 7)
		{
			mBarData.setBarWidth(0.4f);
		}
		else
		{
			mBarData.setBarWidth(0.6f);
		}
	}

	private void refreshLabels()
	{
		if (mType == 0)
		{
			mLabels = XAxisLabel.DAY_LABELS;
		}
		else if (mType == 1)
		{
			mLabels = XAxisLabel.WEEK_LABELS;
		}
		else if (mType == 3)
		{
			mLabels = XAxisLabel.YEAR_LABELS;
		}
		else if (mType== 4){
			mLabels = XAxisLabel.DAY_LABELS_HALF_HOUR;
		}
		else if (mType== 5){
			mLabels = XAxisLabel.DAY_LABELS_5_MINUTE;
		}
		else if (mType== 6){
			mLabels = XAxisLabel.DAY_LABELS_MINUTE;
		}
		else if (mType == 7)
		{
			mLabels = XAxisLabel.DAY_LABELS;
		}
		else
		{
			mLabels = XAxisLabel.getMonthLabels(mTime);
		}

	}

	/**
	 * Leaves half a slot of margin around the first and last slot; for example, type 1 slots 1..7
	 * get bounds 0.5..7.5. Type 6 uses a 30-unit margin around 0..1439.
	 */
	private void refreshXRange(){
		XAxis xAxis = getXAxis();
		if (mType == 0)
		{
			xAxis.setAxisMinimum(-0.5f);
			xAxis.setAxisMaximum(23.5f);
		}
		else if (mType == 1)
		{
			xAxis.setAxisMinimum(0.5f);
			xAxis.setAxisMaximum(7.5f);
		}
		else if (mType == 3)
		{
			xAxis.setAxisMinimum(0.5f);
			xAxis.setAxisMaximum(12.5f);
		}
		else if (mType== 4){
			xAxis.setAxisMinimum(-0.5f);
			xAxis.setAxisMaximum(48.5f);
		}
		else if (mType== 5){
			xAxis.setAxisMinimum(-0.5f);
			xAxis.setAxisMaximum(288.5f);
		}
		else if (mType == 6)
		{
			xAxis.setAxisMinimum(-30f);
			xAxis.setAxisMaximum(1470f);
		}
		else if (mType == 7)
		{
			xAxis.setAxisMinimum(-0.5f);
			xAxis.setAxisMaximum(23.5f);
		}
		else
		{
			xAxis.setAxisMinimum(0.5f);
			xAxis.setAxisMaximum(ChartUtils.getDayCount(mTime) +0.5f);
		}
	}

	public void setSelectListener (OnSelectListener selectListener)
	{
		mSelectListener = selectListener;
	}

	/**
	 * Posted to the view's message queue, so the transformer is read later on the UI thread rather
	 * than in the caller's call. It does not run checkAttach, so no listener is called and
	 * snapping waits for the next setData or addData.
	 */
	public void selectIndex (final int index)
	{
		post(new Runnable()
		{
			@Override
			public void run()
			{
				Transformer transformer = getTransformer(YAxis.AxisDependency.LEFT);
				mIndicatorX = (float) transformer.getPixelForValues(index,1).x;
				invalidate();
			}
		});
	}
	/**
	 * Stores the array as given, without a redraw; it takes effect on the next draw.
	 */
	public void setCustomLabel(float[] arr){
		mScaleArr = arr;
	}
	
	public interface OnSelectListener
	{
		void onSelect (int index, BarEntry entry);
	}

	public void setBarColor(int barColor)
	{
		mBarColor = barColor;
	}

	public void setHighlightColor (int highlightColor)
	{
		mHighlightColor = highlightColor;
	}

	public BarEntry getSelectedEntry()
	{
		return mSelectedEntry;
	}


	public BarChartData getBarChartData ()
	{
		return mBarChartData;
	}

	/**
	 * Appends without a redraw; duplicates are allowed and are drawn once each.
	 */
	public void addRangFill(RangeFill rangeFill){
		mRangeFills.add(rangeFill);
	}

	public void clearRangeFill(){
		mRangeFills.clear();
	}
}
