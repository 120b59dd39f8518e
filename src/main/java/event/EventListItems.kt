package event

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.navigation.BannerEvent
import app.theme.AppColors
import app.ui.LinkTypes
import app.ui.compose3.PretendardText
import brandi.response.EventListResponse
import coil.compose.AsyncImage

/**
 * One event (기획전) banner of the event tab: the event's image across the width with its title
 * below; a click hands the 1-based position and the event to [onClick].
 */
@Composable
internal fun EventBannerItem(
    position: Int,
    event: EventListResponse.Event,
    onClick: (Int, EventListResponse.Event) -> Unit,
) {
    AsyncImage(
        model = event.imageUrl,
        contentDescription = event.title,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp)
            .aspectRatio(2f)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick(position, event) },
    )
    event.title?.let { title ->
        PretendardText(
            title,
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
            color = AppColors.primaryText,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
        )
    }
}

/**
 * The progress tabs ("진행중", "종료"): the label of the selected filter shows bold; a click hands
 * the label to [onProgressFilterClick].
 */
@Composable
internal fun ProgressFilterTabs(
    selectedProgressFilter: ProgressFilter,
    progressFilterLabels: List<String>,
    onProgressFilterClick: (String) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxHeight().padding(start = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        progressFilterLabels.forEachIndexed { index, label ->
            val selected = index == selectedProgressFilter.ordinal
            PretendardText(
                label,
                modifier = Modifier.clickable { onProgressFilterClick(label) },
                color = if (selected) AppColors.primaryText else AppColors.textSecondary,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
            )
        }
    }
}

/**
 * How many events the chosen progress filter lists, once the count is known.
 */
@Composable
internal fun EventTotalCount(
    selectedProgressFilter: ProgressFilter,
    totalCount: Int?,
) {
    if (totalCount != null) {
        PretendardText(
            (if (selectedProgressFilter.inProgress) "진행중 " else "종료 ") + "${totalCount}개",
            modifier = Modifier.padding(end = 16.dp),
            color = AppColors.textSecondary,
        )
    }
}

/**
 * Opens the event's page through the banner link handler (an EVENT_DETAIL link to the event id),
 * reporting the banner's position.
 */
internal fun openEventDetail(position: Int, event: EventListResponse.Event) {
    BannerEvent.GoToBannerLinkEvent(
        linkType = LinkTypes.Type.EVENT_DETAIL.name,
        link = event.id,
        index = position,
        eventId = event.id,
    ).track()
}
