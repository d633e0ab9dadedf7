/*
 * Shows the devices added to a game script in four grids, one each for CP_SMART, MS, MINI_MS and
 * BOMB_PRO, and lets the user add, configure, renumber or exclude them. The presenter pushes the
 * full device list through updateDeviceList, which splits it by kind into the four adapters. While
 * the fragment is resumed it is registered with ServerStore, whose update calls redraw the grids
 * on the UI thread. Tapping a device opens a bottom sheet whose buttons lead to a per-kind
 * settings dialog, an ID picker or removal through the presenter. setPresenter must run before the
 * user interacts, because the click handlers call the presenter without a null check.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.accessories_tab;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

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
import net.telvino.operator.global_dialogs.addictional_device_dialogs.BombProSettingsDialog;
import net.telvino.operator.global_dialogs.addictional_device_dialogs.CPSettingsDialog;
import net.telvino.operator.global_dialogs.addictional_device_dialogs.DialogActionsAdapter;
import net.telvino.operator.global_dialogs.addictional_device_dialogs.MSSettingsDialog;
import net.telvino.operator.global_dialogs.addictional_device_dialogs.MiniMSSettingsDialog;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.addictional_devices_screen.adapter.AdditionalDevicesAdapter;
import net.telvino.operator.util.message_controller.MessagesController;

/**
 * Serves as the contract View for its presenter, as the click listener for the add buttons and the
 * blocking overlay, and as a ServerStore UI listener between onResume and onPause.
 */
public class AdditionalDevicesTabFragment extends Hilt_AdditionalDevicesTabFragment implements AdditionalDevicesTabContract.View, View.OnClickListener, ServerStore.OnUpdatedUI {

    /**
     * Expandable menu with three add buttons; while it is expanded, ivBlockScreen covers the
     * screen so that a tap outside the menu collapses it.
     */
    private FloatingActionsMenu famAddDevice;
    private FloatingActionButton fabAddCPsmart;
    private FloatingActionButton fabAddSirius;
    private FloatingActionButton fabAddMs;
    private ImageView ivBlockScreen;

    /**
     * Holds the last settings dialog opened here and is replaced each time a new one opens, so
     * onActivityResult reaches only the most recent dialog.
     */
    private AdditionalDialogFragment currentVisibleDialog;
    /**
     * Built once in onCreate; each action dialog works on its own copy, so the order set in
     * createActions decides which entry a tapped position maps to.
     */
    private List<ActionsWithAdditional> actionsCP;

    /**
     * Each of the four groups below pairs a section title, a grid and an adapter for one
     * KindOfEquipment; the title is hidden whenever its group is empty.
     */
    TextView tvKTSTitle;
    RecyclerView rvAdditionalListKTS;
    AdditionalDevicesAdapter mAdapterKTS;

    TextView tvMSTitle;
    RecyclerView rvAdditionalListMS;
    AdditionalDevicesAdapter mAdapterMS;

    TextView tvMiniMsTitle;
    RecyclerView rvAdditionalListMiniMS;
    AdditionalDevicesAdapter mAdapterMiniMS;

    TextView tvBombProTitle;
    RecyclerView rvBombPro;
    AdditionalDevicesAdapter adapterBombPro;

    /**
     * ButterKnife fills the bound views in onCreateView, so they are null before the view exists.
     */
    @BindView(R.id.bnv_add_devices)
    BottomNavigationView bntAddDevices;
    @BindView(R.id.addit_settings_sheet)
    ConstraintLayout additSettingsSheet;
    /**
     * Tracks whether the device sheet is open only through its peek height: 0 means closed, and
     * any value above 0 counts as open in hideBottomSheet.
     */
    private BottomSheetBehavior<ConstraintLayout> bottomSheet;
    @BindView(R.id.btn_settings)
    AppCompatButton btnSettings;
    @BindView(R.id.btn_change_id)
    AppCompatButton btnChangeId;
    @BindView(R.id.btn_exclude)
    AppCompatButton btnExclude;
    @BindView(R.id.tv_bomb_title)
    AppCompatTextView tvBombTitle;
    @BindView(R.id.tv_id)
    AppCompatTextView tvId;
    @BindView(R.id.close)
    AppCompatImageView btnClose;

    /**
     * Set from the inflated root view and later used as the context for the action AlertDialog.
     */
    private Context context;

    public AdditionalDevicesTabFragment() {
        // Requires empty public constructor
    }

