/*
 * Stub API server (stand-in for the app's backend): serves the endpoints of the app's Retrofit
 * interfaces from data.json and in-memory state.
 *
 * Users: the "client-token" header names a logged-in user (login answers carry it). Without a known token
 * the caller is a guest created on first use, keyed by the "deviceId" or "uuid" header, or one
 * shared guest when neither is sent. Lists take "page" (from 1) and "size" (default 20).
 */
package stub.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.imageio.ImageIO

/**
 * Thrown by route code; handle turns it into an HTTP 200 envelope with this code, this message and
 * null data, so the app sees a business error, not a transport failure.
 */
class ApiError(val code: Int, message: String) : Exception(message)

/** A recorded report call: its path below the base URL, its parameters and the caller. */
data class Report(val path: String, val params: Map<String, String>, val uuid: Long)

/**
 * A price of 0 means free; updateTime is in seconds, compared with now by novelBean and with
 * lastUpdateTime by the chapter list route.
 */
class Chapter(val chapterid: String, val chapterTitle: String, val price: Int, val updateTime: Long, val text: String)
/**
 * hits and voteNum change in place through the hit and vote routes; scores are the seeded scores,
 * to which users' own scores are added at read time.
 */
class Novel(
    val novelid: String, val novelName: String, val authorName: String, val summary: String, val channel: Int,
    val categoryIds: List<Int>, val status: Int, var hits: Int, val reads: Int, var voteNum: Int,
    val scores: List<Int>, val chapters: List<Chapter>
)
class Reply(val uuid: Long, val content: String)
/**
 * likeNum is the seeded count; likes given here are kept apart in commentLikes and added by
 * commentBean.
 */
class Comment(
    val commentId: String, val novelid: String, val uuid: Long, val content: String, val likeNum: Int,
    val createTime: String, val replies: List<Reply>
)
/**
 * Filled by Gson from data.json by field name; the live state lives in StubServer's own maps,
 * except hits and voteNum on the novels.
 */
private class Data(
    val users: List<JsonObject>, val categories: List<JsonObject>, val novels: List<Novel>,
    val comments: List<Comment>, val adPlatforms: JsonArray, val banners: List<JsonObject>,
    val modules: List<JsonObject>, val payWays: List<JsonObject>, val combos: List<JsonObject>,
    val appConfig: JsonObject, val version: JsonObject
)

/** A user (the JSON the app reads as User) and what the server keeps for them. */
class Account(val u: JsonObject) {
    /**
     * Read from the JSON on each call, so it always matches u.
     */
    val uuid get() = u["uuid"].asLong
    /**
     * Insertion order is kept: adding to the shelf removes and re-adds to move a book to the end,
     * and the shelf list reverses it, newest first.
     */
    val shelf = LinkedHashSet<String>()
    /**
     * Chapter ids this user has bought.
     */
    val owned = HashSet<String>()
    /** novelid -> last chapterid read ("" when only the book was opened); most recent last. */
    val reads = LinkedHashMap<String, String>()
    /**
     * Newest first, because buy inserts at index 0.
     */
    val consumes = mutableListOf<Map<String, Any>>()
    /**
     * A missing or JSON-null field reads as 0 here and as "" in str.
     */
    fun int(k: String) = u[k]?.takeUnless { it.isJsonNull }?.asInt ?: 0
    fun str(k: String) = u[k]?.takeUnless { it.isJsonNull }?.asString ?: ""
    /**
     * Free chapters, bought chapters and, for a VIP, every paid chapter are readable.
     */
    fun canRead(c: Chapter) = c.price == 0 || c.chapterid in owned || int("isVip") == 1
}

/**
 * item is the combo's JSON as in data.json; the order stays unpaid until payOrder.
 */
class Order(val orderid: String, val uuid: Long, val payKey: String, val item: JsonObject, val time: String) {
    var paid = false
}

/**
 * A response sent as-is, without the code/msg/data envelope.
 */
private class Raw(val status: Int, val bytes: ByteArray, val type: String)
/**
 * Both regexes must match the whole method and the whole path without its "/api/" prefix; run gets
 * the match's group values, where index 0 is the whole path.
 */
private class Route(val method: Regex, val path: Regex, val run: StubServer.Req.(List<String>) -> Any?)

