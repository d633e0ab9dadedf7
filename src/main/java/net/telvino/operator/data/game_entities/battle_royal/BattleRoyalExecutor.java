/*
 * Runs a battle royal mode that shrinks a zone of allowed signal strength (RSSI) step by step and
 * punishes taggers that stay outside it. Each call of execute is one tick. A tick finds the first
 * battle royal finish condition of the running script and moves to the next zone when the tick
 * counter reaches zero. It then sorts the chosen taggers by RSSI into out-of-zone and back-in-zone
 * groups. Out-of-zone taggers get a BleedDelayThread that turns bleeding on after the zone's
 * delay, while taggers back inside have that thread interrupted and their bleeding turned off.
 * Zone state lives in fields between calls, and resetValues returns it to the pre-game state.
 */
package net.telvino.operator.data.game_entities.battle_royal;

import android.os.Build;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import net.telvino.operator.data.game_entities.devices.kit.Sounds;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.data.game_entities.scripts.conditions.BattleRoyal;
import net.telvino.operator.data.game_entities.scripts.conditions.FinishCondition;
import net.telvino.operator.data.game_entities.scripts.conditions.GameFinishCondition;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.util.LogManager;

public class BattleRoyalExecutor {

    /**
     * Bleeding switch and delay in seconds of the current zone; a timer copies the delay when it
     * is created but reads useBleeding only when its delay ends.
     */
    private boolean useBleeding;
    private int zoneDelayBleeding;
    /**
     * Ids of taggers whose bleeding a timer switched on; it is written from BleedDelayThread and
     * read from execute, so every access locks on the array itself.
     */
    private SparseBooleanArray bleedingDevice = new SparseBooleanArray();
    /**
     * Zones entered so far minus one, with -1 meaning no zone yet; zones are taken from the end of
     * the list backwards.
     */
    private int zoneIndex = -1;
    /**
     * RSSI bounds of the current zone: a tagger is out below min or above max and back in only
     * strictly between them, so an RSSI equal to a bound changes nothing on that tick.
     */
    private int zoneLimitMin;
    private int zoneLimitMax;
    /**
     * Ticks left in the current zone; a new zone starts, or the game ends, on the tick that finds
     * it at zero.
     */
    private int zoneCounter;
    /**
     * Delay thread per tagger id, whether pending or finished. An entry stays after its thread
     * ends and is removed only when the tagger is back in zone, so one out-of-zone stretch starts
     * at most one timer.
     */
    private HashMap<Integer, Thread> bleedingDelay = new HashMap<>();
    /**
     * May be null; every callback is checked before it is called.
     */
    private OnBattleRoyalAction listener;

    public BattleRoyalExecutor(OnBattleRoyalAction listener) {
        this.listener = listener;
    }

    /**
     * Clears all zone state so the next execute call starts the first zone again and no tagger
     * counts as timed or bleeding.
     */
    public void resetValues() {
        zoneIndex = -1;
        zoneLimitMin = 0;
        zoneLimitMax = 0;
        zoneCounter = 0;
        useBleeding = false;
        bleedingDelay.clear();
        zoneDelayBleeding = 0;
        synchronized (bleedingDevice) {
            bleedingDevice.clear();
        }
    }

