// Stand-in for com.shuhart.stepview.StepView (library not served): a step bar that draws one
// numbered circle per step with its label underneath, joined by lines; steps up to the current one
// are filled. go() moves to a step (the animate flag is accepted; the change shows at once).
package com.shuhart.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StepView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> steps = new ArrayList<>();
    private int currentStep;

    public StepView(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library, this stub reads none of the view's own layout attributes; the circle and
     * text colours, the sizes and the 64 dp height below are fixed.
     */
    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setSteps(List<String> steps) {
        this.steps.clear();
        this.steps.addAll(steps);
        currentStep = 0;
        requestLayout();
        invalidate();
    }

    public void go(int step, boolean animate) {
        if (step >= 0 && step < steps.size() && step != currentStep) {
            currentStep = step;
            invalidate();
        }
    }

    public int getCurrentStep() {
        return currentStep;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (64 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = steps.size();
        if (count == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 12 * density;
        float cy = radius + 4 * density;
        float cell = (float) getWidth() / count;
        paint.setStrokeWidth(2 * density);
        for (int i = 0; i < count; i++) {
            float cx = cell * i + cell / 2;
            int color = i <= currentStep ? Color.parseColor("#FB4846") : Color.LTGRAY;
            if (i > 0) {
                paint.setColor(i <= currentStep ? color : Color.LTGRAY);
                canvas.drawLine(cx - cell + radius, cy, cx - radius, cy, paint);
            }
            paint.setColor(color);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(i + 1), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
            paint.setColor(i == currentStep ? Color.BLACK : Color.GRAY);
            canvas.drawText(steps.get(i), cx, cy + radius + 6 * density - paint.ascent(), paint);
        }
    }
}
