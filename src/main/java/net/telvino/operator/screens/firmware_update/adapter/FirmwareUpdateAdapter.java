/*
 * Shows one row per device on the firmware update screen, with its id, current version, online
 * status, upload progress and an update or reload button. Rows come from a private copy of the
 * list handed to setData, and bind redraws every view from a FirmwareUpdateModel. Later per-device
 * reports go through setDeviceById, which swaps the matching entry and returns the row index to
 * refresh. Button clicks are passed to the UpdateButtonsCallback set through setCallback.
 */
package net.telvino.operator.screens.firmware_update.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.telvino.operator.R;
import net.telvino.operator.databinding.ItemFirmwareUpdateBinding;
import net.telvino.operator.screens.firmware_update.model.FirmwareUpdateModel;

public class FirmwareUpdateAdapter extends RecyclerView.Adapter<FirmwareUpdateAdapter.FirmwareUpdateViewHolder> {
    /**
     * Stays null until setData is first called; getItemCount reports 0 in that state, so the list
     * can be attached before any data arrives.
     */
    private List<FirmwareUpdateModel> deviceList;

    /**
     * Read when a button is clicked, not when a row is bound, so it may be set after rows already
     * exist.
     */
    private UpdateButtonsCallback callback;

    public class FirmwareUpdateViewHolder extends RecyclerView.ViewHolder{

        Context context;
        ItemFirmwareUpdateBinding binding;
        CharSequence defaultButtonText;

        public FirmwareUpdateViewHolder(ItemFirmwareUpdateBinding dataBinder){
            super(dataBinder.getRoot().getRootView());
            binding = dataBinder;
            context = dataBinder.getRoot().getContext();
            // Captures the layout's own button label so a recycled row that last showed "Reload"
            // can be put back to it.
            defaultButtonText = dataBinder.btnUpdate.getText();
        }

        /**
         * Every branch sets the views it touches, because recycled holders keep the state of the
         * previous row. The button is reset in every state.
         */
        public void bind(FirmwareUpdateModel model){

            binding.tvId.setText(String.format(context.getString(R.string.id_format), model.getId()));
            binding.tvVersion.setText(String.format(context.getString(R.string.version_format), model.getCurrentVersion().toString()));
            if(model.isUpdating()){
                binding.btnUpdate.setEnabled(false);
                binding.btnUpdate.setVisibility(View.GONE);
            }
            // Progress 100 with both firmware files done turns the button into "Reload". The file
            // counter below shows numberOfFirmware + 1 out of 2.
            if(!model.isUpdating() && model.getUpdateProgress() == 100 && model.getNumberOfFirmware() == 2){
                binding.btnUpdate.setVisibility(View.VISIBLE);
                binding.btnUpdate.setEnabled(true);
                binding.btnUpdate.setText("Reload");
            } else if(!model.isUpdating()){
                binding.btnUpdate.setVisibility(View.VISIBLE);
                binding.btnUpdate.setEnabled(true);
                binding.btnUpdate.setText(defaultButtonText);
            }
            // The file name shows only while updating; for example, numberOfFirmware 0 gives "(1 /
            // 2)" and 1 gives "(2 / 2)".
            if(model.getNameOfFile() != null && model.isUpdating()){
                binding.tvFileName.setVisibility(View.VISIBLE);
                binding.tvFileName.setText(String.format(Locale.US, "File:\n%s\n(%d / 2)",
                        model.getNameOfFile(), (model.getNumberOfFirmware() + 1)));
            } else {
                binding.tvFileName.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind so that it always hands over the model of the
            // row now shown, not one from an earlier row.
            binding.btnUpdate.setOnClickListener((v) -> {
                callback.onUpdateButtonClicked(model);
            });

            binding.ivOnlineStatus.setImageDrawable(model.isOnline() ? ContextCompat.getDrawable(context, R.drawable.bg_team_green_circle)
                    : ContextCompat.getDrawable(context, R.drawable.bg_team_red_circle));

            binding.tvUpdating.setVisibility(model.isUpdating() ? View.VISIBLE : View.GONE);
            // The text is set even while the label is hidden; for example, progress 42 gives the
            // updating string followed by "42%", since %% prints a literal percent sign.
            String updatingFormatted = String.format(Locale.US, "%s %d%%", context.getString(R.string.updating), model.getUpdateProgress());
            binding.tvUpdating.setText(updatingFormatted);
        }
    }

    @Override
    public FirmwareUpdateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemFirmwareUpdateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_firmware_update, parent, false);
        return new FirmwareUpdateViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(FirmwareUpdateViewHolder holder, int position) {
        holder.bind(deviceList.get(position));
    }

    @Override
    public int getItemCount() {
        return deviceList == null ? 0 : deviceList.size();
    }

    /**
     * Matches entries by id and replaces every match with the new model. The index returned is the
     * last match, or 0 when nothing matches or the list is still null, so the caller then
     * refreshes row 0.
     */
    public int setDeviceById(FirmwareUpdateModel model){
        int position = 0;
        if(deviceList != null)
            for(int i = 0; i < deviceList.size(); i++){
                if(deviceList.get(i).getId() == model.getId()) {
                    deviceList.set(i, model);
                    position = i;
                }
            }
        return position;
    }

    /**
     * Copies the given list into a new one, so later changes to the caller's list don't touch the
     * rows, then redraws all rows.
     */
    public void setData(List<FirmwareUpdateModel> models){
        deviceList = new ArrayList<>();
        deviceList.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * Removal uses List.remove(Object), which matches by equals rather than by id, and all rows
     * are redrawn afterwards. setData must have been called first.
     */
    public void deleteFromList(FirmwareUpdateModel model){
        getPositionForElement(model);
        deviceList.remove(model);
        notifyDataSetChanged();
    }

    /**
     * Returns the last index whose id matches, or -1 if none does; setData must have been called
     * first.
     */
    public int getPositionForElement(FirmwareUpdateModel model){
        int position = -1;
        for (int i = 0; i < deviceList.size(); i++) {
            if(deviceList.get(i).getId() == model.getId())
                position = i;
        }
        return position;
    }

    public void setCallback(UpdateButtonsCallback callback){
        this.callback = callback;
    }
}
