/*
 * Holds one player-role preset: its role, player settings, base role, text and resource
 * identifiers, and a few numeric and boolean game parameters. Every instance field is read and
 * written through a plain getter and setter pair with no checks, so validation is up to the
 * callers. The class is Serializable with a fixed serialVersionUID and Cloneable through
 * Object.clone, so copies and serialized forms carry the whole field set.
 */
package net.telvino.operator.data.game_entities.presets;

import java.io.Serializable;

import net.telvino.operator.data.game_entities.devices.kit.BaseRole;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.Role;

public class Preset implements Serializable, Cloneable {
    private int id;
    /**
     * Kept separate from name; the two are set and read independently.
     */
    private String customName;
    private String name;
    /**
     * Starts as Role.DEFAULT rather than null, so getRole returns a value even if setRole is never
     * called, though setRole can still store null.
     */
    private Role role = Role.DEFAULT;

    // Параметры пилюль, специфичные для игровой роли
    private PlayerSettings settings;
    private BaseRole baseRoles;

    private boolean predefined;
    private boolean useThisSettings;

    private String description;
    private int radiationDamage;
    private int medicationDamage;
    private boolean zombieChangeTeam;
    /**
     * Stored as a plain int with no range check, so a value outside 0 to 100 is accepted as given.
     */
    private int percentVampires;
    private boolean zombieInfection;
    private String nameResource;
    private String descriptionId;

    private String iconId;

    /**
     * Changing this number makes previously serialized Preset data fail to deserialize with
     * InvalidClassException, while adding or removing fields without changing it only affects
     * which stored values are restored.
     */
    static final long serialVersionUID = -7588980000253010399L;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customNam) {
        this.customName = customNam;
    }

    public BaseRole getBaseRoles() {
        return baseRoles;
    }

    public void setBaseRoles(BaseRole baseRoles) {
        this.baseRoles = baseRoles;
    }

    public PlayerSettings getSettings() {
        return settings;
    }

    public void setSettings(PlayerSettings settings) {
        this.settings = settings;
    }

    public boolean isPredefined() {
        return predefined;
    }

    public void setPredefined(boolean predefined) {
        this.predefined = predefined;
    }

    public boolean isUseThisSettings() {
        return useThisSettings;
    }

    public void setUseThisSettings(boolean useThisSettings) {
        this.useThisSettings = useThisSettings;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getRadiationDamage() {
        return radiationDamage;
    }

    public void setRadiationDamage(int radiationDamage) {
        this.radiationDamage = radiationDamage;
    }

    public int getMedicationDamage() {
        return medicationDamage;
    }

    public void setMedicationDamage(int medicationDamage) {
        this.medicationDamage = medicationDamage;
    }

    public boolean isZombieChangeTeam() {
        return zombieChangeTeam;
    }

    public void setZombieChangeTeam(boolean zombieChangeTeam) {
        this.zombieChangeTeam = zombieChangeTeam;
    }


    public int getPercentVampires() {
        return percentVampires;
    }

    public void setPercentVampires(int percentVampires) {
        this.percentVampires = percentVampires;
    }

    public boolean isZombieInfection() {
        return zombieInfection;
    }

    public void setZombieInfection(boolean zombieInfection) {
        this.zombieInfection = zombieInfection;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {        this.id = id;    }

    public Role getRole() {        return role;    }

    public void setRole(Role role) {        this.role = role;    }

    public String getIconId() {
        return iconId;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    public void setDescriptionId(String descriptionId) {
        this.descriptionId = descriptionId;
    }

    public String getNameResource() {
        return nameResource;
    }

    public void setNameResource(String nameResource) {
        this.nameResource = nameResource;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
