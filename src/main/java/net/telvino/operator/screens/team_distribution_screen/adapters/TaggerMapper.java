/*
 * Converts tagger kits from the server store into adapter items for the team distribution list,
 * and picks the drawables, counts and flags that the list rows display. Most row drawables depend
 * on one team color chosen by getColor. That method prefers a list item's own team when a switch
 * team is given, uses the checked team otherwise, and falls back to red. updateTeam and
 * updateRandomDraftTeam pass each item chosen in this session through settingsDeviceParameters.
 * That method builds settings from the current game script, sends them to the device and announces
 * the player on TV output, and which messages go out depends on whether a game is running. All of
 * this reads and writes state held by the ServerStore singleton.
 */
package net.telvino.operator.screens.team_distribution_screen.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMS;
import net.telvino.operator.data.game_entities.devices.kit.PlayerData;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.PlayerStatus;
import net.telvino.operator.data.game_entities.devices.kit.Role;
import net.telvino.operator.data.game_entities.devices.kit.Sounds;
import net.telvino.operator.data.game_entities.devices.kit.SuperModeType;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKitAdapterItem;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKitSettingsType;
import net.telvino.operator.data.game_entities.devices.kit.TaggerSettings;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.data.management.timer.MainGameTimer;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.proto_communication.proto_messages.Tvout;

import org.joda.time.DateTime;

/**
 * Holder of static helpers only, with no fields of its own; any shared state it touches lives in
 * ServerStore, MainGameTimer or the objects passed in.
 */
public class TaggerMapper {

    /**
     * Builds a new adapter item from one kit by copying its identity, radio, firmware, selection
     * and connection fields. It also copies the life balance, hits, deaths, kills, killed flag,
     * uuid and game points out of the player data, so the kit's player data must not be null.
     */
    @NonNull
    public static TaggerKitAdapterItem mapToItem(@NonNull final TaggerKit taggerKit) {
        final TaggerKitAdapterItem taggerKitAdapterItem = new TaggerKitAdapterItem();
        taggerKitAdapterItem.setId(taggerKit.getId());
        taggerKitAdapterItem.setName(taggerKit.getName());
        taggerKitAdapterItem.setFirmwareVersion(taggerKit.getFirmwareVersion());
        taggerKitAdapterItem.setRssi(taggerKit.getRssi());
        taggerKitAdapterItem.setSerialNumber(taggerKit.getSerialNumber());
        taggerKitAdapterItem.setActivateNotAggression(taggerKit.isActivateNotAggression());
        taggerKitAdapterItem.setPlayerData(taggerKit.getPlayerData());
        taggerKitAdapterItem.setLifeBalance(taggerKit.getPlayerData().getLifeBalance());
        taggerKitAdapterItem.setHits(taggerKit.getPlayerData().getHits());
        taggerKitAdapterItem.setDeathCount(taggerKit.getPlayerData().getDeathCount());
        taggerKitAdapterItem.setKilledCount(taggerKit.getPlayerData().getKilledCount());
        taggerKitAdapterItem.setKilled(taggerKit.getPlayerData().isKilled());
        taggerKitAdapterItem.setUuid(taggerKit.getPlayerData().getUuid());
        taggerKitAdapterItem.setGamePoints(taggerKit.getPlayerData().getPlayerGamePoints());
        taggerKitAdapterItem.setDevType(taggerKit.getDevType());
        taggerKitAdapterItem.setSlaveFirmwareVersion(taggerKit.getSlaveFirmwareVersion());
        taggerKitAdapterItem.setFlagId(taggerKit.getFlagId());
        taggerKitAdapterItem.setSiriusId(taggerKit.getSiriusId());
        taggerKitAdapterItem.setChosenInThisSession(taggerKit.isChosenInThisSession());
        taggerKitAdapterItem.setPlayerStatus(taggerKit.getPlayerStatus());
        taggerKitAdapterItem.setOnline(taggerKit.getOnline());
        taggerKitAdapterItem.setChosenInGame(taggerKit.isChosenInGame());
        taggerKitAdapterItem.setSettingsModificationTime(taggerKit.getSettingsModificationTime());
        taggerKitAdapterItem.setTaggerSettings(taggerKit.getTaggerSettings());
        // A kit without settings gets TaggerSettings.mDefaultTaggerSettings, so an item built here
        // never carries null tagger settings.
        if (taggerKit.getTaggerSettings() == null) {
            taggerKitAdapterItem.setTaggerSettings(TaggerSettings.mDefaultTaggerSettings);
        }
        taggerKitAdapterItem.setDeviceBootTime(taggerKit.getDeviceBootTime());
        taggerKitAdapterItem.setKindOfEquipment(taggerKit.getKindOfEquipment());
        taggerKitAdapterItem.setConnection(taggerKit.getConnection());
        return taggerKitAdapterItem;
    }

