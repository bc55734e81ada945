/*
 * Gates a click behind a chain of diagnostic jobs that bring a connected device into ELM327 mode,
 * then forwards the click to a stored listener. onClick checks the link, the firmware and the DPN,
 * and then either forwards at once or posts checkDIAGModeJob. From there each job's onResponse
 * posts the next one (check mode, set 327 mode, reset, desc, pre job), and the last step runs the
 * listener on the main thread through safeRunMain. At every step a lost Bluetooth link reports not
 * supported, and an exited job reports onStopEnter. A new listener is accepted only while all five
 * jobs are idle, and exit stops every job.
 */
package com.belrelix.dollarfix.basic.interceptor

import android.content.Context
import android.view.View

import com.belrelix.dollarfix.basic.diagjob.CheckDIAGModeJob
import com.belrelix.dollarfix.basic.diagjob.ResetJob
import com.belrelix.dollarfix.basic.diagjob.Set327ModeJob
import com.belrelix.dollarfix.basic.elm327job.DescJob
import com.belrelix.dollarfix.basic.elm327job.ELM327PreJob
import com.belrelix.dollarfix.basic.manager.DIAGJob
import com.belrelix.dollarfix.basic.manager.LinkManager
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.utils.ToastUtil

class ELM327ModeInterceptor(
    private val callback: InterceptorCallback? = null,
    private val baseScene: BaseScene,
) :View.OnClickListener{
    /**
     * Null until setOnClickListener succeeds; every success path calls it with a null view.
     */
    private var onClickListener :View.OnClickListener? = null
    private val elm327PreJob = object : ELM327PreJob(){
        override fun onResponse() {
            // Last step of the chain: only BES-node support decides whether the stored listener
            // finally runs.
            if(btConnected && !exitJob){
                baseScene.safeRunMain{
                    if(LinkManager.isSupportBESNode()){
                        onClickListener?.onClick(null)

                    }else{
                        notSupported(baseScene.requireActivity())
                    }
                }
            } else {
                // Unlike the earlier steps, a lost link here also signals onStopEnter after
                // reporting not supported.
                if(!btConnected){
                    baseScene.safeRunMain {
                        notSupported(baseScene.requireActivity())
                        callback?.onStopEnter()
                    }
                }else{
                    baseScene.safeRunMain {
                        callback?.onStopEnter()
                    }
                }

            }
        }

        override fun getTimeout(): Int {
            return 1000
        }
    }

    private val descJob = object : DescJob(){
        override fun onResponse(result: String?, succ: Boolean, errorCode: String?) {
            if(btConnected && !exitJob){
                // The result, succ and errorCode are ignored, so any response on a live,
                // non-exited link moves on to the pre job.
                elm327PreJob.post()
                return
            } else {
                if(!btConnected){
                    baseScene.safeRunMain {
                        notSupported(baseScene.requireActivity())
                    }
                }else{
                    baseScene.safeRunMain {
                        callback?.onStopEnter()
                    }
                }
            }
        }


        override fun getRepeatCount(): Int {
            return 6
        }
        override fun getTimeout(): Int {
            return 1000
        }

        override fun isRepeatProtocol(): Boolean {
            return false
        }

    }
    private  val resetJob = object : ResetJob(){
        override fun onResponse(datas: ByteArray?) {
            if(btConnected && !exitJob){
                descJob.post()
            } else {
                if(!btConnected){
                    baseScene.safeRunMain {
                        notSupported(baseScene.requireActivity())
                    }
                }else{
                    baseScene.safeRunMain {
                        callback?.onStopEnter()
                    }
                }

            }
        }
    }
    private val set327ModeJob = object : Set327ModeJob(){
        override fun onResponse(result: ByteArray?) {
            if(btConnected && !exitJob){
                // A null reply, or any reply other than "0000", falls back to a reset; for
                // example, bytes {0x00, 0x00} give hex "0000" and skip reset and desc, going
                // straight to the pre job.
                if(result == null){
                    resetJob.post()
                }else{
                    if(DIAGJob.bytesToHexString(result) == "0000"){
                        elm327PreJob.post()
                    }else{
                        resetJob.post()
                    }
                }
            } else {
                if(!btConnected){
                    baseScene.safeRunMain {
                        notSupported(baseScene.requireActivity())
                    }
                }else{
                    baseScene.safeRunMain {
                        callback?.onStopEnter()
                    }
                }

            }
        }
    }
    private val checkDIAGModeJob = object : CheckDIAGModeJob(){
        override fun onResponse(result: ByteArray?) {
            if(btConnected && !exitJob){
                if(result == null){
                    resetJob.post()
                }else{
                    // The reply must be exactly two bytes with the first one 0x08 for the listener
                    // to run without further jobs; {0x08, 0x01} passes, while {0x08} or a
                    // three-byte reply goes on to set327ModeJob.
                    if(result.size == 2 && result[0] == 0x08.toByte()){
                        baseScene.safeRunMain {
                            onClickListener?.onClick(null)
                        }
                    }else{
                        set327ModeJob.post()
                    }
                }
            } else {
                if(!btConnected){
                    baseScene.safeRunMain {
                        notSupported(baseScene.requireActivity())
                    }
                }else{
                    baseScene.safeRunMain {
                        callback?.onStopEnter()
                    }
                }

            }
        }
    }

    fun isIdle(): Boolean{
       return checkDIAGModeJob.isIdle && set327ModeJob.isIdle && resetJob.isIdle && descJob.isIdle && elm327PreJob.isIdle
    }

    fun exit(){
        checkDIAGModeJob.exitJob()
        set327ModeJob.exitJob()
        resetJob.exitJob()
        descJob.exitJob()
        elm327PreJob.exitJob()
    }

    /**
     * While any job is busy this returns false and keeps the old listener, so the target cannot
     * change in the middle of a running chain.
     */
    fun setOnClickListener( onClickListener: View.OnClickListener ):Boolean{
        return if(isIdle()){
            this.onClickListener = onClickListener
            true
        }else{
            false
        }
    }

    /**
     * Shows a toast only when there is no callback; otherwise the callback gets a null view.
     */
    private fun notSupported(context: Context){
        if(callback == null){
            ToastUtil.show(context,"Your devices is not support elm327 diagnostic mode")
        }else{
            callback.onDeviceNotSupported(null)
        }
    }
    override fun onClick(v: View?) {
        // Runs before the connection check, so it is called even when no device is connected.
        LinkManager.enter327Mode()
       if(LinkManager.isStateConnected() && !LinkManager.isChecking()){
            // The order matters: the firmware check applies only to diag-capable devices, then the
            // DPN check, then the diag job chain; devices without diag mode forward the click
            // directly if they support 327 mode.
            if(LinkManager.isSupportDiagMode() && !LinkManager.isFirmwareNormal()){
                callback?.onFirmwareAbnormal(v)
            }else if(!LinkManager.isDPNAvailiable()){
                callback?.onDpnUnknown(v)
            }else if(LinkManager.isSupportDiagMode()){
                callback?.onEnterCheckMode()
                checkDIAGModeJob.post()
            }else{
                if(!LinkManager.isSupport327Mode()){
                    notSupported(baseScene.requireActivity())
                }else{
                    onClickListener?.onClick(null)
                }
            }
        }else{
            // Without a callback the user gets a toast; with one, the click's view is passed on.
            if(callback == null){
                ToastUtil.show(baseScene.requireActivity(),"Please Connect Device")
            }else{
                callback.onDeviceNotDetected(v)
            }
        }
    }


}