class StubServer private constructor(port: Int, dataFile: File) {
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val data = gson.fromJson(dataFile.readText(), Data::class.java)
    /**
     * Listens on loopback only; port 0 lets the system pick a free port, which baseUrl reads back.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val baseUrl = "http://127.0.0.1:${server.address.port}/api/"

    private val accounts = LinkedHashMap<Long, Account>()
    /**
     * Maps each issued token to its user's uuid; one user may hold several tokens at once.
     */
    private val tokens = HashMap<String, Long>()
    /**
     * Device key to guest uuid; bindMobile drops the entry, so the next guest call for that device
     * makes a new guest.
     */
    private val guests = HashMap<String, Long>()
    /**
     * Pending verify code per mobile; a new code request overwrites it and a correct check removes
     * it.
     */
    private val codes = HashMap<String, String>()
    /**
     * novelid to uuid to score: one score per user and novel, and scoring again replaces it.
     */
    private val scores = HashMap<String, HashMap<Long, Int>>()
    private val comments = data.comments.toMutableList()
    /**
     * Pairs of (commentId, uuid); the like route toggles a pair in or out.
     */
    private val commentLikes = HashSet<Pair<String, Long>>()
    private val orders = mutableListOf<Order>()
    private val uploads = HashSet<String>()
    /**
     * One counter for new user uuids, comment ids ("c…") and order ids ("o…").
     */
    private var nextId = 20001L

    /** Every report/... call received, oldest first. */
    val reports = mutableListOf<Report>()

    /** The verify code last issued for [mobile] and not yet used. */
    fun lastCode(mobile: String): String? = synchronized(this) { codes[mobile] }
    /**
     * Returns the live Account, the same object routes change.
     */
    fun user(uuid: Long): Account? = accounts[uuid]
    /**
     * First order with this id, or null.
     */
    fun order(orderid: String): Order? = orders.firstOrNull { it.orderid == orderid }

    /** Marks an order paid as the payment provider would: credits the combo and records the top-up. */
    fun payOrder(orderid: String) = synchronized(this) {
        // An unknown orderid makes !! throw a NullPointerException.
        val o = order(orderid)!!
        // Paying twice credits once. Example: a combo with rewardCoin 600 and rewardGiftCoin -1
        // adds 600 book coins and max(0, -1) = 0 gift coins; type 1 also sets isVip.
        if (!o.paid) {
            o.paid = true
            val a = accounts.getValue(o.uuid)
            a.add("bookCoin", o.item["rewardCoin"].asInt)
            a.add("giftCoin", maxOf(0, o.item["rewardGiftCoin"].asInt))
            if (o.item["type"].asInt == 1) a.u.addProperty("isVip", 1)
        }
    }

    /**
     * Stops with no delay for exchanges in progress.
     */
    fun stop() = server.stop(0)

    /**
     * Local time in the JVM's default time zone; used for orders, comments and purchase records.
     */
    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
    /**
     * Writes the sum back into the JSON; a missing field counts as 0.
     */
    private fun Account.add(k: String, n: Int) = u.addProperty(k, int(k) + n)
    /**
     * Makes relative paths absolute: "img/u20001.png" becomes baseUrl + "img/u20001.png"; empty
     * strings and full URLs stay as they are.
     */
    private fun abs(path: String) = if (path.isEmpty() || path.contains("://")) path else baseUrl + path
    private fun novel(id: String) = data.novels.firstOrNull { it.novelid == id } ?: throw ApiError(1004, "Novel not found")
    /**
     * Searches every novel's chapters and returns the (novel, chapter) pair.
     */
    private fun findChapter(id: String) = data.novels.flatMap { n -> n.chapters.map { n to it } }
        .firstOrNull { it.second.chapterid == id } ?: throw ApiError(1004, "Chapter not found")
    /**
     * Creates the guest on first use of a key; the empty key gives one guest shared by all callers
     * that send no device header.
     */
    private fun guest(key: String) = accounts.getValue(guests.getOrPut(key) { newAccount().uuid })
    /**
     * Turns an account into a registered one: with mobile 13800138000 a "Guest N" nickname becomes
     * "Reader 8000"; a nickname chosen otherwise is kept.
     */
    private fun bindMobile(a: Account, mobile: String) {
        a.u.addProperty("mobile", mobile)
        a.u.addProperty("type", 1)
        if (a.str("nickname").startsWith("Guest")) a.u.addProperty("nickname", "Reader ${mobile.takeLast(4)}")
        // Removes one device entry that pointed at this account.
        guests.values.remove(a.uuid)
    }
    /**
     * "" for an unknown uuid.
     */
    private fun nickname(uuid: Long) = accounts[uuid]?.str("nickname") ?: ""

