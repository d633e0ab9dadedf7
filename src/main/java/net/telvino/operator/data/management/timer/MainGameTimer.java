/*
 * Counts the main game clock down once per second and stops the game when it reaches zero. The
 * configured length comes from AppSettings and is kept in savedMinutes and savedSeconds, while
 * minutes and seconds hold the length the next start() counts from. start() turns that length into
 * timeLeft and schedules a java.util.Timer task every 1000 ms. Each tick decrements timeLeft
 * through getTimeLeft(), sends the formatted text to OnCountDownDispatcher listeners, and sends
 * the current second to the TV output through ServerStore. stop() cancels the task and restores
 * minutes and seconds from the saved values. timeLeft is written on the Timer thread and read by
 * the public getters.
 */
package net.telvino.operator.data.management.timer;

import java.util.Timer;
import java.util.TimerTask;

import net.telvino.operator.data.management.timer.timer_listener.OnCountDownDispatcher;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.Tvout;
import net.telvino.operator.util.AppSettings;
import net.telvino.operator.util.sounds.SoundsBox;

public class MainGameTimer {
    /**
     * Volatile so that the double-checked locking in getInstance() never hands another thread a
     * partly built instance.
     */
    private static volatile MainGameTimer instance;
    /**
     * Fetched from ServerStore on the first tick that does not end the countdown, then reused by
     * every instance.
     */
    private static SoundsBox soundsBox;
    private Timer timer;
    private int timeLeft; // in seconds
    private int minutes, seconds;
    /**
     * Persisted configured length; stop() copies it back into minutes and seconds, so changes made
     * while running do not outlast a stop.
     */
    private int savedMinutes, savedSeconds;
    private boolean isRunning = false;

    private MainGameTimer() {
        savedMinutes = AppSettings.getGameMinutes();
        savedSeconds = AppSettings.getGameSeconds();
    }

    public static MainGameTimer getInstance() {
        MainGameTimer localInstance = instance;
        if (localInstance == null){
            synchronized (MainGameTimer.class) {
                localInstance = instance;
                if (localInstance == null)
                    instance = localInstance = new MainGameTimer();
            }
        }

        return localInstance;
    }

    /**
     * When running, this restarts the countdown from the new length but does not persist it or
     * update the saved values. When idle, it persists the length and shows it; for example (2, 30)
     * gives 150 seconds and the text "<b>02</b>:30".
     */
    public void setGameTimer(int min, int sec) {
        minutes = min;
        seconds = sec;

        if (isTimerRunning()) {
            // start() creates a new Timer, so the old one must be cancelled first or two tasks
            // would tick at once.
            timer.cancel();
            start();
        } else {
            savedMinutes = min;
            savedSeconds = sec;

            AppSettings.saveGameTime(minutes, seconds);

            timeLeft = convertToSeconds(minutes, seconds);

            OnCountDownDispatcher.notifyAllGeneralTimeChanged(getFormattedTimeLeft(convertToSeconds(minutes, seconds)));
        }
    }

    public void start() {
        timeLeft = convertToSeconds(minutes, seconds);

        // A zero or negative length never schedules anything; it runs stop(), which notifies
        // listeners and restores the saved values.
        if (timeLeft <= 0) {
            stop();
            return;
        } else if (timeLeft == 1) {
            // The first tick runs at once and decrements, so a length of 1 would hit zero
            // immediately; with 2, the first tick shows 1 and the second ends the game.
            timeLeft++;
        }

        setTimerIsRunning(true);
        timer = new Timer();

        // Zero delay means the first display is already one second below the set length, for
        // example 150 shows 02:29 first.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Each tick: notify the dispatcher, then send the current time to the TV output
                OnCountDownDispatcher.notifyAllCountDown(getFormattedTimeLeft(getTimeLeft()));
                // Reads timeLeft after getTimeLeft() decremented it. At the end, listeners get the
                // saved length while the TV gets 0.
                ServerStore.getInstance().getSenderTvout().sendTimer(Tvout.SetTimer.newBuilder().setCurrentSecond(getCurrentTimeInSeconds()).build());
            }
        }, 0, 1000);

        // Sent after scheduling, so the first tick may already have reached listeners.
        OnCountDownDispatcher.notifyAllStarted();
    }

    public void stop() {
        isRunning = false;

        // Null until the first start().
        if (timer != null) {
            timer.cancel();
        }

        OnCountDownDispatcher.notifyAllStopped();

        // Set start values to previous time values
        seconds = savedSeconds;
        minutes = savedMinutes;
    }

    /**
     * Called once per tick. At zero, it marks the timer stopped, asks the game manager to stop the
     * game, and returns the saved total so the display shows the configured length again.
     * Otherwise, it plays the sound for the remaining seconds.
     */
    private int getTimeLeft() {
        --timeLeft;
        if (timeLeft== 0) {
            setTimerIsRunning(false);
            ServerStore store = ServerStore.getInstance();
            if (store!= null) {
                store.getGameManager().stopGame(false);
            }
            return convertToSeconds(savedMinutes, savedSeconds);
        } else {

            /**
             * Sound
             */

            if (soundsBox == null) {
                soundsBox = ServerStore.getInstance().getSoundsBox();
            }
            playSoundForPreTimer(timeLeft);
        }
        return timeLeft;
    }

    private void playSoundForPreTimer(int secondsLeft) {
        soundsBox.playSoundForPreTimer(secondsLeft);
    }

    public int getCurrentTimeInSeconds() {
        return timeLeft;
    }

    public int getCurrentMinutes() {
        // Derived from the live countdown; for example, 150 seconds gives 2 here and 30 from
        // getCurrentSeconds().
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

    private String getFormattedTimeLeft(int seconds) {
        int min = seconds / 60;
        int sec = seconds % 60;

        // Both parts are padded to two digits, and the minutes are wrapped in bold tags; for
        // example, 125 gives "<b>02</b>:05".
        return String.format("<b>%02d</b>:%02d", min, sec);
    }

    public boolean isTimerRunning() {
        return isRunning;
    }

    public void setTimerIsRunning(boolean isTimerIsRunning) {
        isRunning = isTimerIsRunning;
    }

    private int convertToSeconds(int min, int sec) {
        return min * 60 + sec;
    }
}
