package tracking;

/**
 * A screen that reports a breadcrumb for analytics; NavItem implements it. The breadcrumb may be
 * null.
 */
public interface BreadcrumbSource {
    String getBreadcrumb();
}
