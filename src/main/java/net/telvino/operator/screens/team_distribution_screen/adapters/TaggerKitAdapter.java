/*
 * Feeds a draggable list of tagger kits, one row per kit, and turns a selection into team
 * membership in the game. The inner ViewHolder fills each row with the kit's stats, its battery
 * and firmware and those of its slave devices, team-coloured drawables, flag, lives and connection
 * state. Two adapter fields, service mode and dialog mode, change which parts are shown and what a
 * click does. In dialog mode a click toggles the kit's session choice and reports the chosen
 * count; otherwise the click goes to a listener. updateTeam then takes every kit chosen in this
 * session, builds its settings from the current game script and sends them through the store's
 * message sender. It also sends the team colour and, while a game runs, the play time and a silent
 * start, and it informs the Tvout sender.
 */
package net.telvino.operator.screens.team_distribution_screen.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.woxthebox.draglistview.DragItemAdapter;

import java.text.MessageFormat;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.DeviceType;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMS;
import net.telvino.operator.data.game_entities.devices.kit.PlayerData;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.PlayerStatus;
import net.telvino.operator.data.game_entities.devices.kit.ShockBand;
import net.telvino.operator.data.game_entities.devices.kit.SlaveFirmwareVersion;
import net.telvino.operator.data.game_entities.devices.kit.Sounds;
import net.telvino.operator.data.game_entities.devices.kit.SuperModeType;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TaggerSettings;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.data.management.GameManager;
import net.telvino.operator.data.management.timer.MainGameTimer;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;
import net.telvino.operator.proto_communication.proto_messages.StressBelt;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.proto_communication.proto_messages.Tvout;
import net.telvino.operator.util.AppSettings;

import org.joda.time.DateTime;

public class TaggerKitAdapter extends DragItemAdapter<TaggerKit, TaggerKitAdapter.ViewHolder> {
    /**
     * Read on every bind. When false, both row layouts and the role avatar are shown and the wifi
     * level text is hidden. It is changed only through setServiceModEnabled.
     */
    private boolean isServiceModeOn = false;
    /**
     * Passed, together with mGrabHandleId, to the base ViewHolder constructor of each holder when
     * it is created.
     */
    private boolean mDragOnLongPress;
    /**
     * Picks the picker behaviour: clicks toggle the session choice, and rows are enabled or
     * disabled by online status. Otherwise clicks go to onTaggerKitClickedListener, and rows show
     * death, wifi and in-game state.
     */
    private boolean isDialog;
    private int mLayoutId;
    private int mGrabHandleId;
    /**
     * This is the team the list shows. getNeededColor falls back to mTargetTeam when it is null.
     * When mTargetTeam is non-null, setItemColor colours each row by the kit's own team instead.
     */
    private TeamTagger mTeamTagger;
    private TeamTagger mTargetTeam;
    /**
     * Taken from the view inflated in onCreateViewHolder and shared by all holders, so it is null
     * until a row has been created. bind and the status methods load their drawables from it.
     */
    private Context context;

    private OnTotalItemChooseListener onTotalItemChooseListener;
    private OnTaggerKitClickedListener onTaggerKitClickedListener;

    /**
     * Fetched once in the constructor. bind asks it whether a game is running to decide what the
     * lives bar shows.
     */
    GameManager gameManager;


    /**
     * The list goes straight to the base adapter. Kits should have distinct serial numbers,
     * because the serial is both the stable id and the key used to look up a clicked row.
     */
    public TaggerKitAdapter(List<TaggerKit> list, int layoutId, int grabHandleId, boolean dragOnLongPress, TeamTagger team, TeamTagger targetTeam, boolean isDialog,
                            OnTotalItemChooseListener onTotalItemChooseListener, OnTaggerKitClickedListener onTaggerKitClickedListener) {

        mLayoutId = layoutId;
        mGrabHandleId = grabHandleId;
        mDragOnLongPress = dragOnLongPress;
        // With stable ids, RecyclerView matches rows across notifyDataSetChanged by the id from
        // getUniqueItemId rather than by position.
        setHasStableIds(true);
        setItemList(list);
        mTargetTeam = targetTeam;
        mTeamTagger = team;
        this.isDialog = isDialog;
        this.onTotalItemChooseListener = onTotalItemChooseListener;
        this.onTaggerKitClickedListener = onTaggerKitClickedListener;

        gameManager = ServerStore.getInstance().getGameManager();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row view comes from layoutId.
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        context = view.getContext();

        return new ViewHolder(view);
    }

    @Override

    public void onBindViewHolder(ViewHolder holder, int position) {
        // The base adapter's own handling runs first; then the holder fills the row from the kit
        // at this position.
        super.onBindViewHolder(holder, position);
        holder.bind(mItemList.get(position));
    }

    /**
     * Stores the flag and rebinds every row, so each row reflects it.
     */
    public void setServiceModEnabled(boolean serviceModEnabled) {
        isServiceModeOn = serviceModEnabled;
        notifyDataSetChanged();
    }

    public boolean getServiceModeOn() {
        return isServiceModeOn;
    }

