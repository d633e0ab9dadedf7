/*
 * Shows each TaggerKit as a row of firmware versions and battery levels with controls to act on
 * it. Buttons either send commands straight through the ServerStore singleton or go to the
 * ListItemListener, usually the presenter. Selection is keyed by list position: KeyProvider maps a
 * position to a long key, DetailsLookup finds the holder under a touch, and that holder's
 * ItemDetails reports its adapter position. onBindViewHolder reads the tracker, so
 * setSelectionTracker must be called before the first bind. The context used for spinners and
 * toasts is captured when the first row is created.
 */
package net.telvino.operator.screens.screen_service_mode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.selection.ItemKeyProvider;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.DeviceType;
import net.telvino.operator.data.game_entities.devices.kit.PlayerStatus;
import net.telvino.operator.data.game_entities.devices.kit.SlaveFirmwareVersion;
import net.telvino.operator.data.game_entities.devices.kit.Sounds;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;
import net.telvino.operator.proto_communication.proto_messages.Tvout;
import net.telvino.operator.screens.screen_service_mode.ServiceModeContract;
import net.telvino.operator.util.SettingsManager;

/**
 * Displays a list of {@link TaggerKit}s.
 */
public class ServiceModeAdapter extends RecyclerView.Adapter<ServiceModeAdapter.ServiceModeViewHolder> {

    /**
     * Rows index straight into this list; replaceData swaps it wholesale.
     */
    private List<TaggerKit> mDevices;

    /**
     * Dereferenced in every bind, so it must be set before the list is first laid out.
     */
    private SelectionTracker<Long> mSelectionTracker;

    /**
     * Taken from the first inflated row; until a holder is created it is null, and the holders use
     * it for toasts and spinner adapters.
     */
    private Context context;

    /**
     * The same listener is shared by every holder.
     */
    private final ServiceModeContract.View.ListItemListener mListItemListener;


    public ServiceModeAdapter(List<TaggerKit> Devices, ServiceModeContract.View.ListItemListener itemListener) {
        mDevices = Devices;
        mListItemListener = itemListener;
    }

    public void setSelectionTracker(SelectionTracker<Long> selectionTracker) {
        mSelectionTracker = selectionTracker;
    }


