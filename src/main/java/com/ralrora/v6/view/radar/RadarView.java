/*
 * Draws a radar chart centred in the view from an ordered label-to-value map, with one spoke per
 * entry. setDataMap() sets the entry count and the angle between spokes, and onSizeChanged() sets
 * the radius; onDraw() needs both, so it draws nothing until a map with at least three entries is
 * set. Each frame draws the polygon grid first, then value and label text past each spoke tip,
 * then the data polygon with dots, fill and dashed spokes. Points sit at (r·sin a, r·cos a), so
 * the first entry points straight down and later entries go counterclockwise on screen.
 */
package com.ralrora.v6.view.radar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 提供一个图表控制
 */
public class RadarView extends View {
    private static final String TAG = "RadarView";

    /**
     * 多边形数量
     */
    private int count = 6;

    //定义Paint部分
    private Paint gridPaint; //网格画笔
    /**
     * Uses the grid colour but is dashed, 4 px on and 2 px off with phase 1; drawData() uses it
     * for the spokes from the centre to the outer ring.
     */
    private Paint dashPaint;
    private Paint fillPaint; //数据填充区域画笔
    private Paint labelPaint; //文本标签画笔
    private Paint valuePaint; //文本数据画笔

    /**
     * 角度
     */
    private float angleStep;

    /**
     * Value that reaches the full radius: a point sits at radius × (adjusted value / maxValue), so
     * an adjusted 70 lands at 0.7 of the radius and values above 100 reach past the outer ring.
     */
    private float maxValue = 100;

    /**
     * 网格颜色
     */
    private int gridColor = 0xB3E5E9ED;
    /**
     * 图表默认颜色
     */
    private int fillColor = Color.parseColor("#33333d");

    private int defaultColor = fillColor;


    private int labelColor = 0xB3999999;
    private int valueColor = 0xB3222222;


    /**
     * 网格宽度
     */
    private float gridStrokeWidth = 0.5f;
    /**
     * 填充边框宽度
     */
    private float fillStrokeWidth = 1f;
    /**
     * 填充点半径
     */
    private float pointRadius = 2f;
    /**
     * 文本标签文字大小
     */
    private float labelTextSize = 10f;
    /**
     * 雷达图半径
     */
    private float radius;

    /**
     * 宽度
     */
    private int width;
    /**
     * 高度
     */
    private int height;

    /**
     * Its iteration order sets the spoke order, and drawLabels() and drawData() both walk it with
     * a running index, which keeps text and points on the same spokes.
     */
    private LinkedHashMap<String, Double> dataMap;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(gridColor);
        gridPaint.setStyle(Paint.Style.STROKE);

        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setColor(gridColor);
        dashPaint.setStyle(Paint.Style.STROKE);
        DashPathEffect effects = new DashPathEffect(new float[]{4, 2}, 1);
        dashPaint.setPathEffect(effects);


        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(labelColor);

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setColor(valueColor);

        labelPaint.setTextSize(sp2px(getContext(), labelTextSize));

