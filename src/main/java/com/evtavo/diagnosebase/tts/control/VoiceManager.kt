package com.evtavo.diagnosebase.tts.control

import android.speech.tts.TextToSpeech
import androidx.annotation.StringRes
import com.blankj.utilcode.util.Utils

/** Speaks prompts aloud (quick check print mode). */
object VoiceManager {
    /** The engine's init status; null while it binds, when prompts wait in [waiting]. */
    private var status: Int? = null
    private val waiting = ArrayList<String>()
    private val tts: TextToSpeech by lazy {
        TextToSpeech(Utils.getApp()) { result ->
            synchronized(this) {
                status = result
                if (result == TextToSpeech.SUCCESS) waiting.forEach { speak(it) }
                waiting.clear()
            }
        }
    }

    fun speak(text: String) {
        synchronized(this) {
            val engine = tts // the first prompt starts binding the engine
            if (status == null) waiting.add(text) else engine.speak(text, TextToSpeech.QUEUE_ADD, null, text)
        }
    }

    fun speak(@StringRes resId: Int) = speak(Utils.getApp().getString(resId))
}
