/*
 * Feeds a draggable list of tagger kits, one row per device, showing the player's ID, name, kill,
 * hit, death and score counts, a lives bar, team-coloured icons and a status marker. With isDialog
 * set, a tap toggles the kit's per-session choice and the new count goes to
 * OnTotalItemChooseListener. Otherwise a tap goes to OnTaggerKitClickedListener, and rows show
 * connection, pause or death state. Service mode swaps the game stats for the two battery
 * readings. updateTeam then applies the chosen kits to the team: it builds settings from the
 * current game script and sends them either as direct client messages, when a proto record exists
 * for the serial number, or through the game manager. Each row is keyed by its serial number, used
 * both as the stable item ID and as the view tag that click handling parses back.
 */
package net.telvino.operator.presentation.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.woxthebox.draglistview.DragItemAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.controller.net.controller.ForpostServer;
import net.telvino.operator.controller.net.controller.ServerStore;
import net.telvino.operator.controller.net.controller.Tagger;
import net.telvino.operator.controller.net.model.PlayerData;
import net.telvino.operator.controller.net.model.PlayerStatus;
import net.telvino.operator.controller.net.model.TaggerKit;
import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.model.AppSettings;
import net.telvino.operator.model.TaggerSettings;
import net.telvino.operator.model.utilities.TextViewWithVector;
import net.telvino.operator.model.utilities.draw.UtilDrawImage;
import net.telvino.operator.scriptconstructor.data.GameScript;
import net.telvino.operator.settings.data.PlayerSettings;

/**
 * Rows are bound from mItemList, which setData and selfDataUpdate fill through setItemList, and
 * each row's stable ID is the kit's serial number.
 */
public class TaggerKitAdapter extends DragItemAdapter<TaggerKit, TaggerKitAdapter.ViewHolder> {

    /**
     * Handed to every ViewHolder's super constructor, along with mGrabHandleId, to set how a drag
     * begins, so both must be assigned before any holder is created.
     */
    private boolean mDragOnLongPress;
    private int mLayoutId;
    private int mGrabHandleId;
    /**
     * When non-null, setItemColor colours each row by the kit's own team rather than by
     * mTeamTagger, and getNeededColor falls back to it when mTeamTagger is null.
     */
    private TeamTagger mTargetTeam;
    /**
     * Holds only the most recently created holder.
     */
    private TaggerKitAdapter.ViewHolder viewHolder;
    /**
     * Selects the behaviour of the whole adapter: choice toggling with dim and disabled offline
     * rows, or status icons with click forwarding.
     */
    private boolean isDialog;
    private TeamTagger mTeamTagger;
    private Context mContext;
    /**
     * Read on every bind; setServiceModEnabled changes it and rebinds all rows.
     */
    private boolean isServiceModeOn = false;
    private OnTotalItemChooseListener onTotalItemChooseListener;
    private OnTaggerKitClickedListener onTaggerKitClickedListener;
    /**
     * Kits are ordered by ID unless their statuses differ and one of them is ONLINE; that pair is
     * then ordered by the statuses' ordinal positions in PlayerStatus. For example, two OFFLINE
     * kits with IDs 3 and 7 give 3 - 7 = -4, so ID 3 comes first.
     */
    private Comparator<TaggerKit> comparator = new Comparator<TaggerKit>() {
        @Override
        public int compare(TaggerKit o1, TaggerKit o2) {
            if (o1.getPlayerStatus() != o2.getPlayerStatus())
                if (o1.getPlayerStatus() == PlayerStatus.ONLINE || o2.getPlayerStatus() == PlayerStatus.ONLINE){
                    return o1.getPlayerStatus().ordinal() - o2.getPlayerStatus().ordinal();
                }
            return o1.getId() - o2.getId();
        }
    };

