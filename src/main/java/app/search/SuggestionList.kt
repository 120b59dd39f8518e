/*
 * Renders the autocomplete suggestions for the current query as a full-size column of 48dp rows,
 * each followed by a divider. Each suggestion name is shown with the first exact match of the
 * query text set in semibold. Tapping the name hands the AutoComplete to resultKeywordClickRef.
 * Suggestions flagged as stores also show a coloured store label whose click goes to
 * storeKeywordClickRef, and they log an impression through logStoreKeywordImpression.
 */
package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import app.compose.actions.AutoComplete

import app.theme.AppColors

import app.theme.appTypography

import app.ui.compose3.PretendardText

import app.ui.extension.clickable as appClickable

import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.ResultKeywordClickRef

import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.StoreKeywordClickRef

@Composable
fun SuggestionList(
    query: TextFieldValue,
    suggestions: List<AutoComplete>,
    resultKeywordClickRef: ResultKeywordClickRef,
    storeKeywordClickRef: StoreKeywordClickRef
) {
    // Only the text of the TextFieldValue is used for matching, while the full query value is
    // still passed to the store click and impression calls.
    val searchText = query.text
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background)
    ) {
        // The index is the position in suggestions, and it is the value that store clicks and
        // impression logs receive as keyWordIndex.
        suggestions.forEachIndexed { keyWordIndex, keyword ->
            // Highlight the first occurrence of the query inside the suggestion
            val matchStart = keyword.name.indexOf(searchText)
            val builder = AnnotatedString.Builder()
            builder.append(keyword.name)
            // indexOf is case-sensitive and returns -1 when the query is absent, which leaves the
            // name unstyled.
            if (matchStart != -1) {
                // The span runs from matchStart to matchStart plus the query length, so the query
                // "bag" in "eco bag" bolds positions 4 to 7.
                builder.addStyle(
                    SpanStyle(fontWeight = FontWeight.SemiBold),
                    matchStart,
                    searchText.length + matchStart
                )
            }
            val highlighted = builder.toAnnotatedString()
            Column(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp)
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The result callback is attached to the name text only, not to the whole
                        // 48dp row. wrapContentWidth keeps that tap area to the text's width, and
                        // maxLines = 1 keeps long names to a single line.
                        PretendardText(
                            text = highlighted,
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .wrapContentWidth()
                                .align(Alignment.CenterVertically)
                                .appClickable { resultKeywordClickRef.onClick(keyword) },
                            maxLines = 1,
                            style = appTypography.body.copy(color = Color(0xFF202429))
                        )
                        // Store suggestions add a thin vertical divider, a store label and an
                        // impression log after the name.
                        if (keyword.isStore) {
                            // LaunchedEffect runs when the row enters composition or its keys
                            // change, so recompositions do not log this impression again.
                            LaunchedEffect(keyword, keyWordIndex) {
                                logStoreKeywordImpression(keyword, query, keyWordIndex)
                            }
                            Divider(
                                modifier = Modifier
                                    .width(1.dp)
                                    .align(Alignment.CenterVertically),
                                color = Color(0xFFEBEEF2),
                                thickness = 14.dp
                            )
                            // The label's click passes the row index and the full TextFieldValue
                            // along with the suggestion, while the name's click passes only the
                            // suggestion.
                            PretendardText(
                                text = "스토어",
                                modifier = Modifier
                                    .padding(start = 10.dp)
                                    .align(Alignment.CenterVertically)
                                    .appClickable { storeKeywordClickRef.onClick(keyWordIndex, query, keyword) },
                                style = appTypography.small.copy(color = Color(0xFFFF204B))
                            )
                        }
                    }
                }
                // Every row, store or not, ends with this full-width divider inside the 16dp side
                // padding.
                Divider(
                    color = AppColors.divider,
                    startIndent = 1.dp
                )
            }
        }
    }
}
