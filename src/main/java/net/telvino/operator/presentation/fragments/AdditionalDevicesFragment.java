/*
 * Shows additional devices in a two-column grid and opens a menu of actions when one is tapped.
 * The actions can add the device to the game, remove it from the game, open its settings dialog or
 * change its ID. Each action works on the shared device storage held by the server store and sends
 * commands to the device's client. The fragment listens to the data dispatcher only while it is
 * resumed, and each update reloads the adapter with the online devices. Activity results are
 * passed on to the last settings dialog it opened.
 */
package net.telvino.operator.presentation.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.controller.EventLogger;
import net.telvino.operator.controller.net.controller.AdditionDevicesProtoStorage;
import net.telvino.operator.controller.net.controller.DataDispatcher;
import net.telvino.operator.controller.net.controller.ForpostServer;
import net.telvino.operator.controller.net.controller.ServerStore;
import net.telvino.operator.controller.net.model.ActionsWithAdditional;
import net.telvino.operator.controller.net.model.BaseAdditionalDevice;
import net.telvino.operator.controller.net.model.BaseDevice;
import net.telvino.operator.controller.net.model.CPSmart;
import net.telvino.operator.controller.net.model.KindOfEquipment;
import net.telvino.operator.controller.net.model.MiniMS;
import net.telvino.operator.presentation.adapters.AdditionalDevicesAdapter;
import net.telvino.operator.presentation.adapters.DialogActionsAdapter;
import net.telvino.operator.presentation.dialogs.AdditionalDialogFragment;
import net.telvino.operator.presentation.dialogs.CPSettingsDialog;
import net.telvino.operator.presentation.dialogs.MiniMSSettingsDialog;

public class AdditionalDevicesFragment extends ParentFragment implements DataDispatcher.Observer {
    private RecyclerView recyclerAdditional;
    private AdditionalDevicesAdapter adapter;
    /**
     * The order here is fixed: 0 is add-to-game and 1 is delete-from-game, and
     * showPlayerActionDialog relies on these indices.
     */
    private List<ActionsWithAdditional> actionsCP;
    /**
     * Holds the last settings dialog opened, so that onActivityResult can forward results to it.
     */
    private AdditionalDialogFragment currentVisibleDialog;
    private int REQUEST_CODE_CHANGE_ID = 1000;