    /**
     * A kit's serial number is its stable id, so two kits with the same serial would share an id.
     */
    @Override
    public long getUniqueItemId(int position) {
        return mItemList.get(position).getSerialNumber();
    }

    /**
     * Linear search by serial number, used by onItemClicked with the value parsed from the row
     * tag. It returns the first match, or null when the list is unset or holds no such serial.
     */
    private TaggerKit getItemById(int id) {
        if (mItemList != null) {
            for (TaggerKit w : mItemList) {
                if (w.getSerialNumber() == id) {
                    return w;
                }
            }
        }
        return null;
    }

    /**
     * Returns null instead of throwing for a position outside 0..size-1, such as the -1 that
     * indexOf gives.
     */
    public TaggerKit getItemByPosition(int position) {
        if (position < mItemList.size() && position > -1) {
            return mItemList.get(position);
        } else return null;
    }

    /**
     * Only ONLINE kits get their session choice set or cleared; other kits keep theirs. The
     * listener is called once per list item inside the loop with the running count of online kits,
     * so the last call carries the total. For [online, offline, online] with checked true it hears
     * 1, 1, 2; with checked false it hears 0 each time.
     */
    public void selectAll(boolean checked) {
        if (mItemList != null) {
            int count = 0;
            for (int i = 0; i < mItemList.size(); i++) {
                TaggerKit w = mItemList.get(i);

                if (w.getPlayerStatus() == PlayerStatus.ONLINE) {
                    w.setChosenInThisSession(checked);
                    notifyItemChanged(i);
                    count++;
                }

                if (onTotalItemChooseListener != null) {
                    if (checked) {
                        onTotalItemChooseListener.onSelectedItemsChanged(count);
                    } else {
                        onTotalItemChooseListener.onSelectedItemsChanged(0);
                    }
                }
            }
        }
    }

    /**
     * Counts kits chosen in this session whatever their online status, so it can differ from the
     * count selectAll reports.
     */
    private int getCheckedItemCount() {
        int count = 0;
        if (mItemList != null) {
            for (int i = 0; i < mItemList.size(); i++) {
                if (mItemList.get(i).isChosenInThisSession()) count++;
            }
        }
        return count;
    }

    public TeamTagger getTeamTagger() {
        return mTeamTagger;
    }

    /**
     * Own team first, then the target team. With mTeamTagger null and mTargetTeam BLUE, BLUE is
     * returned.
     */
    private TeamTagger getNeededColor() {
        return mTeamTagger == null ? mTargetTeam : mTeamTagger;
    }

