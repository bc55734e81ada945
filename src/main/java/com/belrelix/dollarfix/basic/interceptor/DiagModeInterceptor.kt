/*
 * Handles a click that tries to enter vehicle diagnostic mode and reports the outcome through
 * InterceptorCallback on the scene's main thread. The click checks the link state, diagnostic
 * support and firmware, then waits briefly and reads the downloaded version. From 32.5 up, the
 * click enters directly. Below that, checkDIAGModeJob runs, and it either enters or falls back to
 * resetJob and then enterDescJob. Each response re-checks btConnected and exitJob before going on,
 * and exit() stops the chain.
 */
package com.belrelix.dollarfix.basic.interceptor

import android.view.View
import com.belrelix.dollarfix.basic.diagjob.CheckDIAGModeJob
import com.belrelix.dollarfix.basic.diagjob.ResetJob
import com.belrelix.dollarfix.basic.elm327job.DescJob
import com.belrelix.dollarfix.basic.manager.LinkManager
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.utils.ToastUtil
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DiagModeInterceptor(private val callback: InterceptorCallback?=null,private val baseScene: BaseScene,private val onClickListener:View.OnClickListener?=null) : View.OnClickListener {

    /**
     * Holds the pending delayed version check. It is cancelled before a new check starts and
     * cleared when that check finishes or exit() runs.
     */
    private var job:CoroutineScope?=null

    /**
     * Last step of the fallback chain, posted by resetJob. Any response enters diagnostic mode if
     * the link is connected and not exiting, whatever result or succ hold.
     */
    private val enterDescJob =
        object : DescJob(){
            override fun onResponse(result: String?, succ: Boolean, errorCode: String?) {
                if (btConnected&&!exitJob){
                    baseScene.safeRunMain {
                        callback?.onEnterDiag(onClickListener)
                    }
                }else if(!btConnected){
                    baseScene.safeRunMain {
                        callback?.onDeviceNotDetected(null)
                    }
                }else{
                    baseScene.safeRunMain {
                        callback?.onStopEnter()
                    }
                }
            }

            override fun getTimeout(): Int {
                return 1000
            }

            override fun isRepeatProtocol(): Boolean {
                return false
            }

            override fun getRepeatCount(): Int {
                return 6
            }

        }

    /**
     * Posted when the mode check returns null. Its response data is never read; it only decides
     * whether to go on to enterDescJob.
     */
    private val resetJob =
        object : ResetJob(){
            override fun onResponse(datas: ByteArray?) {
                if (btConnected&&!exitJob){
                    enterDescJob.post()
                }else if(!btConnected){
                    baseScene.safeRunMain {
                        callback?.onDeviceNotDetected(null)
                    }
                }else{
                    baseScene.safeRunMain {
                        callback?.onStopEnter()
                    }
                }
            }

        }

    private val checkDIAGModeJob =
        object : CheckDIAGModeJob(){
            override fun onResponse(result: ByteArray?) {
                if (btConnected&&!exitJob){
                    // A null result sends the chain through resetJob and then enterDescJob, while
                    // any non-null result enters diagnostic mode at once.
                    if(result==null){
                        resetJob.post()
                    }else{
                        baseScene.safeRunMain {
                            callback?.onEnterDiag(onClickListener)
                        }
                    }
                }else if(!btConnected){
                    baseScene.safeRunMain {
                        callback?.onDeviceNotDetected(null)
                    }
                }else{
                    baseScene.safeRunMain {
                        callback?.onStopEnter()
                    }
                }
            }
        }


    /**
     * True only when none of the three jobs is busy. onClick ignores clicks otherwise, so only one
     * entry attempt runs at a time.
     */
    fun isIdle():Boolean{
        return checkDIAGModeJob.isIdle&&resetJob.isIdle&&enterDescJob.isIdle
    }

    /**
     * Cancels the delayed check and tells each job to exit. Responses that arrive afterwards on a
     * connected link take the onStopEnter branch.
     */
    fun exit(){
        job?.cancel()
        job=null
        checkDIAGModeJob.exitJob()
        resetJob.exitJob()
        enterDescJob.exitJob()
    }

    override fun onClick(v: View?) {
        if (isIdle()){
            LinkManager.enter327Mode()
            // A disconnected link, or one that is still checking, falls to the else branch and
            // reports no device.
            if(LinkManager.isStateConnected&&!LinkManager.isChecking){
                if(!LinkManager.isSupportDiagMode){
                    // Without a callback the user sees a toast; with one, the clicked view is
                    // passed on.
                    if (callback==null) ToastUtil.show(baseScene.requireActivity(),"Your devices is not support vehicle diagnostic mode")
                    else callback.onDeviceNotSupported(v)
                }else if(LinkManager.isSupportDiagMode&&!LinkManager.isFirmwareNormal){
                    // If there is no callback, abnormal firmware produces no feedback.
                    callback?.onFirmwareAbnormal(v)
                }else{
                    job?.cancel()
                    job= CoroutineScope(Dispatchers.Default).apply {
                        launch{
                            delay(300)
                            // A missing version defaults to "v0.01" and its first character is
                            // dropped. So "v32.6" gives 32.6 and enters directly, "v0.01" gives
                            // 0.01 and runs checkDIAGModeJob, and a non-numeric remainder counts
                            // as 1.0.
                            var version=LinkManager.getDownloadVer()?:"v0.01"
                            version= version.substring(1)
                            var verNumber:Float=if(!isNumber(version)) 1.0f else version.toFloat()
                            if (verNumber<32.5f){
                                checkDIAGModeJob.post()
                            } else{
                                baseScene.safeRunMain {
                                    callback?.onEnterDiag(onClickListener)
                                }
                            }
                            job=null
                        }
                    }
                }
            }else{
                if (callback==null) ToastUtil.show(baseScene.requireActivity(),"Please Connect Device")
                else callback.onDeviceNotDetected(v)
            }
        }
    }

    //检查是否是数字
    fun isNumber(str: String?): Boolean {
        // Spaces are removed first, then the text must match either the decimal or the integer
        // pattern. Null or empty input returns false.
        if (str == null || str.isEmpty()) return false
        //1.0格式
        val isDecmical = "^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)\$"
        val isInteger = "^(-?[1-9]\\d*)|0$"
        val p1: Pattern = Pattern.compile(isDecmical)
        val p: Pattern = Pattern.compile(isInteger)
        //去除所有空格
        val str_ = str.replace(" ", "")
        return if (p1.matcher(str_).matches() || p.matcher(str_).matches()) true else false
    }

}
