package net.telvino.operator.screens.statistic_screen.tabs.players.holder;

import android.view.View;
import android.widget.TextView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import net.telvino.operator.R;
import net.telvino.operator.screens.statistic_screen.tabs.players.model.CellModel;

/**
 * Holder of one players-table cell (tableview_cell_layout): shows the value and takes the team
 * colour of the row's kit as background.
 */
public class CellViewHolder extends AbstractViewHolder {

    public final TextView cell_textview;

    public CellViewHolder(View itemView) {
        super(itemView);
        cell_textview = itemView.findViewById(R.id.cell_data);
    }

    public void setCellModel(CellModel cellModel, int columnPosition) {
        // String.valueOf shows numbers and names alike; a null value shows as "null".
        cell_textview.setText(String.valueOf(cellModel.getData()));
        // With no team the background is left as it was.
        if (cellModel.getTeam() != null) {
            itemView.setBackgroundResource(cellModel.getTeam().getResMain());
        }
        // The width follows the content, so the table lines the columns up by their widest cell.
        cell_textview.requestLayout();
    }
}
