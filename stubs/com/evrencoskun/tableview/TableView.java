// Stand-in for com.evrencoskun.tableview.TableView (evrencoskun TableView, not served): a table,
// scrollable both ways, whose corner, column headers, row headers and cells are all made and bound
// by its AbstractTableAdapter; it lays them out again whenever the adapter's items are set. Columns
// line up as in a TableLayout. Taps and long presses go to the ITableViewListener (there is no
// double-tap, sorting, selection or recycling).
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.listener.ITableViewListener;

import java.util.List;

/**
 * All views are made anew on each rebuild and placed in a TableLayout inside two nested scroll
 * views, unlike the library's RecyclerViews, so a large table builds every cell at once.
 */
public class TableView extends FrameLayout implements ITableView {
    private final TableLayout table;
    private AbstractTableAdapter<?, ?, ?> adapter;
    private ITableViewListener tableViewListener;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        table = new TableLayout(context);
        ScrollView vertical = new ScrollView(context);
        vertical.addView(table);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        horizontal.addView(vertical);
        addView(horizontal, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(AbstractTableAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
        adapter.setTableView(this);
        layoutItems();
    }

    public AbstractTableAdapter<?, ?, ?> getAdapter() {
        return adapter;
    }

    public void setTableViewListener(ITableViewListener tableViewListener) {
        this.tableViewListener = tableViewListener;
    }

    @Override
    public ITableViewListener getTableViewListener() {
        return tableViewListener;
    }

    /** Builds every row again from the adapter's items; the adapter calls this after setAllItems. */
    public void layoutItems() {
        table.removeAllViews();
        if (adapter != null) {
            fill(adapter);
        }
    }

    private <CH, RH, C> void fill(AbstractTableAdapter<CH, RH, C> adapter) {
        List<CH> columnHeaders = adapter.getColumnHeaderItems();
        List<RH> rowHeaders = adapter.getRowHeaderItems();
        List<List<C>> cells = adapter.getCellItems();

        TableRow header = new TableRow(getContext());
        header.addView(adapter.onCreateCornerView(header));
        for (int column = 0; column < columnHeaders.size(); column++) {
            AbstractViewHolder holder = adapter.onCreateColumnHeaderViewHolder(header,
                    adapter.getColumnHeaderItemViewType(column));
            adapter.onBindColumnHeaderViewHolder(holder, columnHeaders.get(column), column);
            final int c = column;
            listen(holder, () -> tableViewListener.onColumnHeaderClicked(holder, c),
                    () -> tableViewListener.onColumnHeaderLongPressed(holder, c));
            header.addView(holder.itemView);
        }
        table.addView(header);

        int rows = Math.max(rowHeaders.size(), cells.size());
        for (int row = 0; row < rows; row++) {
            TableRow tableRow = new TableRow(getContext());
            final int r = row;
            if (row < rowHeaders.size()) {
                AbstractViewHolder holder = adapter.onCreateRowHeaderViewHolder(tableRow,
                        adapter.getRowHeaderItemViewType(row));
                adapter.onBindRowHeaderViewHolder(holder, rowHeaders.get(row), row);
                listen(holder, () -> tableViewListener.onRowHeaderClicked(holder, r),
                        () -> tableViewListener.onRowHeaderLongPressed(holder, r));
                tableRow.addView(holder.itemView);
            } else {
                tableRow.addView(new View(getContext()));
            }
            List<C> rowCells = row < cells.size() ? cells.get(row) : null;
            for (int column = 0; rowCells != null && column < rowCells.size(); column++) {
                AbstractViewHolder holder = adapter.onCreateCellViewHolder(tableRow,
                        adapter.getCellItemViewType(column));
                adapter.onBindCellViewHolder(holder, rowCells.get(column), column, row);
                final int c = column;
                listen(holder, () -> tableViewListener.onCellClicked(holder, c, r),
                        () -> tableViewListener.onCellLongPressed(holder, c, r));
                tableRow.addView(holder.itemView);
            }
            table.addView(tableRow);
        }
    }

    /**
     * Taps come from itemView's own click and long-click listeners set here, which replace any the
     * adapter set on itemView while binding. The library detects these gestures with touch
     * listeners on its RecyclerViews instead.
     */
    private void listen(AbstractViewHolder holder, Runnable click, Runnable longPress) {
        holder.itemView.setOnClickListener(v -> {
            if (tableViewListener != null) {
                click.run();
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (tableViewListener != null) {
                longPress.run();
            }
            return tableViewListener != null;
        });
    }
}
