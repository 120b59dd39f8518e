package ui.motion;

import java.util.ArrayList;

/**
 * Adds measurable.z(constraints) to list, then returns totalWidth + maxWidth, so 40 and 60 give
 * 100 whatever was added.
 */
public final class MeasureUtils {
    public static int addMeasurementAndSum(a2.j0_2 measurable, long constraints, ArrayList list, int totalWidth, int maxWidth) {
        list.add(measurable.z(constraints));
        return totalWidth + maxWidth;
    }
}
