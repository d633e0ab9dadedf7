/*
 * Describes one weapon's configurable parameters (damage, reload, magazine, fire rate, IR power
 * and shooting mode) in a form that Gson can map to JSON and Java serialization can write to a
 * stream. setDefault() fills each new instance, and the IR power it picks depends on the app's
 * equipment setting. copyWeaponSettingsByType() can overwrite most values from a WeaponDamageType
 * preset. writeObject and readObject define the stream layout by hand, so the two must stay in
 * step field for field.
 */
package net.telvino.operator.data.game_entities.devices.kit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.util.LogManager;
import net.telvino.operator.util.SettingsManager;

public class Weapon implements Serializable {

    static final long serialVersionUID = -901819238512010308L;

    @Expose
    @SerializedName("enable")
    private boolean enable;
    @Expose
    @SerializedName("damage")
    private int damage;
    @Expose
    @SerializedName("damageType")
    private WeaponDamageType damageType;
    @Expose
    @SerializedName("autoReload")
    private boolean autoReload;
    @Expose
    @SerializedName("autoReloadTime")
    private int autoReloadTime;
    @Expose
    @SerializedName("friendlyFire")
    private boolean friendlyFire;
    @Expose
    @SerializedName("infiniteMagazine")
    private boolean infiniteMagazine;
    @Expose
    @SerializedName("magazineCapacity")
    private int magazineCapacity;
    @Expose
    @SerializedName("magazineNumber")
    private int magazineNumber;
    @Expose
    @SerializedName("shotsInTheQueue")
    private int shotsInTheQueue;
    @Expose
    @SerializedName("fireRate")
    private int fireRate;
    @Expose
    @SerializedName("irPower")
    private int irPower;
    @Expose
    @SerializedName("weaponDamageTime")
    private int weaponDamageTime;
    private Tagger.ShootingModes shootingModes;

    /**
     * Gson uses a no-arg constructor when one exists, so JSON that omits a field leaves the value
     * from setDefault() in place.
     */
    public Weapon(){
        setDefault();
    }


    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getDamage() {
        return damage;
    }

    public void setDamage(int damage) {
        this.damage = damage;
    }

    public WeaponDamageType getDamageType() {
        return damageType;
    }

    public void setDamageType(WeaponDamageType damageType) {
        this.damageType = damageType;
    }

    public boolean isAutoReload() {
        return autoReload;
    }

    public void setAutoReload(boolean autoReload) {
        this.autoReload = autoReload;
    }

    public int getAutoReloadTime() {
        return autoReloadTime;
    }

    public void setAutoReloadTime(int autoReloadTime) {
        this.autoReloadTime = autoReloadTime;
    }

    public boolean isFriendlyFire() {
        return friendlyFire;
    }

    public void setFriendlyFire(boolean friendlyFire) {
        this.friendlyFire = friendlyFire;
    }

    public boolean isInfiniteMagazine() {
        return infiniteMagazine;
    }

    public void setInfiniteMagazine(boolean infiniteMagazine) {
        this.infiniteMagazine = infiniteMagazine;
    }

    public int getMagazineCapacity() {
        return magazineCapacity;
    }

    public void setMagazineCapacity(int magazineCapacity) {
        this.magazineCapacity = magazineCapacity;
    }

    public int getMagazineNumber() {
        return magazineNumber;
    }

    public void setMagazineNumber(int magazineNumber) {
        this.magazineNumber = magazineNumber;
    }

    public int getShotsInTheQueue() {
        return shotsInTheQueue;
    }

    public void setShotsInTheQueue(int shotsInTheQueue) {
        this.shotsInTheQueue = shotsInTheQueue;
    }

    public int getFireRate() {
        return fireRate;
    }

    public void setFireRate(int fireRate) {
        this.fireRate = fireRate;
    }

    public int getIrPower() {
        return irPower;
    }

    public void setIrPower(int irPower) {
        this.irPower = irPower;
    }


    public int getWeaponDamageTime() {
        return weaponDamageTime;
    }

    public void setWeaponDamageTime(int weaponDamageTime) {
        this.weaponDamageTime = weaponDamageTime;
    }


