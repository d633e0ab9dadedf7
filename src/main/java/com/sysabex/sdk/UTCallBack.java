/*
 * Sits in front of an activity's original window callback, forwarding window events to it and
 * turning touches and key presses into action reports. Each touch goes to a gesture detector that
 * reports long presses and scrolls, then to the original callback. After that, a down event is
 * matched to a touchable view and reported as a touch, or as a plain tap when no view matches.
 * Every touch also restarts a one-minute idle timer. onStopCallback drops the original callback;
 * methods without a null check still call it directly, so they expect to run before that.
 */
package com.sysabex.sdk;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.sysabex.common.managers.SchedulerManager;
import com.sysabex.common.utils.DeviceState;
import com.sysabex.sdk.actions.ActivityActionReader;
import com.sysabex.sdk.actions.ScrollActionReader;
import com.sysabex.sdk.actions.TapActionReader;
import com.sysabex.sdk.actions.UTViewFactory;
import com.sysabex.sdk.actions.ViewActionReader;
import com.sysabex.sdk.utility.ActivityTracker;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class UTCallBack implements Window.Callback{
	private final String TAG = getClass().getSimpleName();
	private Window.Callback mOldCallback;
	private Activity mActivity;
	private GestureDetector mGestureDetector;
	/**
	 * Lets one long-press or scroll report through per gesture; it is cleared when a report is
	 * sent and set again on ACTION_UP.
	 */
	private boolean mCanSendActivityLog = true;
	/**
	 * Root of the activity's view tree, captured once; its touchables are searched on each down
	 * event.
	 */
	private View mDecorView;
	/**
	 * Future of the pending idle task, replaced on each restart.
	 */
	private ScheduledFuture<?> idleTimer;

	public UTCallBack(Activity activity, Window.Callback old) {
		mOldCallback = old;
		mActivity = activity;
		mDecorView = mActivity.getWindow().getDecorView();

		// The same listener handles gestures and double taps; it overrides only long press and
		// scroll.
		mGestureDetector = new GestureDetector(activity, mSimpleOnGestureListener);
		mGestureDetector.setOnDoubleTapListener(mSimpleOnGestureListener);

		// The timer starts at construction, so an activity left untouched from the start still
		// reaches the idle call.
		startIdleTimer();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only key-down is reported, so one press gives one report; the event is then passed on.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			Log.i(TAG, "Key pressed with code - " + event.getKeyCode());
			trackBackActivity(mActivity, event.getKeyCode());
		}

		return mOldCallback.dispatchKeyEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The detector is fed every event, whatever the original callback later returns.
		mGestureDetector.onTouchEvent(event);
		restartIdleTimer();
		boolean result = false;
		if(mOldCallback != null)
			result = mOldCallback.dispatchTouchEvent(event);

		processEvent(event);

		// Re-arms the gate only when the finger lifts, so a gesture that already produced a long
		// press cannot also send a scroll report.
		if(event.getAction() == MotionEvent.ACTION_UP){
			mCanSendActivityLog = true;
		}
		return result;
	}

	@Override
	public View onCreatePanelView(int featureId) {
		return mOldCallback.onCreatePanelView(featureId);
	}

	@Override
	public boolean onCreatePanelMenu(int featureId, Menu menu) {
		return mOldCallback.onCreatePanelMenu(featureId, menu);
	}

	@Override
	public boolean onPreparePanel(int featureId, View view, Menu menu) {
		return mOldCallback.onPreparePanel(featureId, view, menu);
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		return mOldCallback.onMenuOpened(featureId, menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		return mOldCallback.onMenuItemSelected(featureId, item);
	}

	@Override
	public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
		mOldCallback.onWindowAttributesChanged(attrs);
	}

	@Override
	public void onContentChanged() {
		if(mOldCallback != null)
			mOldCallback.onContentChanged();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if(mOldCallback != null)
			mOldCallback.onWindowFocusChanged(hasFocus);

		Log.i(TAG, mActivity.getLocalClassName() + (hasFocus ? " gain a focus" : " lost a focus"));
	}

	@Override
	public void onAttachedToWindow() {
		mOldCallback.onAttachedToWindow();
	}

	@Override
	public void onDetachedFromWindow() {
		if(mOldCallback != null)
			mOldCallback.onDetachedFromWindow();
	}

	@Override
	public void onPanelClosed(int featureId, Menu menu) {
		mOldCallback.onPanelClosed(featureId, menu);
	}

	@Override
	public boolean onSearchRequested() {
		if(mOldCallback != null)
			return mOldCallback.onSearchRequested();
		return false;
	}

	@Override
	public boolean onSearchRequested(SearchEvent searchEvent) {
		if(mOldCallback != null)
			return mOldCallback.onSearchRequested(searchEvent);
		return false;
	}

	/**
	 * These dispatch methods forward to the wrapped callback while it is set, and return false
	 * otherwise.
	 */
	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent event) {
		if(mOldCallback != null)
			return mOldCallback.dispatchGenericMotionEvent(event);
		return false;
	}

	@Override
	public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
		if(mOldCallback != null)
			return mOldCallback.dispatchPopulateAccessibilityEvent(event);
		return false;
	}

	@Override
	public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
		return mOldCallback.onWindowStartingActionMode(callback);
	}

	@Override
	public void onActionModeStarted(ActionMode mode) {
		mOldCallback.onActionModeStarted(mode);
	}

	@Override
	public void onActionModeFinished(ActionMode mode) {
		mOldCallback.onActionModeFinished(mode);
	}


	@Override
	public boolean dispatchKeyShortcutEvent(KeyEvent event) {
		if(mOldCallback != null)
			return mOldCallback.dispatchKeyShortcutEvent(event);
		return false;
	}

	/**
	 * Trackball events are consumed here and never reach the original callback.
	 */
	@Override
	public boolean dispatchTrackballEvent(MotionEvent event) {
		return false;
	}

	/**
	 * Forwards to the old callback while it is set, and returns null otherwise.
	 */
	@Override
	public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
		if(mOldCallback != null)
			return mOldCallback.onWindowStartingActionMode(callback, type);
		return null;
	}

	private void processEvent(MotionEvent event){
		processMotionEvent(event);
	}

	/**
	 * Called from onActivityStopped before the original callback is put back on the window.
	 */
	public void onStopCallback()
	{
		mOldCallback = null;
		cancelIdleTimer(idleTimer);
	}

	GestureDetector.SimpleOnGestureListener mSimpleOnGestureListener = new GestureDetector.SimpleOnGestureListener(){
		@Override
		public void onLongPress(MotionEvent e) {
			if (mCanSendActivityLog) {
				mCanSendActivityLog = false;
				TapActionReader actionReader = null;
				actionReader = new TapActionReader(
						DeviceState.getOrientation(mActivity),
						new Point((int) e.getX(), (int) e.getY())
				);
				actionReader.setParent(mActivity);
				actionReader.performAction("long_tap");
			}
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			// e1 is null when the detector did not see the down event. distanceX and distanceY are
			// the change since the previous scroll callback, not the total travel.
			if(mCanSendActivityLog && e1 != null){
				mCanSendActivityLog = false;
				ScrollActionReader scrollActionReader = new ScrollActionReader(
						new Point((int)e1.getX(), (int) e1.getY()),
						DeviceState.getOrientation(mActivity),
						distanceX,
						distanceY);
				scrollActionReader.setParent(mActivity);
				scrollActionReader.performAction();
			}
			return false;
		}
	};

	/**
	 * Only back, volume up, volume down and menu are reported; any other key returns before a
	 * reader is built.
	 */
	private void trackBackActivity(Activity activity, int keyCode) {
		String action = null;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				action = "back";
				break;
			case KeyEvent.KEYCODE_VOLUME_UP:
				action = "volume_up";
				break;
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				action = "volume_down";
				break;
			case KeyEvent.KEYCODE_MENU:
				action = "menu";
				break;
			default:
				return;
		}

		try {
			final ActivityActionReader actionReader = new ActivityActionReader(
					DeviceState.getOrientation(activity));
			actionReader.setParent(activity);
			actionReader.performAction(action);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void processMotionEvent(MotionEvent event) {
		// Only ACTION_DOWN is hit-tested, so each touch is reported once, at its start.
		if (event == null || event.getAction() != MotionEvent.ACTION_DOWN)
			return;

		// Touchables are scanned in the order getTouchables returns them, and the first whose
		// global visible rectangle holds the point wins.
		ArrayList<View> viewsList = mDecorView.getTouchables();
        int x = (int) event.getX();
        int y = (int) event.getY();
		View view = null;
		Rect r = new Rect();
		for (View v : viewsList) {
			if(!v.onFilterTouchEventForSecurity(event))
				// Skip touches the view filters out for security reasons.
				continue;
			
			v.getGlobalVisibleRect(r);
			if (r.contains(x, y)) {
				view = v;
				break;
			}
		}


        if (view == null) {
            final TapActionReader actionReader = new TapActionReader(
                    DeviceState.getOrientation(mActivity), new Point(x, y));
            actionReader.setParent(mActivity);
            actionReader.performAction("tap");
        } else {
            // Counts the views before the hit view that have the same simple class name. For
            // example, touchables [Button, TextView, Button(hit)] give 1.
            int nAtIndex = 0;
            try {
				for (View newView : viewsList) {
					if (newView.equals(view))
						break;
					if (newView.getClass().getSimpleName().equals(view.getClass().getSimpleName())) {
						nAtIndex++;
					}
				}

                // A null reader from the factory means nothing is reported for this view.
                final ViewActionReader actionReader = UTViewFactory.getViewReader(view);
                if (actionReader != null) {
                    actionReader.setParent(mActivity);
                    actionReader.setItemNumber(nAtIndex);
                    actionReader.setPoint(new Point(x, y));
                    actionReader.performAction("touch");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

	}

	private void startIdleTimer()
	{
		Log.i(TAG, "startIdleTimer");
		// Schedules the idle call one minute out through the shared SchedulerManager.
		idleTimer = SchedulerManager.getInstance().addSchedule(new Runnable() {
			@Override
			public void run() {
				Log.i(TAG, "run Idle timer");
				ActivityTracker.getInstance().idle();
			}
		}, 1L, TimeUnit.MINUTES);
	}

	private void cancelIdleTimer(ScheduledFuture<?> idleTimer)
	{
		Log.i(TAG, "cancelIdleTimer");
		SchedulerManager.getInstance().cancelSchedule(idleTimer);
	}

	private void restartIdleTimer()
	{
		Log.i(TAG, "restartIdleTimer");
		// isDone holds once the idle task has run, and also for a cancelled future. The first
		// touch after an idle period therefore calls unIdle before the timer is rescheduled.
		if (idleTimer != null && idleTimer.isDone()) {
			ActivityTracker.getInstance().unIdle();
		}

		cancelIdleTimer(idleTimer);

		startIdleTimer();
	}
}
