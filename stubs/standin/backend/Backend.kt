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
import java.util.concurrent.atomic.AtomicLong

class Backend(private val hostName: String = "localhost") : AutoCloseable {
    class Account(val id: String, val email: String, var password: String, var username: String) {
        val reports = LinkedHashMap<String, Report>()
    }

    /** An uploaded report: the server's [id] and the parameters it came with. */
    class Report(val id: Long, val params: Map<String, String>)

    /** A request the gateway could not serve. */
    class Failure(val code: String, message: String) : Exception(message)

    /** One gateway request: its parameters and the login token it carried. */
    class Call(private val backend: Backend, val params: Map<String, String>, private val token: String?) {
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
    private val ids = AtomicLong(1000)

    /** The gateway's base URL. */
    val url: String get() = "http://$hostName:${server.address.port}/"

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        installReports()
        installDiagnose()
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

    private fun handle(exchange: HttpExchange) {
        val params = LinkedHashMap<String, String>()
        parse(exchange.requestURI.rawQuery, params)
        parse(exchange.requestBody.readBytes().toString(Charsets.UTF_8), params)
        val reply = JSONObject()
        try {
            val name = params["method"].orEmpty()
            val method = methods[name] ?: throw Failure("40400", "unknown method $name")
            val data = synchronized(this) { method.serve(Call(this, params, exchange.requestHeaders.getFirst("token"))) }
            reply.put("code", "10000").put("msg", "success").put("data", data ?: JSONObject.NULL)
        } catch (e: Failure) {
            reply.put("code", e.code).put("msg", e.message)
        }
        val body = reply.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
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
