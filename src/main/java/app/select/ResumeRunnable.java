/*
 * When run, passes the stored TimeStamp as the clause object to the owner's trySelect, with Unit
 * as the result, and ignores the boolean it returns.
 */
package app.select;

import kotlin.Unit;

public final class ResumeRunnable implements Runnable {
    public final SelectInstance owner;
    public final TimeStamp tick;

    public ResumeRunnable(SelectInstance owner, TimeStamp tick) {
        this.owner = owner;
        this.tick = tick;
    }

    @Override
    public final void run() {
        this.owner.trySelect(this.tick, Unit.INSTANCE);
    }
}
