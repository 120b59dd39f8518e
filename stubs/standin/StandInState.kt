package standin

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * The stand-in's in-memory data: what a server's database would hold. Seeded from a JSON file;
 * the requests read it and, where a screen writes, change it.
 */
class StandInState(seed: JsonObject) {
    class Category(val id: Int, val name: String, val parent: Category?, val imageUrl: String?) {
        val children = mutableListOf<Category>()

        /** This category and every category under it. */
        fun subtree(): List<Category> = listOf(this) + children.flatMap { it.subtree() }
    }

    class Seller(val id: String, val name: String, val imageUrl: String, val tags: List<String>, val isPayback: Boolean)

    class ProductOption(val id: Int, val color: String, val size: String, var quantity: Int)

    class Product(
        val id: String,
        val name: String,
        val seller: Seller,
        val category: Category,
        val price: Int,
        val salePrice: Int,
        val imageUrl: String,
        val options: List<ProductOption>,
        val isTodayDelivery: Boolean,
        /** Shipped from abroad: listed on the overseas-delivery tab. */
        val isOverseas: Boolean,
        val isFreeDelivery: Boolean,
        val isSpecialPrice: Boolean,
        var purchaseCount: Int,
        var bookmarkCount: Int,
        val registered: String,
    ) {
        /** When the product came back in stock (the bookmarks' restock tab), or null. */
        var restocked: String? = null
        val isSoldOut: Boolean get() = options.all { it.quantity <= 0 }
        val salePercent: Int get() = if (price == 0) 0 else (price - salePrice) * 100 / price
    }

    class Banner(
        val id: String, val placement: String, val name: String, val title: String?, val subTitle: String?,
        val imageUrl: String, val type: String?, val link: String?, val colorCode: String?,
    )

    class QuickMenu(val id: String, val name: String, val title: String?, val type: String?, val link: String?, val imageUrl: String, val badgeName: String?)

    class Member(
        val id: String, val memberNo: String, val email: String, var password: String, var name: String,
        var gender: String?, var birthday: String?, var telephone: String?, var point: Int,
        val size: MutableMap<String, JsonElement>, val push: MutableMap<String, Boolean>,
        /** Ids of the stores the member follows, in the order followed. */
        val followedSellers: MutableList<String>,
    ) {
        /** The member's own referral code (users/self/recommend-code). */
        var recommendCode: String? = null
        /** Bookmarked product ids, newest last, and the member's bookmark folders. */
        val bookmarks = mutableListOf<String>()
        /** Product ids in the wishlist's trash (unbookmarked products kept for 30 days), newest last. */
        val trash = mutableListOf<String>()
        val folders = mutableListOf<Folder>()
        /** Cart lines (product, option, quantity), in the order they were added. */
        val cart = mutableListOf<CartLine>()
        /** Option ids the member asked a back-in-stock alert for (products/{option}/notice/restock). */
        val restockNotices = mutableSetOf<Int>()
        /** Ids of the reviews the member liked. */
        val likedReviews = mutableSetOf<String>()
        /** The temporary password a checked SMS code issued (users/verification/phone); it signs in beside the password until the password is changed. */
        var tempPassword: String? = null
    }

    class CartLine(val productId: String, val optionId: Int, var qty: Int)

    class Folder(val id: String, var name: String, val productIds: MutableList<String>)

    /** A member's saved weather location (users/self/location); the default one is the attendance card's weather. */
    class SavedLocation(val id: String, var location: String, var isDefault: Boolean)

    /**
     * Start and end (epoch seconds) of a maintenance window; while set, every request gets [status] (521, or 200 for the
     * notice inside an answer), meta code 503 and the window.
     */
    class Maintenance(val startTime: Long, val endTime: Long, val status: Int = 521)

