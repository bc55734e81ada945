/*
 * Collects a feedback report and posts it as one multipart request: a category from a radio group,
 * a description, a contact email, up to five picked images and an optional log archive. initData
 * builds the toolbar and the image grid, and initEvent wires the radio group, the condition-check
 * views and the submit button. A submit that passes validation stores the email and calls
 * submitFeedback. That method gathers diagnose logs and files whose names start with "OBD", zips
 * them, waits for the post, then opens the history scene and removes this one. logType,
 * subLogType, isUpload, selectVehicle and mData are the shared state read while the request is
 * built.
 */
package com.belrelix.dollarfix.df51.mine.scene

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.ktx.getNavigationScene
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.dollarfix.basic.dialog.CenterCustomDialog
import com.belrelix.dollarfix.basic.dialog.OnActionListener
import com.belrelix.dollarfix.df51.mine.R
import com.belrelix.dollarfix.df51.mine.databinding.LayoutFeedbackHomeSceneBinding
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.language.LanguageConfig
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.api.diagnose.bean.DiagnoseLogFileInfo
import com.evtavo.baisc.api.diagnose.bean.InConsultError
import com.evtavo.baisc.api.diagnose.bean.InOthers
import com.evtavo.baisc.api.diagnose.bean.InSystemFailed
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.roomdao.DeviceListDao
import com.evtavo.baisc.db.roomdao.UserVehicleDao
import com.evtavo.baisc.entity.LocalMediaBean
import com.evtavo.baisc.utils.DiagnoseLogInfoSearchUtil
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.GlideEngine
import com.evtavo.baisc.utils.ImageFileCompressEngine
import com.evtavo.baisc.utils.ImageFileCropEngine
import com.evtavo.baisc.utils.LogType
import com.evtavo.baisc.utils.MeSandboxFileEngine
import com.evtavo.baisc.utils.PathUtils
import com.evtavo.baisc.utils.ZipFileUtils
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.photoselect.FullyGridLayoutManager
import com.evtavo.baisc.utils.photoselect.GridImageAdapter
import com.evtavo.baisc.utils.showLoading
import com.evtavo.connect.physics.utils.MLog
import com.evtavo.toolbar.bar.CommonBtn
import java.io.File
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import com.evtavo.baseres.R as RR

/**
 * Login is checked on every resume, category state changes on radio clicks, and everything else is
 * read only when submit is tapped.
 */
class FeedbackSubmitScene : MvvmScene<LayoutFeedbackHomeSceneBinding>() {
    /**
     * Sent as subLogType and reset with logType on every radio change; after the post it decides
     * whether the collected log files are deleted.
     */
    var subLogType: String = InConsultError.type

    //true 上传日志文件，false 不上传日志
    var isUpload = true
    /**
     * The list given to GridImageAdapter; at submit time each entry's availablePath is sent as an
     * "images" part.
     */
    private val mData: MutableList<LocalMediaBean> = ArrayList()


    //反馈类型
    private var logType = 0
    /**
     * Both DAOs are created on first use rather than at construction.
     */
    private val userVehicleDao: UserVehicleDao by lazy {
        createUserVehicleDao()
    }
    private val deviceListDao: DeviceListDao by lazy {
        createDeviceListDao()
    }
    /**
     * Read once at construction, which forces userVehicleDao's lazy creation, so this must stay
     * declared after it; later database changes are not reflected here.
     */
    var selectVehicle = userVehicleDao.selectVehicle

    private var gridImageAdapter: GridImageAdapter? = null


    override fun initViewModel() {
    }

    /**
     * The SharedPreferences key under which the last accepted contact email is kept.
     */
    private var contactEmail = "contact_email"

    /**
     * Called only after submit validation passes, so only addresses accepted by RegexUtils.isEmail
     * are stored.
     */
    private fun setContactEmail(contact: String) {
        SPUtils.getInstance().put(contactEmail, contact)
    }