    /** A new guest (type 0, no mobile); [bindMobile] makes it a registered user. */
    private fun newAccount(): Account {
        val id = nextId++
        val u = gson.toJsonTree(mapOf(
            "uuid" to id, "mobile" to "", "nickname" to "Guest $id", "avatar" to "img/u$id.png", "bookCoin" to 0,
            "giftCoin" to 0, "hasBindChannel" to 0, "isVip" to 0, "sex" to 0, "channel" to 1, "type" to 0, "vipTips" to "", "ticket" to 10,
            "createTime" to System.currentTimeMillis() / 1000, "userLike" to emptyList<Any>()
        )).asJsonObject
        return Account(u).also { accounts[id] = it }
    }

    /**
     * Each login issues a new random token; older tokens stay valid until logout or refreshToken
     * removes them.
     */
    private fun login(a: Account): Map<String, Any> {
        val token = UUID.randomUUID().toString()
        tokens[token] = a.uuid
        return mapOf("token" to token, "user" to userJson(a))
    }

    /**
     * Works on a deep copy, so the absolute avatar URL never gets stored into the account.
     */
    private fun userJson(a: Account) = a.u.deepCopy().apply { addProperty("avatar", abs(a.str("avatar"))) }

    private fun allScores(n: Novel) = n.scores + scores[n.novelid].orEmpty().values
    /**
     * With no scores at all the average is 0.0. Example: seeded [8, 6] plus one user's 10 gives
     * 8.0, shown as "8.0" with starRate 4.0.
     */
    private fun average(n: Novel): Double {
        val all = allScores(n)
        return if (all.isEmpty()) 0.0 else all.average()
    }
    /**
     * Seeded reads plus one for each account whose read log holds this novel.
     */
    private fun readCount(n: Novel) = n.reads + accounts.values.count { n.novelid in it.reads }
    private fun cover(n: Novel) = abs("img/${n.novelid}.png")
    /** The chapter a read-log entry names, or null. */
    private fun readChapter(e: Map.Entry<String, String>) = novel(e.key).chapters.firstOrNull { it.chapterid == e.value }

    /**
     * A novel with no chapters makes chapters.last() throw, which handle answers with a 500.
     */
    private fun novelBean(n: Novel, a: Account): Map<String, Any?> {
        val avg = average(n)
        val last = n.chapters.last()
        // Whole days by integer division: an update 200000 s ago gives 2, anything under 86400 s
        // gives "Updated today".
        val days = (System.currentTimeMillis() / 1000 - last.updateTime) / 86400
        return mapOf(
            "novelid" to n.novelid, "novelName" to n.novelName, "authorName" to n.authorName,
            "summary" to n.summary, "cover" to cover(n), "channel" to n.channel,
            "averageScore" to String.format(Locale.ROOT, "%.1f", avg), "scoreNum" to allScores(n).size,
            "starRate" to avg / 2,
            "categoryNames" to n.categoryIds.map { id ->
                mapOf("categoryName" to data.categories.first { it["categoryId"].asInt == id }["categoryName"].asString)
            },
            "hotInfo" to n.hits.toString(),
            "readInfo" to readCount(n).toString(),
            "chapterSort" to n.chapters.size.toString(), "voteNum" to n.voteNum, "isVipUser" to a.int("isVip"),
            "status" to n.status, "inBookshelf" to if (n.novelid in a.shelf) 1 else 0,
            "lastChapter" to mapOf(
                "chapterid" to last.chapterid, "chapterTitle" to last.chapterTitle,
                "decTime" to if (days < 1) "Updated today" else "Updated $days days ago"
            )
        )
    }

    private fun chapterBean(n: Novel, c: Chapter, a: Account, withText: Boolean): Map<String, Any?> {
        val read = a.canRead(c)
        // Paid chapter URLs carry the reader's uuid as "?u=…" so the files/oss route can check
        // access; free chapters carry no key.
        val key = if (c.price > 0) "?u=${a.uuid}" else ""
        // A locked chapter gets empty paths and showLock 1; content is null unless the chapter is
        // readable and withText is set.
        return mapOf(
            "novelid" to n.novelid, "chapterid" to c.chapterid, "chapterTitle" to c.chapterTitle,
            "index" to n.chapters.indexOf(c), "price" to c.price, "chapterUpdateTime" to c.updateTime,
            "path" to if (read) abs("files/${c.chapterid}.txt$key") else "",
            "ossPath" to if (read) abs("oss/${c.chapterid}.txt$key") else "",
            "canRead" to if (read) 1 else 0, "showLock" to if (read || c.price == 0) 0 else 1,
            "content" to if (read && withText) c.text else null
        )
    }

