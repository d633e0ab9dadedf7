package net.telvino.operator.screens.statistic_screen.tabs.players.holder;

import android.view.View;
import android.widget.TextView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import net.telvino.operator.R;

/**
 * Holder of one players-table row header (tableview_row_header_layout); the adapter sets its
 * text and the colour of the first three places.
 */
public class RowHeaderViewHolder extends AbstractViewHolder {

    /**
     * Public so the adapter sets the place text and the colour of the top three places straight on
     * it.
     */
    public final TextView row_header_textview;

    public RowHeaderViewHolder(View itemView) {
        super(itemView);
        row_header_textview = itemView.findViewById(R.id.row_header_textview);
    }
}
