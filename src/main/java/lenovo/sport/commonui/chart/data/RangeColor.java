/*
 * Holds one value band with its normal and selected colours, plus two pixel edges; every field is
 * mutable, and minY and maxY stay 0 until a renderer writes them.
 */
package lenovo.sport.commonui.chart.data;

/**
 * A band of values [min, max] and the colour that bars take inside it (highlightColor when
 * selected). Renderers keep the band's pixel edges in minY/maxY while drawing.
 */
public class RangeColor {
    private float min;
    private float max;
    private int color;
    private int highlightColor;
    /**
     * minY is the pixel y of min and maxY that of max; pixel y grows downward, so on an axis that
     * isn't inverted minY is the larger of the two, and CustomBarChartRenderer.colorFor tests a
     * bar top against them in that order.
     */
    private float minY;
    private float maxY;

    /**
     * No check keeps min at or below max; the pixel edges are not set here.
     */
    public RangeColor(float min, float max, int color, int highlightColor) {
        this.min = min;
        this.max = max;
        this.color = color;
        this.highlightColor = highlightColor;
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

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getHighlightColor() {
        return highlightColor;
    }

    public void setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    public float getMinY() {
        return minY;
    }

    public void setMinY(float minY) {
        this.minY = minY;
    }

    public float getMaxY() {
        return maxY;
    }

    public void setMaxY(float maxY) {
        this.maxY = maxY;
    }
}
