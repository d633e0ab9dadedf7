/*
 * Binds a column title into a header cell of the players table. The constructor hides the sort
 * button once per holder. After that, setColumnHeaderModel centres and sets the text each time the
 * table binds a column.
 */
package net.telvino.operator.screens.statistic_screen.tabs.players.holder;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evrencoskun.tableview.ITableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractSorterViewHolder;

import net.telvino.operator.R;
import net.telvino.operator.screens.statistic_screen.tabs.players.model.ColumnHeaderModel;

/**
 * Holder of one players-table column header (tableview_column_header_layout). The rows come
 * sorted by points already, so the sort button stays hidden.
 */
public class ColumnHeaderViewHolder extends AbstractSorterViewHolder {

    public final TextView column_header_textview;
    public final ImageButton column_header_sortButton;
    private final ITableView tableView;

    public ColumnHeaderViewHolder(View itemView, ITableView tableView) {
        super(itemView);
        this.tableView = tableView;
        column_header_textview = itemView.findViewById(R.id.column_header_textView);
        column_header_sortButton = itemView.findViewById(R.id.column_header_sortButton);
        // A header layout without the button is left as it is.
        if (column_header_sortButton != null) {
            column_header_sortButton.setVisibility(View.GONE);
        }
    }

    public void setColumnHeaderModel(ColumnHeaderModel columnHeaderModel, int columnPosition) {
        column_header_textview.setGravity(Gravity.CENTER | Gravity.CENTER_VERTICAL);
        column_header_textview.setText(columnHeaderModel.getData());
        // The cell measures again after the text changes, so the column can take the width of a
        // longer or shorter title.
        column_header_textview.requestLayout();
    }
}