    /**
     * Moves each kit chosen in this session into the needed team. It marks the kit chosen in game,
     * copies each point value from the current script into its player data, builds TaggerSettings
     * from the team's or the general settings and sends them out. Whether a game is running picks
     * the send sequence. In both cases the Tvout sender then gets an AddPlayer with the kit's team
     * value plus one (team value 0 is sent as Tvout team 1), followed by the current game state.
     * Kits not chosen are skipped.
     */
    public void updateTeam() {
        ServerStore store = ServerStore.getInstance();
        if (mItemList != null) {
            for (int i = 0; i < mItemList.size(); i++) {
                TaggerKit tag = mItemList.get(i);

                if (tag != null && tag.isChosenInThisSession()) {
                    tag.setChosenInGame(true);

                    // If no script is loaded yet, the game manager is asked once to refresh it,
                    // and whatever it returns is used.
                    GameScript gm = store.getGameManager().getCurrentScript();
                    if (gm == null) {
                        store.getGameManager().updateCurrentGameScript();
                        gm = store.getGameManager().getCurrentScript();
                    }

                    // With general settings on, every team shares the same settings. Otherwise
                    // they are looked up by the needed team in the script's per-team map, and the
                    // lookup may return null.
                    PlayerSettings neededSettings = gm.isGeneralSettings() ? gm.getGeneralSettings() : (PlayerSettings) gm.getTeamsSettingsMap().get(getNeededColor());
                    tag.getPlayerData().setWinPoints(gm.getPointsForVictory());
                    tag.getPlayerData().setKillPoints(gm.getPointsForFrag());
                    tag.getPlayerData().setCapturePoints(gm.getPointsForCapture());
                    tag.getPlayerData().setDeathPoints(gm.getPointsForDeath());
                    tag.getPlayerData().setPointsForHit(gm.getPointsForHit());
                    tag.getPlayerData().setCaptureFlagPoints(gm.getPointsForCaptureFlag());
                    tag.getPlayerData().setDeliveredFlagPoints(gm.getPointsForDeliveredFlag());
                    tag.getPlayerData().setBombHitPoints(gm.getPointsForBombHit());
                    tag.getPlayerData().setShotPoints(gm.getPointsForShot());
                    tag.getPlayerData().setFriendHitPoints(gm.getPointsForFriendHit());
                    tag.getPlayerData().setReceivedHitPoints(gm.getPointsForReceivedHit());
                    tag.getPlayerData().setCpHitPoints(gm.getPointsForCpHit());
                    tag.getPlayerData().setSiriusHitPoints(gm.getPointsForSiriusHit());
                    tag.getPlayerData().setMsHitPoints(gm.getPointsForMsHit());
                    // A missing team entry falls back to the default player settings. The sound
                    // volume is then taken from the script's general settings in either case,
                    // replacing the team's own value.
                    TaggerSettings settings = neededSettings != null ? TaggerSettings.from(neededSettings) : TaggerSettings.from(PlayerSettings.getDefaultPlayerSettings());
                    settings.setSoundVolume(gm.getGeneralSettings().getSoundVolume());

                    tag.setSettingsModificationTime(DateTime.now().getMillis());
                    // The tick count is the gap between now and the kit's boot time in
                    // milliseconds, narrowed to int. For example, a boot time of 1,000,000 and a
                    // current time of 1,060,000 give 60,000.
                    settings.setSettingsModificationTicks((int) (tag.getSettingsModificationTime() - tag.getDeviceBootTime()));
                    tag.setTaggerSettings(settings);

                    // Game not running: settings, non-aggression, healing run, stress belt, super
                    // mode and team colour are pushed, but no play time or start command is sent.
                    if(!ServerStore.getInstance().getGameManager().isGameIsRuning()){
                        if (tag != null) {
                            tag.getPlayerData().setTeamTaggerColor(getNeededColor());
                            //Обновить время изменения настроек
                            tag.setSettingsModificationTime(DateTime.now().getMillis());
                            settings.setSettingsModificationTicks((int) (tag.getSettingsModificationTime() - tag.getDeviceBootTime()));


                            //Отправить настройки на слейвы
                            store.getGameManager().applySettings2_5ToDevice(tag);
                            //По настройкам, выбранным в скрипте, отправляется сообщение на разрешени/не разрешения агрессии слейвов
                            store.getMessageSender().sendSettingsNotAgr(tag, Tagger.SettingsNotAgr.newBuilder()
                                    .setIsActiv(gm.isNotAggressionControl() ? Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE)
                                    .setPercentageSensitivity(gm.getPercentageSensitivity())
                                    .build());

                            // Healing-run values come from the script, not from the team settings.
                            store.getMessageSender().sendSettingsHealingRun(tag, Tagger.SettingsHealingRun.newBuilder()
                                    .setIsActiv(gm.getHealingRun().isEnable() ? Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE)
                                    .setAmountHealth(gm.getHealingRun().getHpPerStep())
                                    .build());
                            //отправляем настройки разброса урона и хп

                            store.getMessageSender().sendDiffDamage(tag, settings.toDiffDamageMsg());


                            // Stress belt settings are built field by field from the ShockBand
                            // held in the newly built settings.
                            ShockBand band = settings.getShockBand();
                            store.getMessageSender().sendStressBeltSettings(tag, StressBelt.StressBeltSettings.newBuilder()
                                    .setManualModeChange(band.isModeChange())
                                    .setModeValue(band.getMode())
                                    .setVibroTimeMs(band.getTimeOfVibro())
                                    .setMultipleElectricShockAtDeath(band.isMultipleElectricShockAtDeath())
                                    .build());

                            // For ENABLE_SUPER_MODE the message carries no species. Any other type
                            // also sends the species that toSpModSpecies maps it to.
                            if(tag.getTaggerSettings().getSuperMode().getType() == SuperModeType.ENABLE_SUPER_MODE){
                                ServerStore.getInstance().getMessageSender().sendSuperModeSettings(tag, Tagger.SuperModeSettings.newBuilder()
                                        .setActivityTime(tag.getTaggerSettings().getSuperMode().getActivityTime())
                                        .setCooldown(tag.getTaggerSettings().getSuperMode().getCooldown())
                                        .setIsActiv(tag.getTaggerSettings().getSuperMode().isActive() ? Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE)
                                        .setTimeToActivate(tag.getTaggerSettings().getSuperMode().getTimeToActivate())
                                        .build());
                            }else {
                                ServerStore.getInstance().getMessageSender().sendSuperModeSettings(tag, Tagger.SuperModeSettings.newBuilder()
                                        .setActivityTime(tag.getTaggerSettings().getSuperMode().getActivityTime())
                                        .setCooldown(tag.getTaggerSettings().getSuperMode().getCooldown())
                                        .setIsActiv(tag.getTaggerSettings().getSuperMode().isActive() ? Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE)
                                        .setSpecies(tag.getTaggerSettings().getSuperMode().getType().toSpModSpecies())
                                        .setTimeToActivate(tag.getTaggerSettings().getSuperMode().getTimeToActivate())
                                        .build());
                            }
                            //Меняем цвет игрока
                            store.getMessageSender().sendChangeColor(tag, Tagger.ChangeColor.newBuilder().setColor(getNeededColor().getValue()).build());

                            tag.getTaggerSettings().toWeaponSettings().build();
                            store.getMessageSender().sendDiffDamage(tag, settings.toDiffDamageMsg());
                        }
                    }else{

                        // Game running: the same settings sequence without the non-aggression and
                        // healing-run messages. It then sends the main timer's current seconds as
                        // play time and a start command with silent set.
                        store.getMessageSender().sendDiffDamage(tag, settings.toDiffDamageMsg());
                        tag.getPlayerData().setTeamTaggerColor(getNeededColor());
                        //Обновить время изменения настроек
                        tag.setSettingsModificationTime(DateTime.now().getMillis());
                        settings.setSettingsModificationTicks((int) (tag.getSettingsModificationTime() - tag.getDeviceBootTime()));


                        //Отправить настройки на слейвы
                        store.getGameManager().applySettings2_5ToDevice(tag);

                        ShockBand band = settings.getShockBand();
                        store.getMessageSender().sendStressBeltSettings(tag, StressBelt.StressBeltSettings.newBuilder()
                                .setManualModeChange(band.isModeChange())
                                .setModeValue(band.getMode())
                                .setVibroTimeMs(band.getTimeOfVibro())
                                .setMultipleElectricShockAtDeath(band.isMultipleElectricShockAtDeath())
                                .build());
                        if(tag.getTaggerSettings().getSuperMode().getType() == SuperModeType.ENABLE_SUPER_MODE){
                            ServerStore.getInstance().getMessageSender().sendSuperModeSettings(tag, Tagger.SuperModeSettings.newBuilder()
                                    .setActivityTime(tag.getTaggerSettings().getSuperMode().getActivityTime())
                                    .setCooldown(tag.getTaggerSettings().getSuperMode().getCooldown())
                                    .setIsActiv(tag.getTaggerSettings().getSuperMode().isActive() ? Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE)
                                    .setTimeToActivate(tag.getTaggerSettings().getSuperMode().getTimeToActivate())
                                    .build());
                        }else {
                            ServerStore.getInstance().getMessageSender().sendSuperModeSettings(tag, Tagger.SuperModeSettings.newBuilder()
                                    .setActivityTime(tag.getTaggerSettings().getSuperMode().getActivityTime())
                                    .setCooldown(tag.getTaggerSettings().getSuperMode().getCooldown())
                                    .setIsActiv(tag.getTaggerSettings().getSuperMode().isActive() ? Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE)
                                    .setSpecies(tag.getTaggerSettings().getSuperMode().getType().toSpModSpecies())
                                    .setTimeToActivate(tag.getTaggerSettings().getSuperMode().getTimeToActivate())
                                    .build());
                        }
                        //Меняем цвет игрока
                        store.getMessageSender().sendChangeColor(tag, Tagger.ChangeColor.newBuilder().setColor(getNeededColor().getValue()).build());

                        store.getMessageSender().sendSetPlayTime(tag, Tagger.SetPlayTime.newBuilder().setTimeSec(MainGameTimer.getInstance().getCurrentTimeInSeconds()).build());
                        tag.getTaggerSettings().toWeaponSettings().build();

                        store.getMessageSender().sendDiffDamage(tag, settings.toDiffDamageMsg());
                        //Стартуем
                        store.getMessageSender().sendStartGame(tag, ForpostServer.StartGame.newBuilder().setSilent(true).build());
                    }

                    //Уведомляем трансляцю об добавлении плеера в игру
                    store.getSenderTvout().sendAddPlayer(
                            Tvout.AddPlayer.newBuilder()
                                    .setPlayerId(tag.getId())
                                    .setName(tag.getName())
                                    .setTeam(Tvout.Team.forNumber(tag.getTeam().getValue() + 1))
                                    .build()
                    );
                    //Если игра запущена, то вызываем старт игры у трансляции, иначе остановку
                    if (store.getGameManager().isGameIsRuning()) {
                        store.getSenderTvout().sendSetGameState(Tvout.SetGameState.newBuilder().setState(Tvout.GameState.STARTED).build());
                    } else {
                        store.getSenderTvout().sendSetGameState(Tvout.SetGameState.newBuilder().setState(Tvout.GameState.STOPED).build());
                    }

                    // Sent to each chosen kit in both branches, after its settings and team
                    // messages.
                    store.getMessageSender().sendPlaySound(tag, ForpostServer.PlaySound.newBuilder().setId(Sounds.SYSTEM_EVENT.getId()).build());
                }
            }
        }
    }