    @Volatile var maintenance: Maintenance? = null
    val versions: MutableMap<String, JsonElement>
    val urls: JsonObject
    val images: JsonObject
    val texts: JsonObject
    val entryTexts: JsonObject
    val categories: List<Category>
    /** The filter sheet's catalog (common/meta's filters): ages, styles, orders and colors, a colour's name as the products' options name it. */
    val filters: JsonObject
    /** Every category, top and sub. */
    private val allCategories = mutableListOf<Category>()
    val sellers: Map<String, Seller>
    val products: MutableList<Product>
    val banners: MutableList<Banner>
    val quickMenus: MutableList<QuickMenu>
    val events: MutableList<JsonObject>
    /** Comments members posted on event pages: id, event_id, member_id, text, created_time. */
    val eventComments = mutableListOf<JsonObject>()
    val coupons: MutableList<JsonObject>
    /** Each member's point history (member_id): id, text, point (spent as negative), created_time. */
    val points: List<JsonObject>
    val notices: MutableList<JsonObject>
    /** Each member's alarm inbox (member_id names the member). */
    val alarms: MutableList<JsonObject>
    /** Members' orders (member_id) and guests' (orderer name, telephone), each with its items (detail_id, product_id, option_id, qty, status_code). */
    val orders: MutableList<JsonObject>
    /** A temporary order (POST checkout): the order body, the stock it holds (product id, option id, qty) and the order it became once paid. */
    class Checkout(val id: String, val memberId: String?, val body: JsonObject, val held: List<Triple<String, Int, Int>>) {
        var restored = false
        var order: JsonObject? = null
    }
    /** Temporary orders by checkout id. */
    val checkouts = LinkedHashMap<String, Checkout>()
    /** Members' delivery addresses (member_id), each as delivery/addresses answers it; and the delivery requests a sheet offers (code, text). */
    val deliveryAddresses: MutableList<JsonObject>
    val deliveryRequests: List<JsonObject>
    /** Whether the payment pages' stand-in (PG and fast pay) pays: false, it answers unpaid, unless a test's own call sets it. */
    @Volatile var paysCheckouts = false
    /** The reasons a cancel can give, and the banks a refund can go to. */
    val cancelReasons: List<JsonObject>
    val banks: List<JsonObject>
    /** Exchange and refund reasons, each with its sub-reasons. */
    val refundReasons: List<JsonObject>
    /** Exchange and refund requests members sent (member_id, detail_id, reason, bank, images ...). */
    val refundRequests = mutableListOf<JsonObject>()
    /** Payback mileage rows of members (member_id), each "completed" or "pending" (state). */
    val mileages: MutableList<JsonObject>
    /** Gift coupons the payback coupon shop sells for mileage, and the orders members placed. */
    val couponshopBrands: List<JsonObject>
    val couponshopProducts: List<JsonObject>
    val couponshopOrders = mutableListOf<JsonObject>()
    val inquiryTypes: List<JsonObject>
    /** Product reviews: id, product_id, user, height, text, created, images (paths), like_count. */
    val reviews: MutableList<JsonObject>
    /** The reasons a review report can give (report/reasons), and the reports members sent (item_id, reason_id, type, member_id). */
    val reportReasons: List<JsonObject>
    val reports = mutableListOf<JsonObject>()
    /** Product questions as asked (products/{id}/inquiries): id, product_id, member_id, text, inquiry_type_id, is_secret, created_time. */
    val inquiries = mutableListOf<JsonObject>()
    val members: MutableList<Member>
    /** Coupon ids each member (by id) has been issued. */
    val issuedCoupons = HashMap<String, MutableSet<String>>()
    /** The days (yyyy-MM-dd) each member (by id) has stamped on the attendance card. */
    val attendance = HashMap<String, java.util.SortedSet<String>>()
    /** Places whose weather is known (seed key weather_places): location (an address's first three words) and weather. */
    val weatherPlaces: List<JsonObject>
    /** Each member's (by id) saved weather locations, in the order saved; seed key weather_locations (a member's places, the first the default). */
    val locations = HashMap<String, MutableList<SavedLocation>>()
    /** The store visits each member (by id) was paid visit mileage for: "yyyy-MM-dd seller_no". */
    val visits = HashMap<String, MutableSet<String>>()
    /** The payback store pages' landing logs (v1/brandi/payback/landing), as the app sent them. */
    val paybackLandings = mutableListOf<JsonObject>()
    /** Login tokens (the Authorization header) to member ids. */
    val tokens = ConcurrentHashMap<String, String>()
    /** Certification codes sent by e-mail, by address (the one a member would read in the mail). */
    val certifyCodes = ConcurrentHashMap<String, String>()
    /** Certified addresses by certification id. */
    val certifications = ConcurrentHashMap<String, String>()
    /** Certification codes sent by SMS, by number without dashes (the one a member would read in the message). */
    val smsCodes = ConcurrentHashMap<String, String>()
    /** Temporary passwords sent with each SMS code, by number then member id; the code's check puts them in force. */
    val smsTempPasswords = ConcurrentHashMap<String, Map<String, String>>()
    /** Phone numbers the identity verification confirmed, by verification result id (what its page hands back). */
    val identityVerifications = ConcurrentHashMap<String, String>()
    /** Keywords searched (search/products' first pages), each with how often: the popular searches, after seed key popular_searches (none yet). */
    val searches = LinkedHashMap<String, Int>().apply { (seed["popular_searches"] as? JsonArray)?.forEach { put(it.jsonPrimitive.content, 0) } }

