package app.base.ui

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints

/**
 * 고정 열 수로 배치하는 MeasurePolicy
 */
class FixedColumnsMeasurePolicy(private val columns: Int) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // 각 셀의 크기 계산
        val cellWidth = constraints.maxWidth / columns
        // Each child gets exactly cellWidth; height limits pass through from the parent.
        val cellConstraints = constraints.copy(minWidth = cellWidth, maxWidth = cellWidth)

        // 각 자식 요소 측정
        val placeables = measurables.map { it.measure(constraints = cellConstraints) }

        // 열 높이 추적을 위한 배열
        val columnHeights = Array(columns) { 0 }

        // 열별 높이 합산
        for (index in placeables.indices) {
            val column = index % columns
            columnHeights[column] += placeables[index].height
        }

        // 전체 레이아웃 높이 계산
        val totalHeight = columnHeights.maxOrNull() ?: constraints.minHeight
        val layoutHeight = totalHeight.coerceAtMost(constraints.maxHeight)

        // 전체 레이아웃 크기 설정
        return layout(
            width = constraints.maxWidth,
            height = layoutHeight,
            placementBlock = FixedColumnsPlacer(ArrayList(placeables), columns, cellWidth)
        )
    }
}