    /**
     * Stable IDs are switched on before the first list is set, so the serial-number IDs from
     * getItemId apply from the very first bind.
     */
    public TaggerKitAdapter(Context ctx, List<TaggerKit> list, int layoutId, int grabHandleId, boolean dragOnLongPress, TeamTagger mTeamTagger, TeamTagger mTargetTeam, boolean isDialog, OnTotalItemChooseListener onTotalItemChooseListener, OnTaggerKitClickedListener onTaggerKitClickedListener) {
        mLayoutId = layoutId;
        mGrabHandleId = grabHandleId;
        mDragOnLongPress = dragOnLongPress;
        setHasStableIds(true);
        setData(list);
        this.mTargetTeam = mTargetTeam;
        this.mTeamTagger = mTeamTagger;
        this.isDialog = isDialog;
        this.onTotalItemChooseListener = onTotalItemChooseListener;
        this.onTaggerKitClickedListener = onTaggerKitClickedListener;
        mContext = ctx;
    }

    /**
     * A null list becomes an empty one. Collections.sort reorders the caller's list in place
     * before it becomes the adapter's list.
     */
    public void setData(List<TaggerKit> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        Collections.sort(list, comparator);
        setItemList(list);
    }

    /**
     * Rebuilds the rows from the server's devices for mTeamTagger plus the proto players of that
     * team, appended after them. This list does not pass through the comparator, so its order is
     * the order those sources return.
     */
    public void selfDataUpdate() {
        List<TaggerKit> itemList = (ServerStore.getInstance()
                .getServer()
                .getPlayerManager()
                .getDeviceByTeam(mTeamTagger));
        itemList.addAll(ServerStore.getInstance().protoPlayerStorage.getAllByTeam(mTeamTagger));
        setItemList(itemList);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(mLayoutId, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Picks one of four colour sets of drawables from the team enum, then applies the circle, row
     * background, stat icons, battery icons and ID badge in one pass. The stat icons are placed at
     * the start of each text view. Called last in onBindViewHolder, so its backgrounds are final
     * for the row.
     */
    private void setItemColor(ViewHolder holder, int position) {
        TeamTagger color;
        if (mTargetTeam != null) {
            // With a target team present, the list can mix teams, so each kit's own team decides
            // its colours.
            color = getItemByPosition(position).getTeam();
        } else
            color = mTeamTagger;
        int circleBg = 0;
        int mainBg = 0;
        int aim = 0;
        int death = 0;
        int kills = 0;
        int scores = 0;
        int bandBattery = 0;
        int tagBattery = 0;
        int llBattery = 0;
        switch (color) {
            case GREEN:
                circleBg = R.drawable.bg_item_circle_green;
                mainBg = R.drawable.bg_item_green10;
                aim = R.drawable.aim_green;
                death = R.drawable.death_green;
                kills = R.drawable.kills_green;
                scores = R.drawable.scores_green;
                bandBattery = R.drawable.ic_battery_std_green_24dp;
                tagBattery = R.drawable.ic_battery_with_a_bolt_symbol_green;
                llBattery = R.drawable.bg_id_green;
                break;
            case BLUE:
                circleBg = R.drawable.bg_item_circle_blue;
                mainBg = R.drawable.bg_item_blue10;
                aim = R.drawable.aim_blue;
                death = R.drawable.death_blue;
                kills = R.drawable.kills_blue;
                scores = R.drawable.scores_blue;
                bandBattery = R.drawable.ic_battery_std_blue_24dp;
                tagBattery = R.drawable.ic_battery_with_a_bolt_symbol_blue;
                llBattery = R.drawable.bg_id_blue;
                break;
            case RED:
                holder.mainLayout.setBackground(ResourcesCompat.getDrawable(AppSettings.ctx.getResources(), R.drawable.bg_item_red10, null));
                circleBg = R.drawable.bg_item_circle_red;
                mainBg = R.drawable.bg_item_red10;
                aim = R.drawable.aim_red;
                death = R.drawable.death_red;
                kills = R.drawable.kills_red;
                scores = R.drawable.scores_red;
                bandBattery = R.drawable.ic_battery_std_red_24dp;
                tagBattery = R.drawable.ic_battery_with_a_bolt_symbol_red;
                llBattery = R.drawable.bg_id_red;
                break;
            case YELLOW:
                circleBg = R.drawable.bg_item_circle_yellow;
                mainBg = R.drawable.bg_item_yellow10;
                aim = R.drawable.aim_yellow;
                death = R.drawable.death_yellow;
                kills = R.drawable.kills_yellow;
                scores = R.drawable.scores_yellow;
                bandBattery = R.drawable.ic_battery_std_yellow_24dp;
                tagBattery = R.drawable.ic_battery_with_a_bolt_symbol_yellow;
                llBattery = R.drawable.bg_id_yellow;
                break;
        }
        holder.mainPlayerImage.setBackground(ResourcesCompat.
                getDrawable(AppSettings.ctx.getResources(), circleBg, null));
        holder.mainLayout.setBackground(ResourcesCompat.
                getDrawable(AppSettings.ctx.getResources(), mainBg, null));
        holder.tvKillsNumber.setCompoundDrawablesWithIntrinsicBounds(kills, 0, 0, 0);
        holder.tvHitsNumber.setCompoundDrawablesWithIntrinsicBounds(aim, 0, 0, 0);
        holder.tvDeathNumber.setCompoundDrawablesWithIntrinsicBounds(death, 0, 0, 0);
        holder.tvScores.setCompoundDrawablesWithIntrinsicBounds(scores, 0, 0, 0);
        holder.tvBandBattery.setCompoundDrawablesWithIntrinsicBounds(bandBattery, 0, 0, 0);
        holder.tvTagBattery.setCompoundDrawablesWithIntrinsicBounds(tagBattery, 0, 0, 0);
        holder.llPlayerIdBackground.setBackgroundResource(llBattery);
    }

    @Override
    public void onBindViewHolder(TaggerKitAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A null entry leaves the recycled row showing whatever it was last bound to.
        TaggerKit item = mItemList.get(position);
        if (item == null) {
            return;
        }
        PlayerData playerData = item.getPlayerData();

        // The serial number, turned into a string, is the row's tag; onItemClicked parses it back
        // with Integer.parseInt to find the kit.
        String deviceInfo = "" + item.getSerialNumber();
        //Set differ tags for cards and id for player
        holder.itemView.setTag(deviceInfo);
        // "%2s" right-pads to width 2, so ID 5 shows as " 5" and the badge text keeps one width
        // for one- and two-digit IDs.
        holder.tvPlayerIdValue.setText(String.format("%2s", "" + item.getId()));
        holder.tvPlayerName.setText(item.getName() + "");
        // "%5s" pads the battery text to five characters: "87 %" becomes " 87 %", while "100 %"
        // already fills the width.
        holder.tvBandBattery.setText(String.format("%5s", item.getPlayerData().getBatteryChargeBandage() + " %"));
        holder.tvTagBattery.setText(String.format("%5s", item.getPlayerData().getBatteryCharge() + " %"));
        holder.tvPlayerName.setText(item.getName() + "");
        holder.tvKillsNumber.setText(String.valueOf(playerData.getKilledCount()));
        holder.tvHitsNumber.setText(String.valueOf(playerData.getHitsCount()));
        holder.tvDeathNumber.setText(String.valueOf(playerData.getDeathCount()));
        holder.tvScores.setText(String.valueOf(playerData.getPlayerGamePoints()));
        // The cast makes this a float division. For example, 30 lives out of a default of 120
        // gives 0.25, so the bar animates to 100 - 25 = 75, which means the bar shows the share of
        // lives lost.
        float relativeLifes = (float) playerData.getLifeBalance() / playerData.getDefaultLifeBalance();
        setAnimation(holder.pbLifes, (int) (100 - relativeLifes * 100));
        // Runs right after the ObjectAnimator starts. It clears only view animations attached to
        // the bar, not that property animator.
        holder.pbLifes.clearAnimation();
        // The dialog marks chosen kits and online state. Outside the dialog, the row shows
        // connection, pause or death state instead.
        if (isDialog)
            setPlayerStatusForDialog(holder, item);
        else
            setPlayerSelected(holder, item);
        // Each branch sets every toggled view explicitly, since recycled rows keep the visibility
        // set by their earlier binding.
        if (isServiceModeOn) {
            holder.tvDeathNumber.setVisibility(View.INVISIBLE);
            holder.tvHitsNumber.setVisibility(View.INVISIBLE);
            holder.tvScores.setVisibility(View.INVISIBLE);
            holder.tvKillsNumber.setVisibility(View.INVISIBLE);
            holder.tvBandBattery.setVisibility(View.VISIBLE);
            holder.tvTagBattery.setVisibility(View.VISIBLE);
            // The avatar is set as a plain resource and then redrawn through
            // UtilDrawImage.drawCircleImage.
            holder.mainPlayerImage.setImageResource(R.drawable.falcon_avatar);
            holder.pbLifes.setVisibility(View.INVISIBLE);
            UtilDrawImage.drawCircleImage(R.drawable.falcon_avatar, holder.mainPlayerImage);
        } else {
            holder.pbLifes.setVisibility(View.VISIBLE);
            holder.tvBandBattery.setVisibility(View.INVISIBLE);
            holder.tvTagBattery.setVisibility(View.INVISIBLE);
            holder.tvDeathNumber.setVisibility(View.VISIBLE);
            holder.tvHitsNumber.setVisibility(View.VISIBLE);
            holder.tvScores.setVisibility(View.VISIBLE);
            holder.tvKillsNumber.setVisibility(View.VISIBLE);
            holder.mainPlayerImage.setImageResource(R.drawable.falcon_avatar);
            // Role decides the icon. A role outside these seven leaves imageID at 0, and the
            // avatar set just above is then replaced by that value.
            int imageID = 0;
            switch (item.getPlayerData().getRole()) {
                case DEFAULT: {
                    imageID = R.drawable.ic_avatar;
                    break;
                }
                case ZOMBIE: {
                    imageID = R.drawable.ic_remote_control_zombie;
                    break;
                }
                case HOSTAGE: {
                    imageID = R.drawable.ic_remote_control_hostage;
                    break;
                }
                case SNIPER: {
                    imageID = R.drawable.ic_remote_control_sniper;
                    break;
                }
                case DOCTOR: {
                    imageID = R.drawable.ic_remote_control_medic;
                    break;
                }
                case VAMPIRE: {
                    imageID = R.drawable.ic_remote_control_vampire;
                    break;
                }
                case STORMTROOPER: {
                    imageID = R.drawable.ic_remote_control_stormtrooper;
                    break;
                }
            }
            holder.mainPlayerImage.setImageResource(imageID);
        }
        setItemColor(holder, position);
    }

    /**
     * Animates the bar's progress property from its current value to the target over 800 ms,
     * easing out. Because it starts from getProgress, rebinding a recycled row animates from that
     * row's previous value.
     */
    private void setAnimation(final ProgressBar pbLifes, final int progress) {
        ObjectAnimator animation = ObjectAnimator.ofInt(pbLifes, "progress", pbLifes.getProgress(), progress);
        animation.setDuration(800);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }

    /**
     * notifyDataSetChanged rebinds every row, so the stat and battery views flip on all rows at
     * once.
     */
    public void setServiceModEnabled(boolean serviceMod) {
        this.isServiceModeOn = serviceMod;
        notifyDataSetChanged();
    }

    public boolean isServiceModeOn() {
        return isServiceModeOn;
    }

    /**
     * The icon is set before setStatusString because that method reads ivPlayerStatus visibility
     * to decide the alpha. Swapping the calls would dim rows by the previous binding's state.
     */
    private void setPlayerStatusForDialog(TaggerKitAdapter.ViewHolder holder, TaggerKit player) {
        setPlayerSelected(holder, player.isChosenInThisSession());
        switch (player.getPlayerStatus()) {
            case OFFLINE: {
                int stringID = R.string.offline;
                // Offline rows are disabled in the dialog, and made translucent unless already
                // chosen.
                setStatusString(holder, stringID, false);
                break;
            }
            case ONLINE: {
                int stringID = R.string.online;
                // Online rows are enabled and fully opaque.
                setStatusString(holder, stringID, true);
                break;
            }
        }
    }

    /*Shows the status icon when the player is chosen in the dialog*/
    private void setPlayerSelected(TaggerKitAdapter.ViewHolder holder, boolean isSelected) {
        if (isSelected) {
            holder.ivPlayerStatus.setVisibility(View.VISIBLE);
        } else {
            holder.ivPlayerStatus.setVisibility(View.GONE);
        }
    }

    /*Dims and, in the dialog, disables players that are offline and not chosen*/
    private void setStatusString(TaggerKitAdapter.ViewHolder holder, int message, boolean isNeedTransperency) {
        // Only setPlayerStatusForDialog calls this method, so isDialog is true whenever it runs.
        if (isDialog) {
            holder.mainView.setEnabled(isNeedTransperency);
        }
        if (isNeedTransperency || holder.ivPlayerStatus.getVisibility() != View.GONE) {
            holder.mainView.setAlpha(1.0f);
        } else {
            holder.mainView.setAlpha(0.3f);

        }
    }

    /**
     * Status icons are tried in priority order: lost connection, pause, killed while in game, not
     * online, otherwise hidden. A kit in TEMP_LOST_CONNECTION skips this chain, so the icon keeps
     * whatever state the row last had.
     */
    private void setPlayerSelected(ViewHolder holder, TaggerKit player) {
        if (player == null || holder == null) {
            return;
        }
        if (player.getPlayerStatus() != PlayerStatus.TEMP_LOST_CONNECTION) {
            if (player.getPlayerStatus() == PlayerStatus.LOST_CONNECTION) {
                setPlayerStatusVisible(holder, R.drawable.connection_lost);
            } else if (player.getPlayerData().isOnPause()) {
                setPlayerStatusVisible(holder, R.drawable.pause);
            } else if (player.getPlayerData().isInGame() && player.getPlayerData().isKilled()) {
                setPlayerStatusVisible(holder, R.drawable.player_die);
            } else if (!player.isOnline()) {
                setPlayerStatusVisible(holder, R.drawable.connection_lost);
            } else {
                holder.ivPlayerStatus.setVisibility(View.GONE);
            }
        }

        // Opacity depends only on whether the kit is in the game, whatever its connection status.
        if (!player.getPlayerData().isInGame()) {
            holder.mainView.setAlpha(0.3f);
        } else holder.mainView.setAlpha(1);
    }

    /**
     * The image drawable is cleared so that only the background shows the status icon. This also
     * removes the pause image the ViewHolder constructor sets outside dialog mode.
     */
    private void setPlayerStatusVisible(ViewHolder holder, int iconId) {
        holder.ivPlayerStatus.setImageDrawable(null);
        holder.ivPlayerStatus.setBackgroundDrawable(mContext.getResources().getDrawable(iconId));
        holder.ivPlayerStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public long getItemId(int position) {
        // The serial number serves as the stable ID, so serial numbers must be unique within the
        // list for RecyclerView to track rows correctly.
        return mItemList.get(position).getSerialNumber();
    }

    @Nullable
    private TaggerKit getItemById(int serialNUmber) {
        if (mItemList != null) {
            for (TaggerKit item : mItemList) {
                if (item.getSerialNumber() == serialNUmber) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Returns null for any position outside 0 to size - 1 instead of throwing.
     */
    public TaggerKit getItemByPosition(int pos) {
        if (pos < mItemList.size() && pos > -1) {
            return mItemList.get(pos);
        }
        return null;
    }

    /**
     * Only ONLINE kits change their choice. Kits in any other status keep their current flag.
     */
    public void selectAll(boolean isChosen) {
        int countActiveItems = 0;
        if (mItemList != null) {
            for (int i = 0; i < mItemList.size(); i++) {
                TaggerKit item = mItemList.get(i);
                if (item.getPlayerStatus() == PlayerStatus.ONLINE) {
                    item.setChosenInThisSession(isChosen);
                    notifyItemChanged(i);
                    countActiveItems += 1;
                }
                // The listener is called once per list entry, inside the loop, with the running
                // count of online kits. For example, [ONLINE, OFFLINE, ONLINE] with isChosen true
                // reports 1, 1, then 2; with false it reports 0 three times.
                if (onTotalItemChooseListener != null) {
                    if (isChosen)
                        onTotalItemChooseListener.onSelectedItemsChanged(countActiveItems);
                    else
                        onTotalItemChooseListener.onSelectedItemsChanged(0);
                }
            }
        }
    }

    /**
     * Counts chosen kits across the whole list, whatever their status.
     */
    private int getCheckedItemCount() {
        int count = 0;
        if (mItemList != null) {
            for (int i = 0; i < mItemList.size(); i++) {
                if (mItemList.get(i).isChosenInThisSession()) {
                    count += 1;
                }
            }
        }
        return count;
    }

    public TeamTagger getTeamTagger() {
        return mTeamTagger;
    }

    /**
     * mTeamTagger wins when both are set. setItemColor instead switches to per-kit colours as soon
     * as mTargetTeam is set.
     */
    private TeamTagger getNeededColor() {
        return mTeamTagger == null ?
                mTargetTeam :
                mTeamTagger;
    }

    /**
     * Each chosen kit is marked chosen in game and recoloured, and it gets its point values and
     * TaggerSettings from the current game script. The settings are then delivered by whichever
     * path applies. Choice flags are not cleared here.
     */
    public void updateTeam() {
        ServerStore serverStore = ServerStore.getInstance();
        if (mItemList != null) {
            for (int i = 0; i < mItemList.size(); i++) {
                TaggerKit item = mItemList.get(i);
                if (item != null && item.isChosenInThisSession()) {
                    item.setChosenInGame(true);
                    serverStore.getServer().getGameManager().changeColorOfDevice(item, getNeededColor());
                    GameScript gameScript = serverStore.getServer().getGameManager().getCurrentScript();
                    // A missing current script is rebuilt once through updateCurrentGameScript and
                    // then read again.
                    if (gameScript == null){
                        serverStore.getServer().getGameManager().updateCurrentGameScript();
                        gameScript = serverStore.getServer().getGameManager().getCurrentScript();
                    }
                    HashMap<TeamTagger, PlayerSettings> map = gameScript.getTeamsSettingsMap();
                    PlayerSettings playerSettings = map.get(getNeededColor());
                    item.getPlayerData().setWinPoints(gameScript.getPointsForVictory());
                    item.getPlayerData().setKillPoints(gameScript.getPointsForFrag());
                    item.getPlayerData().setCapturePoints(gameScript.getPointsForCapture());
                    item.getPlayerData().setDeathPoints(gameScript.getPointsForDeath());
                    item.getPlayerData().setPointsForHit(gameScript.getPointsForHit());
                    TaggerSettings settings;
                    // Teams absent from the script's settings map fall back to the default player
                    // settings.
                    if (playerSettings != null) {
                        settings = TaggerSettings.from(playerSettings);
                    } else {
                        settings = TaggerSettings.from(PlayerSettings.getDefaultPlayerSettings());
                    }
                    // The device's own volume replaces whatever volume came from the team
                    // settings.
                    settings.setSoundVolume(item.getPlayerData().getVolume());
                    item.setTaggerSettings(settings);
                    TaggerKit proto = ServerStore.getInstance()
                            .protoPlayerStorage
                            .getBySerialNumber(item.getSerialNumber());
                    Integer clienId = ServerStore
                            .getInstance()
                            .protoPlayerStorage
                            .serialNumberToClientId(item.getSerialNumber());
                    // Before the game runs, the kit is configured and recoloured. During a game,
                    // it is also started.
                    if (!ServerStore.getInstance().getServer().isGameIsRuning()) {
                        // A proto record means the kit is reached by client ID. Its stored team
                        // colour is updated, then settings and colour messages are sent in that
                        // order.
                        if (proto != null) {
                            proto.getPlayerData().setTeamTaggerColor(getNeededColor());
                            serverStore.sendSettingsArena25(clienId, settings.toSettingsArena25().build());
                            serverStore.sendChangeColor(clienId, Tagger.ChangeColor.newBuilder().setColor(getNeededColor().getValue()).build());
                        } else {
                            serverStore.getServer().getGameManager().setSettingsOnDevice(item, settings, getNeededColor());
                            serverStore.getServer().getGameManager().changeColorOfDevice(item, getNeededColor());
                            item.setChosenInGame(true);
                        }
                    } else {
                        // During a game, a kit without a proto record is started through the game
                        // manager with the settings and colour. One with a record gets settings,
                        // colour, then a silent start message.
                        if (proto == null) {
                            ServerStore.getInstance()
                                    .getServer()
                                    .getGameManager()
                                    .startDeviceInGame(item, settings, getNeededColor());
                        } else {
                            serverStore.sendSettingsArena25(clienId, settings.toSettingsArena25().build());
                            serverStore.sendChangeColor(clienId, Tagger.ChangeColor.newBuilder().setColor(getNeededColor().getValue()).build());
                            serverStore.sendStartGame(clienId, ForpostServer.StartGame.newBuilder().setSilent(true).build());
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the number of chosen kits after a dialog tap or during selectAll.
     */
    public interface OnTotalItemChooseListener {
        void onSelectedItemsChanged(int selectedItems);
    }

    /**
     * Receives the tapped kit outside dialog mode. The kit is null when no serial number in the
     * list matches the tag.
     */
    public interface OnTaggerKitClickedListener {
        void onTaggerKitClicked(TaggerKit item);
    }

    /**
     * Non-static, so each holder reads the adapter's grab handle, drag mode, isDialog and mContext
     * when it is built.
     */
    public class ViewHolder extends DragItemAdapter.ViewHolder {
        View mainView;
        ConstraintLayout mainItemContainer;
        ImageView mainPlayerImage;
        ConstraintLayout mainLayout;
        TextView tvPlayerName, tvPlayerIdValue;
        LinearLayout llPlayerIdBackground;
        TextViewWithVector tvBandBattery, tvTagBattery;
        ImageView ivPlayerStatus;
        TextView tvKillsNumber, tvHitsNumber, tvDeathNumber, tvScores;
        ProgressBar pbLifes;

        ViewHolder(View itemView) {
            super(itemView, mGrabHandleId, mDragOnLongPress);
            mainView = itemView;
            mainItemContainer = itemView.findViewById(R.id.main_item_container);
            mainPlayerImage = itemView.findViewById(R.id.iv_item_main_player_icon);
            mainLayout = itemView.findViewById(R.id.constraintLayout);
            tvPlayerName = itemView.findViewById(R.id.tv_item_main_player_name);
            tvPlayerIdValue = itemView.findViewById(R.id.tv_item_id_title);
            llPlayerIdBackground = itemView.findViewById(R.id.ll_item_id_title);
            tvBandBattery = itemView.findViewById(R.id.tv_item_band_battery);
            tvTagBattery = itemView.findViewById(R.id.tv_item_tag_battery);
            ivPlayerStatus = itemView.findViewById(R.id.iv_item_player_status);
            tvKillsNumber = itemView.findViewById(R.id.kills);
            tvHitsNumber = itemView.findViewById(R.id.hits);
            tvDeathNumber = itemView.findViewById(R.id.death);
            tvScores = itemView.findViewById(R.id.scores);
            pbLifes = itemView.findViewById(R.id.pb_lifes);
            // Outside the dialog, the status view starts with the pause image until
            // setPlayerStatusVisible clears it.
            if (!isDialog)
                ivPlayerStatus.setImageDrawable(mContext.getResources().
                        getDrawable(R.drawable.ic_game_pause));
        }

        @Override
        public void onItemClicked(View view) {
            // The tag was set to the serial number string during binding, so parsing it recovers
            // the key for getItemById.
            final int serialNumber = Integer.parseInt((String) view.getTag());
            TaggerKit clickedItem = getItemById(serialNumber);
            if (isDialog) {
                if (clickedItem != null) {
                    // Toggles the choice, reports the new total from getCheckedItemCount, then
                    // rebinds all rows so icons and alpha reflect it.
                    clickedItem.setChosenInThisSession(!clickedItem.isChosenInThisSession());
                    if (onTotalItemChooseListener != null) {
                        onTotalItemChooseListener.onSelectedItemsChanged(getCheckedItemCount());
                    }
                    notifyDataSetChanged();
                }
            } else {
                if (onTaggerKitClickedListener != null) {
                    onTaggerKitClickedListener.onTaggerKitClicked(clickedItem);
                }
            }
        }

        @Override
        public boolean onItemLongClicked(View view) {
            return true;
        }
    }
}