    private fun commentBean(c: Comment, a: Account): Map<String, Any?> {
        // isLike tells the caller whether they liked it; likeNum adds every user's live like to
        // the seeded count.
        val liked = (c.commentId to a.uuid) in commentLikes
        return mapOf(
            "commentId" to c.commentId, "novelid" to c.novelid, "content" to c.content,
            "nickname" to nickname(c.uuid), "avatar" to abs(accounts[c.uuid]?.str("avatar") ?: ""),
            "likeNum" to c.likeNum + commentLikes.count { it.first == c.commentId }, "isLike" to if (liked) 1 else 0,
            "createTime" to c.createTime, "replyNum" to c.replies.size,
            "replyList" to c.replies.map { mapOf("nickname" to nickname(it.uuid), "content" to it.content) }
        )
    }

    /**
     * Draws a solid 90 by 120 image whose colour depends only on the name's hash; or-ing 0x404040
     * makes each RGB channel at least 0x40, so the colour is never near black.
     */
    private fun png(name: String): Raw {
        val img = BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = Color(name.hashCode() or 0x404040)
        g.fillRect(0, 0, 90, 120)
        g.dispose()
        return Raw(200, ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray(), "image/png")
    }

    /** One request: its query and form-encoded (or JSON) body parameters and the calling user. */
    inner class Req(val ex: HttpExchange, val path: String) {
        val params: Map<String, String>
        init {
            // The body can be read only once, so it is parsed here for every request.
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
            // A JSON body keeps only top-level primitives, as strings; nested objects and arrays
            // are dropped.
            val fromBody = if (type.contains("json") && body.isNotBlank()) {
                JsonParser.parseString(body).asJsonObject.entrySet()
                    .filter { it.value.isJsonPrimitive }.associate { it.key to it.value.asString }
            } else if (type.startsWith("application/x-www-form-urlencoded")) form(body) else emptyMap()
            // Query first, then body: on a key sent in both, the body's value wins.
            params = form(ex.requestURI.rawQuery) + fromBody
        }
        val token: String? = ex.requestHeaders.getFirst("client-token")
        val device = ex.requestHeaders.getFirst("deviceId") ?: ex.requestHeaders.getFirst("uuid") ?: ""
        /**
         * Resolved at first use: an unknown or removed token falls back to the device's guest, and
         * routes that never touch user create no guest.
         */
        val user: Account by lazy { token?.let { tokens[it] }?.let { accounts[it] } ?: guest(device) }
        fun p(k: String) = params[k].orEmpty()
        /**
         * A blank value counts as missing and fails with code 1000.
         */
        fun need(k: String) = params[k]?.takeIf { it.isNotBlank() } ?: throw ApiError(1000, "Missing parameter $k")
        /**
         * page 2 with size 20 drops 20 items and takes 20; missing or non-numeric values default
         * to page 1 and size 20, while page 0 gives a negative drop count, which throws and ends
         * in a 500.
         */
        fun <T> page(list: List<T>): List<T> {
            val size = p("size").toIntOrNull() ?: 20
            return list.drop(((p("page").toIntOrNull() ?: 1) - 1) * size).take(size)
        }
        /**
         * A pair without "=" gets the value ""; on repeated keys the last one wins.
         */
        private fun form(s: String?) = s.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

        /**
         * A wrong code leaves the pending code in place; a right one is used up.
         */
        fun checkCode(): String {
            val mobile = need("mobile")
            if (codes[mobile] != need("code")) throw ApiError(1001, "Wrong verification code")
            codes.remove(mobile)
            return mobile
        }

        /** Logs in the user with [mobile]; a guest caller becomes that user when none has it yet. */
        fun loginMobile(mobile: String): Any {
            // Choice in order: the account already holding this mobile, else the caller if a guest
            // (bound in place), else a new account bound to it, so a registered caller logging in
            // with a new mobile gets a fresh account.
            val a = accounts.values.firstOrNull { it.str("mobile") == mobile }
                ?: user.takeIf { it.int("type") == 0 }?.also { bindMobile(it, mobile) }
                ?: newAccount().also { bindMobile(it, mobile) }
            return login(a)
        }

        fun buy(n: Novel, c: Chapter) {
            val a = user
            // Gift coins are spent first. Example: gift 30, book 100, price 50 leaves gift 0 and
            // book 80, and the record shows bookCoin 20 and giftCoin 30.
            if (a.int("giftCoin") + a.int("bookCoin") < c.price) throw ApiError(1002, "Not enough coins")
            val gift = minOf(a.int("giftCoin"), c.price)
            a.add("giftCoin", -gift)
            a.add("bookCoin", gift - c.price)
            a.owned += c.chapterid
            a.consumes.add(0, mapOf(
                "novelid" to n.novelid, "novelName" to n.novelName, "chapterid" to c.chapterid,
                "chapterTitle" to c.chapterTitle, "bookCoin" to c.price - gift, "giftCoin" to gift,
                "description" to "${n.novelName} ${c.chapterTitle}", "createTime" to now()
            ))
        }

        fun logRead(novelid: String, chapterid: String?) {
            // Reads of unknown novels are ignored.
            if (data.novels.none { it.novelid == novelid }) return
            // Removing and re-inserting moves the novel to the end, the most recent; a null
            // chapterid keeps the chapter read before, or "" if there was none.
            val last = user.reads.remove(novelid)
            user.reads[novelid] = chapterid ?: last ?: ""
        }

        fun chargeItems(): List<Map<String, Any?>> {
            // Once the caller has any paid order, combos marked isFirst are left out; each pay way
            // carries the same item list.
            val paidBefore = orders.any { it.uuid == user.uuid && it.paid }
            val items = data.combos.filter { !paidBefore || it["isFirst"].asInt == 0 }
            return data.payWays.map { w ->
                mapOf("payKey" to w["payKey"].asString, "payName" to w["payName"].asString,
                    "icon" to abs(w["icon"].asString), "isDefault" to w["isDefault"].asInt, "item" to items)
            }
        }
    }

