// Stand-in for com.wajahatkarim3.easyflipview.EasyFlipView (library not served): a frame that holds
// two children, the back side first and the front side second as in EasyFlipView, shows the front
// and swaps which one is visible on flipTheView(). The flip is instant (no card animation).
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {
    private boolean frontSide = true;

    public EasyFlipView(Context context) {
        this(context, null);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 2) {
            throw new IllegalStateException("EasyFlipView can hold only 2 children");
        }
        showSide();
    }

    public void flipTheView() {
        if (getChildCount() < 2) {
            return;
        }
        frontSide = !frontSide;
        showSide();
    }

    public boolean isFrontSide() {
        return frontSide;
    }

    private void showSide() {
        if (getChildCount() == 2) {
            getChildAt(0).setVisibility(frontSide ? View.GONE : View.VISIBLE);
            getChildAt(1).setVisibility(frontSide ? View.VISIBLE : View.GONE);
        }
    }
}
