/*
 * Shows the connected additional devices in four grid lists, one each for CP_SMART, MS, MINI_MS
 * and BOMB_PRO, with a bottom sheet of actions for the tapped device. The presenter pushes the
 * whole device map through updateOnlineDevices. That method copies the values on the UI thread,
 * and updateDeviceList splits them by kind into the adapters and hides the titles of empty
 * sections. Tapping a list item calls showPlayerActionDialog, which fills the sheet and wires its
 * buttons to presenter calls, a settings dialog or the ID picker dialog. setPresenter must run
 * before onResume for updates to be subscribed, and the binding created in onCreateView must exist
 * before updates or taps arrive.
 */
package net.telvino.operator.screens.addictional_devices_screen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import dagger.hilt.android.AndroidEntryPoint;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.telvino.operator.R;
import net.telvino.operator.base.AdditionalDialogFragment;
import net.telvino.operator.data.game_entities.actions.ActionsWithAdditional;
import net.telvino.operator.data.game_entities.devices.KindOfEquipment;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.accessories.BaseDevice;
import net.telvino.operator.data.game_entities.devices.accessories.TeamUP;
import net.telvino.operator.data.game_entities.devices.accessories.bomb_pro.BombPRO;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MS;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMS;
import net.telvino.operator.databinding.FragmentAdditionalDevicesBinding;
import net.telvino.operator.global_dialogs.addictional_device_dialogs.BombProSettingsDialog;
import net.telvino.operator.global_dialogs.addictional_device_dialogs.CPSettingsDialog;
import net.telvino.operator.global_dialogs.addictional_device_dialogs.MSSettingsDialog;
import net.telvino.operator.global_dialogs.addictional_device_dialogs.MiniMSSettingsDialog;
import net.telvino.operator.screens.addictional_devices_screen.adapter.AdditionalDevicesAdapter;
import net.telvino.operator.util.message_controller.MessagesController;

@AndroidEntryPoint
public class AdditionalDevicesFragment extends Hilt_AdditionalDevicesFragment implements AdditionalDevicesContract.View {
    /**
     * Four actions built in onCreate, in this order: add to game, delete from game, settings,
     * change ID.
     */
    private List<ActionsWithAdditional> actionsCP;
    /**
     * The four adapters all use showPlayerActionDialog as their item callback. They outlive the
     * view because initRecyclerViews only creates the ones that are still null.
     */
    AdditionalDevicesAdapter mAdapterKTS;
    AdditionalDevicesAdapter mAdapterMS;
    AdditionalDevicesAdapter mAdapterMiniMS;
    AdditionalDevicesAdapter adapterBombPro;
    /**
     * The last settings dialog shown from this fragment, whether it was opened by the settings
     * action or the sheet. It is kept only so onActivityResult can forward results to it.
     */
    private AdditionalDialogFragment currentVisibleDialog;
    /**
     * Its peek height serves as the open and closed state of the sheet: the sheet's max height
     * means shown and 0 means hidden, and hideBottomSheet reads it that way.
     */
    BottomSheetBehavior bottomSheetBehavior;
    @Inject MessagesController messagesController;

    private FragmentAdditionalDevicesBinding binding;
    /**
     * Stays null until setPresenter is called; onResume and onPause skip their presenter calls
     * while it is null.
     */
    private AdditionalDevicesContract.Presenter presenter;

