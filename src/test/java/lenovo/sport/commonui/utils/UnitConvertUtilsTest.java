/*
 * Checks UnitConvertUtils. Exact float equality is used where a result is rounded to one decimal,
 * and small tolerances where it is not.
 */
package lenovo.sport.commonui.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The unit rules that distances, weights and temperatures are shown with. */
public class UnitConvertUtilsTest {

    @Test
    public void temperatureAndWeightConvertToOneDecimal() {
        // 37 × 9/5 + 32 gives 98.6 once rounded to one decimal.
        assertEquals(98.6f, UnitConvertUtils.cToF(37f), 0f);
        assertEquals(95.0f, UnitConvertUtils.cToF(35f), 0f);
        // 60 kg is about 132.28 lb, which is rounded to one decimal as 132.3.
        assertEquals(132.3f, UnitConvertUtils.kgToLb(60f), 0f);
        // A weight typed in pounds comes back to the kilograms it was shown from.
        assertEquals(60.0f, UnitConvertUtils.lbToKg(132.3f), 0f);
    }

    @Test
    public void distancesConvertBothWays() {
        assertEquals(6.2137f, UnitConvertUtils.kmToMile(10f), 1e-4f);
        // Converting to miles and back recovers 5 km within 1e-4.
        assertEquals(5f, UnitConvertUtils.Mile2Km(UnitConvertUtils.kmToMile(5f)), 1e-4f);
        assertEquals(328.084, UnitConvertUtils.Meter2Foot(100), 1e-3);
        assertEquals(39.37, UnitConvertUtils.CM2Inch(100f), 1e-2);
    }
}
