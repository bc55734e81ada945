/*
 * Drives the account flows of the Mine tab end to end under Robolectric against the in-process
 * backend: registering, logging in by password or by mailed code, recovering and changing a
 * password, editing the profile and cancelling the account. Each test starts from launchMine or
 * launchLoggedIn, which empty the settings store and the database first, then types into and taps
 * scene bindings and waits with waitUntil for the next scene on top or for the backend's state to
 * change. Codes are read straight from backend.verificationCode, so no mail is involved.
 * Assertions cover the screen, the local user table and the backend's account records.
 */
package com.belrelix.dollarfix.df51.mine

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.belrelix.dollarfix.df51.mine.scene.AccountCancellationAgreementScene
import com.belrelix.dollarfix.df51.mine.scene.AccountCancellationGetVerifyCodeScene
import com.belrelix.dollarfix.df51.mine.scene.AccountCancellationLastStepScene
import com.belrelix.dollarfix.df51.mine.scene.AccountSettingsScene
import com.belrelix.dollarfix.df51.mine.scene.AgreementScene
import com.belrelix.dollarfix.df51.mine.scene.ChangePswScene
import com.belrelix.dollarfix.df51.mine.scene.ForgetPswScene
import com.belrelix.dollarfix.df51.mine.scene.LoginScene
import com.belrelix.dollarfix.df51.mine.scene.RegistScene
import com.belrelix.dollarfix.df51.mine.scene.TabMineScene
import com.blankj.utilcode.util.SPUtils
import com.evtavo.baisc.StandInApplication
import com.evtavo.baisc.constants.TOKEN
import com.evtavo.baisc.db.EvtaVoDBManager
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * The tall screen qualifier gives lists and forms room to lay out, so bindings and view holders
 * found by position are not null.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "w360dp-h1600dp")
class AccountTest {
    /**
     * The nickname assertions below expect "ann", the part of this address before the '@'.
     */
    private val email = "ann@garage.test"

    /**
     * While logged out, tapping the user info block opens the login screen; awaitTop takes its
     * type from the return type and waits up to 5 s for it.
     */
    private fun openLogin(activity: Activity, mine: TabMineScene): LoginScene {
        mine.binding!!.llUserInfo.tap()
        return activity.awaitTop()
    }

    @Test
    fun registerWithTheMailedCodeThenLogInShowsTheUserOnMine() {
        val (activity, mine) = launchMine()
        openLogin(activity, mine).binding!!.tvCreateNow.tap()
        val regist = activity.awaitTop<RegistScene>().binding!!
        regist.etEmail.type(email)
        regist.etPsw.type("secret1")
        regist.rbEn.isChecked = true
        // The code field only becomes visible once a code has been requested, so the test waits on
        // that before typing the code the backend issued.
        regist.btnGetCode.tap()
        waitUntil { regist.pswYzmEt.visibility == View.VISIBLE }
        regist.pswYzmEt.type(backend.verificationCode(email, 1)!!)

        // Typing the code finishes registration and leaves the login screen on top; logIn takes
        // its type from its parameter and returns only once that screen has closed.
        activity.logIn(activity.awaitTop(), email, "secret1")

        assertEquals("ann", mine.binding!!.tvNickName.text.toString())
        assertEquals(View.GONE, mine.binding!!.tvLogin.visibility)
        // later requests carry the login token
        assertEquals(email, backend.tokens[SPUtils.getInstance().getString(TOKEN)]?.email)
    }

    @Test
    fun anInvalidEmailAndAWrongPasswordAreRefused() {
        backend.register(email, "secret1")
        val (activity, mine) = launchMine()
        val login = openLogin(activity, mine).binding!!
        login.etEmail.type("ann@")
        login.etPsw.type("secret1")
        // The malformed address is asserted without waiting, so it has to be refused within the
        // idle that tap runs, before any request is sent.
        login.btnLogin.tap()
        assertEquals("Please enter a valid email address", lastToast())

        login.etEmail.type(email)
        login.etPsw.type("secret2")
        login.btnLogin.tap()
        // The wrong password is only known from the backend's reply, so this waits instead of
        // asserting at once.
        waitUntil { lastToast() == "wrong password" }
        assertTrue(activity.top() is LoginScene)
        // A refused login leaves the login screen up and stores no user row.
        assertTrue(EvtaVoDBManager.db.getUserInfoDao().getUserInfo().isEmpty())
    }

    @Test
    fun theMailedCodeLogsIn() {
        backend.register(email, "secret1")
        val (activity, mine) = launchMine()
        val login = openLogin(activity, mine).binding!!
        // This switches the form to code login, after which the same request-then-type steps as
        // registration apply.
        login.btnVerificationCodeLogin.tap()
        login.etEmail.type(email)
        login.rbEn.isChecked = true
        login.btnGetCode.tap()
        waitUntil { login.pswYzmEt.visibility == View.VISIBLE }
        login.pswYzmEt.type(backend.verificationCode(email, 2)!!)
        // No button is tapped after the code: entering it has to log in by itself, which shows as
        // the login screen leaving.
        waitUntil { activity.top() !is LoginScene }
        assertEquals("ann", mine.binding!!.tvNickName.text.toString())
    }

    @Test
    fun theUserAgreementLinkOpensTheAgreement() {
        val (activity, mine) = launchMine()
        // Calls the login screen's text-link handler directly rather than tapping a span; the test
        // expects key "1" to open the user agreement.
        openLogin(activity, mine).onClickText("1")
        val agreement = activity.awaitTop<AgreementScene>()
        assertTrue(agreement.binding!!.tvContent.text.toString().startsWith("User agreement"))
    }

