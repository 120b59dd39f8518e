package app.proto;

import analytics.payback.NavItem;
import app.filter.ProductFilter;

/**
 * A product id with the list context of a tap or an exposure: where it sat (index, starting at -1),
 * the navigation item and titles of the list, and the list's filter.
 */
public final class NonBlankText {
    public final String id;
    public int index;
    public NavItem item;
    public String title;
    public String subtitle;
    public ProductFilter state;
    public Integer maxLength;
    public String placeholder;
    /** The product page's referral extras: the QA status, the zoning (section) number and the event id. */
    public String qaStatus;
    public Integer zoningNumber;
    public String eventId;

    public NonBlankText(String id) {
        this.id = id;
        this.index = -1;
    }
}
