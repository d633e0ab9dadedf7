/*
 * Shows one tagger kit's team colour, role icon, name and ID, and lets the operator run per-player
 * actions or pick a role preset for it. Taps on action rows go through onClick to
 * ActionsThisPlayer instances, which update the game manager and, when the kit's serial number
 * maps to a client ID, send a matching message through ServerStore. The preset grid is backed by
 * the presets list of (preset, active) pairs, in which at most one pair is active; PresetAdapter
 * renders it. ID change and settings transfer share one picker dialog, and a request code decides
 * what its OK button does.
 */
package net.telvino.operator.presentation.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.controller.EventLogger;
import net.telvino.operator.controller.net.controller.DataDispatcher;
import net.telvino.operator.controller.net.controller.ForpostServer;
import net.telvino.operator.controller.net.controller.Server;
import net.telvino.operator.controller.net.controller.ServerStore;
import net.telvino.operator.controller.net.controller.Tagger;
import net.telvino.operator.controller.net.model.ActionsThisPlayer;
import net.telvino.operator.controller.net.model.Preset;
import net.telvino.operator.controller.net.model.ProtoPlayerStorage;
import net.telvino.operator.controller.net.model.TaggerKit;
import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.model.TaggerSettings;
import net.telvino.operator.presentation.adapters.PresetAdapter;
import net.telvino.operator.settings.SettingsActivity;
import net.telvino.operator.settings.data.PlayerSettings;

/**
 * Listens for clicks on every action row and on both ID text views; initUi registers it on each of
 * them.
 */
public class PlayerActionDialog extends Dialog implements View.OnClickListener {

    /**
     * Called by delItem after a kit has been removed from its team, with that kit's team, so the
     * owner can refresh its team counts.
     */
    public interface OnTeamUpdateListener {
        void onTeamNumberChanged(TeamTagger team);
    }

    /**
     * Used for resources, strings, the adapter and starting the settings activity.
     */
    private Context mContext;

    /**
     * Passed to showChangeIDDialog to select which branch the picker's OK handler runs; the two
     * values only need to differ.
     */
    private static final int REQUEST_CODE_CHANGE_ID = 1;
    private static final int REQUEST_CODE_TRANSFER_SETTINGS = 2;

    private LinearLayout mMainBackground;

    private ImageView ivMainIconCircle;
    private ImageView ivMainPlayerIcon;
    private TextView tvPlayerName;
    private TextView tvIdLabel;
    private TextView tvID;

    private LinearLayout llDpubleLifeActionItem;
    private LinearLayout llSettingsActionItem;
    private LinearLayout llDeletePlayerItem;
    private LinearLayout llRespawnActionItem;
    private LinearLayout llMedkitActionItem;
    private LinearLayout llRadiationActionItem;
    private LinearLayout llKillPlayer;

    private RecyclerView rvPresets;
    private PresetAdapter mAdapter;
    private RecyclerView.LayoutManager mManager;

    /**
     * The kit this dialog shows and acts on; every action receives it from onClick.
     */
    private TaggerKit mKit;
    private OnTeamUpdateListener mOnTeamUpdateListener;

    /**
     * Order is fixed by initList and decides each preset's grid position; the boolean marks the
     * kit's active role. deactivateAllExcept replaces the whole list, so the adapter must be
     * handed the new list through showPresets.
     */
    private List<Pair<Preset, Boolean>> presets;