    @Override
    public void setPresenter(AdditionalDevicesContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The actions only read their labels with getString when getActionName is called, so
        // building them here needs no view.
        createActions();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != presenter) {
            // Subscribes first and then starts, each time the fragment resumes.
            presenter.subscribeToUpdates();
            presenter.start();
        }
    }

    @Override
    public void onPause() {
        if (null != presenter) {
            // Unsubscribes before the pause completes so no device updates arrive while the
            // fragment is paused.
            presenter.unsubscribeToUpdates();
        }
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment system adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_additional_devices, container, false);
        View root = binding.getRoot();
        // Needs the binding, so it has to run after the inflate above.
        initRecyclerViews();
        // BottomSheetBehavior.from throws unless the sheet view's layout params carry a
        // BottomSheetBehavior, so the layout must declare one on additSettingsSheet.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.sheetRoot.additSettingsSheet);
        return root;
    }

    /**
     * функция для создания адаптера
     */
    public void initRecyclerViews() {
        getLayoutManager();
        // When the view is recreated, the existing adapters, along with the lists they already
        // hold, are attached to the new RecyclerViews.
        if (mAdapterMS == null) {
            mAdapterMS = new AdditionalDevicesAdapter(this::showPlayerActionDialog);
        }
        if (mAdapterMiniMS == null) {
            mAdapterMiniMS = new AdditionalDevicesAdapter(this::showPlayerActionDialog);
        }
        if (mAdapterKTS == null) {
            mAdapterKTS = new AdditionalDevicesAdapter(this::showPlayerActionDialog);
        }
        if (adapterBombPro == null) {
            adapterBombPro = new AdditionalDevicesAdapter(this::showPlayerActionDialog);
        }
        // Each RecyclerView gets a fresh layout manager from its own getLayoutManager call,
        // because one LayoutManager instance cannot be attached to two RecyclerViews.
        binding.rvRecyclerAdditionalKts.setLayoutManager(getLayoutManager());
        binding.rvRecyclerAdditionalKts.setAdapter(mAdapterKTS);
        // Turned off on all four lists so they do not scroll on their own and the surrounding
        // container scrolls them together.
        binding.rvRecyclerAdditionalKts.setNestedScrollingEnabled(false);

        binding.rvRecyclerAdditionalMiniMs.setLayoutManager(getLayoutManager());
        binding.rvRecyclerAdditionalMiniMs.setAdapter(mAdapterMiniMS);
        binding.rvRecyclerAdditionalMiniMs.setNestedScrollingEnabled(false);

        binding.rvRecyclerAdditionalMs.setLayoutManager(getLayoutManager());
        binding.rvRecyclerAdditionalMs.setAdapter(mAdapterMS);
        binding.rvRecyclerAdditionalMs.setNestedScrollingEnabled(false);

        binding.rvRecyclerAdditionalBombPro.setLayoutManager(getLayoutManager());
        binding.rvRecyclerAdditionalBombPro.setAdapter(adapterBombPro);
        binding.rvRecyclerAdditionalBombPro.setNestedScrollingEnabled(false);
    }

    /**
     * функция для создания LayoutManager
     */
    private RecyclerView.LayoutManager getLayoutManager() {
        // задаем менеджер компоновки
        RecyclerView.LayoutManager layoutManager;
        // The isTablet resource boolean is expected to differ by resource qualifier, so the same
        // code picks a different column count on tablets.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        // Column count: a landscape tablet gets 4, a landscape phone 2, a portrait tablet 2 and a
        // portrait phone 1. An undefined orientation falls into default and is treated as
        // portrait.
        switch (getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                if (isTablet) {
                    layoutManager = new GridLayoutManager(getContext(), 4);
                } else {
                    layoutManager = new GridLayoutManager(getContext(), 2);
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT:
            default:
                if (isTablet) {
                    layoutManager = new GridLayoutManager(getContext(), 2);
                } else {
                    layoutManager = new GridLayoutManager(getContext(), 1);
                }
                break;
        }
        return layoutManager;
    }

    /**
     * Создание списка действий
     */
    private void createActions() {
        actionsCP = new ArrayList<>();
        //Добавить в игру
        ActionsWithAdditional action1 = new ActionsWithAdditional() {
            @Override
            public String getActionName() {
                return getString(R.string.add_to_game);
            }

            @Override
            public void execute(BaseDevice device) {
                presenter.addDeviceToGame(device);
            }
        };
        //Исключить из игры
        ActionsWithAdditional action2 = new ActionsWithAdditional() {
            @Override
            public String getActionName() {
                return getString(R.string.delete_from_game);
            }

            @Override
            public void execute(BaseDevice device) {
                presenter.deleteFromGame(device);
            }
        };
        //Настройки
        ActionsWithAdditional action3 = new ActionsWithAdditional() {
            @Override
            public String getActionName() {
                return getString(R.string.settings);
            }

            @Override
            public void execute(BaseDevice device) {
                // The four separate checks pick the dialog by kind, and at most one of them
                // matches a device. Each dialog gets the device and its id, and is told it is not
                // for a game script.
                if (device.getKindOfEquipment() == KindOfEquipment.CP_SMART) {
                    FragmentManager manager = getParentFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    currentVisibleDialog = new CPSettingsDialog();
                    currentVisibleDialog.setId(device.getId());
                    currentVisibleDialog.setAdditionalDevice(device);
                    currentVisibleDialog.setIsForGameScript(false);
                    // Putting the transaction on the back stack lets Back dismiss the dialog by
                    // popping it.
                    transaction.addToBackStack(null);
                    // Покажем всплывающее окно
                    currentVisibleDialog.show(transaction, "dialog");
                }
                if (device.getKindOfEquipment() == KindOfEquipment.MINI_MS) {
                    FragmentManager manager = getParentFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    currentVisibleDialog = new MiniMSSettingsDialog();
                    currentVisibleDialog.setId(device.getId());
                    currentVisibleDialog.setAdditionalDevice(device);
                    currentVisibleDialog.setIsForGameScript(false);
                    transaction.addToBackStack(null);
                    // Покажем всплывающее окно
                    currentVisibleDialog.show(transaction, "dialog");
                }
                if (device.getKindOfEquipment() == KindOfEquipment.MS) {
                    FragmentManager manager = getParentFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    currentVisibleDialog = new MSSettingsDialog();
                    currentVisibleDialog.setId(device.getId());
                    currentVisibleDialog.setAdditionalDevice(device);
                    currentVisibleDialog.setIsForGameScript(false);
                    transaction.addToBackStack(null);
                    // Покажем всплывающее окно
                    currentVisibleDialog.show(transaction, "dialog");
                }
                // Unlike showAddDeviceSettings, this path opens the Bomb PRO dialog without
                // checking whether the device's timer is running.
                if (device.getKindOfEquipment() == KindOfEquipment.BOMB_PRO) {
                    FragmentManager manager = getFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    currentVisibleDialog = new BombProSettingsDialog();
                    currentVisibleDialog.setId(device.getId());
                    currentVisibleDialog.setAdditionalDevice(device);
                    currentVisibleDialog.setIsForGameScript(false);
                    transaction.addToBackStack(null);
                    // Покажем всплывающее окно
                    currentVisibleDialog.show(transaction, "dialog");
                }
            }
        };
        //Изменить ID
        ActionsWithAdditional action4 = new ActionsWithAdditional() {
            @Override
            public void execute(BaseDevice device) {
                showChangeIDDialog(device);
            }

            @Override
            public String getActionName() {
                return getString(R.string.change_id);
            }
        };

        // Items are appended in the order they were built, so the list index matches that order,
        // from 0 for add to 3 for change ID.
        actionsCP.add(action1);
        actionsCP.add(action2);
        actionsCP.add(action3);
        actionsCP.add(action4);
    }

    /**
     * Use this factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment AdditionalDevicesFragment.
     */
    public static AdditionalDevicesFragment newInstance() {
        return new AdditionalDevicesFragment();
    }

    /**
     * Панель действий с выбранным устройством
     */
    private void showPlayerActionDialog(BaseDevice device) {
        // Opening the sheet means raising its peek height to the sheet's max height, with
        // animation. Every button below closes it again by setting the peek height to 0.
        bottomSheetBehavior.setPeekHeight(binding.sheetRoot.additSettingsSheet.getMaxHeight(), true);
        // The id string resource is concatenated into the MessageFormat pattern, so an apostrophe
        // or brace in that text would be read as pattern syntax. {0} is the id formatted as a
        // number; an id of 7 gives the label text followed by " 7".
        binding.sheetRoot.tvId.setText(MessageFormat.format(getString(R.string.id) + " {0}", device.getId()));
        // The ID badge colour comes from the device's team, and kinds with no team setting get the
        // shared "all" background.
        binding.sheetRoot.tvId.setBackgroundResource(getIdBackground(getTeamOfDevice(device)));
        // Kinds outside these four show the device_unknown title.
        switch (device.getKindOfEquipment()) {
            case MINI_MS:
                binding.sheetRoot.tvBombTitle.setText(getString(R.string.sirius));
                break;
            case MS:
                binding.sheetRoot.tvBombTitle.setText(getString(R.string.multi_station));
                break;
            case BOMB_PRO:
                binding.sheetRoot.tvBombTitle.setText(getString(R.string.bomb_pro));
                break;
            case CP_SMART:
                binding.sheetRoot.tvBombTitle.setText(getString(R.string.cp_smart));
                break;
            default:
                binding.sheetRoot.tvBombTitle.setText(getString(R.string.device_unknown));
        }
        // The listeners are replaced every time the sheet opens, so each one captures the device
        // that was just tapped, not an earlier one.
        binding.sheetRoot.btnSettings.setOnClickListener(view -> {
            showAddDeviceSettings(device);
            bottomSheetBehavior.setPeekHeight(0, true);
        });
        binding.sheetRoot.close.setOnClickListener(view -> bottomSheetBehavior.setPeekHeight(0, true));
        binding.sheetRoot.btnChangeId.setOnClickListener(view -> {
            showChangeIDDialog(device);
            bottomSheetBehavior.setPeekHeight(0, true);
        });

        // A single button toggles membership. For a device already chosen in the game it deletes
        // it, otherwise it adds it. The label is read when the sheet opens and is not refreshed
        // while it stays open.
        if (device.isChosenInGame()) {
            binding.sheetRoot.btnExclude.setText(getString(R.string.delete_from_game));
            binding.sheetRoot.btnExclude.setOnClickListener(view -> {
                presenter.deleteFromGame(device);
                bottomSheetBehavior.setPeekHeight(0, true);
            });
        } else {
            binding.sheetRoot.btnExclude.setText(getString(R.string.add_to_game));
            binding.sheetRoot.btnExclude.setOnClickListener(view -> {
                presenter.addDeviceToGame(device);
                bottomSheetBehavior.setPeekHeight(0, true);
            });
        }
    }

    /**
     * Maps the four team colours to their badge drawables; every other value, TeamUP.ALL included,
     * gets the "all" drawable.
     */
    private int getIdBackground(TeamUP team) {
        switch (team) {
            case RED:
                return R.drawable.additional_id_background_red;
            case BLUE:
                return R.drawable.additional_id_background_blue;
            case YELLOW:
                return R.drawable.additional_id_background_yellow;
            case GREEN:
                return R.drawable.additional_id_background_green;
            default:
                return R.drawable.additional_id_background_all;
        }
    }

    /**
     * Each kind keeps its team in a different settings object; for Bomb PRO it is the miners'
     * colour. The casts assume the reported kind matches the class: a device that reports BOMB_PRO
     * but is not a BombPRO throws ClassCastException. CP_SMART and any other kind return ALL.
     */
    private TeamUP getTeamOfDevice(BaseDevice device) {
        switch (device.getKindOfEquipment()) {
            case BOMB_PRO:
                return ((BombPRO) device).getBombSettings().getColorOfMiners();
            case MINI_MS:
                return ((MiniMS) device).getMiniMSSettings().getTeam();
            case MS:
                return ((MS) device).getMSSettings().getTeam();

            default:
                return TeamUP.ALL;
        }
    }

    /**
     * Used by the sheet's settings button. It opens the same dialogs as the settings action,
     * except that a Bomb PRO whose timer has started shows an error message instead of its dialog.
     */
    private void showAddDeviceSettings(BaseDevice device) {
        if (device.getKindOfEquipment() == KindOfEquipment.CP_SMART) {
            FragmentManager manager = getParentFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            currentVisibleDialog = new CPSettingsDialog();
            currentVisibleDialog.setId(device.getId());
            currentVisibleDialog.setAdditionalDevice(device);
            currentVisibleDialog.setIsForGameScript(false);
            transaction.addToBackStack(null);
            // Покажем всплывающее окно
            currentVisibleDialog.show(transaction, "dialog");
        }
        if (device.getKindOfEquipment() == KindOfEquipment.MINI_MS) {
            FragmentManager manager = getParentFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            currentVisibleDialog = new MiniMSSettingsDialog();
            currentVisibleDialog.setId(device.getId());
            currentVisibleDialog.setAdditionalDevice(device);
            currentVisibleDialog.setIsForGameScript(false);
            transaction.addToBackStack(null);
            // Покажем всплывающее окно
            currentVisibleDialog.show(transaction, "dialog");
        }
        if (device.getKindOfEquipment() == KindOfEquipment.MS) {
            FragmentManager manager = getParentFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            currentVisibleDialog = new MSSettingsDialog();
            currentVisibleDialog.setId(device.getId());
            currentVisibleDialog.setAdditionalDevice(device);
            currentVisibleDialog.setIsForGameScript(false);
            transaction.addToBackStack(null);
            // Покажем всплывающее окно
            currentVisibleDialog.show(transaction, "dialog");
        }
        if (device.getKindOfEquipment() == KindOfEquipment.BOMB_PRO) {
            if (((BombPRO) device).isTimerStarted()) {
                messagesController.showEventMessageError( getString(R.string.timer_started));
            } else {
                FragmentManager manager = getParentFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                currentVisibleDialog = new BombProSettingsDialog();
                currentVisibleDialog.setId(device.getId());
                currentVisibleDialog.setAdditionalDevice(device);
                currentVisibleDialog.setIsForGameScript(false);
                transaction.addToBackStack(null);
                // Покажем всплывающее окно
                currentVisibleDialog.show(transaction, "dialog");
            }
        }
    }

    /**
     * A plain Dialog holding a number picker. Only the positive button sends anything to the
     * presenter, and both buttons close the dialog.
     */
    private void showChangeIDDialog(BaseDevice device) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_fragment_number_picker);
        NumberPicker np = dialog.findViewById(R.id.dfnp_number_piker);
        Button btnPositive = dialog.findViewById(R.id.dfnp_bt_positive);
        Button btnNegative = dialog.findViewById(R.id.dfnp_bt_negative);

        // IDs are limited to 1–15. The range is set before the value so the device's current id is
        // placed inside that range.
        np.setMaxValue(15);
        np.setMinValue(1);
        np.setValue(device.getId());

        // The dialog closes straight away whatever the outcome; the presenter decides whether the
        // change is accepted and may call showIDChangeErrorMessage if it fails.
        btnPositive.setOnClickListener(v -> {
            int idValue = np.getValue();
            this.presenter.attemptToChangeId(device, idValue);
            dialog.dismiss();
        });
        btnNegative.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own background and rounded shape
            // show instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * обновить список UI из контейнера устройств
     */
    @Override
    public void updateOnlineDevices(HashMap<Integer, BaseAdditionalDevice> additionalDeviceHashMap) {
        // getActivity returns null when the fragment is detached, and in that case the update is
        // dropped.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // обновление UI выполняем на UI Thread
        activity.runOnUiThread(() -> {
            //Заполняем отображаемый список аддиционального оборудования
            ArrayList<BaseAdditionalDevice> arrayDev = new ArrayList<>();

            //Добавляем элементы из hashMap в list
            for (Map.Entry<Integer, BaseAdditionalDevice> additionalDevice : additionalDeviceHashMap.entrySet()) {
                arrayDev.add(additionalDevice.getValue());
            }

            //распределяем устройства по спискам и обновляем адаптеры
            updateDeviceList(arrayDev);
        });
    }

    @Override
    public void showIDChangeErrorMessage() {
        messagesController.showEventMessageError(getString(R.string.error_occurred));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the last settings dialog shown, even if it has since been dismissed;
        // nothing happens if none has been shown.
        if (currentVisibleDialog != null) {
            currentVisibleDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Функция для обновления адаптеров в зависимости от типа устройства
     */
    private void updateDeviceList(ArrayList<BaseAdditionalDevice> arrayDev) {
        //РАЗБИРАЕМ МАССИВ УСТРОЙСТВ ПО ТИПАМ для фильтрации
        ArrayList<BaseAdditionalDevice> arrayCP = new ArrayList<>();
        // Kinds outside the four sections are dropped. For example, a map holding 2 MS devices and
        // 1 BOMB_PRO shows the MS and Bomb PRO titles, hides the CP and MiniMS titles, and gives
        // the CP and MiniMS adapters empty lists.
        ArrayList<BaseAdditionalDevice> arrayMS = new ArrayList<>();
        ArrayList<BaseAdditionalDevice> arrayMiniMS = new ArrayList<>();
        ArrayList<BaseAdditionalDevice> arrayBombPro = new ArrayList<>();
        //Цикл для фильтрации
        for (BaseAdditionalDevice i : arrayDev) {
            if (i.getKindOfEquipment() == KindOfEquipment.MS) {
                arrayMS.add(i);
            }
            if (i.getKindOfEquipment() == KindOfEquipment.MINI_MS) {
                arrayMiniMS.add(i);
            }
            if (i.getKindOfEquipment() == KindOfEquipment.CP_SMART) {
                arrayCP.add(i);
            }
            if (i.getKindOfEquipment() == KindOfEquipment.BOMB_PRO) {
                arrayBombPro.add(i);
            }
        }
        // A section's title hides when its list is empty, and the empty list is still passed to
        // the adapter below so stale items disappear.
        binding.tvKtssTitle.setVisibility((arrayCP.isEmpty() ? View.GONE : View.VISIBLE));
        binding.tvMsTitle.setVisibility((arrayMS.isEmpty() ? View.GONE : View.VISIBLE));
        binding.tvMiniMsTitle.setVisibility((arrayMiniMS.isEmpty() ? View.GONE : View.VISIBLE));
        binding.tvBombProTitle.setVisibility((arrayBombPro.isEmpty() ? View.GONE : View.VISIBLE));
        //Обновляем массив устройств
        mAdapterMiniMS.setAdditionalDevices(arrayMiniMS);
        mAdapterMS.setAdditionalDevices(arrayMS);
        mAdapterKTS.setAdditionalDevices(arrayCP);
        adapterBombPro.setAdditionalDevices(arrayBombPro);


        // Every update replaces whole lists, so each adapter is fully redrawn rather than updated
        // item by item.
        mAdapterMiniMS.notifyDataSetChanged();
        mAdapterMS.notifyDataSetChanged();
        mAdapterKTS.notifyDataSetChanged();
        adapterBombPro.notifyDataSetChanged();
    }

    private void updateBombProDevice(){
        ArrayList<BaseAdditionalDevice> arrayBombPRO = new ArrayList<>();

        binding.tvBombProTitle.setVisibility((arrayBombPRO.isEmpty() ? View.GONE : View.VISIBLE));
        adapterBombPro.notifyDataSetChanged();
    }

    /**
     * Closes the sheet when a finger goes down outside it. Nothing happens before the view is
     * created, for moves or releases, or when the sheet is already closed with a peek height of 0
     * or less.
     */
    public void hideBottomSheet(MotionEvent event) {
        if (bottomSheetBehavior == null) {
            return;
        }
        if (event.getAction() != MotionEvent.ACTION_DOWN || bottomSheetBehavior.getPeekHeight() <= 0) {
            return;
        }
        Rect outRect = new Rect();
        binding.sheetRoot.additSettingsSheet.getGlobalVisibleRect(outRect);
        // Raw touch coordinates are compared with the sheet's visible rectangle. For example, with
        // the sheet spanning y 1200–2000, a touch at y 800 closes the sheet and one at y 1500
        // leaves it open.
        if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
            bottomSheetBehavior.setPeekHeight(0, true);
        }
    }
}
