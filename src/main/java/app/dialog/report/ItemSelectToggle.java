/*
 * Moves the single choice in ReviewReportAdapter to one row: invoke updates the selection flags
 * and checkedIndex, reports the chosen reason through onItemClick and then redraws the whole list.
 */
package app.dialog.report;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import brandi.response.ReviewReportReasonsData;

public final class ItemSelectToggle implements Function0 {
    public final ReviewReportAdapter adapter;
    public final int position;

    public ItemSelectToggle(ReviewReportAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        ReviewReportAdapter adapter = this.adapter;
        int prevIdx = adapter.checkedIndex;
        // -1 means nothing is selected yet. For example, with checkedIndex 2 and position 4, row 2
        // flips off, row 4 is set on and 4 is stored. When position equals checkedIndex, the row
        // flips and is then set true again.
        if (prevIdx != -1) {
            adapter.items.get(prevIdx).isSelect = !adapter.items.get(adapter.checkedIndex).isSelect;
        }
        List<ReviewReportReasonsData.ReviewReportReasonsDataBean> list = adapter.items;
        int i = this.position;
        list.get(i).isSelect = true;
        adapter.checkedIndex = i;
        adapter.onItemClick.invoke(adapter.items.get(i));
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
