/*
 * Shows one device category of the firmware update pager as a sorted list, with that category's
 * current firmware version above it. The page number comes from the arguments and selects which
 * list and version the shared FirmwareUpdateViewModel supplies. After the view is built, the
 * fragment listens to FirmwareUpdateManager for single-device changes and to ServerStore for full
 * reloads, and it stops listening when the view is destroyed. Both update and reload buttons open
 * a confirmation dialog.
 */
package net.telvino.operator.screens.firmware_update.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Collections;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.databinding.FragmentAddDevicesListBinding;
import net.telvino.operator.global_dialogs.global_dialog_builders.SimpleDialogBuilder;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.firmware_update.FirmwareUpdateContract;
import net.telvino.operator.screens.firmware_update.FirmwareUpdateManager;
import net.telvino.operator.screens.firmware_update.adapter.FirmwareUpdateAdapter;
import net.telvino.operator.screens.firmware_update.adapter.UpdateButtonsCallback;
import net.telvino.operator.screens.firmware_update.model.FirmwareUpdateModel;
import net.telvino.operator.screens.firmware_update.view_model.FirmwareUpdateViewModel;

public class AddDevicesListFragment extends Fragment implements UpdateButtonsCallback,
        ServerStore.OnUpdatedUI, FirmwareUpdateContract.View{

    /**
     * Bundle key under which newInstance stores the page number.
     */
    private static final String ARG_PARAM1 = "PAGE_NUMBER";

    private int pageNumber;

    private FragmentAddDevicesListBinding binding;

    private FirmwareUpdateAdapter adapter;

    private final FirmwareUpdateManager manager = FirmwareUpdateManager.getInstance();
    /**
     * Process-wide singletons, so every page and the manager see the same device data.
     */
    private FirmwareUpdateViewModel viewModel = FirmwareUpdateViewModel.getInstance();


    public AddDevicesListFragment() {
    }

    /**
     * The page number is kept in the arguments so that it is still there after the system
     * re-creates the fragment.
     */
    public static AddDevicesListFragment newInstance(int pageNumber) {
        AddDevicesListFragment fragment = new AddDevicesListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, pageNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // pageNumber stays 0 if the fragment was created without arguments.
            pageNumber = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_devices_list, container, false);
        return binding.getRoot().getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the adapter must exist before the RecyclerView is given it, and before
        // data and callbacks are attached. The listeners are registered last, so incoming updates
        // always find the adapter ready.
        initAdapter();
        initRecyclerView();
        setDataToRecycler();
        initCallbacks();
        manager.subscribeToManager(this);
        ServerStore.getInstance().registerOnUpdatedUi(this);
    }

    @Override
    public void onDestroyView() {
        // Undoes both registrations from onViewCreated, so later updates cannot reach a destroyed
        // binding.
        manager.unsubscribeFromManager(this);
        ServerStore.getInstance().unregisterOnUpdatedUi(this);
        super.onDestroyView();
    }

    private void initAdapter() {
        adapter = new FirmwareUpdateAdapter();
    }

    @Override
    public void initRecyclerView() {
        binding.rvAddDevices.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvAddDevices.setHasFixedSize(true);
        binding.rvAddDevices.setAdapter(adapter);
    }

    @Override
    public void setDataToRecycler() {
        // Both lookups are keyed by pageNumber, so page 1 to 3 of the pager each get their own
        // category.
        List<FirmwareUpdateModel> devices = viewModel.getListAdditionalForRecycler(pageNumber);
        String actualVersion = viewModel.getActualVersionForAdditionalsType(pageNumber);

        if(devices != null) {
            // Sorts the returned list in place by the models' natural ordering before it is copied
            // into the adapter.
            Collections.sort(devices);
            adapter.setData(devices);
        }
        // A null version hides the label rather than showing an empty format.
        if(actualVersion != null)
            binding.tvActualVersion.setText(String.format(getString(R.string.actual_version), actualVersion));
        else
            binding.tvActualVersion.setVisibility(View.GONE);
    }

    @Override
    public void updateModel(FirmwareUpdateModel model) {
        // Refreshes only the row of the changed device, with the index limits noted on
        // setDeviceById.
        // The upload reports from the device-message thread; the list is redrawn on the UI thread.
        requireActivity().runOnUiThread(() -> adapter.notifyItemChanged(adapter.setDeviceById(model)));
    }

    @Override
    public void initCallbacks() {
        // The update-all button goes through the same callback method the interface declares, so
        // both entry points open the same dialog.
        binding.btnUpdateAll.setOnClickListener(v -> onUpdateAllButtonClicked());
        adapter.setCallback(this);
    }

    @Override
    public void onUpdateButtonClicked(FirmwareUpdateModel model) {
        // The dialog is tagged with the simple name of TaggersListFragment within this fragment's
        // child manager.
        SimpleDialogBuilder.newBuilder()
                .setTitle(getString(R.string.firmware_update))
                .setMessage(getString(R.string.firmware_update_message))
                .setISimpleDialog(aBoolean -> {
                    System.out.println("Обновление пошло...");
                })
                .build()
                .show(getChildFragmentManager(), TaggersListFragment.class.getSimpleName());
    }


    @Override
    public void onUpdateAllButtonClicked() {
        SimpleDialogBuilder.newBuilder()
                .setTitle(getString(R.string.firmware_update))
                .setMessage(getString(R.string.firmware_update_all_message))
                .setISimpleDialog(aBoolean -> {
                    System.out.println("Обновление пошло...");
                })
                .build()
                .show(getChildFragmentManager(), TaggersListFragment.class.getSimpleName());
    }

    @Override
    public void update() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::setDataToRecycler);
        }
    }
}