    /**
     * Returns the stored email; if none is stored and the login flag is set, it falls back to the
     * email of the first user-info row, and to "" otherwise.
     */
    private fun getContactEmail(): String {
        var contact = SPUtils.getInstance().getString(contactEmail, "")
        //用户联系邮箱为空但是用户登录自动填充登录邮箱
        if (contact == null) {
            contact = ""
        }
        if (contact.isEmpty() && SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            val userInfo = EvtaVoDBManager.getDb().getUserInfoDao().userInfo
            if (!userInfo.isNullOrEmpty()) {
                contact = userInfo.first().email
            }
        }
        return contact ?: ""
    }

    /**
     * Runs on each resume, so a user who comes back from the login scene still logged out sees the
     * prompt again. OK opens "m.Login"; cancel pops this scene.
     */
    override fun onPostResume() {
        super.onPostResume()
        // 判断用户是否登录
        if (!SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            showXpopup(CenterCustomDialog(requireActivity())
                .setTitle(RR.string.notes)
                .setMsg(RR.string.mine_please_login)
                .setGravity(1)
                .setOnActionListener(object : OnActionListener() {
                    override fun onOk(v: BasePopupView) {
                        pushScene("m.Login")
                        v.dismiss()
                    }

                    override fun onCancel() {
                        super.onCancel()
                        this@FeedbackSubmitScene.pop()
                    }
                }), false)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_feedback_home_scene)
    }

    override fun initData() {
        super.initData()
        toolbar.run {
            // Tag 1015 is what onCommonClick matches to open the feedback history.
            addRightBtns(CommonBtn(RR.drawable.ic_recording, tag = 1015))
            setTitle(RR.string.mine_feedback)
        }
        initRv()
    }

    /**
     * The layout for rb_0 and rb_2: no condition checklist and no vehicle fields, only the details
     * block.
     */
    private fun LayoutFeedbackHomeSceneBinding.setNormalState() {
        llFollowingConditions.visibility = View.GONE
        llInputInfo.visibility = View.GONE
        llDetiles.visibility = View.VISIBLE
    }

    private fun initRv() {
        // Five columns, matching the spacing decoration, the adapter's maximum length and the
        // picker's selection limit, so the picked images fit one row.
        val manager = FullyGridLayoutManager(requireActivity(), 5, GridLayoutManager.VERTICAL, false)
        binding?.also { binding ->
            binding.rvImgs.layoutManager = manager
            // Turning off change animations stops items from cross-fading when the adapter
            // refreshes an item.
            val itemAnimator = binding.rvImgs.getItemAnimator()
            if (itemAnimator != null) {
                (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
            }
            binding.rvImgs.addItemDecoration(GridSpacingItemDecoration(5, 0, false))


            gridImageAdapter = GridImageAdapter(requireActivity(), mData).apply {
                setDataMaxLength(5)
            }
            binding.rvImgs.adapter = gridImageAdapter
            // openPicture is the adapter's request for more images; taps on existing images do
            // nothing here.
            gridImageAdapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
                override fun openPicture() {
                    selectPic2()
                }

                override fun onItemClick(v: View?, position: Int) {

                }
            })

            binding.apply {
                // Prefills the contact field from getContactEmail, so a returning user usually
                // sees the saved or login email.
                etContact.setText(getContactEmail())
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding?.also { binding ->
            binding.rg.setOnCheckedChangeListener { group, checkedId ->
                when {
                    checkedId == R.id.rb_0 -> {
                        logType = 0
                        subLogType = InConsultError.type
                        binding.setNormalState()
                    }
                    checkedId == R.id.rb_1 -> {
                        logType = 1
                        subLogType = InSystemFailed.type
                        binding.llFollowingConditions.visibility = View.VISIBLE
                        binding.llDetiles.visibility = View.GONE
                    }
                    checkedId == R.id.rb_2 -> {
                        logType = 0
                        subLogType = InOthers.type
                        binding.setNormalState()
                    }
                }
            }
            binding.tvCheck.setOnClickListener {
                isChecked(binding)
            }
            // In this dialog the cancel button carries the "checked" label and confirms the
            // conditions, while OK only closes it.
            binding.tvNoYet.setOnClickListener {
                val popup = CenterCustomDialog(requireActivity()).apply {
                    this.setMsg(RR.string.please_check_the_above_conditions)
                    setTitle(RR.string.notes)
                    setCancel(RR.string.checked)
                    setOk(RR.string.ok)
                    setOnActionListener(object : OnActionListener() {
                        override fun onOk(v: BasePopupView) {
                            v.dismiss()
                        }

                        override fun onCancel() {
                            super.onCancel()
                            isChecked(binding)
                        }
                    })
                }
                showXpopup(popup)
            }

            binding.rbUpload.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    isUpload = isChecked
                }

            })

