/*
 * Draws a circular connection indicator that is redrawn whenever setValue is called. onDraw paints
 * a ring of 60 small rounded ticks, with the first value ticks in solid white and the rest in
 * translucent white. It then draws one of three icons inset 20dp from the edges, picked by whether
 * value is full, partial or neither. While value is not full, it also draws a gradient arc from 12
 * o'clock whose sweep is proportional to value.
 */
package com.quarazo.sbh.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.quarazo.sbh.R;
import com.quarazo.sbh.app.MyApplication;

public class ConnectView extends View {

    /**
     * Count of filled ticks. The default 0 gives no white ticks and the not-connected icon.
     */
    int value = 0;

    /**
     * Number of ticks around the ring and the value treated as full. It is a float so value /
     * maxValue divides as floats.
     */
    float maxValue = 60;


    public ConnectView(Context context) {
        super(context);
    }

    public ConnectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConnectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setShader(null);
        mPaint.setDither(true);

        // Ticks sit on a circle whose radius is half the width, centred on the view, so the view
        // is assumed to be roughly square.
        float radius = getWidth() / 2.0f;
        float centerX = getWidth() / 2.0f;
        float centerY = getHeight() / 2.0f;

        // Each pass draws a tick 6px wide and 6dp tall hanging from the top of the circle, then
        // rotates the canvas 6 degrees (360 / 60) about the centre. After 60 passes the rotation
        // totals 360 degrees, so the icon and arc below draw unrotated without a save or restore.
        for (int i = 0; i < maxValue; i++) {
            if (i >= value) {
                mPaint.setColor(Color.parseColor("#80FFFFFF"));
            } else {
                mPaint.setColor(Color.WHITE);
            }

            // 用于定义的圆弧的形状和大小的界限
            RectF oval = new RectF(centerX - 3,
                    centerY - radius,
                    centerX + 3,
                    centerY - radius + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));

            // 圆角
            //基于上面的界限拿到弧度
            canvas.drawRoundRect(oval, 6, 6, mPaint);
            //旋转的角度
            canvas.rotate(360 / maxValue, centerX, centerY);
        }




        Bitmap b;
        // For example, value 60 shows the connected icon, 1 to 59 the connecting icon, and 0 or
        // anything outside 1..60 the not-connected icon.
        if(value == maxValue){
            b = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_connected_bt);
        }else if(value > 0 && value < maxValue){
            b = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_connecting_bt);
        }else{
            b = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_connect_not_bt);
        }

        int padding = MyApplication.dp2px(20);
        RectF dst = new RectF(padding,padding,getWidth()-padding,getHeight()-padding);

        // A null source rect scales the whole bitmap into dst.
        canvas.drawBitmap(b,null,dst,new Paint());


        Paint progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(MyApplication.dp2px(2));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        // When full, the arc is skipped and only the white ticks show completeness.
        if(value!=maxValue){
            // 设置渐变的颜色和位置
            int[] colors = new int[]{
                Color.parseColor("#90FFFFFF"),
                Color.WHITE
            };
            // The gradient runs from translucent to solid white over the filled fraction; with
            // value 15 the stops are 0 and 0.25.
            float[] positions = new float[]{
                0,
                this.value / this.maxValue
            };
            SweepGradient sweepGradient = new SweepGradient(getWidth() / 2.0f, getHeight() / 2.0f, colors, positions);
            Matrix matrix = new Matrix();
            // A SweepGradient starts at 3 o'clock, so rotating it by -91 degrees about the centre
            // moves its start near the arc's start angle of -90.
            matrix.setRotate(-91, getWidth() / 2.0f, getHeight() / 2.0f);
            //渲染
            sweepGradient.setLocalMatrix(matrix);
            progressPaint.setShader(sweepGradient);
            progressPaint.setMaskFilter(new BlurMaskFilter(3, BlurMaskFilter.Blur.SOLID));
            RectF arcRect = new RectF(padding,padding,getWidth()-padding,getHeight()-padding);
            // The sweep is value / 60 of a turn; value 15 gives 90 degrees, from 12 to 3 o'clock.
            canvas.drawArc(arcRect, -90,
                this.value / this.maxValue * 360.0f,
                false, progressPaint);
        }
    }

    /**
     * The value is stored without clamping, and invalidate schedules onDraw so the ring, icon and
     * arc reflect it.
     */
    public void setValue(int value) {
        this.value = value;
        this.invalidate();
    }
}
