/*
 * Runs an email login screen with two modes: password login, and login by a code sent to the
 * email. Button taps go through onClick. A password login calls loginReq with type 1. A code login
 * first calls getCode, which asks for the code, switches the layout to code entry and starts a
 * 60-step resend countdown; a completed code then calls loginReq with type 2. A successful login
 * goes to setLogin, which saves the token and user, posts LOGIN_SUC and starts the vehicle, report
 * and device syncs without waiting for them. isPswLogin records the current mode, so onToolbarBack
 * either leaves the screen or puts back the password layout.
 */
package com.belrelix.dollarfix.df51.mine.scene

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.dollarfix.basic.dialog.InfoGlobalBottomDialog
import com.belrelix.dollarfix.basic.event.DeviceListEvent
import com.belrelix.dollarfix.basic.event.constate.CommonEvent
import com.belrelix.dollarfix.basic.util.DiagNameUtil
import com.belrelix.dollarfix.basic.util.InfoGlobalUtil
import com.belrelix.dollarfix.basic.util.spannabletext.ITextListener
import com.belrelix.dollarfix.basic.util.spannabletext.SpannableText
import com.belrelix.dollarfix.df51.mine.R as MineR
import com.belrelix.dollarfix.df51.mine.databinding.SceneLoginBinding
import com.belrelix.dollarfix.df51.mine.dialog.AgreementDialog
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.exception.NetworkingException
import com.drake.net.utils.scopeNet
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.constants.TOKEN
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.DeviceListEntity
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.db.roomdao.DeviceListDao
import com.evtavo.baisc.db.roomdao.ThinkReportDao
import com.evtavo.baisc.db.roomdao.UserVehicleDao
import com.evtavo.baisc.entity.Data
import com.evtavo.baisc.extensions.countDown
import com.evtavo.baisc.extensions.hideKeyboard
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baseres.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as the click listener for every button and as the ITextListener that receives taps on the
 * agreement links inside tvAgreement.
 */
