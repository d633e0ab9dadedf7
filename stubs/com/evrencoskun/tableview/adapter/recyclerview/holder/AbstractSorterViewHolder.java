// Stand-in for com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractSorterViewHolder
// (evrencoskun TableView, not served): the holder of a column header (the stand-in table does not
// sort).
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;

public abstract class AbstractSorterViewHolder extends AbstractViewHolder {
    public AbstractSorterViewHolder(View itemView) {
        super(itemView);
    }
}