    /**
     * Routes are tried in list order and the first match wins, so literal paths such as
     * novel/category and comment/like must stay above patterns that also match them, such as
     * novel/([^/]+) and comment/([^/]+).
     */
    private val routes = listOf(
        // Novel detail, chapters and content
        route("GET", "novel/category") {
            val likes = user.u["userLike"].asJsonArray.map { it.asJsonObject["categoryId"].asInt }
            data.categories.filter { p("channel").isEmpty() || it["channel"].asString == p("channel") }.map {
                mapOf("categoryId" to it["categoryId"].asInt, "categoryName" to it["categoryName"].asString,
                    "isLike" to if (it["categoryId"].asInt in likes) 1 else 0)
            }
        },
        route("GET", "novel/([^/]+)") {
            val n = novel(it[1])
            // isRead=1 logs that the book was opened without changing the chapter already logged.
            if (p("isRead") == "1") logRead(n.novelid, null)
            novelBean(n, user)
        },
        route("GET", "novel/([^/]+)/lite") { novelBean(novel(it[1]), user).filterKeys { k ->
            k in setOf("novelid", "novelName", "authorName", "cover", "status", "lastChapter")
        } },
        route("PUT", "novel/([^/]+)/hit") { ++novel(it[1]).hits },
        route("GET", "novel/([^/]+)/recommend") {
            val n = novel(it[1])
            // Every other novel, same channel first; the stable sort keeps data order within each
            // group.
            mapOf("list" to data.novels.filter { o -> o !== n }.sortedBy { o -> if (o.channel == n.channel) 0 else 1 }
                .map { o -> novelBean(o, user) })
        },
        route("POST", "novel/score") {
            val score = need("score").toIntOrNull()?.takeIf { s -> s in 1..10 } ?: throw ApiError(1000, "Score must be 1 to 10")
            val n = novel(need("novelid"))
            // Stored per user, so scoring again replaces the earlier score rather than adding one.
            scores.getOrPut(n.novelid) { HashMap() }[user.uuid] = score
            novelBean(n, user).filterKeys { k -> k == "averageScore" || k == "scoreNum" || k == "starRate" }
        },
        route("POST", "novel/vote") {
            val n = novel(need("novelid"))
            // Each vote uses one ticket; at 0 tickets the vote fails with 1003 and voteNum is
            // unchanged.
            if (user.int("ticket") <= 0) throw ApiError(1003, "No recommendation tickets left")
            user.add("ticket", -1)
            n.voteNum++
            mapOf("ticket" to user.int("ticket"), "voteNum" to n.voteNum)
        },
        route("GET", "novel/([^/]+)/chapters/list") {
            val n = novel(it[1])
            // Without lastUpdateTime every chapter with an updateTime above 0 is listed; the
            // returned lastUpdateTime is the newest over all chapters, not only the listed ones.
            val since = p("lastUpdateTime").toLongOrNull() ?: 0
            mapOf("list" to n.chapters.filter { c -> c.updateTime > since }.map { c -> chapterBean(n, c, user, false) },
                "lastUpdateTime" to n.chapters.maxOf { c -> c.updateTime })
        },
        route("GET", "novel/chapter/([^/]+)") {
            val (n, c) = findChapter(it[1])
            // With unlock=1 a locked chapter is bought first; too few coins ends in error 1002
            // before anything is returned.
            if (!user.canRead(c) && p("unlock") == "1") buy(n, c)
            chapterBean(n, c, user, true)
        },
        route("GET", "(files|oss)/([^/]+)\\.txt") {
            val c = findChapter(it[2]).second
            // Checks the u key that chapterBean put into the URL; a missing or unknown user gets a
            // plain 403 text, not an envelope.
            if (c.price > 0 && p("u").toLongOrNull()?.let { u -> accounts[u] }?.canRead(c) != true) {
                Raw(403, "Locked chapter".toByteArray(), "text/plain; charset=utf-8")
            } else Raw(200, c.text.toByteArray(), "text/plain; charset=utf-8")
        },
        route("GET", "img/([^/]+)\\.png") { png(it[1]) },
        // Bookshelf, comments, read log
        route("POST", "bookshelf") {
            val n = novel(need("novelid"))
            // Removing first moves a book already on the shelf to the newest position.
            user.shelf.remove(n.novelid)
            user.shelf += n.novelid
            novelBean(n, user)
        },
        route("GET", "bookshelf") { page(user.shelf.reversed().map { id -> novelBean(novel(id), user) }) },
        route("DELETE", "bookshelf") {
            // Ids are trimmed and unknown ones ignored; the answer is the number of books left.
            need("novelids").split(',').forEach { id -> user.shelf.remove(id.trim()) }
            user.shelf.size
        },
        route("POST", "comment/like") {
            val c = comments.firstOrNull { c -> c.commentId == need("commentId") } ?: throw ApiError(1004, "Comment not found")
            val key = c.commentId to user.uuid
            // A second like by the same user takes the first one back.
            if (!commentLikes.remove(key)) commentLikes += key
            commentBean(c, user)
        },
        route("POST", "comment/([^/]+)") {
            val n = novel(it[1])
            // The trimmed content is kept; the comment starts with no likes or replies.
            val c = Comment("c${nextId++}", n.novelid, user.uuid, need("content").trim(), 0, now(), emptyList())
            comments.add(c)
            commentBean(c, user)
        },
        route("GET", "comment/([^/]+)") {
            val id = novel(it[1]).novelid
            // Newest first; total counts all of the novel's comments, not just the page.
            val list = comments.filter { c -> c.novelid == id }.reversed()
            mapOf("total" to list.size, "list" to page(list).map { c -> commentBean(c, user) })
        },
        route("GET", "mine/comments") {
            val list = comments.filter { c -> c.uuid == user.uuid }.reversed()
            mapOf("total" to list.size, "list" to page(list).map { c ->
                val n = novel(c.novelid)
                commentBean(c, user) + mapOf("novelName" to n.novelName, "cover" to cover(n))
            })
        },
        route("GET", "user/readlog") {
            // The most recent entry; one logged with chapter "" yields empty chapter fields.
            val last = user.reads.entries.lastOrNull()
            val ch = last?.let { e -> readChapter(e) }
            mapOf("readlog" to mapOf("novelid" to (last?.key ?: ""), "chapterid" to (ch?.chapterid ?: ""),
                "chapterTitle" to (ch?.chapterTitle ?: ""), "novelName" to (last?.let { e -> novel(e.key).novelName } ?: "")))
        },
        route("GET", "account/novel/read") {
            // Most recently read first.
            page(user.reads.entries.reversed().map { e ->
                val n = novel(e.key)
                val c = readChapter(e)
                mapOf("novelid" to n.novelid, "novelName" to n.novelName, "authorName" to n.authorName,
                    "cover" to cover(n), "chapterid" to (c?.chapterid ?: ""),
                    "chapterTitle" to (c?.chapterTitle ?: ""))
            })
        },
        route("DELETE", "account/novel/read") { user.reads.remove(need("novelid")); "Deleted" },
        route("GET", "user/continue") {
            // Null data when nothing was read; isOutOfChapter is 1 when the logged chapter is ""
            // or unknown.
            user.reads.entries.lastOrNull()?.let { e ->
                val c = readChapter(e)
                mapOf("isOutOfChapter" to if (c == null) 1 else 0, "bookId" to e.key, "chapterId" to c?.chapterid,
                    "chapterName" to c?.chapterTitle)
            }
        },
        // Reports: every call is recorded; chapter reads also update the read log
        route("POST", "report/.+") {
            // A report carrying novelid also updates the read log, with its chapterid when given.
            reports += Report(path, params, user.uuid)
            params["novelid"]?.let { id -> logRead(id, params["chapterid"]) }
            "Recorded"
        },
        route("GET", "app/report/user/daily") {
            reports += Report(path, params, user.uuid)
            // Answers with today's date in the server's time zone.
            SimpleDateFormat("yyyy-MM-dd").format(Date())
        },
        // Accounts and login
        route("GET", "code") {
            val mobile = need("mobile")
            // Accepts 11 digits starting with 1; the code is a random number from 1000 to 9999.
            if (!mobile.matches(Regex("1\\d{10}"))) throw ApiError(1000, "Invalid mobile number")
            codes[mobile] = (1000..9999).random().toString()
            "Code sent"
        },
        route("POST", "app/account/login") { loginMobile(checkCode()) },
        route("POST", "account/mobile/auth") { loginMobile(need("mobile")) },
        route("POST", "account/login/app") {
            // A deviceId parameter picks that device's guest, ahead of the token and headers.
            login(params["deviceId"]?.let { id -> guest(id) } ?: user)
        },
        route("POST", "account/app/bind/mobile") {
            val mobile = checkCode()
            // A mobile held by another account fails with 1005; binding the caller's own mobile
            // again passes.
            if (accounts.values.any { a -> a.str("mobile") == mobile && a !== user }) throw ApiError(1005, "Mobile already bound")
            bindMobile(user, mobile)
            "Bound"
        },
        route("POST", "account/logout") {
            // The device's guest gets a new token; if that guest was bound to a mobile, guest
            // makes a fresh one.
            tokens.remove(token ?: "")
            login(guest(device))
        },
        route("POST", "account/refreshToken") {
            // user is read before the token is removed; afterwards the lazy lookup would fall back
            // to a guest.
            val a = user
            tokens.remove(token ?: "")
            login(a)
        },
        route("GET", "account/info") { userJson(user) },
        route("POST", "account/like") {
            // Non-numeric ids are skipped and ids of no category dropped; the whole userLike list
            // is replaced.
            val ids = p("categoryIds").split(',').mapNotNull { s -> s.trim().toIntOrNull() }
            user.u.add("userLike", JsonArray().apply {
                data.categories.filter { c -> c["categoryId"].asInt in ids }.forEach { c -> add(c.deepCopy()) }
            })
            "Saved"
        },
        route("GET", "account/recharge/log") {
            // Newest first; orderType is 3 for VIP combos and 1 otherwise, and an empty subtitle
            // becomes e.g. "600 coins".
            page(orders.filter { o -> o.uuid == user.uuid }.reversed().map { o ->
                mapOf("orderid" to o.orderid, "orderPrice" to o.item["price"].asString, "createTime" to o.time,
                    "description" to (o.item["subtitle"].asString.ifEmpty { "${o.item["rewardCoin"].asInt} coins" }),
                    "orderType" to if (o.item["type"].asInt == 1) 3 else 1, "orderStatus" to if (o.paid) 1 else 0,
                    "payName" to data.payWays.first { w -> w["payKey"].asString == o.payKey }["payName"].asString)
            })
        },
        route("GET", "account/novel/buy") { page(user.consumes) },
        route("GET", "sign/web") {
            val ts = System.currentTimeMillis() / 1000
            // The hash of "uuid:timestamp" as 8 hex digits; a negative hash prints as its unsigned
            // 32-bit value.
            mapOf("sign" to "%08x".format("${user.uuid}:$ts".hashCode()), "timestamp" to ts)
        },
        route("GET", "client/upload") {
            val key = UUID.randomUUID().toString()
            uploads += key
            mapOf("uploadUrl" to abs("upload/$key"), "key" to key)
        },
        route("PUT", "upload/([^/]+)") {
            // Only keys issued by client/upload are accepted; the answer is that same upload URL.
            if (it[1] !in uploads) throw ApiError(1004, "Unknown upload")
            mapOf("url" to abs("upload/${it[1]}"))
        },
        // Ads, app config, store pages, top-up
        route("GET", "adslot/ad") { data.adPlatforms },
        route("GET", "app/config") { data.appConfig.deepCopy().apply { addProperty("serverTime", System.currentTimeMillis() / 1000) } },
        route("GET", "app/version") { data.version },
        route("GET", "shop/banner") {
            // tabType is required; banners with channel 0 show on every channel, and without a
            // channel parameter all of the tab's banners show.
            data.banners.filter { b ->
                b["tabType"].asString == need("tabType") && (p("channel").isEmpty() || b["channel"].asInt.let { c -> c == 0 || c.toString() == p("channel") })
            }.map { b -> b.deepCopy().apply { addProperty("imgurl", abs(b["imgurl"].asString)) } }
        },
        route("GET", "shop/recommend") {
            data.modules.filter { m -> m["tabType"].asString == need("tabType") }.map { m ->
                mapOf("moduleid" to m["moduleid"].asString, "moduleName" to m["moduleName"].asString,
                    "showType" to m["showType"].asInt, "isShowMore" to m["isShowMore"].asInt,
                    "novelList" to m["novelids"].asJsonArray.map { id -> novelBean(novel(id.asString), user) })
            }
        },
        route("GET", "rank") {
            // type 2 ranks by votes, 3 by average score, 4 by read count, anything else by hits,
            // highest first.
            val sorted = data.novels.filter { n -> p("channel").isEmpty() || n.channel.toString() == p("channel") }
                .sortedByDescending { n -> when (p("type")) { "2" -> n.voteNum.toDouble(); "3" -> average(n); "4" -> readCount(n).toDouble(); else -> n.hits.toDouble() } }
            page(sorted.map { n -> novelBean(n, user) })
        },
        route("GET", "charge/items") { chargeItems() },
        route("POST", "charge/order") {
            val payKey = need("payKey")
            // An unknown pay way or item fails with 1000 and no order is created.
            if (data.payWays.none { w -> w["payKey"].asString == payKey }) throw ApiError(1000, "Unknown pay way")
            val item = data.combos.firstOrNull { c -> c["id"].asString == need("itemId") } ?: throw ApiError(1000, "Unknown item")
            // The order stays unpaid until payOrder is called.
            val o = Order("o${nextId++}", user.uuid, payKey, item, now())
            orders += o
            mapOf("orderid" to o.orderid, "payKey" to payKey, "price" to item["price"].asString, "itemId" to item["id"].asString)
        },
        route("GET", "charge/order/([^/]+)") {
            // Another user's order reads as not found.
            val o = order(it[1])?.takeIf { o -> o.uuid == user.uuid } ?: throw ApiError(1004, "Order not found")
            mapOf("orderid" to o.orderid, "payKey" to o.payKey, "status" to if (o.paid) 1 else 0)
        }
    )

