/*
 * Checks that ArrayWheelAdapter exposes the list's items by position and by value, and returns
 * null rather than throwing for positions past either end.
 */
package lenovo.sport.commonui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

/** The wheel's items are the list's, in order, and positions outside it give none. */
public class ArrayWheelAdapterTest {

    @Test
    public void itemsFollowTheList() {
        ArrayWheelAdapter<Integer> adapter = new ArrayWheelAdapter<>(Arrays.asList(5, 10, 15));
        assertEquals(3, adapter.getItemsCount());
        assertEquals(Integer.valueOf(15), adapter.getItem(2));
        // indexOf searches by value, so 10 is found at position 1.
        assertEquals(1, adapter.indexOf(10));
        assertNull(adapter.getItem(3));
        assertNull(adapter.getItem(-1));
    }
}
