/*
 * Mediates between the player settings view, the game script repository and the connected tagger
 * kits. start() fills the view from the incoming settings and from the named script, and
 * resetSettings() swaps in defaults while keeping the player's identity. saveSettings() first
 * pushes the settings to the matching kit through the message sender, then writes them into the
 * game script, either per team or as general settings. currentSetings is shared across these calls
 * and holds the settings last given, saved or reset. mActiveTeams is null when the screen was
 * opened without an active team set.
 */
package net.telvino.operator.screens.screen_player_settings;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.HashSet;

import net.telvino.operator.data.database.data_sources.GameScriptsDataSource;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.Role;
import net.telvino.operator.data.game_entities.devices.kit.ShockBand;
import net.telvino.operator.data.game_entities.devices.kit.Sounds;
import net.telvino.operator.data.game_entities.devices.kit.SuperModeType;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKitSettingsType;
import net.telvino.operator.data.game_entities.devices.kit.TaggerSettings;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.devices.kit.Weapon;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;
import net.telvino.operator.proto_communication.proto_messages.StressBelt;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.proto_communication.proto_messages.Tvout;
import net.telvino.operator.util.AppSettings;

import org.joda.time.DateTime;

public class SettingsPresenter implements  SettingsContract.Presenter{
    @NonNull
    SettingsContract.View mView;
    @NonNull
    PlayerSettings currentSetings;
    @NonNull
    PlayerSettings defaultSettings;
    @NonNull
    GameScriptsDataSource mRepository;
    @NonNull
    String mGameScriptName;
    /**
     * Null means there is no team selection; otherwise updateActiveTeamsList mutates the set in
     * place and saveSettings uses it to fan the settings out per team.
     */
    HashSet<TeamTagger> mActiveTeams;


    @Override
    public void resetSettings(){
        // Starts from fresh defaults but copies device colour, player id, serial number and name
        // from the current settings, so the reset keeps the same player and kit; the defaults must
        // hold at least two weapons, since entries 0 and 1 are reset.
        defaultSettings = PlayerSettings.getDefaultPlayerSettings();
        defaultSettings.setColorOfDevice(currentSetings.getColorOfDevice());
        defaultSettings.setPlayerId(currentSetings.getPlayerId());

        // Сбрасываем патроны и взрывы в разумные пределы.
        ((Weapon) defaultSettings.getWeaponsSettings().getWeapons().get(0)).setDefault();
        ((Weapon) defaultSettings.getWeaponsSettings().getWeapons().get(1)).setDefault();

        defaultSettings.getHealth().setDefault();
        defaultSettings.setSerialNumber(currentSetings.getSerialNumber());
        defaultSettings.setPlayerName(currentSetings.getPlayerName());
        defaultSettings.getShockBand().setDefault();
        defaultSettings.getSuperMode().setDefault();
        // Replaces the current settings without saving them; nothing reaches the device until
        // saveSettings is called.
        currentSetings = defaultSettings;

        mView.updateDisplayedValues(currentSetings);
    }


    SettingsPresenter(@NonNull  SettingsContract.View  mView,
                      @NonNull PlayerSettings currentSetings,
                      @NonNull PlayerSettings defaultSettings,
                      @NonNull GameScriptsDataSource mRepository,
                      @NonNull String  gameScriptName,
                      HashSet<TeamTagger> activeTeams) {
        this.mView = mView;
        this.currentSetings = currentSetings;
        this.defaultSettings = defaultSettings;
        this.mRepository = mRepository;
        this.mGameScriptName = gameScriptName;
        this.mActiveTeams = activeTeams;
        // Registers this presenter on the view, so the view holds it before start() runs.
        mView.setPresenter(this);
    }

    @Override
    public void subscribeToUpdates() {

    }

    @Override
    public void unsubscribeToUpdates() {

    }

