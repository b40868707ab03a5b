// Replacement for MPAndroidChart (com.github.mikephil.charting), written from the app's calls: only the members the app uses.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Four floats per bar: left, top, right, bottom. */
public class BarBuffer extends AbstractBuffer<IBarDataSet> {
    protected int mDataSetIndex = 0;
    protected int mDataSetCount = 1;
    protected boolean mContainsStacks = false;
    protected boolean mInverted = false;
    protected float mBarWidth = 1f;

    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        super(size);
        mDataSetCount = dataSetCount;
        mContainsStacks = containsStacks;
    }

    public void setBarWidth(float barWidth) { mBarWidth = barWidth; }
    public void setDataSet(int index) { mDataSetIndex = index; }
    public void setInverted(boolean inverted) { mInverted = inverted; }

    protected void addBar(float left, float top, float right, float bottom) {
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }

    /** Each bar reaches from 0 to its value (a stack from segment to segment), scaled by the phases. */
    @Override
    public void feed(IBarDataSet data) {
        float size = data.getEntryCount() * phaseX;
        float half = mBarWidth / 2f;
        for (int i = 0; i < size; i++) {
            BarEntry e = data.getEntryForIndex(i);
            if (e == null) continue;
            float x = e.getX();
            float[] vals = e.getYVals();
            if (!mContainsStacks || vals == null) {
                addSegment(x - half, x + half, 0f, e.getY());
            } else {
                float pos = 0f;
                float neg = -e.getNegativeSum();
                for (float v : vals) {
                    // A zero stack value always goes to the running positive total here, while the
                    // library places it at 0 when either running total is still 0.
                    if (v >= 0f) {
                        addSegment(x - half, x + half, pos, pos + v);
                        pos += v;
                    } else {
                        addSegment(x - half, x + half, neg, neg + Math.abs(v));
                        neg += Math.abs(v);
                    }
                }
            }
        }
        reset();
    }

    private void addSegment(float left, float right, float from, float to) {
        float high = Math.max(from, to) * phaseY;
        float low = Math.min(from, to) * phaseY;
        if (mInverted) {
            addBar(left, low, right, high);
        } else {
            addBar(left, high, right, low);
        }
    }
}
