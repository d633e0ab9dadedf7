/*
 * Holds the weapon configuration: a list of Weapon entries plus toggles and counters for sensors,
 * recoil, overheating, inverse mode and TSOP mode. Gson maps the annotated fields to their JSON
 * names, and Java serialization goes through hand-written writeObject/readObject that stream every
 * field in one fixed order. The constructor and getWeapons both make sure a two-entry Weapon list
 * exists. Most accessors are synchronized on the instance, so reads and writes through them don't
 * interleave.
 */
package net.telvino.operator.data.game_entities.devices.kit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.util.LogManager;

public class WeaponsSettings implements Serializable {
    static final long serialVersionUID = -901829238512011808L;

    /**
     * Starts as two default Weapon entries, both from the constructor and again from getWeapons
     * whenever this is null.
     */
    @Expose
    @SerializedName("weapons")
    private List<Weapon> weapons;

    @Expose
    @SerializedName("secondHandSensor")
    private boolean secondHandSensor;

    @Expose
    @SerializedName("kickBack")
    private boolean kickBack;

    @Expose
    @SerializedName("allowedHbOff")
    private boolean allowedHbOff;

    @Expose
    @SerializedName("autoturnOff")
    private int autoturnOff;

    @Expose
    @SerializedName("lumbago")
    private boolean lumbago;

    @Expose
    @SerializedName("overheatCooldownTime")
    private int overheatCooldownTime;

    @Expose
    @SerializedName("shotsTillOverheat")
    private int shotsTillOverheat;

    @Expose
    @SerializedName("isInverseModeOn")
    private boolean isInverseModeOn;

    @Expose
    @SerializedName("isHeadbandVibroEnabled")
    private boolean isHeadbandVibroEnabled;

    @Expose
    @SerializedName("isTSOPModeOn")
    private boolean isTSOPModeOn;

    @Expose
    @SerializedName("tsopMode")
    private int tsopMode;

    private boolean changeShootMode;
    private boolean activateSideShotLight;

    /**
     * Only the fields set here get non-default values. autoturnOff, lumbago, shotsTillOverheat,
     * inverse mode and both TSOP fields start at 0 or false.
     */
    public WeaponsSettings() {
        weapons = new ArrayList<>();
        Weapon grenadeMachinegun = new Weapon();
        weapons.add(grenadeMachinegun);
        Weapon pistolMachinegun = new Weapon();
        weapons.add(pistolMachinegun);

        setAllowedHbOff(true);
        setSecondHandSensor(false);
        setKickBack(true);
        setOverheatCooldownTime(0);
        setHeadbandVibroEnabled(true);
        setActivateSideShotLight(true);

        setChangeShootMode(true);
    }

    /**
     * Rebuilds the two-entry default if the list is null, then returns the stored list itself.
     * Edits made by a caller change these settings and are not covered by this lock.
     */
    public synchronized List<Weapon> getWeapons(){
        if (weapons == null) {
            weapons = new ArrayList<>();
            Weapon grenadeMachinegun = new Weapon();
            weapons.add(grenadeMachinegun);
            Weapon pistolMachinegun = new Weapon();
            weapons.add(pistolMachinegun);
        }
        return weapons;
    }

    /**
     * Stores the given list as is; passing null makes the next getWeapons call rebuild the two
     * defaults.
     */
    public synchronized void setWeapons(List<Weapon> weapons){
        this.weapons = weapons;
    }

    public synchronized boolean isSecondHandSensor() {
        return secondHandSensor;
    }

    public synchronized void setSecondHandSensor(boolean secondHandSensor) {
        this.secondHandSensor = secondHandSensor;
    }

    public synchronized boolean isKickBack() {
        return kickBack;
    }

    public synchronized void setKickBack(boolean kickBack) {
        this.kickBack = kickBack;
    }

    public synchronized boolean isAllowedHbOff() {
        return allowedHbOff;
    }

    public synchronized void setAllowedHbOff(boolean allowedHbOff) {
        this.allowedHbOff = allowedHbOff;
    }

