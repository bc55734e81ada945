/*
 * Drives a diagnostic device through reset and probe commands from a ViewModel. start() launches a
 * lifecycle-bound coroutine that deletes temporary libraries on the IO dispatcher and then runs
 * the 2505 reset on the main thread. The scope it returns is kept in job, and the other methods
 * depend on it: jumpDownload cancels it when no device is connected, and the probe loop in
 * downloadDPUDevice2111 sends only while it is active. Without a prior start(), that loop exits at
 * once and returns false. onCleared cancels the scope and raises both counters to 3.
 */
package com.evtavo.diagnosebase.basic.logic

import android.text.TextUtils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeLife

import com.blankj.utilcode.util.LogUtils
import com.cnlaunch.diagnosemodule.DiagnoseLogicBusiness
import com.cnlaunch.diagnosemodule.IDiagnoseEdgeLogicCallback
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.connect.physics.downloadbin.util.MyFactory
import com.evtavo.connect.physics.entity.AnalysisData
import com.evtavo.connect.physics.impl.IPhysics
import com.evtavo.connect.physics.utils.ByteHexHelper
import com.evtavo.connect.physics.utils.MLog
import com.evtavo.connect.physics.utils.Tools

import java.io.OutputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class DiagInterceptor(
    var sn: String, var callBack: IDiagnoseEdgeLogicCallback
) : ViewModel() {
    var jumpNum = 0
    /**
     * Counts retries in reset2505 and is set back to 0 at the start of each call.
     */
    var num2505 = 0
    private var job: CoroutineScope? = null
    fun start() {
        // job holds this scope so that the other methods can test it and cancel it.
        job = scopeLife {
            withIO {
                DiagnoseLogicBusiness.deleteTempSo()
                withMain {
                    reset2505()
                }
            }
        }
    }


    /**
     * The device is reset at most three times in total, and the loop returns as soon as one call
     * succeeds. start() ignores the returned value.
     */
    private suspend fun reset2505(): Boolean {
        num2505 = 0
        var boo = Tools.resetDPUDevice2505(DeviceFactoryManager.getInstance().currentDevice)
        // at most two further attempts
        while (!boo && num2505 < 2) {
            boo = Tools.resetDPUDevice2505(DeviceFactoryManager.getInstance().currentDevice)
            num2505++
        }
        return boo
    }


    /**
     * The 2000 ms delay runs whether or not the 2111 write succeeded, and that result is returned
     * afterwards.
     */
    suspend fun jumpDownload(): Boolean {
        LogUtils.e("jumpDownload")
        if (DeviceFactoryManager.getInstance().currentDevice == null) {
            // Cancelling job also stops a running downloadDPUDevice2111 loop, because that loop
            // checks isActive on every pass.
            job?.cancel()
            return false
        }
        val reset2111 =
            resetDPUDevice2111(DeviceFactoryManager.getInstance().currentDevice)
        delay(2000)
        return reset2111
    }

    public override fun onCleared() {
        super.onCleared()
        LogUtils.e("DiagInterceptor onCleared")
        job?.cancel()
        job = null
        // A reset2505 loop that is still running now sees num2505 above its limit of 2 and stops
        // retrying.
        jumpNum = 3
        num2505 = 3
    }

    /**
     * 发送探测码
     */
    fun downloadDPUDevice2111(device: IPhysics?): Boolean {
        if (device == null) {
            return false
        }
        var sendOrder = MyFactory.creatorForOrderMontage().download2111()

        if (MLog.isDebug) {
            LogUtils.d("download2111.sendOrder = " + ByteHexHelper.bytesToHexString(sendOrder))
        }
        if (sendOrder.isEmpty()) {
            return false
        }
        LogUtils.e("downloadDPUDevice2111")
        var isGenerateNew = false
        var result = false
        var i = 0
        // Each pass counts one attempt, and an empty reply still counts. If analysis fails for the
        // first time at i = 2, i is set back to 0, so up to six writes can be sent in all.
        while (i < 3) {
            if (job != null && job?.isActive!!) {
                LogUtils.e("downloadDPUDevice2111 while")
                Tools.writeDPUCommand(sendOrder, device)
                // The device reply is read as a hex string.
                val backOrder = device.command
                if (!TextUtils.isEmpty(backOrder)) {
                    if (MLog.isDebug) {
                        LogUtils.d("DownloadBinUpdate.download2111().backOrder = $backOrder")
                    }
                    val backCode = ByteHexHelper.hexStringToBytes(backOrder)
                    val factory = MyFactory.creatorForAnalysis()
                    val analysisData: AnalysisData = factory.analysis(sendOrder, backCode)
                    // Only a reply whose analysis succeeds ends the loop with a real result. A
                    // second failed analysis falls through to i++ like an empty reply.
                    if (analysisData.state) {
                        result = factory.analysis2111(analysisData)
                        break
                    } else if (!isGenerateNew) {
                        // retry once with a freshly generated order, restarting the attempt count
                        sendOrder = MyFactory.creatorForOrderMontage().download2111()
                        if (MLog.isDebug) {
                            LogUtils.d("DownloadBinUpdate.download2111(). generate NewCounter sendOrder  = " + ByteHexHelper.bytesToHexString(sendOrder))
                        }
                        isGenerateNew = true
                        i = 0
                        continue
                    }
                }
                i++
            } else {
                break
            }
        }
        if (MLog.isDebug) {
            LogUtils.d("DownloadBinUpdate.download2111().deviceinfo = $result")
        }
        return result
    }

    fun resetDPUDevice2111(device: IPhysics?): Boolean {
        // The order is built before the device is checked. No reply is read, so true means only
        // that the write did not throw.
        val order = MyFactory.creatorForOrderMontage().download2111()
        if (MLog.isDebug) {
            LogUtils.d("DownloadBinUpdate.2111.sendOrder = " + ByteHexHelper.bytesToHexString(order))
        }
        if (order.isEmpty()) return false
        if (device == null) {
            return false
        }
        // A failed write is printed and reported as false.
        val outputStream: OutputStream = device.outputStream
        try {
            outputStream.write(order)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        try {
            // If the 200 ms pause after the write is interrupted, the stack trace is printed and
            // the method still returns true.
            Thread.sleep(200)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return true
    }
}
