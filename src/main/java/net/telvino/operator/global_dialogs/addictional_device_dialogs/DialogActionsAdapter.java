/*
 * Adapts a list of Action objects to a list-style view, with one row per action showing its name.
 */
package net.telvino.operator.global_dialogs.addictional_device_dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.actions.Action;

public class DialogActionsAdapter extends BaseAdapter {

    private Context context;
    private List<? extends Action> actions;

    public DialogActionsAdapter(Context applicationContext, List<? extends Action> actions) {
        this.context = applicationContext;
        this.actions = actions;
    }

    /**
     * A null list counts as empty, and getItem then returns null.
     */
    @Override
    public int getCount() {
        return actions != null ? actions.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return actions != null ? actions.get(position) : null;
    }

    /**
     * The position doubles as the item id.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, and the view passed in is not reused.
        View vh = LayoutInflater.
                from(context).
                inflate(R.layout.player_actions, viewGroup, false);

        TextView tvActionTitle = vh.findViewById(R.id.tv_action_title);

        // The action name is set only when the inflated layout contains the title view.
        if (tvActionTitle != null) {
            tvActionTitle.setText(actions.get(i).getActionName());
        }
        return vh;
    }
}