        valuePaint.setTextSize(sp2px(getContext(), 13));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int minLen = Math.min(h, w);
        // Radius is 60% of half the shorter side; minLen / 2 is integer division, so a 1080×721
        // view gives 360 × 0.6 = 216 px.
        radius = (minLen / 2) * 0.6f;
        this.width = w;
        this.height = h;
        postInvalidate();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Moves the origin to the view centre, so every chart coordinate below is relative to it.
        canvas.translate(width / 2, height / 2);
        // Skips drawing until a map is set, so the count-based divisions never run on the default
        // count and a zero angleStep.
        if (hasData()) {
            drawGrid(canvas);
            drawLabels(canvas);
            drawData(canvas);
        }
    }

    private void drawGrid(Canvas canvas) {
        gridPaint.setStrokeWidth(dp2px(getContext(), gridStrokeWidth));

        Path path = new Path(); //声明路径
        // Spacing between rings: count rings with radii from 0 to radius, so with 5 entries r =
        // radius / 4 and the rings sit at 0, r, 2r, 3r and radius; the first ring collapses to the
        // centre.
        float r = radius / (count - 1);   //r是蜘蛛丝之间的间距
        for (int i = 0; i < count; i++) {
            float currentR = r * i; //当前半径
            path.reset(); //重置
            for (int j = 0; j < count; j++) {
                if (j == 0) { // 第一个
                    // 起始点(网格中轴点)
                    path.moveTo((float) (currentR * Math.sin(angleStep * j)), (float) (currentR * Math.cos(angleStep * j)));
                } else {
                    //其他边
                    path.lineTo((float) (currentR * Math.sin(angleStep * j)), (float) (currentR * Math.cos(angleStep * j)));
                }
            }
            path.close(); //闭合
            canvas.drawPath(path, gridPaint);//绘制闭合线段
        }
    }

    private void drawLabels(Canvas canvas) {
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        float fontHeight = fm.descent - fm.ascent;
        int index = 0;
        for (Map.Entry<String, Double> entry : dataMap.entrySet()) {
            // Text sits two font heights beyond the outer ring along each spoke.
            float x = (float) ((radius + fontHeight * 2) * Math.sin(angleStep * index));
            float y = (float) ((radius + fontHeight * 2) * Math.cos(angleStep * index));
            String key = entry.getKey();
            double data = entry.getValue();
            String dataStr = "-";
            // Only positive values are printed, to one decimal in the default locale (72.35 gives
            // 72.4); zero or a negative value shows a dash.
            if (data > 0)
                dataStr = String.format(Locale.getDefault(), "%.1f", data);

            float vertOffset = valuePaint.measureText(dataStr) / 2;
            canvas.drawText(dataStr, x - vertOffset, y, valuePaint);
            // The key goes one font height plus half a pixel below the value, and each line is
            // centred on x by its own measured width.
            canvas.drawText(key, x - labelPaint.measureText(key) / 2, y + fontHeight + 0.5f, labelPaint);
            index++;
        }
    }

    private void drawData(Canvas canvas) {
        fillPaint.setStrokeWidth(dp2px(getContext(), fillStrokeWidth));
        Path path = new Path();
        // Alpha 0 holds for the dots and the outline drawn below; it goes back to 255 only before
        // the filled pass.
        fillPaint.setAlpha(0);
        path.reset();
        int height = getHeight();
        int index = 0;
        for (Map.Entry<String, Double> entry : dataMap.entrySet()) {
            double tempData = entry.getValue();

            // Before scaling, values in (60, 70) gain 10, values in (10, 50) gain 30 and values up
            // to 10 gain 20; others stay as they are. For example 40 becomes 70, 5 becomes 25 and
            // 55 stays 55.
            if (tempData < 70 && tempData > 60) {
                tempData += 10;
            } else if (tempData < 50 && tempData > 10) {
                tempData += 30;
            } else if (tempData <= 10) {
                tempData += 20;
            }

            double radio = tempData / maxValue;
            float x = (float) (radius * Math.sin(angleStep * index) * radio);
            float y = (float) (radius * Math.cos(angleStep * index) * radio);

            if (index == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }

            /**
             * 绘制数据填充点
             */
            canvas.drawCircle(x, y, dp2px(getContext(), pointRadius), fillPaint);
            index++;
        }
        path.close(); //闭合线段
        // The same closed path is drawn twice, as an outline and then filled; the style ends as
        // FILL, the style the next frame's dots are drawn with.
        fillPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, fillPaint);// 绘制空心多边形
        fillPaint.setAlpha(255);

        /**
         * 绘制数据填充区域
         */
        fillPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, fillPaint);



        Path defaultPath = new Path(); //声明路径
        // Dividing by count - 1 and multiplying back gives the outer ring radius, so each dashed
        // spoke runs from the centre to a corner of the largest grid polygon.
        float defaultMaxStep = radius / (count - 1)*(count-1);   //最外层网格半径
        for (int j = 0; j < count; j++) {
            double r = defaultMaxStep;
            float x = (float) (r * Math.sin(angleStep * j));
            float y = (float) (r * Math.cos(angleStep * j));
            defaultPath.reset();
            defaultPath.moveTo(0,0);
            defaultPath.lineTo(x,y);
            canvas.drawPath(defaultPath,dashPaint);
        }
    }

    private boolean hasData() {
        return dataMap != null && dataMap.size() >= 3;
    }

    public void setDataMap(LinkedHashMap<String, Double> dataMap) {
        // Null or fewer than three entries throws a RuntimeException and leaves the earlier map,
        // count and angle in place.
        if (dataMap == null || dataMap.size() < 3) {
            throw new RuntimeException("The number of data can not be less than 3");
        }
        this.dataMap = dataMap;
        count = dataMap.size();
        // Splits the full circle evenly: 5 entries give 2π/5 ≈ 1.257 rad, or 72°, between spokes.
        angleStep = (float) (Math.PI * 2 / count);
        invalidate();
    }

    /**
     * 根据手机分辨率从dp转成px
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 0.5 dp at
        // density 3 gives 1.5 + 0.5, which is 2 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机分辨率从sp转成px
     */
    public static int sp2px(Context context,float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
