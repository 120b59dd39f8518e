/*
 * Supplies a fresh ChipAdapter on each invoke, so callers never share one instance.
 */
package app.epoxy;

import kotlin.jvm.functions.Function0;

public final class ModelFactory implements Function0<ChipListModel.ChipListHolder.ChipAdapter> {
    @Override
    public final ChipListModel.ChipListHolder.ChipAdapter invoke() {
        return new ChipListModel.ChipListHolder.ChipAdapter();
    }
}
