/*
 * Holds a target band's values, colours and label settings; every field is mutable, and drawing
 * code reads them back through the getters.
 */
package lenovo.sport.commonui.chart.data;

/**
 * A target band drawn behind the bars or line: a line at max (solid, or dashed with lineStyle 1)
 * over a fill from min to max, labelled with rangText or with max itself (as a whole number while
 * isInteger).
 */
public class RangeFill {
    private float min;
    private float max;
    private int lineColor;
    private int fillColor;
    /**
     * Starts at 0, the solid line.
     */
    private int lineStyle = 0;
    /**
     * Null until setRangText is called.
     */
    private String rangText;
    private int rangTextColor;
    /**
     * Defaults to true, so max is shown as a whole number unless setInteger(false) is called.
     */
    private boolean isInteger = true;

    /**
     * No check keeps min at or below max, and the colours are stored as given.
     */
    public RangeFill(float min, float max, int lineColor, int fillColor) {
        this.min = min;
        this.max = max;
        this.lineColor = lineColor;
        this.fillColor = fillColor;
        // The label colour starts equal to the line colour; setRangTextColor overrides it, and a
        // later setLineColor leaves it unchanged, so the two can drift apart.
        this.rangTextColor = lineColor;
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public int getLineStyle() {
        return lineStyle;
    }

    public void setLineStyle(int lineStyle) {
        this.lineStyle = lineStyle;
    }

    public String getRangText() {
        return rangText;
    }

    public void setRangText(String rangText) {
        this.rangText = rangText;
    }

    public int getRangTextColor() {
        return rangTextColor;
    }

    public void setRangTextColor(int rangTextColor) {
        this.rangTextColor = rangTextColor;
    }

    public boolean isInteger() {
        return isInteger;
    }

    public void setInteger(boolean integer) {
        isInteger = integer;
    }
}
