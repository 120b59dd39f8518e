/*
 * Builds the composable cell lambda for a filter tab bar, capturing the current selections
 * (category header, style list, age list) along with the view model, the callbacks and the
 * grouping flag. The returned lambda picks a branch by the tab's ordinal. A non-empty selection
 * becomes a bold annotated label, which goes with a remembered selection callback to
 * viewModel.SelectedFilterItem. With no selection, the cell falls back to
 * viewModel.DefaultFilterItem with the tab's fixed title. The fourth tab is drawn only when the
 * view model's filter state is not restricted, and isGrouped decides which kind of item it uses.
 */
package app.compose.callbacks

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.compose.filter.ListSelectCallback
import app.compose.filter.ListSelectLambda
import app.callbacks3.FilterCategory
import app.callbacks3.SellerFilterItem
import app.intro.CategorySelectionLambda
import brandi.response.CategoryData
import brandi.response.FilterEntity

// Cell for one filter tab: shows the current selection when there is one, otherwise the tab title.
fun itemSectionContent(
                                header: CategoryData?,
                                viewModel: FilterViewModel,
                                callbacks: ListSelectLambda,
                                listener: FilterMenuSelectLambda,
                                styleItems: List<SellerFilterItem>,
                                ageItems: List<FilterEntity>,
    isGrouped: Boolean
): @Composable (Modifier, FilterCategory, Boolean, (FilterCategory) -> String) -> Unit =
    { modifier, item, selected, label ->
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center,
        ) {
            // Branches on the position in FilterCategory rather than on the constant itself.
            // Ordinals 0 to 3 map to the category, style, age and fourth tabs, and any higher
            // ordinal reaches the else branch and throws NoWhenBranchMatchedException.
            when (item.ordinal) {
                0 -> {
                    // A null header means no category is chosen, so the tab shows its fixed title;
                    // otherwise the header's title alone becomes the label, with no count.
                    if (header != null) {
                        val text = buildAnnotatedString {
                            withStyle(
                                TextStyle(
                                    color = Color(0xFF202429),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center,
                                ).toSpanStyle()
                            ) {
                                append(header.title)
                            }
                        }
                        // Keying remember on callbacks keeps the same CategorySelectionLambda
                        // instance across recompositions and builds a new one only when a
                        // different callbacks object is passed in.
                        val onSelect = remember(callbacks) { CategorySelectionLambda(1, callbacks) }
                        viewModel.SelectedFilterItem(text, item, onSelect, listener)
                    }
                    else
                    {
                        viewModel.DefaultFilterItem("카테고리", item, listener)
                    }

                }

                1 -> {
                    // An empty style list shows the plain tab title, one item shows that item's
                    // name, and two or more show the fixed title followed by the count.
                    if (styleItems.isNotEmpty()) {
                        val text = buildAnnotatedString {
                            if (styleItems.size == 1) {
                                withStyle(
                                    TextStyle(
                                        color = Color(0xFF202429),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center,
                                    ).toSpanStyle()
                                ) {
                                    append(styleItems.first().name)
                                }
                            } else {
                                withStyle(
                                    TextStyle(
                                        color = Color(0xFF202429),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center,
                                    ).toSpanStyle()
                                ) {
                                    append("스타일")
                                }
                                // For example, three selected styles give the title followed by "
                                // 3", with the count drawn in 0xFFFF5166 while the title keeps
                                // 0xFF202429, both at 14sp bold.
                                withStyle(
                                    TextStyle(
                                        color = Color(0xFFFF5166),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center,
                                    ).toSpanStyle()
                                ) {
                                    // The leading space belongs to the second span, so it takes
                                    // the count's style and separates the number from the title.
                                    append(" " + styleItems.size)
                                }
                            }
                        }
                        // Uses the same remember keying as the category branch, here wrapping
                        // callbacks in a StyleSelectionLambda.
                        val onSelect = remember(callbacks) { StyleSelectionLambda(callbacks) }
                        viewModel.SelectedFilterItem(text, item, onSelect, listener)
                    }
                    else
                    {
                        viewModel.DefaultFilterItem("스타일", item, listener)
                    }
                }

                2 -> {
                    if (ageItems.isNotEmpty()) {
                        val text = buildAnnotatedString {
                            // Mirrors the style branch, except that a single age entry is shown by
                            // its label field rather than by a name.
                            if (ageItems.size == 1) {
                                withStyle(
                                    TextStyle(
                                        color = Color(0xFF202429),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center,
                                    ).toSpanStyle()
                                ) {
                                    append(ageItems.first().label)
                                }
                            } else {
                                withStyle(
                                    TextStyle(
                                        color = Color(0xFF202429),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center,
                                    ).toSpanStyle()
                                ) {
                                    append("연령")
                                }
                                withStyle(
                                    TextStyle(
                                        color = Color(0xFFFF5166),
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center,
                                    ).toSpanStyle()
                                ) {
                                    append(" " + ageItems.size)
                                }
                            }
                        }
                        // Remembered per callbacks instance, like the other branches.
                        val onSelect = remember(callbacks) { AgeSelectionLambda(callbacks) }
                        viewModel.SelectedFilterItem(text, item, onSelect, listener)
                    }
                    else
                    {
                        viewModel.DefaultFilterItem("연령", item, listener)
                    }
                }

                3 -> {
                    // When the filter state reports restricted, neither item is drawn and the Box
                    // has no content.
                    if (!viewModel.filterState.isRestricted()) {
                        // Both choices pass null as the text, so no annotated label is built for
                        // this tab.
                        if (isGrouped) {
                            val onSelect = remember(callbacks) { ListSelectCallback(1, callbacks) }
                            // Unlike the other branches, the listener is wrapped in
                            // FilterMenuSelectWrapper together with the view model before it is
                            // passed on, while the default item below gets the raw listener.
                            viewModel.SelectedFilterItem(
                                null,
                                item,
                                onSelect,
                                FilterMenuSelectWrapper(viewModel, listener)
                            )
                        } else {
                            viewModel.DefaultFilterItem(null, item, listener)
                        }
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
