/*
 * i1_2 holding only a fixed flag: b reports it, f returns null, and toString prints Empty{Active}
 * when true or Empty{New} when false.
 */
package yp;

public final class y0_2 implements i1_2 {
    public final boolean a;

    public y0_2(boolean active) {
        this.a = active;
    }

    @Override
    public final boolean b() {
        return this.a;
    }

    @Override
    public final y1_2 f() {
        return null;
    }

    @Override
    public final String toString() {
        return u0.j1_2.a(new StringBuilder("Empty{"), this.a ? "Active" : "New", '}');
    }
}
