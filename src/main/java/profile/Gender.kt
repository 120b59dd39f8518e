package profile

/** A member's gender as the user-property "gender" value carries it. */
enum class Gender(val value: String) {
    FEMALE("female"),
    MALE("male"),
}
