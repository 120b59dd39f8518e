/*
 * Holds a cart list that can be turned into a Gson JSON request body or passed between Android
 * components through a Parcel. The jsonObject getter builds {"carts":[...]} from three fields of
 * each item: product_id, qty and is_today_delivery. It leaves out name, is_overseas_delivery and
 * parentId. Parceling writes the list size, then each item's fields in a fixed order. The creators
 * read them back in that same order, so a new field must be written and read at the same position.
 */
package kr.co.quavorix.design_system.domain.brandi.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.serialization.Serializable
import logging.AppLogger

@Serializable
data class CartBodyList(
    var carts: ArrayList<CartItem> = arrayListOf(),
) : Parcelable {
    /**
     * Builds a new JsonObject on every access. If an exception is thrown, it is logged and body is
     * returned, possibly without the "carts" key.
     */
    val jsonObject: JsonObject
        get() {
            val body = JsonObject()
            val cartBody = JsonArray()
            try {
                for (i in 0 until carts.size) {
                    val stockObject = JsonObject()
                    stockObject.addProperty("product_id", carts[i].product_id)
                    stockObject.addProperty("qty", carts[i].qty)
                    stockObject.addProperty("is_today_delivery", carts[i].is_today_delivery)
                    cartBody.add(stockObject)
                }
                body.add("carts", cartBody)
            } catch (e: Exception) {
                AppLogger.log(e, e.message ?: "", e)
            }
            return body
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many items to read back.
        dest.writeInt(carts.size)
        for (item in carts) {
            item.writeToParcel(dest, flags)
        }
    }

    @Serializable
    data class CartItem(
        val product_id: String? = "",
        val name: String? = "",
        val qty: Int = 0,
        val is_today_delivery: Boolean = false,
        val is_overseas_delivery: Boolean? = false,
        val parentId : String? = ""
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(product_id)
            dest.writeString(name)
            dest.writeInt(qty)
            // Booleans are stored as ints, 1 for true and 0 for false, and read back as != 0.
            dest.writeInt(if (is_today_delivery) 1 else 0)
            // A leading 0/1 marks whether the nullable flag is present
            if (is_overseas_delivery == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (is_overseas_delivery) 1 else 0)
            }
            dest.writeString(parentId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CartItem> = object : Parcelable.Creator<CartItem> {
                override fun createFromParcel(`in`: Parcel): CartItem {
                    // Kotlin evaluates the arguments left to right, so the reads follow the write
                    // order. For the overseas flag, the marker is read first. Marker 0 gives null,
                    // and marker 1 followed by 0 gives false.
                    return CartItem(
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readInt(),
                        `in`.readInt() != 0,
                        if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                        `in`.readString()
                    )
                }

                override fun newArray(size: Int): Array<CartItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartBodyList> = object : Parcelable.Creator<CartBodyList> {
            override fun createFromParcel(`in`: Parcel): CartBodyList {
                val size = `in`.readInt()
                val carts = ArrayList<CartItem>(size)
                for (i in 0 until size) {
                    // Delegating to CartItem.CREATOR keeps the item layout defined in one place.
                    carts.add(CartItem.CREATOR.createFromParcel(`in`))
                }
                return CartBodyList(carts)
            }

            override fun newArray(size: Int): Array<CartBodyList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
