/*
 * Stand-in for MPAndroidChart (3.0 API), which no package registry here serves: only the classes
 * and members the app calls. It keeps the data it is given and draws it plainly on a Canvas.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * A chart of bars and lines against a left y axis: grid lines and labels, bars from zero, lines as
 * straight segments, and a tap selects the nearest value of a data set that allows highlighting.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends View {

    /**
     * Labels split the range evenly into five, unlike the library, which defaults to six labels
     * and rounds the step to a round number.
     */
    private static final int Y_LABELS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final float density = getResources().getDisplayMetrics().density;
    private T data;
    private String description = "";
    private boolean drawGridBackground = true;
    private boolean highlightFullBarEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean fitBars;
    private MarkerView markerView;
    private OnChartValueSelectedListener listener;
    private Entry selected;
    private Highlight highlight;
    private float left, top, right, bottom, minX, maxX, minY, maxY;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        selected = null;
        highlight = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /** Kept only: everything is drawn against the left axis. */
    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Kept only: this stand-in draws no legend. */
    public Legend getLegend() {
        return legend;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Kept only: no shadows are drawn. */
    public void setDrawBarShadow(boolean enabled) {
    }

    /** Kept only: the chart does not zoom. */
    public void setPinchZoom(boolean enabled) {
    }

    /** Kept only: a tap selects one value. */
    public boolean isHighlightFullBarEnabled() {
        return highlightFullBarEnabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBarEnabled = enabled;
    }

    /** Kept only: the chart does not zoom. */
    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    /** Widens the x range by half a bar on each side so the outer bars show whole. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public MarkerView getMarkerView() {
        return markerView;
    }

    public void setMarkerView(MarkerView markerView) {
        this.markerView = markerView;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** No animation here: the chart is drawn at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** No animation here: the chart is drawn at once. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    /** Draws the chart's data; a combined chart draws its parts in its own order. */
    protected void drawData(Canvas canvas, ChartData<?> chartData) {
        if (chartData instanceof BarData) {
            float width = ((BarData) chartData).getBarWidth();
            for (BarDataSet set : ((BarData) chartData).getDataSets()) {
                List<BarEntry> entries = set.getEntries();
                for (int i = 0; i < entries.size(); i++) {
                    Entry e = entries.get(i);
                    paint.setColor(set.getColor(i));
                    // A selected bar gets no highlight here, while the library draws the selected
                    // bar over in the set's highlight color.
                    canvas.drawRect(px(e.getX() - width / 2), py(Math.max(e.getY(), 0)),
                            px(e.getX() + width / 2), py(Math.min(e.getY(), 0)), paint);
                    drawValue(canvas, set, e);
                }
            }
        } else if (chartData instanceof LineData) {
            for (LineDataSet set : ((LineData) chartData).getDataSets()) {
                List<Entry> entries = set.getEntries();
                paint.setColor(set.getColor());
                paint.setStrokeWidth(set.getLineWidth() * density);
                for (int i = 1; i < entries.size(); i++) {
                    Entry a = entries.get(i - 1), b = entries.get(i);
                    canvas.drawLine(px(a.getX()), py(a.getY()), px(b.getX()), py(b.getY()), paint);
                }
                for (Entry e : entries) {
                    if (set.isDrawCirclesEnabled()) {
                        paint.setColor(set.getCircleColor());
                        canvas.drawCircle(px(e.getX()), py(e.getY()), set.getCircleRadius() * density, paint);
                    }
                    if (e == selected) {
                        paint.setColor(set.getHighLightColor());
                        paint.setStrokeWidth(set.getHighlightLineWidth() * density);
                        // Only a vertical highlight line is drawn, while the library's line sets
                        // also draw a horizontal one by default.
                        canvas.drawLine(px(e.getX()), top, px(e.getX()), bottom, paint);
                    }
                    drawValue(canvas, set, e);
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || getWidth() == 0 || getHeight() == 0) return;
        computeRange();
        paint.setTextSize(10 * density);
        String[] yLabels = new String[Y_LABELS];
        float labelWidth = 0;
        for (int i = 0; i < Y_LABELS; i++) {
            yLabels[i] = axisLeft.getFormattedLabel(minY + i * (maxY - minY) / (Y_LABELS - 1));
            labelWidth = Math.max(labelWidth, paint.measureText(yLabels[i]));
        }
        left = getPaddingLeft() + (axisLeft.isEnabled() ? labelWidth + 6 * density : 0);
        top = getPaddingTop() + 6 * density;
        right = getWidth() - getPaddingRight() - 6 * density;
        bottom = getHeight() - getPaddingBottom() - (xAxis.isEnabled() ? 16 * density : 0);
        if (right <= left || bottom <= top) return;
        if (drawGridBackground) {
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        paint.setStrokeWidth(density);
        if (axisLeft.isEnabled()) {
            paint.setTypeface(axisLeft.getTypeface());
            for (int i = 0; i < Y_LABELS; i++) {
                float y = py(minY + i * (maxY - minY) / (Y_LABELS - 1));
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setColor(axisLeft.getGridColor());
                    canvas.drawLine(left, y, right, y, paint);
                }
                paint.setColor(axisLeft.getTextColor());
                canvas.drawText(yLabels[i], getPaddingLeft(), y + 4 * density, paint);
            }
            if (axisLeft.isDrawZeroLineEnabled() && minY <= 0 && maxY >= 0) {
                paint.setColor(axisLeft.getZeroLineColor());
                canvas.drawLine(left, py(0), right, py(0), paint);
            }
            if (axisLeft.isDrawAxisLineEnabled()) {
                paint.setColor(axisLeft.getAxisLineColor());
                canvas.drawLine(left, top, left, bottom, paint);
            }
        }
        if (xAxis.isEnabled()) drawXAxis(canvas);
        int save = canvas.save();
        canvas.clipRect(left, top, right, bottom);
        drawData(canvas, data);
        canvas.restoreToCount(save);
        if (selected != null && markerView != null) {
            markerView.draw(canvas, selected, highlight, px(selected.getX()), py(selected.getY()));
        }
        if (description != null && !description.isEmpty()) {
            paint.setColor(0xFF000000);
            canvas.drawText(description, right - paint.measureText(description), bottom - 4 * density, paint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        paint.setTypeface(xAxis.getTypeface());
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        float offset = xAxis.isCenterAxisLabelsEnabled() ? step / 2 : 0;
        for (float v = (float) Math.ceil(minX / step) * step + offset; v <= maxX; v += step) {
            float x = px(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(x, top, x, bottom, paint);
            }
            String label = xAxis.getFormattedLabel(v);
            paint.setColor(xAxis.getTextColor());
            canvas.drawText(label, x - paint.measureText(label) / 2, bottom + 12 * density, paint);
        }
    }

    private void drawValue(Canvas canvas, DataSet<?> set, Entry e) {
        if (!set.isDrawValuesEnabled()) return;
        paint.setColor(0xFF000000);
        // Draws the plain float text in black with its left edge at the point, where the library
        // formats the value, centers it and uses the set's value text color.
        canvas.drawText(String.valueOf(e.getY()), px(e.getX()), py(e.getY()) - 2 * density, paint);
    }

    private void computeRange() {
        float half = fitBars && data instanceof BarData ? ((BarData) data).getBarWidth() / 2 : 0;
        minX = xAxis.getAxisMinimum() != null ? xAxis.getAxisMinimum() : data.getXMin() - half;
        maxX = xAxis.getAxisMaximum() != null ? xAxis.getAxisMaximum() : data.getXMax() + half;
        if (maxX <= minX) maxX = minX + 1;
        // The lower end is held at zero or below with no padding, unlike the library's default,
        // which pads both ends by a tenth of the range.
        minY = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : Math.min(0, data.getYMin());
        maxY = axisLeft.getAxisMaximum() != null ? axisLeft.getAxisMaximum() : data.getYMax();
        if (axisLeft.getAxisMaximum() == null) maxY += (maxY - minY) / 10;
        if (maxY <= minY) maxY = minY + 1;
    }

    private float px(float x) {
        return left + (x - minX) / (maxX - minX) * (right - left);
    }

    private float py(float y) {
        return bottom - (y - minY) / (maxY - minY) * (bottom - top);
    }

    /** A tap selects the nearest value (within 24dp across) of a data set that allows it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) return false;
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        // Tapping the same value again keeps it selected, where the library clears the selection,
        // and no dragging is handled.
        selected = null;
        highlight = null;
        float best = 24 * density;
        List<? extends DataSet<?>> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            if (!sets.get(i).isHighlightEnabled()) continue;
            for (Entry e : sets.get(i).getEntries()) {
                float d = Math.abs(px(e.getX()) - event.getX());
                if (d <= best) {
                    best = d;
                    selected = e;
                    highlight = new Highlight();
                }
            }
        }
        if (listener != null) {
            if (selected != null) listener.onValueSelected(selected, highlight);
            else listener.onNothingSelected();
        }
        invalidate();
        return true;
    }
}
