/*
 * Measures text drawn with a Paint: its width, its line height and the baseline offset to its
 * vertical center.
 */
package lenovo.sport.commonui.utils;

import android.graphics.Paint;

public class DrawTextUtils {
	private DrawTextUtils(){}
	
	/**
	 * 获取文字宽度
	 */
	public static float getTextWidth(String text, Paint paint) {
		return paint.measureText(text);
	}
	
	/**
	 * 获取文字高度
	 */
	public static float getTextHeight(Paint paint) {
		Paint.FontMetrics fm = paint.getFontMetrics();
		return fm.descent - fm.ascent;
	}
	
	/**
	 * 获取文字当前位置中心对应的高度
	 */
	public static float getTextCenterHeight(Paint paint) {
		paint.getFontMetrics();
		// Ascent is negative, so ascent -30 with descent 8 gives 11.
		return Math.abs(paint.ascent() + paint.descent())/2;
	}
}
