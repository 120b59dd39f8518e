/*
 * Returns the same stored ArrayList on every call, so all callers share one list.
 */
package deserialization;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ListProvider implements Function0 {
    public final ArrayList list;

    public ListProvider(ArrayList arrayList) {
        super();

        this.list = arrayList;
    }

    @Override
    public final Object invoke() {
        return this.list;
    }
}