    public void replaceData(List<TaggerKit> devices) {
        mDevices = devices;
        // Every row is rebound. Because selection keys are positions, a selected key now points at
        // whichever kit sits at that index in the new list.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ServiceModeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.service_mode_item, parent, false);
        // Stored here because the holders are an inner class and read this field for toasts and
        // spinners.
        context = view.getContext();
        return new ServiceModeViewHolder(view, mListItemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceModeViewHolder viewHolder, int position) {
        TaggerKit item = mDevices.get(position);
        // The key is the position as a long, matching what KeyProvider and ItemDetails produce.
        viewHolder.bindData(item, mSelectionTracker.isSelected((long) position));
    }

    @Override
    public int getItemCount() {
        return mDevices.size();
    }


    public class ServiceModeViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvId;
        private final TextView tvSerialnumber;
        private final TextView tvSwVer;
        private final TextView tvBootVer;
        private final TextView tvBiosVer;
        private final TextView tvSlave1SwVer;
        private final TextView tvSlave2SwVer;
        private final TextView tvBattery1;
        private final TextView tvBattery2;
        private final TextView tvBattery3;
        private final Button play;
        private final AppCompatSpinner sounds;
        private final AppCompatSpinner spHandSensorType;
        private final Button setHandSensorType;
        private final TextView tvHandSensorType;
        private final AppCompatSpinner spTaggerType;
        private final Button setTaggerType;
        private final SeekBar seekBarVolume;
        private final AppCompatButton btnReboot;
        private final AppCompatButton btnTestMode;
        private final AppCompatButton btnTurnOff;
        private final AppCompatButton btnSetDisplayType;
        private final MaterialAutoCompleteTextView tvDisplayType;
        private final View mMainView;
        /**
         * One ItemDetails per holder; its mPos is refreshed from the adapter position on lookup.
         */
        private ItemDetails mItemDetails;
        /**
         * Pending display type. It is set from the kit on each bind and changed by the dropdown,
         * and it is sent only when btnSetDisplayType is pressed.
         */
        ForpostServer.DisplayType displayType;
        /**
         * Pending hand sensor choice, sent by the set button.
         */
        private ForpostServer.HandSensorType handSensorType;
        /**
         * Pending device type chosen in spTaggerType.
         */
        private DeviceType taggerType;
        private ServiceModeContract.View.ListItemListener mListener;

        /**
         * Spinner position of the chosen sound. It belongs to the holder, not the kit, so a
         * recycled holder keeps it: picking position 3 for one kit leaves 3 preselected when the
         * row is rebound to another kit.
         */
        private int selectedSound;

        public ServiceModeViewHolder(@NonNull View itemView, ServiceModeContract.View.ListItemListener listener) {
            super(itemView);
            mMainView = itemView;

            tvId = mMainView.findViewById(R.id.tv_service_game_id);
            tvSerialnumber = mMainView.findViewById(R.id.tv_service_serial_number);
            tvSwVer = mMainView.findViewById(R.id.tv_sw_ver_number);
            tvBootVer = mMainView.findViewById(R.id.tv_boot_ver_number);
            tvBiosVer = mMainView.findViewById(R.id.tv_bios_ver_number);
            tvSlave1SwVer = mMainView.findViewById(R.id.tv_slave_1_sw_ver_number);
            tvSlave2SwVer = mMainView.findViewById(R.id.tv_slave_2_sw_ver_number);
            tvBattery1 = mMainView.findViewById(R.id.tv_battery_1_number);
            tvBattery2 = mMainView.findViewById(R.id.tv_battery_2_number);
            tvBattery3 = mMainView.findViewById(R.id.tv_battery_3_number);
            play = mMainView.findViewById(R.id.play);
            sounds = mMainView.findViewById(R.id.spinner_sounds);
            spHandSensorType = mMainView.findViewById(R.id.spinner_hand_sensor);
            setHandSensorType = mMainView.findViewById(R.id.set_type_hand_sensor);
            tvHandSensorType = mMainView.findViewById(R.id.tv_hand_sensor_type);
            spTaggerType = mMainView.findViewById(R.id.spinner_tagger_type);
            setTaggerType = mMainView.findViewById(R.id.set_tagger_type);
            seekBarVolume = mMainView.findViewById(R.id.seekBarVolume);
            btnReboot = mMainView.findViewById(R.id.btn_reboot);
            btnTestMode = mMainView.findViewById(R.id.btn_test_mode);
            btnTurnOff = mMainView.findViewById(R.id.btn_turn_off);
            btnSetDisplayType = mMainView.findViewById(R.id.btnSetDisplayType);
            tvDisplayType = mMainView.findViewById(R.id.tvDisplayType);

            // A single ItemDetails is reused for every lookup of this holder.
            mItemDetails = new ItemDetails();
            mListener = listener;
        }

        void bindData(TaggerKit kit, boolean isActivated) {
            // Resets the pending display type on each bind, so a choice made but not sent is
            // dropped when the row is rebound.
            displayType = kit.getDisplay();

            // Pulse taggers get no turn-off action; other kits show the button again on rebind.
            if (!(kit.getDevType() == DeviceType.TAGER_PULSE)) {
                btnTurnOff.setVisibility(View.VISIBLE);
                // Each click listener captures the kit being bound, and rebinding replaces it, so
                // a recycled row acts on its new kit.
                btnTurnOff.setOnClickListener(v -> {
                    if (kit.getOnline()) {
                        // Turn-off sequence: tell the kit to power off, remove the player from the
                        // TV output, stop the game for this kit if one is running, then unmark it
                        // as chosen.
                        ServerStore.getInstance().getMessageSender().sendTurnOff(kit, ForpostServer.TurnOffDevice.newBuilder().build());
                        ServerStore.getInstance().getSenderTvout().sendDeletePlayer(Tvout.DeletePlayer.newBuilder().setPlayerId(kit.getId()).build());
                        if(ServerStore.getInstance().getGameManager().isGameIsRuning()){
                            ServerStore.getInstance().getMessageSender().sendStopGame(kit);
                        }
                        kit.setChosenInGame(false);
                        // Status is set to OFFLINE only when it is not ONLINE; an ONLINE kit keeps
                        // its status in this branch.
                        if (kit.getPlayerStatus() != PlayerStatus.ONLINE) {
                            kit.setPlayerStatus(PlayerStatus.OFFLINE);
                        }
                        ServerStore.getInstance().getSenderTvout().sendDeletePlayer(Tvout.DeletePlayer.newBuilder().setPlayerId(kit.getId()).build());
                    } else {
                        Toast.makeText(context, "The kit is already off", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                btnTurnOff.setVisibility(View.GONE);
            }

            btnReboot.setOnClickListener(v -> {
                if (kit.getOnline()) {
                    ServerStore.getInstance().getMessageSender().sendReboot(kit);
                } else {
                    Toast.makeText(context, "The kit is already rebooting", Toast.LENGTH_SHORT).show();
                }
            });
            btnTestMode.setOnClickListener(v -> {
                if (kit.getOnline()) {
                    // Flips the kit's local test-mode flag first, then sends; the sender receives
                    // the kit after the flip.
                    kit.setTestMode(!kit.isTestMode());
                    ServerStore.getInstance().getMessageSender().sendEnableTestMode(kit);
                } else {
                    Toast.makeText(context, "The kit is off", Toast.LENGTH_SHORT).show();
                }
            });


            // Indoor equipment hides the hand sensor controls. Nothing in bind makes them visible
            // again, so they stay hidden on this holder after that.
            if (SettingsManager.getInstance().getEquipmentType() == EquipmentType.INDOOR) {
                spHandSensorType.setVisibility(View.GONE);
                setHandSensorType.setVisibility(View.GONE);
                tvHandSensorType.setVisibility(View.GONE);
            }


            // The activated state marks the row as selected.
            mMainView.setActivated(isActivated);

            // Placeholders are written first because holders are reused; a kit with no slave
            // entries would otherwise show the previous kit's values.
            tvSlave1SwVer.setText("-");
            tvSlave2SwVer.setText("-");
            tvBattery1.setText("-");
            tvBattery2.setText("-");
            tvBattery3.setText("-");
            tvId.setText(String.valueOf(kit.getId()));
            tvSerialnumber.setText(String.valueOf(kit.getSerialNumber()));
            tvSwVer.setText(kit.getFirmwareVersion().toString());
            tvBootVer.setText(kit.getBootVersion().toString());
            tvBiosVer.setText(kit.getBiosVersion().toString());
            // The first slave entry fills slave 1 and battery 2, and a second entry fills slave 2
            // and battery 3. Each battery is looked up by the slave's id in the kit's battery map
            // and shows 0 when missing. Example: a map entry of 57 for that id prints "57 %".
            if (kit.getSlaveFirmwareVersion() != null && kit.getSlaveFirmwareVersion().size() > 0) {
                SlaveFirmwareVersion slave1issVersion = kit.getSlaveFirmwareVersion().get(0);
                if (slave1issVersion != null) {
                    tvSlave1SwVer.setText(slave1issVersion.toString());
                    Integer bat2 = kit.getPlayerData().getBatteryLevel().get(slave1issVersion.getId());
                    tvBattery2.setText(String.format(Locale.ENGLISH, "%d %%", bat2 == null ? 0 : bat2));
                }
                // The size must be exactly 2; with three or more entries only the first slave is
                // shown.
                if (kit.getSlaveFirmwareVersion().size() == 2) {
                    SlaveFirmwareVersion slave2isisVersion = kit.getSlaveFirmwareVersion().get(1);
                    if (slave2isisVersion != null) {
                        tvSlave2SwVer.setText(slave2isisVersion.toString());
                        Integer bat3 = kit.getPlayerData().getBatteryLevel().get(slave2isisVersion.getId());
                        tvBattery3.setText(String.format(Locale.ENGLISH, "%d %%", bat3 == null ? 0 : bat3));
                    }
                }
            }

            // The kit's own charge always fills battery 1, replacing its placeholder.
            tvBattery1.setText(String.format(Locale.ENGLISH, "%d %%", kit.getPlayerData().getBatteryCharge()));

            // The spinner position is sent as the sound ID, so a sound's ID is its index in
            // Sounds.values().
            play.setOnClickListener(v -> mListener.playSound(kit, selectedSound));

            ArrayAdapter<Sounds> adapterSounds = new ArrayAdapter<>(context, R.layout.service_mode_simple_spiner_item, Sounds.values());
            adapterSounds.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            sounds.setAdapter(adapterSounds);
            // Restores this holder's previous sound choice rather than one tied to the kit.
            sounds.setSelection(selectedSound);
            sounds.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    selectedSound = position;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });


            // Without a known hand sensor type the spinner and set button have their listeners
            // cleared.
            if (kit.getHandSensorType() != null) {
                // The pending choice starts from the kit's current sensor type.
                handSensorType = kit.getHandSensorType();
                ArrayAdapter<ForpostServer.HandSensorType> handSensorAdapter = new ArrayAdapter<>(context, R.layout.service_mode_simple_spiner_item, ForpostServer.HandSensorType.values());

                handSensorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spHandSensorType.setAdapter(handSensorAdapter);

                // The row is preselected by ordinal, while the listener maps a position back with
                // forNumber.
                spHandSensorType.setSelection(handSensorType.ordinal());
                spHandSensorType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // forNumber returns null when no constant has that number; the previous
                        // choice is then kept.
                        ForpostServer.HandSensorType selected = ForpostServer.HandSensorType.forNumber(position);
                        if (selected != null) {
                            handSensorType = selected;
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                // Writes the choice to the kit locally, then hands it to the listener to send.
                setHandSensorType.setOnClickListener(v -> {
                    kit.setHandSensorType(handSensorType);
                    mListener.setHandSensorType(kit, handSensorType);
                });
            } else {
                // Clears listeners left over from a previous kit so this row cannot act on that
                // kit's sensor.
                spHandSensorType.setOnItemSelectedListener(null);
                setHandSensorType.setOnClickListener(null);
            }

            // The spinner offers only the kit's current type and UNKNOWN, with the current type at
            // index 0 preselected. Example: a TAGER_PULSE kit gets [TAGER_PULSE, UNKNOWN], and
            // pressing set without a change resends TAGER_PULSE.
            taggerType = kit.getDevType();
            List<DeviceType> taggerTypeList = new ArrayList<>();
            taggerTypeList.add(taggerType);
            taggerTypeList.add(DeviceType.UNKNOWN);
            ArrayAdapter<DeviceType> adapterTaggers = new ArrayAdapter<>(context, R.layout.service_mode_simple_spiner_item, taggerTypeList);
            spTaggerType.setAdapter(adapterTaggers);
            adapterTaggers.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spTaggerType.setSelection(0);

            spTaggerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Takes the selected item itself, so no position-to-value mapping is needed.
                    taggerType = (DeviceType) parent.getSelectedItem();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            setTaggerType.setOnClickListener(v -> {
                // Updates the kit locally before the listener sends the type.
                kit.setDevType(taggerType);
                mListener.setTaggerType(kit, taggerType);
            });


            // Volume is sent once, when the user releases the bar, not on every progress step. The
            // bar's position is not set from the kit, so it shows whatever the holder last had.
            seekBarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    mListener.setSoundVolume(kit, seekBar.getProgress());
                }
            });
            // Sends the pending display type, which is the kit's own unless a different entry was
            // picked.
            btnSetDisplayType.setOnClickListener(v -> mListener.setTaggerDisplayType(kit, displayType));
            ArrayAdapter<ForpostServer.DisplayType> displayTypeAdapter = new ArrayAdapter<>(context, R.layout.spinner_item, ForpostServer.DisplayType.values());
            displayTypeAdapter.setDropDownViewResource(R.layout.spinner_item);
            tvDisplayType.setAdapter(displayTypeAdapter);
            // Passing false stops this text change from filtering the dropdown list.
            tvDisplayType.setText(kit.getDisplay().toString(), false);
            tvDisplayType.setOnItemClickListener((parent, view, position, id) -> {
                ForpostServer.DisplayType type = (ForpostServer.DisplayType) parent.getItemAtPosition(position);
                // UNRECOGNIZED is ignored, so the pending value stays the last real display type.
                if (type != ForpostServer.DisplayType.UNRECOGNIZED) {
                    displayType = type;
                }
            });

        }

        /**
         * Refreshed on every call because the holder's position changes as rows are recycled; an
         * unbound holder reports NO_POSITION, which is -1.
         */
        ItemDetails getItemDetails() {
            mItemDetails.mPos = getAdapterPosition();
            return mItemDetails;
        }
    }


