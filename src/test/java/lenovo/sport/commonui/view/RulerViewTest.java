/*
 * Drives RulerView without a screen, using Robolectric's application context. The test moves the
 * ruler by pixel offsets taken from valueToOffset, then reads getValue and the values passed to
 * the change listener.
 */
package lenovo.sport.commonui.view;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The weight ruler of the registration screen: 30-120 kg in 0.1 kg steps. */
@RunWith(RobolectricTestRunner.class)
public class RulerViewTest {

    @Test
    public void dragReportsTheStepUnderTheMarkAndStopsAtTheEnds() {
        RulerView ruler = new RulerView(RuntimeEnvironment.getApplication());
        List<Float> reported = new ArrayList<>();
        ruler.setOnValueChangeListener(reported::add);
        ruler.setValue(50f, 30f, 120f, 0.1f);
        // valueToOffset of the minimum is 0, so the offset of 30.1 is the width of one 0.1 step.
        float step = ruler.valueToOffset(30.1f);

        // Three steps to the right from 50 land on 50.3. The listener's last report must match, so
        // it fires on the move.
        ruler.moveBy(step * 3);
        assertEquals(50.3f, ruler.getValue(), 0f);
        assertEquals(50.3f, reported.get(reported.size() - 1), 0f);

        // Half a step or less stays on the same line.
        ruler.moveBy(step * 0.4f);
        assertEquals(50.3f, ruler.getValue(), 0f);

        // A move far past the low end is clamped to the minimum 30 rather than going below it.
        ruler.moveBy(-step * 1000);
        assertEquals(30f, ruler.getValue(), 0f);
        // A move far past the high end is likewise clamped to the maximum 120.
        ruler.moveBy(step * 10000);
        assertEquals(120f, ruler.getValue(), 0f);
    }

    @Test
    public void valueAndOffsetMapBothWays() {
        RulerView ruler = new RulerView(RuntimeEnvironment.getApplication());
        ruler.setValue(170f, 80f, 250f, 1f);
        assertEquals(170f, ruler.offsetToValue(ruler.valueToOffset(170f)), 0f);
        // Offsets are measured from the minimum, so 80 maps to 0.
        assertEquals(0f, ruler.valueToOffset(80f), 0f);
    }
}