            // The description is checked before the email, so an empty description is reported
            // first; an empty contact field fails isEmail. Only a valid form logs the event, saves
            // the email and submits.
            binding.tvSubmit.setOnClickListener {
                val contactEmail = binding.etContact.text.toString()

                val description = binding.etProblem.text.toString()
                if (description.isEmpty()) {
                    showShortToast("Please enter Description")
                    return@setOnClickListener
                }

                if (!RegexUtils.isEmail(contactEmail)){
                    showShortToast("Please enter Contact")
                    return@setOnClickListener
                }

                logEvent("fb_feedback_click")

                setContactEmail(contactEmail)

                submitFeedback()
            }


        }
    }

    /**
     * Confirms the rb_1 conditions: hides the checklist, shows the vehicle inputs and details, and
     * prefills make and model from selectVehicle so the user can edit them before submitting.
     */
    fun isChecked(binding: LayoutFeedbackHomeSceneBinding) {
        binding.apply {
            llFollowingConditions.visibility = View.GONE
            llInputInfo.visibility = View.VISIBLE
            llDetiles.visibility = View.VISIBLE

            etBrand.setText(selectVehicle?.manufacturer)
            etVhicleModel.setText(selectVehicle?.vehicleModel)
        }
    }


    /**
     * Loading is shown before the scope starts; the finally block hides it and deletes whatever
     * archive zipFilePath names at that point, whether or not the post succeeded.
     */
    private fun submitFeedback() {
        showLoading(this,getString(RR.string.loading))

        val fileList = ArrayList<File>()

        var zipFilePath = ""

        scopeNetLife {
            var diagnoseFileInfo: DiagnoseLogFileInfo? = null
            val diagnoseLogFileList = DiagnoseLogInfoSearchUtil.getDiagnoseLogFileList(LogType.TYPE_DIAGNOSE_LOG)
            // With isUpload off, neither branch collects files, so fileList stays empty and the
            // placeholder archive is sent.
            if (!diagnoseLogFileList.isNullOrEmpty() && isUpload) {
                // Each diagnose log file is added, and diagnoseFileInfo ends as the last one in
                // the list, whose fields then name the archive.
                for (logFile in diagnoseLogFileList) {
                    MLog.e("weq", "cur_log_" + logFile.filename)
                    fileList.add(File(logFile.fullFilePath))
                    diagnoseFileInfo = logFile
                }

                val fileList1 = FileUtils.listFilesInDir(PathUtils.getLogsPath(0, 0)) as MutableList<File>
                for (f: File in fileList1) {
                    // Uppercasing first makes the "OBD" prefix match regardless of case, so
                    // "obd_1.log" is included.
                    if (f.name.uppercase().startsWith("OBD")) {
                        fileList.add(f)
                    }
                }
                // The name is deviceSN, make and createDate run together, for example "S1" + "M" +
                // "C" gives "S1MC.zip"; a null field shows up as "null" in the name.
                zipFilePath =
                    PathUtils.getLogZipPath().toString() + File.separator + (diagnoseFileInfo?.deviceSN + diagnoseFileInfo?.make + diagnoseFileInfo?.createDate + ".zip")

                diagnoseFileInfo?.zipFilePath = zipFilePath
                // Zipping runs on the IO dispatcher, and the coroutine waits for it before the
                // request is built.
                withIO {
                    if (fileList.isNotEmpty()) {
                        ZipFileUtils.zipFiles(
                            fileList,
                            File(zipFilePath)
                        )
                    } else {
                        withMain {
                            showShortToast("Feedback submitted")
                        }
                    }
                }
            } else {
                if (isUpload) {
                    val deviceListEntity = deviceListDao.getDefDevice();
                    // With no diagnose logs, the name comes from the default device and the
                    // current time, for example "S1_1700000000000_OBD.zip"; with no default device
                    // it starts with "null".
                    val zipPath = deviceListEntity?.deviceSn + "_" + System.currentTimeMillis() + "_OBD" + ".zip"
                    val listFilesInDir = FileUtils.listFilesInDir(PathUtils.getLogsPath(0, 0)) as MutableList<File>
                    for (f: File in listFilesInDir) {
                        if (f.name.uppercase().startsWith("OBD")) {
                            fileList.add(f)
                        }
                    }
                    // A fresh DiagnoseLogFileInfo only carries the archive path for the attachment
                    // check below.
                    diagnoseFileInfo = DiagnoseLogFileInfo()
                    zipFilePath = PathUtils.getLogZipPath().toString() + File.separator + zipPath
                    diagnoseFileInfo?.zipFilePath = zipFilePath
                    withIO {
                        if (fileList.isNotEmpty()) {
                            ZipFileUtils.zipFiles(
                                fileList,
                                File(zipFilePath)
                            )
                        } else {
                            withMain {
                                showShortToast("Feedback submitted")
                            }
                        }
                    }
                }

            }

            // The default device is read again here so serialNo is set in both branches above.
            val deviceListEntity = deviceListDao.getDefDevice();
            val deferred = Post<HttpResult>("https://api.example/api/api/feedbackInfo/addDiagFeedbackInfo") {
                setMediaType("multipart/form-data".toMediaType())
                // The same problem text is sent as both description and remark.
                param("description", binding?.etProblem?.text.toString())
                param("remark", binding?.etProblem?.text.toString())
                param("logType", logType)
                param("lang", Locale.getDefault().language)
                param("subLogType", subLogType)
                param("serialNo", deviceListEntity?.deviceSn)

                selectVehicle.let {
                    if (it != null) {
                        // The make and model the user checked or edited win over the stored ones.
                        param("vehicleType", binding?.etBrand?.text?.toString()?.ifEmpty { null } ?: it.manufacturer ?: "")
                        param("model", binding?.etVhicleModel?.text?.toString()?.ifEmpty { null } ?: it.vehicleModel ?: "")
                        // A missing year goes out as an empty string rather than being left out.
                        if (it.year.isNullOrEmpty()) {
                            param("year", "")
                        } else {
                            param("year", it.year)
                        }
                        if (it.vin.isNullOrEmpty()) {
                            // Without a stored VIN, a fixed prefix followed by the stored user_id
                            // is sent in its place.
                            param("vin", "9TRP" + SPUtils.getInstance().getString("user_id"))
                        } else {
                            param("vin", it.vin)
                        }


                    } else {
                        param("vehicleType", "")
                        param("model", "")
                        param("year", "")
                        param("vin", "")
                    }
                }

                // The picked images go along as "images" parts.
                mData.forEach { param("images", it.localMedia?.availablePath?.let { path -> File(path) }) }
                val filePath = diagnoseFileInfo?.zipFilePath
                // The collected archive is attached only if files were gathered, uploading is on
                // and a path was set; otherwise a placeholder archive is built and sent.
                if (fileList.isNotEmpty() && isUpload && !filePath.isNullOrEmpty()) {
                    val file = File(filePath)
                    param("file", file)
                } else {
                    // 没有日志时上传一个空日志压缩包
                    val temp = System.currentTimeMillis()
                    File(com.evtavo.baisc.utils.PathUtils.logZipPath + File.separator + "emptyLog.txt").createNewFile()
                    ZipFileUtils.zipFolder(
                        com.evtavo.baisc.utils.PathUtils.logZipPath + File.separator + "emptyLog.txt", com.evtavo.baisc.utils.PathUtils.logZipPath + File.separator + temp + "aemptyLog.zip"
                    )
                    val file = File(com.evtavo.baisc.utils.PathUtils.logZipPath + File.separator + temp + "aemptyLog.zip")
                    zipFilePath = file.path
                    param("file", file)
                }
            }
            // If the post fails, await throws, so the deletion and navigation below are skipped
            // while the finally block still runs.
            deferred.await()
            // Source log files are deleted only for the system-failed category; for other
            // categories they stay on disk.
            if (subLogType == InSystemFailed.type) {
                for (f: File in fileList) {
                    FileUtils.deleteFile(f.path)
                }
            }

            requireNavigationScene().push(FeedBackHistoryScene::class.java)
            // 延迟从导航栈移除当前页面
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.postDelayed({
                getNavigationScene()!!.remove(this@FeedbackSubmitScene)
            }, 100)
        }.finally {
            hideLoading(this@FeedbackSubmitScene)
            FileUtils.deleteFile(zipFilePath)
        }
    }

    /**
     * The history button opens the list of earlier feedback, and all other toolbar buttons go to
     * the base handling.
     */
    override fun onCommonClick(res: Int, btn: CommonBtn) {
        if (btn.tag == 1015) {
            logEvent("fb_history_click")
            requireNavigationScene().push(FeedBackHistoryScene::class.java)
        } else {
            super.onCommonClick(res, btn)
        }
    }

    /**
     * Opens an image-only gallery with a custom status-bar style and copies picks into the
     * sandbox. Each result is wrapped as LocalMediaBean(false, media) and added to the grid
     * adapter.
     */
    private fun selectPic() {
        val selectorStyle = PictureSelectorStyle()
        val selectMainStyle = selectorStyle.selectMainStyle
        val bottomBarStyle = selectorStyle.bottomBarStyle
        selectMainStyle.isDarkStatusBarBlack = false
        selectMainStyle.setStatusBarColor(resources.getColor(RR.color.bg_color_1a1a1a))

        PictureSelector.create(requireActivity())
            .openGallery(SelectMimeType.ofImage())
            .isDirectReturnSingle(true)
            .setLanguage(LanguageConfig.ENGLISH)
            //自定义Style样式配置
            .setMaxSelectNum(5)
            .setSelectorUIStyle(selectorStyle)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSandboxFileEngine { context, srcPath, mineType, call ->
                call?.onCallback(
                    srcPath,
                    SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
                )
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    val localMediaBeans = java.util.ArrayList<LocalMediaBean>()
                    if (result != null && result.size > 0) {
                        for (localMedia in result) {
                            localMediaBeans.add(LocalMediaBean(false, localMedia))
                        }
                    }
                    gridImageAdapter?.addData(localMediaBeans)

                }

                override fun onCancel() {}
            })
    }

    /**
     * The picker that openPicture calls, with crop, compress and sandbox engines. The limit of
     * five applies to each picker session, while the adapter holds its own maximum of five.
     */
    private fun selectPic2() {
        PictureSelector.create(requireActivity())
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCropEngine(ImageFileCropEngine())
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setLanguage(LanguageConfig.ENGLISH)
            .setDefaultLanguage(LanguageConfig.ENGLISH)
            .isDirectReturnSingle(true)
            .setMaxSelectNum(5)
            .setMaxVideoSelectNum(5)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // A null or empty result still calls addData, just with an empty list.
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    val localMediaBeans = java.util.ArrayList<LocalMediaBean>()
                    if (result != null && result.size > 0) {
                        for (localMedia in result) {
                            localMediaBeans.add(LocalMediaBean(false, localMedia))
                        }
                    }
                    gridImageAdapter?.addData(localMediaBeans)

                }

                override fun onCancel() {}
            })
    }
}