    /**
     * Allows every key and position to be selected or cleared, with several rows selected at once.
     */
    public static class Predicate extends SelectionTracker.SelectionPredicate<Long> {

        @Override
        public boolean canSetStateForKey(@NonNull Long key, boolean nextState) {
            return true;
        }

        @Override
        public boolean canSetStateAtPosition(int position, boolean nextState) {
            return true;
        }

        @Override
        public boolean canSelectMultiple() {
            return true;
        }
    }


    /**
     * Keys are plain positions: position 4 maps to key 4L and back. SCOPE_MAPPED makes the tracker
     * ask for keys only for rows that are laid out.
     */
    public static class KeyProvider extends ItemKeyProvider<Long> {
        public KeyProvider() {
            super(ItemKeyProvider.SCOPE_MAPPED);
        }

        @Nullable
        @Override
        public Long getKey(int position) {
            return (long) position;
        }

        @Override
        public int getPosition(@NonNull Long key) {
            return key.intValue();
        }
    }


    /**
     * ItemDetailsLookup
     * Provides necessary information for tracker.
     */
    public static class DetailsLookup extends ItemDetailsLookup<Long> {
        private RecyclerView mRecyclerView;

        public DetailsLookup(RecyclerView recyclerView) {
            mRecyclerView = recyclerView;
        }

        @Nullable
        @Override
        public ItemDetails<Long> getItemDetails(@NonNull MotionEvent event) {
            // A touch on empty space finds no child, and the null result tells the tracker that no
            // item was hit.
            View view = mRecyclerView.findChildViewUnder(event.getX(), event.getY());
            if (view != null) {
                RecyclerView.ViewHolder viewHolder = mRecyclerView.getChildViewHolder(view);
                // Holders of any other type yield null.
                if (viewHolder instanceof ServiceModeAdapter.ServiceModeViewHolder) {
                    return ((ServiceModeAdapter.ServiceModeViewHolder) viewHolder).getItemDetails();
                }
            }
            return null;
        }
    }


    /**
     * ItemDetails
     * Contains information about selected item.
     */
    static class ItemDetails extends ItemDetailsLookup.ItemDetails<Long> {
        /**
         * Stays -1 until getItemDetails first copies in the adapter position.
         */
        long mPos = -1L;

        @Override
        public int getPosition() {
            // Narrowed back to int; the value always comes from an int position.
            return (int) mPos;
        }

        @Override
        public Long getSelectionKey() {
            return mPos;
        }
    }
}
