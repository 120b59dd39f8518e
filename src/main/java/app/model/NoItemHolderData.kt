/*
 * Placeholder settings for empty data; every field has a default, and all numbers except the title
 * margin default to zero.
 */
package app.model

data class NoItemHolderData(
    val title: String = "데이터가 없습니다.",
    val titleTopMargin : Int = 16,
    val image: Int = 0,
    val buttonText:String = "",
    val changeHeight :Int = 0,
    val marginTop: Int = 0,
    val height: Int = 0
)
