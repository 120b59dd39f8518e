/*
 * Abstract a0_2 subtype keeping a use counter b and a lazily created FIFO queue d of r0_2 tasks.
 * A0 appends a task, D0 runs at most one, and C0 returns 0 when a task ran or Long.MAX_VALUE when
 * none was queued.
 */
package yp;

public abstract class z0_2 extends a0_2 {
    public static final int e;
    public long b;
    public boolean c;
    public nm.m_2<r0_2<?>> d;

    public final void A0(r0_2<?> task) {
        nm.m_2<r0_2<?>> queue = this.d;
        if (queue == null) {
            queue = new nm.m_2<>();
            this.d = queue;
        }
        queue.addLast(task);
    }

    public final void B0(boolean flag) {
        long delta;
        if (flag) {
            // True adds 2^32 and false adds 1, so b packs two counts: true uses in the upper 32
            // bits and false uses in the lower ones, e.g. two true and three false give
            // 8589934595.
            delta = 4294967296L;
        } else {
            delta = 1;
        }
        this.b += delta;
        if (!flag) {
            this.c = true;
        }
    }

    public long C0() {
        if (!D0()) {
            return Long.MAX_VALUE;
        }
        return 0L;
    }

    public final boolean D0() {
        r0_2<?> task;
        nm.m_2<r0_2<?>> queue = this.d;
        if (queue != null) {
            if (queue.isEmpty()) {
                task = null;
            } else {
                task = queue.removeFirst();
            }
            r0_2<?> next = task;
            if (next != null) {
                next.run();
                return true;
            }
        }
        return false;
    }

    public void shutdown() {
    }

    @Override
    public final a0_2 y0(int limit) {
        dq.n_2.a(1);
        return this;
    }

    public final void z0(boolean flag) {
        long delta;
        if (flag) {
            delta = 4294967296L;
        } else {
            delta = 1;
        }
        long count = this.b - delta;
        this.b = count;
        // shutdown runs only once b falls to zero or below and B0(false) has been called at least
        // once, since c is never reset.
        if (count <= 0 && this.c) {
            shutdown();
        }
    }

    static {
        e = 0;
    }
}