    public PlayerActionDialog(@NonNull Context context, TaggerKit kit, OnTeamUpdateListener listener) {
        super(context);

        mContext = context;
        mKit = kit;

        // Built here so getIndexOfRole already has a list to search when onCreate runs.
        presets = initList();

        mOnTeamUpdateListener = listener;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Refreshes the header each time the window gains or loses focus, so an ID or role changed
        // elsewhere is shown when the operator returns.
        if (mKit != null) {
            updatePlayerInfo();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before setContentView installs the
        // content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_player_actions);
        // Transparent window background, so only the drawables that updatePlayerInfo picks shape
        // the dialog.
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        initUi();
        // Marks the kit's current role active before the adapter is built. For SNIPER, index is 4,
        // so pair 4 becomes (SNIPER, true); DEFAULT is not in the list, so index is null and every
        // pair stays inactive.
        Preset role = mKit.getTaggerSettings().getRole();
        Integer index = getIndexOfRole(role);

        if (index != null) {
            presets.remove((int) index);
            presets.add((int) index, new Pair(role, true));
        }

        // Three columns, so the six presets fill two rows.
        mManager = new GridLayoutManager(mContext, 3);
        rvPresets.setLayoutManager(mManager);
        mAdapter = new PresetAdapter(mContext, new PresetAdapter.OnPresetClickedListener() {
            @Override
            public void onPresetClicked(Preset preset) {
                int position = getIndexOfRole(preset);

                boolean isActive = presets.get(position).second;

                // Tapping the active preset returns the kit to DEFAULT and clears the grid;
                // tapping any other preset sends it and makes it the only active one.
                if (isActive) {
                    sendPresetOnKit(Preset.DEFAULT);
                    deactivateAllExcept(null);
                } else {
                    sendPresetOnKit(preset);
                    deactivateAllExcept(preset);
                }

                // Needed after deactivateAllExcept(null), because that call returns before it
                // refreshes the adapter, so without this the cleared list would never reach the
                // grid.
                mAdapter.showPresets(presets);
            }
        }, presets);

        rvPresets.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        // Most actions close the dialog. The settings and ID actions leave it open under the
        // activity or picker they open; the ID change then writes the new ID into tvID in place.
        switch (v.getId()) {
            case R.id.ll_kill_player: {
                kill.execute(mKit);
                dismiss();
                break;
            }
            case R.id.ll_delete_action: {
                delete.execute(mKit);
                dismiss();
                break;
            }
            case R.id.ll_double_life_action: {
                doubleLife.execute(mKit);
                dismiss();
                break;
            }
            case R.id.ll_settings_action: {
                individualSettings.execute(mKit);
                break;
            }
            case R.id.ll_respawn_action: {
                rebirth.execute(mKit);
                dismiss();
                break;
            }
            // The medkit row runs the anomaly action, which adds one health point.
            case R.id.ll_medkit_action: {
                anomaly.execute(mKit);
                dismiss();
                break;
            }
            case R.id.ll_radiation_action: {
                radiation.execute(mKit);
                dismiss();
                break;
            }
            case R.id.tv_id_label:
            case R.id.tv_player_id_actions_dialog: {
                changeID.execute(mKit);
                break;
            }
        }
    }

    /**
     * Must run after setContentView, since findViewById looks only in the content set there.
     */
    private void initUi() {
        rvPresets = (RecyclerView) findViewById(R.id.rv_presets);

        mMainBackground = (LinearLayout) findViewById(R.id.ll_player_actions_main_background);

        ivMainIconCircle = (ImageView) findViewById(R.id.iv_player_circle_actions_dialog);
        ivMainPlayerIcon = (ImageView) findViewById(R.id.iv_player_icon_actions_dialog);

        llDpubleLifeActionItem = (LinearLayout) findViewById(R.id.ll_double_life_action);
        llSettingsActionItem = (LinearLayout) findViewById(R.id.ll_settings_action);
        llDeletePlayerItem = (LinearLayout) findViewById(R.id.ll_delete_action);
        llRespawnActionItem = (LinearLayout) findViewById(R.id.ll_respawn_action);
        llMedkitActionItem = (LinearLayout) findViewById(R.id.ll_medkit_action);
        llRadiationActionItem = (LinearLayout) findViewById(R.id.ll_radiation_action);
        llKillPlayer = (LinearLayout) findViewById(R.id.ll_kill_player);

        tvPlayerName = (TextView) findViewById(R.id.tv_player_name_actions_dialog);
        tvID = (TextView) findViewById(R.id.tv_player_id_actions_dialog);
        tvIdLabel = (TextView) findViewById(R.id.tv_id_label);

        tvIdLabel.setOnClickListener(this);
        tvID.setOnClickListener(this);

        llKillPlayer.setOnClickListener(this);
        llDpubleLifeActionItem.setOnClickListener(this);
        llSettingsActionItem.setOnClickListener(this);
        llDeletePlayerItem.setOnClickListener(this);
        llRespawnActionItem.setOnClickListener(this);
        llMedkitActionItem.setOnClickListener(this);
        llRadiationActionItem.setOnClickListener(this);
    }

    /**
     * Maps the team colour to a matching circle and dialog background, and the role to an avatar.
     * DEFAULT gets the plain avatar; each other role gets its activated preset icon.
     */
    private void updatePlayerInfo() {

        int circleId = 0, bgId = 0;
        switch (mKit.getPlayerData().getTeamTaggerColor()) {
            case RED: {
                circleId = R.drawable.bg_item_circle_red;
                bgId = R.drawable.bg_dialog_red;
                break;
            }
            case BLUE: {
                circleId = R.drawable.bg_item_circle_blue;
                bgId = R.drawable.bg_dialog_blue;
                break;
            }
            case GREEN: {
                circleId = R.drawable.bg_item_circle_green;
                bgId = R.drawable.bg_dialog_green;
                break;
            }
            case YELLOW: {
                circleId = R.drawable.bg_item_circle_yellow;
                bgId = R.drawable.bg_dialog_yellow;

                break;
            }
            case NEUTRAL: {
                circleId = R.drawable.bg_item_circle_none;
                bgId = R.drawable.bg_dialog_white;
                break;
            }
        }

        mMainBackground.setBackground(mContext.getResources().getDrawable(bgId));
        ivMainIconCircle.setImageDrawable(mContext.getResources().getDrawable(circleId));

        int avaId = 0;

        switch (mKit.getTaggerSettings().getRole()) {
            case DEFAULT:
                avaId = R.drawable.ic_avatar;
                break;
            case DOCTOR:
                avaId = R.drawable.ic_doctor_preset_activated;
                break;
            case SNIPER:
                avaId = R.drawable.ic_sniper_preset_activated;
                break;
            case ZOMBIE:
                avaId = R.drawable.ic_zombie_preset_activated;
                break;
            case HOSTAGE:
                avaId = R.drawable.ic_hostage_preset_activated;
                break;
            case VAMPIRE:
                avaId = R.drawable.ic_vampire_preset_activated;
                break;
            case STORMTROOPER:
                avaId = R.drawable.ic_stormtrooper_preset_activated;
        }

        ivMainPlayerIcon.setImageResource(avaId);

        tvPlayerName.setText(mKit.getName());
        tvID.setText(String.valueOf(mKit.getId()));

        // Refreshes the grid from the current list; the check covers calls made before onCreate
        // has built the adapter.
        if (mAdapter != null) {
            mAdapter.showPresets(presets);
        }
    }

    /**
     * Offers the IDs in data as a picker whose values are indices into data. With data
     * {"3","7","9"} and a kit ID of 1, the picker opens on index 1, showing "7", and OK parses
     * data[1], giving 7. An empty or null array shows a toast and no picker.
     */
    private void showChangeIDDialog(TaggerKit kit, String[] data, final int requestCode) {
        if (data == null || data.length < 1) {
            Toast.makeText(mContext, mContext.getString(R.string.no_id), Toast.LENGTH_SHORT).show();
            return;
        }

        final Dialog d = new Dialog(getContext());
        d.setContentView(R.layout.dialog_fragment_number_picker);
        final NumberPicker np = (NumberPicker) d.findViewById(R.id.dfnp_number_piker);

        if (data.length > 0) {
            // The picker runs over indices 0..length-1 and shows the listed IDs. NumberPicker
            // clamps setValue to that range, so a kit ID above length-1 is shown as the last
            // index. The listed ID at the selected index is used as the new ID.
            np.setMaxValue(data.length - 1);
            np.setMinValue(0);
            np.setDisplayedValues(data);
            np.setValue(kit.getId());
        } else {
            np.setMinValue(0);
            np.setValue(kit.getId());
        }
        final Button bOk = (Button) d.findViewById(R.id.dfnp_bt_positive);
        Button bCancel = (Button) d.findViewById(R.id.dfnp_bt_negative);
        bOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen index is turned back into an ID by parsing the listed string at that
                // index.
                final int newID = Integer.parseInt(data[np.getValue()]);

                Server server = ServerStore.getInstance().getServer();
                switch (requestCode) {
                    case REQUEST_CODE_CHANGE_ID: {
                        // The game manager is told about the change only once the proto storage
                        // accepts it and the device can be reached. A failure only shows a warning.
                        final int oldID = kit.getId();
                        final ProtoPlayerStorage protoPlayerStorage =
                                ServerStore.getInstance().protoPlayerStorage;
                        boolean isIdChanged = protoPlayerStorage
                                .tryToChangePlayerId(kit.getSerialNumber(), newID);

                        // A kit with no client ID counts as failed even when the storage accepted
                        // the new ID, because the device could not be sent the change.
                        Integer clientId =
                                protoPlayerStorage.serialNumberToClientId(kit.getSerialNumber());
                        if (clientId == null) {
                            isIdChanged = false;
                        }

                        if (isIdChanged) {
                            server.getGameManager().changeID(oldID, newID);
                            ServerStore.getInstance().sendChangeId(clientId, ForpostServer.ChangeId.newBuilder()
                                    .setNextId(newID).build());
                            tvID.setText(String.valueOf(newID));

                        } else {
                            String message = getContext().getString(R.string.error_occurred);
                            EventLogger.getInstance().showWarningMessage(getContext(), message, null);
                        }
                        break;
                    }
                    // The target kit is looked up by its new ID before the data transfer, and it
                    // is quick-started only while a game is running, so it joins the game with the
                    // transferred settings.
                    case REQUEST_CODE_TRANSFER_SETTINGS: {
                        DataDispatcher.getInstance().delay(1);
                        TaggerKit newTaggerKit = server.getPlayerManager().getPlayerById(newID);
                        server.getGameManager().transferDataToAnotherTagger(kit.getId(), newID);
                        if (server.isGameIsRuning()) {
                            server.getGameManager().quickStartDeviceInGame(newTaggerKit);
                        }

                        break;
                    }
                }
                // Closes the picker after either branch, including after a failed ID change.
                d.dismiss();
            }
        });
        bCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        d.show();
        // Colour 0 is fully transparent, so only the picker layout's own drawables are visible.
        d.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Unlike the other actions, kill only messages the device and makes no game-manager call;
     * nothing happens when the serial number has no client ID.
     */
    ActionsThisPlayer kill = new ActionsThisPlayer() {
        @Override
        public void execute(TaggerKit kit) {
            Integer targetProtoPlayerClientId =
                    ServerStore.getInstance().protoPlayerStorage
                            .serialNumberToClientId(kit.getSerialNumber());
            if (targetProtoPlayerClientId == null) {
                return;
            }

            ServerStore.getInstance().sendKillPlayer(targetProtoPlayerClientId);
        }

        @Override
        public String getActionName() {
            return "";
        }
    };

    /**
     * Delegates to delItem, which clears the kit's team slot and stops its device.
     */
    ActionsThisPlayer delete = new ActionsThisPlayer() {
        @NonNull
        @Override
        public String getActionName() {
            return mContext.getString(R.string.action_delete);
        }

        @Override
        public void execute(TaggerKit kit) {
            delItem(kit);
        }
    };

    /**
     * The game manager unpauses the device by ID first; the message to the device is then sent
     * only if its serial number resolves to a client ID.
     */
    ActionsThisPlayer unpause = new ActionsThisPlayer() {
        @NonNull
        @Override
        public String getActionName() {
            return mContext.getString(R.string.unpause);
        }

        @Override
        public void execute(TaggerKit kit) {
            ServerStore.getInstance().getServer().getGameManager().unpauseDevice(kit.getId());

            Integer targetProtoPlayerClientId =
                    ServerStore.getInstance().protoPlayerStorage
                            .serialNumberToClientId(kit.getSerialNumber());
            if (targetProtoPlayerClientId == null) {
                return;
            }

            ServerStore.getInstance().sendPauseGame(targetProtoPlayerClientId);
        }
    };

    /**
     * Candidates are online IDs that are not yet chosen in a team, and the picker's OK branch
     * transfers this kit's data to the chosen one.
     */
    ActionsThisPlayer transferSettings = new ActionsThisPlayer() {
        @NonNull
        @Override
        public String getActionName() {
            return mContext.getString(R.string.transfer_settings);
        }

        @Override
        public void execute(TaggerKit kit) {
            String[] displayValues =
                    ServerStore.getInstance().getServer().getPlayerManager().getAllOnlineNotChoosenInTeamIds();
            showChangeIDDialog(kit, displayValues, REQUEST_CODE_TRANSFER_SETTINGS);
        }
    };

    /**
     * Candidates are offline IDs only, so the new ID is never one held by a device that is
     * currently online.
     */
    ActionsThisPlayer changeID = new ActionsThisPlayer() {
        @NonNull
        @Override
        public String getActionName() {
            return mContext.getString(R.string.change_id);
        }

        @Override
        public void execute(TaggerKit kit) {
            String[] displayValues =
                    ServerStore.getInstance().getServer().getPlayerManager().getAllOfflineIDs();
            showChangeIDDialog(kit, displayValues, REQUEST_CODE_CHANGE_ID);
        }
    };

    /**
     * Snapshots the kit's identity and tagger settings into a PlayerSettings, passed to
     * SettingsActivity under the "PlayerSettings" extra; the builder receives the sound volume
     * twice, once from the player data and once from the tagger settings.
     */
    ActionsThisPlayer individualSettings = new ActionsThisPlayer() {
        @NonNull
        @Override
        public String getActionName() {
            return mContext.getString(R.string.menu_individual_settings);
        }

        @Override
        public void execute(TaggerKit kit) {
            Intent intent = new Intent(getContext(), SettingsActivity.class);

            final TaggerSettings taggerSettings = kit.getTaggerSettings();

            final PlayerSettings playerSettings = PlayerSettings
                    .newBuilder()
                    .setSerialNumber(kit.getSerialNumber())
                    .setSoundVolume(kit.getPlayerData().getVolume())
                    .setColorOfDevice(kit.getTeam())
                    .setPlayerId(kit.getId())
                    .setPlayerName(kit.getName())
                    .setFireRate(taggerSettings.getFireRate())
                    .setInvulnerabilityTime(taggerSettings.getInvulnerabilityTime())
                    .setMagazineNumber(taggerSettings.getMagazineNumber())
                    .setMagazineCapacity(taggerSettings.getNumberBulletsInMagazine())
                    .setTaggerDamage(taggerSettings.getDamageOfTagger())
                    .setShotsInTheQueue(taggerSettings.getShotsInTheQueue())
                    .setReloadingTime(taggerSettings.getReloadTime())
                    .setLivesNumber(taggerSettings.getLifeNumber())
                    .setShockTime(taggerSettings.getShockTime())
                    .setSoundVolume(taggerSettings.getSoundVolume())
                    .setAutoRespawn(taggerSettings.getAuto_rebrith())
                    .setPowerOfShot(taggerSettings.getPowerOfShot())
                    .setTSOPModeOn(taggerSettings.isTSOPModeOn())
                    .setInverseMode(taggerSettings.isInverseModeOn())
                    .setAutoreloadEnabled(taggerSettings.isAutoreloadEnabled())
                    .setHeadbandVibroEnabled(taggerSettings.isEnabledVibration())
                    .setSecondHandSensorEnabled(taggerSettings.isSecondHandSensorEnabled())
                    .setIsItPermittedToSwitchShootingMode(taggerSettings.isItPermittedToSwitchShootingMode())
                    .setFriendlyFire(taggerSettings.isFriendlyFire())
                    .setInfiniteMagazine(taggerSettings.isInfiniteMagazine())
                    .build();

            intent.putExtra("PlayerSettings", playerSettings);

            mContext.startActivity(intent);
        }
    };

    /**
     * The game manager records the anomaly with a value of 1, and the device is told to add one
     * health point; the message is skipped without a client ID.
     */
    ActionsThisPlayer anomaly = new ActionsThisPlayer() {
        @NonNull
        @Override
        public String getActionName() {
            return mContext.getString(R.string.menu_anomaly);
        }

        @Override
        public void execute(TaggerKit kit) {
            ServerStore.getInstance().getServer().getGameManager().anomalyDevice(kit.getId(), (byte) 1);

            Integer targetProtoPlayerClientId =
                    ServerStore.getInstance().protoPlayerStorage
                            .serialNumberToClientId(kit.getSerialNumber());
            if (targetProtoPlayerClientId == null) {
                return;
            }

            ServerStore.getInstance().sendAddHealth(targetProtoPlayerClientId,
                    Tagger.AddHealth.newBuilder().setHealthNumber(1).build());
        }
    };

    /**
     * The game manager records radiation with a value of 1, and the device is sent radiation
     * damage of 1 when its client ID is known.
     */
    ActionsThisPlayer radiation = new ActionsThisPlayer() {
        @NonNull
        @Override
        public String getActionName() {
            return mContext.getString(R.string.menu_radiation);
        }

        @Override
        public void execute(TaggerKit kit) {
            ServerStore.getInstance().getServer().getGameManager().radiationDevice(kit.getId(), (byte) 1);
            Integer targetProtoPlayerClientId =
                    ServerStore.getInstance().protoPlayerStorage
                            .serialNumberToClientId(kit.getSerialNumber());
            if (targetProtoPlayerClientId == null) {
                return;
            }

            ServerStore.getInstance().sendRadiation(targetProtoPlayerClientId,
                    Tagger.Radiation.newBuilder().setDamage(1).build());
        }
    };

    /**
     * The game manager gives the kit a double life by ID first, then the device is told to double
     * its health when a client ID exists.
     */
    ActionsThisPlayer doubleLife = new ActionsThisPlayer() {
        @NonNull
        @Override
        public String getActionName() {
            return mContext.getString(R.string.menu_double_life);
        }

        @Override
        public void execute(TaggerKit kit) {
            ServerStore.getInstance().getServer().getGameManager().doubleLifeToDevice(kit.getId());
            Integer targetProtoPlayerClientId =
                    ServerStore.getInstance().protoPlayerStorage
                            .serialNumberToClientId(kit.getSerialNumber());
            if (targetProtoPlayerClientId == null) {
                return;
            }

            ServerStore.getInstance().sendDoubleHealth(targetProtoPlayerClientId);
        }
    };

    /**
     * The game manager respawns the kit by ID, then the device is told to respawn when it has a
     * client ID.
     */
    ActionsThisPlayer rebirth = new ActionsThisPlayer() {
        @NonNull
        @Override
        public String getActionName() {
            return mContext.getString(R.string.menu_rebirth);
        }

        @Override
        public void execute(TaggerKit kit) {
            ServerStore.getInstance().getServer().getGameManager().rebrithToDevice(kit.getId());
            final Integer targetProtoPlayerClientId =
                    ServerStore.getInstance().protoPlayerStorage
                            .serialNumberToClientId(kit.getSerialNumber());
            if (targetProtoPlayerClientId == null) {
                return;
            }

            ServerStore.getInstance().sendRespawn(targetProtoPlayerClientId);
        }
    };

    /**
     * Linear scan by reference, which works because presets are enum constants. Returns null when
     * the preset is absent, as for DEFAULT or null; each preset appears once, so at most one index
     * matches.
     */
    private Integer getIndexOfRole(Preset preset) {
        Integer index = null;

        for (int i = 0; i < presets.size(); i++) {
            if (presets.get(i).first == preset) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Rebuilds an all-inactive list, then marks only exception as active. For null or DEFAULT,
     * index is null, so the list stays all-inactive and the adapter is not refreshed here.
     */
    private void deactivateAllExcept(Preset exception) {

        presets = initList();

        Integer index = getIndexOfRole(exception);
        if (index == null) return;

        presets.remove((int) index);
        presets.add((int) index, new Pair(exception, true));

        if (mAdapter != null) {
            mAdapter.showPresets(presets);
        }
    }

    /**
     * Six presets in a fixed order, all inactive; DEFAULT is left out, so it never appears in the
     * grid.
     */
    private List<Pair<Preset, Boolean>> initList() {
        List<Pair<Preset, Boolean>> presets = new ArrayList<>();

        presets.add(new Pair(Preset.DOCTOR, false));
        presets.add(new Pair(Preset.VAMPIRE, false));
        presets.add(new Pair(Preset.ZOMBIE, false));
        presets.add(new Pair(Preset.HOSTAGE, false));
        presets.add(new Pair(Preset.SNIPER, false));
        presets.add(new Pair(Preset.STORMTROOPER, false));

        return presets;
    }

    /**
     * The team slot is cleared first, then the proto player is marked as not chosen and its device
     * is stopped. When the proto player exists but has no client ID, the early return also skips
     * the listener call.
     */
    private void delItem(TaggerKit kit) {
        ServerStore.getInstance().getServer().getPlayerManager().resetPlayerInTeam(kit.getId());

        final TaggerKit protoPlayer =
                ServerStore.getInstance().protoPlayerStorage
                        .getBySerialNumber(kit.getSerialNumber());
        if (protoPlayer != null) {
            protoPlayer.setChosenInGame(false);

            Integer targetProtoPlayerClientId =
                    ServerStore.getInstance().protoPlayerStorage
                            .serialNumberToClientId(kit.getSerialNumber());
            if (targetProtoPlayerClientId == null) {
                return;
            }

            ServerStore.getInstance().sendStopGame(targetProtoPlayerClientId);
        }

        mOnTeamUpdateListener.onTeamNumberChanged(kit.getTeam());

    }

    /**
     * Nothing changes when the kit has no client ID. Otherwise the role is written into the kit's
     * own settings object, which the rest of the dialog reads too.
     */
    private void sendPresetOnKit(Preset preset) {
        final Integer clientId =
                ServerStore.getInstance().protoPlayerStorage
                        .serialNumberToClientId(mKit.getSerialNumber());
        if (clientId == null) {
            return;
        }

        final TaggerSettings currentSettings = mKit.getTaggerSettings();
        currentSettings.setRoleOfPlayer(preset);

        final ServerStore api = ServerStore.getInstance();
        // While a game runs, the device is stopped, sent its new settings, then restarted
        // silently, so it resumes play with the new role. Outside a game, the settings alone are
        // sent.
        if (ServerStore.getInstance().getServer().isGameIsRuning()) {
            api.sendStopGame(clientId);
            api.sendSettingsArena25(clientId, currentSettings.toSettingsArena25().build());
            api.sendStartGame(clientId, ForpostServer.StartGame.newBuilder().setSilent(true).build());
        } else {
            api.sendSettingsArena25(clientId, currentSettings.toSettingsArena25().build());
        }

        // Redraws the header so the avatar shows the new role.
        updatePlayerInfo();
    }
}
