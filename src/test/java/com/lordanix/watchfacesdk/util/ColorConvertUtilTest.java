/*
 * Builds a 4 by 2 I420 frame by hand and checks that yuv420pToBitmap gives red on the left and
 * blue on the right, and that aspectToSize returns the size asked for.
 */
package com.lordanix.watchfacesdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The preview video's colour rule: an I420 frame (Y, then U, then V planes) becomes the right colours. */
@RunWith(RobolectricTestRunner.class)
public class ColorConvertUtilTest {

    @Test
    public void i420RedAndBlueComeOutRedAndBlue() {
        int w = 4;
        int h = 2;
        // Left half red (Y 81, U 90, V 240), right half blue (Y 41, U 240, V 110).
        byte[] frame = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            frame[y * w] = frame[y * w + 1] = 81;
            frame[y * w + 2] = frame[y * w + 3] = 41;
        }
        frame[8] = 90;
        frame[9] = (byte) 240;
        frame[10] = (byte) 240;
        frame[11] = 110;
        Bitmap bitmap = ColorConvertUtil.yuv420pToBitmap(frame, w, h);
        // (0, 1) lies in the left block and (3, 0) in the right; the margins allow for rounding.
        int red = bitmap.getPixel(0, 1);
        int blue = bitmap.getPixel(3, 0);
        assertTrue(Color.red(red) > 230 && Color.green(red) < 25 && Color.blue(red) < 25);
        assertTrue(Color.blue(blue) > 230 && Color.red(blue) < 25 && Color.green(blue) < 25);

        Bitmap fitted = ColorConvertUtil.aspectToSize(bitmap, 240, 280);
        assertEquals(Arrays.asList(240, 280), Arrays.asList(fitted.getWidth(), fitted.getHeight()));
    }
}
