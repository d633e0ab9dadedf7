/*
 * Holds the settings of a bomb-mode station: which team arms the bomb and which disarms it, the
 * health each needs, the capture time and the countdown timer. The fields are plain get/set pairs
 * with no checks, so any int, negatives included, is stored as given. Custom serialization writes
 * the two teams and then the four numbers, and readObject must read them back in the same order.
 */
package net.telvino.operator.data.game_entities.devices.accessories.multi_station;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import net.telvino.operator.data.game_entities.devices.accessories.TeamUP;
import net.telvino.operator.util.LogManager;

public class MSBombMode implements Serializable {

    static final long serialVersionUID = -192323120731299L;

    private TeamUP activateTeam;//кто активирует
    private TeamUP deactivateTeam;//кто деактивирует
    private int activateTeamHealth;//нужно ли здоровье, чтоб активировать
    private int deactivateTeamHeath;//нужно ли здоровье, чтоб деактивировать
    private int captureTime;//время захвата)
    private int delayedTimer;//время таймера

    public TeamUP getActivateTeam() {
        return activateTeam;
    }

    public void setActivateTeam(TeamUP activateTeam) {
        this.activateTeam = activateTeam;
    }

    public TeamUP getDeactivateTeam() {
        return deactivateTeam;
    }

    public void setDeactivateTeam(TeamUP deactivateTeam) {
        this.deactivateTeam = deactivateTeam;
    }

    public int getActivateTeamHealth() {
        return activateTeamHealth;
    }

    public void setActivateTeamHealth(int activateTeamHealth) {
        this.activateTeamHealth = activateTeamHealth;
    }

    public int getDeactivateTeamHeath() {
        return deactivateTeamHeath;
    }

    public void setDeactivateTeamHeath(int deactivateTeamHeath) {
        this.deactivateTeamHeath = deactivateTeamHeath;
    }

    public int getCaptureTime() {
        return captureTime;
    }

    public void setCaptureTime(int captureTime) {
        this.captureTime = captureTime;
    }

    public int getDelayedTimer() {
        return delayedTimer;
    }

    public void setDelayedTimer(int delayedTimer) {
        this.delayedTimer = delayedTimer;
    }

    /**
     * Each int is boxed to an Integer by writeObject, which is why readObject casts each read
     * object back with (int).
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(activateTeam);
        out.writeObject(deactivateTeam);
        out.writeObject(activateTeamHealth);
        out.writeObject(deactivateTeamHeath);
        out.writeObject(captureTime);
        out.writeObject(delayedTimer);
    }

    /**
     * A failure such as a truncated stream or a type mismatch from a changed order is logged
     * rather than thrown, and the fields not yet read are left at null or 0.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            activateTeam = (TeamUP) in.readObject();
            deactivateTeam = (TeamUP) in.readObject();
            activateTeamHealth = (int) in.readObject();
            deactivateTeamHeath = (int) in.readObject();
            captureTime = (int) in.readObject();
            delayedTimer = (int) in.readObject();
        } catch (Exception e) {
            LogManager.e("readObject", e.getLocalizedMessage(), e);
        }
    }
}