    @Override
    public void start() {
        // A zero sound volume is treated as unset, and both tagger and vest volumes then come from
        // the app's stored values; for example, settings that arrive with volume 0 display the
        // saved volumes instead.
        if(currentSetings.getSoundVolume() == 0)
        {
            currentSetings.setSoundVolume(AppSettings.getTaggerVolume());
            currentSetings.setVestVolume(AppSettings.getVestVolume());
        }

        mView.updateDisplayedValues(currentSetings);
        //Отмечаем активные команды, если открыты из конфигурации игры.
        if(mActiveTeams!= null) {
            mView.updateActiveTeamsView(mActiveTeams);
        }
        else
        {
            mView.hideActiveTeams();
        }

        // Once the script loads, its values overwrite the view's healing run, non-aggression and
        // sensitivity fields; a null script or onDataNotAvailable leaves those fields as they are.
        mRepository.getGameScript(mGameScriptName, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                if (gameScript != null ) {
                    mView.setHealingRunValue(gameScript.getHealingRun().getHpPerStep());
                    mView.setNotAggressionControl(gameScript.isNotAggressionControl());
                    mView.setPercentageSensitivity(gameScript.getPercentageSensitivity());
                }
            }

            @Override
            public void onDataNotAvailable() {
            }
        });
    }

    @Override
    public void updateActiveTeamsList(TeamTagger teamTagger) {

        // Toggles membership: picking a team already in the set removes it, and any other team is
        // added, after which the view is redrawn from the same set. This requires mActiveTeams to
        // be non-null, which holds whenever start() showed the team list.
        if (mActiveTeams.contains(teamTagger)) {
            mActiveTeams.remove(teamTagger);
        }
        else {
            mActiveTeams.add(teamTagger);
        }
        mView.updateActiveTeamsView(mActiveTeams);
    }

    @Override
    public void saveSettings(final PlayerSettings playerSettings) {
        // Kept as current even when no kit is found, so a later reset copies its identity fields
        // from these settings.
        currentSetings = playerSettings;
        // Without a player id nothing is sent to devices, but the game script below is still
        // updated.
        if(playerSettings.getPlayerId() !=null) {
            TaggerSettings settings = TaggerSettings.from(playerSettings);
            // установили все базовые настройки
            TaggerKit taggerKit = ServerStore.getInstance().getProtoPlayerStorage().
                    getBySerialNumber(playerSettings.getSerialNumber());
            // A serial number with no stored kit skips every device message.
            if (taggerKit != null) {
                taggerKit.setTaggerSettings(settings);
                // The kit's player data is rebuilt from these settings with the default role
                // before anything is sent, since several messages below read their values back
                // from the kit.
                taggerKit.getPlayerData().setRole(Role.DEFAULT);
                taggerKit.getPlayerData().setHealth(playerSettings.getHealth());

                taggerKit.getPlayerData().setWeaponsSettings(playerSettings.getWeaponsSettings());


                taggerKit.getPlayerData().setDamageZoneSettings(playerSettings.getDamageZoneSettings());
                ServerStore.getInstance().getMessageSender().sendPlaySound(taggerKit, ForpostServer.PlaySound.newBuilder().setId(Sounds.SYSTEM_EVENT.getId()).build());
                ServerStore.getInstance().getMessageSender().sendDiffDamage(taggerKit, settings.toDiffDamageMsg());
                // Keeps the modification time strictly increasing. It becomes now only if now is
                // more than one past the stored value, and otherwise the stored value plus one;
                // for example, stored 1000 with now 1000 or 1001 gives 1001, while now 1005 gives
                // 1005.
                if (DateTime.now().getMillis() > taggerKit.getSettingsModificationTime() + 1) {
                    taggerKit.setSettingsModificationTime(DateTime.now().getMillis());
                } else {
                    taggerKit.setSettingsModificationTime(taggerKit.getSettingsModificationTime() + 1);
                }
                // Ticks are the milliseconds since the kit's recorded boot time, narrowed to int.
                settings.setSettingsModificationTicks((int) (System.currentTimeMillis() - taggerKit.getDeviceBootTime()));

                ServerStore.getInstance().getGameManager().applySettings2_5ToDevice(taggerKit);

                //Настраиваем Shockbelt
                ShockBand shockBand = playerSettings.getShockBand();
                // Shock belt settings come straight from the incoming playerSettings rather than
                // from the kit.
                ServerStore.getInstance().getMessageSender().sendStressBeltSettings(taggerKit,
                        StressBelt.StressBeltSettings.newBuilder().
                                setManualModeChange(shockBand.isModeChange()).
                                setModeValue(shockBand.getMode()).
                                setVibroTimeMs(shockBand.getTimeOfVibro()).
                                setMultipleElectricShockAtDeath(shockBand.isMultipleElectricShockAtDeath()).build());


                //Супер мод
                if (taggerKit.getTaggerSettings().getSuperMode().getType() == SuperModeType.ENABLE_SUPER_MODE) {
                    // With the type ENABLE_SUPER_MODE the message carries no species; any other
                    // type adds the species converted from that type.
                    ServerStore.getInstance().getMessageSender().sendSuperModeSettings(taggerKit,
                            Tagger.SuperModeSettings.newBuilder().
                                    setActivityTime(taggerKit.getTaggerSettings().getSuperMode().getActivityTime()).
                                    setCooldown(taggerKit.getTaggerSettings().getSuperMode().getCooldown()).
                                    setIsActiv(taggerKit.getTaggerSettings().getSuperMode().isActive() == true ? Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE).
                            setTimeToActivate(taggerKit.getTaggerSettings().getSuperMode().getTimeToActivate()).build());
                } else {
                    ServerStore.getInstance().getMessageSender().sendSuperModeSettings(taggerKit,
                            Tagger.SuperModeSettings.newBuilder().
                                    setActivityTime(taggerKit.getTaggerSettings().getSuperMode().getActivityTime()).
                                    setCooldown(taggerKit.getTaggerSettings().getSuperMode().getCooldown()).
                                    setIsActiv(taggerKit.getTaggerSettings().getSuperMode().isActive() == true ? Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE).
                                    setSpecies(taggerKit.getTaggerSettings().getSuperMode().getType().toSpModSpecies()).
                                    setTimeToActivate(taggerKit.getTaggerSettings().getSuperMode().getTimeToActivate()).build());
                }

                //Посылаем Настройки оружия.
                Tagger.WeaponSettings weaponSettings = taggerKit.getTaggerSettings().toWeaponSettings().build();
                // Weapon settings are built from the kit's tagger settings set above.
                ServerStore.getInstance().getMessageSender().sendWeaponSettings(taggerKit, weaponSettings);

                //Имя игрока.
                taggerKit.setName(playerSettings.getPlayerName());
                // The new name goes to the TV output and is also stored in app settings under the
                // kit id.
                ServerStore.getInstance().getSenderTvout().
                        sendChangePlayerName(Tvout.ChangePlayerName.newBuilder().setPlayerId(taggerKit.getId()).setName(taggerKit.getName()).build());
                AppSettings.saveNameById(playerSettings.getPlayerName(), taggerKit.getId());

                // Records these as the kit's own individual settings, as opposed to team-wide
                // ones.
                taggerKit.setIndividualPlayerSettings(playerSettings);
                taggerKit.setTaggerKitSettingsType(TaggerKitSettingsType.INDIVIDUAL_SETTINGS);

                //Посылаем tout.
                ServerStore.getInstance().getGameManager().soundVolumeForTagger(taggerKit);

            }
        }

        //Проверяем, есть ли в скрипте настройки конкретно для команды.
        mRepository.getGameScript(mGameScriptName, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {

                // Runs whether or not a kit was updated above; a null script or onDataNotAvailable
                // leaves the script unsaved.
                if (gameScript != null ) {
                    HashMap<TeamTagger, PlayerSettings> teamSettings = gameScript.getTeamsSettingsMap();

                    // A script with no team map gets an empty one, so the settings are still written.
                    if (teamSettings == null)
                        teamSettings = new HashMap<TeamTagger, PlayerSettings>();
                    if (teamSettings != null) {
                        //Если мы задали параметры для пользователя, отличного от команды, Активных команд при этом нет.
                        if (mActiveTeams == null) {
                            // Without active teams, settings that carry a device colour become
                            // that team's entry, replacing any earlier entry for it, while
                            // settings without a colour become the script's general settings.
                            if (playerSettings.getColorOfDevice() != null) {
                                teamSettings.put(playerSettings.getColorOfDevice(), playerSettings);
                            } else {
                                gameScript.setGeneralSettings(playerSettings);
                            }
                        } else {
                            //Активные команды, помечаем это как общий запрос на команду.
                            teamSettings = new HashMap<TeamTagger, PlayerSettings>();
                            // With active teams, the old team map is discarded and each active
                            // team gets its own copy of the settings recoloured to that team, so
                            // two active teams yield two entries; the settings also become the
                            // general settings.
                            for (TeamTagger team : mActiveTeams) {
                                teamSettings.put(team, PlayerSettings.from(playerSettings).setColorOfDevice(team).build());
                            }
                            gameScript.setGeneralSettings(playerSettings);
                        }
                    }
                    // A healing run value of 0 disables healing run, and any other value enables
                    // it with that many HP per step; for example, 5 enables it at 5.
                    if (mView.getHealingRunValue() == 0) {
                        gameScript.getHealingRun().setEnable(false);
                    } else {
                        gameScript.getHealingRun().setEnable(true);
                    }
                    gameScript.getHealingRun().setHpPerStep(mView.getHealingRunValue());
                    gameScript.setNotAggressionControl(mView.getNotAggressionControl());

                    gameScript.setTeamsSettingsMap(teamSettings);
                    gameScript.setPercentageSensitivity(mView.getPercentageSensitivity());
                    // The team map, healing run, non-aggression and sensitivity values are all
                    // written in this single save.
                    mRepository.saveGameScript(gameScript);
                }
            }
            @Override
            public void onDataNotAvailable() {
            }
        });
    }
}
