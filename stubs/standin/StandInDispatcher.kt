package standin

import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import kotlin.random.Random
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/**
 * Answers the app's requests from [state]. Each Retrofit instance of the app keeps its own base
 * path (/v1/, /v2/, /shop/v1/ ...), so routing is on the path after that prefix. Every answer is
 * the envelope the app's parsers read: {"meta": {"code", "message"}, "data": ...}.
 */
class StandInDispatcher(private val state: StandInState) : Dispatcher() {
    private class Call(val request: RecordedRequest, val url: HttpUrl, val route: String) {
        val token: String? get() = request.getHeader("Authorization")?.takeIf { it.isNotEmpty() }
        fun query(name: String): String? = url.queryParameter(name)
        /** The "json" part of a multipart request (users/modify), or null. */
        fun jsonPart(): JsonObject? {
            val type = request.getHeader("Content-Type")?.toMediaTypeOrNull() ?: return null
            val boundary = type.parameter("boundary") ?: return null
            MultipartReader(request.body.clone(), boundary).use { reader ->
                while (true) {
                    val part = reader.nextPart() ?: return null
                    if (part.headers["Content-Disposition"]?.contains("name=\"json\"") == true) {
                        return Json.parseToJsonElement(part.body.readUtf8()).jsonObject
                    }
                }
            }
        }
        /** How many parts of a multipart request carry the form name [name]. */
        fun partCount(name: String): Int {
            val boundary = request.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary") ?: return 0
            var count = 0
            MultipartReader(request.body.clone(), boundary).use { reader ->
                while (true) {
                    val part = reader.nextPart() ?: return count
                    if (part.headers["Content-Disposition"]?.contains("name=\"$name\"") == true) count++
                }
            }
        }
        fun body(): JsonObject = Json.parseToJsonElement(request.body.clone().readUtf8().ifEmpty { "{}" }).jsonObject
        /** A posted form's fields (the member site's pages post theirs form-encoded). */
        fun form(): Map<String, String> = request.body.clone().readUtf8().split('&').filter { it.isNotEmpty() }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

        /** A path of the stand-in made absolute against the host and port the request was sent to. */
        fun absolute(path: String?): String? =
            if (path == null || !path.startsWith("/")) path
            else "${url.scheme}://${request.getHeader("Host") ?: "${url.host}:${url.port}"}$path"
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return error(400, 400, "bad request")
        val path = url.encodedPath
        if (path.startsWith("/images/")) return image()
        state.maintenance?.let { return maintenance(it) }
        val route = PREFIXES.firstOrNull { path.startsWith(it) }?.let { path.removePrefix(it) } ?: path.removePrefix("/")
        val call = Call(request, url, route.trimEnd('/'))
        return try {
            synchronized(state) { route(call, request.method ?: "GET") }
        } catch (e: Exception) {
            error(500, 500, "stand-in: ${e.message}")
        }
    }

