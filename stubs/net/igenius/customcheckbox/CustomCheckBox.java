// Stand-in for net.igenius.customcheckbox.CustomCheckBox (library not served): a checkbox drawn as
// a rounded box with a tick, that keeps its checked state and toggles on click until the app sets
// its own click listener. The animate flag of setChecked is accepted; changes show at once.
package net.igenius.customcheckbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

public class CustomCheckBox extends View implements Checkable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final Path tick = new Path();
    private boolean checked;

    public CustomCheckBox(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library, this stub ignores the checkbox's own layout attributes; the checked and
     * unchecked colours, the stroke and the 25 dp default size are fixed.
     */
    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    public void setChecked(boolean checked, boolean animate) {
        setChecked(checked);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (25 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float stroke = Math.max(2f, Math.min(w, h) / 12f);
        box.set(stroke, stroke, w - stroke, h - stroke);
        paint.setStrokeWidth(stroke);
        paint.setColor(checked ? Color.parseColor("#FB4846") : Color.GRAY);
        paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawRoundRect(box, w / 6f, h / 6f, paint);
        if (checked) {
            tick.reset();
            tick.moveTo(w * 0.27f, h * 0.5f);
            tick.lineTo(w * 0.43f, h * 0.66f);
            tick.lineTo(w * 0.75f, h * 0.34f);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(tick, paint);
        }
    }
}