    @Test
    fun aForgottenPasswordIsReplacedAndTheNewOneLogsIn() {
        backend.register(email, "secret1")
        val (activity, mine) = launchMine()
        openLogin(activity, mine).binding!!.tvForgetPsw.tap()
        val forget = activity.awaitTop<ForgetPswScene>().binding!!
        forget.etEmail.type(email)
        forget.btnGetCode.tap()
        waitUntil { forget.pswYzmEt.visibility == View.VISIBLE }
        forget.pswYzmEt.type(backend.verificationCode(email, 3)!!)
        val change = activity.awaitTop<ChangePswScene>().binding!!
        // Reached through a mailed code, the password form hides the old-password row.
        assertEquals(View.GONE, change.llOldPsw.visibility)
        change.etPsw1.type("secret2")
        change.etPsw2.type("secret2")
        change.tvSubmit.tap()

        // Submitting the new password returns to the login screen, where only the new one is used.
        activity.logIn(activity.awaitTop(), email, "secret2")
        assertEquals("ann", mine.binding!!.tvNickName.text.toString())
    }

    @Test
    fun theLoggedInUserChangesThePassword() {
        val (activity, mine) = launchLoggedIn(email)
        mine.binding!!.llUserInfo.tap()
        activity.awaitTop<AccountSettingsScene>().binding!!.llPswChange.tap()
        val change = activity.awaitTop<ChangePswScene>().binding!!
        change.etOldPsw.type("secret1")
        change.etPsw1.type("secret2")
        change.etPsw2.type("secret3")
        change.tvSubmit.tap()
        // A mismatch is reported in the form's error text immediately, before anything is sent.
        assertEquals("The two passwords must be the same", change.tvErrMsg.text.toString())

        // Only the confirmation is retyped; the old and first new password fields keep their text.
        change.etPsw2.type("secret2")
        change.tvSubmit.tap()
        waitUntil { activity.top() is AccountSettingsScene }
        assertEquals("secret2", backend.account(email)!!.password)
    }

    @Test
    fun aNewNameAndAPickedAvatarAreSavedAtTheBackend() {
        val (activity, mine) = launchLoggedIn(email)
        mine.binding!!.llUserInfo.tap()
        val settings = activity.awaitTop<AccountSettingsScene>().binding!!

        settings.rlUserName.tap()
        // The name dialog is a popup in the activity's decor view, not part of the scene's
        // binding, so it is found by the library's id there.
        activity.window.decorView.findViewById<EditText>(com.evtavo.baisc.R.id.et_input).type("Ann Garage")
        activity.tapInPopup(com.evtavo.baisc.R.id.ok)
        waitUntil { backend.account(email)!!.username == "Ann Garage" }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the picker ignores a tap within 0.8 s of start
        settings.ivUserIcon.tap()
        // 64 bytes of values 0 to 63 are enough, since only the file's path and name matter to the
        // check below.
        val picked = File(activity.cacheDir, "me.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val media = LocalMedia().apply { sandboxPath = picked.path }
        // Skips the picker's screens and hands the result straight to the callback the icon tap
        // registered; sandboxPath is the path the scene uploads.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        // The upload finishes before the local user row takes on the new avatar, so the two waits
        // run in that order.
        waitUntil { backend.account(email)!!.avatar.isNotEmpty() }
        waitUntil { EvtaVoDBManager.db.getUserInfoDao().getUserInfo()[0].avatar == backend.account(email)!!.avatar }
        assertTrue(backend.account(email)!!.avatar.endsWith("me.png"))
        // The earlier rename was saved to the local user row as well as to the backend.
        assertEquals("Ann Garage", EvtaVoDBManager.db.getUserInfoDao().getUserInfo()[0].username)
    }

    @Test
    fun aCancelledAccountIsGoneAndCannotLogIn() {
        val (activity, mine) = launchLoggedIn(email)
        mine.binding!!.llUserInfo.tap()
        activity.awaitTop<AccountSettingsScene>().binding!!.deleteAccountLl.tap()
        val agreement = activity.awaitTop<AccountCancellationAgreementScene>().binding!!
        // Cancellation stays disabled until the agreement box is checked.
        assertTrue(!agreement.accountCancellationT.isEnabled)
        agreement.agreeCb.isChecked = true
        agreement.accountCancellationT.tap()
        val verify = activity.awaitTop<AccountCancellationGetVerifyCodeScene>().binding!!
        verify.getCodeT.tap()
        // There is no field to wait on here, so the test waits for the backend to have issued the
        // code.
        waitUntil { backend.verificationCode(email, 4) != null }
        verify.pswYzmEt.type(backend.verificationCode(email, 4)!!)
        activity.awaitTop<AccountCancellationLastStepScene>().binding!!.tvOk.tap()
        // After the last step the app falls back to the main scene.
        waitUntil { activity.top() is com.garnemex.echo.u.MainScene }

        // The account is removed at the backend and Mine shows the logged-out state again.
        assertNull(backend.account(email))
        assertEquals(View.VISIBLE, mine.binding!!.tvLogin.visibility)
        val login = openLogin(activity, mine).binding!!
        login.etEmail.type(email)
        login.etPsw.type("secret1")
        login.btnLogin.tap()
        // Logging in with the old credentials now fails with the backend's own message.
        waitUntil { lastToast() == "user does not exist" }
    }
}