    private void createActions() {
        actionsCP = new ArrayList<>();
        ActionsWithAdditional addToGame = new ActionsWithAdditional() {
            @Override
            public String getActionName() {
                return getActivity().getString(R.string.add_to_game);
            }

            @Override
            public void execute(BaseDevice additionalDevice) {
                // The device is marked as chosen even when no game is running; it is only
                // contacted while a game is running.
                additionalDevice.setChosenInGame(true);
                if(ServerStore.getInstance().getServer().isGameIsRuning()) {
                    switch (additionalDevice.getKindOfEquipment()) {
                        case MINI_MS:
                            // The client ID is looked up from the serial number, and the stored
                            // device object is then fetched by that ID to read its current
                            // settings.
                            int clientId = ServerStore.getInstance().additionDevicesProtoStorage.
                                    serialNumberToClientId(additionalDevice.getSerialNumber());
                            MiniMS miniMS = (MiniMS) ServerStore.getInstance().additionDevicesProtoStorage.getByClientId(clientId);
                            // Settings are sent before the silent start, so the device joins the
                            // running game already configured.
                            ServerStore.getInstance().getServer().getGameManager().sendSettingsOnMiniMS(miniMS.getSerialNumber(), miniMS.getMiniMSSettings());
                            ServerStore.getInstance().sendStartGame(clientId, ForpostServer.StartGame.newBuilder().setSilent(true).build());
                            break;
                        case CP_SMART:
                            clientId = ServerStore.getInstance().additionDevicesProtoStorage.
                                    serialNumberToClientId(additionalDevice.getSerialNumber());
                            CPSmart cpSmart = (CPSmart) ServerStore.getInstance().additionDevicesProtoStorage.getByClientId(clientId);
                            ServerStore.getInstance().getServer().getGameManager().sendSettingsOnCPSmart(cpSmart.getSerialNumber(), cpSmart.getCPSmartSettings());
                            ServerStore.getInstance().sendStartGame(clientId, ForpostServer.StartGame.newBuilder().setSilent(true).build());
                            break;
                    }
                }
            }
        };
        ActionsWithAdditional deleteFromGame = new ActionsWithAdditional() {
            @Override
            public String getActionName() {
                return getActivity().getString(R.string.delete_from_game);
            }

            @Override
            public void execute(BaseDevice additionalDevice) {
                // Both known kinds resolve the client ID from the serial number; for any other
                // kind it stays 0 before the stop command is sent.
                int clientId = 0;
                switch (additionalDevice.getKindOfEquipment()) {
                    case MINI_MS:
                        clientId = ServerStore.getInstance().additionDevicesProtoStorage.
                                serialNumberToClientId(additionalDevice.getSerialNumber());
                        break;
                    case CP_SMART:
                        clientId = ServerStore.getInstance().additionDevicesProtoStorage.
                                serialNumberToClientId(additionalDevice.getSerialNumber());
                        break;
                }
                ServerStore.getInstance().sendStopGame(clientId);
                additionalDevice.setChosenInGame(false);
            }
        };
        ActionsWithAdditional settings = new ActionsWithAdditional() {
            @NonNull
            @Override
            public String getActionName() {
                return getActivity().getString(R.string.settings);
            }

            @Override
            public void execute(BaseDevice additionalDevice) {
                // Only CP_SMART and MINI_MS open a dialog; the two branches differ only in the
                // dialog class.
                if (additionalDevice.getKindOfEquipment() == KindOfEquipment.CP_SMART) {
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    currentVisibleDialog = new CPSettingsDialog();
                    currentVisibleDialog.setId(additionalDevice.getId());
                    currentVisibleDialog.setAdditionalDevice(additionalDevice);
                    currentVisibleDialog.setIsForGameScript(false);
                    // The transaction is added to the back stack, so that Back closes the dialog.
                    ft.addToBackStack(null);
                    currentVisibleDialog.show(ft, "dialog");
                }
                if (additionalDevice.getKindOfEquipment() == KindOfEquipment.MINI_MS) {
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    currentVisibleDialog = new MiniMSSettingsDialog();
                    currentVisibleDialog.setId(additionalDevice.getId());
                    currentVisibleDialog.setAdditionalDevice(additionalDevice);
                    currentVisibleDialog.setIsForGameScript(false);
                    ft.addToBackStack(null);
                    currentVisibleDialog.show(ft, "dialog");
                }
            }
        };
        ActionsWithAdditional changeId = new ActionsWithAdditional() {
            @Override
            public void execute(BaseDevice additionalDevice) {
                showChangeIDDialog(additionalDevice);
            }

            @Override
            public String getActionName() {
                return getActivity().getResources().getString(R.string.change_id);
            }
        };
        // The order in which actions are added sets the indices used to filter the menu.
        actionsCP.add(addToGame);
        actionsCP.add(deleteFromGame);
        actionsCP.add(settings);
        actionsCP.add(changeId);
    }

    public static AdditionalDevicesFragment newInstance() {
        AdditionalDevicesFragment fragment = new AdditionalDevicesFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The actions are built in onCreate, before the view exists, because every device menu
        // copies this list.
        createActions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause means update() is called only while
        // the fragment is visible.
        DataDispatcher.getInstance().addObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        DataDispatcher.getInstance().deleteObserver(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_additional_devices, container, false);
        setRootView(rootView);
        recyclerAdditional = (RecyclerView) getRootView().findViewById(R.id.recycler_additional);
        initRecycler();
        return rootView;
    }

