/*
 * Redraws a product list section by passing nine captured values and the Composer on to
 * ProductListKt.ProductListContent.
 */
package app.compose.filter;

import app.delivery.ui.AnalyticsTrackingAction;
import app.dialog.filter.TogglePreviewPreferenceHandler;
import app.model.Result;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;

public final class FilterSectionContent implements Function2 {
  public final List sections;

  public final AnalyticsTrackingAction compact;

  public final int sectionIndex;

  public final boolean expanded;

  public final TogglePreviewPreferenceHandler sortOptions;

  public final boolean showHeader;

  public final Result.Error selection;

  public final boolean enabled;

  public final boolean checked;

  /**
   * The changed argument is taken but not kept.
   */
  public FilterSectionContent(List sections, AnalyticsTrackingAction compact, int sectionIndex, boolean expanded, TogglePreviewPreferenceHandler sortOptions, boolean showHeader, Result.Error selection, boolean enabled, boolean checked, int changed) {
    super();
    this.sections = sections;
    this.compact = compact;
    this.sectionIndex = sectionIndex;
    this.expanded = expanded;
    this.sortOptions = sortOptions;
    this.showHeader = showHeader;
    this.selection = selection;
    this.enabled = enabled;
    this.checked = checked;
  }

  @Override
  public final Object invoke(Object value1, Object value2) {
    Composer composer = (Composer) value1;
    // The flags are built from the fixed value 2097161 rather than from any captured changed
    // value.
    int flags = ChangedFlags.updateChangedFlags(2097161);
    // The arguments keep the constructor's order, so a field added here must also be placed in the
    // matching position in this call.
    ProductListKt.ProductListContent(sections, compact, this.sectionIndex, expanded, sortOptions, showHeader, selection, enabled, checked, composer, flags);
    return Unit.INSTANCE;
  }
}
