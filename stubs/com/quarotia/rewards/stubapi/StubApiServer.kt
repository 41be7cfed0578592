// Stands in for the app's backend at https://api.host.example/ (api/ApiHost.kt): a small HTTPS server on
// 127.0.0.1 that serves every call of api/ApiService.kt and api/AuthApi.kt in the app's envelope
// {"success":true,"data":..,"meta":..} / {"success":false,"error":{"code":"E_..","message":..,"fields":{..}}},
// doing the work on in-memory state seeded from stubs/stubapi-seed.json. It uses only the JDK and
// kotlinx-serialization-json, no app classes.
//
// ID tokens (what the Firebase Auth stand-in hands out, sent to POST api/v1/auth/firebase as id_token):
//   "stub." + base64url(UTF-8 JSON {"uid":"..","email":"..","anonymous":true|false,"provider":"anonymous|password|google.com|facebook.com","name":".."})
// padding optional; only uid is required. Build one with StubApiServer.idToken(..). Anything else is refused (401).
// API tokens: opaque "at_.." (access, expires after accessTtlMillis) and "rt_.." (refresh, single use, rotated).
// A missing, unknown or expired bearer gets HTTP 401 with code E_UNAUTHENTICATED ("Token invalid" / "Token has expired").
//
// TLS: the key store comes from -Dstubapi.keystore (PKCS12, password -Dstubapi.keystore.password, default "changeit"),
// made by stubs/make-cert.sh. Seed: -Dstubapi.seed=<file>, else class-path resource /stubapi-seed.json,
// else ./stubs/stubapi-seed.json.
package com.quarotia.rewards.stubapi

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import kotlinx.serialization.json.*
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.security.SecureRandom
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class ApiFail(val status: Int, val code: String, message: String, val fields: Map<String, Any?>? = null) : Exception(message)

class LedgerEntry(val id: Int, val type: String, val cash: Double, val coins: Int, val balanceAfter: Double,
                  val description: String?, val at: Long, val fromUserId: Int? = null)

class UserOfferRec(val id: Int, val offerId: Int, var clickId: String, var status: String = "in_progress",
                   var stepsDone: Int = 0, var earned: Double = 0.0, val clickedAt: Long,
                   var lastEventAt: Long, var completedAt: Long? = null)

class CashoutRec(val id: Int, val optionId: Int, val optionTitle: String, val amount: Double, val target: String,
                 var status: String = "pending", var rejectionReason: String? = null, val at: Long)

class NotificationRec(val id: String, val title: String, val message: String, val at: Long, var read: Boolean = false)

class TicketRec(val id: Int, val subject: String, val message: String, val offerId: Int?, val email: String?, val at: Long,
                var status: String = "open")

class StubUser(val id: Int, var firebaseUid: String, var isGuest: Boolean, val createdAt: Long) {
    var name = ""; var firstName: String? = null; var lastName: String? = null; var email: String? = null
    var photo: String? = null; var locale: String? = null; var pushAllowed = true; var blocked = false
    var provider = "anonymous"; var deviceId: String? = null; var referredBy: Int? = null; var qualifiedAt: Long? = null
    var available = 0.0; var coins = 0; var lifetimeEarned = 0.0; var lifetimeWithdrawn = 0.0; var xp = 0; var level = 1
    var streakLastDay = Long.MIN_VALUE; var streakCurrent = 0; var streakLongest = 0
    val deviceTokens = mutableListOf<String>(); val ledger = mutableListOf<LedgerEntry>()
    val offers = mutableListOf<UserOfferRec>(); val cashouts = mutableListOf<CashoutRec>()
    val notifications = mutableListOf<NotificationRec>(); val tickets = mutableListOf<TicketRec>()
    val claimedQuests = mutableSetOf<String>(); val promoCodes = mutableSetOf<String>()
    val referralCode get() = "Q" + (id * 7919L + 104729L).toString(36).uppercase()
}

class StubApiServer(private val requestedPort: Int = 443, private val seed: JsonObject = loadSeed()) {
    // ---- test hooks ------------------------------------------------------------------------
    @Volatile var accessTtlMillis = 3_600_000L
    /** Shifts the server's calendar (streak days, quest periods, promo expiry, timestamps); token expiry runs on real time. */
    @Volatile var clockOffsetMillis = 0L
    /** Every request as "METHOD /path", in order. */
    val requestLog = CopyOnWriteArrayList<String>()
    /** Offerwall opens as "userId:slug:placement". */
    val providerOpens = CopyOnWriteArrayList<String>()
    @Volatile var lastDeviceToken: String? = null
        private set
    /** The X-Locale header of the last request that sent one. */
    @Volatile var lastLocale: String? = null
        private set
    private val update = seed.o("update").toMutableMap()
    var maintenance: Boolean
        get() = update["maintenance_mode"].bool(); set(v) { update["maintenance_mode"] = JsonPrimitive(v) }
    var mustUpdate: Boolean
        get() = update["must_update"].bool(); set(v) { update["must_update"] = JsonPrimitive(v) }
    var updateAvailable: Boolean
        get() = update["update_available"].bool(); set(v) { update["update_available"] = JsonPrimitive(v) }
    val users: List<StubUser> get() = synchronized(lock) { usersById.values.toList() }
    fun user(firebaseUid: String): StubUser? = synchronized(lock) { usersById.values.find { it.firebaseUid == firebaseUid } }
    fun expireAccessTokens() = synchronized(lock) { sessions.values.forEach { it.expiresAt = 0 } }
    fun notify(userId: Int, title: String, message: String) = synchronized(lock) { addNote(userOf(userId), title, message) }
    fun setCashoutStatus(requestId: Int, status: String, reason: String? = null) = synchronized(lock) { changeCashout(requestId, status, reason) }
    /** What an offer network's postback does: completes [step] (or the whole offer) of the click. Returns the cash credited. */
    fun postback(clickId: String, step: Int? = null): Double = synchronized(lock) { doPostback(clickId, step) }

    // ---- state ---------------------------------------------------------------------------
    private class Session(val userId: Int, var expiresAt: Long)
    private val lock = Any()
    private var seq = 1000
    private val usersById = linkedMapOf<Int, StubUser>()
    private val sessions = hashMapOf<String, Session>()
    private val refreshTokens = hashMapOf<String, Int>()
    private val promoUses = hashMapOf<String, Int>()
    private val rnd = SecureRandom()
    private val offers = seed.a("offers").map { it.jsonObject }
    private val providers = seed.a("providers").map { it.jsonObject }
    private val economy = seed.o("config").o("economy")
    private var server: HttpsServer? = null
    private var pool: ExecutorService? = null
    val port: Int get() = server?.address?.port ?: requestedPort