    init {
        maintenance = (seed["maintenance"] as? JsonObject)?.let {
            Maintenance(it.long("start_time"), it.long("end_time"))
        }
        versions = seed.obj("versions").toMutableMap()
        urls = seed.obj("urls")
        images = seed.obj("images")
        texts = seed.obj("texts")
        entryTexts = seed.obj("entry_texts")
        categories = seed.list("categories").map { top ->
            val category = Category(top.int("id"), top.str("name")!!, null, top.str("image"))
            allCategories += category
            (top["children"] as? JsonArray)?.forEach { child ->
                val sub = Category(child.jsonObject.int("id"), child.jsonObject.str("name")!!, category, child.jsonObject.str("image"))
                category.children += sub
                allCategories += sub
            }
            category
        }
        filters = seed.obj("filters")
        sellers = seed.list("sellers").associate {
            it.str("id")!! to Seller(
                it.str("id")!!, it.str("name")!!, it.str("image")!!,
                (it["tags"] as? JsonArray)?.map { tag -> tag.jsonPrimitive.content } ?: emptyList(),
                it.bool("is_payback"),
            )
        }
        products = seed.list("products").map {
            Product(
                id = it.str("id")!!,
                name = it.str("name")!!,
                seller = sellers.getValue(it.str("seller_id")!!),
                category = allCategories.first { c -> c.id == it.int("category_id") },
                price = it.int("price"),
                salePrice = it.int("sale_price"),
                imageUrl = it.str("image")!!,
                options = it.list("options").map { o -> ProductOption(o.int("id"), o.str("color")!!, o.str("size")!!, o.int("quantity")) },
                isTodayDelivery = it.bool("is_today_delivery"),
                isOverseas = it.bool("is_overseas"),
                isFreeDelivery = it.bool("is_free_delivery"),
                isSpecialPrice = it.bool("is_special_price"),
                purchaseCount = it.int("purchase_count"),
                bookmarkCount = it.int("bookmark_count"),
                registered = it.str("registered")!!,
            ).apply { restocked = it.str("restocked") }
        }.toMutableList()
        banners = seed.list("banners").map {
            Banner(
                it.str("id")!!, it.str("placement")!!, it.str("name")!!, it.str("title"), it.str("sub_title"),
                it.str("image")!!, it.str("type"), it.str("link"), it.str("color_code"),
            )
        }.toMutableList()
        quickMenus = seed.list("quick_menus").map {
            QuickMenu(it.str("id")!!, it.str("name")!!, it.str("title"), it.str("type"), it.str("link"), it.str("image")!!, it.str("badge_name"))
        }.toMutableList()
        events = seed.list("events").toMutableList()
        coupons = seed.list("coupons").toMutableList()
        points = seed.list("points")
        notices = seed.list("notices").toMutableList()
        alarms = seed.list("alarms").toMutableList()
        orders = seed.list("orders").toMutableList()
        deliveryAddresses = seed.list("delivery_addresses").toMutableList()
        deliveryRequests = seed.list("delivery_requests")
        cancelReasons = seed.list("cancel_reasons")
        banks = seed.list("banks")
        refundReasons = seed.list("refund_reasons")
        mileages = seed.list("mileages").toMutableList()
        couponshopBrands = seed.list("couponshop_brands")
        couponshopProducts = seed.list("couponshop_products")
        inquiryTypes = seed.list("inquiry_types")
        reviews = seed.list("reviews").toMutableList()
        reportReasons = seed.list("report_reasons")
        weatherPlaces = seed.list("weather_places")
        seed.obj("weather_locations").forEach { (id, places) ->
            locations[id] = (places as JsonArray).mapIndexed { i, p -> SavedLocation(UUID.randomUUID().toString(), p.jsonPrimitive.content, i == 0) }.toMutableList()
        }
        members = seed.list("members").map {
            Member(
                it.str("id")!!, it.str("member_no")!!, it.str("email")!!, it.str("password")!!, it.str("name")!!,
                it.str("gender"), it.str("birthday"), it.str("telephone"), it.int("point"),
                it.obj("size").toMutableMap(),
                it.obj("push").mapValues { (_, v) -> v.jsonPrimitive.booleanOrNull ?: false }.toMutableMap(),
                (it["followed_sellers"] as? JsonArray)?.map { s -> s.jsonPrimitive.content }.orEmpty().toMutableList(),
            ).apply {
                recommendCode = it.str("recommend_code")
                (it["bookmarks"] as? JsonArray)?.forEach { id -> bookmarks += id.jsonPrimitive.content }
                (it["trash"] as? JsonArray)?.forEach { id -> trash += id.jsonPrimitive.content }
                it.list("cart").forEach { line -> cart += CartLine(line.str("product_id")!!, line.int("option_id"), line.int("qty")) }
                it.list("bookmark_folders").forEach { f ->
                    folders += Folder(f.str("id")!!, f.str("name")!!, (f["product_ids"] as JsonArray).map { id -> id.jsonPrimitive.content }.toMutableList())
                }
            }
        }.toMutableList()
    }

