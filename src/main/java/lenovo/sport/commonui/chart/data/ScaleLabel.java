/*
 * Immutable description of one y-axis scale line; the one-argument constructor passes drawText as
 * true, so the number is drawn unless the caller turns it off.
 */
package lenovo.sport.commonui.chart.data;

/**
 * A y-axis scale line at value, with its number drawn beside it unless drawText is off.
 */
public class ScaleLabel {
    private final float value;
    private final boolean drawText;

    public ScaleLabel(float value) {
        this(value, true);
    }

    public ScaleLabel(float value, boolean drawText) {
        this.value = value;
        this.drawText = drawText;
    }

    public float getValue() {
        return value;
    }

    public boolean isDrawText() {
        return drawText;
    }
}
