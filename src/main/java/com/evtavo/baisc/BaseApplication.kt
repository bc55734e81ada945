package com.evtavo.baisc

import android.app.Application
import com.arialyy.aria.core.Aria
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.drake.net.NetConfig
import com.drake.net.okhttp.setConverter
import com.drake.net.okhttp.setRequestInterceptor
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter
import com.evtavo.baisc.http.interceptor.RefreshTokenInterceptor
import com.evtavo.baisc.http.interceptor.RequestInterceptor
import com.evtavo.connect.physics.utils.MLog
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.impl.scene.ModuleSceneImpl

/**
 * The app's start-up: utilities, the HTTP client on the gateway, the router with every module's
 * scenes. The database opens on first use.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
        Utils.init(this)
        Aria.init(this)
        NetConfig.initialize(SPUtils.getInstance().getString(KEY_BASE_URL, BuildConfig.THINK_MAIN_URL), this) {
            setRequestInterceptor(RequestInterceptor())
            addInterceptor(RefreshTokenInterceptor())
            setConverter(SerializationConverter(ConverterEnum.THINK_DEVICE))
        }
        Component.init(this)
        registerSceneModules()
    }

    /**
     * Each module's route keys come from its generated <Host>SceneGenerated class; a module left
     * out of the build has none and is skipped.
     */
    private fun registerSceneModules() {
        for (host in SCENE_MODULES) {
            val name = "com.xiaojinzi.component.impl.scene." + host.replaceFirstChar { it.uppercaseChar() } + "SceneGenerated"
            val module = try {
                Class.forName(name)
            } catch (e: ClassNotFoundException) {
                MLog.e(TAG, "no scenes of module $host")
                continue
            }
            (module.getDeclaredConstructor().newInstance() as ModuleSceneImpl).onCreate(this)
        }
    }

    companion object {
        private const val TAG = "BaseApplication"

        /** The setting holding the gateway's base URL; BuildConfig.THINK_MAIN_URL when unset. */
        const val KEY_BASE_URL = "base_url"

        private val SCENE_MODULES = listOf("dashboard_module", "diag_ui", "home_module", "mine_module", "service_module")

        private lateinit var app: BaseApplication

        val instance: BaseApplication
            @JvmName("instance") get() = app

        @JvmStatic
        fun getInstance(): BaseApplication = app
    }
}
