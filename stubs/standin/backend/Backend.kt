// Stand-in for the app's backend (the API gateway the app posts to), which cannot be had here: a
// small HTTP server on loopback that does the work of each gateway method the app calls, on
// in-memory state. Requests go to one path with a "method" parameter; every reply is the
// gateway's envelope {"code": "10000", "msg": ..., "data": ...}; "-1" means the login token is
// not accepted. Runs and tests start it on a free port and point the app's base URL setting at it.
// The methods live beside this file, one file per area, each installed from init below.
package standin.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class Backend(private val hostName: String = "localhost") : AutoCloseable {
    class Account(val id: String, val email: String, var password: String, var username: String) {
        val reports = LinkedHashMap<String, Report>()
        var avatar: String = ""
        val devices = LinkedHashMap<Long, Device>()
        val vehicles = LinkedHashMap<String, Vehicle>()
        val feedback = ArrayList<Feedback>()
    }

    /** A file part of a multipart request: its field name, file name and bytes. */
    class Upload(val field: String, val fileName: String, val bytes: ByteArray)

    /** A reply sent as it is, without the gateway's envelope (for the APIs beside the gateway). */
    class Raw(val body: String)

    /** An uploaded report: the server's [id] and the parameters it came with. */
    class Report(val id: Long, val params: Map<String, String>)

    /** A request the gateway could not serve. */
    class Failure(val code: String, message: String) : Exception(message)

    /** One gateway request: its parameters and the login token it carried. */
    class Call(private val backend: Backend, val params: Map<String, String>, private val token: String?, val files: List<Upload> = emptyList()) {
        fun param(name: String): String = params[name] ?: throw Failure("40000", "missing $name")

        /** The logged-in account, or the "login expired" failure. */
        fun user(): Account = backend.tokens[token?.trim()] ?: throw Failure("-1", "login expired")
    }

    fun interface Method {
        fun serve(call: Call): Any?
    }

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val methods = HashMap<String, Method>()
    private val accounts = LinkedHashMap<String, Account>()
    internal val tokens = HashMap<String, Account>()
    /** The verification codes sent, by "type:email". */
    internal val codes = HashMap<String, String>()
    private val ids = AtomicLong(1000)

    /** What the Home tab is offered: app version, advertisements, base info, firmware, repairs. */
    val home = HomeState()

    /** Files served under [url]files/<name> (images the replies name). */
    val files = ConcurrentHashMap<String, ByteArray>()

    /** The gateway's base URL. */
    val url: String get() = "http://$hostName:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.createContext("/files/") { exchange ->
            exchange.use {
                val bytes = files[it.requestURI.path.removePrefix("/files/")]
                it.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
                bytes?.let { b -> it.responseBody.write(b) }
            }
        }
        installReports()
        installDiagnose()
        installAccounts()
        installDevices()
        installVehicles()
        installFeedback()
        installAgreements()
        installHome()
        installServiceReports()
        installFaultCodes()
        installOilPrices()
    }

    fun start(): Backend = apply { server.start() }

    override fun close() = server.stop(0)

    /** Serves gateway method [name]. */
    fun method(name: String, method: Method) {
        methods[name] = method
    }

    fun nextId(): Long = ids.incrementAndGet()

    @Synchronized
    fun account(email: String): Account? = accounts[email]

    /** Creates an account; an email can hold one account. */
    @Synchronized
    fun register(email: String, password: String, username: String = email.substringBefore('@')): Account {
        if (accounts.containsKey(email)) throw Failure("40001", "account exists")
        return Account(nextId().toString(), email, password, username).also { accounts[email] = it }
    }

    /** A new login token for the account, or a failure for a wrong email or password. */
    @Synchronized
    fun login(email: String, password: String): String {
        val account = accounts[email] ?: throw Failure("40002", "user does not exist")
        if (account.password != password) throw Failure("40003", "wrong password")
        val token = "tk" + nextId()
        tokens[token] = account
        return token
    }

    /** The last verification code sent to [email] for [type] (1 register, 2 login, 3 password, 4 deletion). */
    @Synchronized
    fun verificationCode(email: String, type: Int): String? = codes["$type:$email"]

    /** Removes the account and its login tokens. */
    @Synchronized
    fun deleteAccount(account: Account) {
        accounts.remove(account.email)
        tokens.values.removeAll { it === account }
    }

    private fun handle(exchange: HttpExchange) {
        val params = LinkedHashMap<String, String>()
        val files = ArrayList<Upload>()
        parse(exchange.requestURI.rawQuery, params)
        val bytes = exchange.requestBody.readBytes()
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        if (type.startsWith("multipart/")) parseMultipart(bytes, type.substringAfter("boundary=").trim('"'), params, files)
        else parse(bytes.toString(Charsets.UTF_8), params)
        val reply = JSONObject()
        var raw: String? = null
        try {
            // a gateway request names its method; the APIs beside the gateway are served by path
            val name = params["method"] ?: exchange.requestURI.path
            val method = methods[name] ?: throw Failure("40400", "unknown method $name")
            val data = synchronized(this) { method.serve(Call(this, params, exchange.requestHeaders.getFirst("token"), files)) }
            if (data is Raw) raw = data.body
            reply.put("code", "10000").put("msg", "success").put("data", data ?: JSONObject.NULL)
        } catch (e: Failure) {
            reply.put("code", e.code).put("msg", e.message)
        }
        val body = (raw ?: reply.toString()).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    /** Text parts become params, file parts uploads. */
    private fun parseMultipart(body: ByteArray, boundary: String, params: MutableMap<String, String>, files: MutableList<Upload>) {
        val text = body.toString(Charsets.ISO_8859_1)
        for (part in text.split("--$boundary")) {
            val head = part.substringBefore("\r\n\r\n", "")
            if (head.isEmpty()) continue
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            if (fileName != null) files.add(Upload(name, fileName, content.toByteArray(Charsets.ISO_8859_1)))
            else params[name] = String(content.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
        }
    }

    private fun parse(encoded: String?, into: MutableMap<String, String>) {
        if (encoded.isNullOrEmpty()) return
        for (pair in encoded.split('&')) {
            if (pair.isEmpty()) continue
            val key = URLDecoder.decode(pair.substringBefore('='), "UTF-8")
            into[key] = URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
        }
    }
}
