/*
 * Dialog that lists finish conditions in a two-column grid and passes each tapped condition to an
 * optional listener; the OK button only closes it. onCreateView inflates the binding and removes
 * the title bar and window background. onViewCreated then sets up spacing, layout manager, adapter
 * and button. Every tap is reported, so tapping the same condition twice reports it twice.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.script_tab.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.scripts.conditions.FinishCondition;
import net.telvino.operator.databinding.DialogSelectorFinishConditionBinding;

public class SelectorFinishConditionDialog extends DialogFragment {
    private DialogSelectorFinishConditionBinding binding;
    private OnDialogActionListener listener = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DialogSelectorFinishConditionBinding.inflate(inflater);

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Android requires requestFeature before the dialog's content is added, so this must
            // stay in onCreateView and not move to a later callback.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);

        // 9 px on each side of every tile gives 18 px between neighbouring tiles.
        ConditionItemDecoration itemDecoration = new ConditionItemDecoration(9);
        binding.recycler.addItemDecoration(itemDecoration);

        binding.recycler.setLayoutManager(layoutManager);
        // The listener field is read at tap time, so setOnDialogActionListener works whether it is
        // called before or after the view is created. If no listener is set, taps are dropped.
        ConditionAdapter adapter = new ConditionAdapter(condition -> {
            if (listener != null) listener.onAddedCondition(condition);
        });
        binding.recycler.setAdapter(adapter);

        binding.buttonOk.setOnClickListener(v ->
                dismiss()
        );

    }

    /**
     * Optional. If it is never called, the dialog still opens and closes, but selections go
     * nowhere.
     */
    public void setOnDialogActionListener(OnDialogActionListener listener) {
        this.listener = listener;
    }

    public interface OnDialogActionListener {
        void onAddedCondition(FinishCondition condition);
    }
}