    fun product(id: String): Product? = products.firstOrNull { it.id == id }

    fun category(id: Int): Category? = allCategories.firstOrNull { it.id == id }

    /** Checks the account and gives a new token for the Authorization header, or null. */
    fun login(email: String, password: String): String? {
        val member = members.firstOrNull { it.email == email && (it.password == password || it.tempPassword == password) } ?: return null
        val token = UUID.randomUUID().toString()
        tokens[token] = member.id
        return token
    }

    /** The member a token belongs to, or null for a missing, unknown or logged-out token. */
    fun memberFor(token: String?): Member? {
        val id = tokens[token ?: return null] ?: return null
        return members.firstOrNull { it.id == id }
    }

    companion object {
        const val SEED = "standin/seed.json"

        @JvmStatic
        @JvmOverloads
        fun fromSeed(resource: String = SEED): StandInState {
            val stream = StandInState::class.java.classLoader.getResourceAsStream(resource)
                ?: error("stand-in seed $resource is not on the class path")
            val text = stream.bufferedReader(Charsets.UTF_8).use { it.readText() }
            return StandInState(Json.parseToJsonElement(text).jsonObject)
        }

        private fun JsonObject.str(key: String): String? = this[key]?.takeIf { it !is JsonNull }?.jsonPrimitive?.contentOrNull
        private fun JsonObject.int(key: String): Int = this[key]?.jsonPrimitive?.intOrNull ?: 0
        private fun JsonObject.long(key: String): Long = this[key]?.jsonPrimitive?.longOrNull ?: 0L
        private fun JsonObject.bool(key: String): Boolean = this[key]?.jsonPrimitive?.booleanOrNull ?: false
        private fun JsonObject.obj(key: String): JsonObject = this[key] as? JsonObject ?: JsonObject(emptyMap())
        private fun JsonObject.list(key: String): List<JsonObject> = (this[key] as? JsonArray)?.map { it.jsonObject } ?: emptyList()
    }
}
