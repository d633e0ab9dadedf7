// Stand-in for com.github.guilhe.views.SeekBarRangedView (library not served): a two-thumb seek bar
// over [min, max] (0..100 unless the layout gives app:min / app:max, read by attribute name, as are
// app:currentMin / app:currentMax). Dragging the nearer thumb reports the range to the listener
// (onChanging while moving, onChanged on release); setting a value from code reports nothing.
package com.github.guilhe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A gray track, a colored stretch between the thumbs and two plain circles of a fixed 10 dp radius
 * are drawn. Thumb images and colors that the library can take from the layout are not read here,
 * and the height is fixed from that radius.
 */
public class SeekBarRangedView extends View {

    public interface OnSeekBarRangedChangeListener {
        void onChanged(SeekBarRangedView view, float minValue, float maxValue);

        void onChanging(SeekBarRangedView view, float minValue, float maxValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minValue = 0f;
    private float maxValue = 100f;
    private float selectedMin;
    private float selectedMax;
    private boolean draggingMin;
    private OnSeekBarRangedChangeListener listener;

    public SeekBarRangedView(Context context) {
        this(context, null);
    }

    public SeekBarRangedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float currentMin = Float.NaN;
        float currentMax = Float.NaN;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                switch (attrs.getAttributeName(i)) {
                    case "min":
                        minValue = attrs.getAttributeFloatValue(i, minValue);
                        break;
                    case "max":
                        maxValue = attrs.getAttributeFloatValue(i, maxValue);
                        break;
                    case "currentMin":
                        currentMin = attrs.getAttributeFloatValue(i, minValue);
                        break;
                    case "currentMax":
                        currentMax = attrs.getAttributeFloatValue(i, maxValue);
                        break;
                    default:
                        break;
                }
            }
        }
        selectedMin = Float.isNaN(currentMin) ? minValue : clamp(currentMin);
        selectedMax = Float.isNaN(currentMax) ? maxValue : clamp(currentMax);
    }

    public void setOnSeekBarRangedChangeListener(OnSeekBarRangedChangeListener listener) {
        this.listener = listener;
    }

    public void setSelectedMinValue(float value) {
        selectedMin = Math.min(clamp(value), selectedMax);
        invalidate();
    }

    public void setSelectedMaxValue(float value) {
        selectedMax = Math.max(clamp(value), selectedMin);
        invalidate();
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private float thumbRadius() {
        return 10 * getResources().getDisplayMetrics().density;
    }

    private float toX(float value) {
        float r = thumbRadius();
        float span = maxValue - minValue;
        return r + (span == 0 ? 0 : (value - minValue) / span) * (getWidth() - 2 * r);
    }

    private float toValue(float x) {
        float r = thumbRadius();
        float track = getWidth() - 2 * r;
        return clamp(minValue + (track <= 0 ? 0 : (x - r) / track) * (maxValue - minValue));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = toValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingMin = Math.abs(event.getX() - toX(selectedMin)) <= Math.abs(event.getX() - toX(selectedMax))
                        && !(selectedMin == selectedMax && value > selectedMax);
                getParent().requestDisallowInterceptTouchEvent(true);
                move(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                move(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                move(value);
                if (listener != null) {
                    listener.onChanged(this, selectedMin, selectedMax);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void move(float value) {
        if (draggingMin) {
            selectedMin = Math.min(value, selectedMax);
        } else {
            selectedMax = Math.max(value, selectedMin);
        }
        invalidate();
        if (listener != null) {
            listener.onChanging(this, selectedMin, selectedMax);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius() + 8 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float r = thumbRadius();
        paint.setStrokeWidth(r / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(r, cy, getWidth() - r, cy, paint);
        paint.setColor(Color.parseColor("#FB4846"));
        canvas.drawLine(toX(selectedMin), cy, toX(selectedMax), cy, paint);
        canvas.drawCircle(toX(selectedMin), cy, r, paint);
        canvas.drawCircle(toX(selectedMax), cy, r, paint);
    }
}