    private void initRecycler() {
        // A two-column grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerAdditional.setLayoutManager(layoutManager);
        AdditionalDevicesAdapter.OnItemClickedListener onItemClickedListener = new AdditionalDevicesAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(BaseAdditionalDevice additionalDevice) {
                showPlayerActionDialog(additionalDevice);
            }
        };
        // The adapter starts from the full device map; update() later replaces its data with only
        // the online devices.
        adapter = new AdditionalDevicesAdapter(ServerStore.getInstance().additionDevicesProtoStorage.
                getAdditoionalDeviceMap(), onItemClickedListener);
        recyclerAdditional.setAdapter(adapter);

    }

    /**
     * Offers three of the four actions, chosen by whether the device is already in the game; a
     * tapped item runs its action on this device.
     */
    private void showPlayerActionDialog(final BaseDevice baseDevice) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        // Devices already in the game lose "add to game", others lose "delete from game"
        final List<ActionsWithAdditional> tempActions = new ArrayList<>(actionsCP);
        if(baseDevice.isChosenInGame()) {
            tempActions.remove(0);
        } else {
            tempActions.remove(1);
        }

        // A checked index of -1 means no item is preselected, so the first tap picks the action.
        alertDialogBuilder.setSingleChoiceItems(new DialogActionsAdapter(getContext(), tempActions), -1,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The checked position of the list indexes into the filtered tempActions,
                        // not into actionsCP; for example, for a device in the game, position 0 is
                        // delete-from-game.
                        ListView lv = ((AlertDialog) dialog).getListView();
                        dialog.dismiss();
                        tempActions.get(lv.getCheckedItemPosition()).execute(baseDevice);
                    }
                });
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_rect_black_transp, null));
        alertDialog.show();
    }

    /**
     * Lets the user choose a new ID for the device, then asks the storage to apply it and tells
     * the device's client on success.
     */
    private void showChangeIDDialog(final BaseDevice addDevice) {
        final Dialog d = new Dialog(getContext());
        d.setContentView(R.layout.dialog_fragment_number_picker);
        final NumberPicker np = (NumberPicker) d.findViewById(R.id.dfnp_number_piker);
        int maxValue;
        // MINI_MS devices accept IDs 1–8 and any other kind accepts 1–4; the picker starts at the
        // device's current ID.
        if(addDevice.getKindOfEquipment() == KindOfEquipment.MINI_MS) {
            maxValue = 8;
        } else {
            maxValue = 4;
        }
        np.setMaxValue(maxValue);
        np.setMinValue(1);
        np.setValue(addDevice.getId());

        Button bOk = (Button) d.findViewById(R.id.dfnp_bt_positive);
        Button bCancel = (Button) d.findViewById(R.id.dfnp_bt_negative);
        bOk.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                int serialNumber = addDevice.getSerialNumber();
                int newID = np.getValue();
                AdditionDevicesProtoStorage additionDevicesProtoStorage = ServerStore.getInstance().additionDevicesProtoStorage;
                // The storage is updated first; the command is sent only if that update succeeded
                // and the serial still maps to a client.
                boolean isIdChanged = additionDevicesProtoStorage.tryToChangeId(serialNumber, newID);
                Integer clientId = additionDevicesProtoStorage.serialNumberToClientId(serialNumber);
                // A missing client ID counts as failure, so nothing is sent and the warning is
                // shown instead.
                if(clientId == null) isIdChanged = false;
                if(isIdChanged) {
                    ServerStore.getInstance().sendChangeId(clientId, ForpostServer.ChangeId.newBuilder().setNextId(newID).build());
                } else {
                    EventLogger.getInstance().showWarningMessage(getContext(), getContext().getString(R.string.error_occurred), null);
                }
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
        // The transparent background is set after show(), once the dialog's window is in place.
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void update() {
        // The adapter is changed through runOnUiThread, so the RecyclerView is only updated on the
        // main thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.setAdditionalDevices(ServerStore.getInstance().additionDevicesProtoStorage.
                        getOnlineAdditionalDevice());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes results on to the last settings dialog opened from this fragment; without one,
        // the result is ignored.
        if (currentVisibleDialog != null) {
            currentVisibleDialog.onActivityResult(requestCode, resultCode, data);
        }
    }
}