    fun start(): StubApiServer {
        val ks = KeyStore.getInstance("PKCS12")
        val pass = System.getProperty("stubapi.keystore.password", "changeit").toCharArray()
        val path = System.getProperty("stubapi.keystore") ?: "target/stub-tls/keystore.p12"
        File(path).inputStream().use { ks.load(it, pass) }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(ks, pass) }
        val ssl = SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
        val s = HttpsServer.create(InetSocketAddress("127.0.0.1", requestedPort), 0)
        s.httpsConfigurator = HttpsConfigurator(ssl)
        pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "stubapi").apply { isDaemon = true } }
        s.executor = pool
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        return this
    }

    fun stop() { server?.stop(0); pool?.shutdownNow(); server = null }

    // ---- HTTP ------------------------------------------------------------------------------
    private class Req(val method: String, val path: List<String>, val query: Map<String, String>,
                      val headers: (String) -> String?, val body: JsonObject) {
        lateinit var user: StubUser
        var meta: JsonObject? = null
        var redirect: String? = null
        val params = hashMapOf<String, String>()
        fun q(k: String) = query[k]?.takeIf { it.isNotEmpty() }
        fun p(k: String) = params.getValue(k)
        fun intParam(k: String) = p(k).toIntOrNull() ?: throw ApiFail(404, "E_NOT_FOUND", "Not found")
    }

    private class Route(val method: String, val pattern: List<String>, val public: Boolean, val run: (Req) -> Any?)

    private fun handle(ex: HttpExchange) {
        var status = 200
        val out: JsonElement = try {
            val uri = ex.requestURI
            requestLog += "${ex.requestMethod} ${uri.path}"
            ex.requestHeaders.getFirst("X-Locale")?.let { lastLocale = it }
            val query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val kv = it.split('=', limit = 2)
                dec(kv[0]) to dec(kv.getOrElse(1) { "" })
            }
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (text.isBlank()) JsonObject(emptyMap()) else runCatching { Json.parseToJsonElement(text).jsonObject }
                .getOrElse { throw ApiFail(400, "E_INVALID_INPUT", "Body is not a JSON object") }
            val segs = uri.path.trim('/').split('/').filter { it.isNotEmpty() }.map(::dec)
            val req = Req(ex.requestMethod, segs, query, { ex.requestHeaders.getFirst(it) }, body)
            val data = synchronized(lock) { dispatch(req) }
            req.redirect?.let {
                ex.responseHeaders.add("Location", it); ex.sendResponseHeaders(302, -1); ex.close(); return
            }
            buildJsonObject { put("success", true); put("data", js(data)); req.meta?.let { put("meta", it) } }
        } catch (e: ApiFail) {
            status = e.status
            errorBody(e.code, e.message ?: "", e.fields)
        } catch (e: Exception) {
            status = 500
            errorBody("E_SERVER_ERROR", e.toString(), null)
        }
        val bytes = out.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun errorBody(code: String, msg: String, fields: Map<String, Any?>?) = buildJsonObject {
        put("success", false)
        put("error", buildJsonObject { put("code", code); put("message", msg); fields?.let { put("fields", js(it)) } })
    }

    private fun dispatch(r: Req): Any? {
        if (r.path.firstOrNull() == "t" && r.path.size == 2 && r.method == "GET") return openTracked(r)
        if (r.path.firstOrNull() == "postback" && r.method == "GET")
            return mapOf("credited" to doPostback(r.q("click_id") ?: fail400("click_id", "Required"), r.q("step")?.toIntOrNull()))
        if (r.path.size < 3 || r.path[0] != "api" || r.path[1] != "v1") throw ApiFail(404, "E_NOT_FOUND", "Not found")
        val rest = r.path.drop(2)
        val route = routes.firstOrNull { rt ->
            rt.method == r.method && rt.pattern.size == rest.size &&
                rt.pattern.indices.all { rt.pattern[it].startsWith("{") || rt.pattern[it] == rest[it] }
        } ?: throw ApiFail(404, "E_NOT_FOUND", "No route ${r.method} /${rest.joinToString("/")}")
        route.pattern.forEachIndexed { i, s -> if (s.startsWith("{")) r.params[s.trim('{', '}')] = rest[i] }
        if (maintenance && rest != listOf("config"))
            throw ApiFail(503, "E_MAINTENANCE", update["maintenance_message"].str() ?: "Maintenance")
        if (!route.public) r.user = authenticate(r)
        return route.run(r)
    }

    private fun authenticate(r: Req): StubUser {
        val token = r.headers("Authorization")?.removePrefix("Bearer ")?.trim()
        val s = token?.let { sessions[it] } ?: throw ApiFail(401, "E_UNAUTHENTICATED", "Token invalid")
        if (s.expiresAt <= System.currentTimeMillis()) throw ApiFail(401, "E_UNAUTHENTICATED", "Token has expired")
        val u = usersById[s.userId] ?: throw ApiFail(401, "E_UNAUTHENTICATED", "Token invalid")
        if (u.blocked) throw ApiFail(403, "E_ACCOUNT_BLOCKED", "Account blocked")
        return u
    }

    private val routes = mutableListOf<Route>()
    private fun route(method: String, path: String, public: Boolean = false, run: (Req) -> Any?) {
        routes += Route(method, path.split('/'), public, run)
    }

    init {
        // ---- auth
        route("POST", "auth/firebase", public = true) { r -> signIn(r) }
        route("POST", "auth/refresh", public = true) { r ->
            val old = r.body.str("refresh_token") ?: fail400("refresh_token", "Required")
            val uid = refreshTokens.remove(old) ?: throw ApiFail(401, "E_UNAUTHENTICATED", "Token invalid")
            val u = usersById[uid] ?: throw ApiFail(401, "E_UNAUTHENTICATED", "Token invalid")
            if (u.blocked) throw ApiFail(403, "E_ACCOUNT_BLOCKED", "Account blocked")
            mapOf("user" to userJson(u), "tokens" to issue(u))
        }
        route("GET", "auth/me") { r -> userJson(r.user) }
        route("POST", "auth/relink") { r -> relink(r) }
        route("PATCH", "auth/profile") { r -> updateProfile(r) }
        route("POST", "auth/device") { r ->
            val token = r.body.str("token")?.takeIf { it.isNotBlank() } ?: fail400("token", "Required")
            r.user.deviceTokens.remove(token); r.user.deviceTokens += token; lastDeviceToken = token
            mapOf("registered" to true, "platform" to (r.body.str("platform") ?: "android"))
        }
        route("DELETE", "auth/account") { r ->
            usersById.remove(r.user.id)
            sessions.values.removeIf { it.userId == r.user.id }; refreshTokens.values.removeIf { it == r.user.id }
            mapOf("deleted" to true)
        }
        // ---- reference data
        route("GET", "config", public = true) { JsonObject(mapOf("config" to seed.o("config"), "update" to JsonObject(update))) }
        route("GET", "locales", public = true) { seed.a("locales") }
        route("GET", "countries", public = true) { seed.a("countries") }
        route("GET", "pages/{slug}", public = true) { r ->
            seed.a("pages").map { it.jsonObject }.find { it.str("slug") == r.p("slug") } ?: throw ApiFail(404, "E_NOT_FOUND", "No such page")
        }
        // ---- catalogue
        route("GET", "home") { r -> home(r) }
        route("GET", "offers") { r ->
            page(r, filterOffers(r.q("type"), r.q("category"), r.q("provider"), r.q("featured")?.toBooleanStrictOrNull(),
                r.q("search"), r.q("sort")).map { offerJson(it, r.user) })
        }
        route("GET", "surveys") { r -> page(r, filterOffers("survey", sort = r.q("sort")).map { offerJson(it, r.user) }) }
        route("GET", "offers/{id}") { r -> offerJson(offer(r.intParam("id")), r.user, detail = true) }
        route("GET", "offers/{id}/troubleshoot") { r -> troubleshoot(r.user, offer(r.intParam("id"))) }
        route("POST", "offers/{id}/click") { r -> click(r, offer(r.intParam("id"))) }
        route("GET", "me/offers") { r ->
            val st = r.q("status")
            page(r, r.user.offers.filter { st == null || it.status == st }.sortedByDescending { it.lastEventAt }.map { userOfferJson(it, r.user) })
        }
        route("POST", "me/offers/{id}/usage") { r -> usage(r, offer(r.intParam("id"))) }
        // ---- wallet, promo codes, cash-out
        route("GET", "wallet") { r -> walletJson(r.user) }
        route("GET", "wallet/transactions") { r ->
            val t = r.q("type")
            page(r, r.user.ledger.filter { t == null || it.type == t }.asReversed().map { ledgerJson(it) })
        }
        route("POST", "promo-codes/redeem") { r -> redeem(r) }
        route("GET", "cashout/options") { r ->
            mapOf("groups" to seed.a("cashout_groups").map { g -> groupJson(g.jsonObject) },
                "minimum_withdrawal" to economy.dbl("min_cashout_cash"), "wallet" to walletJson(r.user))
        }
        route("GET", "cashout/requests") { r -> page(r, r.user.cashouts.asReversed().map { cashoutJson(it) }) }
        route("POST", "cashout/requests") { r -> createCashout(r) }
        route("DELETE", "cashout/requests/{id}") { r ->
            val c = r.user.cashouts.find { it.id == r.intParam("id") } ?: throw ApiFail(404, "E_NOT_FOUND", "No such request")
            if (c.status != "pending") throw ApiFail(403, "E_FORBIDDEN", "Only pending requests can be cancelled")
            cashoutJson(changeCashout(c.id, "cancelled", null))
        }
        // ---- engagement
        route("GET", "quests") { r -> quests(r.user) }
        route("POST", "quests/{id}/claim") { r -> claimQuest(r) }
        route("GET", "streak") { r -> mapOf("streak" to streakJson(r.user), "rungs" to seed.a("streak_rungs")) }
        route("POST", "streak/claim") { r -> claimStreak(r.user) }
        route("GET", "levels") { r -> mapOf("progress" to levelJson(r.user), "rungs" to seed.a("level_rungs")) }
        route("GET", "referral") { r -> referral(r.user) }
        route("GET", "referral/friends") { r ->
            page(r, usersById.values.filter { it.referredBy == r.user.id }.map { f ->
                mapOf("id" to f.id, "name" to f.name.ifBlank { null }, "status" to if (f.qualifiedAt != null) "qualified" else "pending",
                    "earned_from_them" to roundCents(r.user.ledger.filter { it.fromUserId == f.id }.sumOf { it.cash }),
                    "joined_at" to iso(f.createdAt), "qualified_at" to f.qualifiedAt?.let(::iso))
            })
        }
        // ---- notifications
        route("GET", "notifications") { r -> page(r, r.user.notifications.asReversed().map { noteJson(it) }) }
        route("POST", "notifications/{id}/read") { r ->
            val n = r.user.notifications.find { it.id == r.p("id") } ?: throw ApiFail(404, "E_NOT_FOUND", "No such notification")
            n.read = true; noteJson(n)
        }
        route("POST", "notifications/read-all") { r ->
            val n = r.user.notifications.count { !it.read }
            r.user.notifications.forEach { it.read = true }; mapOf("marked" to n)
        }
        // ---- providers
        route("GET", "providers") { providers.map { providerJson(it) } }
        route("GET", "providers/{slug}/sdk-config") { r ->
            val p = provider(r.p("slug"))
            mapOf("slug" to p.str("slug"), "integration_type" to p.str("integration_type"), "settings" to (p["settings"] ?: JsonObject(emptyMap())))
        }
        route("POST", "providers/{slug}/open") { r ->
            val p = provider(r.p("slug"))
            if (p["is_openable"]?.bool() == false) throw ApiFail(403, "E_OFFER_UNAVAILABLE", "This partner can't be opened")
            val click = "pw_${next()}"; providerOpens += "${r.user.id}:${p.str("slug")}:${r.q("placement") ?: "home_wall"}"
            mapOf("click_id" to click, "url" to "${p.str("wall_url")}?uid=${r.user.id}&click_id=$click&placement=${r.q("placement") ?: "home_wall"}")
        }
        // ---- support
        route("POST", "support/tickets") { r ->
            val subject = r.body.str("subject")?.trim().orEmpty(); val message = r.body.str("message")?.trim().orEmpty()
            val missing = listOf("subject" to subject, "message" to message).filter { it.second.isEmpty() }
            if (missing.isNotEmpty()) throw ApiFail(422, "E_INVALID_INPUT", "Missing fields", missing.associate { it.first to listOf("Required") })
            val t = TicketRec(next(), subject, message, r.body.int("offer_id"), r.body.str("email") ?: r.user.email, now())
            r.user.tickets += t; ticketJson(t)
        }
        route("GET", "support/tickets") { r -> page(r, r.user.tickets.asReversed().map { ticketJson(it) }) }
    }

    // ---- auth work ---------------------------------------------------------------------------
    private fun signIn(r: Req): Any {
        val raw = r.body.str("id_token") ?: fail400("id_token", "Required")
        val claims = parseIdToken(raw) ?: throw ApiFail(401, "E_UNAUTHENTICATED", "Token invalid")
        val uid = claims.str("uid")!!
        val anonymous = claims["anonymous"]?.bool() ?: (claims.str("provider") == "anonymous")
        var u = usersById.values.find { it.firebaseUid == uid }
        val isNew = u == null
        if (u == null) {
            u = StubUser(next(), uid, anonymous, now()).also { usersById[it.id] = it }
            val bonusCash = economy.dbl("signup_bonus_cash"); val bonusCoins = economy.int("signup_bonus_coins") ?: 0
            if (bonusCash > 0 || bonusCoins > 0) credit(u, "signup_bonus", bonusCash, bonusCoins, "Welcome bonus")
            addNote(u, "Welcome!", "Complete offers to earn rewards.")
        }
        // A referral code counts for a new account, or for a guest (who keeps the Firebase uid when signing up).
        val ref = r.body.str("referral_code")?.trim()?.uppercase()
        if (u.referredBy == null && (isNew || u.isGuest)) usersById.values.find { it.referralCode == ref && it !== u }?.let { referrer ->
            u.referredBy = referrer.id
            val gift = seed.o("config").o("referral").dbl("friend_gift")
            if (gift > 0) credit(u, "referral", gift, coinsFor(gift), "Friend gift")
        }
        if (u.blocked) throw ApiFail(403, "E_ACCOUNT_BLOCKED", "Account blocked")
        if (!anonymous) u.isGuest = false
        claims.str("provider")?.let { u.provider = it }
        claims.str("email")?.let { u.email = it }
        claims.str("picture")?.let { u.photo = it }
        claims.str("name")?.takeIf { it.isNotBlank() }?.let { u.name = it }
        if (u.name.isBlank()) u.name = u.email?.substringBefore('@') ?: if (u.isGuest) "Guest" else "Player"
        r.body.str("device_id")?.let { u.deviceId = it }
        return mapOf("user" to userJson(u), "tokens" to issue(u))
    }

    private fun issue(u: StubUser): Map<String, String> {
        val at = "at_" + randomId(); val rt = "rt_" + randomId()
        sessions[at] = Session(u.id, System.currentTimeMillis() + accessTtlMillis); refreshTokens[rt] = u.id
        return mapOf("accessToken" to at, "refreshToken" to rt)
    }

    private fun relink(r: Req): Any {
        val token = r.body.str("guest_refresh_token") ?: fail400("guest_refresh_token", "Required")
        val guest = refreshTokens[token]?.let { usersById[it] }
        if (guest == null || guest === r.user || !guest.isGuest) return mapOf("merged" to false, "user" to userJson(r.user))
        val u = r.user
        u.available = roundCents(u.available + guest.available); u.coins += guest.coins; u.xp += guest.xp
        u.lifetimeEarned = roundCents(u.lifetimeEarned + guest.lifetimeEarned); u.lifetimeWithdrawn = roundCents(u.lifetimeWithdrawn + guest.lifetimeWithdrawn)
        u.ledger += guest.ledger; u.ledger.sortBy { it.at }; u.offers += guest.offers; u.cashouts += guest.cashouts
        u.notifications += guest.notifications; u.claimedQuests += guest.claimedQuests; u.promoCodes += guest.promoCodes
        usersById.remove(guest.id)
        sessions.values.removeIf { it.userId == guest.id }; refreshTokens.values.removeIf { it == guest.id }
        return mapOf("merged" to true, "user" to userJson(u))
    }

    private fun updateProfile(r: Req): Any {
        val b = r.body; val u = r.user
        b.str("email")?.let { if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(it)) fail422("email", "Enter a valid email address") }
        b.str("locale")?.let { l -> if (seed.a("locales").none { it.jsonObject.str("code") == l }) fail422("locale", "Unknown locale") }
        b.str("name")?.let { if (it.isBlank()) fail422("name", "Name can't be empty") }
        b.str("first_name")?.let { u.firstName = it }; b.str("last_name")?.let { u.lastName = it }
        b.str("email")?.let { u.email = it }; b.str("locale")?.let { u.locale = it }
        b["is_push_notification_allowed"]?.let { u.pushAllowed = it.bool() }
        u.name = b.str("name") ?: if (b.containsKey("first_name") || b.containsKey("last_name"))
            listOfNotNull(u.firstName, u.lastName).joinToString(" ").trim().ifEmpty { u.name } else u.name
        return userJson(u)
    }

    // ---- catalogue work ----------------------------------------------------------------------
    private fun offer(id: Int) = offers.find { it.int("id") == id } ?: throw ApiFail(404, "E_NOT_FOUND", "No such offer")
    private fun provider(slug: String) = providers.find { it.str("slug") == slug } ?: throw ApiFail(404, "E_NOT_FOUND", "No such provider")

    private fun filterOffers(type: String? = null, category: String? = null, provider: String? = null, featured: Boolean? = null,
                             search: String? = null, sort: String? = null): List<JsonObject> {
        if (type != null && type !in setOf("app", "game", "survey", "watch", "custom")) fail422("type", "Unknown offer type")
        val list = offers.filter { o ->
            (type == null || o.str("type") == type) && (category == null || o.str("category") == category) &&
                (provider == null || o.str("provider") == provider) && (featured == null || (o["is_featured"]?.bool() ?: false) == featured) &&
                (search == null || o.str("title")!!.contains(search, true) || o.str("description").orEmpty().contains(search, true))
        }
        return when (sort) {
            null, "payout" -> list.sortedByDescending { it.dbl("payout") }
            "new" -> list.sortedByDescending { it.str("created_at") }
            "popular" -> list.sortedByDescending { it.int("popularity") ?: 0 }
            "quick" -> list.sortedBy { it.int("estimated_minutes") ?: Int.MAX_VALUE }
            "rating" -> list.sortedByDescending { it.dbl("rating") }
            else -> fail422("sort", "Unknown sort")
        }
    }

    private val internalKeys = setOf("popularity", "created_at", "target_url", "usage_min_foreground_ms", "usage_min_sessions", "countries")
    private val detailKeys = setOf("instructions", "steps", "requirements", "preview_video_url", "ends_at")

    private fun offerJson(o: JsonObject, u: StubUser, detail: Boolean = false): JsonObject = buildJsonObject {
        o.forEach { (k, v) -> if (k !in internalKeys && k !in setOf("category", "provider") && (detail || k !in detailKeys)) put(k, v) }
        o.str("category")?.let { slug -> seed.a("categories").map { it.jsonObject }.find { it.str("slug") == slug }?.let { put("category", it) } }
        o.str("provider")?.let { slug ->
            val p = provider(slug)
            put("provider", js(mapOf("id" to p.int("id"), "slug" to slug, "name" to p.str("name"), "logo" to p.str("logo"))))
        }
        if (!detail) o.a("steps").size.takeIf { it > 0 }?.let { put("steps_count", it) }
        u.offers.find { it.offerId == o.int("id") }?.let {
            put("user_status", js(mapOf("status" to it.status, "progress_percent" to progress(it, o), "earned" to roundCents(it.earned))))
        }
    }

    private fun progress(uo: UserOfferRec, o: JsonObject): Int {
        val steps = o.a("steps").size
        return if (uo.status == "completed") 100 else if (steps > 0) uo.stepsDone * 100 / steps else 0
    }

    private fun userOfferJson(uo: UserOfferRec, u: StubUser) = mapOf("id" to uo.id, "offer" to offerJson(offer(uo.offerId), u),
        "status" to uo.status, "status_label" to statusLabels[uo.status], "progress_percent" to progress(uo, offer(uo.offerId)),
        "earned" to roundCents(uo.earned), "clicked_at" to iso(uo.clickedAt), "completed_at" to uo.completedAt?.let(::iso))

    private val statusLabels = mapOf("in_progress" to "In progress", "completed" to "Completed", "rejected" to "Rejected", "expired" to "Expired")

    private fun click(r: Req, o: JsonObject): Any {
        val country = r.headers("X-Country")?.uppercase()
        o["countries"]?.let { list -> if (list.jsonArray.none { it.jsonPrimitive.content == country }) throw ApiFail(403, "E_GEO_BLOCKED", "Not available in your country") }
        var uo = r.user.offers.find { it.offerId == o.int("id") }
        if (uo?.status == "completed") throw ApiFail(409, "E_OFFER_UNAVAILABLE", "You have already completed this offer")
        val clickId = "clk_${next()}"
        if (uo == null) uo = UserOfferRec(next(), o.int("id")!!, clickId, clickedAt = now(), lastEventAt = now()).also { r.user.offers += it }
        else { uo.clickId = clickId; uo.lastEventAt = now() }
        return mapOf("click_id" to clickId, "url" to "https://api.host.example/t/$clickId")
    }

    private fun openTracked(r: Req): Any? {
        val (u, uo) = findClick(r.path[1])
        uo.lastEventAt = now()
        r.redirect = offer(uo.offerId).str("target_url") ?: "https://api.host.example/"
        return u.id
    }

    private fun findClick(clickId: String): Pair<StubUser, UserOfferRec> = usersById.values.firstNotNullOfOrNull { u ->
        u.offers.find { it.clickId == clickId }?.let { u to it } } ?: throw ApiFail(404, "E_NOT_FOUND", "Unknown click")

    private fun doPostback(clickId: String, step: Int?): Double {
        val (u, uo) = findClick(clickId)
        val o = offer(uo.offerId); val steps = o.a("steps").map { it.jsonObject }
        if (uo.status == "completed") return 0.0
        val (cash, coins, done) = if (steps.isEmpty()) Triple(o.dbl("payout"), o.int("payout_coins") ?: 0, true) else {
            val upTo = (step ?: steps.size).coerceIn(1, steps.size)
            val due = steps.filter { (it.int("order") ?: 0) in (uo.stepsDone + 1)..upTo }
            uo.stepsDone = maxOf(uo.stepsDone, upTo)
            Triple(due.sumOf { it.dbl("payout") }, due.sumOf { it.int("payout_coins") ?: 0 }, upTo == steps.size)
        }
        settle(u, uo, o, cash, coins, done)
        return roundCents(cash)
    }

    private fun settle(u: StubUser, uo: UserOfferRec, o: JsonObject, cash: Double, coins: Int, done: Boolean) {
        uo.lastEventAt = now()
        if (done) { uo.status = "completed"; uo.completedAt = now() }
        if (cash <= 0 && coins <= 0) return
        uo.earned = roundCents(uo.earned + cash)
        credit(u, "offer_conversion", cash, coins, o.str("title"))
        addNote(u, "Offer credited", "You earned $${"%.2f".format(cash)} from ${o.str("title")}.")
    }

    private fun usage(r: Req, o: JsonObject): Any {
        val pkg = r.body.str("package_name") ?: fail422("package_name", "Required")
        val fg = r.body.long("total_foreground_ms") ?: fail422("total_foreground_ms", "Required")
        val sessions = r.body.int("sessions") ?: fail422("sessions", "Required")
        val uo = r.user.offers.find { it.offerId == o.int("id") }
        fun verdict(reason: String?, credited: Double = 0.0) = mapOf("accepted" to (reason == null), "reason" to reason, "credited" to roundCents(credited))
        return when {
            o.str("verification_mode") != "usage" -> verdict("not_usage_verified")
            uo == null -> verdict("not_clicked")
            uo.status == "completed" -> verdict("already_credited")
            pkg != o.str("package_name") -> verdict("package_mismatch")
            fg < (o.long("usage_min_foreground_ms") ?: 0) -> { uo.lastEventAt = now(); verdict("insufficient_foreground_time") }
            sessions < (o.int("usage_min_sessions") ?: 1) -> { uo.lastEventAt = now(); verdict("insufficient_sessions") }
            else -> { settle(r.user, uo, o, o.dbl("payout"), o.int("payout_coins") ?: 0, true); verdict(null, o.dbl("payout")) }
        }
    }

    private fun troubleshoot(u: StubUser, o: JsonObject): Any {
        val uo = u.offers.find { it.offerId == o.int("id") }
        val steps = when {
            uo == null -> listOf("Open the offer from the app so we can track it.")
            uo.status == "completed" -> listOf("This offer is complete and was credited.")
            o.str("verification_mode") == "usage" -> listOf("Keep ${o.str("title")} installed.",
                "Use it for ${(o.long("usage_min_foreground_ms") ?: 0) / 60000} minutes over ${o.int("usage_min_sessions") ?: 1} sessions.",
                "Allow usage access so the app can report it.")
            else -> listOf("Finish every step of the offer.", "Use the same device and don't clear the partner app's data.",
                "Partners can take up to 24 hours to confirm.")
        }
        return mapOf("offer_id" to o.int("id"), "clicked" to (uo != null), "status" to uo?.status, "last_event_at" to uo?.lastEventAt?.let(::iso),
            "steps" to steps, "can_raise_ticket" to (uo != null && uo.status != "completed"), "support_email" to seed.str("support_email"))
    }

    private fun home(r: Req): Any {
        val screen = r.q("screen") ?: "home"
        val defs = seed.o("home_sections")[screen]?.jsonArray ?: fail422("screen", "Unknown screen")
        val sections = defs.map { it.jsonObject }.map { d ->
            val f = d["filters"]?.jsonObject; val type = f?.str("type"); val limit = d.int("limit") ?: 10
            val items: List<Any> = when (d.str("data_source")) {
                "featured_offers" -> filterOffers(type, featured = true, sort = "popular").map { offerJson(it, r.user) }
                "offers_by_type" -> filterOffers(type, sort = f?.str("sort")).map { offerJson(it, r.user) }
                "surveys" -> filterOffers("survey", sort = f?.str("sort")).map { offerJson(it, r.user) }
                "providers" -> providers.filter { type == null || it.a("supported_types").any { t -> t.jsonPrimitive.content == type } }.map { providerJson(it) }
                "quests" -> quests(r.user).filter { !(it["is_claimed"] as Boolean) }
                "banners" -> seed.a("banners").toList()
                "custom_ids" -> d.a("ids").mapNotNull { id -> offers.find { it.int("id") == id.jsonPrimitive.int } }.map { offerJson(it, r.user) }
                else -> emptyList()
            }.take(limit)
            mapOf("key" to d.str("key"), "title" to d.str("title"), "subtitle" to d.str("subtitle"), "icon" to d.str("icon"),
                "layout" to d.str("layout"), "data_source" to d.str("data_source"), "show_view_all" to (d["show_view_all"]?.bool() ?: false),
                "view_all_filters" to f, "items" to items)
        }.filter { (it["items"] as List<*>).isNotEmpty() }
        return mapOf("header" to mapOf("wallet" to walletJson(r.user), "streak" to streakJson(r.user), "level" to levelJson(r.user),
            "unread_notifications" to r.user.notifications.count { !it.read }), "sections" to sections)
    }

    private fun providerJson(p: JsonObject) = JsonObject(p.filterKeys { it != "settings" && it != "wall_url" })

    // ---- wallet work -------------------------------------------------------------------------
    private val ledgerLabels = mapOf("offer_conversion" to "Offer", "signup_bonus" to "Sign-up bonus", "referral" to "Referral",
        "quest" to "Quest", "streak" to "Daily streak", "level_up" to "Level up", "promo_code" to "Promo code", "rewarded_ad" to "Rewarded ad",
        "cashout" to "Cash-out", "cashout_refund" to "Cash-out refund", "reversal" to "Reversal", "admin_adjustment" to "Adjustment")

    private fun coinsFor(cash: Double) = (cash * economy.dbl("coins_per_usd")).toInt()

    private fun credit(u: StubUser, type: String, cash: Double, coins: Int, desc: String?, from: Int? = null) {
        u.available = roundCents(u.available + cash); u.coins += coins
        if (cash > 0 && type != "cashout_refund") u.lifetimeEarned = roundCents(u.lifetimeEarned + cash)
        u.ledger += LedgerEntry(next(), type, roundCents(cash), coins, u.available, desc, now(), from)
        if (type != "offer_conversion") return
        u.xp += (cash * (seed.long("xp_per_usd") ?: 1000)).toInt()
        seed.a("level_rungs").map { it.jsonObject }.filter { (it.int("level") ?: 0) > u.level && (it.int("required_xp") ?: 0) <= u.xp }.forEach {
            u.level = it.int("level")!!
            credit(u, "level_up", it.dbl("reward_cash"), it.int("reward_coins") ?: 0, "Reached ${it.str("name")}")
            addNote(u, "Level up!", "You reached level ${u.level}.")
        }
        val ref = u.referredBy?.let { usersById[it] } ?: return
        val rc = seed.o("config").o("referral")
        if (u.qualifiedAt == null) {
            u.qualifiedAt = now()
            rc.dbl("per_friend_bonus").takeIf { it > 0 }?.let { credit(ref, "referral", it, coinsFor(it), "${u.name} qualified", u.id) }
        }
        roundCents(cash * rc.dbl("earnings_percent") / 100).takeIf { it > 0 }?.let { credit(ref, "referral", it, coinsFor(it), "Earnings of ${u.name}", u.id) }
    }

    private fun walletJson(u: StubUser) = mapOf("available" to roundCents(u.available),
        "pending" to roundCents(u.cashouts.filter { it.status in setOf("pending", "approved", "processing") }.sumOf { it.amount }),
        "coin_balance" to u.coins, "lifetime_earned" to roundCents(u.lifetimeEarned), "lifetime_withdrawn" to roundCents(u.lifetimeWithdrawn))

    private fun ledgerJson(e: LedgerEntry) = mapOf("id" to e.id, "type" to e.type, "type_label" to ledgerLabels[e.type], "cash" to e.cash,
        "coins" to e.coins, "balance_after" to e.balanceAfter, "description" to e.description, "created_at" to iso(e.at))

    private fun redeem(r: Req): Any {
        val code = r.body.str("code")?.trim()?.uppercase().orEmpty()
        if (code.isEmpty()) fail422("code", "Enter a code")
        val p = seed.a("promo_codes").map { it.jsonObject }.find { it.str("code") == code }
        fun invalid(msg: String): Nothing = throw ApiFail(422, "E_PROMO_CODE_INVALID", msg, mapOf("code" to listOf(msg)))
        if (p == null) invalid("This code doesn't exist")
        if (p.str("expires_at")?.let { Instant.parse(it).toEpochMilli() <= now() } == true) invalid("This code has expired")
        if (code in r.user.promoCodes) throw ApiFail(409, "E_ALREADY_CLAIMED", "You already used this code", mapOf("code" to listOf("You already used this code")))
        if (p.int("max_uses")?.let { (promoUses[code] ?: 0) >= it } == true) invalid("This code has been used up")
        promoUses[code] = (promoUses[code] ?: 0) + 1; r.user.promoCodes += code
        credit(r.user, "promo_code", p.dbl("reward_cash"), p.int("reward_coins") ?: 0, "Code $code")
        return mapOf("wallet" to walletJson(r.user), "reward_cash" to p.dbl("reward_cash"), "reward_coins" to (p.int("reward_coins") ?: 0))
    }

    private fun groupJson(g: JsonObject): JsonObject {
        val ref = JsonObject(g.filterKeys { it != "options" })
        return JsonObject(g + ("options" to JsonArray(g.a("options").map { JsonObject(it.jsonObject + ("category" to ref)) })))
    }

    private fun createCashout(r: Req): Any {
        val u = r.user; val b = r.body
        val optionId = b.int("cashout_id") ?: fail422("cashout_id", "Choose an option")
        val amount = b.dbl("amount"); val target = b.str("payout_target")?.trim().orEmpty()
        val (group, opt) = seed.a("cashout_groups").map { it.jsonObject }.firstNotNullOfOrNull { g ->
            g.a("options").map { it.jsonObject }.find { it.int("id") == optionId }?.let { g to it } } ?: fail422("cashout_id", "Unknown option")
        if (target.isEmpty()) fail422("payout_target", "Enter your ${group.str("target_label")}")
        val reasons = listOfNotNull("Out of stock".takeIf { opt["in_stock"]?.bool() == false },
            "Identity verification is required".takeIf { opt["requires_kyc"]?.bool() == true })
        if (reasons.isNotEmpty()) throw ApiFail(403, "E_CASHOUT_NOT_ALLOWED", "This option is not available", mapOf("reasons" to reasons))
        if (amount <= 0) fail422("amount", "Enter an amount")
        if (opt.str("mode") == "fixed" && opt["price"] != null && roundCents(amount) != roundCents(opt.dbl("price"))) fail422("amount", "This option is for ${opt.dbl("price")}")
        if (amount < opt.dbl("min_amount")) fail422("amount", "The minimum for this option is ${opt.dbl("min_amount")}")
        opt["max_amount"]?.let { if (amount > it.jsonPrimitive.double) fail422("amount", "The maximum for this option is ${it.jsonPrimitive.double}") }
        if (amount < economy.dbl("min_cashout_cash")) fail422("amount", "The minimum cash-out is ${economy.dbl("min_cashout_cash")}")
        if (amount > u.available) throw ApiFail(422, "E_INSUFFICIENT_BALANCE", "Not enough balance", mapOf("amount" to listOf("Not enough balance")))
        val c = CashoutRec(next(), optionId, opt.str("title")!!, roundCents(amount), target, at = now())
        u.cashouts += c
        credit(u, "cashout", -roundCents(amount), 0, c.optionTitle)
        return cashoutJson(c)
    }

    private fun changeCashout(id: Int, status: String, reason: String?): CashoutRec {
        val u = usersById.values.find { u -> u.cashouts.any { it.id == id } } ?: throw ApiFail(404, "E_NOT_FOUND", "No such request")
        val c = u.cashouts.first { it.id == id }
        val held = c.status in setOf("pending", "approved", "processing")
        c.status = status; c.rejectionReason = reason
        if (held && status in setOf("rejected", "cancelled")) credit(u, "cashout_refund", c.amount, 0, c.optionTitle)
        if (held && status == "paid") u.lifetimeWithdrawn = roundCents(u.lifetimeWithdrawn + c.amount)
        if (status != "cancelled") addNote(u, "Cash-out $status", "Your ${c.optionTitle} cash-out is $status.")
        return c
    }

    private fun cashoutJson(c: CashoutRec) = mapOf("id" to c.id, "amount" to c.amount, "status" to c.status,
        "status_label" to c.status.replaceFirstChar { it.uppercase() }, "option_title" to c.optionTitle, "payout_target" to c.target,
        "rejection_reason" to c.rejectionReason, "is_cancellable" to (c.status == "pending"), "created_at" to iso(c.at))

    // ---- engagement work ---------------------------------------------------------------------
    private fun periodStart(period: String?): Long {
        val d = LocalDate.ofEpochDay(today())
        return when (period) {
            "daily" -> d; "weekly" -> d.with(DayOfWeek.MONDAY); else -> return 0
        }.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
    }

    private fun questJson(u: StubUser, q: JsonObject): MutableMap<String, Any?> {
        val period = q.str("period"); val since = periodStart(period)
        val progress = when (q.str("criteria")) {
            "complete_offers" -> u.offers.count { (it.completedAt ?: -1) >= since }.toDouble()
            "earn_cash" -> roundCents(u.ledger.filter { it.type == "offer_conversion" && it.at >= since }.sumOf { it.cash })
            "claim_streak" -> u.ledger.count { it.type == "streak" && it.at >= since }.toDouble()
            else -> 0.0
        }
        val target = q.dbl("target"); val complete = progress >= target
        val claimed = "${q.int("quest_id")}@$since" in u.claimedQuests
        val resets = when (period) { "daily" -> since + 86_400_000; "weekly" -> since + 7 * 86_400_000L; else -> null }
        return (q.mapValues { it.value as Any? } + mapOf("id" to u.id * 100 + q.int("quest_id")!!, "progress" to minOf(progress, target),
            "progress_percent" to if (target > 0) (minOf(progress / target, 1.0) * 100).toInt() else 100, "is_complete" to complete,
            "is_claimed" to claimed, "is_claimable" to (complete && !claimed), "resets_at" to resets?.let(::iso))).toMutableMap()
    }

    private fun quests(u: StubUser) = seed.a("quests").map { questJson(u, it.jsonObject) }

    private fun claimQuest(r: Req): Any {
        val u = r.user
        val q = seed.a("quests").map { it.jsonObject }.find { u.id * 100 + it.int("quest_id")!! == r.intParam("id") }
            ?: throw ApiFail(404, "E_NOT_FOUND", "No such quest")
        val state = questJson(u, q)
        if (state["is_claimed"] == true) throw ApiFail(409, "E_ALREADY_CLAIMED", "Already claimed")
        if (state["is_complete"] != true) throw ApiFail(403, "E_FORBIDDEN", "Quest not complete yet")
        u.claimedQuests += "${q.int("quest_id")}@${periodStart(q.str("period"))}"
        credit(u, "quest", q.dbl("reward_cash"), q.int("reward_coins") ?: 0, q.str("title"))
        return mapOf("quest" to questJson(u, q), "wallet" to walletJson(u))
    }

    private fun streakJson(u: StubUser): Map<String, Any?> {
        val rungs = seed.a("streak_rungs").map { it.jsonObject }
        val claimed = u.streakLastDay == today()
        val current = if (claimed || u.streakLastDay == today() - 1) u.streakCurrent else 0
        val rung = rungs[((if (claimed) current else current + 1) - 1) % rungs.size]
        return mapOf("day_number" to rung.int("day"), "claimed_today" to claimed, "current_streak" to current,
            "longest_streak" to u.streakLongest, "reward_cash" to rung.dbl("reward_cash"), "reward_coins" to (rung.int("reward_coins") ?: 0),
            "is_milestone" to (rung["is_milestone"]?.bool() ?: false))
    }

    private fun claimStreak(u: StubUser): Any {
        val s = streakJson(u)
        if (s["claimed_today"] == true) throw ApiFail(409, "E_ALREADY_CLAIMED", "Come back tomorrow")
        u.streakCurrent = (s["current_streak"] as Int) + 1; u.streakLastDay = today(); u.streakLongest = maxOf(u.streakLongest, u.streakCurrent)
        val cash = s["reward_cash"] as Double
        credit(u, "streak", cash, s["reward_coins"] as Int, "Day ${s["day_number"]}")
        return mapOf("streak" to streakJson(u), "wallet" to walletJson(u), "reward_cash" to cash, "reward_coins" to s["reward_coins"])
    }

    private fun levelJson(u: StubUser): Map<String, Any?> {
        val rungs = seed.a("level_rungs").map { it.jsonObject }
        val cur = rungs.last { (it.int("level") ?: 0) <= u.level }; val next = rungs.firstOrNull { (it.int("level") ?: 0) > u.level }
        val floor = cur.int("required_xp") ?: 0; val nextAt = next?.int("required_xp")
        return mapOf("level" to u.level, "next_level" to next?.int("level"), "xp" to u.xp, "current_floor" to floor, "next_at" to nextAt,
            "percent" to if (nextAt == null) 100 else ((u.xp - floor) * 100 / maxOf(1, nextAt - floor)).coerceIn(0, 100),
            "next_reward_cash" to (next?.dbl("reward_cash") ?: 0.0))
    }

    private fun referral(u: StubUser): Any {
        val rc = seed.o("config").o("referral"); val friends = usersById.values.filter { it.referredBy == u.id }
        val url = seed.str("share_base_url") + u.referralCode
        return mapOf("code" to u.referralCode, "total_friends" to friends.size, "qualified_friends" to friends.count { it.qualifiedAt != null },
            "total_earned_cash" to roundCents(u.ledger.filter { it.type == "referral" && it.fromUserId != null }.sumOf { it.cash }),
            "per_friend_bonus" to rc.dbl("per_friend_bonus"), "friend_gift" to rc.dbl("friend_gift"), "cashout_bonus" to rc.dbl("cashout_bonus"),
            "earnings_percent" to rc.dbl("earnings_percent"), "share_url" to url,
            "share_text" to "Join me and get $${"%.2f".format(rc.dbl("friend_gift"))}: use code ${u.referralCode} at $url")
    }

    private fun addNote(u: StubUser, title: String, message: String) { u.notifications += NotificationRec("n${next()}", title, message, now()) }
    private fun noteJson(n: NotificationRec) = mapOf("id" to n.id, "title" to n.title, "message" to n.message, "created_at" to iso(n.at), "is_read" to n.read)
    private fun ticketJson(t: TicketRec) = mapOf("id" to t.id, "subject" to t.subject, "message" to t.message, "offer_id" to t.offerId,
        "email" to t.email, "status" to t.status, "created_at" to iso(t.at))

    private fun userJson(u: StubUser) = mapOf("id" to u.id.toString(), "is_guest" to u.isGuest, "name" to u.name, "first_name" to u.firstName,
        "last_name" to u.lastName, "email" to u.email, "photo" to u.photo, "profile_photo" to u.photo, "locale" to u.locale,
        "is_push_notification_allowed" to u.pushAllowed, "referral_code" to u.referralCode, "provider" to u.provider, "created_at" to iso(u.createdAt))

    private fun userOf(id: Int) = usersById[id] ?: throw IllegalArgumentException("No user $id")

    // ---- helpers -----------------------------------------------------------------------------
    private fun page(r: Req, all: List<Any?>): List<Any?> {
        val per = (r.q("per_page")?.toIntOrNull() ?: 20).coerceIn(1, 100); val page = (r.q("page")?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val from = minOf((page - 1) * per, all.size); val items = all.subList(from, minOf(from + per, all.size))
        r.meta = js(mapOf("page" to page, "per_page" to per, "total" to all.size, "last_page" to maxOf(1, (all.size + per - 1) / per),
            "has_more" to (from + per < all.size))).jsonObject
        return items
    }

    private fun now() = System.currentTimeMillis() + clockOffsetMillis
    private fun today() = Math.floorDiv(now(), 86_400_000L)
    private fun next() = ++seq
    private fun randomId() = ByteArray(18).also(rnd::nextBytes).let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

    companion object {
        /** An ID token in the format this server accepts (see the header comment). */
        fun idToken(uid: String, email: String? = null, anonymous: Boolean = email == null, provider: String? = null, name: String? = null): String {
            val claims = js(mapOf("uid" to uid, "email" to email, "anonymous" to anonymous,
                "provider" to (provider ?: if (anonymous) "anonymous" else "password"), "name" to name))
            return "stub." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toString().toByteArray())
        }

        /**
         * The token is accepted on its "stub." prefix and a non-blank uid alone, with no
         * signature, issuer, audience or expiry read. A Firebase ID token is a three-part JWT
         * signed by Google, with the uid in its sub claim and the sign-in provider under
         * firebase.sign_in_provider, and a server checks it against Google's public keys.
         */
        fun parseIdToken(token: String): JsonObject? = runCatching {
            require(token.startsWith("stub."))
            Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(token.removePrefix("stub.").trimEnd('=')))).jsonObject
        }.getOrNull()?.takeIf { !it.str("uid").isNullOrBlank() }

        fun loadSeed(): JsonObject {
            val text = System.getProperty("stubapi.seed")?.let { File(it).readText() }
                ?: StubApiServer::class.java.getResource("/stubapi-seed.json")?.readText()
                ?: File("stubs/stubapi-seed.json").readText()
            return Json.parseToJsonElement(text).jsonObject
        }

        private fun dec(s: String) = URLDecoder.decode(s, Charsets.UTF_8)
        private fun roundCents(x: Double) = Math.round(x * 100) / 100.0
        private fun iso(ms: Long) = Instant.ofEpochMilli(ms).toString()
        private fun fail400(field: String, msg: String): Nothing = throw ApiFail(400, "E_INVALID_INPUT", msg, mapOf(field to listOf(msg)))
        private fun fail422(field: String, msg: String): Nothing = throw ApiFail(422, "E_INVALID_INPUT", msg, mapOf(field to listOf(msg)))

        private fun js(v: Any?): JsonElement = when (v) {
            null -> JsonNull
            is JsonElement -> v
            is String -> JsonPrimitive(v)
            is Number -> JsonPrimitive(v)
            is Boolean -> JsonPrimitive(v)
            is Map<*, *> -> JsonObject(v.entries.filter { it.value != null }.associate { it.key.toString() to js(it.value) })
            is Iterable<*> -> JsonArray(v.map { js(it) })
            else -> JsonPrimitive(v.toString())
        }

        private fun JsonElement?.bool() = (this as? JsonPrimitive)?.booleanOrNull ?: false
        private fun JsonElement?.str() = (this as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
        private fun JsonObject.str(k: String) = this[k].str()
        private fun JsonObject.dbl(k: String) = (this[k] as? JsonPrimitive)?.doubleOrNull ?: 0.0
        private fun JsonObject.int(k: String) = (this[k] as? JsonPrimitive)?.intOrNull
        private fun JsonObject.long(k: String) = (this[k] as? JsonPrimitive)?.longOrNull
        private fun JsonObject.o(k: String) = this[k] as? JsonObject ?: JsonObject(emptyMap())
        private fun JsonObject.a(k: String) = this[k] as? JsonArray ?: JsonArray(emptyList())
    }
}
