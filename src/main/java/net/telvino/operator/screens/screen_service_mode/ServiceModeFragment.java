/*
 * Shows the service-mode screen. It holds a selectable list of online kits, which the presenter
 * fills through showDevices, and a list of devices of unknown type, observed from the player
 * storage. It also has buttons to leave service mode, open the statistics dialog and switch the
 * equipment type. Kit row actions go to the presenter. Unknown-device row actions send protocol
 * messages through the ServerStore message sender directly. onResume subscribes and then starts
 * the presenter, and onPause unsubscribes it. A new equipment type is stored first, and the app
 * restarts through the splash activity once the preference change is reported.
 */
package net.telvino.operator.screens.screen_service_mode;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.StorageStrategy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.DeviceType;
import net.telvino.operator.data.game_entities.devices.UnknownDevice;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;
import net.telvino.operator.screens.screen_service_mode.adapter.ServiceModeAdapter;
import net.telvino.operator.screens.screen_service_mode.adapter.UnknownDeviceAdapter;
import net.telvino.operator.screens.screen_service_mode.dialogs.ChangeEquipmentsTypeDialog;
import net.telvino.operator.screens.screen_service_mode.dialogs.DatabaseDialog;
import net.telvino.operator.screens.screen_splash.SplashActivityKt;
import net.telvino.operator.util.SettingsManager;
import net.telvino.operator.util.message_controller.MessagesController;

/**
 * Service mode: the online kits with their per-kit service commands (volume, hand sensor, sound,
 * type, display, reboot, test mode, turn off), the devices of unknown type, the statistics
 * database dialog and the equipment type switch.
 */
