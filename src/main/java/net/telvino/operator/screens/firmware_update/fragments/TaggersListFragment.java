/*
 * Shows one page of the firmware-update screen: a list of devices of one tagger kind, chosen by
 * the page number passed through newInstance. When the view is created, it builds the adapter,
 * sets up the RecyclerView and loads the page's list and actual version from the shared
 * FirmwareUpdateViewModel. It then subscribes to FirmwareUpdateManager and ServerStore until
 * onDestroyView. Row buttons come back through UpdateButtonsCallback, either starting an upload
 * or, once progress reaches 100, reloading the device and removing its row. Progress reports from
 * the manager redraw single rows through updateModel.
 */
package net.telvino.operator.screens.firmware_update.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.DeviceType;
import net.telvino.operator.databinding.FragmentTaggersListBinding;
import net.telvino.operator.global_dialogs.global_dialog_builders.SimpleDialogBuilder;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.firmware_update.FirmwareUpdateContract;
import net.telvino.operator.screens.firmware_update.FirmwareUpdateManager;
import net.telvino.operator.screens.firmware_update.adapter.FirmwareUpdateAdapter;
import net.telvino.operator.screens.firmware_update.adapter.UpdateButtonsCallback;
import net.telvino.operator.screens.firmware_update.model.FirmwareUpdateModel;
import net.telvino.operator.screens.firmware_update.view_model.FirmwareUpdateViewModel;

public class TaggersListFragment extends Fragment implements UpdateButtonsCallback, ServerStore.OnUpdatedUI, FirmwareUpdateContract.View {

    private FragmentTaggersListBinding binding;
    private FirmwareUpdateAdapter adapter;
    /**
     * Bundle key for the page index; onCreate reads it with the same literal string, so both must
     * change together.
     */
    private static final String PAGE_NUMBER = "PAGE_NUMBER";
    /**
     * Index 0, 1 or 2 that selects the tagger kind in FirmwareUpdateViewModel; it stays 0 when no
     * arguments were set.
     */
    private int pageNumber;
    /**
     * Both this and the manager are process-wide singletons, so every page fragment shares the
     * same view model and manager.
     */
    private FirmwareUpdateViewModel viewModel = FirmwareUpdateViewModel.getInstance();
    private final FirmwareUpdateContract.Manager manager = FirmwareUpdateManager.getInstance();

    /**
     * The page goes into the arguments Bundle rather than a constructor field, so a fragment the
     * system recreates from its arguments still knows its page.
     */
    public static TaggersListFragment newInstance(int pageNumber) {
        TaggersListFragment fragment = new TaggersListFragment();
        Bundle args = new Bundle();
        args.putInt(PAGE_NUMBER, pageNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageNumber = getArguments().getInt("PAGE_NUMBER");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_taggers_list, container, false);
        // Inflated with attachToParent false, the root has no parent yet, so getRootView returns
        // the binding root itself.
        return binding.getRoot().getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the adapter must exist before the RecyclerView gets it, data is loaded
        // into it, and initCallbacks then makes this fragment its callback.
        initAdapter();
        initRecyclerView();
        setDataToRecycler();
        initCallbacks();
        // Uploads a bare model that carries only the NETRONIC device type, directly on the UI
        // thread and without the confirmation dialog.
        binding.btnTest.setOnClickListener(v -> {
            FirmwareUpdateModel model = new FirmwareUpdateModel();
            model.setDeviceType(DeviceType.TAGER_NETRONIC);
            manager.uploadFirmware(model);
        });
        // Registered while the view lives; onDestroyView unregisters it.
        manager.subscribeToManager(this);
        ServerStore.getInstance().registerOnUpdatedUi(this);

    }

    @Override
    public void onDestroyView() {
        // Both listeners are removed before super, so callbacks stop while the binding still
        // refers to the old view.
        manager.unsubscribeFromManager(this);
        ServerStore.getInstance().unregisterOnUpdatedUi(this);
        super.onDestroyView();
    }

    @Override
    public void initCallbacks() {
        binding.btnUpdateAll.setOnClickListener(v -> onUpdateAllButtonClicked());
        adapter.setCallback(this);
    }

    @Override
    public void initRecyclerView() {
        binding.rvTaggers.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that adapter changes do not alter its own size, so item updates skip
        // relayout of the list itself.
        binding.rvTaggers.setHasFixedSize(true);
        binding.rvTaggers.setAdapter(adapter);

    }

    @Override
    public void setDataToRecycler() {
        List<FirmwareUpdateModel> listTaggerForRecycler = viewModel.getListTaggerForRecycler(pageNumber);
        String actualVersionForTaggersType = viewModel.getActualVersionForTaggersType(pageNumber);

        if (listTaggerForRecycler != null) {
            // Data is replaced only when the count differs: a list that stays at 4 rows keeps the
            // adapter's current items, and row changes arrive through updateModel instead.
            if (adapter.getItemCount() != listTaggerForRecycler.size()) {
                adapter.setData(listTaggerForRecycler);
            }
        }
        // A null version (a page outside 0..2, or a null from the manager) hides the label;
        // nothing in this fragment makes it visible again.
        if (actualVersionForTaggersType != null) {
            binding.tvActualVersion.setText(String.format(getString(R.string.actual_version), actualVersionForTaggersType));
        } else {
            binding.tvActualVersion.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        adapter = new FirmwareUpdateAdapter();
    }

    @Override
    public void onUpdateButtonClicked(FirmwareUpdateModel model) {
        // Progress starts at -1 in the model, so a fresh device goes through the confirmation; at
        // 100 or more the same button finalises the device instead.
        if (model.getUpdateProgress() < 100) {
            SimpleDialogBuilder.newBuilder()
                    .setTitle(getString(R.string.firmware_update))
                    .setMessage(getString(R.string.firmware_update_message))
                    .setISimpleDialog(dialog -> {
                                if (!dialog) return; // cancelled
                                System.out.println("Обновление пошло...");
                                // The upload runs on its own thread, so the dialog callback on the
                                // UI thread returns at once instead of blocking.
                                new Thread(() -> {
                                    manager.uploadFirmware(model);
                                }).start();
                            }
                    )
                    .build()
                    .show(getChildFragmentManager(), TaggersListFragment.class.getSimpleName());
        } else {
            // Reloads the device, flags the matching player in ServerStore's proto storage as
            // updated, then drops the row so it no longer offers an update.
            manager.reloadDeviceAfterUpdating(model);
            ServerStore.getInstance().getProtoPlayerStorage().getByDeviceId(model.getId()).setUpdate(true);
            adapter.deleteFromList(model);
        }
    }

    @Override
    public void onUpdateAllButtonClicked() {
        // The confirmation callback only prints a line, whatever the answer; no upload is started
        // from here.
        SimpleDialogBuilder.newBuilder()
                .setTitle(getString(R.string.firmware_update))
                .setMessage(getString(R.string.firmware_update_all_message))
                .setISimpleDialog(dialog -> {
                            System.out.println("Обновление пошло...");
                        }
                )
                .build()
                .show(getChildFragmentManager(), TaggersListFragment.class.getSimpleName());
    }

    @Override
    public void update() {
        getActivity();
    }

    @Override
    public void updateModel(FirmwareUpdateModel model) {
        // setDeviceById returns the position that notifyItemChanged redraws.
        // The upload reports from the device-message thread; the list is redrawn on the UI thread.
        requireActivity().runOnUiThread(() -> adapter.notifyItemChanged(adapter.setDeviceById(model)));
    }
}
