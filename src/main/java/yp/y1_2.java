/*
 * i1_2 whose b always returns true and whose f returns the instance itself.
 */
package yp;

public final class y1_2 extends dq.o_2 implements i1_2 {
    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public final y1_2 f() {
        return this;
    }
}
