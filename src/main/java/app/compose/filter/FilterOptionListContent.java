/*
 * Lays out one labeled tag for each filter option that has a name, and marks the ones found in
 * selectedOptions as selected.
 */
package app.compose.filter;

import app.dialog.filter.ColorFilterHandler;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import brandi.response.FilterEntity;
import brandi.response.ImageUrl;
import runtime.Composer;

public final class FilterOptionListContent implements Function2 {
  public final List<FilterEntity> options;

  public final List<FilterEntity> selectedOptions;

  public final ColorFilterHandler onOptionToggle;

  public FilterOptionListContent(List options, List selectedOptions, ColorFilterHandler onOptionToggle) {
    super();
    this.options = options;
    this.selectedOptions = selectedOptions;
    this.onOptionToggle = onOptionToggle;
  }

  @Override
  public final Object invoke(Object value1, Object value2) {
    Composer composer = (Composer) value1;
    // Bits 0 and 1 are masked out together with bit 3; the content is skipped only when the result
    // is exactly 2 and the composer reports it may skip.
    if ((((Number) value2).intValue() & 0xb) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      for (FilterEntity option : options) {
        String name = option.name;
        // Each option gets its own group under the same key, so the group calls stay balanced even
        // when the tag is left out.
        composer.startReplaceableGroup(-176987285);
        // Options without a name are not shown.
        if (name != null) {
          // Selection is tested with List.contains, which uses FilterEntity.equals. Each tag gets
          // a new toggle action, with mode 0, for its own option.
          SectionComposables.labeledTag(name, option.imageUrl, selectedOptions.contains(option), new FilterOptionToggleAction(onOptionToggle, 0, option), composer, ImageUrl.stable << 3);
        }
        composer.endReplaceableGroup();
      }
    }
    return Unit.INSTANCE;
  }
}
