// Stand-in for the app's backend: the account methods (see Backend.kt). Verification codes are
// logged so that a user (or a test, through Backend.verificationCode) can type them.
package standin.backend

import org.json.JSONArray
import org.json.JSONObject
import java.util.logging.Logger
import kotlin.random.Random

private val log = Logger.getLogger("standin.backend")

/** The account's info as login replies it. */
private fun Backend.Account.info(token: String) = JSONObject()
    .put("id", id).put("email", email).put("username", username).put("avatar", avatar).put("accessToken", token)

/** The code sent to [email] for [type]; a wrong or missing one fails. */
private fun Backend.checkCode(email: String, type: Int, code: String) {
    if (code.isEmpty() || verificationCode(email, type) != code.trim()) throw Backend.Failure("40005", "wrong verification code")
}

internal fun Backend.installAccounts() {
    /** Type 1 (register) needs a new email; 2 (login), 3 (password) and 4 (deletion) an existing account. */
    method("usercenter.userinfo.sendVerificationCode") { call ->
        val email = call.param("email")
        val type = call.param("type").toInt()
        if (type == 1 && account(email) != null) throw Backend.Failure("40001", "the user already exists")
        if (type != 1 && account(email) == null) throw Backend.Failure("40002", "user does not exist")
        val code = "%06d".format(Random.nextInt(1_000_000))
        codes["$type:$email"] = code
        log.info("verification code for $email: $code")
        println("verification code for $email: $code")
        true
    }
    method("usercenter.userinfo.verifyCode") { call ->
        verificationCode(call.param("email"), call.param("type").toInt()) == call.param("code").trim()
    }
    method("usercenter.userinfo.checkEmail") { call -> account(call.param("email")) != null }
    method("usercenter.userinfo.register") { call ->
        val email = call.param("email")
        checkCode(email, 1, call.param("code"))
        register(email, call.param("password"))
        codes.remove("1:$email")
        true
    }
    /** Type 1 logs in with the password, type 2 with the code mailed for login. */
    method("usercenter.userinfo.login") { call ->
        val email = call.param("email")
        val token = if (call.param("type") == "2") {
            checkCode(email, 2, call.param("code"))
            codes.remove("2:$email")
            val account = account(email) ?: throw Backend.Failure("40002", "user does not exist")
            "tk" + nextId().also { tokens["tk$it"] = account }
        } else {
            login(email, call.param("password"))
        }
        tokens.getValue(token).info(token)
    }
    method("usercenter.userinfo.resetPassword") { call ->
        val email = call.param("email")
        checkCode(email, 3, call.param("code"))
        codes.remove("3:$email")
        account(email)!!.password = call.param("password")
        true
    }
    method("usercenter.userinfo.changePassword") { call ->
        val account = call.user()
        if (account.password != call.param("oldPassword")) throw Backend.Failure("40003", "wrong password")
        account.password = call.param("password")
        true
    }
    /** Saves the name and/or the avatar URL given. */
    method("usercenter.userinfo.update") { call ->
        val account = call.user()
        call.params["username"]?.let { account.username = it }
        call.params["avatar"]?.let { account.avatar = it }
        true
    }
    /** Keeps the uploaded image and answers with the URL it is served under. */
    method("usercenter.userinfo.uploadAvatar") { call ->
        call.user()
        val file = call.files.firstOrNull { it.field == "file" } ?: throw Backend.Failure("40000", "missing file")
        val name = nextId().toString() + "-" + file.fileName
        files[name] = file.bytes
        JSONObject().put("data", JSONArray().put(url + "files/" + name))
    }
    /** Removes the caller's account once the deletion code (type 4) mailed to it is given. */
    method("usercenter.userinfo.cancelAccount") { call ->
        val account = call.user()
        checkCode(account.email, 4, call.params["code"].orEmpty())
        codes.remove("4:${account.email}")
        deleteAccount(account)
        true
    }
}
