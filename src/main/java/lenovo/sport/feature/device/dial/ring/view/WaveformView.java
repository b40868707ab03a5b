/*
 * setSoundFile turns the file's frame gains into one normalized bar height per pixel and fixes the
 * frames-per-pixel scale that every time conversion uses. The host passes marker and scroll
 * positions in pixels through setParameters and the play position through setPlayback; neither
 * call redraws by itself. onDraw paints the bars from the scroll offset onward. All conversion
 * methods return 0 before a file is set.
 */
package lenovo.sport.feature.device.dial.ring.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import lenovo.sport.feature.device.R;
import lenovo.sport.feature.device.dial.ring.bean.SoundFile;

/**
 * The waveform of a SoundFile for the ring cropper, the whole file across the view's width: one
 * bar per pixel from the frame gains, the span between the two markers highlighted and the play
 * head drawn as a line. Positions are pixels; the conversions to time and frames go through here.
 */
public class WaveformView extends View {

    public interface WaveformListener {
        void waveformDraw();
    }

    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPlaybackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private SoundFile mSoundFile;
    private WaveformListener mListener;
    /** Height of each pixel's bar, 0..1. */
    private double[] mHeights;
    /** Frames per pixel. */
    private double mFramesPerPixel = 1;
    private int mSelectionStart;
    private int mSelectionEnd;
    private int mOffset;
    private int mPlaybackPos = -1;

    public WaveformView(Context context) {
        this(context, null);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSelectedPaint.setColor(ContextCompat.getColor(context, R.color.color_FFA153));
        mUnselectedPaint.setColor(Color.GRAY);
        mPlaybackPaint.setColor(Color.WHITE);
        mPlaybackPaint.setStrokeWidth(2f);
    }

    public void setListener(WaveformListener listener) {
        mListener = listener;
    }

    public void setSoundFile(SoundFile soundFile) {
        mSoundFile = soundFile;
        // Before the first layout the measured width is 0, so the screen width is used; the bars
        // then span that width even if the view ends up narrower.
        int width = getMeasuredWidth() > 0 ? getMeasuredWidth() : getResources().getDisplayMetrics().widthPixels;
        int numFrames = Math.max(1, soundFile.getNumFrames());
        // For example, 3000 frames on 1000 pixels gives 3 frames per pixel, with pixel x averaging
        // frames 3x to 3x+2.
        mFramesPerPixel = numFrames / (double) width;
        int[] gains = soundFile.getFrameGains();
        // Starting at 1 keeps the division below defined when every gain is 0; the loudest frame
        // then reaches height 1.
        int max = 1;
        for (int gain : gains) {
            max = Math.max(max, gain);
        }
        mHeights = new double[width];
        for (int x = 0; x < width; x++) {
            int from = (int) (x * mFramesPerPixel);
            // With fewer frames than pixels, e.g. 0.5 frames per pixel, each pixel still takes at
            // least one frame, so neighbouring pixels repeat the same bar.
            int to = Math.max(from + 1, (int) ((x + 1) * mFramesPerPixel));
            double sum = 0;
            int count = 0;
            for (int f = from; f < to && f < gains.length; f++) {
                sum += gains[f];
                count++;
            }
            mHeights[x] = count == 0 ? 0 : sum / count / max;
        }
        invalidate();
    }

    public boolean isInitialized() {
        return mHeights != null;
    }

    /** The last pixel position. */
    public int maxPos() {
        return mHeights == null ? 0 : mHeights.length;
    }

    public double pixelsToSeconds(int pixels) {
        if (mSoundFile == null) {
            return 0;
        }
        // Converts pixels to frames, frames to samples, and samples to seconds. With 3 frames per
        // pixel at 44100 Hz, 1000 pixels are 3000 × 1024 / 44100, about 69.7 seconds.
        return pixels * mFramesPerPixel * mSoundFile.getSamplesPerFrame() / mSoundFile.getSampleRate();
    }

    public int secondsToPixels(double seconds) {
        if (mSoundFile == null) {
            return 0;
        }
        // The inverse of pixelsToSeconds, rounded to the nearest pixel by the added 0.5.
        return (int) (seconds * mSoundFile.getSampleRate() / mSoundFile.getSamplesPerFrame() / mFramesPerPixel + 0.5);
    }

    public int millisecsToPixels(int msecs) {
        return secondsToPixels(msecs / 1000.0);
    }

    public int pixelsToMillisecs(int pixels) {
        return (int) (pixelsToSeconds(pixels) * 1000 + 0.5);
    }

    public int secondsToFrames(double seconds) {
        if (mSoundFile == null) {
            return 0;
        }
        // Converts straight from time to frames, independent of the pixel scale, rounded to the
        // nearest frame.
        return (int) (seconds * mSoundFile.getSampleRate() / mSoundFile.getSamplesPerFrame() + 0.5);
    }

    /**
     * start and end are the markers' pixel positions on the whole waveform, and offset is the
     * first pixel shown; all take effect on the next draw.
     */
    public void setParameters(int start, int end, int offset) {
        mSelectionStart = start;
        mSelectionEnd = end;
        mOffset = offset;
    }

    /**
     * -1 hides the play line; the value is a pixel on the whole waveform, not on the screen.
     */
    public void setPlayback(int pos) {
        mPlaybackPos = pos;
    }

    public int getPlayPos() {
        return mPlaybackPos;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mHeights != null) {
            int height = getMeasuredHeight();
            int center = height / 2;
            // Drawing stops at the end of the waveform or of the view, whichever comes first; x is
            // the waveform pixel and i the screen column.
            for (int i = 0; i + mOffset < mHeights.length && i < getMeasuredWidth(); i++) {
                int x = i + mOffset;
                Paint paint = x >= mSelectionStart && x < mSelectionEnd ? mSelectedPaint : mUnselectedPaint;
                float half = (float) (mHeights[x] * center);
                // The extra pixel below center leaves a visible 1-pixel mark where the height is
                // 0.
                canvas.drawLine(i, center - half, i, center + 1 + half, paint);
            }
            // A play position left of the scroll offset, including -1, draws no line.
            if (mPlaybackPos >= mOffset) {
                canvas.drawLine(mPlaybackPos - mOffset, 0, mPlaybackPos - mOffset, height, mPlaybackPaint);
            }
        }
        // The listener is told after every draw, even before a file is set.
        if (mListener != null) {
            mListener.waveformDraw();
        }
    }
}