    /**
     * Receives the kit of a clicked row outside dialog mode. The kit is null when no kit in the
     * list has the row's serial.
     */
    public interface OnTaggerKitClickedListener {
        void onTaggerKitClicked(TaggerKit taggerKit);
    }

    /**
     * Holds one row's views, bound by ButterKnife through the generated binding class. It is an
     * inner class because it reads the adapter's mode flags, context and list.
     */
    class ViewHolder extends DragItemAdapter.ViewHolder {
        @BindView(R.id.normal_layout)
        LinearLayout normalLayout;
        @BindView(R.id.service_layout)
        LinearLayout serviceLayout;
        @BindView(R.id.tv_item_id_title)
        TextView tvPlayerIdValue;
        @BindView(R.id.ll_item_id_title)
        LinearLayout llPlayerIdBackground;
        @BindView(R.id.iv_item_main_player_icon)
        ImageView mainPlayerImage;
        @BindView(R.id.iv_item_flag_icon)
        ImageView flagImage;

        @BindView(R.id.iv_item_not_aggression)
        ImageView ivNotAggression;


        @BindView(R.id.tv_item_main_player_name)
        TextView tvPlayerName;
        @BindView(R.id.kills)
        TextView tvKillsNumber;
        @BindView(R.id.hits)
        TextView tvHitsNumber;
        @BindView(R.id.death)
        TextView tvDeathNumber;
        @BindView(R.id.scores)
        TextView tvScores;
        @BindView(R.id.main_item_container)
        ConstraintLayout mainItemContainer;
        @BindView(R.id.pb_lifes)
        ProgressBar pbLifes;
        //constraintLayout
        @BindView(R.id.constraintLayout)
        ConstraintLayout mainLayout;
        //iv_item_player_status
        @BindView(R.id.iv_item_player_status)
        ImageView ivPlayerStatus;