    private fun route(call: Call, method: String): MockResponse {
        val parts = call.route.split('/')
        return when {
            method == "GET" && call.route == "versions" -> ok(versions())
            method == "GET" && call.route == "common/meta" -> ok(commonMeta(call))
            method == "GET" && call.route == "texts" -> ok(state.texts.absolutePaths(call))
            method == "GET" && call.route == "text" -> ok(state.entryTexts)
            method == "GET" && call.route == "users/self" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                ok(member(member))
            }
            method == "PUT" && call.route == "users/self/password" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val body = call.body()
                val current = body["password"]?.jsonPrimitive?.content
                if (current != member.password && current != member.tempPassword) return error(400, 4011, "current password does not match")
                member.password = body["new_password"]?.jsonPrimitive?.content ?: return error(400, 400, "new_password required")
                member.tempPassword = null
                ok(buildJsonObject { put("brandi_token", state.login(member.email, member.password)) })
            }
            // The member login page (LoginWebFragment's member home and ID/password pages) and its form's sign-in.
            method == "GET" && (call.route == "" || call.route == "login") ->
                MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(LOGIN_PAGE)
            method == "POST" && call.route == "login" -> {
                val form = call.request.body.clone().readUtf8().split('&')
                    .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
                val token = state.login(form["login_id"].orEmpty(), form["password"].orEmpty())
                    ?: return error(400, 4001, "The ID or password does not match.")
                ok(buildJsonObject { put("access_token", token) })
            }
            // The login page's find pages: a code sent to the phone (smsCodes, by number without dashes) finds the login
            // ids of that number (find/id) or sets a new password for one of them (find/password).
            method == "GET" && (call.route == "find/id" || call.route == "find/password") ->
                MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(if (call.route == "find/id") FIND_ID_PAGE else FIND_PASSWORD_PAGE)
            method == "POST" && call.route == "find/code" -> {
                val phone = call.form()["telephone"].orEmpty().replace("-", "").ifEmpty { return error(400, 400, "telephone required") }
                state.smsCodes[phone] = (100000 + Random.nextInt(900000)).toString()
                ok(JsonObject(emptyMap()))
            }
            method == "POST" && (call.route == "find/id" || call.route == "find/password") -> {
                val form = call.form()
                val phone = form["telephone"].orEmpty().replace("-", "")
                if (phone.isEmpty() || state.smsCodes[phone] != form["code"]) return error(400, 400, "certification code does not match")
                val joined = state.members.filter { it.telephone?.replace("-", "") == phone }
                if (joined.isEmpty()) return error(404, 4005, "no account for this phone")
                if (call.route == "find/id") {
                    state.smsCodes.remove(phone)
                    return ok(buildJsonObject { put("login_ids", JsonArray(joined.map { JsonPrimitive(it.email) })) })
                }
                val member = joined.firstOrNull { it.email == form["login_id"] } ?: return error(404, 4005, "no account of that id for this phone")
                member.password = form["new_password"].orEmpty().ifEmpty { return error(400, 400, "new_password required") }
                member.tempPassword = null
                state.smsCodes.remove(phone)
                ok(buildJsonObject { put("login_id", member.email) })
            }
            (method == "POST" || method == "DELETE") && call.route == "users/push" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val keys = PUSH_KEYS[call.query("type")] ?: return error(400, 400, "unknown push type ${call.query("type")}")
                keys.forEach { member.push[it] = method == "POST" }
                ok(buildJsonObject {
                    put("completed_time", System.currentTimeMillis() / 1000)
                    put("push", JsonObject(member.push.mapValues { JsonPrimitive(it.value) }))
                })
            }
            method == "GET" && parts.size == 3 && parts[0] == "email" && parts[1] == "certify" -> {
                state.certifyCodes[URLDecoder.decode(parts[2], "UTF-8")] = (100000 + Random.nextInt(900000)).toString()
                ok(JsonObject(emptyMap()))
            }
            method == "GET" && parts.size == 4 && parts[0] == "email" && parts[1] == "certify" -> {
                val email = URLDecoder.decode(parts[2], "UTF-8")
                if (state.certifyCodes[email] != parts[3]) return error(400, 400, "certification code does not match")
                state.certifyCodes.remove(email)
                val id = UUID.randomUUID().toString()
                state.certifications[id] = email
                ok(buildJsonObject { put("certification_id", id) })
            }
            method == "POST" && call.route == "users/find-id" && call.query("type") == "email" -> {
                val body = call.body()
                val email = body["email"]?.jsonPrimitive?.content
                if (email == null || state.certifications[body["certification_id"]?.jsonPrimitive?.content] != email) {
                    return error(400, 4008, "the address is not certified")
                }
                val member = state.members.firstOrNull { it.email == email } ?: return error(404, 4005, "no account for this address")
                ok(buildJsonObject { put("id", member.email); put("name", member.email); put("type", "B") })
            }
            method == "POST" && call.route == "users/verification/phone" -> {
                val phone = call.body()["telephone"]?.jsonPrimitive?.content ?: return error(400, 400, "telephone required")
                state.smsCodes[phone] = (100000 + Random.nextInt(900000)).toString()
                val joined = state.members.filter { it.telephone?.replace("-", "") == phone }
                // Each account of the number gets a temporary password (sent as the app reads it, one character a string);
                // "name" is the login id (the e-mail) and type "B" an e-mail account, as the app reads them.
                val temps = joined.associate { it.id to UUID.randomUUID().toString().take(10) }
                state.smsTempPasswords[phone] = temps
                ok(buildJsonObject {
                    put("is_joined", joined.isNotEmpty())
                    putJsonObject("join") {
                        put("join_ids", JsonArray(joined.map { m -> buildJsonObject {
                            put("id", m.email); put("name", m.email); putJsonObject("type") { put("id", "B") }
                            put("password", JsonArray(temps.getValue(m.id).map { JsonPrimitive(it.toString()) }))
                        } }))
                    }
                })
            }
            method == "GET" && parts.size == 4 && parts[0] == "sms" && parts[1] == "certify" -> {
                if (state.smsCodes[parts[2]] != parts[3]) return error(400, 400, "certification code does not match")
                state.smsCodes.remove(parts[2])
                state.smsTempPasswords.remove(parts[2])?.forEach { (id, temp) -> state.members.firstOrNull { it.id == id }?.tempPassword = temp }
                ok(buildJsonObject { put("certification_id", UUID.randomUUID().toString()) })
            }
            method == "POST" && call.route == "users/find-id/verification" -> {
                val id = call.body()["verification_result_id"]?.jsonPrimitive?.content
                val phone = state.identityVerifications[id] ?: return error(400, 4008, "the identity is not verified")
                val member = state.members.firstOrNull { it.telephone == phone } ?: return error(404, 4005, "no account for this phone")
                ok(buildJsonObject { put("id", member.email); put("name", member.email); put("type", "B") })
            }
            method == "POST" && call.route == "users/modify" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val body = call.jsonPart() ?: return error(400, 400, "json part required")
                fun field(key: String) = body[key]?.jsonPrimitive?.contentOrNull?.takeIf { it.isNotEmpty() }
                field("name")?.let { member.name = it }
                field("telephone")?.let { member.telephone = it }
                field("birthday")?.let { member.birthday = it }
                field("gender")?.let { member.gender = it }
                field("height")?.toIntOrNull()?.let { member.size["height"] = JsonPrimitive(it) }
                field("weight")?.toIntOrNull()?.let { member.size["weight"] = JsonPrimitive(it) }
                ok(buildJsonObject {
                    put("id", member.id)
                    put("name", member.name)
                    member.size["height"]?.let { put("height", it) }
                    member.size["weight"]?.let { put("weight", it) }
                })
            }
            method == "GET" && call.route == "users/self/recommend-code" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                ok(buildJsonObject { put("recommend_code", member.recommendCode); put("image_url", call.absolute("/images/invitation.png")) })
            }
            method == "GET" && call.route == "users/notice" -> ok(notices(call))
            method == "GET" && parts.size == 3 && parts[0] == "users" && parts[1] == "notice" && parts[2].toIntOrNull() != null -> {
                val notice = state.notices.firstOrNull { it["no"]?.jsonPrimitive?.content == parts[2] }
                    ?: return error(404, 404, "no notice ${parts[2]}")
                ok(noticeJson(notice))
            }
            parts.size == 2 && parts[0] == "products" && method == "GET" -> {
                val product = state.product(parts[1]) ?: return error(404, 404, "no product ${parts[1]}")
                ok(productDetail(call, product))
            }
            method == "GET" && parts.size == 3 && parts[0] == "products" && parts[2] == "options" -> {
                val product = state.product(parts[1]) ?: return error(404, 404, "no product ${parts[1]}")
                ok(JsonArray(product.options.map { productOption(call, product, it) }))
            }
            // A back-in-stock alert on a sold-out option (the option sheet sends the option's id in the product's place).
            (method == "POST" || method == "DELETE") && parts.size == 4 && parts[0] == "products" && parts[2] == "notice" && parts[3] == "restock" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val option = parts[1].toIntOrNull()?.takeIf { id -> state.products.any { p -> p.options.any { it.id == id } } }
                    ?: return error(404, 404, "no option ${parts[1]}")
                if (method == "POST") member.restockNotices += option else member.restockNotices -= option
                ok(JsonObject(emptyMap()))
            }
            method == "GET" && parts.size >= 3 && parts[0] == "products" && parts[2] == "reviews" -> {
                val product = state.product(parts[1]) ?: return error(404, 404, "no product ${parts[1]}")
                // The review filter's height range (min-height, max-height), when given.
                val heights = (call.query("min-height")?.toIntOrNull() ?: 0)..(call.query("max-height")?.toIntOrNull() ?: Int.MAX_VALUE)
                val reviews = state.reviews.filter { it["product_id"]?.jsonPrimitive?.content == product.id }
                    .filter { (it["height"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0) in heights }
                    .sortedByDescending { it["created"]?.jsonPrimitive?.content }
                when (parts.getOrNull(3)) {
                    null -> ok(productReviews(call, product, reviews))
                    // Each photo with the review it belongs to; offset/limit page (the photo page's further photos).
                    "images" -> ok(JsonArray(reviews.flatMap { r -> reviewImages(call, r).map { JsonObject(it + ("review" to photoReview(call, product, r))) } }
                        .drop(call.query("offset")?.toIntOrNull() ?: 0).take(call.query("limit")?.toIntOrNull() ?: Int.MAX_VALUE)))
                    // Whether the member may review this product's order item (order-detail-no) now: delivered or confirmed, not yet reviewed.
                    "is-available" -> {
                        val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                        val open = writableReviews(member).any { (_, i) -> i.str("detail_id") == call.query("order-detail-no") && i.str("product_id") == product.id }
                        ok(buildJsonObject {
                            put("is_available", open)
                            if (!open) putJsonObject("available_reason") {
                                put("title", "Review unavailable"); put("text", "This order item has no review to write."); put("message", "This order item has no review to write.")
                            }
                        })
                    }
                    "meta" -> ok(buildJsonObject {
                        val photo = reviews.count { reviewImages(call, it).isNotEmpty() }
                        put("total_review_count", reviews.size)
                        put("photo_review_count", photo)
                        put("text_review_count", reviews.size - photo)
                        put("photo_count", reviews.sumOf { reviewImages(call, it).size })
                        put("is_cloth", isCloth(product))
                    })
                    else -> error(404, 404, "stand-in has no GET ${call.route}")
                }
            }
            parts.size == 3 && parts[0] == "products" && parts[2] == "inquiries" -> {
                val product = state.product(parts[1]) ?: return error(404, 404, "no product ${parts[1]}")
                if (method == "GET") return ok(inquiries(product))
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val body = call.body()
                val text = body["text"]?.jsonPrimitive?.content.orEmpty()
                val type = body["inquiry_type_id"]?.jsonPrimitive?.content
                if (text.isBlank() || state.inquiryTypes.none { it["id"]?.jsonPrimitive?.content == type }) return error(400, 400, "text and inquiry type required")
                val id = (state.inquiries.size + 1).toString()
                state.inquiries += buildJsonObject {
                    put("id", id); put("product_id", product.id); put("member_id", member.id); put("text", text)
                    put("inquiry_type_id", type); put("is_secret", body["is_secret"]?.jsonPrimitive?.content == "true")
                    put("created_time", System.currentTimeMillis() / 1000)
                }
                ok(buildJsonObject { put("id", id) })
            }
            // The member's own questions, newest first, each with its product (My Page's product Q&A).
            method == "GET" && call.route == "users/self/inquiries" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                ok(JsonArray(state.inquiries.filter { it["member_id"]?.jsonPrimitive?.content == member.id }.reversed().map { q ->
                    val p = state.product(q["product_id"]!!.jsonPrimitive.content)!!
                    buildJsonObject {
                        put("id", q["id"]!!); put("content", q["text"]!!); put("created_time", q["created_time"]!!)
                        putJsonObject("product") { put("id", p.id); put("name", p.name); put("image_url", call.absolute(p.imageUrl)) }
                    }
                }))
            }
            method == "GET" && parts.size == 3 && parts[0] == "users" && parts[2] == "reviews" -> {
                // My Page's reviews: tab-type writable (order items still to review) or total (the reviews the member wrote,
                // newest first); offset/limit page, and embed=total-count gives the page with its count.
                val member = state.memberFor(call.token)?.takeIf { it.id == parts[1] } ?: return error(401, 401, "login required")
                val offset = call.query("offset")?.toIntOrNull() ?: 0
                val limit = call.query("limit")?.toIntOrNull() ?: 30
                val (key, rows) = if (call.query("tab-type") == "writable") "order_details" to writableReviews(member).map { writableReview(call, it.second) }
                    else "reviews" to state.reviews.filter { it.str("user") == member.name }.sortedByDescending { it.str("created") }.map { writtenReview(call, it) }
                val page = JsonArray(rows.drop(offset).take(limit))
                if (call.query("embed") == "total-count") ok(buildJsonObject { put("total_count", rows.size); put(key, page) }) else ok(page)
            }
            // The review form's options for a product (product-id): clothing or not, the size lists and fit choices, the member's
            // saved sizes (their name beside them) and the points a review earns.
            method == "GET" && call.route == "reviews/additional-info" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val product = call.query("product-id")?.let { state.product(it) } ?: return error(404, 404, "no product")
                fun JsonObjectBuilder.choices(key: String, names: List<String>) = putJsonArray(key) { names.forEachIndexed { i, n -> addJsonObject { put("code", if (key == "wearing_sensations") "${i + 1}" else n); put("name", n) } } }
                json(200, buildJsonObject {
                    meta(200, "success")
                    putJsonObject("data") {
                        put("is_cloth", isCloth(product))
                        choices("shirt_size", listOf("XS", "S", "M", "L", "XL")); choices("pants_size", listOf("XS", "S", "M", "L", "XL"))
                        choices("shoes_size", (220..260 step 5).map { it.toString() }); choices("wearing_sensations", listOf("Runs small", "True to size", "Runs large"))
                        putJsonObject("point_benefits") {
                            put("text_review_point", TEXT_REVIEW_POINT.toString()); put("photo_review_point", PHOTO_REVIEW_POINT.toString()); put("first_photo_review_point", PHOTO_REVIEW_POINT.toString())
                        }
                        put("is_size_selected", member.size.isNotEmpty())
                        listOf("height", "shirt_size", "pants_size", "footwear_size").zip(listOf("selected_height", "selected_shirt_size", "selected_pants_size", "selected_shoes_size"))
                            .forEach { (from, to) -> member.size[from]?.let { put(to, it.jsonPrimitive.content) } }
                    }
                    put("user_name", member.name)
                })
            }
            method == "POST" && call.route == "reviews" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                postReview(call, member)
            }
            (method == "POST" || method == "DELETE") && parts.size == 3 && parts[0] == "reviews" && parts[2] == "likes" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val index = state.reviews.indexOfFirst { it["id"]?.jsonPrimitive?.content == parts[1] }
                if (index == -1) return error(404, 404, "no review ${parts[1]}")
                // Code 1003: the review is already liked (or, for a delete, not liked).
                if (if (method == "POST") !member.likedReviews.add(parts[1]) else !member.likedReviews.remove(parts[1])) return error(400, 1003, "like unchanged")
                val review = state.reviews[index]
                val count = (review["like_count"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0) + if (method == "POST") 1 else -1
                state.reviews[index] = JsonObject(review + ("like_count" to JsonPrimitive(count)))
                ok(JsonObject(emptyMap()))
            }
            method == "GET" && call.route == "report/reasons" -> ok(JsonArray(state.reportReasons))
            method == "POST" && parts.size == 3 && parts[0] == "report" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                if (state.reportReasons.none { it["id"]?.jsonPrimitive?.content == parts[2] }) return error(400, 400, "no report reason ${parts[2]}")
                state.reports += buildJsonObject {
                    put("item_id", parts[1]); put("reason_id", parts[2]); put("type", call.query("type") ?: "review"); put("member_id", member.id)
                }
                ok(JsonObject(emptyMap()))
            }
            method == "GET" && call.route == "cart" -> {
                // A guest's cart lives on the device: its lines come in the query (option ids and quantities).
                call.query("product-id")?.let { ids ->
                    val qtys = call.query("product-qty").orEmpty().split(',')
                    return ok(cart(call, ids.split(',').filter { it.isNotEmpty() }.mapIndexedNotNull { i, id ->
                        state.products.firstNotNullOfOrNull { p -> p.options.firstOrNull { it.id.toString() == id }?.let { o -> Triple(p, o, qtys.getOrNull(i)?.toIntOrNull() ?: 1) } }
                    }))
                }
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                ok(cart(call, member.cart.mapNotNull { line ->
                    val product = state.product(line.productId)
                    product?.options?.firstOrNull { it.id == line.optionId }?.let { Triple(product, it, line.qty) }
                }))
            }
            // Whether the options (product-id, one per option) can go into the member's cart: each must exist and be in stock.
            method == "GET" && call.route == "cart/is-available" -> {
                state.memberFor(call.token) ?: return error(401, 401, "login required")
                val ids = call.url.queryParameterValues("product-id").mapNotNull { it?.toIntOrNull() }
                val options = ids.map { id -> state.products.flatMap { it.options }.firstOrNull { it.id == id } }
                val available = ids.isNotEmpty() && options.all { it != null && it.quantity > 0 }
                ok(buildJsonObject { put("result", available); if (!available) put("message", "이 옵션은 장바구니에 담을 수 없습니다.") })
            }
            // Options into the member's cart (carts: product_id is the option's id, qty); a line already there gains the quantity.
            method == "POST" && call.route == "cart" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val carts = call.body()["carts"]?.jsonArray?.map { it.jsonObject }.orEmpty()
                if (carts.isEmpty()) return error(400, 400, "carts required")
                for (line in carts) {
                    val optionId = line["product_id"]?.jsonPrimitive?.content?.toIntOrNull()
                    val product = state.products.firstOrNull { p -> p.options.any { it.id == optionId } }
                        ?: return error(404, 404, "no option ${line["product_id"]}")
                    val qty = line["qty"]?.jsonPrimitive?.content?.toIntOrNull()?.takeIf { it > 0 } ?: return error(400, 400, "qty required")
                    member.cart.firstOrNull { it.optionId == optionId }?.let { it.qty += qty }
                        ?: member.cart.add(StandInState.CartLine(product.id, optionId!!, qty))
                }
                ok(buildJsonObject { put("cart_count", member.cart.size) })
            }
            // A member's cart count (lines in the cart), under the count response's cart_count.
            method == "GET" && call.route == "cart/count" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                cartCount(member)
            }
            // A cart line's new count; the line is named by its option id (the cart's product_id).
            method == "PUT" && parts.size == 4 && parts[0] == "cart" && parts[2] == "count" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val line = member.cart.firstOrNull { it.optionId.toString() == parts[1] } ?: return error(404, 404, "no cart line ${parts[1]}")
                val count = parts[3].toIntOrNull()?.takeIf { it > 0 } ?: return error(400, 400, "bad count ${parts[3]}")
                line.qty = count
                ok(buildJsonObject { put("product_id", parts[1]); put("count", count) })
            }
            // Deletes the lines named in product-id (option ids), or with type=sold-out the sold-out ones.
            method == "DELETE" && call.route == "cart" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val ids = call.query("product-id").orEmpty().split(',').filter { it.isNotEmpty() }
                member.cart.removeAll { line ->
                    if (call.query("type") == "sold-out") state.product(line.productId)?.options?.firstOrNull { it.id == line.optionId }?.let { it.quantity <= 0 } ?: true
                    else line.optionId.toString() in ids
                }
                cartCount(member)
            }
            method == "GET" && (call.route == "bookmarks/main" || call.route == "bookmarks") -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                ok(when {
                    call.route == "bookmarks/main" -> bookmarkMain(call, member)
                    call.query("tab-type") == "trash" -> trash(call, member)
                    else -> bookmarks(call, member)
                })
            }
            method == "GET" && parts.size == 3 && parts[0] == "bookmarks" && parts[1] == "folders" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                // The all folder ("0", as bookmarks/main lists it) holds every bookmarked product.
                val folder = (if (parts[2] == "0") StandInState.Folder("0", "전체", member.bookmarks) else member.folders.firstOrNull { it.id == parts[2] })
                    ?: return error(404, 404, "no folder ${parts[2]}")
                ok(folderProducts(call, folder))
            }
            method == "POST" && call.route == "bookmarks/folders" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val name = call.body()["name"]?.jsonPrimitive?.content?.trim().orEmpty()
                if (name.isEmpty()) return error(400, 400, "folder name required")
                if (member.folders.any { it.name == name }) return error(400, 1010, "이미 있는 폴더 이름이에요.")
                val id = ((member.folders.mapNotNull { it.id.toIntOrNull() }.maxOrNull() ?: 10) + 1).toString()
                member.folders += StandInState.Folder(id, name, mutableListOf())
                ok(folderList(member))
            }
            parts.size == 3 && parts[0] == "bookmarks" && parts[1] == "folders" && (method == "PUT" || method == "DELETE") -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val folder = member.folders.firstOrNull { it.id == parts[2] } ?: return error(404, 404, "no folder ${parts[2]}")
                if (method == "PUT") {
                    val name = call.body()["name"]?.jsonPrimitive?.content?.trim().orEmpty()
                    if (name.isEmpty()) return error(400, 400, "folder name required")
                    if (member.folders.any { it !== folder && it.name == name }) return error(400, 1010, "이미 있는 폴더 이름이에요.")
                    folder.name = name
                    return ok(folderList(member))
                }
                // Deleting a folder un-bookmarks its products: they go to the trash.
                member.folders.remove(folder)
                member.bookmarks.removeAll(folder.productIds)
                member.trash.removeAll(folder.productIds)
                member.trash.addAll(folder.productIds)
                ok(buildJsonObject {
                    put("folders", folderList(member))
                    put("unbookmark_ids", JsonArray(folder.productIds.map(::JsonPrimitive)))
                })
            }
            method == "PUT" && call.route == "bookmarks/sort" && call.query("type") == "folder" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val body = call.body()
                fun id(key: String) = body[key]?.takeIf { it !is JsonNull }?.jsonPrimitive?.content
                val folder = member.folders.firstOrNull { it.id == id("target_item_id") } ?: return error(404, 404, "no folder")
                member.folders.remove(folder)
                // After prev_item_id (the all folder "0" or none: first), else before next_item_id.
                val prev = member.folders.indexOfFirst { it.id == id("prev_item_id") }
                val next = member.folders.indexOfFirst { it.id == id("next_item_id") }
                member.folders.add(if (prev != -1) prev + 1 else if (id("prev_item_id") in listOf(null, "0") || next == -1) 0 else next, folder)
                ok(JsonNull)
            }
            method == "POST" && call.route == "bookmarks" && call.query("type") == "product" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val body = call.body()
                val folderId = body["folder_id"]?.takeIf { it !is JsonNull }?.jsonPrimitive?.content.orEmpty()
                val folder = member.folders.firstOrNull { it.id == folderId }
                if (folderId.isNotEmpty() && folderId != "0" && folder == null) return error(404, 404, "no folder $folderId")
                var prev: StandInState.Folder? = null
                val ids = body["items"]?.jsonArray?.map { it.jsonObject["id"]!!.jsonPrimitive.content }.orEmpty()
                for (id in ids) {
                    val product = state.product(id) ?: return error(404, 404, "no product $id")
                    // A product sits in one folder at most: bookmarking it into another moves it.
                    member.folders.firstOrNull { id in it.productIds }?.let { prev = it; it.productIds.remove(id) }
                    folder?.productIds?.add(id)
                    member.trash.remove(id)
                    if (id !in member.bookmarks) { member.bookmarks += id; product.bookmarkCount++ }
                }
                ok(buildJsonObject {
                    put("folder_id", folder?.id ?: "0"); put("folder_name", folder?.name ?: "전체")
                    put("bookmark_count", ids.singleOrNull()?.let { state.product(it)?.bookmarkCount } ?: 0)
                    prev?.let { p -> putJsonObject("prev_folder") { put("id", p.id); put("product_count", p.productIds.size) } }
                })
            }
            method == "DELETE" && call.route == "bookmarks" && call.query("type") == "product" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val (ids, left) = call.body()["item_ids"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty().partition { it in member.bookmarks }
                // Un-bookmarked products go to the trash; the answer lists the ids left in place (not bookmarked), if any.
                for (id in ids) {
                    member.bookmarks.remove(id); member.folders.forEach { it.productIds.remove(id) }
                    member.trash.remove(id); member.trash += id
                    state.product(id)?.let { it.bookmarkCount-- }
                }
                ok(buildJsonObject { if (left.isNotEmpty()) putJsonObject("del") { put("ids", JsonArray(left.map(::JsonPrimitive))) } })
            }
            method == "DELETE" && call.route == "bookmarks/trash" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val ids = call.body()["item_ids"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
                member.trash.removeAll(ids)
                ok(buildJsonObject { put("item_ids", JsonArray(ids.map(::JsonPrimitive))) })
            }
            method == "GET" && call.route == "banners" -> ok(myBanners(call))
            method == "GET" && call.route == "main" -> main(call)
            method == "GET" && call.route == "brandi/home" -> ok(home(call))
            // The home best tab's ranking: every product, or a top category's (store-type, the category's store_type_parameter;
            // "all" for every product), most bought first (order, offset and limit as the query gives).
            method == "GET" && call.route == "products" -> ok(productPage(call, (call.query("store-type")?.toIntOrNull()?.let { state.category(it) }
                ?.let { products(it) } ?: state.products).sortedByDescending { it.purchaseCount }))
            method == "GET" && parts.size == 3 && parts[0] == "categories" && parts[2] == "products" -> {
                val category = parts[1].toIntOrNull()?.let { state.category(it) }
                    ?: return error(404, 404, "no category ${parts[1]}")
                // The filter sheet's price range (on the sale price), today-delivery benefit, colours (catalog ids)
                // and sizes (options: size ids) narrow the list; a product with an option in one picked colour/size stays.
                val min = call.query("min-price")?.toIntOrNull() ?: Int.MIN_VALUE
                val max = call.query("max-price")?.toIntOrNull() ?: Int.MAX_VALUE
                val today = "today-delivery" in call.query("benefits").orEmpty().split(',')
                val colours = call.query("colors")?.split(',')?.let { ids ->
                    (state.filters["colors"] as JsonArray).map { it.jsonObject }.filter { it.str("id") in ids }.map { it.str("name") }
                }
                val sizes = call.query("options")?.split(',')?.mapNotNull { it.toIntOrNull() }
                ok(productPage(call, products(category).filter {
                    it.salePrice in min..max && (!today || it.isTodayDelivery) &&
                        (colours == null || it.options.any { o -> o.color in colours }) && (sizes == null || it.options.any { o -> sizeId(o.size) in sizes })
                }))
            }
            // The home events tab: the events still running (is-progress=true) or those ended, a page at a time
            // (the app's offset here counts pages of limit events); the first page (is-first=true) comes with their total count.
            method == "GET" && call.route == "events" -> {
                val now = LocalDateTime.now(ZoneId.of("Asia/Seoul")).toString()
                val events = state.events.filter { (it.str("end")!! < now) == (call.query("is-progress") == "false") }
                val limit = call.query("limit")?.toIntOrNull() ?: 30
                val page = JsonArray(events.drop((call.query("offset")?.toIntOrNull() ?: 0) * limit).take(limit).map { e ->
                    buildJsonObject { put("id", e["id"]!!); put("code", e["id"]!!); put("title", e["title"]!!); put("image_url", call.absolute(e.str("image"))) }
                })
                ok(if (call.query("is-first") == "true") buildJsonObject { put("total_count", events.size); put("event_list", page) } else page)
            }
            method == "GET" && parts.size == 2 && parts[0] == "events" -> {
                val event = state.events.firstOrNull { it["id"]?.jsonPrimitive?.content == parts[1] }
                    ?: return error(404, 404, "no event ${parts[1]}")
                ok(eventBody(call, event))
            }
            method == "GET" && parts.size == 3 && parts[0] == "pages" && parts[1] == "events" -> {
                // An event's web page (the one its event page's content links as a web event).
                val event = state.events.firstOrNull { it.str("web") == "/" + call.route } ?: return error(404, 404, "no page ${call.route}")
                MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><body><h1>${event.str("title")}</h1><img src=\"${call.absolute(event.str("image"))}\"></body></html>")
            }
            method == "GET" && parts.size == 3 && parts[0] == "events" && parts[2] == "products" -> {
                val event = state.events.firstOrNull { it.str("id") == parts[1] } ?: return error(404, 404, "no event ${parts[1]}")
                val ids = (event["product_ids"] as JsonArray).map { it.jsonPrimitive.content }
                ok(productPage(call, state.products.filter { it.id in ids }))
            }
            method == "GET" && parts.size == 3 && parts[0] == "events" && parts[2] == "comments" -> {
                // An event's comments, newest first, a page at a time.
                val comments = state.eventComments.filter { it.str("event_id") == parts[1] }.reversed()
                    // "lt"/"gt" keep those older/newer than the comment id named.
                    .filter { c -> call.query("lt")?.let { c.str("id")!!.toInt() < it.toInt() } ?: true && call.query("gt")?.let { c.str("id")!!.toInt() > it.toInt() } ?: true }
                ok(JsonArray(comments.drop(call.query("offset")?.toIntOrNull() ?: 0).take(call.query("limit")?.toIntOrNull() ?: 30).map { c ->
                    val author = state.members.first { it.id == c.str("member_id") }
                    buildJsonObject {
                        put("id", c.str("id")); put("text", c.str("text"))
                        putJsonObject("user") { put("id", author.id); put("name", author.name) }
                        put("created_time", c["created_time"]!!)
                    }
                }))
            }
            method == "POST" && parts.size == 3 && parts[0] == "events" && parts[2] == "comments" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                state.events.firstOrNull { it.str("id") == parts[1] } ?: return error(404, 404, "no event ${parts[1]}")
                val text = call.body().str("text")?.trim()
                if (text.isNullOrEmpty()) return error(400, 400, "a comment needs a text")
                val id = ((state.eventComments.maxOfOrNull { it.str("id")!!.toInt() } ?: 0) + 1).toString()
                state.eventComments += buildJsonObject {
                    put("id", id); put("event_id", parts[1]); put("member_id", member.id); put("text", text)
                    put("created_time", System.currentTimeMillis() / 1000)
                }
                ok(buildJsonObject { put("id", id); put("text", text) })
            }
            method == "DELETE" && parts.size == 4 && parts[0] == "events" && parts[2] == "comments" -> {
                // Only the comment's author may delete it.
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val comment = state.eventComments.firstOrNull { it.str("event_id") == parts[1] && it.str("id") == parts[3] }
                    ?: return error(404, 404, "no comment ${parts[3]} on event ${parts[1]}")
                if (comment.str("member_id") != member.id) return error(403, 403, "comment ${parts[3]} is not yours")
                state.eventComments.remove(comment)
                ok(JsonObject(emptyMap()))
            }
            method == "GET" && call.route == "coupons" -> {
                // The member's coupon box: "available" (default) holds the issued coupons not yet expired, "expiration" the expired ones.
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val now = LocalDateTime.now(ZoneId.of("Asia/Seoul"))
                val issued = state.coupons.filter { it.str("id") in state.issuedCoupons[member.id].orEmpty() }
                val (expired, available) = issued.partition { LocalDateTime.parse(it.str("expires")) < now }
                val tab = if (call.query("tab-type") == "expiration") expired else available
                ok(buildJsonObject {
                    put("coupons", JsonArray(tab.drop(call.query("offset")?.toIntOrNull() ?: 0).take(call.query("limit")?.toIntOrNull() ?: 30).map { coupon(it, "issue") }))
                    // The first page (is-first) also counts both tabs, as the box's tab titles show them.
                    if (call.query("is-first") == "true") {
                        put("available_count", available.size)
                        put("expiration_count", expired.size)
                    }
                })
            }
            method == "GET" && parts.size == 3 && parts[0] == "coupon" && parts[2] == "products" -> {
                // The products a coupon applies to: its store's, or every product for a coupon of no store.
                val coupon = state.coupons.firstOrNull { it.str("id") == parts[1] } ?: return error(404, 404, "no coupon ${parts[1]}")
                val sellerId = (coupon["seller_id"] as? JsonPrimitive)?.contentOrNull
                val products = state.products.filter { sellerId == null || it.seller.id == sellerId }
                ok(buildJsonObject {
                    put("coupons", coupon(coupon, "normal"))
                    put("total_count", products.size.toString())
                    put("products", productPage(call, products))
                })
            }
            method == "POST" && call.route == "coupons/download" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                // A code typed in the coupon box ("code"), or a coupon's id or code as an event page sends it ("id").
                val code = call.body()["code"]?.jsonPrimitive?.content
                val id0 = call.body()["id"]?.jsonPrimitive?.content
                val coupon = state.coupons.firstOrNull { code != null && it.str("code") == code || id0 != null && (it.str("id") == id0 || it.str("code") == id0) }
                    ?: return error(400, 400, "no coupon has the code $code")
                val id = coupon["id"]!!.jsonPrimitive.content
                if (!state.issuedCoupons.getOrPut(member.id) { mutableSetOf() }.add(id)) return error(400, 400, "coupon $id is already yours")
                ok(buildJsonObject { putJsonObject("coupon") { put("id", id); put("name", coupon["name"]!!) } })
            }
            // Several coupons at once (ids); those not yet the member's are issued and listed as succeed_coupon.
            method == "POST" && call.route == "coupons/multiple/download" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val ids = call.body()["ids"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
                val issued = state.issuedCoupons.getOrPut(member.id) { mutableSetOf() }
                val taken = state.coupons.filter { it["id"]!!.jsonPrimitive.content in ids && issued.add(it["id"]!!.jsonPrimitive.content) }
                ok(buildJsonObject { put("succeed_coupon", JsonArray(taken.map { storeCoupon(it, member) })) })
            }
            // A store's coupons (seed coupons with its seller_id), issued or not for the caller.
            method == "GET" && parts.size == 3 && parts[0] == "sellers" && parts[2] == "coupons" -> {
                state.sellers[parts[1]] ?: return error(404, 404, "no seller ${parts[1]}")
                val member = state.memberFor(call.token)
                ok(buildJsonObject { put("coupons", JsonArray(state.coupons.filter { it["seller_id"]?.jsonPrimitive?.contentOrNull == parts[1] }.map { storeCoupon(it, member) })) })
            }
            call.route == "users/self/attendance" && (method == "GET" || method == "POST") -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val days = state.attendance.getOrPut(member.id) { sortedSetOf() }
                val today = LocalDate.now(ZoneId.systemDefault())
                if (method == "POST" && !days.add(today.toString())) return error(400, 400, "already stamped today")
                val month = days.filter { it.startsWith(today.toString().substring(0, 8)) }
                ok(buildJsonObject {
                    put("number_of_days", today.lengthOfMonth())
                    put("number_of_attendance", month.size)
                    put("is_today_attendance", today.toString() in days)
                    put("benefits", JsonArray(ATTENDANCE_BENEFITS.map { (frequency, point) ->
                        buildJsonObject { put("frequency", frequency); put("title", "$frequency days"); put("point", point) }
                    }))
                    put("received_point", ATTENDANCE_BENEFITS.filter { it.first <= month.size }.sumOf { it.second })
                })
            }
            parts.size in 3..4 && parts[0] == "users" && parts[1] == "self" && parts[2] == "location" -> {
                // The member's weather locations, each a place whose weather is known: POST adds one (two at most;
                // the first is the default), PUT renames one (is_default true makes it the default), DELETE removes
                // one (the next becomes the default); every call answers the list.
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val saved = state.locations.getOrPut(member.id) { mutableListOf() }
                val target = parts.getOrNull(3)?.let { id -> saved.firstOrNull { it.id == id } ?: return error(404, 404, "no location $id") }
                val body = call.body()
                val name = body.str("location")
                if (method == "POST" || method == "PUT") state.weatherPlaces.firstOrNull { it.str("location") == name } ?: return error(400, 400, "no weather is known for $name")
                when {
                    method == "POST" && target == null -> {
                        if (saved.size >= 2) return error(400, 400, "two locations are saved already")
                        saved += StandInState.SavedLocation(UUID.randomUUID().toString(), name!!, saved.isEmpty())
                    }
                    method == "PUT" && target != null -> {
                        target.location = name!!
                        if (body.str("is_default") == "true") saved.forEach { it.isDefault = it === target }
                    }
                    method == "DELETE" && target != null -> {
                        saved.remove(target)
                        if (saved.none { it.isDefault }) saved.firstOrNull()?.isDefault = true
                    }
                    method != "GET" || target != null -> return error(405, 405, "stand-in has no $method ${call.route}")
                }
                ok(JsonArray(saved.map { l ->
                    buildJsonObject {
                        put("location_id", l.id); put("location", l.location); put("is_default", l.isDefault)
                        put("weather", state.weatherPlaces.first { it.str("location") == l.location }["weather"]!!)
                    }
                }))
            }
            method == "POST" && call.route == "users/visit-mileages" -> {
                // A payback store's visit mission pays its mileage (mileage_pc) once a day per store; another visit
                // that day is code 4045. The answer is the member's mileage after it.
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val body = call.body()
                val seller = body.str("seller_no") ?: return error(400, 400, "seller_no required")
                val now = LocalDateTime.now(ZoneId.systemDefault())
                val visits = state.visits.getOrPut(member.id) { mutableSetOf() }
                if (!visits.add("${now.toLocalDate()} $seller")) return error(400, 4045, "store $seller was visited today already")
                state.mileages += buildJsonObject {
                    put("member_id", member.id); put("state", "completed"); put("text", "Visit: ${body.str("seller_name")}")
                    put("mileage", body.str("mileage_pc")?.toIntOrNull() ?: 0); put("order_no", JsonNull); put("seller_no", seller)
                    put("created_time", now.format(DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm")))
                    put("expire_date", now.toLocalDate().plusYears(1).toString())
                    put("product_name", JsonNull); put("option_name", JsonNull); put("order_quantity", JsonNull)
                }
                val earned = mileages(member, "completed").sumOf { it.str("mileage")!!.toInt() }
                ok(buildJsonObject {
                    put("mileage", earned)
                    put("completed_mileage", earned)
                    put("today_visit_count", visits.count { it.startsWith(now.toLocalDate().toString()) })
                    put("total_visit_count", visits.size)
                })
            }
            method == "GET" && call.route == "alarms" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                // Newest first; "lt" pages below an alarm id, otherwise offset and limit.
                val mine = state.alarms.filter { it["member_id"]?.jsonPrimitive?.content == member.id }
                    .sortedByDescending { it["id"]!!.jsonPrimitive.content.toInt() }
                val below = call.query("lt")?.toIntOrNull()
                val page = (if (below != null) mine.filter { it["id"]!!.jsonPrimitive.content.toInt() < below } else mine.drop(call.query("offset")?.toIntOrNull() ?: 0))
                    .take(call.query("limit")?.toIntOrNull() ?: 30)
                // Listed alarms count as read: they leave the new count.
                page.forEach { a -> state.alarms[state.alarms.indexOf(a)] = JsonObject(a + ("confirmed" to JsonPrimitive(true))) }
                ok(JsonArray(page.map { alarm ->
                    buildJsonObject {
                        for (key in listOf("type", "title", "message", "created_at", "link_type", "order_no", "order_detail_no")) alarm[key]?.let { put(key, it) }
                        putJsonObject("alarm_notification") { put("id", alarm["id"]!!) }
                    }
                }))
            }
            method == "GET" && call.route == "alarms/newcount" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                ok(buildJsonObject { put("alarm_count", state.alarms.count { it.str("member_id") == member.id && it["confirmed"] == null }) })
            }
            method == "PUT" && call.route == "alarms/confirm" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                state.alarms.replaceAll { a -> if (a.str("member_id") == member.id) JsonObject(a + ("confirmed" to JsonPrimitive(true))) else a }
                ok(JsonObject(emptyMap()))
            }
            method == "GET" && call.route == "orders" -> {
                val member = state.memberFor(call.token)
                // A guest (no member token, the lookup's g-auth-key) sees the guest order whose code,
                // orderer name and telephone (digits) match the lookup's values.
                if (member == null && call.request.getHeader("g-auth-key").isNullOrEmpty()) return error(401, 401, "login required")
                val digits = { t: String? -> t?.filter { it.isDigit() } }
                val guestOrder = { o: JsonObject -> (o["orderer"] as? JsonObject)?.let { it.str("name") == call.query("name") && digits(it.str("telephone")) == digits(call.query("telephone")) } == true && o.str("code") == call.query("code") }
                // Newest first; "lt" pages below an order id, otherwise offset and limit.
                // status-group 0 (or none) is every order; another names the status an item must have.
                val group = call.query("status-group")?.takeIf { it != "0" }
                val mine = state.orders.filter { o -> (if (member == null) o["member_id"] == null && guestOrder(o) else o.str("member_id") == member.id) && (group == null || o.items().any { it.str("status_code") == group }) }
                    .sortedByDescending { it.str("id")!!.toInt() }
                val below = call.query("lt")?.toIntOrNull()
                val page = (if (below != null) mine.filter { it.str("id")!!.toInt() < below } else mine.drop(call.query("offset")?.toIntOrNull() ?: 0))
                    .take(call.query("limit")?.toIntOrNull() ?: 30)
                ok(JsonArray(page.map { order(call, it, member) }))
            }
            method == "POST" && call.route == "orders/verification" -> {
                // A guest's order lookup: the guest order of that code, orderer name and telephone (digits).
                val body = call.body()
                val digits = { t: String? -> t?.filter { it.isDigit() } }
                state.orders.firstOrNull { o ->
                    o["member_id"] == null && o.str("code") == body.str("code") &&
                        (o["orderer"] as? JsonObject)?.let { it.str("name") == body.str("name") && digits(it.str("telephone")) == digits(body.str("telephone")) } == true
                } ?: return error(400, 7038, "No order matches the name, order number and phone number.")
                ok(JsonObject(emptyMap()))
            }
            method == "GET" && parts.size == 4 && parts[0] == "orders" && parts[1] == "detail" && parts[3] == "cancel" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val order = state.orders.firstOrNull { o -> o.str("member_id") == member.id && o.items().any { it.str("detail_id") == parts[2] } }
                    ?: return error(404, 404, "no order item ${parts[2]}")
                val item = order.items().first { it.str("detail_id") == parts[2] }
                if (item.str("status_code") !in CANCELLABLE) return error(400, 400, "order item ${parts[2]} can no longer be cancelled")
                val price = state.products.first { it.id == item.str("product_id") }.salePrice * item["qty"]!!.jsonPrimitive.content.toInt()
                ok(buildJsonObject {
                    putJsonObject("cancel") {
                        put("type", 1)
                        put("method", (order["settlement"] as JsonObject)["name"]!!)
                        put("product_price", price)
                        put("total_price", price)
                        // The order used no coupon: none to give back.
                        putJsonObject("coupons") { put("count", 0) }
                        put("reasons", JsonArray(state.cancelReasons))
                    }
                    put("banks", JsonArray(state.banks))
                })
            }
            method == "POST" && parts.size == 4 && parts[0] == "orders" && parts[1] == "detail" && parts[3] == "cancel" -> {
                // Cancels one order item for a reason of the cancel reasons; it then counts as cancelled (status 5).
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val order = state.orders.firstOrNull { o -> o.str("member_id") == member.id && o.items().any { it.str("detail_id") == parts[2] } }
                    ?: return error(404, 404, "no order item ${parts[2]}")
                val item = order.items().first { it.str("detail_id") == parts[2] }
                if (item.str("status_code") !in CANCELLABLE) return error(400, 400, "order item ${parts[2]} can no longer be cancelled")
                val reasonId = call.body().str("cancel_reason_no")
                if (state.cancelReasons.none { it.str("id") == reasonId }) return error(400, 400, "no cancel reason $reasonId")
                val items = order.items().map { if (it === item) JsonObject(it + ("status_code" to JsonPrimitive("5"))) else it }
                state.orders[state.orders.indexOf(order)] = JsonObject(order + ("items" to JsonArray(items)))
                val product = state.products.first { it.id == item.str("product_id") }
                val price = product.salePrice * item["qty"]!!.jsonPrimitive.content.toInt()
                ok(buildJsonObject {
                    putJsonObject("cancel") {
                        put("type", 1)
                        put("method", (order["settlement"] as JsonObject)["name"]!!)
                        put("product_price", price)
                        put("total_count", price.toString())
                        putJsonObject("coupons") { put("count", 0) }
                    }
                    putJsonObject("add_info") {
                        putJsonObject("order") { put("id", order["id"]!!); put("code", order["code"]!!) }
                        putJsonObject("product") { put("id", product.id); put("name", product.name) }
                    }
                })
            }
            method == "PUT" && parts.size == 3 && parts[0] == "orders" && parts[2] == "cancel" -> {
                // Cancels a whole order (a member's, or a guest's with the lookup's g-auth-key) while none of its items has
                // shipped; each item then counts as cancelled (status 5) and add_info names them.
                val member = state.memberFor(call.token)
                if (member == null && call.request.getHeader("g-auth-key").isNullOrEmpty()) return error(401, 401, "login required")
                val order = state.orders.firstOrNull { it.str("id") == parts[1] && it.str("member_id") == member?.id }
                    ?: return error(404, 404, "no order ${parts[1]}")
                if (order.items().any { it.str("status_code") !in CANCELLABLE }) return error(400, 400, "order ${parts[1]} can no longer be cancelled as a whole")
                state.orders[state.orders.indexOf(order)] = JsonObject(order + ("items" to JsonArray(order.items().map { JsonObject(it + ("status_code" to JsonPrimitive("5"))) })))
                ok(buildJsonObject {
                    put("add_info", JsonArray(order.items().sortedBy { i -> !state.products.first { it.id == i.str("product_id") }.isTodayDelivery }.map { i ->
                        val p = state.products.first { it.id == i.str("product_id") }
                        val qty = i["qty"]!!.jsonPrimitive.content.toInt()
                        buildJsonObject {
                            putJsonObject("order") { put("id", order["id"]!!); put("code", order["code"]!!); put("detail_qty", qty); put("detail_sale_price", (p.salePrice * qty).toString()) }
                            putJsonObject("product") { put("id", p.id); put("name", p.name) }
                            putJsonObject("seller") { put("id", p.seller.id); put("name", p.seller.name) }
                        }
                    }))
                    put("total_cart_coupon_pc", 0)
                    put("total_product_coupon_pc", 0)
                })
            }
            method == "GET" && parts.size == 3 && parts[0] == "orders" && parts[2] == "detail" -> {
                // A member's order, or a guest's (no member token, the lookup's g-auth-key).
                val member = state.memberFor(call.token)
                if (member == null && call.request.getHeader("g-auth-key").isNullOrEmpty()) return error(401, 401, "login required")
                val order = state.orders.firstOrNull { it.str("id") == parts[1] && it.str("member_id") == member?.id }
                    ?: return error(404, 404, "no order ${parts[1]}")
                ok(orderDetail(call, order, member))
            }
            method == "POST" && parts.size == 4 && parts[0] == "orders" && parts[1] == "detail" && parts[3] == "confirm" -> {
                // Confirms the purchase of a delivered item (status 4); it then counts as purchase confirmed (status 7).
                val member = state.memberFor(call.token)
                if (member == null && call.request.getHeader("g-auth-key").isNullOrEmpty()) return error(401, 401, "login required")
                val order = state.orders.firstOrNull { o -> o.str("member_id") == member?.id && o.items().any { it.str("detail_id") == parts[2] } }
                    ?: return error(404, 404, "no order item ${parts[2]}")
                val item = order.items().first { it.str("detail_id") == parts[2] }
                if (item.str("status_code") != "4") return error(400, 400, "order item ${parts[2]} has not been delivered")
                val items = order.items().map { if (it === item) JsonObject(it + ("status_code" to JsonPrimitive(CONFIRMED))) else it }
                state.orders[state.orders.indexOf(order)] = JsonObject(order + ("items" to JsonArray(items)))
                ok(buildJsonObject { put("ord_cd", order["code"]!!); put("detail_id", parts[2]) })
            }
            method == "GET" && parts.size == 5 && parts[0] == "orders" && parts[1] == "detail" && call.route.endsWith("/refund/detail") -> {
                // The member's exchange or refund request of an order item, as sent.
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val request = state.refundRequests.lastOrNull { it.str("member_id") == member.id && it.str("detail_id") == parts[2] }
                    ?: return error(404, 404, "no exchange or refund request for order item ${parts[2]}")
                val reasonId = (request["reason"] as JsonObject).str("id")
                val reason = state.refundReasons.first { r -> (r["sub_reason"] as JsonArray).any { it.jsonObject.str("id") == reasonId } }
                ok(buildJsonObject {
                    putJsonObject("refund") {
                        put("type", reason.str("text"))
                        putJsonObject("request") {
                            put("reason_text", (reason["sub_reason"] as JsonArray).first { it.jsonObject.str("id") == reasonId }.jsonObject.str("text"))
                            put("reason_detail_text", (request["reason"] as JsonObject).str("text"))
                            put("is_exchange", reason.str("id") == "1")
                        }
                        putJsonObject("order_detail") { put("order_status_code", "12"); put("order_status_name", "Requested") }
                    }
                    put("image_count", request["image_count"] ?: JsonPrimitive(0))
                })
            }
            method == "DELETE" && parts.size == 4 && parts[0] == "orders" && parts[1] == "detail" && parts[3] == "refund" -> {
                // Withdraws the member's exchange or refund request of an order item.
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                if (!state.refundRequests.removeAll { it.str("member_id") == member.id && it.str("detail_id") == parts[2] }) {
                    return error(404, 404, "no exchange or refund request for order item ${parts[2]}")
                }
                ok(JsonObject(emptyMap()))
            }
            method == "GET" && call.route == "orders/self/count" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val statuses = state.orders.filter { it.str("member_id") == member.id }.flatMap { o -> o.items().map { it.str("status_code") } }
                ok(JsonArray(ORDER_STATES.mapIndexed { i, name ->
                    buildJsonObject { put("id", i + 1); put("name", name); put("count", statuses.count { it == "${i + 1}" }) }
                }))
            }
            method == "GET" && parts.size == 6 && parts[0] == "orders" && parts[1] == "detail" && call.route.endsWith("/refund/reason/list") -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val item = state.orders.filter { it.str("member_id") == member.id }.flatMap { it.items() }.firstOrNull { it.str("detail_id") == parts[2] }
                    ?: return error(404, 404, "no order item ${parts[2]}")
                // Only what has shipped or arrived (status 3, 4) can go back; before that it is cancelled.
                if (item.str("status_code") !in RETURNABLE) return error(400, 400, "order item ${parts[2]} has not shipped; cancel it instead")
                ok(JsonArray(state.refundReasons))
            }
            method == "GET" && parts.size == 5 && parts[0] == "orders" && parts[1] == "detail" && call.route.endsWith("/refund/estimate") -> {
                // What a return of the order item for that sub-reason comes to: the buyer's own reasons (cause_attr 1)
                // pay the return (3,000, an exchange also the resend), the refund goes back the way the order was paid
                // (type 1, a card; 3, a bank account), the courier picks it up at the order's address.
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val order = state.orders.firstOrNull { o -> o.str("member_id") == member.id && o.items().any { it.str("detail_id") == parts[2] } }
                    ?: return error(404, 404, "no order item ${parts[2]}")
                val item = order.items().first { it.str("detail_id") == parts[2] }
                if (item.str("status_code") !in RETURNABLE) return error(400, 400, "order item ${parts[2]} has not shipped; cancel it instead")
                val reason = state.refundReasons.firstOrNull { r -> (r["sub_reason"] as JsonArray).any { it.jsonObject.str("id") == call.query("reason-id") } }
                    ?: return error(400, 400, "no exchange or refund reason ${call.query("reason-id")}")
                val sub = (reason["sub_reason"] as JsonArray).first { it.jsonObject.str("id") == call.query("reason-id") }.jsonObject
                val exchange = reason.str("id") == "1"
                val price = state.products.first { it.id == item.str("product_id") }.salePrice * item["qty"]!!.jsonPrimitive.content.toInt()
                val fee = if (sub.str("cause_attr") == "1") (if (exchange) 6000 else 3000) else 0
                val won = { n: Int -> "%,d원".format(n) }
                val row = { key: String, title: String, text: String -> buildJsonObject { put("key", key); put("title", title); put("text", text) } }
                // The total line: its amount (description, drawn in colour) within its sentence.
                val total = { n: Int, text: String -> buildJsonObject { put("key", "total_title"); put("description", won(n)); put("text", won(n) + text) } }
                val notices = { title: String, text: String -> buildJsonObject { put("title", title); putJsonArray("notices") { addJsonObject { put("text", text); put("link_text", "") } } } }
                ok(buildJsonObject {
                    // A refund's rows (the reader's orderItems) or an exchange's delivery rows (deliveryItems).
                    putJsonArray(if (exchange) "dd" else "") {
                        add(if (exchange) total(fee, " is the exchange's shipping fee.") else total(price - fee, " will be refunded."))
                        if (!exchange) add(row("default_title", "Product price", won(price)))
                        add(row("default_title", if (exchange) "Return and resend" else "Return shipping fee", won(fee)))
                    }
                    put("banks", JsonArray(state.banks))
                    putJsonObject("shipping_address") {
                        for (key in listOf("name", "telephone", "zipcode", "address1", "address2")) put(key, (order["shipping_address"] as JsonObject)[key]!!)
                        put("notice_info", notices("Pick-up address", "The courier picks the item up here within 3 days."))
                    }
                    putJsonObject("refund") {
                        put("type", if ((order["settlement"] as JsonObject).str("code") == "CARD") "1" else "3")
                        put("method", (order["settlement"] as JsonObject)["name"]!!)
                        put("product_price", price)
                        put("total_price", if (exchange) 0 else price - fee)
                        putJsonObject("delivery") { putJsonArray("payment_method") { add("OD") }; put("price", fee); put("title", "Return shipping fee") }
                        put("notice_info", notices("Refund policy", if (exchange) "The new item is sent once the seller has received and checked the return." else "The refund is made once the seller has received and checked the item."))
                    }
                })
            }
            method == "GET" && call.route == "users/mileage" -> {
                // The member's payback balance alone (the coupon detail's points): earned less what coupon orders spent.
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                ok(buildJsonObject { putMileageSums(member) })
            }
            method == "GET" && call.route == "users/self/point" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                ok(buildJsonObject {
                    put("point", member.point)
                    put("extinguished_points", 0)
                })
            }
            method == "GET" && call.route == "users/self/points" -> {
                // The member's point history, newest first, a page at a time.
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val rows = state.points.filter { it.str("member_id") == member.id }.sortedByDescending { it.str("created_time") }
                ok(buildJsonObject {
                    put("user_point", member.point)
                    put("extinction_point", 0)
                    put("points", JsonArray(rows.drop(call.query("offset")?.toIntOrNull() ?: 0).take(call.query("limit")?.toIntOrNull() ?: 30).map { row ->
                        buildJsonObject {
                            put("id", row.str("id")); put("text", row.str("text")); put("point", row["point"]!!)
                            put("created_time", LocalDateTime.parse(row.str("created_time")).atZone(ZoneId.of("Asia/Seoul")).toEpochSecond())
                        }
                    }))
                })
            }
            method == "GET" && call.route == "users/mileages" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                // The member's payback ledger, newest first, a page at a time; the sums cover all of it, and the
                // balance (mileage) is what coupon orders left of the earned sum.
                fun rows(list: List<JsonObject>) = JsonArray(list.sortedByDescending { it.str("created_time") }.map { JsonObject(it - "member_id" - "state") })
                ok(buildJsonObject {
                    putMileageSums(member)
                    put("mileages", JsonArray(rows(mileages(member, "completed")).drop(call.query("offset")?.toIntOrNull() ?: 0).take(call.query("limit")?.toIntOrNull() ?: 30)))
                    put("pending_mileages", rows(mileages(member, "pending")))
                })
            }
            method == "GET" && call.route == "orders/temporary" -> {
                // The order sheet for product-id (comma-separated) in qty: a member's orderer details,
                // or blank ones for a guest, the payment methods offered, and the prices (delivery 3,000 unless every product ships free).
                val member = state.memberFor(call.token)
                val ids = call.query("product-id")?.split(',').orEmpty()
                val qty = call.query("qty")?.split(',').orEmpty()
                // An id is a product's (buy now) or an option's (the cart's lines); a product orders its first option in stock.
                val lines = ids.map { id -> orderLine(id) ?: return error(404, 404, "no product $id") }
                val products = lines.map { it.first }
                val productPrice = products.withIndex().sumOf { (i, p) -> p.salePrice * (qty.getOrNull(i)?.toIntOrNull() ?: 1) }
                val fee = if (products.all { it.isFreeDelivery }) 0 else 3000
                ok(buildJsonObject {
                    // The items by seller; the member's default address with its delivery request; the requests offered.
                    putJsonArray("cart_groups") { addJsonObject { put("product_groups", JsonArray(lines.withIndex().groupBy { it.value.first.seller }.map { (seller, rows) ->
                        buildJsonObject {
                            put("id", seller.id); put("name", seller.name)
                            put("products", JsonArray(rows.map { (i, line) ->
                                val (p, option) = line
                                val n = qty.getOrNull(i)?.toIntOrNull() ?: 1
                                buildJsonObject {
                                    put("product_id", option.id.toString()); put("group_key", p.id); put("name", p.name); put("option_name", "${option.color} / ${option.size}")
                                    put("image_url", call.absolute(p.imageUrl)); put("unit_price", p.salePrice); put("price", p.salePrice); put("qty", n); put("stock_qty", option.quantity)
                                    put("coupons", JsonArray(usableCoupons(member, p, p.salePrice * n)))
                                }
                            }))
                        }
                    })) } }
                    state.deliveryAddresses.firstOrNull { member != null && it.str("member_id") == member.id && it["is_default"]?.jsonPrimitive?.content == "true" }?.let { a ->
                        putJsonObject("ship_address") {
                            put("address_id", a.str("id")); put("name", a.str("name")); put("telephone", a.str("telephone")); put("zipcode", a.str("zipcode"))
                            put("address", a.str("address1")); put("detail_address", a.str("address2")); put("legal_code", a.str("legalcode"))
                            put("delivery_request_id", a.str("delivery_request_id")); put("request_code", a.str("delivery_request_id"))
                            // The request's text: a preset request's own, a typed one (code 5) the memo.
                            put("s_in_detail", state.deliveryRequests.firstOrNull { it.str("code") == a.str("delivery_request_id") && it.str("code") != "5" }?.str("text") ?: a.str("delivery_memo"))
                        }
                    }
                    // The order's delivery code (0201, a normal delivery: the one the address list opens for).
                    putJsonObject("info") { put("requests", JsonArray(state.deliveryRequests)); put("delivery_code", "0201") }
                    putJsonObject("delivery_info") { put("message", "") }
                    // The payment methods offered (option_flags): the sheet shows a tile for each, and pays only with one.
                    putJsonArray("option_flags") { listOf("card" to "Card", "nicenaverpay" to "Naver Pay", "bank" to "Bank transfer").forEachIndexed { i, (code, title) ->
                        addJsonObject { put("id", i + 1); put("code", code); put("title", title) } } }
                    putJsonObject("orderer_info") {
                        put("name", member?.name ?: "")
                        put("phone", member?.telephone ?: "")
                        put("email", member?.email ?: "")
                        put("user_id", member?.id ?: "")
                    }
                    putJsonObject("price_info") {
                        put("product_price", productPrice.toString())
                        put("delivery_fee", fee.toString())
                        put("payment_amount", (productPrice + fee).toString())
                    }
                })
            }
            method == "GET" && call.route == "orders/coupons" -> {
                // The order's best coupons: each line's largest usable coupon, each coupon used once.
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val qty = call.query("qty")?.split(',').orEmpty()
                val used = mutableSetOf<String>()
                val picks = call.query("product-id")?.split(',').orEmpty().mapIndexedNotNull { i, id ->
                    val (p, option) = orderLine(id) ?: return error(404, 404, "no product $id")
                    usableCoupons(member, p, p.salePrice * (qty.getOrNull(i)?.toIntOrNull() ?: 1)).filter { it.str("id") !in used }
                        .maxByOrNull { it.str("discount_price")!!.toDouble() }?.let { c ->
                            used += c.str("id")!!
                            buildJsonObject { put("product_id", option.id.toString()); put("coupon_id", c.str("id")); put("discount_price", c["discount_price"]!!) }
                        }
                }
                val total = picks.sumOf { it.str("discount_price")!!.toDouble() }
                ok(buildJsonObject {
                    put("product_coupons", JsonArray(picks)); put("total_discount_price", total); put("product_discount_price", total)
                    put("cart_discount_price", 0); put("is_available_discount", picks.isNotEmpty()); put("max_discount_coupon_type", "product")
                })
            }
            method == "GET" && call.route == "delivery/addresses" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                ok(addresses(member))
            }
            method == "POST" && call.route == "delivery/addresses" -> {
                // Adds the body's addresses; one marked default (or the member's first) becomes the default.
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                (call.body()["delivery_addresses"] as? JsonArray).orEmpty().forEach { a ->
                    val fields = a.jsonObject
                    if (fields.str("name").isNullOrEmpty() || fields.str("address1").isNullOrEmpty()) return error(400, 400, "name and address1 required")
                    val first = state.deliveryAddresses.none { it.str("member_id") == member.id }
                    val id = "a${state.deliveryAddresses.size + 1}"
                    if (fields["is_default"]?.jsonPrimitive?.content == "true") clearDefault(member)
                    state.deliveryAddresses += JsonObject(fields + mapOf("member_id" to JsonPrimitive(member.id), "id" to JsonPrimitive(id),
                        "is_default" to JsonPrimitive(first || fields["is_default"]?.jsonPrimitive?.content == "true"),
                        "created_time" to JsonPrimitive(LocalDateTime.now(ZoneId.of("Asia/Seoul")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))))
                }
                ok(addresses(member))
            }
            (method == "PUT" || method == "DELETE") && parts.size in 3..4 && parts[0] == "delivery" && parts[1] == "addresses" -> {
                // Changes, deletes or sets the delivery request (request-info) of one of the member's addresses; a change
                // of the address itself answers that address (as the app reads it), the others the member's addresses.
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val address = state.deliveryAddresses.firstOrNull { it.str("member_id") == member.id && it.str("id") == parts[2] } ?: return error(404, 404, "no address ${parts[2]}")
                val i = state.deliveryAddresses.indexOf(address)
                when {
                    method == "DELETE" -> state.deliveryAddresses.removeAt(i)
                    else -> {
                        val fields = call.body()
                        if (fields["is_default"]?.jsonPrimitive?.content == "true") clearDefault(member)
                        state.deliveryAddresses[i] = JsonObject(state.deliveryAddresses[i] + fields.filterKeys { it != "id" && it != "member_id" && it != "is_international_shipping" })
                    }
                }
                if (method == "PUT" && parts.size == 3) ok(JsonObject(state.deliveryAddresses[i] - "member_id")) else ok(addresses(member))
            }
            method == "POST" && call.route == "checkout" -> {
                // A temporary order of the sheet's products: each holds its qty from the product's first
                // option with that much stock, until the order is paid or its stock restored.
                val body = call.body()
                val wanted = (body["products"] as? JsonArray).orEmpty().map { it.jsonObject }
                if (wanted.isEmpty()) return error(400, 400, "no products to order")
                val held = wanted.map { p ->
                    // An option's id (the sheet's lines) or a product's, which holds from its first option with the stock.
                    val qty = p.str("qty")?.toIntOrNull() ?: 1
                    val (product, option) = state.products.firstNotNullOfOrNull { pr -> pr.options.firstOrNull { it.id.toString() == p.str("id") }?.let { pr to it } }
                        ?: state.product(p.str("id") ?: "")?.let { pr -> pr to pr.options.firstOrNull { it.quantity >= qty } }
                        ?: return error(404, 404, "no product ${p.str("id")}")
                    if (option == null || option.quantity < qty) return error(400, 400, "product ${product.id} is sold out")
                    Triple(product.id, option.id, qty)
                }
                held.forEach { (id, option, qty) -> state.product(id)!!.options.first { it.id == option }.quantity -= qty }
                val id = "c${1001 + state.checkouts.size}"
                state.checkouts[id] = StandInState.Checkout(id, state.memberFor(call.token)?.id, body, held)
                ok(buildJsonObject { put("checkout_id", id) })
            }
            method == "PUT" && parts.size == 4 && parts[0] == "checkout" && call.route.endsWith("/inventory/restore") -> {
                // An unpaid checkout gives its held stock back (once).
                val checkout = state.checkouts[parts[1]] ?: return error(404, 404, "no checkout ${parts[1]}")
                if (checkout.order != null) return error(400, 400, "checkout ${parts[1]} is paid")
                if (!checkout.restored) checkout.held.forEach { (id, option, qty) -> state.product(id)!!.options.first { it.id == option }.quantity += qty }
                checkout.restored = true
                ok(JsonObject(emptyMap()))
            }
            method == "GET" && (parts.size == 3 && parts[0] == "checkout" && parts[2] == "request" || parts.size == 4 && call.route.startsWith("bpay/payments/request/")) -> {
                // The payment page (PG's or fast pay's): it redirects to the app's fail address, unpaid,
                // unless a test set paysCheckouts; then the checkout becomes the member's order.
                val id = if (parts[0] == "bpay") parts[3] else call.query("checkout-id")
                val checkout = state.checkouts[id] ?: return error(404, 404, "no checkout $id")
                val back = if (parts[0] == "bpay") "/v1/bpay/redirect" else "/v1/checkout/${parts[1]}/redirect"
                if (!state.paysCheckouts || checkout.restored) return redirect(call.absolute("$back/fail?message=The%20payment%20was%20not%20made."))
                if (checkout.order == null) checkout.order = paidOrder(checkout, call.query("settlement_code") ?: "CR")
                redirect(call.absolute("$back/success"))
            }
            method == "GET" && parts.size == 3 && parts[0] == "checkout" && parts[2] == "complete" -> {
                val checkout = state.checkouts[parts[1]] ?: return error(404, 404, "no checkout ${parts[1]}")
                val order = checkout.order ?: return error(400, 400, "checkout ${parts[1]} is not paid")
                val body = checkout.body
                ok(buildJsonObject {
                    put("order_id", order.str("id")); put("order_cd", order.str("code")); put("created_time", epochSeconds(order.str("created_time")!!))
                    for (key in listOf("total_product_price", "total_delivery_price", "settlement_price", "discount_coupon_price", "discount_point")) put(key, body.str(key)?.toDoubleOrNull()?.toInt() ?: 0)
                    put("settlement", order["settlement"]!!)
                })
            }
            method == "GET" && call.route == "couponshop/brands" -> {
                // The brands the coupon shop sells gift coupons of, a page at a time.
                val offset = call.query("offset")?.toIntOrNull() ?: 0
                ok(JsonArray(state.couponshopBrands.drop(offset).take(call.query("limit")?.toIntOrNull() ?: 40).map { brand ->
                    buildJsonObject {
                        put("id", brand.str("id")); put("code", brand.str("code")); put("name", brand.str("name"))
                        put("image_url", call.absolute(brand.str("image")))
                    }
                }))
            }
            method == "POST" && parts.size == 4 && parts[0] == "orders" && parts[1] == "detail" && parts[3] == "refund-with-image" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val item = state.orders.filter { it.str("member_id") == member.id }.flatMap { it.items() }.firstOrNull { it.str("detail_id") == parts[2] }
                    ?: return error(404, 404, "no order item ${parts[2]}")
                if (item.str("status_code") !in RETURNABLE) return error(400, 400, "order item ${parts[2]} has not shipped; cancel it instead")
                val request = call.jsonPart() ?: return error(400, 400, "no json part")
                val reasonId = (request["reason"] as? JsonObject)?.str("id")
                if (state.refundReasons.none { r -> (r["sub_reason"] as JsonArray).any { it.jsonObject.str("id") == reasonId } }) {
                    return error(400, 400, "no exchange or refund reason $reasonId")
                }
                state.refundRequests += JsonObject(request + mapOf("member_id" to JsonPrimitive(member.id), "detail_id" to JsonPrimitive(parts[2]), "image_count" to JsonPrimitive(call.partCount("images"))))
                ok(buildJsonObject { put("items", buildJsonArray { add(buildJsonObject { put("id", parts[2]) }) }) })
            }
            method == "GET" && call.route == "couponshop/orders/temporary" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val product = state.couponshopProducts.firstOrNull { it.str("id") == call.query("product-id") }
                    ?: return error(404, 404, "no coupon shop product ${call.query("product-id")}")
                val qty = call.query("qty")?.toIntOrNull() ?: 1
                val price = product.str("price")!!.toInt() * qty
                val fee = product.str("fee_price")!!.toInt() * qty
                ok(buildJsonObject {
                    putJsonObject("orderer") { put("telephone", member.telephone) }
                    putJsonObject("total") { put("price", price + fee); put("product_price", price); put("product_fee_price", fee) }
                })
            }
            method == "POST" && call.route == "couponshop/orders" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val body = call.body()
                val price = body["settlement_price"]!!.jsonPrimitive.content.toInt()
                // Paid from the member's earned payback mileage, less what earlier coupon orders spent.
                val balance = paybackBalance(member)
                if (price > balance) return error(400, 400, "not enough mileage: $balance left")
                val id = (9000 + state.couponshopOrders.size + 1).toString()
                state.couponshopOrders += JsonObject(body + mapOf(
                    "order_id" to JsonPrimitive(id), "member_id" to JsonPrimitive(member.id),
                    "created_time" to JsonPrimitive(System.currentTimeMillis() / 1000),
                ))
                ok(buildJsonObject { put("order_id", id) })
            }
            method == "GET" && call.route == "couponshop/orders" -> {
                // The member's coupon shop orders, newest first, a page at a time.
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val orders = state.couponshopOrders.filter { it.str("member_id") == member.id }.reversed()
                val offset = call.query("offset")?.toIntOrNull() ?: 0
                ok(JsonArray(orders.drop(offset).take(call.query("limit")?.toIntOrNull() ?: 30).map { couponshopOrder(call, it) }))
            }
            method == "GET" && parts.size == 4 && parts[0] == "couponshop" && parts[1] == "orders" && parts[3] in setOf("complete", "detail") -> {
                // One of the member's coupon orders: its completion page and its payment detail read the same order.
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val orders = state.couponshopOrders.filter { it.str("member_id") == member.id }
                val order = orders.firstOrNull { it.str("order_id") == parts[2] } ?: return error(404, 404, "no coupon shop order ${parts[2]}")
                ok(JsonObject(couponshopOrder(call, order) + mapOf("is_first_purchase" to JsonPrimitive(orders.first() == order))))
            }
            method == "GET" && parts.size == 3 && parts[0] == "couponshop" && parts[1] == "products" -> {
                // A gift coupon's detail page: the coupon with its fee, total, usage text, issuer and validity.
                val p = state.couponshopProducts.firstOrNull { it.str("id") == parts[2] } ?: return error(404, 404, "no coupon shop product ${parts[2]}")
                val brand = state.couponshopBrands.first { it.str("id") == p.str("brand_id") }
                ok(JsonObject(couponshopProduct(call, p, brand) + buildJsonObject {
                    put("fee_price", p.str("fee_price")!!.toInt()); put("total_price", p.str("price")!!.toInt() + p.str("fee_price")!!.toInt())
                    put("text", "Show the coupon at the counter."); put("affiliate", brand.str("name")); put("limit_day", "90 days")
                }))
            }
            method == "GET" && parts.size == 4 && parts[0] == "couponshop" && parts[1] == "brands" && parts[3] == "products" -> {
                // A brand's gift coupons, newest first (order=reg) or cheapest first (order=low-price); the first page
                // (is-first=true) comes with the count, later pages are the coupons alone.
                val brand = state.couponshopBrands.firstOrNull { it.str("id") == parts[2] } ?: return error(404, 404, "no coupon shop brand ${parts[2]}")
                val coupons = state.couponshopProducts.filter { it.str("brand_id") == parts[2] }.reversed()
                    .let { list -> if (call.query("order") == "low-price") list.sortedBy { it.str("price")!!.toInt() } else list }
                val offset = call.query("offset")?.toIntOrNull() ?: 0
                val page = JsonArray(coupons.drop(offset).take(call.query("limit")?.toIntOrNull() ?: 30).map { couponshopProduct(call, it, brand) })
                if (call.query("is-first") == "false") return ok(page)
                ok(buildJsonObject {
                    put("total_count", coupons.size)
                    put("products", page)
                })
            }
            method == "GET" && call.route == "api/v1/sellers/bookmarks/main" -> {
                // The payback store editor's list: the stores the member follows, in the payback API's camel-case form.
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                ok(JsonArray(member.followedSellers.mapNotNull { state.sellers[it] }.map { paybackSeller(call, it, member) }))
            }
            method == "GET" && call.route == "api/v1/sellers/main" -> {
                // The payback home's store list: the stores that run payback, with the member's follow of each (none for a guest).
                val stores = state.sellers.values.filter { it.isPayback }
                val offset = call.query("offset")?.toIntOrNull() ?: 0
                ok(buildJsonObject {
                    put("totalCount", stores.size)
                    put("sellers", JsonArray(stores.drop(offset).take(call.query("limit")?.toIntOrNull() ?: 30).map { paybackSeller(call, it, state.memberFor(call.token)) }))
                })
            }
            (method == "POST" || method == "DELETE") && parts.size == 6 && call.route.startsWith("api/v1/sellers/") && parts[4] == "bookmarks" -> {
                // The member (by token; the path's member number is not checked) follows (POST) or unfollows (DELETE) a store.
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val seller = state.sellers[parts[3]] ?: return error(404, 404, "no seller ${parts[3]}")
                member.followedSellers.remove(seller.id)
                if (method == "POST") member.followedSellers += seller.id
                ok(JsonObject(emptyMap()))
            }
            method == "GET" && parts.size == 5 && call.route.startsWith("api/v1/sellers/") && parts[4] == "activation" -> {
                // A payback store's missions for the member: the visit mission (its countdown only while today's visit
                // mileage is still to be paid) and the purchase payback rate.
                val seller = state.sellers[parts[3]]?.takeIf { it.isPayback } ?: return error(404, 404, "no payback seller ${parts[3]}")
                val visited = state.memberFor(call.token)?.let { state.visits[it.id] }.orEmpty().contains("${LocalDate.now()} ${seller.id}")
                ok(buildJsonObject {
                    put("seller_no", seller.id); put("mileage", PAYBACK_VISIT_MILEAGE); put("mileage_unit", PAYBACK_VISIT_BIZ_MONEY)
                    put("discount_rate", PAYBACK_RATE); put("visit_countdown_enabled", !visited)
                })
            }
            method == "GET" && parts.size == 4 && call.route.startsWith("api/v1/sellers/") -> {
                // A payback store's info: its mission page is a plain page of the stand-in.
                val seller = state.sellers[parts[3]] ?: return error(404, 404, "no seller ${parts[3]}")
                ok(buildJsonObject {
                    put("sellerId", seller.id); put("sellerName", seller.name); put("sellerEnglishName", seller.name)
                    put("hostingServiceCompanyCode", "standin")
                    put("sellerMainSiteUrl", call.absolute("/pages/payback-${seller.id}"))
                    put("sellerMainSiteOrderCompleteUrl", call.absolute("/pages/payback-${seller.id}/order-complete"))
                    put("sellerAppDisplayYn", seller.isPayback)
                })
            }
            method == "POST" && call.route == "brandi/payback/landing" -> {
                // A payback store page's landing log (ml-log collector): kept as sent.
                state.paybackLandings += call.body()
                ok(JsonObject(emptyMap()))
            }
            method == "GET" && call.route == "bookmarks/sellers" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                ok(followedSellers(call, member))
            }
            // Following (POST) or unfollowing (DELETE) stores: item_ids are the stores' ids.
            (method == "POST" || method == "DELETE") && call.route == "bookmarks" && call.query("type") == "seller" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val ids = call.body()["item_ids"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
                if (ids.isEmpty() || ids.any { it !in state.sellers }) return error(404, 404, "no seller $ids")
                ids.forEach { if (method == "DELETE") member.followedSellers.remove(it) else if (it !in member.followedSellers) member.followedSellers += it }
                ok(JsonObject(emptyMap()))
            }
            // The followed stores with their newest products (items), as the new-arrivals page lists them.
            method == "GET" && call.route == "bookmarks/sellers/new-products" -> {
                val member = state.memberFor(call.token) ?: return error(401, 401, "login required")
                val page = followedSellers(call, member)
                ok(JsonObject(page + ("bookmarked_sellers" to JsonArray(page["bookmarked_sellers"]!!.jsonArray.map { s ->
                    val id = s.jsonObject["id"]!!.jsonPrimitive.content
                    JsonObject(s.jsonObject + ("items" to JsonArray(state.products.filter { it.seller.id == id }.sortedByDescending { it.registered }.map { product(call, it) })))
                }))))
            }
            method == "GET" && call.route == "overseasdelivery/products" ->
                ok(buildJsonObject { put("products", productPage(call, state.products.filter { it.isOverseas })) })
            method == "GET" && call.route == "todaydelivery/products" ->
                ok(buildJsonObject { put("products", productPage(call, state.products.filter { it.isTodayDelivery })) })
            // Today delivery's order window (the Today tab's headline): orders until the end of the day leave today.
            method == "GET" && call.route == "main/today/info" -> {
                val zone = ZoneId.systemDefault()
                val close = LocalDate.now(zone).plusDays(1).atStartOfDay(zone).toEpochSecond() - 1
                ok(buildJsonObject {
                    put("fast", JsonArray(emptyList()))
                    put("today", buildJsonArray {
                        add(buildJsonObject {
                            put("delivery_type", "today")
                            put("delivery_type_name", "Today delivery")
                            put("arrival_expected_text_type_a", "Order by midnight, arrives tomorrow")
                            put("badge_type", "today")
                            put("close_time", close)
                            put("display_close_time", close)
                            put("arrival_expected_time", close + 1)
                        })
                    })
                })
            }
            // Recommendations for the given product ids: the other products of their categories.
            method == "GET" && call.route == "search/products" && call.query("type") == "recommendi" -> {
                val ids = call.query("product-id").orEmpty().split(",")
                val categories = state.products.filter { it.id in ids }.map { it.category }.toSet()
                ok(productPage(call, state.products.filter { it.category in categories && it.id !in ids }))
            }
            method == "GET" && parts.size == 3 && parts[0] == "search" && parts[1] == "products" -> {
                val found = state.products.filter { it.name.contains(parts[2], ignoreCase = true) }
                if (call.query("is-first") == "true") state.searches.merge(parts[2].lowercase(), 1, Int::plus)
                ok(buildJsonObject {
                    put("total_count", found.size)
                    put("products", productPage(call, found))
                })
            }
            // The home stores tab's ranking: the stores selling in the category (every store without one), in the
            // seed's order (recommend), most bought (popular) or newest product (reg) first, a page at a time, each
            // with its rank and its products there; the first page (is-first=true) comes with the total count.
            method == "GET" && call.route == "sellers/main" -> {
                val category = call.query("category")?.let { id -> id.toIntOrNull()?.let { state.category(it) } ?: return error(404, 404, "no category $id") }
                val products = category?.let { products(it) } ?: state.products
                val sellers = state.sellers.values.filter { s -> products.any { it.seller == s } }
                val ranked = when (call.query("order")) {
                    "popular" -> sellers.sortedByDescending { s -> products.filter { it.seller == s }.sumOf { it.purchaseCount } }
                    "reg" -> sellers.sortedByDescending { s -> products.filter { it.seller == s }.maxOf { it.registered } }
                    else -> sellers
                }
                val page = JsonArray(ranked.withIndex().drop(call.query("offset")?.toIntOrNull() ?: 0).take(call.query("limit")?.toIntOrNull() ?: 30).map { (i, s) ->
                    val items = products.filter { it.seller == s }.sortedByDescending { it.purchaseCount }.map { product(call, it) }
                    JsonObject(seller(call, s) + mapOf("rank" to JsonPrimitive(i + 1), "items" to JsonArray(items)))
                })
                ok(if (call.query("is-first") == "true") buildJsonObject { put("total_count", ranked.size); put("sellers", page) } else page)
            }
            // A search within a store: its products whose name holds the keyword.
            method == "GET" && parts.size == 5 && parts[0] == "search" && parts[1] == "sellers" && parts[3] == "products" -> {
                val seller = state.sellers[parts[2]] ?: return error(404, 404, "no seller ${parts[2]}")
                val keyword = URLDecoder.decode(parts[4], "UTF-8")
                val found = state.products.filter { it.seller == seller && it.name.contains(keyword, ignoreCase = true) }
                ok(buildJsonObject {
                    put("total_count", found.size)
                    put("products", productPage(call, found))
                })
            }
            // Stores whose name holds the keyword.
            method == "GET" && parts.size == 3 && parts[0] == "search" && parts[1] == "sellers" -> {
                val keyword = URLDecoder.decode(parts[2], "UTF-8")
                ok(JsonArray(state.sellers.values.filter { it.name.contains(keyword, ignoreCase = true) }.map { seller(call, it) }))
            }
            // Suggestions for a typed word: names of products that hold it, then the stores whose name holds it.
            method == "GET" && parts.size == 3 && parts[0] == "search" && parts[2] == "autocomplete" -> {
                val word = URLDecoder.decode(parts[1], "UTF-8")
                ok(buildJsonObject {
                    put("autocomplete", JsonArray(state.products.map { it.name }.filter { it.contains(word, ignoreCase = true) }.distinct()
                        .take(call.query("limit")?.toIntOrNull() ?: 5).map(::JsonPrimitive)))
                    put("stores", JsonArray(state.sellers.values.filter { it.name.contains(word, ignoreCase = true) }.map { seller(call, it) }))
                })
            }
            // The keywords searched most (a search's first page counts once), most searched first.
            method == "GET" && call.route == "popular/searches" ->
                ok(JsonArray(state.searches.entries.sortedByDescending { it.value }.take(10).map { (keyword, _) ->
                    buildJsonObject { put("keyword", keyword); put("rank_type", "NORMAL"); put("rank_change", 0); put("time", System.currentTimeMillis() / 1000) }
                }))
            method == "GET" && parts.size == 5 && parts[0] == "sellers" && parts[2] == "categories" && parts[4] == "products" -> {
                val seller = state.sellers[parts[1]] ?: return error(404, 404, "no seller ${parts[1]}")
                val category = parts[3].toIntOrNull()?.let { state.category(it) } ?: return error(404, 404, "no category ${parts[3]}")
                ok(productPage(call, products(category).filter { it.seller == seller }))
            }
            // A tag's products (by the tag's id, or by its name under tagname/): the stand-in's tags are the
            // stores' tags, a tag's id being its name, so they are the products of the stores carrying it.
            method == "GET" && parts[0] == "tags" && parts.last() == "products" && (parts.size == 3 || parts.size == 4 && parts[1] == "tagname") -> {
                val tag = URLDecoder.decode(parts[parts.size - 2], "UTF-8")
                ok(productPage(call, state.products.filter { tag in it.seller.tags }))
            }
            method == "GET" && parts.size == 3 && parts[0] == "sellers" && parts[2] == "products" -> {
                val seller = state.sellers[parts[1]] ?: return error(404, 404, "no seller ${parts[1]}")
                val products = state.products.filter { it.seller == seller }
                if (call.query("res-type") == "first") ok(storeHome(call, seller, products)) else ok(productPage(call, products))
            }
            else -> error(404, 404, "stand-in has no ${method} ${call.route}")
        }
    }

    /**
     * An event page: the seed's event under the event body's keys (comments shown), its image as the
     * page's banner (html content) with its web event's link, and, where the event gives one, its coupon (issued or not to the caller).
     */
    private fun eventBody(call: Call, event: JsonObject): JsonObject = buildJsonObject {
        put("id", event["id"]!!)
        put("code", event["id"]!!)
        put("name", event["title"]!!)
        put("title", event["title"]!!)
        put("is_comment", true)
        put("content_type", "html")
        // Its web event, where it has one, is a link that hands its page to the app's bridge (EventWebView).
        val web = event.str("web")?.let { "<a href=\"javascript:EventWebView.eventJavaScriptHandler('WEBVIEW', '${call.absolute(it)}')\">${event.str("title")}</a>" }
        put("url", "<img src=\"${call.absolute(event.str("image"))}\">" + web.orEmpty())
        state.coupons.firstOrNull { it.str("id") == event.str("coupon_id") }?.let { c ->
            val issued = state.memberFor(call.token)?.let { m -> c.str("id") in state.issuedCoupons[m.id].orEmpty() } == true
            put("type", "coupon")
            put("coupon", coupon(c, if (issued) "issue" else "normal"))
        }
    }

    /** A coupon of the seed under the coupon keys, in the given status (normal, issue). */
    private fun coupon(c: JsonObject, status: String): JsonObject = buildJsonObject {
        put("id", c.str("id")); put("coupon_id", c.str("id")); put("code", c.str("code"))
        put("name", c.str("name")); put("title", c.str("name"))
        put("end_date", LocalDateTime.parse(c.str("expires")).atZone(ZoneId.of("Asia/Seoul")).toEpochSecond())
        c["discount"]?.let { put("discount_price", it) }
        put("min_price", c["min_price"]!!)
        // The discount and the usage condition as the coupon card reads them (sale; usage_condition, none for no minimum).
        (c["discount"]?.let { "price" to it } ?: c["discount_rate"]?.let { "percent" to it })?.let { (type, value) ->
            putJsonObject("sale") { put("discount_type", type); put("value", value) }
        }
        c.str("min_price")?.toIntOrNull()?.takeIf { it > 0 }?.let { put("usage_condition", "%,d원 이상 구매 시".format(java.util.Locale.US, it)) }
        put("status", status)
    }

    /** An order's detail: its items by delivery kind, each under its store, the orderer and the prices. */
    private fun orderDetail(call: Call, order: JsonObject, member: StandInState.Member?): JsonObject = buildJsonObject {
        val lines = order.items().map { i -> i to state.products.first { it.id == i.str("product_id") } }
        for ((key, today) in listOf("today_delivery" to true, "normal_delivery" to false)) {
            putJsonObject(key) {
                put("items", JsonArray(lines.filter { it.second.isTodayDelivery == today }.groupBy { it.second.seller }.map { (seller, rows) ->
                    buildJsonObject {
                        put("id", seller.id); put("name", seller.name)
                        put("items", JsonArray(rows.map { (i, p) -> orderItem(call, order, i, p, member) }))
                    }
                }))
                // Today delivery's badge: arrival the day after the order (the group draws its items only with it).
                if (today) putJsonObject("info") {
                    put("type", "today"); put("fast", false)
                    put("label", java.time.Instant.ofEpochSecond(epochSeconds(order.str("created_time")!!)).atZone(ZoneId.of("Asia/Seoul")).plusDays(1).format(DateTimeFormatter.ofPattern("MM/dd")))
                }
            }
        }
        val orderer = order["orderer"] as? JsonObject
        // The recipient and the address the order ships to (its shipping_address, as the order sheet sent it).
        val ship = order["shipping_address"] as? JsonObject
        putJsonObject("customer_info") {
            put("name", ship?.str("name") ?: member?.name ?: orderer?.str("name")); put("phone", ship?.str("telephone") ?: member?.telephone ?: orderer?.str("telephone"))
            put("zip_code", ship?.str("zipcode")); put("address", ship?.str("address1")); put("detail_address", ship?.str("address2"))
            // The delivery request, under the kinds of delivery the order holds (normal, daily for today delivery).
            if (ship != null) putJsonObject("message") {
                for ((key, today) in listOf("normal" to false, "daily" to true)) if (lines.any { it.second.isTodayDelivery == today }) putJsonObject(key) { put("message", ship.str("delivery_memo")) }
            }
        }
        val total = lines.sumOf { (i, p) -> p.salePrice * i["qty"]!!.jsonPrimitive.content.toInt() }
        put("total_price", total)
        put("total_amount", total)
        putJsonObject("payment_info") { put("method", (order["settlement"] as JsonObject).str("name")) }
        put("order_no", order["code"]!!)
    }

    /** An order's time as the app reads it (created_time, in seconds) from the state's "yyyy-MM-dd HH:mm:ss" (or seconds already). */
    private fun epochSeconds(time: String): Long =
        time.toLongOrNull() ?: LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).atZone(ZoneId.of("Asia/Seoul")).toEpochSecond()

    /** One order item as the order list and detail read it: its status code and title, its product and the buttons it offers. */
    private fun orderItem(call: Call, order: JsonObject, i: JsonObject, p: StandInState.Product, member: StandInState.Member?): JsonObject = buildJsonObject {
        val option = p.options.firstOrNull { it.id.toString() == i.str("option_id") }
        put("detail_id", i.str("detail_id")); put("order_code", order.str("code"))
        put("status_code", i.str("status_code"))
        put("name", ORDER_STATES.getOrNull(i.str("status_code")!!.toInt() - 1) ?: if (i.str("status_code") == CONFIRMED) "Purchase confirmed" else null)
        putJsonObject("product") {
            put("id", p.id); put("product_id", p.id); put("name", p.name); put("image_url", call.absolute(p.imageUrl))
            option?.let { put("option_text", "${it.color}/${it.size}") }
            put("quantity", i["qty"]!!); put("product_price", p.salePrice)
        }
        put("button_titles", JsonArray(orderButtons(i, member).map { JsonPrimitive(it) }))
        put("review_reward_point", PHOTO_REVIEW_POINT)
    }

    /**
     * The buttons of an order item: cancel until it ships; exchange/refund once shipped, with purchase confirm and a
     * review once delivered; a review once confirmed (until written); an exchange or refund asked for offers its
     * detail instead (and an exchange its withdrawal).
     */
    private fun orderButtons(i: JsonObject, member: StandInState.Member?): List<String> {
        val status = i.str("status_code")
        val review = if (state.reviews.none { it.str("order_detail_no") == i.str("detail_id") }) listOf("review") else emptyList()
        val request = member?.let { m -> state.refundRequests.lastOrNull { it.str("member_id") == m.id && it.str("detail_id") == i.str("detail_id") } }
        return when {
            request != null -> {
                val reasonId = (request["reason"] as JsonObject).str("id")
                val exchange = state.refundReasons.first { r -> (r["sub_reason"] as JsonArray).any { it.jsonObject.str("id") == reasonId } }.str("id") == "1"
                listOf("refund-detail") + if (exchange) listOf("exchange-withdrawal") else emptyList()
            }
            status in CANCELLABLE -> listOf("cancel")
            status == "3" -> listOf("refund")
            status == "4" -> listOf("refund", "confirm") + review
            status == CONFIRMED -> review
            else -> emptyList()
        }
    }

    /** The member's order items still to review (delivered or purchase confirmed, none written for it), newest order first. */
    private fun writableReviews(member: StandInState.Member): List<Pair<JsonObject, JsonObject>> =
        state.orders.filter { it.str("member_id") == member.id }.sortedByDescending { it.str("id")!!.toInt() }
            .flatMap { o -> o.items().map { o to it } }
            .filter { (_, i) -> i.str("status_code") in setOf("4", CONFIRMED) && state.reviews.none { it.str("order_detail_no") == i.str("detail_id") } }

    /** An order item to review as the writable review list reads it: the order detail, its product and option, the points a review earns, its store. */
    private fun writableReview(call: Call, i: JsonObject): JsonObject = buildJsonObject {
        val p = state.products.first { it.id == i.str("product_id") }
        val option = p.options.firstOrNull { it.id.toString() == i.str("option_id") }
        put("order_detail_no", i.str("detail_id"))
        putJsonObject("product") {
            put("id", p.id); put("parent_id", p.id); put("name", p.name); put("image_thumbnail_url", call.absolute(p.imageUrl))
            option?.let { put("option_name", "${it.color}/${it.size}") }
            putJsonObject("point_info") {
                put("text_review_point", TEXT_REVIEW_POINT.toString()); put("photo_review_point", PHOTO_REVIEW_POINT.toString())
                put("first_photo_review_point", PHOTO_REVIEW_POINT.toString())
            }
        }
        put("shipping_type", if (p.isTodayDelivery) "today" else "normal")
        putJsonObject("seller") { put("id", p.seller.id); put("name", p.seller.name) }
    }

    /** A review the member wrote, as the review history reads it (created_time in seconds). */
    private fun writtenReview(call: Call, r: JsonObject): JsonObject = buildJsonObject {
        val p = state.products.first { it.id == r.str("product_id") }
        put("id", r["id"]!!)
        put("created_time", LocalDateTime.parse(r.str("created")).atZone(ZoneId.of("Asia/Seoul")).toEpochSecond().toString())
        put("type", if (reviewImages(call, r).isEmpty()) "text" else "photo")
        put("text", r["text"]!!)
        putJsonObject("product") { put("id", p.id); put("name", p.name); put("image_url", call.absolute(p.imageUrl)) }
        putJsonObject("user") { put("name", r["user"]!!); put("height", r["height"] ?: JsonPrimitive(0)) }
        put("like_count", r["like_count"] ?: JsonPrimitive(0))
        put("images", JsonArray(reviewImages(call, r).mapIndexed { n, img -> JsonObject(img + ("id" to JsonPrimitive(n + 1))) }))
        put("is_own_review", true)
        // The review's points (a photo review's or a text review's), still to be paid: the stand-in pays none.
        putJsonObject("point_status") { put("code", "PS01"); put("name", "${if (reviewImages(call, r).isEmpty()) TEXT_REVIEW_POINT else PHOTO_REVIEW_POINT}P 지급예정") }
        r["satisfaction"]?.let { putJsonObject("evaluation") { put("satisfaction", it.jsonPrimitive.content) } }
    }

    private fun JsonObject.str(key: String): String? = this[key]?.jsonPrimitive?.content

    private fun JsonObject.items(): List<JsonObject> = (this["items"] as JsonArray).map { it.jsonObject }

    /** An order of the order list: its items grouped by delivery kind (today, normal), each with its seller. */
    /** An order line's product and option from an id that is an option's (the cart's lines) or a product's (its first option in stock). */
    private fun orderLine(id: String): Pair<StandInState.Product, StandInState.ProductOption>? =
        state.products.firstNotNullOfOrNull { p -> p.options.firstOrNull { it.id.toString() == id }?.let { p to it } }
            ?: state.product(id)?.let { p -> p to (p.options.firstOrNull { it.quantity > 0 } ?: p.options.first()) }

    /** The member's issued coupons a line may use (its store's or any store's, from the minimum price), with what each takes off [price]. */
    private fun usableCoupons(member: StandInState.Member?, product: StandInState.Product, price: Int): List<JsonObject> =
        state.coupons.filter { c ->
            member != null && c.str("id") in state.issuedCoupons[member.id].orEmpty() && price >= (c.str("min_price")?.toIntOrNull() ?: 0) &&
                (c["seller_id"] == null || c["seller_id"] is JsonNull || c.str("seller_id") == product.seller.id)
        }.map { c ->
            val off = c.str("discount")?.toIntOrNull() ?: (price * (c.str("discount_rate")?.toIntOrNull() ?: 0) / 100)
            buildJsonObject { put("id", c.str("id")); put("coupon_id", c.str("id")); put("name", c.str("name")); put("coupon_type", 1); put("discount_price", off)
                // The title and the discount as the sheet's product row and its coupon sheet show them.
                put("title", c.str("name"))
                (c["discount"]?.let { "price" to it } ?: c["discount_rate"]?.let { "percent" to it })?.let { (type, value) -> put("discount_type", type); put("discount_value", value) }
            }
        }

    /** A member's delivery addresses, the default first. */
    private fun addresses(member: StandInState.Member): JsonArray =
        JsonArray(state.deliveryAddresses.filter { it.str("member_id") == member.id }.sortedByDescending { it["is_default"]?.jsonPrimitive?.content == "true" }
            .map { JsonObject(it - "member_id" + ("is_valid_area" to JsonPrimitive(true))) })

    /** Clears the default mark of the member's addresses. */
    private fun clearDefault(member: StandInState.Member) {
        state.deliveryAddresses.replaceAll { if (it.str("member_id") == member.id) JsonObject(it + ("is_default" to JsonPrimitive(false))) else it }
    }

    /** The order a paid checkout becomes: the next order id, today's code, its items from the held stock (status 1, ordered). */
    private fun paidOrder(checkout: StandInState.Checkout, settlement: String): JsonObject {
        val id = ((state.orders.maxOfOrNull { it.str("id")!!.toInt() } ?: 100) + 1).toString()
        val order = buildJsonObject {
            put("id", id)
            checkout.memberId?.let { put("member_id", it) }
            put("code", LocalDate.now(ZoneId.of("Asia/Seoul")).format(DateTimeFormatter.BASIC_ISO_DATE) + "-" + checkout.id.drop(1).padStart(4, '0'))
            put("created_time", LocalDateTime.now(ZoneId.of("Asia/Seoul")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
            putJsonObject("settlement") {
                put("code", settlement); put("name", when (settlement) { "NA" -> "Bank transfer"; "HS" -> "Mobile phone"; else -> "Card" })
                // A bank deposit is paid into the account issued for this order: a bank of the seed, a number made from the order id.
                if (settlement == "NA") state.banks[id.toInt() % state.banks.size].let { bank ->
                    put("bank_name", bank.str("name")); put("bank_account_number", "9001" + id.padStart(8, '0')); put("bank_accounter", "Stand-in Shop Co.") }
            }
            checkout.body["orderer"]?.let { put("orderer", it) }
            checkout.body["shipping_address"]?.let { put("shipping_address", it) }
            put("items", JsonArray(checkout.held.mapIndexed { i, (product, option, qty) ->
                buildJsonObject { put("detail_id", "$id${i + 1}"); put("product_id", product); put("option_id", option.toString()); put("qty", qty); put("status_code", "1") }
            }))
        }
        state.orders += order
        return order
    }

    /** A 302 to [location], as a web page's redirect. */
    private fun redirect(location: String?): MockResponse = MockResponse().setResponseCode(302).setHeader("Location", location ?: "/")

    private fun order(call: Call, order: JsonObject, member: StandInState.Member?): JsonObject = buildJsonObject {
        put("id", order["id"]!!)
        put("code", order["code"]!!)
        put("created_time", epochSeconds(order.str("created_time")!!))
        put("settlement", order["settlement"]!!)
        put("is_order_cancel", order.items().any { it.str("status_code") in CANCELLABLE })
        val (today, normal) = order.items().partition { i -> state.products.first { it.id == i.str("product_id") }.isTodayDelivery }
        for ((key, items) in listOf("today" to today, "normal" to normal)) {
            putJsonObject(key) {
                put("total_count", items.size)
                val products = items.map { i ->
                    val p = state.products.first { it.id == i.str("product_id") }
                    p.seller to buildJsonObject {
                        put("id", p.id)
                        put("name", p.name)
                        put("options", buildJsonArray { add(buildJsonObject { put("option_id", i["option_id"]!!); put("status_code", i["status_code"]!!) }) })
                        putJsonObject("cart_item") { put("product_code", p.id) }
                    }
                }
                put("products", JsonArray(products.map { it.second }))
                put("sellers", JsonArray(products.groupBy({ it.first }, { it.second }).map { (seller, rows) ->
                    buildJsonObject {
                        put("id", seller.id)
                        put("name", seller.name)
                        put("options", JsonArray(rows.flatMap { it["options"] as JsonArray }))
                        put("products", JsonArray(rows))
                        // The seller's order items as the list draws them (status, product, buttons), as the detail sends them.
                        put("items", JsonArray(items.map { i -> i to state.products.first { it.id == i.str("product_id") } }
                            .filter { it.second.seller == seller }.map { (i, p) -> orderItem(call, order, i, p, member) }))
                    }
                }))
            }
        }
    }

    /** A store's home: the store, its three most bought products and the root categories it sells in. */
    private fun storeHome(call: Call, seller: StandInState.Seller, products: List<StandInState.Product>): JsonObject = buildJsonObject {
        put("seller", seller(call, seller))
        put("best_products", JsonArray(products.sortedByDescending { it.purchaseCount }.take(3).map { product(call, it) }))
        put("categories", JsonArray(products.map { root(it.category) }.distinct().map { c ->
            buildJsonObject {
                put("id", c.id)
                put("name", c.name)
                put("depth", 1)
                put("product_count", products.count { root(it.category) == c })
            }
        }))
        put("is_coupon_button", false)
        put("is_coupon_downloadable", false)
    }

    /** The stores a member follows (a page, offset/limit), all their ids, and on the first page the stores they don't follow. */
    private fun followedSellers(call: Call, member: StandInState.Member): JsonObject = buildJsonObject {
        val followed = member.followedSellers.mapNotNull { state.sellers[it] }
        val offset = call.query("offset")?.toIntOrNull() ?: 0
        val limit = call.query("limit")?.toIntOrNull() ?: 30
        put("bookmarked_seller_ids", JsonArray(followed.map { JsonPrimitive(it.id) }))
        put("bookmarked_sellers", JsonArray(followed.drop(offset).take(limit).map { seller(call, it) }))
        if (call.query("is-first") == "true") {
            put("recommended_sellers", JsonArray(state.sellers.values.filter { it !in followed }.map { seller(call, it) }))
        }
    }

    /** A coupon shop order of the member's order list: one detail per coupon bought. */
    private fun couponshopOrder(call: Call, order: JsonObject): JsonObject = buildJsonObject {
        val id = order.str("order_id")
        put("order_id", id)
        put("order_cd", "C$id")
        put("total_product_price", order.str("total_product_price")!!.toInt())
        put("total_product_fee_price", order.str("total_product_fee_price")!!.toInt())
        put("settlement_price", order.str("settlement_price")!!.toInt())
        put("created_time", order.str("created_time")!!.toLong())
        order["orderer"]?.let { put("orderer", it) }
        put("order_details", JsonArray((order["products"] as? JsonArray).orEmpty().mapIndexed { i, line ->
            val p = state.couponshopProducts.first { it.str("id") == line.jsonObject.str("id") }
            val brand = state.couponshopBrands.first { it.str("id") == p.str("brand_id") }
            buildJsonObject {
                put("id", "$id-${i + 1}")
                put("code", "C$id-${i + 1}")
                put("created_time", order.str("created_time")!!.toLong())
                putJsonObject("product") {
                    put("id", p.str("id")); put("name", p.str("name")); put("image_url", call.absolute(brand.str("image")))
                    put("quantity", line.jsonObject.str("qty")!!.toInt()); put("price", p.str("price")!!.toInt())
                    putJsonObject("brand") { put("name", brand.str("name")) }
                }
                put("is_resend_sms", true)
            }
        }))
    }

    /** A gift coupon of the coupon shop with its brand (the seed's coupons have no picture of their own: the brand's is used). */
    private fun couponshopProduct(call: Call, p: JsonObject, brand: JsonObject): JsonObject = buildJsonObject {
        put("id", p.str("id")); put("code", p.str("code")); put("name", p.str("name")); put("price", p.str("price")!!.toInt())
        put("image_url", call.absolute(brand.str("image")))
        putJsonObject("brand") {
            put("id", brand.str("id")); put("code", brand.str("code")); put("name", brand.str("name"))
            put("image_url", call.absolute(brand.str("image")))
        }
    }

    /** The member's payback mileage to spend: what they earned less what their coupon shop orders spent. */
    private fun paybackBalance(member: StandInState.Member): Int =
        mileages(member, "completed").sumOf { it.str("mileage")!!.toInt() } -
            state.couponshopOrders.filter { it.str("member_id") == member.id }.sumOf { it.str("settlement_price")!!.toInt() }

    /** The member's payback ledger rows in one state: "completed" (earned) or "pending". */
    private fun mileages(member: StandInState.Member, rowState: String): List<JsonObject> =
        state.mileages.filter { it.str("member_id") == member.id && it.str("state") == rowState }

    /** The balance (earned less what coupon orders spent) and the earned and pending sums, as both mileage answers give them. */
    private fun JsonObjectBuilder.putMileageSums(member: StandInState.Member) {
        put("mileage", paybackBalance(member))
        put("completed_mileage", mileages(member, "completed").sumOf { it.str("mileage")!!.toInt() })
        put("pending_mileage", mileages(member, "pending").sumOf { it.str("mileage")!!.toInt() })
    }

    /** A store as the payback API names its fields (sellerNo, sellerName ...), with the member's follow of it. */
    private fun paybackSeller(call: Call, seller: StandInState.Seller, member: StandInState.Member?): JsonObject = buildJsonObject {
        put("sellerNo", seller.id)
        put("sellerName", seller.name)
        put("sellerEnglishName", seller.name)
        put("sellerProfileThumbnailImageUrl", call.absolute(seller.imageUrl))
        put("sellerIntroduceShortDescription", JsonNull)
        put("sellerBookmarkYn", member != null && seller.id in member.followedSellers)
        put("sellerBookmarkCount", state.members.count { seller.id in it.followedSellers })
        put("sellerTags", JsonArray(seller.tags.map { tag ->
            buildJsonObject { put("sellerTagCode", tag); put("sellerTagType", "tag"); put("sellerTagName", tag) }
        }))
        putJsonObject("sellerCategory") { put("sellerCategoryCode", state.products.firstOrNull { it.seller == seller }?.category?.id?.toString() ?: "") }
        put("sellerBizmoneyCpvUseCount", 0)
        put("sellerBizmoneyCpvYn", false)
        put("sellerBizmoneyCpvDeductionPrice", 0)
        put("sellerBizmoneyCpvSettingBasePrice", 0)
        put("sellerBizmoneyCpsSettingBaseRate", 0)
    }

    /** The product page's product (products/{id}): the order model group the detail screen reads. */
    private fun productDetail(call: Call, p: StandInState.Product): JsonObject = buildJsonObject {
        put("product_id", p.id)
        put("product_no", p.id)
        put("name", p.name)
        put("product_name", p.name)
        put("images", buildJsonArray { add(buildJsonObject { put("image_url", call.absolute(p.imageUrl)) }) })
        put("price", p.price.toString())
        put("sale_price", p.salePrice.toString())
        put("sale_percent", p.salePercent)
        put("is_sold_out", p.isSoldOut)
        put("is_sellable", !p.isSoldOut)
        put("stock_count", p.options.sumOf { it.quantity })
        put("is_today_delivery", p.isTodayDelivery)
        put("is_bookmark", state.memberFor(call.token)?.bookmarks?.contains(p.id) ?: false)
        put("bookmark_count", p.bookmarkCount)
        put("seller", seller(call, p.seller))
    }

    /** An option of a product's option sheet: colour and size, buyable 1 up to its stock (at most 10), and the caller's back-in-stock alert. */
    private fun productOption(call: Call, p: StandInState.Product, o: StandInState.ProductOption): JsonObject = buildJsonObject {
        put("id", o.id.toString())
        put("option_values", buildJsonArray {
            add(buildJsonObject { put("name", o.color); put("title", "Color") })
            add(buildJsonObject { put("name", o.size); put("title", "Size") })
        })
        put("add_price", "0")
        put("stock", 1)
        put("limit", minOf(o.quantity, 10))
        put("is_sold_out", o.quantity <= 0)
        put("is_restockable", o.quantity <= 0)
        put("is_today_delivery", p.isTodayDelivery)
        putJsonObject("restock_notice") { putJsonObject("detail") { put("is_restock", state.memberFor(call.token)?.restockNotices?.contains(o.id) == true) } }
    }

    /** A store coupon as the store's coupon list shows it: "issue" once the member has it, else "normal". */
    private fun storeCoupon(coupon: JsonObject, member: StandInState.Member?): JsonObject = buildJsonObject {
        val id = coupon["id"]!!.jsonPrimitive.content
        put("id", id)
        put("name", coupon["name"]!!)
        put("min_price", coupon["min_price"] ?: JsonPrimitive(0))
        put("end_date", LocalDateTime.parse(coupon["expires"]!!.jsonPrimitive.content).atZone(ZoneId.of("Asia/Seoul")).toEpochSecond())
        put("status", if (member != null && state.issuedCoupons[member.id]?.contains(id) == true) "issue" else "normal")
    }

    /** A new review (multipart: the "json" part and any "images" files); the pictures become placeholder paths. */
    private fun postReview(call: Call, member: StandInState.Member): MockResponse {
        val boundary = call.request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"').orEmpty()
        var body: JsonObject? = null
        var images = 0
        MultipartReader(call.request.body.clone(), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                if ("name=\"json\"" in disposition) body = Json.parseToJsonElement(part.body.readUtf8()).jsonObject
                else if ("name=\"images\"" in disposition) images++
            }
        }
        val json = body ?: return error(400, 400, "no review")
        val product = json["product"]?.jsonObject?.get("id")?.jsonPrimitive?.content?.let { state.product(it) }
            ?: return error(404, 404, "no product")
        val text = json["text"]?.jsonPrimitive?.content.orEmpty()
        if (text.isBlank()) return error(400, 400, "review text required")
        val id = "r${state.reviews.size + 1}"
        state.reviews += buildJsonObject {
            put("id", id); put("product_id", product.id); put("user", member.name); put("text", text)
            json["order_detail_no"]?.let { put("order_detail_no", it) }
            put("height", json["user"]?.jsonObject?.get("height") ?: JsonPrimitive(0))
            put("satisfaction", json["evaluation"]?.jsonObject?.get("satisfaction") ?: JsonPrimitive(0))
            put("created", java.time.LocalDateTime.now(ZoneId.of("Asia/Seoul")).withNano(0).toString())
            put("images", JsonArray((1..images).map { JsonPrimitive("/images/review-$id-$it.png") }))
            put("like_count", 0)
        }
        return ok(buildJsonObject { put("id", id) })
    }

    /** A cart: one row per store, each line a product's option (the line's product_id) with its quantity and prices. */
    /** The member's cart count (its lines) as the count response carries it: data's cart_count and cart_count's count. */
    private fun cartCount(member: StandInState.Member): MockResponse = json(200, buildJsonObject {
        meta(200, "success")
        putJsonObject("data") { put("cart_count", member.cart.size) }
        putJsonObject("cart_count") { put("count", member.cart.size) }
    })

    private fun cart(call: Call, lines: List<Triple<StandInState.Product, StandInState.ProductOption, Int>>): JsonObject = buildJsonObject {
        put("sellers", JsonArray(lines.groupBy { it.first.seller }.map { (seller, sellerLines) ->
            buildJsonObject {
                putJsonObject("seller") {
                    put("id", seller.id)
                    put("name", seller.name)
                    put("products", JsonArray(sellerLines.map { (p, option, qty) ->
                        buildJsonObject {
                            put("product_id", option.id.toString())
                            put("group_key", p.id)
                            put("delivery_type", if (p.isTodayDelivery) "today" else "normal")
                            put("is_today_delivery", p.isTodayDelivery)
                            put("name", p.name)
                            put("option_name", "${option.color} / ${option.size}")
                            put("image_url", call.absolute(p.imageUrl))
                            // The cart reads price as the unit's price, unit_price and unit_original_price as the unit's seller and
                            // instant discounts (CartViewModel.recalculateTotals), so a line comes to salePrice * qty.
                            put("unit_price", p.price - p.salePrice)
                            put("unit_original_price", 0)
                            put("price", p.price)
                            put("qty", qty)
                            put("min_qty", 1)
                            put("max_qty", option.quantity)
                            put("stock_qty", option.quantity)
                            put("is_sold_out", option.quantity <= 0)
                            put("is_selected", true)
                        }
                    }))
                }
            }
        }))
    }

    /** Clothing (tops, bottoms, dresses) asks reviewers for sizes; shoes and bags do not. */
    private fun isCloth(p: StandInState.Product): Boolean = root(p.category).id in 1..3

    private fun reviewImages(call: Call, review: JsonObject): List<JsonObject> =
        (review["images"] as JsonArray).mapIndexed { i, path ->
            val url = call.absolute(path.jsonPrimitive.content)
            buildJsonObject {
                put("id", "${review["id"]!!.jsonPrimitive.content}-${i + 1}")
                listOf("image_url", "image_medium_url", "image_thumbnail_url").forEach { put(it, url) }
            }
        }

    /** A photo's review as the photo page reads it: reviewer (nickname, height), date in epoch seconds, like state. */
    private fun photoReview(call: Call, p: StandInState.Product, r: JsonObject): JsonObject = buildJsonObject {
        val me = state.memberFor(call.token)
        val name = r["user"]!!.jsonPrimitive.content
        put("id", r["id"]!!)
        put("created_time", LocalDateTime.parse(r["created"]!!.jsonPrimitive.content).atZone(ZoneId.of("Asia/Seoul")).toEpochSecond())
        put("type", "photo")
        put("text", r["text"]!!)
        putJsonObject("product") { put("id", p.id); put("seller_id", p.seller.id); put("is_cloth", isCloth(p)) }
        putJsonObject("user") { put("id", state.members.firstOrNull { it.name == name }?.id); put("nickname", name); put("height", r["height"]?.jsonPrimitive?.content) }
        put("like_count", r["like_count"] ?: JsonPrimitive(0))
        put("is_liked", me?.likedReviews?.contains(r["id"]!!.jsonPrimitive.content) == true)
        put("is_own_review", me != null && me.name == name)
    }

    /** A product's reviews, newest first: tab-type photo keeps those with pictures; offset/limit page. */
    private fun productReviews(call: Call, p: StandInState.Product, all: List<JsonObject>): JsonObject = buildJsonObject {
        val me = state.memberFor(call.token)
        val shown = all.filter { call.query("tab-type") != "photo" || reviewImages(call, it).isNotEmpty() }
        val offset = call.query("offset")?.toIntOrNull() ?: 0
        val limit = call.query("limit")?.toIntOrNull() ?: 30
        put("total_count", shown.size)
        put("is_cloth", isCloth(p))
        put("reviews", JsonArray(shown.drop(offset).take(limit).map { r ->
            buildJsonObject {
                put("id", r["id"]!!)
                put("created_time", r["created"]!!)
                put("type", if (reviewImages(call, r).isEmpty()) "text" else "photo")
                put("text", r["text"]!!)
                putJsonObject("product") { put("id", p.id); put("name", p.name); put("seller_id", p.seller.id); put("is_cloth", isCloth(p)) }
                putJsonObject("user") { put("name", r["user"]!!); put("height", r["height"] ?: JsonPrimitive(0)) }
                put("like_count", r["like_count"] ?: JsonPrimitive(0))
                put("is_liked", me?.likedReviews?.contains(r["id"]!!.jsonPrimitive.content) == true)
                put("images", JsonArray(reviewImages(call, r).mapIndexed { i, img ->
                    JsonObject(img + ("id" to JsonPrimitive(i + 1)))
                }))
                put("is_own_review", me != null && me.name == r["user"]?.jsonPrimitive?.content)
            }
        }))
    }

    /** A product's questions, oldest first, with the types a question can take. */
    private fun inquiries(product: StandInState.Product): JsonObject = buildJsonObject {
        val asked = state.inquiries.filter { it["product_id"]?.jsonPrimitive?.content == product.id }
        put("total_count", asked.size)
        put("inquiries", JsonArray(asked.map { q ->
            val asker = state.members.firstOrNull { it.id == q["member_id"]?.jsonPrimitive?.content }
            JsonObject(q.filterKeys { it != "member_id" && it != "product_id" } + ("user" to buildJsonObject { put("id", asker?.id); put("name", asker?.name) }))
        }))
        put("inquiry_types", JsonArray(state.inquiryTypes))
    }

    private fun thumbnail(call: Call, p: StandInState.Product): JsonObject = buildJsonObject {
        put("id", p.id)
        listOf("image_url", "image_medium_url", "image_thumbnail_url").forEach { put(it, call.absolute(p.imageUrl)) }
    }

    /** The wishlist tab: the all folder ("0") and the member's folders, up to 3 pictures each, and the quick menus' flags. */
    private fun bookmarkMain(call: Call, member: StandInState.Member): JsonObject = buildJsonObject {
        val saved = member.bookmarks.mapNotNull { state.product(it) }
        fun folder(id: String, name: String, products: List<StandInState.Product>) = buildJsonObject {
            put("id", id); put("name", name); put("product_count", products.size)
            put("products", JsonArray(products.reversed().take(3).map { thumbnail(call, it) }))
        }
        put("folders", JsonArray(listOf(folder("0", "전체", saved)) + member.folders.map { f ->
            folder(f.id, f.name, f.productIds.mapNotNull { state.product(it) })
        }))
        // The quick menu's store cards: the followed stores and the others, each with their newest products.
        val followed = member.followedSellers.mapNotNull { state.sellers[it] }
        fun sellers(list: List<StandInState.Seller>) = buildJsonObject {
            put("sellers", JsonArray(list.map { s -> buildJsonObject { put("id", s.id); listOf("image_url", "image_medium_url", "image_thumbnail_url").forEach { put(it, call.absolute(s.imageUrl)) } } }))
            put("new_products", JsonArray(state.products.filter { it.seller in list }.sortedByDescending { it.registered }.take(4).map { thumbnail(call, it) }))
        }
        put("bookmarked_sellers", sellers(followed))
        put("recommended_sellers", sellers(state.sellers.values.filter { it !in followed }))
        putJsonObject("quick_menus") {
            put("is_new_restock", saved.any { it.restocked != null })
            put("is_new_discount", saved.any { it.salePrice < it.price })
            put("is_new_sold_out", saved.any { it.isSoldOut })
            put("is_trash", member.trash.isNotEmpty())
        }
    }

    /** The member's folders after a folder change, the all folder ("0") first, as bookmarks/main lists them. */
    private fun folderList(member: StandInState.Member): JsonArray = JsonArray(
        (listOf("0" to "전체") + member.folders.map { it.id to it.name }).map { (id, name) -> buildJsonObject { put("id", id); put("name", name) } }
    )

    /** Bookmarked products, newest first: tab-type restock / sold-out / discount filters (a sold-out one with up to 6 in-stock products of its category as similar_products), folder-id narrows, offset/limit page. */
    private fun bookmarks(call: Call, member: StandInState.Member): JsonObject = buildJsonObject {
        val folder = call.query("folder-id")?.takeIf { it != "0" }?.let { id -> member.folders.firstOrNull { it.id == id } }
        val saved = (folder?.productIds ?: member.bookmarks).reversed().mapNotNull { state.product(it) }.filter {
            when (call.query("tab-type")) {
                "restock" -> it.restocked != null && !it.isSoldOut
                "sold-out" -> it.isSoldOut
                "discount" -> it.salePrice < it.price
                else -> true
            }
        }
        if (call.query("embed") == "folder-filters") {
            put("folder_filters", JsonArray(member.folders.map { f -> buildJsonObject { put("id", f.id); put("name", f.name) } }))
        }
        val offset = call.query("offset")?.toIntOrNull() ?: 0
        val limit = call.query("limit")?.toIntOrNull() ?: 30
        put("products", JsonArray(saved.drop(offset).take(limit).map { p ->
            if (call.query("tab-type") != "sold-out") product(call, p)
            else JsonObject(product(call, p) + ("similar_products" to JsonArray(
                state.products.filter { it.category == p.category && it.id != p.id && !it.isSoldOut }.take(6).map { product(call, it) }
            )))
        }))
    }

    /** A folder's products, newest first, paged with offset/limit, and how many it holds. */
    private fun folderProducts(call: Call, folder: StandInState.Folder): JsonObject = buildJsonObject {
        val saved = folder.productIds.reversed().mapNotNull { state.product(it) }
        val offset = call.query("offset")?.toIntOrNull() ?: 0
        val limit = call.query("limit")?.toIntOrNull() ?: 30
        put("product_count", saved.size)
        put("products", JsonArray(saved.drop(offset).take(limit).map { product(call, it) }))
    }

    /** The trash, newest first: every id in product_ids, the products paged with offset/limit. */
    private fun trash(call: Call, member: StandInState.Member): JsonObject = buildJsonObject {
        val trashed = member.trash.reversed().mapNotNull { state.product(it) }
        val offset = call.query("offset")?.toIntOrNull() ?: 0
        val limit = call.query("limit")?.toIntOrNull() ?: 30
        put("product_ids", JsonArray(trashed.map { JsonPrimitive(it.id) }))
        put("products", JsonArray(trashed.drop(offset).take(limit).map { product(call, it) }))
    }

    /** A notice as the list and the detail page read it. */
    private fun noticeJson(n: JsonObject) = buildJsonObject {
        put("id", n["no"]!!)
        put("title", n["title"]!!)
        put("regist_date", n["created"]!!)
        put("contents", n["body"]!!)
        n["is_fix"]?.let { put("is_fix", it) }
        n["notice_type"]?.let { put("notice_type", it) }
    }

    /** Newest first, fixed ("is_fix") and normal apart; notice-type filters; offset/limit page the normal ones. */
    private fun notices(call: Call): JsonObject {
        val type = call.query("notice-type")
        val all = state.notices.filter { type == null || it["notice_type"]?.jsonPrimitive?.content == type }
            .sortedByDescending { it["created"]?.jsonPrimitive?.content }
        fun notice(n: JsonObject) = noticeJson(n)
        val (fixed, normal) = all.partition { it["is_fix"]?.jsonPrimitive?.content == "true" }
        val offset = call.query("offset")?.toIntOrNull() ?: 0
        val limit = call.query("limit")?.toIntOrNull() ?: 30
        return buildJsonObject {
            put("fixed_notice_list", JsonArray(if (offset == 0) fixed.map(::notice) else emptyList()))
            put("normal_notice_list", JsonArray(normal.drop(maxOf(0, offset - fixed.size)).take(limit).map(::notice)))
        }
    }

    private fun versions(): JsonObject = JsonObject(state.versions)

    /** The sections asked for with is-url, is-image, is-category, is-text (true). */
    private fun commonMeta(call: Call): JsonObject = buildJsonObject {
        // A signed-in member's bookmarked products, which the first launch after a login keeps as the local bookmarks.
        state.memberFor(call.token)?.let { m -> putJsonObject("user") { put("bookmark_product_nos", JsonArray(m.bookmarks.map { JsonPrimitive(it) })) } }
        if (call.query("is-url") == "true") put("urls", state.urls.absolutePaths(call))
        if (call.query("is-image") == "true") put("images", state.images.absolutePaths(call))
        if (call.query("is-text") == "true") put("texts", state.texts.absolutePaths(call))
        if (call.query("is-category") == "true") {
            putJsonObject("categories") {
                put("all", JsonArray(state.categories.map { category(call, it, todayOnly = false) }))
                put("today", JsonArray(state.categories.filter { c -> products(c).any { it.isTodayDelivery } }
                    .map { category(call, it, todayOnly = true) }))
                put("style", JsonArray(emptyList()))
            }
        }
        if (call.query("is-filter") == "true") put("filters", state.filters)
        // Each category's size option: the sizes its products come in (the ids categories/{id}/products takes as options).
        if (call.query("is-category-filter") == "true") {
            putJsonObject("category_filters") {
                put("all", JsonArray(state.categories.flatMap { it.subtree() }.map { c ->
                    val sizes = products(c).flatMap { p -> p.options.map { it.size } }.distinct()
                    buildJsonObject {
                        put("category_id", c.id); put("category_name", c.name)
                        put("options", JsonArray(listOf(buildJsonObject {
                            put("option_id", 1); put("option_name", "Size")
                            put("values", JsonArray(sizes.map { size -> buildJsonObject {
                                put("filter_id", sizeId(size)); put("filter_name", size); put("option_id", 1); put("option_name", "Size")
                                put("filter_weight", products(c).count { p -> p.options.any { it.size == size } })
                            } }))
                        })))
                    }
                }))
                put("today", JsonArray(emptyList()))
            }
        }
    }

    /** A size's id in the filter sheet: its place among every size the products come in, from 1. */
    private fun sizeId(size: String): Int = state.products.flatMap { p -> p.options.map { it.size } }.distinct().indexOf(size) + 1

    private fun products(category: StandInState.Category): List<StandInState.Product> {
        val subtree = category.subtree().toSet()
        return state.products.filter { it.category in subtree }
    }

    private fun category(call: Call, category: StandInState.Category, todayOnly: Boolean): JsonObject = buildJsonObject {
        val products = products(category).filter { !todayOnly || it.isTodayDelivery }
        put("id", category.id)
        put("name", category.name)
        put("image_url", call.absolute(category.imageUrl ?: "/images/category-${category.id}.png"))
        put("product_count", products.size)
        put("is_main_default_view", category.parent == null && category == state.categories.first())
        // The filter sheet offers the price range, today delivery and colours, which categories/{id}/products honours.
        put("is_color_filter", true)
        put("is_price_range_filter", true)
        put("is_todaydelivery_filter", true)
        category.parent?.let { put("top_name", it.name) }
        // A top category's store type: what the best tab sends as store-type for its ranking (products).
        if (category.parent == null) put("store_type_parameter", category.id.toString())
        // The tree's place, as the category table's second-depth query reads it (depth, parent_id, order).
        put("depth", if (category.parent == null) 1 else 2)
        category.parent?.let { put("parent_id", it.id) }
        put("order", (category.parent?.children ?: state.categories).indexOf(category))
        if (category.children.isNotEmpty()) {
            put("categories", JsonArray(category.children.filter { c -> !todayOnly || products(c).any { it.isTodayDelivery } }
                .map { category(call, it, todayOnly) }))
        }
    }

    private fun member(member: StandInState.Member): JsonObject = buildJsonObject {
        put("id", member.id)
        put("member_no", member.memberNo)
        put("email", member.email)
        put("name", member.name)
        put("gender", member.gender)
        put("birthday", member.birthday)
        put("telephone", member.telephone)
        put("point", member.point)
        put("size", JsonObject(member.size))
        // The profile page reads the body size as the answer's own height and weight.
        member.size["height"]?.let { put("height", it) }
        member.size["weight"]?.let { put("weight", it) }
        put("push", JsonObject(member.push.mapValues { JsonPrimitive(it.value) }))
    }

    private fun banner(call: Call, banner: StandInState.Banner): JsonObject = buildJsonObject {
        put("id", banner.id)
        put("image_url", call.absolute(banner.imageUrl))
        put("type", banner.type)
        put("link", banner.link)
        put("name", banner.name)
        put("color_code", banner.colorCode)
        put("title", banner.title)
        put("sub_title", banner.subTitle)
    }

    private fun banners(call: Call, placement: String): JsonArray =
        JsonArray(state.banners.filter { it.placement == placement }.map { banner(call, it) })

    private fun myBanners(call: Call): JsonObject = buildJsonObject {
        put("gnb_my_banners", banners(call, "gnb_my"))
        put("gnb_payback_banners", banners(call, "gnb_payback"))
    }

    private fun home(call: Call): JsonObject = buildJsonObject {
        put("thin_banners", banners(call, "thin"))
        put("main_banners", banners(call, "main"))
        put("middle_thin_banners", banners(call, "middle_thin"))
        put("sub_banners_1", banners(call, "sub_1"))
        put("sub_banners_2", banners(call, "sub_2"))
        put("quick_menus", JsonArray(state.quickMenus.map { menu ->
            buildJsonObject {
                put("id", menu.id)
                put("image_url", call.absolute(menu.imageUrl))
                put("type", menu.type)
                put("name", menu.name)
                put("link", menu.link)
                put("title", menu.title)
                put("badge_name", menu.badgeName)
            }
        }))
        // The middle zone shows the first event's products.
        state.events.firstOrNull()?.let { event ->
            val ids = (event["product_ids"] as? JsonArray)?.map { it.jsonPrimitive.content } ?: emptyList()
            putJsonObject("middle_zoning") {
                put("name", event["title"] ?: JsonPrimitive(""))
                put("banners", banners(call, "middle_zoning"))
                put("products", JsonArray(state.products.filter { it.id in ids }.map { product(call, it) }))
            }
        }
        // The top zone shows the today-delivery products, three to a row.
        putJsonObject("manual_top_zoning") {
            put("posi_title", "Today delivery")
            put("products", JsonArray(state.products.filter { it.isTodayDelivery }.take(6).map { product(call, it) }))
        }
        if (state.memberFor(call.token) == null) {
            putJsonObject("nonmember") {
                put("thin_banners", banners(call, "nonmember_thin"))
            }
        }
    }

    /** tab-type=special-price: the special-price page; otherwise the newest products, a page at a time. */
    private fun main(call: Call): MockResponse {
        if (call.query("tab-type") == "special-price") {
            val special = state.products.filter { it.isSpecialPrice }
            val zone = ZoneId.systemDefault()
            val start = LocalDate.now(zone).atStartOfDay(zone).toEpochSecond()
            return ok(buildJsonObject {
                put("total_count", special.size)
                put("main_banners", banners(call, "special_price"))
                put("special_price", JsonArray(special.map { product(call, it) }))
                put("time_special_price", JsonArray(special.filter { !it.isSoldOut }.take(3).map { p ->
                    buildJsonObject {
                        put("id", p.id)
                        put("name", p.name)
                        put("image_url", call.absolute(p.imageUrl))
                        put("image_medium_url", call.absolute(p.imageUrl))
                        put("image_thumbnail_url", call.absolute(p.imageUrl))
                        put("price", p.price)
                        put("sale_price", p.salePrice)
                        put("sale_percent", p.salePercent)
                        put("is_soldout", p.isSoldOut)
                        put("quantity", p.options.sumOf { it.quantity })
                        put("start_time", start)
                        put("end_time", start + 24 * 60 * 60 - 1)
                        put("is_today_delivery", p.isTodayDelivery)
                        put("root_category_no", root(p.category).id.toString())
                        put("root_category_name", root(p.category).name)
                        put("seller", seller(call, p.seller))
                    }
                }))
            })
        }
        val newest = state.products.sortedWith(compareByDescending<StandInState.Product> { it.registered }.thenByDescending { it.id })
        // "gt": only products newer than the one named (the first the app already lists).
        val bound = call.query("gt")?.let { id -> newest.indexOfFirst { it.id == id } } ?: -1
        val page = productPage(call, if (bound >= 0) newest.subList(0, bound) else newest)
        // The new tab's first page (is-first) comes as an object holding the products.
        return ok(if (call.query("is-first") == "true") buildJsonObject { put("products", page) } else page)
    }

    /** order (the app's sort keys) sorts; offset and limit (30 unless given) page through the list. */
    private fun productPage(call: Call, products: List<StandInState.Product>): JsonArray {
        val offset = call.query("offset")?.toIntOrNull() ?: 0
        val limit = call.query("limit")?.toIntOrNull() ?: 30
        val sorted = when (call.query("order")) {
            "reg" -> products.sortedByDescending { it.registered }
            "popular" -> products.sortedByDescending { it.purchaseCount }
            "low-price" -> products.sortedBy { it.salePrice }
            "high-price" -> products.sortedByDescending { it.salePrice }
            "discount" -> products.sortedByDescending { it.salePercent }
            else -> products
        }
        return JsonArray(sorted.drop(offset).take(limit).map { product(call, it) })
    }

    private fun root(category: StandInState.Category): StandInState.Category = category.parent?.let { root(it) } ?: category

    private fun seller(call: Call, seller: StandInState.Seller): JsonObject = buildJsonObject {
        put("id", seller.id)
        put("seller_id", seller.id)
        put("name", seller.name)
        put("image_url", call.absolute(seller.imageUrl))
        put("product_count", state.products.count { it.seller == seller })
        put("is_payback", seller.isPayback)
        // Whether the caller follows the store, and how many members do (the rows' heart and count).
        put("is_bookmark", state.memberFor(call.token)?.followedSellers?.contains(seller.id) == true)
        put("bookmark_count", state.members.count { seller.id in it.followedSellers })
    }

    private fun product(call: Call, p: StandInState.Product): JsonObject = buildJsonObject {
        val image = call.absolute(p.imageUrl)
        put("id", p.id)
        put("name", p.name)
        put("image_url", image)
        put("image_medium_url", image)
        put("image_thumbnail_url", image)
        put("price", p.price.toString())
        put("sale_price", p.salePrice.toString())
        put("sale_percent", p.salePercent)
        put("seller", seller(call, p.seller))
        put("is_free_delivery", p.isFreeDelivery)
        put("is_today_delivery", p.isTodayDelivery)
        put("is_special_price", p.isSpecialPrice)
        put("purchase_count", p.purchaseCount)
        put("bookmark_count", p.bookmarkCount)
        put("root_category_no", root(p.category).id.toString())
        put("root_category_name", root(p.category).name)
        put("is_sell", true)
        put("is_sold_out", p.isSoldOut)
    }

    /** Strings that are paths of the stand-in ("/images/...", "/pages/...") made absolute. */
    private fun JsonObject.absolutePaths(call: Call): JsonObject = JsonObject(mapValues { (_, v) -> v.absolutePaths(call) })

    private fun JsonElement.absolutePaths(call: Call): JsonElement = when (this) {
        is JsonObject -> absolutePaths(call)
        is JsonArray -> JsonArray(map { it.absolutePaths(call) })
        is JsonPrimitive -> if (isString && content.startsWith("/")) JsonPrimitive(call.absolute(content)) else this
        else -> this
    }

    private fun ok(data: JsonElement): MockResponse = json(200, buildJsonObject {
        meta(200, "success")
        put("data", data)
    })

    private fun error(status: Int, code: Int, message: String): MockResponse = json(status, buildJsonObject {
        meta(code, message)
    })

    /** HTTP 521 (or the window's status) with meta code 503 and the window, as the app's maintenance checks read it. */
    private fun maintenance(window: StandInState.Maintenance): MockResponse = json(window.status, buildJsonObject {
        meta(503, "server maintenance")
        putJsonObject("data") {
            put("start_time", window.startTime)
            put("end_time", window.endTime)
        }
    })

    private fun JsonObjectBuilder.meta(code: Int, message: String) {
        putJsonObject("meta") {
            put("code", code)
            put("message", message)
        }
    }

    private fun json(status: Int, body: JsonObject): MockResponse = MockResponse()
        .setResponseCode(status)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(body.toString())

    /** Every /images/ path answers the same 1x1 grey PNG: placeholder pictures on this machine. */
    private fun image(): MockResponse = MockResponse()
        .setResponseCode(200)
        .setHeader("Content-Type", "image/png")
        .setBody(Buffer().write(PNG))

    companion object {
        /** Base paths of the app's Retrofit instances (app/network/ApiServices.kt), longest first. */
        /** The member's push consents that each users/push channel (the type query) turns on or off. */
        private val PUSH_KEYS = mapOf(
            "app" to listOf("is_push_app"),
            "sms" to listOf("is_push_marketing_sms"),
            "email" to listOf("is_push_marketing_email"),
            "night" to listOf("is_push_night_marketing"),
            "all" to listOf("is_push_app", "is_push_marketing_sms", "is_push_marketing_email"),
        )

        private val PREFIXES = listOf("/v1/ads/deliveries/shop/v1/", "/shop/v1/pdp/", "/shop/v1/", "/v1/", "/v2/", "/v3/", "/")

        /** A payback store's visit mission: the member's mileage, the store's biz money per visit, and its purchase payback rate (%). */
        private const val PAYBACK_VISIT_MILEAGE = 30
        private const val PAYBACK_VISIT_BIZ_MONEY = 10
        private const val PAYBACK_RATE = 5

        /** Points the attendance card gives once a month holds so many stamped days. */
        private val ATTENDANCE_BENEFITS = listOf(5 to 100, 10 to 300, 20 to 1000)

        /** Order item statuses (ordered, paid) that can still be cancelled. */
        private val CANCELLABLE = setOf("1", "2")

        /** The order states by status code (1, 2, ...), as My Page counts them. */
        private val ORDER_STATES = listOf("Paid", "Preparing", "Shipping", "Delivered", "Cancelled or returned", "Exchanged or refunded")

        /** The status of an order item whose purchase was confirmed. */
        private const val CONFIRMED = "7"

        /** The points a text or a photo review of an ordered product earns. */
        private const val TEXT_REVIEW_POINT = 500
        private const val PHOTO_REVIEW_POINT = 1000

        /** Order item statuses (shipping, delivered) that can be exchanged or refunded. */
        private val RETURNABLE = setOf("3", "4")

        private val PNG: ByteArray = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGM4AQAAygDJmcpdfgAAAABJRU5ErkJggg=="
        )
    }
}
