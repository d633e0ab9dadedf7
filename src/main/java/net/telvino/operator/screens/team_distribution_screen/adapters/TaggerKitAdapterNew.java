/*
 * A drag-and-drop RecyclerView adapter that shows each tagger kit item as a player bar row and
 * reacts to clicks on it. Rows are styled by TaggerMapper from the item's position in the shared
 * mItemList plus the two TeamTagger values. The adapter has two click modes. In dialog mode a
 * click toggles the item's "chosen in this session" flag and reports the new chosen count.
 * Otherwise the clicked item goes to the kit-click listener. The isServiceModeOn flag is shared by
 * all holders and swaps the game statistics for battery, firmware, signal and slave data.
 */
package net.telvino.operator.screens.team_distribution_screen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.woxthebox.draglistview.DragItemAdapter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.PlayerData;
import net.telvino.operator.data.game_entities.devices.kit.PlayerStatus;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKitAdapterItem;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.databinding.PlayerBarNewBinding;
import net.telvino.operator.util.AppSettings;

/**
 * Rows are told apart by two keys: the stable RecyclerView id comes from the serial number, while
 * getPositionForItem matches on getId.
 */
public class TaggerKitAdapterNew extends DragItemAdapter<TaggerKitAdapterItem, TaggerKitAdapterNew.ViewHolder> {

    /**
     * Receives the number of chosen items after selectAll or after a click in dialog mode.
     */
    public interface OnTotalItemChooseListener {
        void onSelectedItemsChanged(int chosenItemsCount);
    }

    /**
     * Receives the clicked item when the adapter is not in dialog mode.
     */
    public interface OnTaggerKitClickedListener {
        void onTaggerKitClicked(TaggerKitAdapterItem element);
    }

    /**
     * Holds the constructor's game argument. It is passed unchanged, with mTeamTagger, to
     * TaggerMapper for team updates and row styling.
     */
    private final TeamTagger mTargetTeam;
    private final TeamTagger mTeamTagger;
    /**
     * The whole row container is the drag handle, and a drag starts on a long press rather than on
     * touch.
     */
    private final int mGrabHandleId;
    private final boolean mDragOnLongPress;
    /**
     * Taken from the onlyOnline constructor argument. It decides both how a click behaves and
     * which status visuals bind draws.
     */
    private final boolean isDialog;
    private final OnTotalItemChooseListener onTotalItemChooseListener;
    private final OnTaggerKitClickedListener onTaggerKitClickedListener;
    /**
     * The only mutable field. Changing it through setServiceModEnabled rebinds every row.
     */
    private boolean isServiceModeOn;

    public TaggerKitAdapterNew(boolean onlyOnline, TeamTagger game, TeamTagger team, OnTotalItemChooseListener onTotalItemChooseListener, OnTaggerKitClickedListener onTaggerKitClickedListener) {
        mTargetTeam = game;
        mTeamTagger = team;
        mGrabHandleId = R.id.main_item_container;
        mDragOnLongPress = true;
        isDialog = onlyOnline;
        this.onTotalItemChooseListener = onTotalItemChooseListener;
        this.onTaggerKitClickedListener = onTaggerKitClickedListener;
    }

    /**
     * Out-of-range positions are ignored. No notify is sent, so the caller must refresh the row
     * itself.
     */
    public void setItem(int position, TaggerKitAdapterItem element) {
        if (position >= 0 && position < mItemList.size()) {
            mItemList.set(position, element);
        }
    }