    /**
     * Builds items much as mapToItem does, but keeps the player data only as a whole, without the
     * separate counters, and copies tagger settings as they are, so a null stays null. The output
     * keeps the input order, and an empty input gives an empty list.
     */
    @NonNull
    public static List<TaggerKitAdapterItem> mapToList(final List<TaggerKit> items, final AdapterMode mode) {
        final List<TaggerKitAdapterItem> result = new ArrayList<>();
        for (TaggerKit item : items) {
            final TaggerKitAdapterItem taggerKitAdapterItem = new TaggerKitAdapterItem();
            taggerKitAdapterItem.setId(item.getId());
            taggerKitAdapterItem.setName(item.getName());
            taggerKitAdapterItem.setFirmwareVersion(item.getFirmwareVersion());
            taggerKitAdapterItem.setRssi(item.getRssi());
            taggerKitAdapterItem.setSerialNumber(item.getSerialNumber());
            taggerKitAdapterItem.setActivateNotAggression(item.isActivateNotAggression());
            taggerKitAdapterItem.setPlayerData(item.getPlayerData());
            taggerKitAdapterItem.setDevType(item.getDevType());
            taggerKitAdapterItem.setSlaveFirmwareVersion(item.getSlaveFirmwareVersion());
            taggerKitAdapterItem.setFlagId(item.getFlagId());
            taggerKitAdapterItem.setSiriusId(item.getSiriusId());
            taggerKitAdapterItem.setChosenInThisSession(item.isChosenInThisSession());
            taggerKitAdapterItem.setPlayerStatus(item.getPlayerStatus());
            taggerKitAdapterItem.setOnline(item.getOnline());
            taggerKitAdapterItem.setChosenInGame(item.isChosenInGame());
            taggerKitAdapterItem.setSettingsModificationTime(item.getSettingsModificationTime());
            taggerKitAdapterItem.setTaggerSettings(item.getTaggerSettings());
            taggerKitAdapterItem.setDeviceBootTime(item.getDeviceBootTime());
            taggerKitAdapterItem.setKindOfEquipment(item.getKindOfEquipment());
            taggerKitAdapterItem.setConnection(item.getConnection());
            // In random-draft mode a kit that is not online is dropped after its item is built. In
            // every other mode, and for online kits in random-draft mode, the item is kept.
            if (mode == AdapterMode.RANDOM_DRAFT && !item.getOnline()) {
                continue;
            }
            result.add(taggerKitAdapterItem);
        }
        return result;
    }

    /**
     * Looks up the device with this serial number in the additional-devices storage, casts it to
     * MiniMS and maps its team setting to a flag icon. The serial must resolve to a MiniMS that
     * has settings, because the cast and the getTeam call run without a check.
     */
    public static int getImageForFlag(int siriusId) {
        final MiniMS miniMS = (MiniMS) ServerStore.getInstance().getAdditionDevicesProtoStorage()
                                                  .getBySerialNumber(siriusId);
        int res;
        switch (miniMS.getMiniMSSettings().getTeam()) {
            case RED:
                res = R.drawable.ic_flag_red;
                break;
            case BLUE:
                res = R.drawable.ic_flag_blue;
                break;
            case YELLOW:
                res = R.drawable.ic_flag_yellow;
                break;
            case GREEN:
                res = R.drawable.ic_flag_green;
                break;
            // ALL is shown as the white flag, separate from the four team colors.
            case ALL:
                res = R.drawable.ic_flag_white;
                break;
            default:
                res = siriusId;
                break;
        }
        return res;
    }

    /**
     * Life bar progress is the player's life balance while the game manager reports a running
     * game, and 0 otherwise, so the bar reads empty between games.
     */
    public static int getProgressForLifes(@NonNull final PlayerData playerData) {
        return ServerStore.getInstance().getGameManager().isGameIsRuning() ?
               playerData.getLifeBalance() : 0;
    }

