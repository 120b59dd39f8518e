/*
 * Resumes SelectImplementation.doSelectSuspend. It stores the value it is resumed with, sets the
 * top bit of label, and calls back into the owning select, passing itself so that the method can
 * continue.
 */
package app.select;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

@sm.e_2(c = "kotlinx.coroutines.selects.SelectImplementation", f = "Select.kt", l = {431, 434}, m = "doSelectSuspend")
public final class DoSelectSuspendContinuation extends sm.c_2 {
    public Object result;
    public int label;
    public final SelectImplementation<Object> owningSelect;
    public SelectImplementation selectImpl;

    public DoSelectSuspendContinuation(SelectImplementation<Object> owningSelect, sm.c_2 completion) {
        super(completion);
        this.owningSelect = owningSelect;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend method
        this.label |= 0x80000000;
        AtomicReferenceFieldUpdater updater = SelectImplementation.f;
        // The result of doSelectSuspend is returned unchanged as the result of this resumption
        // step.
        return this.owningSelect.doSelectSuspend(this);
    }
}