@AndroidEntryPoint
public class ServiceModeFragment extends Hilt_ServiceModeFragment implements ServiceModeContract.View,
        ServiceModeContract.View.ListItemListener, UnknownDeviceAdapter.ServiceDeviceAction {

    /**
     * Preference key that the restart listener waits for. A change reported under any other key
     * leaves the listener registered and changes nothing.
     */
    private static final String KEY_EQUIPMENT_TYPE = "KEY_EQUIPMENT_TYPE";

    /**
     * Filled by Hilt when the fragment attaches, so it can be used from onCreateView on.
     */
    @Inject
    MessagesController messagesController;

    /**
     * Null until setPresenter is called. The lifecycle methods and the disable button check for
     * null, but the kit row callbacks call it without a check.
     */
    private ServiceModeContract.Presenter mPresenter;
    /**
     * Set to null in onDestroyView. showDevices reads that null as the sign that the view is gone
     * and drops late updates.
     */
    private ServiceModeAdapter mListAdapter;
    private UnknownDeviceAdapter mUnknownDeviceAdapter;
    /**
     * Built again with each view. showDevices clears it before every data swap.
     */
    private SelectionTracker<Long> mSelectionTracker;
    private TextView tvNoDevices;
    private TextView tvUnknownTitle;
    private RecyclerView rvUnknownDevices;

    /**
     * Public no-argument constructor, so the framework can create the fragment again when it
     * restores state.
     */
    public ServiceModeFragment() {
    }

    /**
     * Creates the fragment with no arguments. The presenter is attached afterwards through
     * setPresenter.
     */
    public static ServiceModeFragment newInstance() {
        return new ServiceModeFragment();
    }

    @Override
    public void setPresenter(@NonNull ServiceModeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_service_mode, container, false);

        RecyclerView recyclerView = root.findViewById(R.id.rv_service_mode_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no rows; kits arrive through showDevices. Passing this makes each row's
        // actions call back into the ListItemListener methods below.
        mListAdapter = new ServiceModeAdapter(new ArrayList<>(), this);
        recyclerView.setAdapter(mListAdapter);
        // The tracker must be set before the first bind: the adapter asks it for each row.
        mSelectionTracker = new SelectionTracker.Builder<>("service_mode_selection", recyclerView,
                new ServiceModeAdapter.KeyProvider(), new ServiceModeAdapter.DetailsLookup(recyclerView),
                StorageStrategy.createLongStorage())
                .withSelectionPredicate(new ServiceModeAdapter.Predicate())
                .build();
        mListAdapter.setSelectionTracker(mSelectionTracker);

        tvNoDevices = root.findViewById(R.id.tv_service_no_devices);
        tvUnknownTitle = root.findViewById(R.id.tv_service_unknown_title);
        rvUnknownDevices = root.findViewById(R.id.rv_service_unknown_devices);
        rvUnknownDevices.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment is the ServiceDeviceAction, so turn off, reboot and type change on an
        // unknown row land in the methods below.
        mUnknownDeviceAdapter = new UnknownDeviceAdapter(this);
        rvUnknownDevices.setAdapter(mUnknownDeviceAdapter);

        Button btnDisable = root.findViewById(R.id.btn_disable_service_mode);
        // Does nothing if no presenter has been set yet.
        btnDisable.setOnClickListener(v -> {
            if (mPresenter != null) {
                mPresenter.disableServiceMode();
            }
        });

        Button btnDatabase = root.findViewById(R.id.btn_service_database);
        // Each click creates a new dialog under the tag "database" in the child fragment manager.
        // The framework restores it from there after recreation.
        btnDatabase.setOnClickListener(v -> new DatabaseDialog().show(getChildFragmentManager(), "database"));

        Button btnEquipmentsType = root.findViewById(R.id.btn_change_equipments_type);
        // Passing null asks showChangeEquipmentsTypeDialog to build and show a fresh dialog.
        btnEquipmentsType.setOnClickListener(v -> showChangeEquipmentsTypeDialog(null));

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer is bound to the view's lifecycle rather than the fragment's. It ends with
        // each destroyed view, and a new view registers a fresh one instead of adding to an old
        // one.
        ServerStore.getInstance().getProtoPlayerStorage().unknownDevices()
                .observe(getViewLifecycleOwner(), this::showUnknownDevices);
        // A dialog the framework restored gets its listener back.
        ChangeEquipmentsTypeDialog restored =
                (ChangeEquipmentsTypeDialog) getChildFragmentManager().findFragmentByTag("change_equipments_type");
        // A restored dialog is only given a new listener and is not shown again, because
        // showChangeEquipmentsTypeDialog calls show only when it gets null.
        if (restored != null) {
            showChangeEquipmentsTypeDialog(restored);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribing first, so a change between the two calls is not missed.
        if (mPresenter != null) {
            mPresenter.subscribeToUpdates();
            mPresenter.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the subscription in onResume, so a paused screen gets no device updates and
        // each resume subscribes once.
        if (mPresenter != null) {
            mPresenter.unsubscribeToUpdates();
        }
    }

    @Override
    public void showDevices(List<TaggerKit> devices) {
        // Called from ServerStore.updateUi on any thread; dropped when the view is gone.
        FragmentActivity activity = getActivity();
        // Returns before copying when there is no host activity or no view, so nothing is posted.
        if (activity == null || mListAdapter == null) {
            return;
        }
        // The copy is taken on the calling thread, so later changes to the caller's list don't
        // change what the UI thread binds.
        List<TaggerKit> copy = new ArrayList<>(devices);
        activity.runOnUiThread(() -> {
            // Checked again on the UI thread, because the view can be destroyed between posting
            // this task and running it.
            if (mListAdapter == null) {
                return;
            }
            // Selection keys are positions, so a new list starts without a selection.
            mSelectionTracker.clearSelection();
            mListAdapter.replaceData(copy);
            // The "no devices" label shows only for an empty list. With zero kits it is visible;
            // with one or more it is gone.
            tvNoDevices.setVisibility(copy.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    private void showUnknownDevices(ConcurrentMap<Integer, UnknownDevice> unknownDevices) {
        // A null map is treated as empty. Rows follow the map's iteration order of values.
        List<UnknownDevice> list = unknownDevices == null ? new ArrayList<>() : new ArrayList<>(unknownDevices.values());
        mUnknownDeviceAdapter.setValue(list);
        // The title and the list share one visibility: both are hidden when there are no unknown
        // devices, and both are shown otherwise.
        int visibility = list.isEmpty() ? View.GONE : View.VISIBLE;
        tvUnknownTitle.setVisibility(visibility);
        rvUnknownDevices.setVisibility(visibility);
    }

    @Override
    public void goHome() {
        // Leaving service mode finishes the host activity. Nothing happens if the fragment is
        // already detached.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before the super call. From here on showDevices drops its updates, both before
        // and after posting to the UI thread.
        mListAdapter = null;
        super.onDestroyView();
    }

    // ListItemListener: the actions of one kit row

    @Override
    public void playSound(TaggerKit kit, int soundId) {
        // Like the other kit row callbacks, this one expects setPresenter to have been called.
        mPresenter.playSound(kit, soundId);
    }

    @Override
    public void setHandSensorType(TaggerKit kit, ForpostServer.HandSensorType handSensorType) {
        mPresenter.setHandSensorType(kit, handSensorType);
    }

    @Override
    public void setTaggerType(TaggerKit kit, DeviceType taggerType) {
        mPresenter.setTaggerType(kit, taggerType);
        // The success message shows the type's string form right after the command is handed to
        // the presenter.
        messagesController.showEventMessageSuccess(String.valueOf(taggerType));
        // The kit leaves the storage until it reports again with its new type.
        mPresenter.start();
    }

    @Override
    public void setSoundVolume(TaggerKit kit, int volume) {
        mPresenter.setSoundVolume(kit, volume);
    }

    @Override
    public void setTaggerDisplayType(TaggerKit kit, ForpostServer.DisplayType displayType) {
        mPresenter.changeDisplayType(kit, displayType);
    }

    // ServiceDeviceAction: the actions of one unknown device row

    @Override
    public void changeDeviceType(UnknownDevice unknownDevice, DeviceType deviceType) {
        // Maps the app's DeviceType to the protocol DevType by its numeric value. A null type, or
        // a number that has no DevType constant, gives null.
        ForpostServer.DevType devType = deviceType == null ? null : ForpostServer.DevType.forNumber(deviceType.getValue());
        if (devType == null) {
            // On failure the message shows the type's string form ("null" for a null type), and
            // nothing is sent or removed.
            messagesController.showEventMessageError(String.valueOf(deviceType));
            return;
        }
        ServerStore serverStore = ServerStore.getInstance();
        serverStore.getMessageSender().sendDeviceType(unknownDevice,
                ForpostServer.SendDevType.newBuilder().setDevType(devType).build());
        // The device comes back with its new type in its next hello.
        serverStore.getProtoPlayerStorage().deleteUnknownDevice(unknownDevice);
        // Runs only after the type has been sent and the device removed from the storage.
        messagesController.showEventMessageSuccess(deviceType.toString());
    }

    @Override
    public void rebootDevice(UnknownDevice unknownDevice) {
        // Unlike turn off and type change, a reboot leaves the device in the unknown-device
        // storage.
        ServerStore.getInstance().getMessageSender().sendReboot(unknownDevice);
    }

    @Override
    public void turnOffDevice(UnknownDevice unknownDevice) {
        ServerStore serverStore = ServerStore.getInstance();
        serverStore.getMessageSender().sendTurnOff(unknownDevice, ForpostServer.TurnOffDevice.newBuilder().build());
        // The device is removed from the storage right after the turn-off command, as in
        // changeDeviceType.
        serverStore.getProtoPlayerStorage().deleteUnknownDevice(unknownDevice);
    }

    private void showChangeEquipmentsTypeDialog(ChangeEquipmentsTypeDialog restored) {
        // Read again on every call. A new dialog opens on the type stored now, while a restored
        // dialog keeps the state it was saved with.
        EquipmentType current = SettingsManager.getInstance().getEquipmentType();
        ChangeEquipmentsTypeDialog dialog = restored != null ? restored : new ChangeEquipmentsTypeDialog(
                getString(R.string.change_equipment_type_title), current);
        dialog.setListener(new ChangeEquipmentsTypeDialog.OnDialogAction() {
            @Override
            public void onConfirm(DialogFragment dialogFragment, EquipmentType type) {
                // The dialog is dismissed first in every case, including when nothing changes.
                dialogFragment.dismiss();
                // A null type or the type already stored does nothing: no write and no restart.
                if (type == null || type == SettingsManager.getInstance().getEquipmentType()) {
                    return;
                }
                // The app restarts through the splash screen once the new type is stored, as
                // MainActivity does when the devices found disagree with the stored type.
                SettingsManager.getInstance().setEquipmentType(type, new SharedPreferences.OnSharedPreferenceChangeListener() {
                    @Override
                    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                        // Other preference changes can reach this listener; only the equipment
                        // type key leads to a restart.
                        if (!KEY_EQUIPMENT_TYPE.equals(key)) {
                            return;
                        }
                        // Unregisters itself before restarting, so the restart runs only once even
                        // if the key changes again.
                        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
                        restartApp();
                    }
                });
            }

            @Override
            public void onCancel(DialogFragment dialogFragment) {
                dialogFragment.dismiss();
            }
        });
        // A restored dialog is already in the child fragment manager. Showing it again would add a
        // second dialog under the same tag.
        if (restored == null) {
            dialog.show(getChildFragmentManager(), "change_equipments_type");
        }
    }

    private void restartApp() {
        FragmentActivity activity = getActivity();
        // With no host activity the restart is skipped, though the new type stays stored.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity.getApplicationContext(), SplashActivityKt.class);
        // NEW_TASK together with CLEAR_TASK starts the splash in a fresh task and drops the
        // current back stack. finish then closes this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
