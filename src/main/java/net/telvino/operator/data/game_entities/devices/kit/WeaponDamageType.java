/*
 * Fixes, per weapon damage kind, a wire number and a set of firing parameters: damage, reload,
 * magazines, burst size, fire rate and infrared power. Each constant passes its number to the
 * constructor, which switches on it to fill the profile fields, so the number is what ties a
 * constant to its profile. The infrared power branch reads the equipment type from SettingsManager
 * while the constants are being built. toTypeWeaponsDamage converts a constant to the protocol
 * enum using only that number. Each constant is a single shared instance, so the two
 * indoor/outdoor power setters change state that every user of that constant sees.
 */
package net.telvino.operator.data.game_entities.devices.kit;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.util.LogManager;
import net.telvino.operator.util.SettingsManager;

/**
 * Types of weapons damage.
 */
public enum WeaponDamageType implements Serializable {
    /**
     * Each number must equal the matching _VAL constant below, or the constructor switch misses
     * it.
     */
    DEFAULT_TYPE(0),
    TOMMY_GUN_TYPE(1),
    GRENADE_GUN_TYPE(2),
    SHOT_GUN_TYPE(3),
    PISTOL_GUN_TYPE(4),
    MEDICINE_TYPE(5),
    VAMPIRE_TYPE(6),
    ZOMBY_TYPE(7),
    RPK_GUN_TYPE(8),
    RADIATION_GUN_TYPE(9),
    HOSTAGE(10),
    /**
     * With -1 no case in the constructor matches, so this constant keeps every numeric field,
     * irPower included, at 0 and every flag at false.
     */
    UNRECOGNIZED_DESEABLE_TYPE(-1),;

    static final long serialVersionUID = -90182923851210308L;
    private int val;

    /**
     * Switch case labels need compile-time constants, and an enum constructor may read a static
     * field only when it is a constant like these. If one of them stops equalling the number
     * passed above, that enum constant falls through to all-zero defaults.
     */
    private static final int DEFAULT_TYPE_VAL = 0;
    private static final int TOMMY_GUN_TYPE_VAL = 1;
    private static final int GRENADE_GUN_TYPE_VAL = 2;
    private static final int SHOT_GUN_TYPE_VAL = 3;
    private static final int PISTOL_GUN_TYPE_VAL = 4;
    private static final int MEDICINE_TYPE_VAL = 5;
    private static final int VAMPIRE_TYPE_VAL = 6;
    private static final int ZOMBY_TYPE_VAL = 7;
    private static final int RPK_GUN_TYPE_VAL = 8;
    private static final int RADIATION_GUN_TYPE_VAL = 9;
    private static final int HOSTAGE_VAL = 10;

    /**
     * Set once per constant by the constructor and afterwards only read through the getters.
     */
    private int damage;
    private boolean autoReload;
    private int autoReloadTime;
    private boolean friendlyFire;
    private boolean infiniteMagazine;
    private int magazineCapacity;
    private int magazineNumber;

    private int shotsInTheQueue;
    private int fireRate;
    private int irPower;

    /**
     * The constructor never sets these, so both stay 0 until their setters run, and that is
     * separate from the irPower it does fill.
     */
    private int irPowerIndoor;
    private int irPowerOutdoor;

