// Stand-in for RadarData of MPAndroidChart (com.github.mikephil.charting): the data sets a radar
// chart shows and how their values are written.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.Arrays;
import java.util.List;

public class RadarData {

    private final List<RadarDataSet> dataSets;
    private int valueTextColor = Color.BLACK;
    private boolean drawValues = true;

    public RadarData(RadarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<RadarDataSet> getDataSets() {
        return dataSets;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    /** The most entries in any data set: the number of spokes of the web. */
    public int getMaxEntryCount() {
        int max = 0;
        for (RadarDataSet set : dataSets) {
            max = Math.max(max, set.getEntries().size());
        }
        return max;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (RadarDataSet set : dataSets) {
            for (RadarEntry e : set.getEntries()) {
                min = Math.min(min, e.getValue());
            }
        }
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (RadarDataSet set : dataSets) {
            for (RadarEntry e : set.getEntries()) {
                max = Math.max(max, e.getValue());
            }
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }
}
