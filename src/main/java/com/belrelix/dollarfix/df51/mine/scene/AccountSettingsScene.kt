/*
 * Shows and edits the signed-in user's account settings: avatar, username, email, a
 * password-change entry and an account-deletion entry. initEvent reads the first cached user
 * record to fill the views and wires the click handlers. A picked avatar goes through a gallery
 * picker and a square crop engine, then to an upload helper, while a new username comes from an
 * input dialog. The username path fills the userName field and calls updateUserInfo, which posts
 * the pending fields and then clears them. The delete-account row is visible only while the stored
 * IS_LOGIN flag is true.
 */
package com.belrelix.dollarfix.df51.mine.scene

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SPUtils
import com.belrelix.dollarfix.basic.dialog.OnSingleInputActionListener
import com.belrelix.dollarfix.basic.dialog.SingleInputDialog
import com.belrelix.dollarfix.df51.mine.R
import com.belrelix.dollarfix.df51.mine.databinding.MineLayoutAccountSettingsBinding
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.GlideEngine
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.connect.physics.utils.MLog
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.CoroutineScope

class AccountSettingsScene : MvvmScene<MineLayoutAccountSettingsBinding>() {

    /**
     * Created on first access, which is in initEvent, so the store is not built until event setup
     * runs.
     */
    val userInfoDao by lazy {
        createUserInfoDao()
    }
    /**
     * Pending values for the next updateUserInfo request; both are reset to null after a
     * successful post.
     */
    var userName: String? = null
    var userIcon: String? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.mine_layout_account_settings)
    }

    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        // The flag is read as a string, so only the exact text "true" triggers a refresh; a
        // missing key or any other value leaves the row's visibility as it is.
        val isRefresh = bundle.getString("isNeedRefresh", "false")
        if (isRefresh == "true") {
            // If the binding is not ready yet, the safe call skips the refresh without any error.
            binding?.run {
                if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                    deleteAccountLl.visibility = View.VISIBLE
                } else {
                    deleteAccountLl.visibility = View.GONE
                }
            }
        }
    }

    override fun initViewModel() {
    }

    override fun initEvent() {
        super.initEvent()
        // Indexing with [0] assumes the store holds at least one user record; an empty list throws
        // here.
        val userInfoEntity = userInfoDao.getUserInfo()[0]
        val isLogin = SPUtils.getInstance().getBoolean("IS_LOGIN", false)
        binding?.run {
            circleImgLoader(
                userInfoEntity.avatar,
                ivUserIcon,
                com.evtavo.baseres.R.drawable.icon_def_user
            )
            tvEmail.text = userInfoEntity.email
            tvUserName.text = userInfoEntity.username
            ivUserIcon.setOnClickListener {
                logEvent("my_username_change_click")
                selectPic()
            }
            rlUserName.setOnClickListener {
                logEvent("my_username_change_click")
                showXpopup(
                    SingleInputDialog(requireActivity())
                        .setTitle(com.evtavo.baseres.R.string.username)
                        .setOk(com.evtavo.baseres.R.string.comfirm)
                        .setOnActionListener(object : OnSingleInputActionListener() {
                            override fun onOk(text: String) {
                                // userName is set again inside the coroutine just before the
                                // request. The label and the local store are updated only after
                                // the post returns, so a failed request leaves both unchanged, and
                                // finally hides the loader either way.
                                userName = null
                                showLoading()
                                scopeNetLife {
                                    userName = text
                                    updateUserInfo(this)
                                    tvUserName.text = text
                                    userInfoDao.setUserName(text)
                                }.finally {
                                    hideLoading()
                                }
                            }
                        })
                )
            }
            binding?.run {
                llPswChange.setOnClickListener {
                    logEvent("my_password_change_click")
                    val bundle = Bundle()
                    val userInfo = userInfoDao.getUserInfo()[0]
                    // A missing email becomes an empty string, so the next scene always receives a
                    // non-null "email" extra.
                    val email = userInfo?.email.orEmpty()
                    bundle.putString("email", email)
                    bundle.putInt("type", ChangePswScene.fromChangePswScene)
                    pushScene(ChangePswScene::class.java, bundle)
                }
                deleteAccountLl.setOnClickListener {
                    pushScene(AccountCancellationAgreementScene::class.java)
                }
            }

            // This repeats the visibility rule from initArguments so the row is right even when no
            // refresh was requested.
            if (isLogin) {
                deleteAccountLl.visibility = View.VISIBLE
            } else {
                deleteAccountLl.visibility = View.GONE
            }
        }

    }

    private fun selectPic() {
        val selectorStyle = PictureSelectorStyle()
        selectorStyle.selectMainStyle.apply {
            isDarkStatusBarBlack = false
            statusBarColor = resources.getColor(com.evtavo.baseres.R.color.bg_color_1a1a1a)
        }
        PictureSelector.create(requireActivity())
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .setSelectorUIStyle(selectorStyle)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCropEngine(ImageFileCropEngine())
            .setSandboxFileEngine { context, srcPath, mineType, call ->
                call?.onCallback(
                    srcPath,
                    SandboxTransformUtils.copyPathToSandbox(
                        context,
                        srcPath,
                        mineType
                    )
                )
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    showLoading(getString(com.evtavo.baseres.R.string.loading))
                    // A null result uploads nothing, but finally still hides the loader shown
                    // above.
                    scopeNetLife {
                        result?.run {
                            uploadSelectedPic(this@scopeNetLife, this)
                        }
                    }.finally {
                        hideLoading()
                    }
                    // Runs right after the coroutine is launched, so it logs before the upload has
                    // finished.
                    MLog.e("weq", result?.get(0)?.sandboxPath ?: "-----")
                }

                override fun onCancel() {
                }
            })

    }

    /**
     * Configures the cropper for a fixed 1:1 square with a circular dimmed overlay, no visible
     * frame or grid, and output capped at 800 by 800 pixels.
     */
    class ImageFileCropEngine : CropFileEngine {
        override fun onStartCrop(
            fragment: Fragment,
            srcUri: Uri,
            destinationUri: Uri,
            dataSource: ArrayList<String>,
            requestCode: Int
        ) {
            val options = UCrop.Options().apply {
                setHideBottomControls(true)
                setFreeStyleCropEnabled(false)
                setCircleDimmedLayer(true)
                setShowCropFrame(false)
                setShowCropGrid(false)
                withAspectRatio(1F, 1F)
                isCropDragSmoothToCenter(false)
                isForbidSkipMultipleCrop(true)
                setMaxScaleMultiplier(100f)
                isDarkStatusBarBlack(false)
                isForbidCropGifWebp(false)
                withMaxResultSize(800, 800)
                // The status-bar and toolbar colours are set only when the fragment still has a
                // context; otherwise the cropper keeps its default colours.
                fragment.context?.resources?.run {
                    setStatusBarColor(getColor(com.evtavo.baseres.R.color.bg_color_1a1a1a))
                    setToolbarColor(getColor(com.evtavo.baseres.R.color.bg_color_1a1a1a))
                    setToolbarWidgetColor(getColor(com.evtavo.baseres.R.color.color_withe))
                }
            }
            UCrop.of(srcUri, destinationUri, dataSource).apply {
                withOptions(options)
                setImageEngine(cropImageEngine())
            }.start(
                fragment.requireActivity(), fragment, requestCode
            )
        }
    }

    /**
     * Posts to an empty path on a dedicated client, and the "method" parameter selects the update
     * operation. The fields are cleared only after await returns, so a thrown error leaves them
     * holding the pending values.
     */
    suspend fun updateUserInfo(scope: CoroutineScope) {
        scope.Post<String>("") {
            setClient(updateUserInfoClient)
            param("method", "usercenter.userinfo.update")
            param("username", userName)
            param("avatar", userIcon)
        }.await()
        userName = null
        userIcon = null
    }

    override fun initData() {
        super.initData()
        // The toolbar title is set in initData, separately from the views that initEvent fills.
        toolbar.setTitle(com.evtavo.baseres.R.string.account_settings)
    }
}