    init { // after the routes, so no request meets them unset
        // Seeded users become accounts under their own uuids.
        data.users.forEach { accounts[it["uuid"].asLong] = Account(it) }
        // One context takes every path; handle answers anything outside /api/ with a 404.
        server.createContext("/") { handle(it) }
        server.start()
    }

    private fun route(method: String, path: String, run: Req.(List<String>) -> Any?) = Route(Regex(method), Regex(path), run)

    private fun envelope(code: Int, msg: String, data: Any?) =
        gson.toJson(mapOf("code" to code, "msg" to msg, "data" to data)).toByteArray()

    private fun send(ex: HttpExchange, r: Raw) {
        ex.responseHeaders.add("Content-Type", r.type)
        // The length is known in advance, so the body is sent with a fixed Content-Length.
        ex.sendResponseHeaders(r.status, r.bytes.size.toLong())
        ex.responseBody.use { it.write(r.bytes) }
    }

    /**
     * Synchronized on the server, the same lock payOrder and lastCode take, so requests run one at
     * a time over the shared maps.
     */
    private fun handle(ex: HttpExchange) = synchronized(this) {
        val json = "application/json; charset=utf-8"
        val path = ex.requestURI.path.removePrefix("/api/")
        try {
            val route = routes.firstOrNull { it.method.matches(ex.requestMethod) && it.path.matches(path) }
            if (route == null || !ex.requestURI.path.startsWith("/api/")) {
                send(ex, Raw(404, envelope(404, "Not found: ${ex.requestMethod} ${ex.requestURI.path}", null), json))
            } else {
                // groupValues holds the whole path at index 0 and the groups from 1, which is why
                // routes read it[1].
                val result = route.run(Req(ex, path), route.path.matchEntire(path)!!.groupValues)
                // A Raw goes out as it is; any other result, null included, is wrapped as data in
                // a code 0 envelope.
                send(ex, result as? Raw ?: Raw(200, envelope(0, "", result), json))
            }
        } catch (e: ApiError) {
            send(ex, Raw(200, envelope(e.code, e.message ?: "", null), json))
        } catch (e: Exception) {
            // Any other failure answers HTTP 500 with the exception's text as msg.
            send(ex, Raw(500, envelope(500, e.toString(), null), json))
        }
    }

    companion object {
        /**
         * Port 0 takes a free port; the data file path is relative to the working directory.
         */
        fun start(port: Int = 0, data: File = File("stubs/server/data.json")) = StubServer(port, data)

        /** One server for a whole test run: the app keeps some services (built once) on its first URL. */
        val shared by lazy { start() }
    }
}

fun main(args: Array<String>) {
    // An optional first argument sets the port; the base URL is printed for clients to use.
    println(StubServer.start(args.getOrNull(0)?.toInt() ?: 0).baseUrl)
}