        //tv_tagger_battery
        @BindView(R.id.tv_tagger_battery)
        AppCompatTextView tvTaggerBattery;
        //tv_tagger_version
        @BindView(R.id.tv_tagger_version)
        AppCompatTextView tvTaggerVersion;
        //tv_head_battery
        @BindView(R.id.tv_head_battery)
        AppCompatTextView tvHeadBattery;
        //tv_head_version
        @BindView(R.id.tv_head_version)
        AppCompatTextView tvHeadVersion;
        //iv_head_battery
        @BindView(R.id.iv_head_battery)
        AppCompatImageView ivHead;
        //tv_stress_belt_battery
        @BindView(R.id.tv_stress_belt_battery)
        AppCompatTextView tvStressBeltBattery;
        //tv_stress_belt_version
        @BindView(R.id.tv_stress_belt_version)
        AppCompatTextView tvStressBeltVersion;
        //iv_stress_belt_battery
        @BindView(R.id.iv_stress_belt_battery)
        AppCompatImageView ivStressBelt;
        //tv_vest_battery
        @BindView(R.id.tv_vest_battery)
        AppCompatTextView tvVestBattery;
        //tv_vest_version
        @BindView(R.id.tv_vest_version)
        AppCompatTextView tvVestVersion;
        //iv_vest_battery
        @BindView(R.id.iv_vest_battery)
        AppCompatImageView ivVest;

        @BindView(R.id.iv_wifi_status)
        ImageView ivWifiStatus;
        @BindView(R.id.tv_wifi_lvl_signal)
        AppCompatTextView tvWifiLvlsignal;

        /**
         * Root view of the row. Its alpha and enabled state carry the online and in-game status.
         */
        View mainView;