    /**
     * Runs once per constant when the enum class initializes, so the equipment type is sampled at
     * that moment. A later change in SettingsManager does not update irPower.
     */
    WeaponDamageType(int val) {
        this.val = val;
        switch (val) {
            case DEFAULT_TYPE_VAL:
                damage = 9;
                autoReloadTime = 20;
                autoReload = true;
                friendlyFire = false;
                infiniteMagazine = true;
                magazineNumber = 30;
                magazineCapacity = 30;
                shotsInTheQueue = 3;
                fireRate = 565;
                // The check compares against OUTDOOR only, so any other equipment type takes the
                // else branch and the higher power.
                if (SettingsManager.getInstance().getEquipmentType() == EquipmentType.OUTDOOR) irPower = 40;   // Outdoor - 40, Indoor - 70
                else irPower = 70;
                break;
            case TOMMY_GUN_TYPE_VAL:
                damage = 9;
                autoReloadTime = 20;
                // Differs from DEFAULT_TYPE only here and in infiniteMagazine; every other value
                // matches.
                autoReload = false;
                friendlyFire = false;
                infiniteMagazine = false;
                magazineNumber = 30;
                magazineCapacity = 30;
                shotsInTheQueue = 3;
                fireRate = 565;
                if (SettingsManager.getInstance().getEquipmentType() == EquipmentType.OUTDOOR) irPower = 40; // Outdoor - 40, Indoor - 70
                else irPower = 70;
                break;

            case GRENADE_GUN_TYPE_VAL:
                damage = 15;
                autoReloadTime = 50;
                autoReload = false;
                friendlyFire = false;
                infiniteMagazine = false;
                // One round in one magazine, and a reload time of 50 that only RPK_GUN_TYPE
                // shares.
                magazineNumber = 1;
                magazineCapacity = 1;
                shotsInTheQueue = 3;
                fireRate = 200;
                if (SettingsManager.getInstance().getEquipmentType() == EquipmentType.OUTDOOR) irPower = 40; //Outdoor - 40, Indoor - 70
                else irPower = 70;
                break;

            case SHOT_GUN_TYPE_VAL:
                damage = 13;
                autoReloadTime = 20;
                autoReload = false;
                friendlyFire = false;
                infiniteMagazine = false;
                magazineNumber = 10;
                magazineCapacity = 10;
                shotsInTheQueue = 3;
                fireRate = 120;
                if (SettingsManager.getInstance().getEquipmentType() == EquipmentType.OUTDOOR) irPower = 80; //Outdoor - 80, Indoor - 100
                else irPower = 100;
                break;

            case PISTOL_GUN_TYPE_VAL:
                damage = 6;
                autoReloadTime = 20;
                autoReload = false;
                friendlyFire = false;
                infiniteMagazine = false;
                magazineNumber = 10;
                // One of three profiles where the two magazine counts differ: 10 versus 17 here,
                // 10 versus 250 for RPK_GUN_TYPE, 255 versus 100 for HOSTAGE.
                magazineCapacity = 17;
                shotsInTheQueue = 3;
                fireRate = 800;
                if (SettingsManager.getInstance().getEquipmentType() == EquipmentType.OUTDOOR) irPower = 20; //Outdoor - 20, Indoor - 50
                else irPower = 50;
                break;

            // These three constants fall into one shared profile and differ only by their number,
            // which toTypeWeaponsDamage still reports separately.
            case VAMPIRE_TYPE_VAL:
            case MEDICINE_TYPE_VAL:
            case RADIATION_GUN_TYPE_VAL:
                damage = 9;
                autoReloadTime = 20;
                autoReload = false;
                friendlyFire = false;
                infiniteMagazine = false;
                magazineNumber = 30;
                magazineCapacity = 30;
                shotsInTheQueue = 3;
                fireRate = 300;
                if (SettingsManager.getInstance().getEquipmentType() == EquipmentType.OUTDOOR) irPower = 40; //Outdoor - 40, Indoor - 70
                else irPower = 70;
                break;

            case ZOMBY_TYPE_VAL:
                damage = 13;
                autoReloadTime = 20;
                autoReload = false;
                friendlyFire = false;
                infiniteMagazine = false;
                magazineNumber = 30;
                magazineCapacity = 30;
                shotsInTheQueue = 3;
                fireRate = 60;
                if (SettingsManager.getInstance().getEquipmentType() == EquipmentType.OUTDOOR) irPower = 20; // Outdoor - 20, Indoor - 70
                else irPower = 70;
                break;

            case RPK_GUN_TYPE_VAL:
                damage = 9;
                autoReloadTime = 50;
                autoReload = false;
                friendlyFire = false;
                infiniteMagazine = false;
                magazineNumber = 10;
                magazineCapacity = 250;
                shotsInTheQueue = 3;
                fireRate = 600;
                if (SettingsManager.getInstance().getEquipmentType() == EquipmentType.OUTDOOR) irPower = 40; // Outdoor - 40, Indoor - 70
                else irPower = 70;
                break;

            // The only profile with friendlyFire on and damage 0, and it shares automatic reload
            // and the infinite magazine with DEFAULT_TYPE.
            case HOSTAGE_VAL:
                damage = 0;
                autoReloadTime = 20;
                autoReload = true;
                friendlyFire = true;
                infiniteMagazine = true;
                magazineCapacity = 100;
                magazineNumber = 255;
                shotsInTheQueue = 3;
                fireRate = 565;
                if (SettingsManager.getInstance().getEquipmentType() == EquipmentType.OUTDOOR) irPower = 2; // Outdoor - 2, Indoor - 10
                else irPower = 10;
                break;
        }
    }

