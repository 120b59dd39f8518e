/*
 * Takes the low 32 bits of the packed integer size and returns a SizeValue built from pack(0,
 * those bits). For example, low bits 120 give pack(0, 120).
 */
package app.base.ui;

import kotlin.jvm.functions.Function1;

import packing.RandomUtil;
import unit.IntSizeValue;
import unit.SizeValue;

public final class PositionConverter implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        long j = ((IntSizeValue) p1).packed;

        int i = (int) (j & 0xFFFFFFFFL);

        long a = RandomUtil.pack(0, i);

        return new SizeValue(a);
    }
}