class LoginScene : MvvmScene<SceneLoginBinding>(), View.OnClickListener,ITextListener {

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(MineR.layout.scene_login)
    }

    /**
     * True while the password layout is shown. The verification-code button sets it to false and
     * onToolbarBack sets it back to true; onToolbarBack also reads it to choose between leaving
     * and restoring the layout.
     */
    private var isPswLogin = true
    /**
     * The three DAOs are fetched from the shared database on first use, which in practice happens
     * inside the sync coroutines started by setLogin.
     */
    private val vehicleDao: UserVehicleDao by lazy { EvtaVoDBManager.db.userVehicleDao }
    private val reportDao: ThinkReportDao by lazy { EvtaVoDBManager.db.thinkReportDao }
    private val deviceDao: DeviceListDao by lazy { EvtaVoDBManager.db.carDeviceListDao }
    /**
     * Holds the most recent "can't receive code" dialog so the close button built inside it can
     * dismiss it.
     */
    var deviceNotDetectedDlg: InfoGlobalBottomDialog? = null

    override fun initData() {
        super.initData()
        binding?.apply {
            ivBack.setOnClickListener(this@LoginScene)
            ivClean.setOnClickListener(this@LoginScene)
            ivSee.setOnClickListener(this@LoginScene)
            btnLogin.setOnClickListener(this@LoginScene)
            btnVerificationCodeLogin.setOnClickListener(this@LoginScene)
            btnGetCode.setOnClickListener(this@LoginScene)
            btnResend.setOnClickListener(this@LoginScene)
            tvCreateNow.setOnClickListener(this@LoginScene)
            tvAgreement.setOnClickListener(this@LoginScene)
            tvForgetPsw.setOnClickListener(this@LoginScene)
            btnPasswordLogin.setOnClickListener(this@LoginScene)
            tvCantReceveCode.setOnClickListener(this@LoginScene)
            etEmail.requestFocus()
            // The full agreement sentence is built from three string resources; SpannableText then
            // finds the two agreement titles within this exact text.
            val agreement = getString(R.string.i_have_read_and_agreed_to_the) + " " + getString(R.string.user_agreement) + " · " + getString(R.string.privacy_agreement)
            tvAgreement.text = agreement
            val p = SpannableText(requireActivity(), this@LoginScene)
            // The two titles get the keys "1" and "3", the same strings onClickText matches, so
            // tapping a title calls back with its key.
            p.setParam(agreement,getString(R.string.user_agreement),getString(R.string.privacy_agreement),"1","3")
            p.setTextView(tvAgreement)
            // Each field's icon uses image level 1 while the field has focus and level 0
            // otherwise.
            etEmail.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) ivEmail.setImageLevel(1)
                else ivEmail.setImageLevel(0)
            }
            etPsw.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    ivPsw.setImageLevel(1)
                } else {
                    ivPsw.setImageLevel(0)
                }
            }
            ivEmail.setImageLevel(0)
            // When isChanged is true, the complete code logs in the email currently in etEmail
            // (code login, type 2).
            pswYzmEt.setOnTextChangeListener { text, isChanged ->
                if (isChanged) {
                    val str = etEmail.text.toString()
                    loginReq(str, "", text, 2)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        // A null view or an unknown id matches no branch and does nothing.
        when (v?.id) {
            // The back arrow and the password-login button are handled the same way: both log the
            // same event and hand off to the activity's back press.
            MineR.id.iv_back, MineR.id.btn_password_login -> {
                logEvent("login_back_button_click")
                requireActivity().onBackPressed()
            }
            MineR.id.iv_clean -> {
                binding?.etEmail?.setText("")
            }
            MineR.id.iv_see -> {
                binding?.apply {
                    // curSeeLevel flips between 0 (masked web password) and 1 (visible password),
                    // and ivSee shows the matching image level.
                    if (curSeeLevel == 0) {
                        curSeeLevel = 1
                        etPsw.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    } else {
                        curSeeLevel = 0
                        etPsw.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                    }
                    // The typeface is set again after each input-type change so the font stays the
                    // same in both states, and the cursor is then moved to the end of the text.
                    etPsw.typeface = Typeface.SANS_SERIF
                    ivSee.setImageLevel(curSeeLevel)
                    etPsw.setSelection(etPsw.length())
                }
            }
            MineR.id.btn_login -> {
                binding?.let {
                    val emailStr = it.etEmail.text.toString()
                    val psw = it.etPsw.text.toString()
                    // Checks run in order and only the first failure is shown, so a bad email is
                    // reported even when the password is also empty. A valid pair logs in with an
                    // empty code and type 1.
                    if (!RegexUtils.isEmail(emailStr)) {
                        showShortToast(R.string.please_enter_email_address)
                    } else if (psw.isNullOrEmpty()) {
                        showShortToast(R.string.please_enter_password)
                    } else {
                        logEvent("login_button_click")
                        loginReq(emailStr, psw,"",1,false)
                    }
                }
            }
            MineR.id.tv_forget_psw -> {
                pushScene(ForgetPswScene::class.java)
            }
            MineR.id.btn_verification_code_login -> {
                // Switching to code mode only rearranges views and clears the password; nothing is
                // sent until Get Code is pressed.
                isPswLogin = false
                binding?.apply {
                    tvLoginTitle.text = getString(R.string.login_with_verification_code)
                    etPsw.setText("")
                    llPsw.visibility = View.GONE
                    tvForgetPsw.visibility = View.GONE
                    btnLogin.visibility = View.GONE
                    btnVerificationCodeLogin.visibility = View.GONE
                    btnGetCode.visibility = View.VISIBLE
                    btnPasswordLogin.visibility = View.VISIBLE
                    rlAgreement.visibility = View.VISIBLE
                    pswYzmEt.requestFocus()
                    pswYzmEt.isFocusableInTouchMode = true
                }
            }
            MineR.id.btn_get_code -> {
                binding?.let {
                    val emailStr = it.etEmail.text.toString()
                    if (!RegexUtils.isEmail(emailStr)) {
                        showShortToast(R.string.please_enter_email_address)
                    } else {
                        // While rbEn is unchecked, the agreement dialog is shown and the method
                        // returns through return@let, so no code is requested; AgreeClickListener
                        // handles what happens next.
                        if(!it.rbEn.isChecked){
                            val dlg = AgreementDialog(this@LoginScene)
                            dlg.setOnAgreeClickListener(AgreeClickListener(it, dlg))
                            showXpopup(dlg)
                            return@let
                        }
                        // Loading is shown here, and getCode's finally block hides it once the
                        // request ends.
                        showLoading()
                        getCode(emailStr,it,this@LoginScene)

                    }
                }
            }
            MineR.id.btn_resend -> {
                binding?.let {
                    val email = it.etEmail.text.toString()
                    // Resend reads the email field again and calls getCode, which cancels the
                    // running countdown before starting a new request.
                    getCode(email,it,this)
                }
            }
            MineR.id.tv_create_now -> {
                logEvent("register_button_click")
                requireNavigationScene().push(RegistScene::class.java)
            }
            MineR.id.tv_cant_receve_code -> {
                showCantReceiveCodeDialog()
            }
        }
    }

    private fun showCantReceiveCodeDialog() {
        // The builder may return null. In that case the field is still overwritten, with null, and
        // no dialog is shown.
        val dialog = InfoGlobalUtil.Builder.buildBottomDialog(requireActivity()) { view ->
            view.setText(InfoGlobalUtil.Ids.tv1Id, R.string.no_verification_code_received)
                .setText(InfoGlobalUtil.Ids.tv3Id, R.string.if_ou_cannot_receive)
                .setOnClickListener(InfoGlobalUtil.Ids.closeId) {
                    deviceNotDetectedDlg?.dismiss()
                }
        }
        deviceNotDetectedDlg = dialog
        if (dialog != null) {
            showXpopup(dialog)
        }
    }

    /**
     * The resend countdown currently running. It is cancelled at the start of each getCode call,
     * so repeated requests never leave two timers updating btnResend.
     */
    var countDownJob : Job? = null
    private fun getCode(emailStr: String,sceneLoginBinding: SceneLoginBinding,loginScene: LoginScene) {
        countDownJob?.cancel()
        // An invalid email shows a toast and returns before any request or countdown starts, so
        // the earlier countdown stays cancelled.
        if (!RegexUtils.isEmail(emailStr)) {
            showShortToast(R.string.email_address_incorrect)
            return
        }
        // The layout switches to code entry only after the request returns. If it fails, control
        // goes to catch and the current layout stays as it is.
        scopeNetLife {
            val code = Post<String>("", block = SendLoginCodeRequest(emailStr)).await()
            binding?.apply {
                tvLoginTitle.text = getString(R.string.erification_code)
                tvLoginTips.text = getString(R.string.verification_code_has_been_sent_to_your_email)
                tvLoginTips.visibility = View.VISIBLE
                llEmail.visibility = View.GONE
                btnGetCode.visibility = View.GONE
                btnPasswordLogin.visibility = View.GONE
                rlAgreement.visibility = View.GONE
                tvNoAccount.visibility = View.GONE
                tvCreateNow.visibility = View.GONE
                pswYzmEt.visibility = View.VISIBLE
                btnResend.visibility = View.VISIBLE
                tvCantReceveCode.visibility = View.VISIBLE
                pswYzmEt.requestFocus()

            }
            // Counts 60 steps. Each tick disables btnResend and shows the tick value plus one, so
            // a tick value of 0 is shown as "Resend(1s)". Both other callbacks enable the button
            // again, and the first one also resets its label to "Resend".
            countDownJob = countDown(loginScene,60,{
                sceneLoginBinding.btnResend.text = "Resend"
                sceneLoginBinding.btnResend.isEnabled = true
            },{
                sceneLoginBinding.btnResend.isEnabled = true
            }){
                val second = it + 1
                sceneLoginBinding.btnResend.text = "Resend(${second}s)"
                sceneLoginBinding.btnResend.isEnabled = false
            }
        }.catch {
            if (it is NetworkingException)
                handleError(it)
            else
                showShortToast(it.message.toString())
        }.finally {
            this@LoginScene.hideLoading()
        }

    }

    /**
     * type is 1 when called from the password button and 2 when called from the code field. On
     * success the user is stored and the scene is popped; any error skips both and leaves the user
     * on this screen.
     */
    private fun loginReq(emailStr: String, pswStr: String = "", code: String = "", type: Int = 1, isNewUser: Boolean = false) {
        showLoading()
        scopeNetLife {
            val userInfoEntity = Post<UserInfoEntity>("", block = LoginParamsBlock(emailStr, code, pswStr, type)).await()
            setLogin(userInfoEntity)
            pop()
        }.catch {
            if (it is NetworkingException)
                handleError(it)
            else
                showShortToast(it.message.toString())
        }.finally {
            this@LoginScene.hideLoading()
        }

    }

    /**
     * Saves the token, user id and login flag to preferences, then deletes the stored user info
     * and inserts the new entity before posting LOGIN_SUC. The four syncs after that each start
     * their own network scope and are not awaited, so they run at the same time and loginReq pops
     * the scene at once.
     */
    private fun setLogin(userInfoEntity: UserInfoEntity){
        SPUtils.getInstance().put(TOKEN, userInfoEntity.accessToken)
        SPUtils.getInstance().put("user_id", userInfoEntity.id)
        SPUtils.getInstance().put("IS_LOGIN", true)
        EvtaVoDBManager.db.userInfoDao.deleteUserInfoEntity()
        EvtaVoDBManager.db.userInfoDao.insertSerialEntity(userInfoEntity)
        postEvent(CommonEvent.LOGIN_SUC)
        uploadVehicles()
        uploadReports()
        getSyncVehicles()
        getSyncDeviceList()
    }

    /**
     * Works in two phases. First it pulls the server's device list and merges it into the local
     * table, then it pushes the local entries returned by getDeviceListEntityById to the server.
     */
    private fun getSyncDeviceList() {
        scopeNet {
            val json = Get<String>("", block = DeviceListRequest).await()
            if (json.isNotEmpty()) {
                try {
                    val jo = JSONObject(json)
                    // Only a response code of "10000" is merged. A JSONException at any point ends
                    // the merge quietly and the push phase still runs.
                    if (jo.getString("code") == "10000") {
                        val dataList = jo.getJSONArray("data")
                        if (dataList != null && dataList.length() > 0) {
                            for (i in 0 until dataList.length()) {
                                val b = dataList!!.getJSONObject(i)
                                val id = b.getInt("id")
                                val deviceSn = b.getString("deviceSn")
                                val deviceName = b.getString("deviceName")
                                // A device is kept only when both its serial number and its name
                                // pass isDNDDevice.
                                if (DiagNameUtil.isDNDDevice(deviceSn) && DiagNameUtil.isDNDDevice(
                                        deviceName
                                    )
                                ) {
                                    val d = deviceDao.getEntityByDeviceSn(deviceSn)
                                    if (d == null) {
                                        deviceDao.insertSerialEntity(
                                                DeviceListEntity(
                                                    deviceSn = deviceSn,
                                                    deviceName = deviceName,
                                                    id = id
                                                )
                                            )
                                    } else {
                                        // An existing row keeps its id unless that id is 0 and the
                                        // server id is positive. For example, a local id of 0 and
                                        // a server id of 17 saves the row with id 17.
                                        if (d.id == 0 && id > 0) {
                                            d.id = id
                                            deviceDao.insertSerialEntity(d)
                                        }
                                    }
                                }
                            }
                            // DeviceListEvent is posted once, after the whole loop, and only when
                            // the server list was not empty.
                            DeviceListEvent().post()
                        }
                    }
                } catch (e: JSONException) {
                }
            }
            val deviceList = deviceDao.getDeviceListEntityById()
            for (entity in deviceList) {
                try{
                    val json = Post<String>("", block = StoreDeviceRequest(entity)).await()
                    val jo = JSONObject(json)
                    val code = jo.getString("code")
                    // "10000" stores the returned data as the entity's id. "40004" with sub_code
                    // "1002" stores id 1 instead. Any other code leaves the entity unchanged.
                    if (code == "10000") {
                        entity.id = jo.getInt("data")
                        deviceDao.insertSerialEntity(entity)
                    } else if (code == "40004" && jo.getString("sub_code") == "1002") {
                        entity.id = 1
                        deviceDao.insertSerialEntity(entity)
                    }
                }catch (e: JSONException){

                }
            }
        }.catch(SyncDeviceListErrorHandler)
    }

    /**
     * Each server vehicle is saved as online. It keeps isSelect when a local vehicle with the same
     * vin was selected before the sync.
     */
    private fun getSyncVehicles() {
        scopeNet {
            val vehicleList = Get<List<UserVehicleEntity>>("") {
                param("method", "usercenter.uservehicles.list")
            }.await()
            val allVehicleSelelct = vehicleDao.getAllVehicle()
            for (entity in vehicleList) {
                entity.isOnline = true
                for (vehicleSelelct in allVehicleSelelct) {
                    if (entity.vin == vehicleSelelct.vin && vehicleSelelct.isSelect) {
                        entity.isSelect = true
                    }
                }
                vehicleDao.insertUserVehicleEntity(entity)
            }
            // When the local table was empty before the sync and the server returned vehicles, the
            // first stored vehicle is re-read and marked selected. For example, with 0 local and 2
            // server vehicles, the first of the 2 saved vehicles becomes selected.
            if (allVehicleSelelct.isEmpty() && vehicleList.isNotEmpty()) {
                val allVehicle = vehicleDao.getAllVehicle()
                allVehicle[0].isSelect = true
                vehicleDao.insertUserVehicleEntity(allVehicle[0])
            }
            postEvent(CommonEvent.USER_VEHICLE_REFRESH)
        }
    }

    private fun uploadReports() {
        // Runs uploadReportsSync in a scope of its own, separate from the vehicle and device
        // syncs.
        scopeNet {
            uploadReportsSync()
        }
    }

    private fun uploadVehicles() {
        scopeNet {
            val lists = vehicleDao.getAllVehicle()
            if (lists.isEmpty()) {
                return@scopeNet
            }
            // Only vehicles with isOnline false are posted. The response's "data" becomes the
            // vehicle's online id, and both updates are matched by vin.
            for (userVehicleEntity in lists) {
                if (userVehicleEntity.isOnline) {
                    continue
                }
                val json = Post<String>("") {
                    param("method", "usercenter.uservehicles.store")
                    param("vehicleName", userVehicleEntity.vehicleName)
                    param("vin", userVehicleEntity.vin)
                    param("year", userVehicleEntity.year)
                    param("manufacturer", userVehicleEntity.manufacturer)
                    param("vehicleModel", userVehicleEntity.vehicleModel)
                    param("vehicleType", userVehicleEntity.vehicleType)
                }.await()
                val resObj = JSONObject(json)
                val vehicleId = resObj.getInt("data")
                vehicleDao.setUserVehicleIsOnline(userVehicleEntity.vin)
                vehicleDao.setOnlineId(vehicleId.toString(), userVehicleEntity.vin)
            }
        }.catch {
        }
    }

    /**
     * The keyboard is hidden from all three fields first. In password mode the base back handling
     * runs; in code mode the password layout is restored and the scene stays open.
     */
    override fun onToolbarBack() {
        binding?.apply {
            etPsw.hideKeyboard()
            etEmail.hideKeyboard()
            pswYzmEt.hideKeyboard()
        }
        if(isPswLogin) super.onToolbarBack()
        else{
            binding?.apply {
                isPswLogin = true
                tvLoginTitle.text = getString(R.string.login)
                tvLoginTips.visibility = View.GONE
                llEmail.visibility = View.VISIBLE
                llPsw.visibility = View.VISIBLE
                tvForgetPsw.visibility = View.VISIBLE
                tvNoAccount.visibility = View.VISIBLE
                tvCreateNow.visibility = View.VISIBLE
                btnLogin.visibility = View.VISIBLE
                btnVerificationCodeLogin.visibility = View.VISIBLE
                btnGetCode.visibility = View.GONE
                btnPasswordLogin.visibility = View.GONE
                rlAgreement.visibility = View.GONE
                pswYzmEt.visibility = View.GONE
                tvCantReceveCode.visibility = View.GONE
                btnResend.visibility = View.GONE
            }
        }
    }

    override fun isShowToolbar(): Boolean  = false

    override fun initViewModel() {}

    /**
     * "1" and "3" are the keys given to SpannableText in initData. Cached text opens the agreement
     * scene right away; empty cached text starts a fetch instead.
     */
    override fun onClickText(text: String?) {
        text?.let {
            when(text){
                "1" -> {
                    if(user_agreement.isEmpty()){
                        getAgreement("1")
                    }else{
                        goToAgreementScene(getString(R.string.user_agreement), user_agreement)
                    }
                }
                "2" -> {
                    if(service_agreement.isEmpty()) {
                        getAgreement("2")
                    }else{
                        goToAgreementScene(getString(R.string.service_agreement), service_agreement)
                    }
                }
                "3" -> {
                    if(privacy_agreement.isEmpty()) {
                        getAgreement("3")
                    }else{
                        goToAgreementScene(getString(R.string.privacy_agreement), privacy_agreement)
                    }
                }
            }
        }
    }

    /**
     * An empty string means the matching agreement text has not been cached.
     */
    var user_agreement = ""
    var service_agreement = ""
    var privacy_agreement = ""
    /**
     * The title and content are passed to AgreementScene under the bundle keys "title" and
     * "content".
     */
    fun goToAgreementScene(title: String,content:String){
        val bundle = Bundle()
        bundle.putString("title",title)
        bundle.putString("content",content)
        pushScene(AgreementScene::class.java,bundle)
    }
    /**
     * Shows loading, starts the agreement request through the getAgreement overload in a
     * lifecycle-bound scope, drops any error, and hides loading in finally.
     */
    private fun getAgreement(type:String): String {
        showLoading()
        var agreementInfo :Data? = null
        scopeNetLife {
            getAgreement(this@LoginScene, type)

        }.catch{
        }.finally {
            this@LoginScene.hideLoading()
        }
        return agreementInfo?.content ?:""
    }

    /**
     * 0 keeps the password masked and 1 shows it; ivSee displays this value as its image level.
     */
    private var curSeeLevel = 0

}
