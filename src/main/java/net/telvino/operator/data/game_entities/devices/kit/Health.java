/*
 * Holds ten int health and respawn settings, guarding each accessor with the instance lock. It
 * supports two serializations: Gson through the exposed, named fields, and Java serialization
 * through hand-written writeObject and readObject. A new object starts from setDefault; a
 * deserialized one skips the constructor and takes its values from the stream.
 */
package net.telvino.operator.data.game_entities.devices.kit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import net.telvino.operator.util.LogManager;

public class Health implements Serializable {

    @Expose
    @SerializedName("livesNumber")
    private int livesNumber;

    @Expose
    @SerializedName("invulnerabilityTime")
    private int invulnerabilityTime;

    @Expose
    @SerializedName("shockTime")
    private int shockTime;

    @Expose
    @SerializedName("autoRespawn")
    private int autoRespawn;

    @Expose
    @SerializedName("bleedDamage")
    private int bleedDamage;

    @Expose
    @SerializedName("bleedPeriod")
    private int bleedPeriod;

    @Expose
    @SerializedName("regenerationDelay")
    private int regenerationDelay;

    @Expose
    @SerializedName("regenerateHP")
    private int regenerateHP;

    @Expose
    @SerializedName("regenerationInterval")
    private int regenerationInterval;

    @Expose
    @SerializedName("respawnInvulnerabilityTime")
    private int respawnInvulnerabilityTime;

    /**
     * Changing this value makes streams written earlier fail to deserialize with
     * InvalidClassException.
     */
    static final long serialVersionUID = -901829238512010308L;

    /**
     * Starts from the preset values rather than zeros.
     */
    public Health() {
        setDefault();
    }

    /**
     * Each accessor locks on this object, so a single read or write is atomic against setDefault,
     * but a sequence of calls is not.
     */
    public synchronized int getLivesNumber() {
        return livesNumber;
    }

    public synchronized void setLivesNumber(int livesNumber) {
        this.livesNumber = livesNumber;
    }

    public synchronized int getInvulnerabilityTime() {
        return invulnerabilityTime;
    }

    public synchronized void setInvulnerabilityTime(int invulnerabilityTime) {
        this.invulnerabilityTime = invulnerabilityTime;
    }

    public synchronized int getShockTime() {
        return shockTime;
    }

    public synchronized void setShockTime(int shockTime) {
        this.shockTime = shockTime;
    }

    public synchronized int getAutoRespawn() {
        return autoRespawn;
    }

    public synchronized void setAutoRespawn(int autoRespawn) {
        this.autoRespawn = autoRespawn;
    }

    public synchronized int getBleedDamage() {
        return bleedDamage;
    }

    public synchronized void setBleedDamage(int bleedDamage) {
        this.bleedDamage = bleedDamage;
    }

    public synchronized int getBleedPeriod() {
        return bleedPeriod;
    }

    public synchronized void setBleedPeriod(int bleedPeriod) {
        this.bleedPeriod = bleedPeriod;
    }

    public synchronized int getRegenerationDelay() {
        return regenerationDelay;
    }

    public synchronized void setRegenerationDelay(int regenerationDelay) {
        this.regenerationDelay = regenerationDelay;
    }

    public synchronized int getRegenerateHP() {
        return regenerateHP;
    }

    public synchronized void setRegenerateHP(int regenerateHP) {
        this.regenerateHP = regenerateHP;
    }

    public synchronized int getRegenerationInterval() {
        return regenerationInterval;
    }

    public synchronized void setRegenerationInterval(int regenerationInterval) {
        this.regenerationInterval = regenerationInterval;
    }

    public synchronized int getRespawnInvulnerabilityTime() {
        return respawnInvulnerabilityTime;
    }

    public synchronized void setRespawnInvulnerabilityTime(int respawnInvulnerabilityTime) {
        this.respawnInvulnerabilityTime = respawnInvulnerabilityTime;
    }

    /**
     * Resets all ten fields under one lock: 100 lives, 10 for invulnerability and shock time, 2
     * for respawn invulnerability, and 0 for auto-respawn, bleeding and regeneration.
     */
    public synchronized void setDefault(){
        livesNumber = 100;
        invulnerabilityTime = 10;
        shockTime = 10;
        autoRespawn = 0;
        bleedDamage = 0;
        bleedPeriod = 0;
        regenerationDelay = 0;
        regenerateHP = 0;
        regenerationInterval = 0;
        respawnInvulnerabilityTime = 2;
    }

    /**
     * Writes each int boxed as an Integer object in a fixed order; readObject must read the same
     * ten values in the same order, so a field added or reordered here must change both methods.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.writeObject(livesNumber);
        stream.writeObject(invulnerabilityTime);
        stream.writeObject(shockTime);
        stream.writeObject(autoRespawn);
        stream.writeObject(bleedDamage);
        stream.writeObject(bleedPeriod);
        stream.writeObject(regenerationDelay);
        stream.writeObject(regenerateHP);
        stream.writeObject(regenerationInterval);
        stream.writeObject(respawnInvulnerabilityTime);
    }

    /**
     * Any failure, such as a short stream or a non-Integer value, is logged and swallowed; fields
     * not yet read stay 0, because deserialization runs neither the constructor nor setDefault.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        try{
            livesNumber = (Integer) stream.readObject();
            invulnerabilityTime = (Integer) stream.readObject();
            shockTime = (Integer) stream.readObject();
            autoRespawn = (Integer) stream.readObject();
            bleedDamage = (Integer) stream.readObject();
            bleedPeriod = (Integer) stream.readObject();
            regenerationDelay = (Integer) stream.readObject();
            regenerateHP = (Integer) stream.readObject();
            regenerationInterval = (Integer) stream.readObject();
            respawnInvulnerabilityTime = (Integer) stream.readObject();
        }catch (Exception e){
            LogManager.e("readObject", e.getLocalizedMessage(), e);
        }
    }
}
