// Stand-in for RadarChart of MPAndroidChart (com.github.mikephil.charting): keeps the data and
// settings it is given and draws them plainly as a web with one polygon per data set.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;

import java.util.List;

/**
 * Point i of n sits on the spoke at i/n of a turn clockwise from the top, at a distance from the
 * centre proportional to its value within the Y axis range.
 */
public class RadarChart extends View {

    /**
     * The description is only kept for its settings and never drawn, whereas MPAndroidChart writes
     * its text in the chart's bottom right corner when it is enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    private RadarData data;

    /** Line widths in dp. */
    private float webLineWidth = 2.5f;
    private float webLineWidthInner = 1.5f;
    private int webColor = Color.rgb(122, 122, 122);
    private int webColorInner = Color.rgb(122, 122, 122);
    private int webAlpha = 150;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    /**
     * No touch handling is set up, so the web cannot be turned by dragging, which MPAndroidChart's
     * radar chart allows by default.
     */
    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public RadarData getData() {
        return data;
    }

    /** The Y axis takes the data's range for any end the fragment did not set. */
    public void setData(RadarData data) {
        // A null argument throws on the next line, whereas MPAndroidChart's setData accepts null
        // and leaves the chart empty.
        this.data = data;
        yAxis.calculate(data.getYMin(), data.getYMax());
    }

    public void setWebLineWidth(float width) {
        webLineWidth = width;
    }

    public void setWebLineWidthInner(float width) {
        webLineWidthInner = width;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without data this stub draws nothing, whereas MPAndroidChart writes its no-data text in
        // the middle of the view.
        if (data == null || data.getMaxEntryCount() == 0) {
            return;
        }
        int count = data.getMaxEntryCount();
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) * 0.38f;
        float min = yAxis.getAxisMinimum();
        float range = yAxis.getAxisMaximum() - min;
        if (range <= 0) {
            range = 1;
        }
        int levels = Math.max(2, yAxis.getLabelCount());

        // The web: spokes, then one ring per Y label (the first is the centre).
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(webColor);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(webLineWidth * density);
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, i, count), y(cy, radius, i, count), paint);
        }
        paint.setColor(webColorInner);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(webLineWidthInner * density);
        for (int level = 1; level < levels; level++) {
            float r = radius * level / (levels - 1);
            path.reset();
            for (int i = 0; i < count; i++) {
                lineTo(path, i, x(cx, r, i, count), y(cy, r, i, count));
            }
            path.close();
            canvas.drawPath(path, paint);
        }

        for (RadarDataSet set : data.getDataSets()) {
            List<RadarEntry> entries = set.getEntries();
            path.reset();
            for (int i = 0; i < entries.size(); i++) {
                float r = radius * (entries.get(i).getValue() - min) / range;
                lineTo(path, i, x(cx, r, i, count), y(cy, r, i, count));
            }
            path.close();
            if (set.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, paint);
            if (data.isDrawValuesEnabled()) {
                setTextPaint(data.getValueTextColor(), 9f * density, Paint.Align.CENTER);
                for (int i = 0; i < entries.size(); i++) {
                    float value = entries.get(i).getValue();
                    float r = radius * (value - min) / range;
                    canvas.drawText(yAxis.getValueFormatter().getFormattedValue(value, yAxis),
                            x(cx, r, i, count), y(cy, r, i, count), paint);
                }
            }
        }

        if (yAxis.isEnabled() && yAxis.isDrawLabelsEnabled()) {
            setTextPaint(yAxis.getTextColor(), yAxis.getTextSize() * density, Paint.Align.LEFT);
            for (int level = 0; level < levels; level++) {
                float value = min + (yAxis.getAxisMaximum() - min) * level / (levels - 1);
                canvas.drawText(yAxis.getValueFormatter().getFormattedValue(value, yAxis),
                        cx + 4 * density, cy - radius * level / (levels - 1), paint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            float textSize = xAxis.getTextSize() * density;
            setTextPaint(xAxis.getTextColor(), textSize, Paint.Align.CENTER);
            float r = radius + textSize;
            for (int i = 0; i < count; i++) {
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(i, xAxis),
                        x(cx, r, i, count), y(cy, r, i, count) + textSize / 2, paint);
            }
        }
        // The legend is only each label in its data set's colour, stacked upward from the bottom
        // left, whereas MPAndroidChart also draws a coloured shape before each label.
        if (legend.isEnabled()) {
            float textSize = legend.getTextSize() * density;
            float y = getHeight() - textSize / 2;
            for (RadarDataSet set : data.getDataSets()) {
                setTextPaint(set.getColor(), textSize, Paint.Align.LEFT);
                canvas.drawText(set.getLabel(), textSize, y, paint);
                y -= textSize * 1.5f;
            }
        }
    }

    private void setTextPaint(int color, float size, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setTextSize(size);
        paint.setTextAlign(align);
    }

    private static void lineTo(Path path, int i, float x, float y) {
        if (i == 0) {
            path.moveTo(x, y);
        } else {
            path.lineTo(x, y);
        }
    }

    private static double angle(int i, int count) {
        return -Math.PI / 2 + 2 * Math.PI * i / count;
    }

    private static float x(float cx, float r, int i, int count) {
        return cx + (float) (r * Math.cos(angle(i, count)));
    }

    private static float y(float cy, float r, int i, int count) {
        return cy + (float) (r * Math.sin(angle(i, count)));
    }
}
