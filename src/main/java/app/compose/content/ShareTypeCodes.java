package app.compose.content;

/**
 * Share type values as ShareLinkHelper numbers them: 1 is an event and 2 is a product. codeOf
 * gives the index of the link prefix each one uses.
 */
public final class ShareTypeCodes {

    private ShareTypeCodes() {
    }

    /**
     * 0 for an event (1), 1 for a product (2), -1 for any other value.
     */
    public static int codeOf(int shareTypeValue) {
        switch (shareTypeValue) {
            case 1:
                return 0;
            case 2:
                return 1;
            default:
                return -1;
        }
    }
}