    /**
     * Runs one tick and does nothing unless the game manager reports a running game; API 24 and
     * later take the stream branch, older versions take the loop branch with the same steps.
     */
    public void execute(GameScript activeScript) {
        if (ServerStore.getInstance().getGameManager().isGameIsRuning()) {
            List<GameFinishCondition> conditions = activeScript.getGameFinishConditions();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                conditions.stream()
                        .filter(c -> c.getType() == FinishCondition.BATTLE_ROYAL)
                        .findAny()
                        .ifPresent(condition -> {
                            // A BATTLE_ROYAL condition that is not a BattleRoyal instance leaves
                            // all state, including the counter, untouched.
                            if (condition instanceof BattleRoyal) {
                                BattleRoyal br = (BattleRoyal) condition;
                                List<BattleRoyalZone> zoneList = br.getZones();
                                if (zoneList != null) {
                                    int zoneListSize = zoneList.size();
                                    // Zones are still left to enter. Example with three zones:
                                    // zoneIndex goes -1, 0, 1, 2 and the zone used is get(2), then
                                    // get(1), then get(0), so the last list entry is played first.
                                    if (zoneIndex < zoneListSize - 1) {
                                        // Only when the current zone's ticks are used up; on the
                                        // first tick the counter is 0, so the first zone starts at
                                        // once.
                                        if (zoneCounter == 0) {
                                            zoneIndex += 1;
                                            ServerStore.getInstance().getProtoPlayerStorage().getAllChosenInGame()
                                                    .forEach(dev ->
                                                            ServerStore.getInstance().getMessageSender().sendPlaySound(dev,
                                                                    ForpostServer.PlaySound.newBuilder()
                                                                            .setId(Sounds.BATTLE_ROYAL_ZONE_REDUCED.getId())
                                                                            .build()));
                                            BattleRoyalZone zone = zoneList.get(zoneListSize - 1 - zoneIndex);
                                            // Example: a duration of 5 gives 300; the decrement at
                                            // the end of this same tick leaves 299, so the zone
                                            // lasts 300 ticks in all.
                                            zoneCounter = zone.getDuration() * 60;
                                            zoneLimitMin = zone.getMinRssi();
                                            zoneLimitMax = zone.getMaxRssi();
                                            useBleeding = zone.isBleeding();
                                            zoneDelayBleeding = zone.getBleedingDelay();

                                            // Taggers below the new minimum at the moment of the
                                            // change each get three plays of sound id 0, 200 ms
                                            // apart, on a thread of their own so the sleeps do not
                                            // hold up the tick.
                                            List<TaggerKit> leftDevices = ServerStore.getInstance().getProtoPlayerStorage().getAllChosenInGame().stream()
                                                    .filter(dev -> dev.getRssi() < zoneLimitMin)
                                                    .collect(Collectors.toList());
                                            leftDevices.parallelStream().forEach(device -> {
                                                LogManager.i("player is out of zone, id: ", String.valueOf(device.getId()));
                                                new Thread(() -> {
                                                    for (int i = 0; i < 3; i++) {
                                                        ServerStore.getInstance().getMessageSender().sendPlaySound(device, ForpostServer.PlaySound.newBuilder().setId(0).build());
                                                        try {
                                                            Thread.sleep(200);
                                                        } catch (InterruptedException e) {
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                }).start();
                                            });
                                        }
                                    } else {
                                        // The last zone is active. When its ticks run out, the
                                        // game is stopped, zone state is cleared and the listener
                                        // rechecks the game conditions. An empty zone list also
                                        // lands here on the first tick and ends the game at once.
                                        if (zoneCounter == 0) {
                                            if (listener != null) {
                                                listener.onStopGame();
                                            }
                                            zoneIndex = -1;
                                            zoneCounter = 0;
                                            zoneLimitMin = 0;
                                            zoneLimitMax = 0;
                                            if (listener != null) {
                                                listener.onCheckGameConditional();
                                            }
                                            // Inside the lambda this leaves only the lambda, which
                                            // still skips the sorting and the counter decrement,
                                            // matching the loop branch's return from execute.
                                            return;
                                        }
                                    }
                                    // The out-of-zone check runs on every tick while the game goes
                                    // on, not only on zone changes, so a tagger that drifts out
                                    // later still gets a timer.
                                    List<TaggerKit> devices = ServerStore.getInstance().getProtoPlayerStorage().getAllChosenInGame();
                                    List<TaggerKit> leftDevices = devices.stream()
                                            .filter(dev -> dev.getRssi() < zoneLimitMin || dev.getRssi() > zoneLimitMax)
                                            .collect(Collectors.toList());
                                    // HashMap is not thread-safe, so this check-then-put runs on
                                    // one thread only.
                                    leftDevices.stream().forEach(device -> {
                                        LogManager.i("player is out of zone, id: ", String.valueOf(device.getId()));
                                        // A tagger that already has a timer, running or done, gets
                                        // no new thread and no repeat of the left-zone sound.
                                        if (!bleedingDelay.containsKey(device.getId())) {
                                            // The delay is fixed from the current zone now; a
                                            // later zone change does not alter a running timer.
                                            BleedDelayThread thread = new BleedDelayThread(device, zoneDelayBleeding);
                                            thread.start();
                                            bleedingDelay.put(device.getId(), thread);
                                            ServerStore.getInstance().getMessageSender().sendPlaySound(device, ForpostServer.PlaySound.newBuilder().setId(Sounds.BATTLE_ROYAL_LEFT_ZONE.getId()).build());
                                        }
                                    });

                                    List<TaggerKit> backInZoneDevices = devices.stream()
                                            .filter(dev -> dev.getRssi() > zoneLimitMin && dev.getRssi() < zoneLimitMax)
                                            .collect(Collectors.toList());
                                    backInZoneDevices.stream().forEach(device -> {
                                        LogManager.i("player in zone, id: ", String.valueOf(device.getId()));
                                        Thread fthread = bleedingDelay.get(device.getId());
                                        if (fthread != null) {
                                            // Interrupting a sleeping timer ends it before
                                            // bleeding is set; a finished timer is not affected by
                                            // the interrupt.
                                            fthread.interrupt();
                                        }
                                        bleedingDelay.remove(device.getId());
                                        synchronized (bleedingDevice) {
                                            // Bleeding is switched off only for taggers a timer
                                            // actually switched on, so taggers that never bled get
                                            // no message.
                                            if (bleedingDevice.get(device.getId())) {
                                                Tagger.BleedingSet bleedingSet = Tagger.BleedingSet.newBuilder().setIsBleedingActive(false).build();
                                                ServerStore.getInstance().getMessageSender().sendBleeding(device, bleedingSet);
                                                bleedingDevice.delete(device.getId());
                                            }
                                        }
                                    });
                                }
                                // Counts down one tick, also on the tick of a zone change and when
                                // the zone list is null, and never goes below zero.
                                if (zoneCounter > 0) {
                                    zoneCounter -= 1;
                                }
                            }
                        });
            } else {
                // only the first battle royal condition is handled
                for (GameFinishCondition c : conditions) {
                    // Same steps as the stream branch, written as loops; the break stops after the
                    // first BATTLE_ROYAL condition even when it is not a BattleRoyal instance.
                    if (c.getType() == FinishCondition.BATTLE_ROYAL) {
                        if (c instanceof BattleRoyal) {
                            BattleRoyal br = (BattleRoyal) c;
                            List<BattleRoyalZone> zoneList = br.getZones();
                            if (zoneList != null) {

                                int zoneListSize = zoneList.size();
                                if (zoneIndex < zoneListSize - 1) {
                                    if (zoneCounter == 0) {
                                        zoneIndex += 1;
                                        for (TaggerKit dev : ServerStore.getInstance().getProtoPlayerStorage().getAllChosenInGame()) {
                                            ServerStore.getInstance().getMessageSender().sendPlaySound(dev, ForpostServer.PlaySound.newBuilder().setId(Sounds.BATTLE_ROYAL_ZONE_REDUCED.getId()).build());
                                        }
                                        BattleRoyalZone zone = zoneList.get(zoneListSize - 1 - zoneIndex);
                                        zoneCounter = zone.getDuration() * 60;
                                        zoneLimitMin = zone.getMinRssi();
                                        zoneLimitMax = zone.getMaxRssi();
                                        useBleeding = zone.isBleeding();
                                        zoneDelayBleeding = zone.getBleedingDelay();

                                        List<TaggerKit> outsideDevices = new ArrayList<>();
                                        for (TaggerKit dev : ServerStore.getInstance().getProtoPlayerStorage().getAllChosenInGame()) {
                                            if (dev.getRssi() < zoneLimitMin) {
                                                outsideDevices.add(dev);
                                            }
                                        }
                                        for (TaggerKit device : outsideDevices) {
                                            LogManager.i("player is out of zone, id: ", String.valueOf(device.getId()));
                                            new Thread(() -> {
                                                for (int i = 0; i < 3; i++) {
                                                    ServerStore.getInstance().getMessageSender().sendPlaySound(device, ForpostServer.PlaySound.newBuilder().setId(0).build());
                                                    try {
                                                        Thread.sleep(200);
                                                    } catch (InterruptedException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }).start();
                                        }
                                    }
                                } else {
                                    if (zoneCounter == 0) {
                                        if (listener != null) {
                                            listener.onStopGame();
                                        }
                                        zoneIndex = -1;
                                        zoneCounter = 0;
                                        zoneLimitMin = 0;
                                        zoneLimitMax = 0;
                                        if (listener != null) {
                                            listener.onCheckGameConditional();
                                        }
                                        // Returns from execute, so the counter decrement below is
                                        // skipped, as in the stream branch.
                                        return;
                                    }
                                }
                                List<TaggerKit> devices = ServerStore.getInstance().getProtoPlayerStorage().getAllChosenInGame();
                                List<TaggerKit> leftDevices = new ArrayList<>();
                                for (TaggerKit dev : devices) {
                                    if (dev.getRssi() < zoneLimitMin || dev.getRssi() > zoneLimitMax) {
                                        leftDevices.add(dev);
                                    }
                                }
                                for (TaggerKit device : leftDevices) {
                                    LogManager.i("player is out of zone, id: ", String.valueOf(device.getId()));
                                    if (!bleedingDelay.containsKey(device.getId())) {
                                        BleedDelayThread thread = new BleedDelayThread(device, zoneDelayBleeding);
                                        thread.start();
                                        bleedingDelay.put(device.getId(), thread);
                                        ServerStore.getInstance().getMessageSender().sendPlaySound(device, ForpostServer.PlaySound.newBuilder().setId(Sounds.BATTLE_ROYAL_LEFT_ZONE.getId()).build());

                                    }
                                }

                                List<TaggerKit> backInZoneDevices = new ArrayList<>();
                                for (TaggerKit dev : devices) {
                                    if (dev.getRssi() > zoneLimitMin && dev.getRssi() < zoneLimitMax) {
                                        backInZoneDevices.add(dev);
                                    }
                                }
                                for (TaggerKit device : backInZoneDevices) {
                                    LogManager.i("player in zone, id: ", String.valueOf(device.getId()));
                                    Thread fthread = bleedingDelay.get(device.getId());
                                    if (fthread != null) {
                                        fthread.interrupt();
                                    }
                                    bleedingDelay.remove(device.getId());
                                    synchronized (bleedingDevice) {
                                        if (bleedingDevice.get(device.getId())) {
                                            Tagger.BleedingSet bleedingSet = Tagger.BleedingSet.newBuilder().setIsBleedingActive(false).build();
                                            ServerStore.getInstance().getMessageSender().sendBleeding(device, bleedingSet);
                                            bleedingDevice.delete(device.getId());
                                        }
                                    }
                                }
                            }

                            if (zoneCounter > 0) {
                                zoneCounter -= 1;
                            }
                        }
                        break;
                    }
                }
            }
        }

    }

    /**
     * Game-end callbacks: onStopGame fires before the zone state is cleared and
     * onCheckGameConditional after it.
     */
    public interface OnBattleRoyalAction {
        void onStopGame();

        void onCheckGameConditional();
    }

    /**
     * An inner, not static, class so it reads the executor's current useBleeding and shares the
     * bleedingDevice set.
     */
    class BleedDelayThread extends Thread {
        private TaggerKit kit;
        private int delay;

        BleedDelayThread(TaggerKit kit, int delay) {
            this.kit = kit;
            this.delay = delay;
        }

        @Override
        public void run() {
            try {
                // The delay is in seconds, and 0 turns bleeding on at once; an interrupt during
                // the sleep skips the rest, so no bleeding is set.
                Thread.sleep(delay * 1000);
                // Read after the sleep, so it is the setting of whichever zone is current when the
                // delay ends.
                if (useBleeding) {
                    Tagger.BleedingSet bleedingSet = Tagger.BleedingSet.newBuilder().setIsBleedingActive(true).build();
                    ServerStore.getInstance().getMessageSender().sendBleeding(kit, bleedingSet);
                    synchronized (bleedingDevice) {
                        bleedingDevice.put(kit.getId(), true);
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
