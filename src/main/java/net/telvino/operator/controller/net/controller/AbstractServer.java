/*
 * Base server that holds a game manager, a player manager and a flag given to the constructor, and
 * passes all game-clock work to the timer from MainGameTimer.getInstance(). Whether a game is
 * running is answered by that timer. startTimer, stopTimer and prepareGame, which sets the timer's
 * minutes and seconds, therefore drive isGameIsRuning. The listener passed to setServerListener is
 * kept in a protected field for subclasses to use.
 */
package net.telvino.operator.controller.net.controller;

import net.telvino.operator.controller.GameManager;
import net.telvino.operator.controller.ServerListener;
import net.telvino.operator.controller.net.Timer.MainGameTimer;

public abstract class AbstractServer implements Server {

    protected ServerListener serverListener;
    protected MainGameTimer timer = MainGameTimer.getInstance();
    private GameManager mGameManager;
    private PlayersManager mPlayersManager;
    private boolean _8_3_True_False;

    public AbstractServer(GameManager aGameManager, PlayersManager aPlayerManager, boolean m_8_3_True_False) {
        this.mGameManager = aGameManager;
        this.mPlayersManager = aPlayerManager;
        this._8_3_True_False = m_8_3_True_False;
    }

    @Override
    public GameManager getGameManager() {
        return mGameManager;
    }

    @Override
    public PlayersManager getPlayerManager() {
        return mPlayersManager;
    }

    @Override
    public void setServerListener(ServerListener serverListener) {
        this.serverListener = serverListener;
    }

    @Override
    public boolean isGameIsRuning() {
        // Game state comes only from the timer, so a game counts as running exactly while the
        // timer reports it is running.
        return timer.isTimerRunning();
    }

    @Override
    public void startTimer() {
        timer.start();
    }

    @Override
    public void stopTimer() {
        timer.stop();
    }

    /* ACP TODO return false or true? */
    @Override
    public boolean prepareGame(int prMinutes, int prSeconds) {
        timer.setGameTimer(prMinutes, prSeconds);
        return false;
    }

    @Override
    public boolean is_8_3() {
        return _8_3_True_False;
    }

}