    /**
     * The lookup uses val alone, so the protocol value depends on the number and not on any
     * profile field. For example, MEDICINE_TYPE and VAMPIRE_TYPE give different results despite
     * equal profiles.
     */
    public Tagger.TypeWeaponsDamage toTypeWeaponsDamage() {
        return Tagger.TypeWeaponsDamage.forNumber(val);
    }

    public int getDamage() {
        return damage;
    }

    public boolean isAutoReload() {
        return autoReload;
    }

    public int getAutoReloadTime() {
        return autoReloadTime;
    }

    public boolean isFriendlyFire() {
        return friendlyFire;
    }

    public boolean isInfiniteMagazine() {
        return infiniteMagazine;
    }

    public int getMagazineCapacity() {
        return magazineCapacity;
    }

    public int getMagazineNumber() {
        return magazineNumber;
    }

    public int getShotsInTheQueue() {
        return shotsInTheQueue;
    }

    public int getFireRate() {
        return fireRate;
    }

    /**
     * Fixed when the enum class initializes, unlike the indoor and outdoor pair below, which the
     * setters change at run time.
     */
    public int getIrPower() {
        return irPower;
    }

    public int getIrPowerIndoor() {
        return irPowerIndoor;
    }

    public void setIrPowerIndoor(int irPowerIndoor) {
        this.irPowerIndoor = irPowerIndoor;
    }

    public int getIrPowerOutdoor() {
        return irPowerOutdoor;
    }

    public void setIrPowerOutdoor(int irPowerOutdoor) {
        this.irPowerOutdoor = irPowerOutdoor;
    }

    //Serializable methods

    private void writeObject(ObjectOutputStream oos) throws IOException {
        // Each primitive is written boxed, in a fixed order that readObject repeats with casts, so
        // the two lists have to change together.
        oos.writeObject(val);
        oos.writeObject(damage);
        oos.writeObject(autoReload);
        oos.writeObject(autoReloadTime);
        oos.writeObject(friendlyFire);
        oos.writeObject(infiniteMagazine);
        oos.writeObject(magazineCapacity);
        oos.writeObject(magazineNumber);
        oos.writeObject(shotsInTheQueue);
        oos.writeObject(fireRate);
        oos.writeObject(irPower);
        oos.writeObject(irPowerIndoor);
        oos.writeObject(irPowerOutdoor);
    }

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        try {
            val = (int) ois.readObject();
            damage = (int) ois.readObject();
            autoReload = (boolean) ois.readObject();
            autoReloadTime = (int) ois.readObject();
            friendlyFire = (boolean) ois.readObject();
            infiniteMagazine = (boolean) ois.readObject();
            magazineCapacity = (int) ois.readObject();
            magazineNumber = (int) ois.readObject();
            shotsInTheQueue = (int) ois.readObject();
            fireRate = (int) ois.readObject();
            irPower = (int) ois.readObject();
            irPowerIndoor = (int) ois.readObject();
            irPowerOutdoor = (int) ois.readObject();
        } catch (Exception ex) {
            LogManager.e("readObject", ex.getLocalizedMessage(), ex);
        }
    }

}