    @Inject MessagesController messagesController;
    /**
     * Touch handlers rely on this being called first, because they call mPresenter directly, while
     * onResume and onPause skip a null presenter.
     */
    @Override
    public void setPresenter(AdditionalDevicesTabContract.Presenter presenter) {
        mPresenter = presenter;
    }

    AdditionalDevicesTabContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_adds_tab, container, false);
        // Binding has to come first, because BottomSheetBehavior.from needs additSettingsSheet to
        // be non-null.
        ButterKnife.bind(this, root);
        bottomSheet = BottomSheetBehavior.from(additSettingsSheet);

        // Loads the blink animation and sets it to loop forever with linear timing and a 400 ms
        // cycle.
        Animation animation = AnimationUtils.loadAnimation(context = root.getContext(), R.anim.blink);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(400);
        context = root.getContext();
        //Окно выбора устройств
        tvKTSTitle = root.findViewById(R.id.tv_ktss_title);
        tvMSTitle = root.findViewById(R.id.tv_ms_title);
        tvMiniMsTitle = root.findViewById(R.id.tv_mini_ms_title);
        tvBombProTitle = root.findViewById(R.id.tv_bomb_pro_title);

        rvAdditionalListKTS = root.findViewById(R.id.rv_recycler_additional_kts);
        rvAdditionalListMiniMS = root.findViewById(R.id.rv_recycler_additional_mini_ms);
        rvAdditionalListMS = root.findViewById(R.id.rv_recycler_additional_ms);
        rvBombPro = root.findViewById(R.id.rv_recycler_additional_bomb_pro);

        famAddDevice = root.findViewById(R.id.fam_add_devices);
        fabAddCPsmart = root.findViewById(R.id.fab_add_cp_smart);
        fabAddSirius = root.findViewById(R.id.fab_add_sirius);
        fabAddMs = root.findViewById(R.id.fab_add_ms);
        ivBlockScreen = root.findViewById(R.id.iv_block_screen_adds);
        // All four listeners go to onClick, which tells them apart by view ID.
        famAddDevice.setOnClickListener(this);
        fabAddCPsmart.setOnClickListener(this);
        fabAddSirius.setOnClickListener(this);
        fabAddMs.setOnClickListener(this);

        // The overlay gets a click listener only while the menu is expanded and loses it on
        // collapse, so while the menu is closed taps fall through to the lists.
        famAddDevice.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                ivBlockScreen.setOnClickListener(AdditionalDevicesTabFragment.this);
                ivBlockScreen.setVisibility(View.VISIBLE);
            }
            @Override
            public void onMenuCollapsed() {
                ivBlockScreen.setVisibility(View.GONE);
                ivBlockScreen.setOnClickListener(null);
            }
        });
        // The adapters already exist because onCreate runs before onCreateView. Each grid gets a
        // new layout manager, because a RecyclerView LayoutManager can serve only one
        // RecyclerView.
        rvAdditionalListKTS.setLayoutManager(getLayoutManager());
        rvAdditionalListKTS.setAdapter(mAdapterKTS);
        rvAdditionalListKTS.setNestedScrollingEnabled(false);

        rvAdditionalListMiniMS.setLayoutManager(getLayoutManager());
        rvAdditionalListMiniMS.setAdapter(mAdapterMiniMS);
        rvAdditionalListMiniMS.setNestedScrollingEnabled(false);

        rvAdditionalListMS.setLayoutManager(getLayoutManager());
        rvAdditionalListMS.setAdapter(mAdapterMS);
        rvAdditionalListMS.setNestedScrollingEnabled(false);

        rvBombPro.setLayoutManager(getLayoutManager());
        rvBombPro.setAdapter(adapterBombPro);
        rvBombPro.setHasFixedSize(false);

        // A null tint list keeps each menu icon in its own colors instead of the default tint.
        bntAddDevices.setItemIconTintList(null);
        // Returning false leaves no item shown as selected, so each tap, even a repeat on the same
        // item, only asks the presenter to add one device of that kind.
        bntAddDevices.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.add_devices_mini_ms:
                    mPresenter.addNewSirius();
                    break;
                case R.id.add_devices_ms:
                    mPresenter.addNewMS();
                    break;
                case R.id.add_devices_kts:
                    mPresenter.addNewCpSmart();
                    break;
                case R.id.add_devices_bomb_pro:
                    mPresenter.addNewBombPro();
                    break;
            }
            return false;
        });

        return root;
    }

    /**
     * Picks the column count from tablet flag and orientation: orientation 2 (landscape in
     * Android's Configuration) gives 4 columns on a tablet and 2 on a phone, and any other
     * orientation gives 2 and 1. A new manager is built on every call.
     */
    private RecyclerView.LayoutManager getLayoutManager(){
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        int orientation = getResources().getConfiguration().orientation;

        if(orientation == 2){
            if(isTablet){
                return new GridLayoutManager(getContext(), 4);
            }else{
                return new GridLayoutManager(getContext(), 2);
            }
        }else{
            if(isTablet){
                return new GridLayoutManager(getContext(), 2);
            }else {
                return new GridLayoutManager(getContext(), 1);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Actions and adapters are created here rather than in onCreateView, so they stay as
        // fields when only the view is destroyed and rebuilt, and they are ready before the grids
        // attach them.
        super.onCreate(savedInstanceState);
        createActions();
        // All four adapters send a tapped device to the same handler, which fills and opens the
        // device sheet.
        mAdapterMiniMS = new AdditionalDevicesAdapter((item) -> showPlayerActionDialog(item));
        mAdapterMS = new AdditionalDevicesAdapter((item) -> showPlayerActionDialog(item));
        mAdapterKTS = new AdditionalDevicesAdapter((item) -> showPlayerActionDialog(item));
        adapterBombPro = new AdditionalDevicesAdapter((item) -> showPlayerActionDialog(item));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter may still be unset on the first resume; start is then skipped.
        if (mPresenter != null){
            mPresenter.start();
        }
        // Paired with the unregister in onPause, so ServerStore calls update() only while this
        // fragment is resumed.
        ServerStore.getInstance().registerOnUpdatedUi(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Peek height 0 closes the device sheet, so it is not left open when the fragment comes
        // back.
        bottomSheet.setPeekHeight(0);

        ServerStore.getInstance().unregisterOnUpdatedUi(this);
        if (mPresenter != null){
            mPresenter.onViewPaused();
        }
    }

    @Override
    public void onClick(View view) {
        // Each add button asks the presenter for a device and then collapses the menu, which also
        // hides the overlay through the update listener. The menu's own ID has no case here, so
        // clicks on it do nothing in this switch.
        switch (view.getId()){
            case R.id.fab_add_cp_smart:
                mPresenter.addNewCpSmart();
                famAddDevice.collapse();
                break;
            case R.id.fab_add_sirius:
                mPresenter.addNewSirius();
                famAddDevice.collapse();
                break;
            case R.id.fab_add_ms:
                mPresenter.addNewMS();
                famAddDevice.collapse();
                break;
            case R.id.iv_block_screen_adds:
                famAddDevice.collapse();
                break;
        }
    }

    // Обновляем весь список доп кправ шлем в адаптеры для каждого типа
    @Override
    public void updateDeviceList(ArrayList<BaseAdditionalDevice> additionalDeviceArrayList) {
        // Splits the input into four new lists by KindOfEquipment and keeps the input order within
        // each; a device of any other kind goes into none and is not shown. Example: [MS id 1,
        // CP_SMART id 2, MS id 3] gives listMS [1, 3], listKTS [2], and leaves the MINI_MS and
        // BOMB_PRO lists empty.
        ArrayList<BaseAdditionalDevice> listKTS = new ArrayList<>();
        ArrayList<BaseAdditionalDevice> listMS = new ArrayList<>();
        ArrayList<BaseAdditionalDevice> listMiniMS = new ArrayList<>();
        ArrayList<BaseAdditionalDevice> listBombPro = new ArrayList<>();
        for (BaseAdditionalDevice item: additionalDeviceArrayList) {
            if (item.getKindOfEquipment() == KindOfEquipment.MS){
                listMS.add(item);
            }
            if (item.getKindOfEquipment() == KindOfEquipment.MINI_MS){
                listMiniMS.add(item);
            }
            if (item.getKindOfEquipment() == KindOfEquipment.CP_SMART){
                listKTS.add(item);
            }
            if (item.getKindOfEquipment() == KindOfEquipment.BOMB_PRO){
                listBombPro.add(item);
            }
        }

        // A title is visible only when its group has at least one device; an empty input hides all
        // four.
        if (listKTS.isEmpty()){
            tvKTSTitle.setVisibility(View.GONE);
        }else {
            tvKTSTitle.setVisibility(View.VISIBLE);
        }
        if (listMS.isEmpty()){
            tvMSTitle.setVisibility(View.GONE);
        }else {
            tvMSTitle.setVisibility(View.VISIBLE);
        }
        if (listMiniMS.isEmpty()){
            tvMiniMsTitle.setVisibility(View.GONE);
        }else {
            tvMiniMsTitle.setVisibility(View.VISIBLE);
        }
        if (listBombPro.isEmpty()){
            tvBombProTitle.setVisibility(View.GONE);
        }else {
            tvBombProTitle.setVisibility(View.VISIBLE);
        }

        // Adapters get the new lists before they are reattached and notified, so each grid redraws
        // from this split and not from an earlier one.
        mAdapterMiniMS.setAdditionalDevices(listMiniMS);
        mAdapterMS.setAdditionalDevices(listMS);
        mAdapterKTS.setAdditionalDevices(listKTS);
        adapterBombPro.setAdditionalDevices(listBombPro);

        rvAdditionalListMiniMS.setAdapter(mAdapterMiniMS);
        rvAdditionalListMS.setAdapter(mAdapterMS);
        rvAdditionalListKTS.setAdapter(mAdapterKTS);
        rvBombPro.setAdapter(adapterBombPro);
        mAdapterMiniMS.notifyDataSetChanged();
        mAdapterMS.notifyDataSetChanged();
        mAdapterKTS.notifyDataSetChanged();
        adapterBombPro.notifyDataSetChanged();
    }

    //Вызов диалога при нажатии на кнопку Доп оборудование и выбор в нем действия
    private void showPlayerActionDialog(BaseDevice device) {
        // Closes and then reopens the sheet to its maximum height, both animated, so it comes up
        // for the newly tapped device even if it was already open.
        bottomSheet.setPeekHeight(0, true);
        bottomSheet.setPeekHeight(additSettingsSheet.getMaxHeight(), true);
        // The label reads "ID " followed by the number, for example "ID 7", on a badge colored by
        // the device's team.
        tvId.setText("ID " + device.getId());
        tvId.setBackgroundResource(getIdBackground(getTeamOfDevice(device)));
        // The sheet title depends only on the kind; any kind outside the four named ones shows
        // "Device Unknown".
        switch (device.getKindOfEquipment()){
            case MINI_MS:
                tvBombTitle.setText("SIRIUS");
                break;
            case MS:
                tvBombTitle.setText("Multi Station");
                break;
            case CP_SMART:
                tvBombTitle.setText("Control Point");
                break;
            case BOMB_PRO:
                tvBombTitle.setText("Bomb PRO");
                break;
            default:
                tvBombTitle.setText("Device Unknown");
        }
        // The listeners are replaced on every call, so each button acts on the device tapped last,
        // and each one closes the sheet by setting its peek height to 0.
        btnSettings.setOnClickListener(v -> {
            showAddDeviceSettings(device);
            bottomSheet.setPeekHeight(0, true);
        });
        btnClose.setOnClickListener(v -> {
            bottomSheet.setPeekHeight(0, true);
        });
        btnChangeId.setOnClickListener(v -> {
            showChangeIDDialog(device);
            bottomSheet.setPeekHeight(0, true);
        });
        btnExclude.setOnClickListener(v -> {
            mPresenter.removeDevice((BaseAdditionalDevice) device);
            bottomSheet.setPeekHeight(0, true);
        });
        // Builds a single-choice list over a copy of actionsCP; the -1 means no item starts
        // checked.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        List<ActionsWithAdditional> actionForThisDialog = new ArrayList<>(actionsCP);
        DialogActionsAdapter arrayAdapter = new DialogActionsAdapter(getContext(), actionForThisDialog);
        // The checked position in the dialog's list selects from actionForThisDialog, so position
        // 0 deletes, 1 opens settings and 2 changes the ID, following the add order in
        // createActions.
        builder.setSingleChoiceItems(arrayAdapter, -1, (dialog, which) -> {
            AlertDialog ad = (AlertDialog) dialog;
            ListView listView = (ListView) ad.getListView();
            dialog.dismiss();
            actionForThisDialog.get(listView.getCheckedItemPosition()).execute(device);
        });
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_rect_white_stroke_darkest_action_dialog, null));
    }

    /**
     * The team only picks the ID badge color. MINI_MS and MS read it from their settings, BOMB_PRO
     * uses its miners' color, and every other kind, CP_SMART included, gets TeamUP.ALL. Each cast
     * assumes the reported kind matches the device's concrete class.
     */
    private TeamUP getTeamOfDevice(BaseDevice device) {
        switch (device.getKindOfEquipment()){
            case MINI_MS:
                return ((MiniMS)device).getMiniMSSettings().getTeam();
            case MS:
                return ((MS)device).getMSSettings().getTeam();
            case BOMB_PRO:
                return ((BombPRO)device).getBombSettings().getColorOfMiners();
            default:
                return TeamUP.ALL;
        }
    }

    /**
     * Opens the settings dialog for the device's kind, passing its ID and the device itself and
     * marking it as being for a game script. Only the branch matching the kind runs, and a kind
     * outside the four opens nothing.
     */
    private void showAddDeviceSettings(BaseDevice device) {
        if (device.getKindOfEquipment() == KindOfEquipment.CP_SMART){
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            currentVisibleDialog = new CPSettingsDialog();
            ((CPSettingsDialog) currentVisibleDialog).setId(device.getId());
            ((CPSettingsDialog) currentVisibleDialog).setAdditionalDevice(device);
            ((CPSettingsDialog) currentVisibleDialog).setIsForGameScript(true);
            ft.addToBackStack(null);
            // The transaction goes on the back stack before show commits it, so Back removes the
            // dialog by popping that entry.
            currentVisibleDialog.show(ft, "dialog");
        }
        if (device.getKindOfEquipment() == KindOfEquipment.MINI_MS){
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            currentVisibleDialog = new MiniMSSettingsDialog();
            ((MiniMSSettingsDialog) currentVisibleDialog).setId(device.getId());
            ((MiniMSSettingsDialog) currentVisibleDialog).setAdditionalDevice(device);
            ((MiniMSSettingsDialog) currentVisibleDialog).setIsForGameScript(true);
            ft.addToBackStack(null);
            currentVisibleDialog.show(ft, "dialog");
        }
        if (device.getKindOfEquipment() == KindOfEquipment.MS){
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            currentVisibleDialog = new MSSettingsDialog();
            ((MSSettingsDialog) currentVisibleDialog).setId(device.getId());
            ((MSSettingsDialog) currentVisibleDialog).setAdditionalDevice(device);
            ((MSSettingsDialog) currentVisibleDialog).setIsForGameScript(true);
            ft.addToBackStack(null);
            currentVisibleDialog.show(ft, "dialog");
        }
        if (device.getKindOfEquipment() == KindOfEquipment.BOMB_PRO){
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            currentVisibleDialog = new BombProSettingsDialog();
            ((BombProSettingsDialog) currentVisibleDialog).setId(device.getId());
            ((BombProSettingsDialog) currentVisibleDialog).setAdditionalDevice(device);
            ((BombProSettingsDialog) currentVisibleDialog).setIsForGameScript(true);
            ft.addToBackStack(null);
            currentVisibleDialog.show(ft, "dialog");
        }
    }

    /**
     * Builds the three device actions in a fixed order. Their names are read through getActivity()
     * each time they are asked for, so the fragment must be attached to an activity at that
     * moment.
     */
    private void createActions(){
        actionsCP = new ArrayList<>();
        ActionsWithAdditional actionCPDelete = new ActionsWithAdditional() {
            @Override
            public String getActionName() {
                return getActivity().getString(R.string.delete_from_game);
            }

            @Override
            public void execute(BaseDevice device) {
                // Same removal path as the sheet's exclude button: the presenter receives the
                // device as a BaseAdditionalDevice.
                mPresenter.removeDevice((BaseAdditionalDevice) device);
            }
        };
        ActionsWithAdditional actionCPSettings = new ActionsWithAdditional() {
            @Override
            public String getActionName() {
                return getActivity().getString(R.string.settings);
            }

            // Opens the same per-kind settings dialogs as showAddDeviceSettings and also records
            // the dialog in currentVisibleDialog for result forwarding.
            @Override
            public void execute(BaseDevice device) {
                if (device.getKindOfEquipment() == KindOfEquipment.CP_SMART){
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    currentVisibleDialog = new CPSettingsDialog();
                    ((CPSettingsDialog) currentVisibleDialog).setId(device.getId());
                    ((CPSettingsDialog) currentVisibleDialog).setAdditionalDevice(device);
                    ((CPSettingsDialog) currentVisibleDialog).setIsForGameScript(true);
                    ft.addToBackStack(null);
                    currentVisibleDialog.show(ft, "dialog");
                }
                if (device.getKindOfEquipment() == KindOfEquipment.MINI_MS){
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    currentVisibleDialog = new MiniMSSettingsDialog();
                    ((MiniMSSettingsDialog) currentVisibleDialog).setId(device.getId());
                    ((MiniMSSettingsDialog) currentVisibleDialog).setAdditionalDevice(device);
                    ((MiniMSSettingsDialog) currentVisibleDialog).setIsForGameScript(true);
                    ft.addToBackStack(null);
                    currentVisibleDialog.show(ft, "dialog");
                }
                if (device.getKindOfEquipment() == KindOfEquipment.MS){
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    currentVisibleDialog = new MSSettingsDialog();
                    ((MSSettingsDialog) currentVisibleDialog).setId(device.getId());
                    ((MSSettingsDialog) currentVisibleDialog).setAdditionalDevice(device);
                    ((MSSettingsDialog) currentVisibleDialog).setIsForGameScript(true);
                    ft.addToBackStack(null);
                    currentVisibleDialog.show(ft, "dialog");
                }
                if (device.getKindOfEquipment() == KindOfEquipment.BOMB_PRO){
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    currentVisibleDialog = new BombProSettingsDialog();
                    ((BombProSettingsDialog) currentVisibleDialog).setId(device.getId());
                    ((BombProSettingsDialog) currentVisibleDialog).setAdditionalDevice(device);
                    ((BombProSettingsDialog) currentVisibleDialog).setIsForGameScript(true);
                    ft.addToBackStack(null);
                    currentVisibleDialog.show(ft, "dialog");
                }
            }
        };
        // Reuses the number picker dialog that the sheet's change ID button opens.
        ActionsWithAdditional actionCPChangeId = new ActionsWithAdditional() {
            @Override
            public void execute(BaseDevice device) {
                showChangeIDDialog(device);
            }

            @Override
            public String getActionName() {
                return getActivity().getResources().getString(R.string.change_id);
            }
        };
        actionsCP.add(actionCPDelete);
        actionsCP.add(actionCPSettings);
        actionsCP.add(actionCPChangeId);
    }

    /**
     * Opens a picker limited to IDs 1 through 20, starting at the device's current ID. Confirming
     * writes the value straight into the device object and then asks ServerStore to update the UI;
     * cancelling changes nothing.
     */
    private void showChangeIDDialog(BaseDevice device) {

        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_fragment_number_picker);

        final NumberPicker numberPicker = (NumberPicker)dialog.findViewById(R.id.dfnp_number_piker);
        numberPicker.setMaxValue(20);
        numberPicker.setMinValue(1);
        //Передаем сюда значение текущего id
        numberPicker.setValue(device.getId());

        Button btnPositive = (Button) dialog.findViewById(R.id.dfnp_bt_positive);
        Button btnNegative = (Button) dialog.findViewById(R.id.dfnp_bt_negative);

        // The new ID is read from the picker only when the user confirms, so scrolling the wheel
        // and then cancelling leaves the device untouched.
        btnPositive.setOnClickListener(v -> {
            int value = numberPicker.getValue();
            device.setId(value);
            dialog.dismiss();
            ServerStore.getInstance().updateUi();
        });
        btnNegative.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
        // A transparent window background leaves only the dialog layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void update() {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                if (mAdapterKTS != null){
                    mAdapterKTS.notifyDataSetChanged();
                }
                if (mAdapterMiniMS != null){
                    mAdapterMiniMS.notifyDataSetChanged();
                }
                if (mAdapterMS != null){
                    mAdapterMS.notifyDataSetChanged();
                }
                if (adapterBombPro != null){
                    adapterBombPro.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if(currentVisibleDialog != null) {
            currentVisibleDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showMaxDevicesMessage() {
        messagesController.showEventMessageError(getString(R.string.max_devices));
    }

    /**
     * On a press (ACTION_DOWN) while the sheet is open, closes it when the touch falls outside the
     * sheet's visible rectangle, compared using the event's raw coordinates. Example: a press at y
     * 300 while the sheet spans y 800 to 1600 closes it; a press at y 1000 leaves it open.
     */
    public void hideBottomSheet(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN){
            if (bottomSheet.getPeekHeight() > 0){
                final Rect sheetRect = new Rect();
                additSettingsSheet.getGlobalVisibleRect(sheetRect);
                if (!sheetRect.contains((int) ev.getRawX(), (int) ev.getRawY())){
                    bottomSheet.setPeekHeight(0, true);
                }
            }
        }
    }

    /**
     * Maps a team to its ID badge drawable; ALL and any team not listed get the neutral
     * background.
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
}
