// Stand-in for the spinning-wheel library, which no registry serves: a wheel of the items of an
// array resource. rotate turns it in random steps for the given time, then tells the listener
// which item stands under the pointer at the top.
package com.adefruandta.spinningwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class SpinningWheelView extends View {

    public interface OnRotationListener<T> {
        void onRotation();

        void onStopRotation(T item);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private String[] items = new String[0];
    private OnRotationListener listener;
    private float angle;
    private boolean rotating;

    public SpinningWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(int arrayResId) {
        items = getResources().getStringArray(arrayResId);
        invalidate();
    }

    public void setOnRotationListener(OnRotationListener listener) {
        this.listener = listener;
    }

    public void rotate(final float maxAngle, long duration, final long interval) {
        if (rotating || items.length == 0) return;
        rotating = true;
        final long steps = Math.max(1, duration / interval);
        if (listener != null) listener.onRotation();
        handler.post(new Runnable() {
            long step = 0;

            @Override
            public void run() {
                angle = (angle + random.nextFloat() * maxAngle) % 360f;
                invalidate();
                if (++step < steps) {
                    handler.postDelayed(this, interval);
                } else {
                    rotating = false;
                    if (listener != null) listener.onStopRotation(itemAtPointer());
                }
            }
        });
    }

    private String itemAtPointer() {
        float sector = 360f / items.length;
        // The wheel turns clockwise by angle, so the item now at the top started angle degrees
        // counter-clockwise of it.
        int index = (int) (((360f - angle) % 360f) / sector);
        return items[Math.min(index, items.length - 1)];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.length == 0) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        float sector = 360f / items.length;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r / 6f);
        for (int i = 0; i < items.length; i++) {
            paint.setColor(i % 2 == 0 ? Color.rgb(0, 121, 107) : Color.rgb(255, 193, 7));
            canvas.drawArc(cx - r, cy - r, cx + r, cy + r, angle + i * sector - 90f, sector, true, paint);
            double mid = Math.toRadians(angle + (i + 0.5f) * sector - 90f);
            paint.setColor(Color.BLACK);
            canvas.drawText(items[i], cx + (float) Math.cos(mid) * r * 0.65f, cy + (float) Math.sin(mid) * r * 0.65f, paint);
        }
    }
}
