/*
 * Converts time amounts between the units of two holders, as a Double or a Long.
 */
@file:JvmName("TimeConverter")

package app.threads

/**
 * 시간 단위 변환기
 */
fun convertAmount(amount: Double, source: TimeUnitHolder, target: TimeUnitHolder): Double {
    // A coarser target gives a ratio of zero, so the code divides instead: 90 seconds to minutes
    // is 90 / 60 = 1.5.
    val ratio = target.unit.convert(1, source.unit)
    return if (ratio > 0) {
        amount * ratio
    } else {
        amount / source.unit.convert(1, target.unit)
    }
}

fun convertLong(value: Long, source: TimeUnitHolder, target: TimeUnitHolder): Long {
    return target.unit.convert(value, source.unit)
}
