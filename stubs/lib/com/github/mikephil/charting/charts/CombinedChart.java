/*
 * Stand-in for MPAndroidChart (3.0 API), which no package registry here serves: only the classes
 * and members the app calls. It keeps the data it is given and draws it plainly on a Canvas.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;

public class CombinedChart extends BarLineChartBase<CombinedData> {

    public enum DrawOrder { BAR, LINE }

    private DrawOrder[] drawOrder = { DrawOrder.BAR, DrawOrder.LINE };

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DrawOrder[] getDrawOrder() {
        return drawOrder;
    }

    public void setDrawOrder(DrawOrder[] order) {
        drawOrder = order;
    }

    public LineData getLineData() {
        return getData() == null ? null : getData().getLineData();
    }

    @Override
    protected void drawData(Canvas canvas, ChartData<?> chartData) {
        CombinedData combined = (CombinedData) chartData;
        for (DrawOrder part : drawOrder) {
            ChartData<?> partData = part == DrawOrder.BAR ? combined.getBarData() : combined.getLineData();
            if (partData != null) super.drawData(canvas, partData);
        }
    }
}
