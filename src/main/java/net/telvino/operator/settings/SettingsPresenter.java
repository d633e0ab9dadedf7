/*
 * Applies edits from the settings screen to one of two destinations and keeps the view in step.
 * With a player id, saveSettings pushes the values to a live device. It goes through the proto
 * client storage when the serial number maps to a client id, and otherwise through the server's
 * player and game managers. Without a player id, it loads the named game script and stores the
 * values there, under one team, as general settings, or copied to each active team. Whether
 * mActiveTeams is null decides both whether start hides the team selector and which script branch
 * runs.
 */
package net.telvino.operator.settings;

import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.HashSet;

import net.telvino.operator.controller.net.controller.ForpostServer;
import net.telvino.operator.controller.net.controller.ServerStore;
import net.telvino.operator.controller.net.model.TaggerKit;
import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.model.AppSettings;
import net.telvino.operator.model.TaggerSettings;
import net.telvino.operator.scriptconstructor.data.GameScript;
import net.telvino.operator.scriptconstructor.data.source.GameScriptsDataSource;
import net.telvino.operator.settings.data.PlayerSettings;

public class SettingsPresenter implements SettingsContract.Presenter {
	SettingsContract.View mView;
	
	PlayerSettings currentSetings;
	PlayerSettings defaultSettings;
	
	GameScriptsDataSource mRepository;
	
	String mGameScriptName;
	
	/**
	 * Null when no team selection applies. updateActiveTeamsList dereferences it, so that method
	 * needs a non-null set.
	 */
	HashSet<TeamTagger> mActiveTeams;
	
	@Override
	public void resetSettings() {
		// A fresh defaults object is used, but the current device colour is carried over so a
		// reset keeps the settings tied to the same team.
		defaultSettings = PlayerSettings.getDefaultPlayerSettings();
		defaultSettings.setColorOfDevice(currentSetings.getColorOfDevice());
		
		currentSetings = defaultSettings;
		mView.updateDisplayedValues(currentSetings);
	}

	@Override
	public void start() {
		mView.updateDisplayedValues(currentSetings);
		if (mActiveTeams != null) {
			mView.updateActiveTeamsView(mActiveTeams);
		} else {
			mView.hideActiveTeams();
		}
	}
	
	@Override
	public void updateActiveTeamsList(TeamTagger team) {
		// Toggles membership: {A} toggled with A gives {}, and {A} toggled with B gives {A, B}.
		// The view is redrawn with the whole set each time.
		if (mActiveTeams.contains(team))
			mActiveTeams.remove(team);
		else
			mActiveTeams.add(team);
		mView.updateActiveTeamsView(mActiveTeams);
	}

	@Override
	public void saveSettings(final PlayerSettings newSettings) {
		currentSetings = newSettings;
		if (currentSetings.getPlayerId() != null) {
			TaggerSettings taggerSettings = TaggerSettings.from(newSettings);
			// A null client id means the serial number is not in the proto storage, so the else
			// branch addresses the device by player id instead.
			Integer protoClientId = ServerStore.getInstance().protoPlayerStorage.serialNumberToClientId(newSettings.getSerialNumber());
			if (protoClientId != null) {
				ServerStore.getInstance().sendSetVolume(protoClientId, 
						ForpostServer.SetVolume.newBuilder().setVolumeLevel(newSettings.getSoundVolume()).build());
				ServerStore.getInstance().sendSettingsArena25(protoClientId, taggerSettings.toSettingsArena25().build());
				TaggerKit device = ServerStore.getInstance().protoPlayerStorage.getByClientId(protoClientId);
				device.setTaggerSettings(taggerSettings);
				device.setName(newSettings.getPlayerName());
				AppSettings.saveNameById(newSettings.getPlayerName(), device.getId());
			} else {
				TaggerKit device = ServerStore.getInstance().getServer().getPlayerManager().getPlayerById(newSettings.getPlayerId());
				// For an unknown player id nothing is sent, though currentSetings already holds
				// the new values.
				if (device == null)
					return;
				device.setName(newSettings.getPlayerName());
				AppSettings.saveNameById(newSettings.getPlayerName(), device.getId());
				ServerStore.getInstance().getServer().getGameManager().setSoundsOnDevice(device, newSettings.getSoundVolume());
				ServerStore.getInstance().getServer().getGameManager().setSettingsOnDevice(device, taggerSettings, null);
			}
		} else {
			// The script is written inside the callback, so the write may land after this method
			// returns. mGameScriptName may be null here.
			mRepository.getGameScript(mGameScriptName, new GameScriptsDataSource.GetGameScriptCallback() {
				
				@Override
				public void onGameScriptLoaded(GameScript gameScript) {
					if (gameScript != null) {
						HashMap<TeamTagger, PlayerSettings> teamSettings = gameScript.getTeamsSettingsMap();
						if (teamSettings == null)
							teamSettings = new HashMap<TeamTagger, PlayerSettings>();
						if (teamSettings != null) {
							if (mActiveTeams == null) {
								if (newSettings.getColorOfDevice() != null) {
									// The same object that currentSetings now references is stored
									// in the map, so later in-place edits to one show in the
									// other.
									teamSettings.put(newSettings.getColorOfDevice(), newSettings);
								} else {	
									gameScript.setGeneralSettings(newSettings);
								}
							} else {
								// Rebuilds the map from scratch, so teams not in mActiveTeams lose
								// their entries. Each active team gets its own copy through from,
								// so {A, B} yields two copies coloured A and B, both without a
								// serial number.
								teamSettings = new HashMap<TeamTagger, PlayerSettings>();
								for (TeamTagger entry : mActiveTeams) {
									teamSettings.put(entry, PlayerSettings.from(newSettings).setColorOfDevice(entry).build());
								}
								gameScript.setGeneralSettings(newSettings);
							}
						}
						// Stores the map, which is created empty above when the loaded one was null.
						gameScript.setTeamsSettingsMap(teamSettings);
						mRepository.saveGameScript(gameScript);
					}
				}
				
				@Override
				public void onDataNotAvailable() {
				}
			});
		}
	}
	
	SettingsPresenter(SettingsContract.View view, PlayerSettings currentSettings, PlayerSettings defaultSettings,
			GameScriptsDataSource repository,
			@Nullable String gameScriptName, HashSet<TeamTagger> activeTeams) {
		this.mView = view;
		this.currentSetings = currentSettings;
		this.defaultSettings = defaultSettings;
		this.mRepository = repository;
		this.mGameScriptName = gameScriptName;
		this.mActiveTeams = activeTeams;
		// Registers with the view only after every field is assigned.
		mView.setPresenter(this);
	}
}