        ViewHolder(final View itemView) {
            super(itemView, mGrabHandleId, mDragOnLongPress);
            mainView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the row from the kit. Holders are reused for other kits, so a view that one branch
         * shows must be hidden or reset by the other branches.
         */
        public void bind(TaggerKit item) {
            long startTime = System.currentTimeMillis();
            // Outside dialog mode the status icon starts as the stop image. setPlayerSelected may
            // then hide it or put the death background behind it.
            if (!isDialog) {
                ivPlayerStatus.setImageDrawable(context.getDrawable(R.drawable.ic_stop_24));
            }

            if (item.isActivateNotAggression()) {
                ivNotAggression.setVisibility(View.VISIBLE);
            } else {
                ivNotAggression.setVisibility(View.INVISIBLE);
            }


            PlayerData data = item.getPlayerData();
            if (item.getSlaveFirmwareVersion().size() > 0) {
                SlaveFirmwareVersion firm = item.getSlaveFirmwareVersion().get(0);
                Integer battIndicator = data.getBatteryLevel().get(firm.getId());
                if (battIndicator != null) {
                    int batt = battIndicator;
                }
            }

            // The serial is stored as a string tag so onItemClicked can parse it back and find the
            // kit. Changing the tag's form breaks click lookup.
            itemView.setTag(String.valueOf(item.getSerialNumber()));
            // MessageFormat formats numbers with the locale's grouping, so an id of 1234 shows as
            // 1,234 in an English locale, unlike String.valueOf.
            tvPlayerIdValue.setText(MessageFormat.format("{0}", item.getId()));
            tvPlayerName.setText(MessageFormat.format("{0}", item.getName()));


            tvTaggerBattery.setText(MessageFormat.format("{0}%", item.getPlayerData().getBatteryCharge()));
            tvTaggerVersion.setText(MessageFormat.format("{0}", item.getFirmwareVersion().toString()));
            tvWifiLvlsignal.setText(MessageFormat.format("{0}", item.getRssi()));

            // Eclipse taggers hide the slave device icons. Other types fill the slave groups from
            // the kit's list of slave firmware versions.
            if (item.getDevType() == DeviceType.TAGER_ECLIPSE) {
                ivHead.setVisibility(View.GONE);
                ivStressBelt.setVisibility(View.GONE);
                ivVest.setVisibility(View.GONE);


            } else {
                // Each of the three loops stops at the first slave of its type and shows that
                // group; each other slave it passes first hides the group. For slaves [VEST,
                // HEADBAND] the head loop hides the head group at VEST, then shows it at HEADBAND.
                // Battery is looked up by slave id, and a missing entry is formatted as null%.
                if (item.getSlaveFirmwareVersion().size() > 0) {
                    for (SlaveFirmwareVersion version : item.getSlaveFirmwareVersion()) {
                        if (version.getType().equals(SlaveFirmwareVersion.SlaveType.HEADBAND)) {
                            tvHeadBattery.setText(MessageFormat.format("{0}%", item.getPlayerData().getBatteryLevel().get(version.getId())));
                            tvHeadVersion.setText(version.toString());
                            tvHeadBattery.setVisibility(View.VISIBLE);
                            tvHeadVersion.setVisibility(View.VISIBLE);
                            ivHead.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            tvHeadBattery.setVisibility(View.GONE);
                            tvHeadVersion.setVisibility(View.GONE);
                            ivHead.setVisibility(View.GONE);
                            continue;
                        }
                    }

                    for (SlaveFirmwareVersion version : item.getSlaveFirmwareVersion()) {
                        if (version.getType().equals(SlaveFirmwareVersion.SlaveType.VEST)) {
                            tvVestBattery.setText(MessageFormat.format("{0}%", item.getPlayerData().getBatteryLevel().get(version.getId())));
                            tvVestVersion.setText(version.toString());
                            tvVestBattery.setVisibility(View.VISIBLE);
                            tvVestVersion.setVisibility(View.VISIBLE);
                            ivVest.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            tvVestBattery.setVisibility(View.GONE);
                            tvVestVersion.setVisibility(View.GONE);
                            ivVest.setVisibility(View.GONE);
                            continue;
                        }
                    }


                    // The stress belt group is filled from a slave of type UNKNOWN. Its battery
                    // text is set but kept hidden, so only the version and the icon appear.
                    for (SlaveFirmwareVersion version : item.getSlaveFirmwareVersion()) {
                        if (version.getType().equals(SlaveFirmwareVersion.SlaveType.UNKNOWN)) {
                            tvStressBeltBattery.setText(MessageFormat.format("{0}%", item.getPlayerData().getBatteryLevel().get(version.getId())));
                            tvStressBeltVersion.setText(version.toString());
                            tvStressBeltBattery.setVisibility(View.GONE);
                            tvStressBeltVersion.setVisibility(View.VISIBLE);
                            ivStressBelt.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            tvStressBeltBattery.setVisibility(View.GONE);
                            tvStressBeltVersion.setVisibility(View.GONE);
                            ivStressBelt.setVisibility(View.GONE);
                            continue;
                        }
                    }
                } else {
                    // No slaves reported, so all three groups are hidden.
                    tvHeadBattery.setVisibility(View.GONE);
                    tvHeadVersion.setVisibility(View.GONE);
                    ivHead.setVisibility(View.GONE);

                    tvVestBattery.setVisibility(View.GONE);
                    tvVestVersion.setVisibility(View.GONE);
                    ivVest.setVisibility(View.GONE);

                    tvStressBeltBattery.setVisibility(View.GONE);
                    tvStressBeltVersion.setVisibility(View.GONE);
                    ivStressBelt.setVisibility(View.GONE);
                }
            }

            tvKillsNumber.setText(MessageFormat.format("{0}", data.getKilledCount()));
            tvHitsNumber.setText(MessageFormat.format("{0}", data.getHits()));
            tvDeathNumber.setText(MessageFormat.format("{0}", data.getDeathCount()));
            tvScores.setText(MessageFormat.format("{0}", data.getPlayerGamePoints()));


            // A flag id other than -1 shows the flag icon, coloured by the team of the MiniMS
            // looked up by the kit's sirius id. A team outside the five cases keeps the image the
            // view already had.
            if (item.getFlagId() != -1) {
                MiniMS miniMS = (MiniMS) ServerStore.getInstance().getAdditionDevicesProtoStorage().getBySerialNumber(item.getSiriusId());
                switch (miniMS.getMiniMSSettings().getTeam()) {
                    case RED:
                        flagImage.setImageResource(R.drawable.ic_flag_red);
                        break;
                    case BLUE:
                        flagImage.setImageResource(R.drawable.ic_flag_blue);
                        break;
                    case YELLOW:
                        flagImage.setImageResource(R.drawable.ic_flag_yellow);
                        break;
                    case GREEN:
                        flagImage.setImageResource(R.drawable.ic_flag_green);
                        break;
                    case ALL:
                        flagImage.setImageResource(R.drawable.ic_flag_white);
                        break;
                }
                flagImage.setVisibility(View.VISIBLE);
            } else {
                flagImage.setVisibility(View.INVISIBLE);
            }

            // The bar's max is the lives number from the health settings. Its progress is the life
            // balance while a game runs, and 0 otherwise. For example, 5 lives and a balance of 3
            // fill three fifths of the bar. With no health settings the bar is left untouched.
            if (data.getHealth() != null) {
                pbLifes.setProgress(0);
                pbLifes.setMax(data.getHealth().getLivesNumber());

                if (gameManager.isGameIsRuning()) {
                    pbLifes.setProgress(data.getLifeBalance());
                } else {
                    pbLifes.setProgress(0);
                }

            }


            // Dialog rows show selection and online status; list rows show death, wifi and in-game
            // state.
            if (isDialog) {
                setPlayerStatusForDialog(item);
            } else {
                setPlayerSelected(item);
            }

            // The avatar follows the player's role, using ic_avatar for any role not listed. In
            // service mode this whole block is skipped.
            if (!isServiceModeOn) {
                serviceLayout.setVisibility(View.VISIBLE);
                normalLayout.setVisibility(View.VISIBLE);

                tvWifiLvlsignal.setVisibility(View.GONE);


                   int resource = R.drawable.ic_avatar;
                    switch (item.getPlayerData().getRole()) {
                        case HOSTAGE:
                            resource = R.drawable.ic_remote_control_hostage;
                            break;
                        case DOCTOR:
                            resource = R.drawable.ic_remote_control_medic;
                            break;
                        case ZOMBIE:
                            resource = R.drawable.ic_remote_control_zombie;
                            break;
                        case SNIPER:
                            resource = R.drawable.ic_remote_control_sniper;
                            break;
                        case VAMPIRE:
                            resource = R.drawable.ic_remote_control_vampire;
                            break;
                        case STORMTROOPER:
                            resource = R.drawable.ic_remote_control_stormtrooper;
                            break;
                    }
                    mainPlayerImage.setImageResource(resource);

            }

            // setItemColor is given the bound item's own index in the list, so the colour always
            // comes from this kit.
            setItemColor(mItemList.indexOf(item));

            // The bind duration in milliseconds is logged under FPS_TEST each time a row is bound.
            long endTime = System.currentTimeMillis();
            long bindTime = endTime - startTime;
            Log.d("FPS_TEST", "bind: " + bindTime);
        }

        private void setItemColor(int position) {
            // When a target team is set, the colour is the team of the kit at this position;
            // otherwise it is the adapter's team, and null becomes RED. Only the four team colours
            // fill the drawable ids. For example, with mTargetTeam null and mTeamTagger YELLOW,
            // every row gets the yellow set.
            TeamTagger teamColor = mTargetTeam != null ? getItemByPosition(position).getTeam() : mTeamTagger;
            if (teamColor == null) teamColor = TeamTagger.RED;

            int avatarBackground = 0;
            int itemBackground = 0;
            int killsIcon = 0;
            int hitsIcon = 0;
            int deathIcon = 0;
            int scoresIcon = 0;
            int playerIdBackground = 0;

            switch (teamColor) {
                case RED:
                    avatarBackground = R.drawable.bg_item_circle_red;
                    itemBackground = R.drawable.bg_item_red;
                    killsIcon = R.drawable.ic_kills_red;
                    hitsIcon = R.drawable.ic_aim_red;
                    deathIcon = R.drawable.ic_skull_red;
                    scoresIcon = R.drawable.ic_scores_red;
                    playerIdBackground = R.drawable.bg_id_red;
                    mainLayout.setBackground(ResourcesCompat.getDrawable(AppSettings.context.getResources(), R.drawable.bg_item_red, null));
                    break;

                case BLUE:
                    avatarBackground = R.drawable.bg_item_circle_blue;
                    itemBackground = R.drawable.bg_item_blue;
                    killsIcon = R.drawable.ic_kills_blue;
                    hitsIcon = R.drawable.ic_aim_blue;
                    deathIcon = R.drawable.ic_skull_blue;
                    scoresIcon = R.drawable.ic_scores_blue;
                    playerIdBackground = R.drawable.bg_id_blue;
                    break;

                case YELLOW:
                    avatarBackground = R.drawable.bg_item_circle_yellow;
                    itemBackground = R.drawable.bg_item_yellow;
                    killsIcon = R.drawable.ic_kills_yellow;
                    hitsIcon = R.drawable.ic_aim_yellow;
                    deathIcon = R.drawable.ic_skull_yellow;
                    scoresIcon = R.drawable.ic_scores_yellow;
                    playerIdBackground = R.drawable.bg_id_yellow;
                    break;

                case GREEN:
                    avatarBackground = R.drawable.bg_item_circle_green;
                    itemBackground = R.drawable.bg_item_green;
                    killsIcon = R.drawable.ic_kills_green;
                    hitsIcon = R.drawable.ic_aim_green;
                    deathIcon = R.drawable.ic_skull_green;
                    scoresIcon = R.drawable.ic_scores_green;
                    playerIdBackground = R.drawable.bg_id_green;
            }

            // Drawables here are loaded through AppSettings.context rather than through the row's
            // context.
            mainPlayerImage.setBackground(ResourcesCompat.getDrawable(AppSettings.context.getResources(), avatarBackground, null));
            mainLayout.setBackground(ResourcesCompat.getDrawable(AppSettings.context.getResources(), itemBackground, null));

            // Icons go on the left of each stat text. The 0 in the other slots removes any top,
            // right or bottom drawable.
            tvKillsNumber.setCompoundDrawablesWithIntrinsicBounds(killsIcon, 0, 0, 0);
            tvHitsNumber.setCompoundDrawablesWithIntrinsicBounds(hitsIcon, 0, 0, 0);
            tvDeathNumber.setCompoundDrawablesWithIntrinsicBounds(deathIcon, 0, 0, 0);
            tvScores.setCompoundDrawablesWithIntrinsicBounds(scoresIcon, 0, 0, 0);

            llPlayerIdBackground.setBackgroundResource(playerIdBackground);
        }

        /**
         * Wifi views are hidden in the picker, and the selection mark follows the session choice.
         * ONLINE then enables the row and OFFLINE disables it; other statuses change neither.
         */
        private void setPlayerStatusForDialog(TaggerKit item) {
            ivWifiStatus.setVisibility(View.GONE);
            tvWifiLvlsignal.setVisibility(View.GONE);
            setPlayerSelected(item.isChosenInThisSession());
            PlayerStatus status = item.getPlayerStatus();

            switch (status) {
                case ONLINE:
                    setStatusString(true);
                    break;
                case OFFLINE:
                    setStatusString(false);
                    break;
            }
        }

        /**
         * Shows the selected background when the kit is chosen, and hides the status view
         * otherwise.
         */
        private void setPlayerSelected(boolean selected) {
            if (selected) {
                ivPlayerStatus.setBackground(context.getDrawable(R.drawable.bg_item_selected));
                ivPlayerStatus.setVisibility(View.VISIBLE);
            } else {
                ivPlayerStatus.setVisibility(View.GONE);
            }
        }

        /**
         * Enables or disables the row only in dialog mode. An offline row whose status view is
         * hidden gets alpha 0.9; any other row gets 1.
         */
        private void setStatusString(boolean isOnline) {
            boolean enable = isOnline;
            if (isDialog) {
                mainView.setEnabled(enable);
            }
            if (!enable && ivPlayerStatus.getVisibility() == View.GONE) {
                mainView.setAlpha(0.9f);
            } else {
                mainView.setAlpha(1f);
            }
        }

        /**
         * Outside dialog mode, a killed player who is in game shows the death background, and
         * other players hide the status view. Online kits get a wifi icon by signal strength,
         * offline ones the wifi-off icon. A player not in game is dimmed to alpha 0.8.
         */
        private void setPlayerSelected(TaggerKit item) {
            if(item == null) return;
            if (item.getPlayerData().isInGame() && item.getPlayerData().isKilled()) {
                setPlayerStatusVisible(R.drawable.bg_item_player_die);
            } else {
                ivPlayerStatus.setVisibility(View.GONE);
            }

            if (item.getOnline()) {
                setWifiImageFromLvlSignal(item);
            } else {
                ivWifiStatus.setBackground(context.getDrawable(R.drawable.ic_baseline_wifi_off_24));
            }

            if (!item.getPlayerData().isInGame()) {
                mainView.setAlpha(0.8f);
            } else {
                mainView.setAlpha(1f);
            }
        }

        /**
         * Maps RSSI to four icons: -40 and above is full, below -40 down to -55 middle, below -55
         * down to -70 low, and below -70 down to -90 zero. For example, -60 gives low. Below -90
         * no icon is set, so the previous one stays.
         */
        private void setWifiImageFromLvlSignal(TaggerKit item) {
            int lvlSignal = item.getRssi();
            if (item.getRssi() >= -40) {
                ivWifiStatus.setBackground(context.getDrawable(R.drawable.ic_wifi_100));
            } else if (lvlSignal < -40 && lvlSignal >= -55) {
                ivWifiStatus.setBackground(context.getDrawable(R.drawable.ic_wifi_middle));
            } else if (lvlSignal < -55 && lvlSignal >= -70) {
                ivWifiStatus.setBackground(context.getDrawable(R.drawable.ic_wifi_low));
            } else if (lvlSignal < -70 && lvlSignal >= -90) {
                ivWifiStatus.setBackground(context.getDrawable(R.drawable.ic_wifi_0));
            }
        }

        private void setPlayerStatusVisible(int resource) {
            // The image is cleared so the background drawable is what shows.
            ivPlayerStatus.setImageDrawable(null);
            ivPlayerStatus.setBackground(context.getDrawable(resource));
            ivPlayerStatus.setVisibility(View.VISIBLE);
        }

        /**
         * The view's tag holds the kit's serial, set in bind. In dialog mode the kit's session
         * choice flips, the listener gets the new total from getCheckedItemCount, and all rows
         * rebind. Otherwise the kit is passed on unchanged.
         */
        @Override
        public void onItemClicked(View view) {
            int id = Integer.parseInt((String) view.getTag());
            TaggerKit w = getItemById(id);
            if (isDialog) {
                if (w != null) {
                    w.setChosenInThisSession(!w.isChosenInThisSession());
                    if (onTotalItemChooseListener != null)
                        onTotalItemChooseListener.onSelectedItemsChanged(getCheckedItemCount());
                    notifyDataSetChanged();
                }
            } else {
                if (onTaggerKitClickedListener != null) {
                    onTaggerKitClickedListener.onTaggerKitClicked(w);
                }
            }
        }
    }

    /**
     * Receives the number of kits chosen for this session, both from selectAll and from clicks in
     * dialog mode.
     */
    public interface OnTotalItemChooseListener {
        void onSelectedItemsChanged(int count);
    }
}
