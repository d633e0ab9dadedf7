// Stand-in for a player's tagger kit (gun + headband, e.g. TAGER_NETRONIC firmware 19.3) on the
// app's device server (TCP 4000). It says hello, reports its settings (SettingsArena2_5), battery
// and statistics (StatFromKit), takes the app's settings, colour, start/stop, respawn, kill and
// health commands into its state and reports the new state, and on request (test methods) reports
// hits taken (StatById, cumulative per shooter), shots and a flag. Slave devices (stress belts)
// are reported through the kit.
package net.telvino.operator.stubs.devices;

import com.google.protobuf.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import net.telvino.operator.proto_communication.proto_messages.ForpostServer;
import net.telvino.operator.proto_communication.proto_messages.StressBelt;
import net.telvino.operator.proto_communication.proto_messages.Tagger;

public class TaggerKitDevice extends TaggerPortDevice {

    public static final int C2S_SET_FLAG_STATE = 4;
    public static final int C2S_SLAVES_INFO = 33;
    public static final int C2S_SLAVE_DISCONNECTED = 34;
    public static final int C2S_SLAVE_INFO = 35;
    public static final int C2S_SOUNDS_INFO = 8;
    public static final int C2S_SUPER_MODE_SETTINGS = 17;

    /**
     * Hit zones of StatById.
     */
    public enum Zone { HEAD, BODY_FRONT, BODY_BACK, LEFT_ARM, RIGHT_ARM, TAGGER, NOT_SPECIFIED }

    private Tagger.SettingsArena2_5 settings;
    private int teamColor;
    private int health;
    private int deaths;
    private int respawns;
    private int shots;
    private int lastKillerId;
    private int clips = 5;
    private int ammo = 30;
    private final Map<Integer, ForpostServer.StatById.Builder> hitsByShooter = new HashMap<>();
    final List<StressBeltDevice> belts = new CopyOnWriteArrayList<>();

    /**
     * A TAGER_NETRONIC kit of team colour teamColor (TeamTagger value: 0 red, 1 blue, 2 yellow,
     * 3 green).
     */
    public TaggerKitDevice(String host, int serialNumber, int deviceId, int teamColor) {
        this(host, ForpostServer.DevType.TAGER_NETRONIC, serialNumber, deviceId, teamColor);
    }

    public TaggerKitDevice(String host, ForpostServer.DevType devType, int serialNumber, int deviceId, int teamColor) {
        super(host, devType, serialNumber, deviceId);
        this.teamColor = teamColor;
        this.settings = Tagger.SettingsArena2_5.newBuilder()
                .setTeamColor(teamColor)
                .setSoundVolume(10)
                .setDefaultHealth(100)
                .setDamage(25)
                .setIRStrength(50)
                .setFireRate(600)
                .setDefaultClipsNumber(5)
                .setDefaultAmmoNumber(30)
                .setShockTime(500)
                .setInvulnerabilityTime(1000)
                .setReloadTime(3)
                .setModificationTime(1)
                .build();
        this.health = settings.getDefaultHealth();
    }

    public synchronized int getHealth() {
        return health;
    }

    public synchronized int getTeamColor() {
        return teamColor;
    }

    public synchronized int getDeaths() {
        return deaths;
    }

    public synchronized Tagger.SettingsArena2_5 getSettings() {
        return settings;
    }

    public List<StressBeltDevice> getBelts() {
        return new ArrayList<>(belts);
    }

    @Override
    protected void onConnected() {
        sendSettings();
        sendBattery(batteryLevel);
        sendStats();
        for (StressBeltDevice belt : belts) {
            belt.report();
        }
    }

    /**
     * Reports the kit's settings (SettingsArena2_5, code 3); the app marks the kit online.
     */
    public synchronized boolean sendSettings() {
        return send(C2S_SETTINGS_ARENA, settings.toBuilder().setTeamColor(teamColor).build());
    }

    /**
     * Reports the kit's state (StatFromKit, code 2).
     */
    public synchronized boolean sendStats() {
        return send(C2S_STAT_FROM_KIT, Tagger.StatFromKit.newBuilder()
                .setSerialNumber(serialNumber)
                .setTeamColor(teamColor)
                .setCurrentHealth(health)
                .setDefaultHealth(settings.getDefaultHealth())
                .setGameStatus(inGame ? 1 : 0)
                .setGameId(gameId)
                .setKills(deaths)
                .setRespawns(respawns)
                .setCurrClipsNumber(clips)
                .setCurrAmmoNumber(ammo)
                .setLastKillTagerId(lastKillerId)
                .setShotsNumber(shots)
                .build());
    }

    /**
     * The kit fires count shots (reported with the next statistics).
     */
    public synchronized boolean shoot(int count) {
        shots += count;
        ammo = Math.max(0, ammo - count);
        return sendStats();
    }

    /**
     * This kit is hit by the kit with id shooterId, in the body front zone.
     */
    public boolean hitBy(int shooterId, int damage) {
        return hitBy(shooterId, damage, Zone.BODY_FRONT);
    }

