package app.bookmark

import androidx.compose.runtime.Composable
import app.bookmark.main.FilterMenu
import brandi.response.BookmarkMainData.Section.Thumbnail
import gd.q_2

/**
 * pager 콘텐츠
 * 페이지별로 미리 만들어 둔 pair([FilterMenu], [List]<[Thumbnail]>) 를 보여줌
 */
fun folderPageContent(
    pages: ArrayList<Pair<FilterMenu, List<Thumbnail>>>,
    containerWidth: Float,
    pageSpacing: Float
): @Composable q_2.(Int) -> Unit = { index ->
    val (tab, list) = pages[index]
    ThumbnailTab(containerWidth - pageSpacing - pageSpacing - 6, tab, list)
}
