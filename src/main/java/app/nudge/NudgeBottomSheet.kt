/*
 * Draws a rounded card inset 16dp from the sides and 32dp from the bottom, with a row of product
 * thumbnails and a close icon on top and, below it, a prompt sentence built from title beside a
 * pill-shaped button. The composable keeps no state of its own. Both taps go back to the caller
 * through closeFolderNudgeRef and addNewFolderRef, so hiding the card or creating the folder
 * depends on what the caller passes in.
 */
package app.nudge

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.color.OnPrimaryColor
import app.design.color.PrimaryColor
import app.design.color.SurfaceColor
import app.ui.compose3.PretendardText
import app.design.image.PretendardImage
import app.design.modifier.clickableItem
import app.design.typography.AppTypography
import app.model.response.BusinessNumberEditorAction.Product
import app.search.result.AddNewFolderRef
import app.search.result.CloseFolderNudgeRef
import com.brandicorp.brandi3.R

@Composable
fun renderBottomSheet(
    title: String,
    chips: List<Product>,
    closeFolderNudgeRef: CloseFolderNudgeRef,
    addNewFolderRef: AddNewFolderRef
) {
    // Order matters here: the first padding sits outside clip and background, so the 16/16/32dp
    // margin stays unpainted. The last padding(16.dp) comes after the background and becomes inner
    // spacing on the surface.
    Box(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(SurfaceColor)
            .padding(16.dp)
    ) {
        Column {
            Row {
                // A spacer goes only before chips after the first, so three chips take 64 + 8 + 64
                // + 8 + 64 = 208dp, with no gap at the start.
                chips.forEachIndexed { index, it ->
                    if (index != 0) {
                        Spacer(Modifier.width(8.dp))
                    }
                    PretendardImage(
                        url = it.imageThumbnailUrl,
                        contentDescription = "상품 이미지",
                        modifier = Modifier
                            .width(64.dp)
                            .height(72.dp)
                            .clip(RoundedCornerShape(10.dp)),
                        contentScale = ContentScale.Crop
                    )
                }
                // The weighted spacer takes whatever width the thumbnails leave, which pushes the
                // close icon to the trailing edge even when chips is empty.
                Spacer(Modifier.weight(1f))
                // Tapping the close icon only calls closeFolderNudgeRef and does nothing else
                // here.
                Image(
                    painter = painterResource(R.drawable.ic_close_line_r),
                    contentDescription = "닫기",
                    modifier = Modifier.clickableItem(onClick = { closeFolderNudgeRef.invoke() })
                )
            }
            // The second row sits 12dp below the thumbnails, and the text and button are
            // vertically centred against each other.
            Row(
                modifier = Modifier.padding(top = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the sentence the width left after the button, so a long title
                // wraps onto more lines instead of squeezing the button.
                PretendardText(
                    text = "${title}에 관심있으세요? 폴더를 만들어서 방금 찜한 상품들을 따로 담아둘까요?",
                    modifier = Modifier.weight(1f),
                    lineHeight = 20.sp,
                    style = AppTypography.body.copy(color = PrimaryColor)
                )
                // padding comes before height and width, so the 16dp gap lies outside the 58x32dp
                // pill. The 9999dp corner radius is far more than half the height, so the ends
                // become fully round. The tap area is the pill, because clickableItem is applied
                // after clip.
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .height(32.dp)
                        .width(58.dp)
                        .clip(RoundedCornerShape(9999.dp))
                        .background(PrimaryColor)
                        .clickableItem(onClick = { addNewFolderRef.invoke() }),
                    contentAlignment = Alignment.Center
                ) {
                    PretendardText(
                        text = "좋아요",
                        style = AppTypography.label.copy(color = OnPrimaryColor)
                    )
                }
            }
        }
    }
}
