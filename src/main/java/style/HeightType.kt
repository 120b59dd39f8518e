package style

/**
 * Height step of the design-system inputs. value is the integer the heightType attribute holds;
 * a missing attribute reads 2 (RG).
 */
enum class HeightType(val value: Int) {
    SM(1),
    RG(2),
}
