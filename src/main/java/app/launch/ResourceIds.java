/*
 * Nine static int arrays of attribute ids, filled once in the static initializer before any field
 * can be read. Entries are found by position, so any lookup by index depends on the order and
 * length fixed here.
 */
package app.launch;

// Attribute id arrays.
public final class ResourceIds {

    /**
     * The final modifier fixes only the references; the arrays themselves are shared, so an entry
     * written by one caller is seen by all others.
     */
    public static final int[] textInputAttrs;
    public static final int[] buttonAttrs;
    public static final int[] cardAttrs;
    public static final int[] chipAttrs;
    public static final int[] dialogAttrs;
    public static final int[] toolbarAttrs;
    public static final int[] tabAttrs;
    public static final int[] badgeAttrs;
    public static final int[] spinnerAttrs;

    static {
        // Holds a single id, so index 0 is its only valid position.
        textInputAttrs = new int[] { 2130903157 };

        // 31 consecutive ids, so valid indices run from 0 to 30 and index i holds the first id
        // plus i; for example, index 30 gives 2130904217.
        buttonAttrs = new int[] {
            2130904187, 2130904188, 2130904189, 2130904190, 2130904191, 2130904192, 2130904193,
            2130904194, 2130904195, 2130904196, 2130904197, 2130904198, 2130904199, 2130904200,
            2130904201, 2130904202, 2130904203, 2130904204, 2130904205, 2130904206, 2130904207,
            2130904208, 2130904209, 2130904210, 2130904211, 2130904212, 2130904213, 2130904214,
            2130904215, 2130904216, 2130904217
        };

        // 11 consecutive ids, with valid indices 0 to 10.
        cardAttrs = new int[] {
            2130904278, 2130904279, 2130904280, 2130904281, 2130904282, 2130904283, 2130904284,
            2130904285, 2130904286, 2130904287, 2130904288
        };

        // Holds a single id, so index 0 is its only valid position.
        chipAttrs = new int[] { 2130903704 };

        // 11 ascending ids that do not form one unbroken run, so a position cannot be computed
        // from the first id.
        dialogAttrs = new int[] {
            2130904394, 2130904395, 2130904396, 2130904397, 2130904398, 2130904399, 2130904400,
            2130904401, 2130904402, 2130904404, 2130904405
        };

        // 14 ascending ids drawn from several separate runs, with valid indices 0 to 13.
        toolbarAttrs = new int[] {
            2130903123, 2130903124, 2130903125, 2130903694, 2130903695, 2130904419, 2130904425,
            2130904426, 2130904427, 2130904429, 2130904430, 2130904431, 2130904645, 2130904646
        };

        // 9 consecutive ids, with valid indices 0 to 8.
        tabAttrs = new int[] {
            2130904854, 2130904855, 2130904856, 2130904857, 2130904858, 2130904859, 2130904860,
            2130904861, 2130904862
        };

        // 12 ascending ids in two runs, with valid indices 0 to 11.
        badgeAttrs = new int[] {
            2130903396, 2130903399, 2130903400, 2130903401, 2130903412, 2130903413, 2130903414,
            2130903415, 2130903416, 2130903417, 2130903418, 2130903419
        };

        // 30 consecutive ids, with valid indices 0 to 29.
        spinnerAttrs = new int[] {
            2130904614, 2130904615, 2130904616, 2130904617, 2130904618, 2130904619, 2130904620,
            2130904621, 2130904622, 2130904623, 2130904624, 2130904625, 2130904626, 2130904627,
            2130904628, 2130904629, 2130904630, 2130904631, 2130904632, 2130904633, 2130904634,
            2130904635, 2130904636, 2130904637, 2130904638, 2130904639, 2130904640, 2130904641,
            2130904642, 2130904643
        };
    }
}
