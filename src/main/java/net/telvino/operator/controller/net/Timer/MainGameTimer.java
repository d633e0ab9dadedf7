/*
 * Runs the main game countdown as a singleton created on first use. The duration is loaded from
 * and saved to AppSettings. start schedules a task on a java.util.Timer thread that runs once per
 * second, decrements the remaining seconds and broadcasts the formatted time through
 * OnCountDownDispatcher. Reaching zero asks the current server's game manager to stop the game,
 * and stop restores the saved duration for the next start.
 */
package net.telvino.operator.controller.net.Timer;

import java.util.Timer;
import java.util.TimerTask;

import net.telvino.operator.controller.net.Timer.timerlistener.OnCountDownDispatcher;
import net.telvino.operator.controller.net.controller.Server;
import net.telvino.operator.controller.net.controller.ServerStore;
import net.telvino.operator.model.AppSettings;

import org.jetbrains.annotations.Contract;

public class MainGameTimer {

    private int savedMinutes;
    private int savedSeconds;
    private int minutes;
    private int seconds;
    /**
     * Remaining seconds of the current run, set by start and decremented once per tick.
     */
    private int timeLeft;
    private static MainGameTimer instance;
    private Timer timer;
    private boolean isRunning = false;

    private MainGameTimer() {
        savedMinutes = AppSettings.getGameMinutes();
        savedSeconds = AppSettings.getGameSeconds();
        minutes = savedMinutes;
        seconds = savedSeconds;
    }

    public static MainGameTimer getInstance() {
        if (instance == null) {
            instance = new MainGameTimer();
        }
        return instance;
    }

    /**
     * While running, the new time restarts the countdown but is not saved, so a later stop returns
     * to the old saved duration. While idle, the new time becomes the saved duration and is
     * persisted and broadcast; for example (2, 30) broadcasts "<b>02</b>:30".
     */
    public void setGameTimer(int minutes, int seconds) {
        this.minutes = minutes;
        this.seconds = seconds;
        if (isTimerRunning()) {
            timer.cancel();
            start();
        }else {
            savedMinutes = minutes;
            savedSeconds = seconds;
            AppSettings.saveGameTime(this.minutes, this.seconds);
            OnCountDownDispatcher.notifyAllGeneralTimeChanged(getFormattedTimeLeft(convertToSeconds(this.minutes, this.seconds)));
        }
    }

    public void start() {
        timeLeft = convertToSeconds(minutes, seconds);

        // A zero or negative duration never starts; it is handled as a stop, which still notifies
        // listeners.
        if (timeLeft<=0){
            stop();
            return;
        }
        setTimerIsRunning(true);
        int delay = 0; // delay for 0 sec.
        int period = 1000; // repeat every sec.
        timer = new Timer();
        // With delay 0 the first tick runs at once and already decrements, so a 150-second run
        // first broadcasts 149.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                OnCountDownDispatcher.notifyAllCountDown(getFormattedTimeLeft(getTimeLeft()));
            }
        }, delay, period);
        OnCountDownDispatcher.notifyAllStarted();
    }


    public void stop() {
        isRunning = false;
        if (timer != null) {
            timer.cancel();
        }
        OnCountDownDispatcher.notifyAllStopped();
        seconds = savedSeconds;
        minutes = savedMinutes;
    }

    /**
     * Runs on the Timer thread on each tick. At zero it clears the running flag and stops the game
     * if a server exists. It then returns the full saved duration, so listeners show the reset
     * time instead of 00:00.
     */
    private int getTimeLeft() {
        timeLeft--;
        if (timeLeft == 0) {
            setTimerIsRunning(false);
            Server server = ServerStore.getInstance().getServer();
            if (server != null) {
                server.getGameManager().stopGame();
            }
            return convertToSeconds(savedMinutes, savedSeconds);
        }

        return timeLeft;
    }

    public int getCurrentMinutes() {
        return timeLeft / 60;
    }

    public int getCurrentSeconds() {
        return timeLeft % 60;
    }

    public int getSavedMinutes() {
        return savedMinutes;
    }

    public int getSavedSeconds() {
        return savedSeconds;
    }

    @Contract(pure = true)
    private int convertToSeconds(int minutes, int seconds) {
        return minutes * 60 + seconds;
    }

    private String getFormattedTimeLeft(int timeLeft) {
        int s = timeLeft % 60;
        int m = timeLeft / 60;
        return String.format("<b>%02d</b>:%02d", m, s);
    }

    public boolean isTimerRunning() {
        return isRunning;
    }

    private void setTimerIsRunning(boolean isRunning) {
        this.isRunning = isRunning;
    }
}
