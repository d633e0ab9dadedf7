/*
 * Adapts player statistics to the TableView library's grid of column headers, row headers and
 * cells. setKitsList has MyTableViewModel build all three lists from the kits and passes them
 * together to setAllItems; the library then calls the create and bind methods below for each
 * visible item. When a row header holder is created, it records the layout's original background,
 * so rows below the top three can be reset to it on bind. Only cells can have more than one view
 * type, taken from MyTableViewModel; both header kinds always use type 0.
 */
package net.telvino.operator.screens.statistic_screen.tabs.players.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractSorterViewHolder;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.List;

import net.telvino.operator.OperatorApplication;
import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.screens.statistic_screen.tabs.players.MyTableViewModel;
import net.telvino.operator.screens.statistic_screen.tabs.players.holder.CellViewHolder;
import net.telvino.operator.screens.statistic_screen.tabs.players.holder.ColumnHeaderViewHolder;
import net.telvino.operator.screens.statistic_screen.tabs.players.holder.RowHeaderViewHolder;
import net.telvino.operator.screens.statistic_screen.tabs.players.model.CellModel;
import net.telvino.operator.screens.statistic_screen.tabs.players.model.ColumnHeaderModel;
import net.telvino.operator.screens.statistic_screen.tabs.players.model.RowHeaderModel;

public class MyTableAdapter extends AbstractTableAdapter<ColumnHeaderModel,
    RowHeaderModel,
    CellModel> {

  /**
   * Holds the column header, row header and cell lists, which are only filled once
   * generateListForTableView has run.
   */
  private MyTableViewModel myTableViewModel;
  /**
   * Constant state of the row header text view's inflated background, taken from the most recently
   * created row header holder; null when the layout sets no background.
   */
  private Drawable.ConstantState rowHeaderBackground;

  public MyTableAdapter() {
    myTableViewModel = new MyTableViewModel();
  }

  @Override
  public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent,
                                                   int viewType) {
    // Get cell xml layout
    View layout = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.tableview_cell_layout, parent, false);
    // Create a Custom ViewHolder for a Cell item.
    return new CellViewHolder(layout);
  }

  @Override
  public void onBindCellViewHolder(AbstractViewHolder holder, CellModel cellItemModel,
                                   int columnPosition, int rowPosition) {
    // The cast holds because onCreateCellViewHolder only returns CellViewHolder.
    CellViewHolder viewHolder = ((CellViewHolder) holder);
    viewHolder.setCellModel(cellItemModel, columnPosition);
  }

  @Override
  public AbstractSorterViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent,
                                                                 int viewType) {
    // Get Column Header xml Layout
    View layout = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.tableview_column_header_layout, parent,
            false);
    // Create a ColumnHeader ViewHolder
    return new ColumnHeaderViewHolder(layout, getTableView());
  }

  @Override
  public void onBindColumnHeaderViewHolder(AbstractViewHolder holder,
                                           ColumnHeaderModel columnHeaderItemModel, int
                                               columnPosition) {
    // The cast holds because onCreateColumnHeaderViewHolder only returns ColumnHeaderViewHolder.
    ColumnHeaderViewHolder columnHeaderViewHolder = (ColumnHeaderViewHolder) holder;

    columnHeaderViewHolder.setColumnHeaderModel(columnHeaderItemModel, columnPosition);
  }

  @Override
  public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
    View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout
            .tableview_row_header_layout,
        parent, false);
    RowHeaderViewHolder rowHeaderViewHolder = new RowHeaderViewHolder(layout);
    Drawable background = rowHeaderViewHolder.row_header_textview.getBackground();
    // Storing the ConstantState instead of the Drawable lets each lower row build its own
    // drawable, so no single Drawable instance is attached to several views.
    rowHeaderBackground = background == null ? null : background.getConstantState();
    return rowHeaderViewHolder;
  }

  @Override
  public void onBindRowHeaderViewHolder(AbstractViewHolder holder, RowHeaderModel rowHeaderItemModel,
                                        int rowPosition) {
    // Get the holder to update row header item text
    Resources resources = OperatorApplication.getAppContext().getResources();
    RowHeaderViewHolder rowHeaderViewHolder = (RowHeaderViewHolder) holder;
    rowHeaderViewHolder.row_header_textview.setText(rowHeaderItemModel.getData());
    // The first three rows get their own background colours. Other rows get the layout's own
    // background back, so a recycled holder does not carry a coloured background into a lower row.
    switch (rowPosition) {
      case 0:
        rowHeaderViewHolder.row_header_textview.setBackgroundColor(resources.getColor(R.color.yellow_a700));
        break;
      case 1:
        rowHeaderViewHolder.row_header_textview.setBackgroundColor(resources.getColor(R.color.grey_300));
        break;
      case 2:
        rowHeaderViewHolder.row_header_textview.setBackgroundColor(resources.getColor(R.color.brown_400));
        break;
      default:
        // newDrawable gives this row a fresh copy of the saved background; when no state was
        // saved, the background is cleared. RecyclerView creates a holder before it binds one, so
        // the field is already set by this point.
        rowHeaderViewHolder.row_header_textview.setBackground(
            rowHeaderBackground == null ? null : rowHeaderBackground.newDrawable());
        break;
    }
  }

  @Override
  public View onCreateCornerView(ViewGroup parent) {
    View layout = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.tableview_corner_layout, parent,
            false);
    return layout;
  }

  @Override
  public int getColumnHeaderItemViewType(int position) {
    // All column headers share one view type, so any header holder can be reused for any column.
    return 0;
  }

  @Override
  public int getRowHeaderItemViewType(int position) {
    return 0;
  }

  @Override
  public int getCellItemViewType(int position) {
    // Cell types come from the view model and reach onCreateCellViewHolder as viewType, although
    // that method inflates the same layout for every type.
    return myTableViewModel.getCellItemViewType(position);
  }

  /**
   * The generator must run first: the three getters return the lists it builds, and setAllItems
   * replaces the whole table with them at once.
   */
  public void setKitsList(Context context, List<TaggerKit> kitList) {
    myTableViewModel.generateListForTableView(context,kitList);
    setAllItems(myTableViewModel.getColumHeaderModeList(),
        myTableViewModel.getRowHeaderModelList(),
        myTableViewModel.getCellModelList());
  }
}