    /**
     * The serial number serves as the stable id the drag library uses to track a row while it
     * moves.
     */
    @Override
    public long getUniqueItemId(int position) {
        return mItemList.get(position).getSerialNumber();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with attachToRoot false because the RecyclerView attaches the row
        // itself.
        PlayerBarNewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.player_bar_new, parent, false);
        // The inflated view has no parent yet, so getRootView returns the binding root itself.
        return new ViewHolder(binding.getRoot().getRootView(), mGrabHandleId, mDragOnLongPress, binding);
    }

    @Override
    public void onBindViewHolder(TaggerKitAdapterNew.ViewHolder holder, int position, List<Object> payloads) {
        // The library's bind runs first so it can apply its drag state before the row content is
        // filled in.
        super.onBindViewHolder(holder, position, payloads);
        holder.bind(mItemList.get(position));
    }

    @Override
    public void setItemList(List<TaggerKitAdapterItem> list)
    {
        // The rows are copied into a new list, so later edits to the caller's list do not reach
        // the adapter. A null list fails in addAll.
        mItemList = new ArrayList<>();
        mItemList.addAll(list);
        notifyDataSetChanged();
    }

    public void updateTeam()
    {
        // This changes the items through TaggerMapper but sends no notify, so the caller must
        // refresh the view.
        TaggerMapper.updateTeam(mItemList, mTargetTeam, mTeamTagger);
    }

    public void updateRandomDraftTeam()
    {
        TaggerMapper.updateRandomDraftTeam(mItemList);
    }

    /**
     * Returns null both for a missing list and for a position outside 0..size-1.
     */
    public TaggerKitAdapterItem getItemByPosition(int position)
    {
        if (mItemList != null)
        {
            if (position < mItemList.size() && position > -1)
            {
                return mItemList.get(position);
            }
        }
        return null;
    }

    /**
     * A full refresh is needed because every row switches between the statistics view and the
     * service view.
     */
    public void setServiceModEnabled(boolean isChecked) {
        isServiceModeOn = isChecked;
        notifyDataSetChanged();
    }

    public boolean getServiceModeOn()
    {
        return isServiceModeOn;
    }

    @Override
    public int getPositionForItem(TaggerKitAdapterItem item) {
        int total = getItemCount();
        for (int i = 0; i < total; i++){
            if (mItemList.get(i).getId() == item.getId()) return i;
        }
        return -1;
    }

    /**
     * Only ONLINE items have their flag changed; other items keep their chosen state. The listener
     * is called once per list item with the running count. For example, with four items where only
     * indexes 0 and 2 are online, select=true reports 1, 1, 2, 2, and select=false reports 0 four
     * times. An empty list reports nothing.
     */
    public void selectAll(boolean select) {
        if (mItemList != null) {
            int selected = 0;
            for (int i = 0; i < mItemList.size(); i++){
                TaggerKitAdapterItem item = mItemList.get(i);
                if (item.getPlayerStatus() == PlayerStatus.ONLINE) {
                    item.setChosenInThisSession(select);
                    notifyItemChanged(i);
                    selected++;
                }
                if (onTotalItemChooseListener != null) {
                    if (select) {
                        onTotalItemChooseListener.onSelectedItemsChanged(selected);
                    } else {
                        onTotalItemChooseListener.onSelectedItemsChanged(0);
                    }
                }
            }
        }
    }

    /**
     * Each holder keeps its binding and its own nested adapter for the slave firmware list.
     */
    public class ViewHolder extends DragItemAdapter.ViewHolder {
        private final PlayerBarNewBinding binding;
        private final Context context;
        private final SlaveAdapter slaveAdapter;
        private final View mainView;

        public ViewHolder(final View itemView, int handleId, boolean dragOnLongPress, PlayerBarNewBinding binding) {
            super(itemView, handleId, dragOnLongPress);
            this.binding = binding;
            mainView = itemView;
            context = binding.getRoot().getContext();

            // The nested list is set up once per holder. Each bind then only swaps its items.
            binding.rvSlaves.setLayoutManager(new LinearLayoutManager(context));
            slaveAdapter = new SlaveAdapter();
            binding.rvSlaves.setAdapter(slaveAdapter);
            binding.rvSlaves.setHasFixedSize(true);

        }

        public void bind(final TaggerKitAdapterItem item) {
            // INVISIBLE keeps the icon's layout space, so the row width does not change between
            // items.
            binding.ivItemNotAggression.setVisibility(item.isActivateNotAggression() ? View.VISIBLE : View.INVISIBLE);

            PlayerData playerData = item.getPlayerData();

            // The tag stores the serial number, the same key used for stable ids.
            itemView.setTag(item.getSerialNumber());
            binding.tvItemIdTitle.setText(MessageFormat.format("{0}", item.getId()));
            binding.tvItemMainPlayerName.setText(MessageFormat.format("{0}", item.getName()));

            // Service mode shows battery, firmware, signal and slaves, and hides kills, hits,
            // deaths and scores. The code toggles the two groups in opposite directions.
            binding.ivTaggerBattery.setVisibility(isServiceModeOn ? View.VISIBLE : View.INVISIBLE);

            binding.tvTaggerBattery.setText(MessageFormat.format("{0}%", item.getPlayerData().getBatteryCharge()));
            binding.tvTaggerBattery.setVisibility(isServiceModeOn ? View.VISIBLE : View.INVISIBLE);

            binding.tvTaggerVersion.setText(MessageFormat.format("{0}", item.getFirmwareVersion().toString()));
            binding.tvTaggerVersion.setVisibility(isServiceModeOn ? View.VISIBLE : View.INVISIBLE);
            binding.tvWifiLvlSignal.setText(MessageFormat.format("{0}", item.getRssi()));

            if (TaggerMapper.isShowEnableQr(playerData.getUuid())) {
                binding.ivQrUuid.setVisibility(View.VISIBLE);
            } else {
                binding.ivQrUuid.setVisibility(View.GONE);
            }

            binding.rvSlaves.setVisibility(isServiceModeOn ? View.VISIBLE : View.GONE);
            // The slave list is refilled even when hidden, so it is already current when service
            // mode is turned on.
            slaveAdapter.setItemList(item.getSlaveFirmwareVersion());

            binding.kills.setText(MessageFormat.format("{0}", playerData.getKilledCount()));
            binding.kills.setVisibility(!isServiceModeOn? View.VISIBLE : View.INVISIBLE);

            binding.hits.setText(MessageFormat.format("{0}", playerData.getHits()));
            binding.hits.setVisibility(!isServiceModeOn? View.VISIBLE : View.INVISIBLE);

            binding.death.setText(MessageFormat.format("{0}", playerData.getDeathCount()));
            binding.death.setVisibility(!isServiceModeOn? View.VISIBLE : View.INVISIBLE);

            binding.scores.setText(MessageFormat.format("{0}", playerData.getPlayerGamePoints()));
            binding.scores.setVisibility(!isServiceModeOn ? View.VISIBLE : View.INVISIBLE);

            // The flag icon is gated on flagId, but the picture is chosen from the siriusId.
            binding.ivItemFlagIcon.setVisibility(item.getFlagId() != -1 ? View.VISIBLE : View.INVISIBLE);
            if (item.getFlagId() != -1) {
                binding.ivItemFlagIcon.setImageResource(TaggerMapper.getImageForFlag(item.getSiriusId()));
            }

            // The life bar's maximum and progress are only set when health is present.
            if (playerData.getHealth() != null) {
                binding.pbLifes.setMax(playerData.getHealth().getLivesNumber());
                binding.pbLifes.setProgress(TaggerMapper.getProgressForLifes(playerData));
            }

            if (isDialog) {
                // In dialog mode the status icon only marks selection, so it takes no space unless
                // the item is chosen.
                binding.ivItemPlayerStatus.setVisibility(item.isChosenInThisSession() ? View.VISIBLE : View.GONE);
                binding.ivItemPlayerStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_item_selected));

                boolean needTransperency = TaggerMapper.getIsNeedTransperency(item.getPlayerStatus());
                // The mapper's result enables the row. A row that is not enabled and not chosen is
                // drawn at 0.9 alpha; every other case is drawn at 1.0.
                mainView.setEnabled(needTransperency);
                mainView.setAlpha(!needTransperency && binding.ivItemPlayerStatus.getVisibility() == View.GONE ? 0.9f : 1.0f);

            } else {

                // The image is cleared before the death check so a recycled view never keeps an
                // earlier drawable.
                binding.ivItemPlayerStatus.setImageDrawable(null);

                // The death background appears only for an item that is in game and has a life
                // balance of zero or below.
                if (item.getPlayerData().isInGame() && playerData.getLifeBalance() <= 0) {
                    binding.ivItemPlayerStatus.setImageDrawable(null);
                    binding.ivItemPlayerStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_item_player_die));
                    binding.ivItemPlayerStatus.setVisibility(View.VISIBLE);
                } else {
                    binding.ivItemPlayerStatus.setVisibility(View.GONE);
                }

                // Online items get an icon picked from the RSSI; offline items always get the
                // wifi-off icon.
                if (item.isOnline()) {
                    binding.ivWifiStatus.setBackground(TaggerMapper.getBackgroundForIvWifiStatus(context, item.getRssi()));
                } else {
                    binding.ivWifiStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_baseline_wifi_off_24));
                }
                // Rows for items not in game are dimmed to 0.8 alpha.
                mainView.setAlpha(!item.getPlayerData().isInGame() ? 0.8f : 1.0f);
            }

            // In service mode every row shows the same fixed avatar instead of the role icon.
            binding.ivItemMainPlayerIcon.setImageResource(!isServiceModeOn ? TaggerMapper.getImageForMainPlayerIcon(item.getPlayerData().getRole()) : R.drawable.falcon_avatar);

            binding.tvWifiLvlSignal.setVisibility(isServiceModeOn ? View.VISIBLE : View.GONE);

            // indexOf uses equals, so an item not in the list gives -1 to every styling call
            // below.
            int position = mItemList.indexOf(item);
            binding.ivItemMainPlayerIcon.setBackground(ResourcesCompat.getDrawable(AppSettings.context.getResources(), TaggerMapper.getCircleRes(position, mItemList, mTargetTeam, mTeamTagger), null));
            binding.mainItemContainer.setBackground(ResourcesCompat.getDrawable(AppSettings.context.getResources(), TaggerMapper.getMainRes(position, mItemList, mTargetTeam, mTeamTagger), null));

            binding.kills.setCompoundDrawablesWithIntrinsicBounds(TaggerMapper.getKillRes(position, mItemList, mTargetTeam, mTeamTagger),0, 0,0);
            binding.hits.setCompoundDrawablesWithIntrinsicBounds(TaggerMapper.getHitsRes(position, mItemList, mTargetTeam, mTeamTagger), 0,0,0);
            binding.death.setCompoundDrawablesWithIntrinsicBounds(TaggerMapper.getDeathRes(position, mItemList, mTargetTeam, mTeamTagger), 0,0,0);
            binding.scores.setCompoundDrawablesWithIntrinsicBounds(TaggerMapper.getScoreRes(position, mItemList, mTargetTeam, mTeamTagger), 0,0,0);
            binding.tvItemIdTitle.setBackgroundResource(TaggerMapper.getIdTitleBackground(position, mItemList, mTargetTeam, mTeamTagger));

            // The listeners are set again on each bind so the lambda captures the item currently
            // shown in this recycled holder.
            binding.mainItemContainer.setOnClickListener(v -> {
                onItemClicked(item);
            });

            binding.rvSlaves.setOnClickListener(v -> {
                onItemClicked(item);
            });
        }

        /**
         * In dialog mode a null item is ignored. The count is recounted over the whole list by
         * TaggerMapper rather than adjusted by one. A full refresh follows so every selection mark
         * and alpha is redrawn.
         */
        public void onItemClicked(TaggerKitAdapterItem item) {
            // In dialog mode a click toggles selection instead of opening the kit
            if (isDialog) {
                if (item != null) {
                    item.setChosenInThisSession(!item.isChosenInThisSession());
                    if (onTotalItemChooseListener != null) {
                        onTotalItemChooseListener.onSelectedItemsChanged(TaggerMapper.getCheckedItemCount(mItemList));
                    }
                    notifyDataSetChanged();
                }
            } else {
                // The item is forwarded as given, including null.
                if (onTaggerKitClickedListener != null) {
                    onTaggerKitClickedListener.onTaggerKitClicked(item);
                }
            }
        }
    }
}
