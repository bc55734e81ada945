/*
 * Builds the settings screen, which reads and writes SharedPreferences through SPUtils and wires
 * each row of the layout binding to an action. initData shows the logout row only when the stored
 * login flag is set, and initEvent restores the unit choice, shows the cache size and registers
 * every click and check listener. The cache row opens a confirm dialog that deletes the activity
 * cache directory and remeasures it. Unit changes are saved under "Measuresion" and announced with
 * UnitChangeEvent. Logout clears the login flag, then three Room tables, then posts refresh events
 * and leaves the screen.
 */
package com.belrelix.dollarfix.df51.mine.scene

import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.dollarfix.basic.dialog.CenterCustomDialog
import com.belrelix.dollarfix.basic.dialog.OnActionListener
import com.belrelix.dollarfix.basic.event.constate.CommonEvent
import com.belrelix.dollarfix.basic.event.constate.UnitChangeEvent
import com.belrelix.dollarfix.basic.event.diag.GoFirmwareFixEvent
import com.belrelix.dollarfix.df51.mine.databinding.LayoutSettingBinding
import com.drake.net.utils.scope
import com.drake.net.utils.withIO
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.roomdao.ThinkReportDao
import com.evtavo.baisc.db.roomdao.UserInfoDao
import com.evtavo.baisc.db.roomdao.UserVehicleDao
import com.evtavo.baisc.utils.MemorySizeUtils
import com.evtavo.baseres.R
import com.evtavo.diagnosebase.ui.BluetoothFirmwareFixScene

class SettingScene :MvvmScene<LayoutSettingBinding>() {

    /**
     * These DAOs are lazy, so each loader runs only when first read; in this scene they are read
     * only from the logout confirm handler.
     */
    val userInfoDao: UserInfoDao by lazy { loadUserInfoDao() }
    val thinkReportDao: ThinkReportDao by lazy { loadThinkReportDao() }
    val userVehicleDao: UserVehicleDao by lazy { loadUserVehicleDao() }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.dollarfix.df51.mine.R.layout.layout_setting)
    }

    override fun initData() {
        super.initData()
        toolbar.setTitle(R.string.setting)
        binding?.let {
            // A missing "IS_LOGIN" key counts as logged out, so the logout row stays hidden until
            // something stores true.
            it.llLogOut.visibility = if (SPUtils.getInstance().getBoolean("IS_LOGIN",false)){
                View.VISIBLE
            } else{
                View.GONE
            }

        }
    }

    override fun initEvent() {
        super.initEvent()
        binding?.let {
            //根据存储的单位判断默认的选中状态
            val units = SPUtils.getInstance().getInt("Measuresion",1)
            // A stored 1, or no value at all (default 1), selects rbEn; any other number, such as
            // 0, selects rbMetric. Setting the check here, before the group listener is added
            // further down, keeps this restore from writing the value back or posting
            // UnitChangeEvent.
            if (units == 1) it.rbEn.isChecked = true
            else it.rbMetric.isChecked = true


            // The size is measured once when the listeners are set up and again only after a
            // confirmed clean.
            it.tvCacheSize.text = MemorySizeUtils.byte2FitMemorySizeUnit(
                MemorySizeUtils.getDirLength(requireActivity().cacheDir)
            )

            // explicit parameter keeps `it` bound to the layout binding inside
            it.llCleanCache.setOnClickListener { _ ->
                showXpopup(CenterCustomDialog(requireActivity())
                    .setMsg(R.string.clean_chace_tips)
                    .setTitle(R.string.clean_cache1)
                    .setCancel(R.string.baisc_cancel)
                    .setOk(R.string.ok)
                    .setOnActionListener(object : OnActionListener() {
                        override fun onOk(v: BasePopupView) {
                            MemorySizeUtils.deleteDir(requireActivity().cacheDir)
                            // Remeasuring right after deleteDir makes the label show whatever is
                            // left in the cache directory instead of the old size.
                            it.tvCacheSize.text = MemorySizeUtils.byte2FitMemorySizeUnit(
                                MemorySizeUtils.getDirLength(requireActivity().cacheDir)
                            )
                            v.dismiss()
                        }
                    }))
            }

            it.llFirmwareUpgrade.setOnClickListener {
                GoFirmwareFixEvent().post()
            }

            it.llBluetoothFirmwareFix.setOnClickListener {
                pushScene(BluetoothFirmwareFixScene::class.java)
            }

            it.llAboutUs.setOnClickListener {
                requireNavigationScene().push(AboutUsScene::class.java)
            }

            it.rg.setOnCheckedChangeListener { radioGroup, id ->
                when (id) {
                    // rb_en saves 1 and rb_metric saves 0, the values the restore above reads
                    // back.
                    com.belrelix.dollarfix.df51.mine.R.id.rb_en -> {
                        SPUtils.getInstance().put("Measuresion", 1)
                    }
                    com.belrelix.dollarfix.df51.mine.R.id.rb_metric -> {
                        SPUtils.getInstance().put("Measuresion", 0)
                    }
                }
                // Posted after every check change, including ids matched by neither branch, which
                // then leave the stored unit as it was.
                UnitChangeEvent().post()
            }

            it.tvLogout.setOnClickListener {
                showXpopup(
                    CenterCustomDialog(requireActivity())
                        .setMsg(R.string.sure_to_log_out)
                        .setTitle(R.string.baisc_common_title_tips)
                        .setOk(R.string.comfirm)
                        .setOnActionListener(object : OnActionListener() {
                            override fun onOk(v: BasePopupView) {
                                // The flag is cleared at once on the calling thread, so the next
                                // initData hides the logout row even if the deletions below are
                                // still running.
                                SPUtils.getInstance().put("IS_LOGIN", false)
                                scope {
                                    // The three tables are emptied one after another, and the four
                                    // refresh events are posted only after all of them, so
                                    // listeners reload data that is already gone.
                                    withIO {
                                        userVehicleDao.deleteUserVehicleEntity()
                                        thinkReportDao.deleteAll()
                                        userInfoDao.deleteUserInfoEntity()
                                        postEvent(CommonEvent.USER_VEHICLE_REFRESH)
                                        postEvent(CommonEvent.DEVICE_REFRESH)
                                        postEvent(CommonEvent.MINE_REFRESH)
                                        postEvent(CommonEvent.HOME_REFRESH)
                                    }
                                }
                                // scope launches the block and returns, so the dialog closes and
                                // the scene pops without waiting for the deletions.
                                v.dismiss()
                                pop()
                            }
                        })
                )
            }
        }
    }

    override fun initViewModel() {

    }


}
