/*
 * Runs a countdown before the game and starts the game when it reaches zero. The length is read
 * from AppSettings when the instance is built, and isSet marks that a positive pretimer is
 * configured. start() schedules one-second ticks; each tick decrements timeLeft, plays a sound and
 * notifies OnPretimerCountDownDispatcher. At zero, getTimeLeft() calls stop(), which clears the
 * persisted length and the set flag, and then calls startGame(). ServerStore must already hold a
 * store before the first getInstance(), because the soundsBox field reads it during construction.
 */
package net.telvino.operator.data.management.timer;

import java.util.Timer;
import java.util.TimerTask;

import net.telvino.operator.data.management.timer.timer_listener.OnPretimerCountDownDispatcher;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.util.AppSettings;
import net.telvino.operator.util.sounds.SoundsBox;

public class Pretimer {
    private static volatile Pretimer instance;
    private Timer timer;
    private int timeLeft;
    private boolean isRunning = false;
    private boolean isSet = false;
    /**
     * True only when stop() ran with more than one second left, so a countdown that ends on its
     * own is never counted as cancelled.
     */
    private boolean isCanceled = false;
    /**
     * Skips the start sound on the first start() after construction or after a countdown finished;
     * later starts play it for the starting value.
     */
    private boolean isTimerStart = true;
    private int mMinutes, mSeconds;
    private SoundsBox soundsBox = ServerStore.getInstance().getSoundsBox();

    private Pretimer() {
        timeLeft = AppSettings.getPretimerSeconds();

        // Restore min and sec from the saved pretimer value.
        mMinutes = timeLeft / 60;
        mSeconds = timeLeft % 60;

        if (timeLeft >= 1) {
            setPretimer(true);
        }
    }

    public static Pretimer getInstance() {
        Pretimer localInstance = instance;
        if (localInstance == null){
            synchronized (Pretimer.class) {
                localInstance = instance;
                if (localInstance == null)
                    instance = localInstance = new Pretimer();
            }
        }

        return localInstance;
    }

    /**
     * When running, this restarts from the new length without persisting it. When idle, it
     * persists the total seconds, shows them and marks the pretimer as set.
     */
    public void setTimeLeft(int min, int sec) {
        mMinutes = min;
        mSeconds = sec;

        timeLeft = convertToSeconds(min, sec);

        if (getInstance().isTimerRunning()) {
            timer.cancel();
            start();
        } else {
            AppSettings.savePretimerSeconds(timeLeft);
            OnPretimerCountDownDispatcher.notifyAllGeneralTimeChanged(getFormattedTimeLeft(timeLeft));
            setPretimer(true);
        }
    }

    public void start() {
        timeLeft = convertToSeconds(mMinutes, mSeconds);

        /**
         * Sounds
         */

        if (isTimerStart) {
            isTimerStart = false;
        } else {
            soundsBox.playSoundForPreTimer(timeLeft);
        }

        // Here stop() also clears the persisted length and the set flag.
        if (timeLeft <= 0) {
            stop();
            return;
        } else {
            isCanceled = false;
        }

        isRunning = true;
        timer = new Timer();

        // A 1-second length reaches zero on this immediate first tick and starts the game at once.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                OnPretimerCountDownDispatcher.notifyAllCountDown(getFormattedTimeLeft(getTimeLeft()));
            }
        }, 0, 1000);

        OnPretimerCountDownDispatcher.notifyAllStarted();
    }

    /**
     * Always clears the persisted length, so after any stop the pretimer reads as unset until
     * setTimeLeft() runs again.
     */
    public void stop() {
        if (timeLeft > 1) {
            isCanceled = true;
        }
        isRunning = false;
        if (timer != null) {
            timer.cancel();
        }

        resetPretimer();

        OnPretimerCountDownDispatcher.notifyAllStopped();
    }

    /**
     * At zero, listeners first get onStopped from stop(), then startGame() runs, and then the tick
     * sends "00:00".
     */
    private int getTimeLeft() {
        --timeLeft;
        if (timeLeft == 0) {
            isTimerStart = true;
            isRunning = false;
            stop();
            ServerStore.getInstance().getGameManager().startGame();
        } else {
            soundsBox.playSoundForPreTimer(timeLeft);
        }

        return timeLeft;
    }

    private String getFormattedTimeLeft(int seconds) {
        int min = seconds / 60;
        int sec = seconds % 60;

        return String.format("%02d:%02d", min, sec);
    }

    private void resetPretimer() {
        AppSettings.savePretimerSeconds(0);
        this.setPretimer(false);
    }

    /**
     * Read from the live countdown; after a finished or cancelled run this is the value the
     * countdown stopped at, not the configured length.
     */
    public int getMinutes() {
        return timeLeft / 60;
    }

    public int getSeconds() {
        return timeLeft % 60;
    }

    public boolean isCanceled() {
        return this.isCanceled;
    }

    public boolean isTimerRunning() {
        return this.isRunning;
    }

    public boolean isPretimerSet() {
        return this.isSet;
    }

    private void setPretimer(boolean value) {
        this.isSet = value;
    }

    private int convertToSeconds(int min, int sec) {
        return min * 60 + sec;
    }

}
