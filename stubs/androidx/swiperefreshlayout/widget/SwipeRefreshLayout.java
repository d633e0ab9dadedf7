// Stand-in for androidx.swiperefreshlayout (not served): a container that holds one scrolling child and a
// refreshing flag; a refresh is started by calling the listener (no pull gesture is drawn).
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener mListener;
    private boolean mRefreshing;

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        // Only stores the flag; the library also shows or hides its spinner.
        mRefreshing = refreshing;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** What a pull-down gesture does: shows the refreshing state and tells the listener. */
    public void performRefresh() {
        mRefreshing = true;
        if (mListener != null) {
            mListener.onRefresh();
        }
    }
}
