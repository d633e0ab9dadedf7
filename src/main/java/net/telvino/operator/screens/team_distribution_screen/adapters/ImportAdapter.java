/*
 * Feeds a list widget with script names and lets the user tick any subset of them. The constructor
 * copies the names into the adapter's own list. getView inflates or reuses a row, restores its
 * checkbox from the checked list, hides the row's settings and remove icons, and attaches two
 * click handlers that toggle the box and keep the checked list in step. Callers read the selection
 * through getCheckedGameScript, which hands back the live list itself.
 */
package net.telvino.operator.screens.team_distribution_screen.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import net.igenius.customcheckbox.CustomCheckBox;
import net.telvino.operator.R;

public class ImportAdapter extends BaseAdapter {

    /**
     * The adapter's own copy of the names; row positions index into it.
     */
    private List<String> gameScripts = new ArrayList<>();

    /**
     * Names currently ticked. A name is added only after a contains check, so it appears at most
     * once. Rows rebuild their checkbox from this list, so it stays correct when rows are
     * recycled.
     */
    private List<String> checkedGameScript = new ArrayList<>();

    public ImportAdapter(List<String> gameScripts) {

        if (!this.gameScripts.isEmpty())
            this.gameScripts.clear();
        // addAll copies the caller's elements, so later changes to the caller's list do not alter
        // the rows. A null argument throws NullPointerException.
        this.gameScripts.addAll(gameScripts);
    }

    public List<String> getCheckedGameScript() {
        return checkedGameScript;
    }

    @Override
    public int getCount() {

        return this.gameScripts.size();
    }

    @Override
    public String getItem(int position) {
        return gameScripts.get(position);
    }
    @Override
    public long getItemId(int position) {



        // The row position is the id, so two equal names still get different ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        // A non-null convertView is a recycled row of the same layout and is reused as it is.
        if (v == null)
        {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            v = inflater.inflate(R.layout.item_chooser, parent, false);
        }

        final String script = getItem(position);

        // A null entry gets a row that is returned without any binding.
        if (script != null)
        {
            Button tvTitleGameScript = v.findViewById(R.id.tv_item_title);
            ImageView ibSettingsGameScript = v.findViewById(R.id.ib_item_settings);
            ImageView ibRemoveGameScript = v.findViewById(R.id.ib_item_remove);
            CustomCheckBox save = v.findViewById(R.id.save_checkbox);
            // Both states are set explicitly because a recycled row may still show the previous
            // name's tick.
            if (checkedGameScript.contains(script))
                save.setChecked(true);
            else
                save.setChecked(false);
            save.setVisibility(View.VISIBLE);
            tvTitleGameScript.setText(script);
            ibRemoveGameScript.setVisibility(View.INVISIBLE);
            ibSettingsGameScript.setVisibility(View.INVISIBLE);

            // Tapping the title toggles the row in the same way as the checkbox. For example, with
            // nothing checked, tapping "A" ticks the box and adds "A". Tapping again unticks it
            // and removes "A".
            tvTitleGameScript.setOnClickListener(view -> {
                if (save.isChecked()){
                    save.setChecked(false,true);
                    checkedGameScript.remove(script);
                }
                else{
                    save.setChecked(true,true);
                    if (!checkedGameScript.contains(script))
                        checkedGameScript.add(script);
                }

            });
            // Same toggle as the title handler, so both entry points keep the box and
            // checkedGameScript consistent.
            save.setOnClickListener(view -> {
                if (save.isChecked()){
                    save.setChecked(false,true);
                    checkedGameScript.remove(script);
                }
                else{
                    save.setChecked(true,true);
                    if (!checkedGameScript.contains(script))
                        checkedGameScript.add(script);
                }

            });
        }

        return v;
    }

}
