/*
 * Runs the pre-game countdown as a singleton created on first use, and its end starts the game.
 * The remaining seconds are kept in AppSettings, and the pretimer counts as set when at least one
 * second is stored. start schedules a task on a java.util.Timer thread that runs once per second,
 * decrements the time and broadcasts it through OnPretimerCountDownDispatcher. At zero the
 * pretimer stops and asks the current server's game manager to start the game.
 */
package net.telvino.operator.controller.net.Timer;

import java.util.Timer;
import java.util.TimerTask;

import net.telvino.operator.controller.net.Timer.timerlistener.OnPretimerCountDownDispatcher;
import net.telvino.operator.controller.net.controller.Server;
import net.telvino.operator.controller.net.controller.ServerStore;
import net.telvino.operator.model.AppSettings;

import org.jetbrains.annotations.Contract;

public class Pretimer {

    private int mMinutes;
    private int mSeconds;
    private int timeLeft;
    private static Pretimer instance;
    private Timer timer;
    private boolean isRunning = false;
    /**
     * True when the last stop came while more than one second remained, meaning the countdown was
     * cut short rather than run out.
     */
    private boolean isCanceled;
    private boolean isSet;

    private Pretimer() {
        isSet = false;
        isCanceled = false;
        isRunning = false;
        timeLeft = AppSettings.getPretimerSeconds();
        mMinutes = timeLeft / 60;
        mSeconds = timeLeft % 60;
        // Example: 90 stored seconds give 1 minute 30 seconds and mark the pretimer as set; 0
        // leaves it unset.
        if(timeLeft >= 1) setPretimer(true);
    }

    public static Pretimer getInstance() {
        if (instance == null) {
            instance = new Pretimer();
        }
        return instance;
    }

    public void setTimeLeft(int minutes, int seconds) {
        mMinutes = minutes;
        mSeconds = seconds;
        timeLeft = convertToSeconds(mMinutes, mSeconds);
        // While running, the new value restarts the countdown without being persisted; while idle
        // it is stored, broadcast and marked as set.
        if (Pretimer.getInstance().isTimerRunning()) {
            timer.cancel();
            start();
        }else {
            AppSettings.savePretimerSeconds(timeLeft);
            OnPretimerCountDownDispatcher.notifyAllGeneralTimeChanged(getFormattedTimeLeft(timeLeft));
            setPretimer(true);
        }
    }


    public void start() {
        timeLeft = convertToSeconds(mMinutes, mSeconds);
        if (timeLeft <= 0){
            stop();
            return;
        }
        isCanceled = false;
        isRunning = true;
        int delay = 0; // delay for 0 sec.
        int period = 1000; // repeat every sec.
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                OnPretimerCountDownDispatcher.notifyAllCountDown(getFormattedTimeLeft(getTimeLeft()));
            }
        }, delay, period);
        OnPretimerCountDownDispatcher.notifyAllStarted();
    }

    public void stop() {
        // When the countdown runs out, stop is called with timeLeft 0, so only an early stop
        // counts as cancelled; stopping with exactly one second left does not.
        if (timeLeft > 1) {
            isCanceled = true;
        }
        isRunning = false;
        if (timer != null) {
            timer.cancel();
        }
        // Clears the stored seconds, so the pretimer is unset after any stop, whether the
        // countdown ran out or start was given zero.
        resetPretimer();
        OnPretimerCountDownDispatcher.notifyAllStopped();
    }

    private int getTimeLeft() {
        timeLeft--;
        // stop runs before startGame, so listeners get onStopped before the game starts, and the
        // final 00:00 tick is broadcast only after both.
        if (timeLeft == 0){
            isRunning = false;
            stop();
            Server server = ServerStore.getInstance().getServer();
            server.getGameManager().startGame();
        }
        return timeLeft;
    }

    @Contract(pure = true)
    private int convertToSeconds(int minutes, int seconds) {
        return minutes * 60 + seconds;
    }

    private String getFormattedTimeLeft(int timeLeft) {
        int s = timeLeft % 60;
        int m = timeLeft / 60;
        return String.format("%02d:%02d", m, s);
    }

    private void resetPretimer() {
        AppSettings.savePretimerSeconds(0);
        setPretimer(false);
    }

    public int getMinutes() {
        return timeLeft / 60;
    }

    public int getSeconds() {
        return (timeLeft % 60);
    }

    public boolean isCanceled() {
        return isCanceled;
    }

    public boolean isTimerRunning() {
        return isRunning;
    }

    public boolean isPretimerSet(){
        return isSet;
    }

    private void setPretimer(boolean isSet) {
        this.isSet = isSet;
    }
}
