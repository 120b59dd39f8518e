package app.dialog.filter

/**
 * The filter sections under the name the nudge and search-result chip code uses: the same enum as
 * [NudgeType].
 */
typealias FilterSectionType = NudgeType
