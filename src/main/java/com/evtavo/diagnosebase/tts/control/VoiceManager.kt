package com.evtavo.diagnosebase.tts.control

import android.speech.tts.TextToSpeech
import androidx.annotation.StringRes
import com.blankj.utilcode.util.Utils

/** Speaks prompts aloud (quick check print mode). */
object VoiceManager {
    private val tts: TextToSpeech by lazy { TextToSpeech(Utils.getApp()) {} }

    fun speak(text: String) {
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, text)
    }

    fun speak(@StringRes resId: Int) = speak(Utils.getApp().getString(resId))
}