    /**
     * The bar maximum is the number of lives in the player's health settings; it is paired with
     * getProgressForLifes to fill the bar.
     */
    public static int getMaxForLifes(@NonNull final PlayerData playerData) {
        return playerData.getHealth().getLivesNumber();
    }

    /**
     * True only for ONLINE; every other status gives false.
     */
    public static boolean getIsNeedTransperency(@NonNull final PlayerStatus playerStatus) {
        return playerStatus == PlayerStatus.ONLINE;
    }

    /**
     * Picks a signal icon by threshold: -40 and above is full, -55 to -41 is middle, -70 to -56 is
     * low, and -90 to -71 is zero. Anything below -90 matches no branch and returns null, so the
     * caller gets no icon. For example, -62 fails the first two tests and passes rssi >= -70, so
     * it gets the low icon.
     */
    @Nullable
    public static Drawable getBackgroundForIvWifiStatus(@NonNull final Context context,
                                                        final int rssi) {
        Drawable drawable = null;
        if (rssi >= -40) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_wifi_100);
        }
        else if (rssi < -40 && rssi >= -55) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_wifi_middle);
        }
        else if (rssi < -55 && rssi >= -70) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_wifi_low);
        }
        else if (rssi < -70 && rssi >= -90) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_wifi_0);
        }
        return drawable;
    }

    /**
     * Maps a role to its remote-control icon. A null role, and any role without a case here, keeps
     * the generic avatar.
     */
    @DrawableRes
    public static int getImageForMainPlayerIcon(@Nullable final Role role) {
        @DrawableRes int res = R.drawable.ic_avatar;
        if (role != null) {
            switch (role) {
                case DOCTOR:
                    res = R.drawable.ic_remote_control_medic;
                    break;
                case SNIPER:
                    res = R.drawable.ic_remote_control_sniper;
                    break;
                case ZOMBIE:
                    res = R.drawable.ic_remote_control_zombie;
                    break;
                case STORMTROOPER:
                    res = R.drawable.ic_remote_control_stormtrooper;
                    break;
                case VAMPIRE:
                    res = R.drawable.ic_remote_control_vampire;
                    break;
                case HOSTAGE:
                    res = R.drawable.ic_remote_control_hostage;
                    break;
                default:
                    break;
            }
        }
        return res;
    }

    /**
     * Circle background in the team color from getColor. This signature takes the switch team
     * before the checked team, while getColor takes them the other way round, and the call passes
     * them in getColor's order. Because getColor never returns null, the default case covers only
     * TeamTagger values other than the four colors.
     */
    @DrawableRes
    public static int getCircleRes(final int position,
                                   final List<TaggerKitAdapterItem> list,
                                   @Nullable
                                   final TeamTagger switchTeamTagger,
                                   @Nullable
                                   final TeamTagger checkedTeamTagger) {
        @DrawableRes int res;
        switch (getColor(position, list, checkedTeamTagger, switchTeamTagger)) {
            case RED:
                res = R.drawable.bg_item_circle_red;
                break;
            case BLUE:
                res = R.drawable.bg_item_circle_blue;
                break;
            case YELLOW:
                res = R.drawable.bg_item_circle_yellow;
                break;
            case GREEN:
                res = R.drawable.bg_item_circle_green;
                break;
            default:
                res = R.drawable.bg_item_circle_none;
                break;
        }
        return res;
    }

    /**
     * Full row background, using the same color choice and fallback as getCircleRes.
     */
    @DrawableRes
    public static int getMainRes(final int position,
                                 final List<TaggerKitAdapterItem> list,
                                 @Nullable
                                 final TeamTagger switchTeamTagger,
                                 @Nullable
                                 final TeamTagger checkedTeamTagger) {
        @DrawableRes int res;
        switch (getColor(position, list, checkedTeamTagger, switchTeamTagger)) {
            case RED:
                res = R.drawable.bg_item_red;
                break;
            case BLUE:
                res = R.drawable.bg_item_blue;
                break;
            case YELLOW:
                res = R.drawable.bg_item_yellow;
                break;
            case GREEN:
                res = R.drawable.bg_item_green;
                break;
            default:
                res = R.drawable.bg_item_none;
                break;
        }
        return res;
    }

    /**
     * Kill-count icon in the same team color as the row; any other value gets the neutral icon.
     */
    @DrawableRes
    public static int getKillRes(final int position,
                                 final List<TaggerKitAdapterItem> list,
                                 @Nullable
                                 final TeamTagger switchTeamTagger,
                                 @Nullable
                                 final TeamTagger checkedTeamTagger) {
        @DrawableRes int res;
        switch (getColor(position, list, checkedTeamTagger, switchTeamTagger)) {
            case RED:
                res = R.drawable.ic_kills_red;
                break;
            case BLUE:
                res = R.drawable.ic_kills_blue;
                break;
            case YELLOW:
                res = R.drawable.ic_kills_yellow;
                break;
            case GREEN:
                res = R.drawable.ic_kills_green;
                break;
            default:
                res = R.drawable.ic_kills_none;
                break;
        }
        return res;
    }

    /**
     * Hits icon, colored by the same getColor result as the rest of the row.
     */
    @DrawableRes
    public static int getHitsRes(final int position,
                                 final List<TaggerKitAdapterItem> list,
                                 @Nullable
                                 final TeamTagger switchTeamTagger,
                                 @Nullable
                                 final TeamTagger checkedTeamTagger) {
        @DrawableRes int res;
        switch (getColor(position, list, checkedTeamTagger, switchTeamTagger)) {
            case RED:
                res = R.drawable.ic_aim_red;
                break;
            case BLUE:
                res = R.drawable.ic_aim_blue;
                break;
            case YELLOW:
                res = R.drawable.ic_aim_yellow;
                break;
            case GREEN:
                res = R.drawable.ic_aim_green;
                break;
            default:
                res = R.drawable.ic_aim_none;
                break;
        }
        return res;
    }

    /**
     * Death-count icon in the row's team color, with the neutral skull for any value outside the
     * four colors.
     */
    @DrawableRes
    public static int getDeathRes(final int position,
                                  final List<TaggerKitAdapterItem> list,
                                  @Nullable
                                  final TeamTagger switchTeamTagger,
                                  @Nullable
                                  final TeamTagger checkedTeamTagger) {
        @DrawableRes int res;
        switch (getColor(position, list, checkedTeamTagger, switchTeamTagger)) {
            case RED:
                res = R.drawable.ic_skull_red;
                break;
            case BLUE:
                res = R.drawable.ic_skull_blue;
                break;
            case YELLOW:
                res = R.drawable.ic_skull_yellow;
                break;
            case GREEN:
                res = R.drawable.ic_skull_green;
                break;
            default:
                res = R.drawable.ic_skull_none;
                break;
        }
        return res;
    }

    /**
     * Score icon in the row's team color, chosen in the same way as the other row icons.
     */
    @DrawableRes
    public static int getScoreRes(final int position,
                                  final List<TaggerKitAdapterItem> list,
                                  @Nullable
                                  final TeamTagger switchTeamTagger,
                                  @Nullable
                                  final TeamTagger checkedTeamTagger) {
        @DrawableRes int res;
        switch (getColor(position, list, checkedTeamTagger, switchTeamTagger)) {
            case RED:
                res = R.drawable.ic_scores_red;
                break;
            case BLUE:
                res = R.drawable.ic_scores_blue;
                break;
            case YELLOW:
                res = R.drawable.ic_scores_yellow;
                break;
            case GREEN:
                res = R.drawable.ic_scores_green;
                break;
            default:
                res = R.drawable.ic_scores_none;
                break;
        }
        return res;
    }

    /**
     * Background behind the id title, chosen by the same four-color switch with a neutral default.
     */
    public static int getIdTitleBackground(final int position,
                                           final List<TaggerKitAdapterItem> list,
                                           @Nullable
                                           final TeamTagger switchTeamTagger,
                                           @Nullable
                                           final TeamTagger checkedTeamTagger) {
        @DrawableRes int res;
        switch (getColor(position, list, checkedTeamTagger, switchTeamTagger)) {
            case RED:
                res = R.drawable.bg_id_red;
                break;
            case BLUE:
                res = R.drawable.bg_id_blue;
                break;
            case YELLOW:
                res = R.drawable.bg_id_yellow;
                break;
            case GREEN:
                res = R.drawable.bg_id_green;
                break;
            default:
                res = R.drawable.bg_id_none;
                break;
        }
        return res;
    }

    /**
     * A QR string counts as present when it is non-null and non-empty; a string of only spaces
     * still counts.
     */
    public static boolean isShowEnableQr(@Nullable final String qr) {
        return qr != null && !qr.isEmpty();
    }

    /**
     * Counts the items selected in this session. A null or empty list gives 0.
     */
    public static int getCheckedItemCount(@Nullable final List<TaggerKitAdapterItem> items) {
        int count = 0;
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isChosenInThisSession()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Applies the team choice to every item in the list. settingsDeviceParameters skips items not
     * chosen in this session, so callers can pass the whole list. A non-null switch team overrides
     * the none team for every item.
     */
    public static void updateTeam(@Nullable final List<TaggerKitAdapterItem> checkItems,
                                  @Nullable final TeamTagger noneTeamTagger,
                                  @Nullable final TeamTagger switchTeamTagger) {
        if (checkItems != null) {
            for (TaggerKitAdapterItem item : checkItems) {
                settingsDeviceParameters(noneTeamTagger, switchTeamTagger, item);
            }
        }
    }

    /**
     * Each item keeps its own team: passing item.getTeam() as the none team with no switch team
     * makes getNeededColor return that team.
     */
    public static void updateRandomDraftTeam(@Nullable final List<TaggerKitAdapterItem> checkItems) {
        if (checkItems != null) {
            for (TaggerKitAdapterItem item : checkItems) {
                settingsDeviceParameters(item.getTeam(), null, item);
            }
        }
    }

    /**
     * Configures one selected device for the current game script and pushes the result to it. The
     * steps run in a fixed order. First it marks the stored kit as in game, resolves the script
     * and derives player settings and points. Then it builds, stamps and stores tagger settings on
     * the item, and sends one set of messages for a stopped game or another for a running one.
     * Last it stores the settings on the kit, applies them, refreshes the UI and announces the
     * player on TV output.
     */
    @SuppressLint("CheckResult")
    private static void settingsDeviceParameters(@Nullable final TeamTagger noneTeamTagger,
                                                 @Nullable final TeamTagger switchTeamTagger,
                                                 @NonNull final TaggerKitAdapterItem item) {
        final ServerStore serverStore = ServerStore.getInstance();
        // The stored kit is found by the item's serial number; the item and the kit are updated
        // separately below.
        final TaggerKit taggerKitProto = ServerStore.getInstance()
                                                    .getProtoPlayerStorage()
                                                    .getBySerialNumber(item.getSerialNumber());
        // Nothing is changed or sent when the kit is not in the player storage or the item was not
        // chosen in this session.
        if (taggerKitProto == null || !item.isChosenInThisSession()) return;
        // Resets the role to DEFAULT, sets the settings type to game-script settings and marks the
        // kit as chosen in game before any script values are applied.
        taggerKitProto.getPlayerData()
                      .setRole(Role.DEFAULT);
        taggerKitProto.setTaggerKitSettingsType(TaggerKitSettingsType.GAME_SCRIPT_SETTINGS);
        taggerKitProto.setChosenInGame(true);

        // If no script is loaded yet, the game manager is asked to update it and the script is
        // read again; the code below uses the result without a null check.
        GameScript currentScript = serverStore.getGameManager().getCurrentScript();
        if (currentScript == null) {
            serverStore.getGameManager().updateCurrentGameScript();
            currentScript = serverStore.getGameManager().getCurrentScript();
        }

        // With general settings every team shares one PlayerSettings. Otherwise settings come from
        // the teams map, keyed by the color that getNeededColor picks, so that color needs an
        // entry in the map.
        final PlayerSettings playerSettings;
        if (currentScript.isGeneralSettings()) {
            playerSettings = currentScript.getGeneralSettings();
        }
        else {
            playerSettings =
                    currentScript
                            .getTeamsSettingsMap()
                            .get(getNeededColor(noneTeamTagger, switchTeamTagger));
        }

        // The shock band and all point values from the script are written to the item's player
        // data, not to the stored kit.
        item.getPlayerData().setShockBand(playerSettings.getShockBand());

        item.getPlayerData().setWinPoints(currentScript.getPointsForVictory());
        item.getPlayerData().setKillPoints(currentScript.getPointsForFrag());
        item.getPlayerData().setCapturePoints(currentScript.getPointsForCapture());
        item.getPlayerData().setDeathPoints(currentScript.getPointsForDeath());
        item.getPlayerData().setPointsForHit(currentScript.getPointsForHit());
        item.getPlayerData().setCaptureFlagPoints(currentScript.getPointsForCaptureFlag());
        item.getPlayerData().setDeliveredFlagPoints(currentScript.getPointsForDeliveredFlag());
        item.getPlayerData().setBombHitPoints(currentScript.getPointsForBombHit());
        item.getPlayerData().setShotPoints(currentScript.getPointsForShot());
        item.getPlayerData().setFriendHitPoints(currentScript.getPointsForFriendHit());
        item.getPlayerData().setReceivedHitPoints(currentScript.getPointsForReceivedHit());
        item.getPlayerData().setCpHitPoints(currentScript.getPointsForCpHit());
        item.getPlayerData().setSiriusHitPoints(currentScript.getPointsForSiriusHit());
        item.getPlayerData().setMsHitPoints(currentScript.getPointsForMsHit());

        // The kit's settings type picks the source. With PRESET_SETTINGS, the preset gets the none
        // team color written into it before conversion; otherwise the script's player settings are
        // converted.
        final TaggerSettings taggerSettings;
        if (taggerKitProto.getTaggerKitSettingsType() == TaggerKitSettingsType.PRESET_SETTINGS) {
            final PlayerSettings preset =
                    taggerKitProto.getPlayerData()
                                  .getPreset()
                                  .getSettings();
            preset.setColorOfDevice(noneTeamTagger);
            taggerSettings = TaggerSettings.from(preset);
        }
        else {
            taggerSettings = TaggerSettings.from(playerSettings);
        }

        // Whichever source built the settings, the shock band comes from the script's player
        // settings and the sound volume from the script's general settings.
        taggerSettings.setShockBand(playerSettings.getShockBand());
        taggerSettings.setSoundVolume(currentScript.getGeneralSettings().getSoundVolume());

        // Ticks are the item's modification time minus its boot time, narrowed to int. For
        // example, a boot time of 5,000 and a current time of 65,000 give 60,000. A difference
        // above Integer.MAX_VALUE wraps when cast.
        final long now = DateTime.now().getMillis();
        item.setSettingsModificationTime(now);
        taggerSettings.setSettingsModificationTicks(
                (int) (item.getSettingsModificationTime() - item.getDeviceBootTime()));
        // From here on the item holds the new settings, so the super-mode and weapon messages
        // below read them through item.getTaggerSettings().
        item.setTaggerSettings(taggerSettings);


        // With no game running, the device gets not-aggression, healing-run, damage, super-mode,
        // color and weapon settings. During a game the first two are not sent; play time and a
        // silent start game are sent instead.
        if (!ServerStore.getInstance().getGameManager().isGameIsRuning()) {
            item.getPlayerData()
                .setTeamTaggerColor(getNeededColor(noneTeamTagger, switchTeamTagger));

            // The time and ticks are taken again just before sending and replace the values
            // computed above.
            item.setSettingsModificationTime(DateTime.now().getMillis());
            taggerSettings.setSettingsModificationTicks(
                    (int) (item.getSettingsModificationTime() - item.getDeviceBootTime()));

            // The not-aggression flag and sensitivity percentage come directly from the script.
            serverStore.getMessageSender().sendSettingsNotAgr(
                    item,
                    Tagger.SettingsNotAgr
                            .newBuilder()
                            .setIsActiv(currentScript.isNotAggressionControl() ? Tagger.StateBool.STATE_TRUE
                                                                               : Tagger.StateBool.STATE_FALSE)
                            .setPercentageSensitivity(currentScript.getPercentageSensitivity())
                            .build());
            // The healing-run flag and the health gained per step come from the script's
            // healing-run settings.
            serverStore.getMessageSender().sendSettingsHealingRun(
                    item,
                    Tagger.SettingsHealingRun
                            .newBuilder()
                            .setIsActiv(currentScript.getHealingRun().isEnable() ? Tagger.StateBool.STATE_TRUE
                                                                                 : Tagger.StateBool.STATE_FALSE)
                            .setAmountHealth(currentScript.getHealingRun().getHpPerStep())
                            .build());
            serverStore.getMessageSender()
                       .sendDiffDamage(item, taggerSettings.toDiffDamageMsg());

            // ENABLE_SUPER_MODE sends no species, while any other type adds the species converted
            // from the type. The activity time, cooldown, active flag and time to activate are
            // sent the same way in both cases.
            if (item.getTaggerSettings().getSuperMode().getType() == SuperModeType.ENABLE_SUPER_MODE) {
                serverStore.getMessageSender().sendSuperModeSettings(
                        item, Tagger.SuperModeSettings.newBuilder()
                                               .setActivityTime(item.getTaggerSettings().getSuperMode().getActivityTime())
                                               .setCooldown(item.getTaggerSettings().getSuperMode().getCooldown())
                                               .setIsActiv(item.getTaggerSettings().getSuperMode().isActive() ? Tagger.StateBool.STATE_TRUE
                                                                                                              : Tagger.StateBool.STATE_FALSE)
                                               .setTimeToActivate(item.getTaggerSettings().getSuperMode().getTimeToActivate())
                                               .build());
            }
            else {
                serverStore.getMessageSender().sendSuperModeSettings(
                        item, Tagger.SuperModeSettings.newBuilder()
                                               .setActivityTime(item.getTaggerSettings().getSuperMode().getActivityTime())
                                               .setCooldown(item.getTaggerSettings().getSuperMode().getCooldown())
                                               .setIsActiv(item.getTaggerSettings().getSuperMode().isActive() ? Tagger.StateBool.STATE_TRUE
                                                                                                              : Tagger.StateBool.STATE_FALSE)
                                               .setSpecies(item.getTaggerSettings().getSuperMode().getType().toSpModSpecies())
                                               .setTimeToActivate(item.getTaggerSettings().getSuperMode().getTimeToActivate())
                                               .build());
            }

            // The color sent to the device is the same one stored on the player data at the start
            // of this branch.
            serverStore.getMessageSender().sendChangeColor(
                    item,
                    Tagger.ChangeColor.newBuilder()
                               .setColor(getNeededColor(noneTeamTagger, switchTeamTagger).getValue())
                               .build());
            // Weapon settings are built from the settings now held by the item.
            final Tagger.WeaponSettings weaponSettings = item.getTaggerSettings().toWeaponSettings().build();
            serverStore.getMessageSender().sendWeaponSettings(
                    item, weaponSettings);
        }
        else {
            // During a game the color, time stamp and ticks are set as in the other branch before
            // the device is synced.
            item.getPlayerData()
                .setTeamTaggerColor(getNeededColor(noneTeamTagger, switchTeamTagger));

            item.setSettingsModificationTime(DateTime.now().getMillis());
            taggerSettings.setSettingsModificationTicks(
                    (int) (item.getSettingsModificationTime() - item.getDeviceBootTime()));

            // The super-mode message follows the same species rule as before a game.
            if (item.getTaggerSettings().getSuperMode().getType() == SuperModeType.ENABLE_SUPER_MODE) {
                ServerStore.getInstance().getMessageSender().sendSuperModeSettings(
                        item, Tagger.SuperModeSettings.newBuilder()
                                               .setActivityTime(item.getTaggerSettings().getSuperMode().getActivityTime())
                                               .setCooldown(item.getTaggerSettings().getSuperMode().getCooldown())
                                               .setIsActiv(item.getTaggerSettings().getSuperMode().isActive() ? Tagger.StateBool.STATE_TRUE
                                                                                                              : Tagger.StateBool.STATE_FALSE)
                                               .setTimeToActivate(item.getTaggerSettings().getSuperMode().getTimeToActivate())
                                               .build());
            }
            else {
                ServerStore.getInstance().getMessageSender().sendSuperModeSettings(
                        item, Tagger.SuperModeSettings.newBuilder()
                                               .setActivityTime(item.getTaggerSettings().getSuperMode().getActivityTime())
                                               .setCooldown(item.getTaggerSettings().getSuperMode().getCooldown())
                                               .setIsActiv(item.getTaggerSettings().getSuperMode().isActive() ? Tagger.StateBool.STATE_TRUE
                                                                                                              : Tagger.StateBool.STATE_FALSE)
                                               .setSpecies(item.getTaggerSettings().getSuperMode().getType().toSpModSpecies())
                                               .setTimeToActivate(item.getTaggerSettings().getSuperMode().getTimeToActivate())
                                               .build());
            }

            serverStore.getMessageSender().sendChangeColor(
                    item,
                    Tagger.ChangeColor.newBuilder()
                               .setColor(getNeededColor(noneTeamTagger, switchTeamTagger).getValue())
                               .build());
            // Play time is the main game timer's current count in seconds, so the device's clock
            // matches the running game.
            serverStore.getMessageSender().sendSetPlayTime(
                    item,
                    Tagger.SetPlayTime.newBuilder()
                               .setTimeSec(MainGameTimer
                                                   .getInstance().getCurrentTimeInSeconds())
                               .build());

            // Weapon and damage settings go out before the start message, so the device holds them
            // when it starts.
            final Tagger.WeaponSettings weaponSettings = item.getTaggerSettings().toWeaponSettings().build();
            ServerStore.getInstance().getMessageSender().sendWeaponSettings(item, weaponSettings);
            serverStore.getMessageSender()
                       .sendDiffDamage(item, taggerSettings.toDiffDamageMsg());
            // StartGame with silent set is the last message of the running-game sequence.
            serverStore.getMessageSender().sendStartGame(
                    item, ForpostServer.StartGame.newBuilder()
                                   .setSilent(true)
                                   .build());
        }

        // The stored kit gets the settings only after the device messages, and the game manager
        // then applies them to that kit.
        taggerKitProto.setTaggerSettings(taggerSettings);

        serverStore.getGameManager().applySettings2_5ToDevice(taggerKitProto);

        // Damage settings are sent once more here, after applySettings2_5ToDevice, whichever
        // branch ran.
        serverStore.getMessageSender()
                   .sendDiffDamage(item, taggerSettings.toDiffDamageMsg());
        ServerStore.getInstance().updateUi();

        // The TV output team number is one more than the team's own value: a team with value 0 is
        // sent as Team number 1.
        serverStore.getSenderTvout().sendAddPlayer(
                Tvout.AddPlayer.newBuilder()
                         .setPlayerId(item.getId())
                         .setName(item.getName())
                         .setTeam(Tvout.Team.forNumber(item.getTeam().getValue() + 1))
                         .build());

        // The TV output game state follows whether the game manager reports a running game at this
        // moment.
        if (serverStore.getGameManager().isGameIsRuning()) {
            serverStore.getSenderTvout().sendSetGameState(
                    Tvout.SetGameState.newBuilder()
                                .setState(Tvout.GameState.STARTED)
                                .build());
        }
        else {
            serverStore.getSenderTvout().sendSetGameState(
                    Tvout.SetGameState.newBuilder()
                                .setState(Tvout.GameState.STOPED)
                                .build());
        }

        // Ends by playing the system-event sound on the device.
        ServerStore.getInstance().getMessageSender().sendPlaySound(
                item,
                ForpostServer.PlaySound.newBuilder().setId(Sounds.SYSTEM_EVENT.getId()).build());
    }

    /**
     * With a switch team the row shows the item's own team; without one it shows the checked team,
     * and a null result becomes RED. For example, a BLUE switch team and a GREEN item at that
     * position give GREEN, while null for both teams gives RED. When a switch team is passed, the
     * position must be within the list, because an out-of-range position makes getItemByPosition
     * return null.
     */
    private static TeamTagger getColor(final int position,
                                       @NonNull final List<TaggerKitAdapterItem> items,
                                       @Nullable final TeamTagger checkedTeamTagger,
                                       @Nullable final TeamTagger switchTeamTagger) {
        TeamTagger res = checkedTeamTagger;
        if (switchTeamTagger != null) {
            final TaggerKitAdapterItem item = getItemByPosition(position, items);
            res = item.getTeam();
        }
        if (res == null) {
            res = TeamTagger.RED;
        }
        return res;
    }

    /**
     * Checks bounds before the lookup: a negative position, or one at or beyond the list size,
     * returns null.
     */
    private static TaggerKitAdapterItem getItemByPosition(final int position,
                                                          @NonNull final List<TaggerKitAdapterItem> items) {
        if (position < items.size() && position > -1) {
            return items.get(position);
        }
        return null;
    }

    /**
     * Returns true when kills, life balance, hits, deaths and game points all match, and false as
     * soon as any one of them differs; no other fields are compared.
     */
    public static boolean isChange(@NonNull final TaggerKitAdapterItem originalItem,
                                   @NonNull final TaggerKitAdapterItem newItem) {
        return originalItem.getKilledCount() == newItem.getKilledCount()
                && originalItem.getLifeBalance() == newItem.getLifeBalance()
                && originalItem.getHits() == newItem.getHits()
                && originalItem.getDeathCount() == newItem.getDeathCount()
                && originalItem.getGamePoints() == newItem.getGamePoints();
    }

    /**
     * A non-null switch team wins; otherwise the none team is returned, and it may itself be null.
     */
    private static TeamTagger getNeededColor(@Nullable final TeamTagger noneTeamTagger,
                                             @Nullable final TeamTagger switchTeamTagger) {
        return switchTeamTagger != null ? switchTeamTagger : noneTeamTagger;
    }
}
