// Replacement for PictureSelector's uCrop fork (com.yalantis.ucrop), written from the app's calls.
// The crop screen, reduced to its work: it loads the input image (through the image engine when one is set),
// cuts the largest centred rectangle of the requested aspect ratio (the whole image without one), writes it to
// the output Uri as JPEG (PNG for a .png output) and finishes with RESULT_OK, or with RESULT_CANCELED when the
// image cannot be read or written. It needs a manifest entry.
package com.yalantis.ucrop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri input = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        if (input == null) {
            finishWith(null);
            return;
        }
        UCropImageEngine engine = UCrop.sImageEngine;
        if (engine != null) {
            int max = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
            engine.loadImage(this, input, max, max, this::crop);
        } else {
            Bitmap bitmap = null;
            try (InputStream in = getContentResolver().openInputStream(input)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                bitmap = null;
            }
            crop(bitmap);
        }
    }

    private void crop(Bitmap source) {
        if (source == null || isFinishing()) {
            finishWith(null);
            return;
        }
        float ratioX = getIntent().getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        float ratioY = getIntent().getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        int w = source.getWidth(), h = source.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            if (w * ratioY > h * ratioX) {
                w = Math.max(1, Math.round(h * ratioX / ratioY));
            } else {
                h = Math.max(1, Math.round(w * ratioY / ratioX));
            }
        }
        // uCrop lets the user move and scale the image under the frame. Here the centred rectangle
        // is cut at once.
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        boolean png = output != null && output.toString().toLowerCase().endsWith(".png");
        try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                : getContentResolver().openOutputStream(output)) {
            if (out == null || !cropped.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out)) {
                output = null;
            }
        } catch (Exception e) {
            output = null;
        }
        finishWith(output);
    }

    private void finishWith(Uri output) {
        UCrop.sImageEngine = null;
        if (output != null) {
            // uCrop also puts the crop's ratio, size and offset in the result.
            setResult(RESULT_OK, new android.content.Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } else {
            // uCrop reports a failure as RESULT_ERROR with the error; here it looks like a cancel.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
