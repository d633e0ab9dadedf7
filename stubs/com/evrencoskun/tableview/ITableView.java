// Stand-in for com.evrencoskun.tableview.ITableView (evrencoskun TableView, not served): what view
// holders and the adapter may ask of the table.
package com.evrencoskun.tableview;

import com.evrencoskun.tableview.listener.ITableViewListener;

public interface ITableView {
    ITableViewListener getTableViewListener();
}