    public synchronized int getAutoturnOff() {
        return autoturnOff;
    }

    public synchronized void setAutoturnOff(int autoturnOff) {
        this.autoturnOff = autoturnOff;
    }

    public synchronized boolean isLumbago() {
        return lumbago;
    }

    public synchronized void setLumbago(boolean lumbago) {
        this.lumbago = lumbago;
    }

    public synchronized int getOverheatCooldownTime() {
        return overheatCooldownTime;
    }

    public synchronized void setOverheatCooldownTime(int overheatCooldownTime) {
        this.overheatCooldownTime = overheatCooldownTime;
    }

    public synchronized int getShotsTillOverheat() {
        return shotsTillOverheat;
    }

    public synchronized void setShotsTillOverheat(int shotsTillOverheat) {
        this.shotsTillOverheat = shotsTillOverheat;
    }

    public synchronized boolean isInverseModeOn() {
        return isInverseModeOn;
    }

    public synchronized void setInverseModeOn(boolean inverseModeOn) {
        isInverseModeOn = inverseModeOn;
    }

    public synchronized boolean isHeadbandVibroEnabled() {
        return isHeadbandVibroEnabled;
    }

    public synchronized void setHeadbandVibroEnabled(boolean headbandVibroEnabled) {
        isHeadbandVibroEnabled = headbandVibroEnabled;
    }

    public synchronized boolean isTSOPModeOn() {
        return isTSOPModeOn;
    }

    public synchronized void setTSOPModeOn(boolean TSOPModeOn) {
        isTSOPModeOn = TSOPModeOn;
    }

    public synchronized int getTsopMode() {
        return tsopMode;
    }

    public synchronized void setTsopMode(int tsopMode) {
        this.tsopMode = tsopMode;
    }

    /**
     * Unlike the accessors above, these four are not synchronized.
     */
    public boolean isChangeShootMode() {
        return changeShootMode;
    }

    public void setChangeShootMode(boolean changeShootMode) {
        this.changeShootMode = changeShootMode;
    }

    public boolean isActivateSideShotLight() {
        return activateSideShotLight;
    }

    public void setActivateSideShotLight(boolean activateSideShotLight) {
        this.activateSideShotLight = activateSideShotLight;
    }

    //Serializable methods

    private void writeObject(ObjectOutputStream oos) throws IOException {
        // The order here must match readObject exactly, because each value is read back
        // positionally by its cast.
        oos.writeObject(weapons);
        oos.writeObject(secondHandSensor);
        oos.writeObject(kickBack);
        oos.writeObject(allowedHbOff);
        oos.writeObject(autoturnOff);
        oos.writeObject(lumbago);
        oos.writeObject(overheatCooldownTime);
        oos.writeObject(shotsTillOverheat);
        oos.writeObject(isInverseModeOn);
        oos.writeObject(isHeadbandVibroEnabled);
        oos.writeObject(isTSOPModeOn);
        oos.writeObject(tsopMode);
        oos.writeObject(changeShootMode);
        oos.writeObject(activateSideShotLight);
    }

    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        try {
            // Because of generic erasure, this cast checks only that the object is a List. A list
            // holding other types fails later, when an element is used as a Weapon.
            weapons = (List<Weapon>) ois.readObject();
            secondHandSensor = (boolean) ois.readObject();
            kickBack = (boolean) ois.readObject();
            allowedHbOff = (boolean) ois.readObject();
            autoturnOff = (int) ois.readObject();
            lumbago = (boolean) ois.readObject();
            overheatCooldownTime = (int) ois.readObject();
            shotsTillOverheat = (int) ois.readObject();
            isInverseModeOn = (boolean) ois.readObject();
            isHeadbandVibroEnabled = (boolean) ois.readObject();
            isTSOPModeOn = (boolean) ois.readObject();
            tsopMode = (int) ois.readObject();
            changeShootMode = (boolean) ois.readObject();
            activateSideShotLight = (boolean) ois.readObject();
        } catch (Exception ex) {
            LogManager.e("readObject", ex.getLocalizedMessage(), ex);
        }
    }
}
