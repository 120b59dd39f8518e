/*
 * Keeps a reference to a CustomerCenterScreen and has no behavior of its own.
 */
package app.home3;

public final class PageHolder {
    public final CustomerCenterScreen host;

    public PageHolder(CustomerCenterScreen customerCenterScreen) {
        this.host = customerCenterScreen;
    }
}
