/*
 * A console for the dongle: the typed command is stored on commandJob and the job is posted.
 * execute sends that command and appends the command and its answer to the result text on the main
 * thread. Leaving the screen exits the job.
 */
package com.belrelix.dollarfix.df51.service.scene

import com.belrelix.dollarfix.basic.manager.ELM327Job
import com.belrelix.dollarfix.df51.service.R
import com.belrelix.dollarfix.df51.service.databinding.LayoutTestBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.connect.physics.impl.IPhysics

/**
 * Link test: sends the command typed (AT or OBD, as the ELM327 reads it) and lists what the dongle
 * answers.
 */
class TestSence : MvvmScene<LayoutTestBinding>() {

    private val commandJob = object : ELM327Job() {
        @Volatile
        var command = ""

        override fun execute(device: IPhysics?) {
            val sent = command
            // With no device the answer is ERROR_DISCONNECTED. Otherwise it is the reply text,
            // else its error code, else "".
            val answer = if (device == null) ERROR_DISCONNECTED else send(device, sent).let { it.text ?: it.errorCode.orEmpty() }
            safeRunMain {
                binding?.tvResult?.append("> $sent\n$answer\n")
            }
        }
    }

    override fun initViewModel() {
    }

    override fun initData() {
        super.initData()
        toolbar.setTitle("ELM327")
        binding?.send?.setOnClickListener {
            val command = binding?.etCmd?.text?.toString()?.trim().orEmpty()
            // Blank input is ignored, and so is a tap while a command is still running.
            if (command.isNotEmpty() && commandJob.isIdle) {
                commandJob.command = command
                commandJob.post()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        commandJob.exitJob()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_test)
    }
}
