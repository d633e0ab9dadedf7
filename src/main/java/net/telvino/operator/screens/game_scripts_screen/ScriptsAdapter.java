/*
 * Lists game scripts in a RecyclerView and sends each row's clicks to the screen's presenter.
 * Every row shows a name and an icon worked out by ConvertFiledKt, gets a highlighted background
 * at position 0, and shows a delete button only when deletion mode is on and the script is not
 * predefined. updateValues reloads the scripts for the equipment type held by SettingsManager and
 * puts the current script first, so position 0 marks it. The Context used by bind and by the
 * delete dialog is captured in onCreateViewHolder, which runs before any holder is bound.
 */
package net.telvino.operator.screens.game_scripts_screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.data.database.data_sources.GameScriptsDataSource;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsRepository;
import net.telvino.operator.databinding.ItemScriptBinding;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.util.SettingsManager;
import net.telvino.operator.util.db_convertors.ConvertFiledKt;

public class ScriptsAdapter extends RecyclerView.Adapter<ScriptsAdapter.ScriptViewHolder> {


    private final ScriptsContract.Presenter presenter;
    private List<GameScript> values = new ArrayList<>();
    private Context context;
    /**
     * Taken once from the ServerStore singleton when the adapter is built; the delete dialog reads
     * the singleton again instead of using this field.
     */
    private final GameScriptsRepository gameScriptsRepository = ServerStore.getInstance().getGameScriptsRepository();
    private boolean showDeleteLayout = false;

    public ScriptsAdapter(ScriptsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ScriptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemScriptBinding mItemScriptBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()), R.layout.item_script, parent, false);
        // Overwritten for each new holder; all holders share this one field.
        context = parent.getContext();
        return new ScriptViewHolder(mItemScriptBinding);

    }

    @Override
    public void onBindViewHolder(ScriptViewHolder holder, int position) {
        holder.bind(values.get(position));
    }

    @Override
    public int getItemCount() {
        return values.size();
    }


    public class ScriptViewHolder extends RecyclerView.ViewHolder {

        private final ItemScriptBinding binding;

        public ScriptViewHolder(ItemScriptBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final GameScript script) {
            // Uses the layout position, so the highlight follows the row's place in the list, not
            // the script; after setValues the first item need not be the current script.
            if (getLayoutPosition() == 0) {
                binding.clRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.splash_click_bg_single_button_apply));
            } else {
                binding.clRoot.setBackground(ContextCompat.getDrawable(context, R.drawable.splash_click_bg_single_button_grey));
            }
            final String gameScriptName = ConvertFiledKt.getGameScriptName(context, script);
            binding.tvScriptName.setText(gameScriptName);
            int iconType = ConvertFiledKt.getScriptIcon(context, script);
            binding.ivScriptIcon.setImageDrawable(ContextCompat.getDrawable(context, iconType));

            // Predefined scripts never get a delete button, whatever the deletion mode.
            if (script.isPredefined() || !showDeleteLayout) {
                binding.clScriptDelete.setVisibility(View.GONE);
            } else {
                binding.clScriptDelete.setVisibility(View.VISIBLE);
            }
            binding.clRoot.setOnClickListener(v -> {
                presenter.applyScript(script);
            });
            binding.ivScriptDetails.setOnClickListener(v -> presenter.detailsScript(script));
            binding.ivScriptSettings.setOnClickListener(v -> presenter.scriptEditClicked(script));
            binding.clScriptDelete.setOnClickListener(v -> showDeleteScriptDialog(script));
        }
    }

    /**
     * Keeps the given list itself rather than a copy, so a later updateValues clears that same
     * list object before replacing it.
     */
    public void setValues(List<GameScript> values) {
        this.values = values;
        notifyDataSetChanged();
    }

    public void updateValues() {
        final EquipmentType equipmentId = SettingsManager.getInstance().getEquipmentType();
        gameScriptsRepository.getGameScripts(equipmentId, new GameScriptsDataSource.LoadGameScriptsCallback() {
            @Override
            public void onGameScriptsLoaded(List<GameScript> scripts) {
                values.clear();
                // Example: scripts [A, B, C] with a current script named B give [B, A, C]. Every
                // script whose name equals the current one's moves to the front in its original
                // order, and the rest keep their order.
                List<GameScript> orderIsUseAndUserDefenitions = new ArrayList<>();
                List<GameScript> tmp = new ArrayList<>(scripts);
                GameScript currentGameScript = gameScriptsRepository.getCurrentGameScript();
                for (GameScript gameScript : scripts) {
                    if (gameScript.getGameScriptName().equals(currentGameScript.getGameScriptName())) {
                        orderIsUseAndUserDefenitions.add(gameScript);
                        tmp.remove(gameScript);
                    }
                }
                orderIsUseAndUserDefenitions.addAll(tmp);
                values = orderIsUseAndUserDefenitions;
                notifyDataSetChanged();
            }

            @Override
            public void onDataNotAvailable() {
            }
        });
    }


    /**
     * Only stores the flag; rows already on screen change when they are bound again, so the caller
     * has to trigger a refresh.
     */
    public void showDeleteLayout(boolean showDeleteLayout) {
        this.showDeleteLayout = showDeleteLayout;
    }

    private void showDeleteScriptDialog(GameScript gameScript) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.MyAlertDialog)
                .setMessage(context.getResources().getString(R.string.delete_game_script_question, gameScript.getGameScriptName()))
                .setIcon(android.R.drawable.stat_sys_warning)
                .setPositiveButton(R.string.action_delete, (dialog, which) -> {
                    // When the script being deleted is the current one, the repository's
                    // no-argument setter picks a new current script, and that script is applied
                    // through the presenter before removeScript runs, so the applied script is
                    // replaced before the deleted one goes away.
                    if (gameScript.equals(gameScriptsRepository.getCurrentGameScript())) {
                        ServerStore.getInstance().getGameScriptsRepository().setCurrentGameScript();
                        presenter.applyScript(ServerStore.getInstance().getGameScriptsRepository().getCurrentGameScript());
                    }
                    presenter.removeScript(gameScript);
                    dialog.dismiss();
                }).setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                }).create();
        // getWindow() can return null, so the background is set only when a window exists.
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.gradient_layout_background);
        }
        alertDialog.show();
    }
}
