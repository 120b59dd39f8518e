/*
 * Draws one selected photo as an 82dp rounded square thumbnail with a delete icon in its top-end
 * corner. Tapping the icon hands the image to onClick through MediaImageClickAction.
 */
package review

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.brandicorp.brandi3.R
import app.ui.extension.clickable as noRippleClickable
import coil.compose.AsyncImage as LabelComposable
import photopicker.MediaStoreImage

/**
 * 선택한 사진의 아이템 보여주는 함수
 * @param mediaStoreImage
 * @param onClick 클릭 함수
 */
@Composable // 선택한 사진의 아이템 보여주는 함수
fun MediaStoreImageItem(mediaStoreImage: MediaStoreImage, onClick: (MediaStoreImage) -> Unit) {
    // Padding comes before size, so the content is 82dp square and the box is 92dp wide, including
    // a 10dp start gap.
    Box(modifier = Modifier
        .padding(start = 10.dp)
        .size(82.dp)) {
        // zIndex(2f) keeps the icon drawn above the thumbnail, which is declared later and would
        // otherwise cover it.
        Image(
            painter = painterResource(id = R.drawable.ic_delete_full),
            contentDescription = "삭제",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .zIndex(2f)
                .padding(8.dp)
                .noRippleClickable(onClick = MediaImageClickAction(onClick, mediaStoreImage))
        )
        // SrcAtop draws the faint black tint only where the image has pixels.
        val colorDodge: BlendModeColorFilter =
            BlendModeColorFilter(Color(0x05000000), BlendMode.SrcAtop)
        // Loads the image from its content URI, cropped to fill the rounded 1:1 square.
        LabelComposable(
            mediaStoreImage.contentUri,
            "",
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .aspectRatio(1f)
                .size(82.dp),
            contentScale = ContentScale.Crop,
            colorFilter = colorDodge,
        )
    }
}
