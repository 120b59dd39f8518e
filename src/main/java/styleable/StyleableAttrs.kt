package styleable

import com.brandicorp.brandi3.R

/**
 * Styleable arrays of the design-system inputs, selector, section header and tag chip (declared in
 * res/values/attrs.xml); each view reads its attributes by position in its array.
 */
object StyleableAttrs {
    val BdsInput: IntArray get() = R.styleable.BdsInput
    val BdsInputArea: IntArray get() = R.styleable.BdsInputArea
    val FieldInputStyleable: IntArray get() = R.styleable.BdsFieldInput
    val SectionHeaderBasic: IntArray get() = R.styleable.BdsSectionHeaderBasic
    val SelectorStyleable: IntArray get() = R.styleable.BdsSelector
    val TagChip: IntArray get() = R.styleable.BdsTagChip
}