    /**
     * This kit is hit by the kit with id shooterId: health drops by damage (a kill when it
     * reaches 0), and StatById (code 6, totals of that shooter) and StatFromKit go to the app.
     */
    public synchronized boolean hitBy(int shooterId, int damage, Zone zone) {
        ForpostServer.StatById.Builder stat = hitsByShooter.get(shooterId);
        if (stat == null) {
            stat = ForpostServer.StatById.newBuilder().setId(shooterId);
            hitsByShooter.put(shooterId, stat);
        }
        stat.setShotsNumber(stat.getShotsNumber() + 1);
        switch (zone) {
            case HEAD:
                stat.setShotsByHeadZone(stat.getShotsByHeadZone() + 1).setDamageByHeadZone(stat.getDamageByHeadZone() + damage);
                break;
            case BODY_FRONT:
                stat.setShotsByBodyFrontZone(stat.getShotsByBodyFrontZone() + 1).setDamageByBodyFrontZone(stat.getDamageByBodyFrontZone() + damage);
                break;
            case BODY_BACK:
                stat.setShotsByBodyBackZone(stat.getShotsByBodyBackZone() + 1).setDamageByBodyBackZone(stat.getDamageByBodyBackZone() + damage);
                break;
            case LEFT_ARM:
                stat.setShotsByLeftArmZone(stat.getShotsByLeftArmZone() + 1).setDamageByLeftArmZone(stat.getDamageByLeftArmZone() + damage);
                break;
            case RIGHT_ARM:
                stat.setShotsByRightArmZone(stat.getShotsByRightArmZone() + 1).setDamageByRightArmZone(stat.getDamageByRightArmZone() + damage);
                break;
            case TAGGER:
                stat.setShotsByTagerZone(stat.getShotsByTagerZone() + 1).setDamageByTagerZone(stat.getDamageByTagerZone() + damage);
                break;
            default:
                stat.setShotsNotSpecified(stat.getShotsNotSpecified() + 1).setDamageNotSpecified(stat.getDamageNotSpecified() + damage);
                break;
        }
        if (health > 0) {
            health = Math.max(0, health - damage);
            if (health == 0) {
                deaths++;
                lastKillerId = shooterId;
                stat.setKills(stat.getKills() + 1);
            }
        }
        boolean sent = send(C2S_STAT_BY_ID, stat.build());
        return sendStats() && sent;
    }

    /**
     * Reports that the player took (true) or lost a flag (SetFlagState, code 4).
     */
    public boolean sendFlagState(boolean hasFlag, int flagId) {
        return send(C2S_SET_FLAG_STATE, Tagger.SetFlagState.newBuilder().setHasFlag(hasFlag).setIdFlag(flagId).build());
    }

    private synchronized void respawn() {
        health = settings.getDefaultHealth();
        respawns++;
        clips = settings.getDefaultClipsNumber();
        ammo = settings.getDefaultAmmoNumber();
    }

    @Override
    protected void answerOwn(int command, Message message) {
        switch (command) {
            case 2: // SettingsArena2_5: taken and reported back as the kit's settings
                synchronized (this) {
                    settings = (Tagger.SettingsArena2_5) message;
                    teamColor = settings.getTeamColor();
                    if (!inGame) {
                        health = settings.getDefaultHealth();
                    }
                }
                sendSettings();
                break;
            case 20: // GetSettingsArena25
                sendSettings();
                break;
            case 13: // ChangeColor
                synchronized (this) {
                    teamColor = ((Tagger.ChangeColor) message).getColor();
                }
                sendStats();
                break;
            case S2C_START_GAME:
                synchronized (this) {
                    if (!((ForpostServer.StartGame) message).getSilent()) {
                        respawns = 0;
                    }
                    health = settings.getDefaultHealth();
                }
                sendStats();
                break;
            case S2C_STOP_GAME:
            case S2C_SET_GAME_ID:
            case 21: // GetAllStatArena25
                sendStats();
                break;
            case 5: // Respawn
                respawn();
                sendStats();
                break;
            case 11: // KillPlayer
                synchronized (this) {
                    if (health > 0) {
                        health = 0;
                        deaths++;
                    }
                }
                sendStats();
                break;
            case 9: // AddHealth
                synchronized (this) {
                    health += ((Tagger.AddHealth) message).getHealthNumber();
                }
                sendStats();
                break;
            case 44: // SetHealth
                synchronized (this) {
                    health = ((Tagger.SetHealth) message).getHealth();
                }
                sendStats();
                break;
            case 45: // SetDefHealth
                synchronized (this) {
                    settings = settings.toBuilder().setDefaultHealth(((Tagger.SetDefHealth) message).getHealth()).build();
                }
                sendStats();
                break;
            case 15: // ResetStat
                synchronized (this) {
                    hitsByShooter.clear();
                    deaths = 0;
                    respawns = 0;
                    shots = 0;
                    lastKillerId = 0;
                    health = settings.getDefaultHealth();
                }
                sendStats();
                break;
            case 32: // GetSoundsInfo
                send(C2S_SOUNDS_INFO, ForpostServer.SoundsInfoResponce.newBuilder().addSoundId(1).addSoundId(2).build());
                break;
            case 37: // GetInfoSlaves
                ForpostServer.SlavesInfoResponce.Builder slaves = ForpostServer.SlavesInfoResponce.newBuilder();
                for (StressBeltDevice belt : belts) {
                    slaves.addInfo(belt.slaveInfo());
                }
                send(C2S_SLAVES_INFO, slaves.build());
                break;
            case 48: // GetSuperModeSettings
                send(C2S_SUPER_MODE_SETTINGS, Tagger.SuperModeSettings.getDefaultInstance());
                break;
            case 46: // StressBeltSettings: for the kit's belts
                for (StressBeltDevice belt : belts) {
                    belt.take((StressBelt.StressBeltSettings) message);
                }
                break;
            default:
                break;
        }
    }
}