    /**
     * Replaces null with automatic fire on first read, so callers get a mode even after
     * setShootingModes(null) or a stream read that stopped before the last field.
     */
    public Tagger.ShootingModes getShootingModes() {
        if(this.shootingModes == null){
            this.shootingModes = Tagger.ShootingModes.AUTOMATIC_FIRING_MODE;
        }
        return shootingModes;
    }

    public void setShootingModes(Tagger.ShootingModes shootingModes) {
        this.shootingModes = shootingModes;
    }

    /**
     * Reads the SettingsManager singleton, so it must be available whenever a Weapon is
     * constructed. irPower becomes 40 for OUTDOOR equipment and 70 for any other type, including
     * null.
     */
    public void setDefault(){
        enable = true;
        damage = 9;
        damageType = WeaponDamageType.DEFAULT_TYPE;
        autoReload = true;
        autoReloadTime = 20;
        friendlyFire = false;
        infiniteMagazine = true;
        magazineCapacity = 30;
        magazineNumber = 30;
        shotsInTheQueue = 3;
        fireRate = 565;
        // copyWeaponSettingsByType also sets this to 0, so a preset never carries over a damage
        // time.
        weaponDamageTime = 0;
        shootingModes = Tagger.ShootingModes.AUTOMATIC_FIRING_MODE;

        if (SettingsManager.getInstance().getEquipmentType() ==
                EquipmentType.OUTDOOR){
            irPower = 40;
        }
        else {
            irPower = 70;
        }
    }

    /**
     * Copies the preset's values onto this weapon, leaves enable and shootingModes unchanged, and
     * resets weaponDamageTime to 0. A null argument throws on the first getter call.
     */
    public void copyWeaponSettingsByType(WeaponDamageType damageType){
        this.damage = damageType.getDamage();
        this.damageType = damageType;
        this.autoReload = damageType.isAutoReload();
        this.autoReloadTime = damageType.getAutoReloadTime();
        this.friendlyFire = damageType.isFriendlyFire();
        this.infiniteMagazine = damageType.isInfiniteMagazine();
        this.magazineCapacity = damageType.getMagazineCapacity();
        this.magazineNumber = damageType.getMagazineNumber();
        this.shotsInTheQueue = damageType.getShotsInTheQueue();
        this.fireRate = damageType.getFireRate();
        this.weaponDamageTime = 0;
        this.irPower = damageType.getIrPower();
    }

    /**
     * Writes each field as a boxed object in a fixed order without defaultWriteObject, so the
     * stream holds only these fourteen values. readObject must read them back in the same order,
     * and a new field must be added at the same position in both methods.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(enable);
        out.writeObject(damage);
        out.writeObject(damageType);
        out.writeObject(autoReload);
        out.writeObject(autoReloadTime);
        out.writeObject(friendlyFire);
        out.writeObject(infiniteMagazine);
        out.writeObject(magazineCapacity);
        out.writeObject(magazineNumber);
        out.writeObject(shotsInTheQueue);
        out.writeObject(fireRate);
        out.writeObject(irPower);
        out.writeObject(weaponDamageTime);
        out.writeObject(shootingModes);

    }
    /**
     * The Weapon constructor does not run during stream deserialization, so the fields start at
     * false, 0 or null. Each cast unboxes the next value. If a read or cast fails, the exception
     * is logged and not rethrown, leaving that field and all later ones at those Java defaults.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            enable = (boolean) in.readObject();
            damage = (int) in.readObject();
            damageType = (WeaponDamageType) in.readObject();
            autoReload = (boolean) in.readObject();
            autoReloadTime = (int) in.readObject();
            friendlyFire = (boolean) in.readObject();
            infiniteMagazine = (boolean) in.readObject();
            magazineCapacity = (int) in.readObject();
            magazineNumber = (int) in.readObject();
            shotsInTheQueue = (int) in.readObject();
            fireRate = (int) in.readObject();
            irPower = (int) in.readObject();
            weaponDamageTime = (int) in.readObject();
            shootingModes = (Tagger.ShootingModes) in.readObject();
        } catch (Exception e) {
            LogManager.e("readObject", e.getLocalizedMessage(), e);
        }
    }
}
