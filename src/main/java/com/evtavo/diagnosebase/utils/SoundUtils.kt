/*
 * Loads three raw sounds into one SoundPool and plays them by index 1 to 3. A play call made
 * before its sample has loaded waits in pending; the load listener plays those indexes when
 * loading succeeds and drops them when it fails. streams keeps each index's stream id so that stop
 * can end it. getInstance shares a single instance built on the application context.
 */
package com.evtavo.diagnosebase.utils

import android.content.Context
import android.media.SoundPool
import com.evtavo.tt.diagnosebases.R

/** The VIN scan sounds: 1 scanning (repeats until stopped), 2 success, 3 error. */
class SoundUtils private constructor(context: Context) {
    private val loaded = HashSet<Int>()
    private val pending = HashSet<Int>()
    private val pool: SoundPool = SoundPool.Builder().setMaxStreams(3).build().apply {
        setOnLoadCompleteListener { _, sampleId, status ->
            val due = pending.filter { sounds[it] == sampleId }
            pending.removeAll(due)
            // Status 0 means the load succeeded.
            if (status == 0) {
                loaded.add(sampleId)
                due.forEach { play(it) }
            }
        }
    }
    private val sounds: Map<Int, Int> = mapOf(
        1 to pool.load(context, R.raw.diag_sound_scanning, 1),
        2 to pool.load(context, R.raw.diag_sound_success, 1),
        3 to pool.load(context, R.raw.diag_sound_error, 1),
    )
    private val streams = HashMap<Int, Int>()

    fun play(index: Int) {
        val sound = sounds[index] ?: return
        if (sound !in loaded) {
            pending.add(index)
            return
        }
        // The scanning loop restarts instead of stacking a second stream.
        if (index == 1) stop(index)
        // A loop of -1 repeats the scanning sound until stopped; 0 plays the others once.
        streams[index] = pool.play(sound, 1f, 1f, 1, if (index == 1) -1 else 0, 1f)
    }

    fun stop(index: Int) {
        // Also cancels a play that is still waiting for its load.
        pending.remove(index)
        streams.remove(index)?.let { pool.stop(it) }
    }

    companion object {
        private var instance: SoundUtils? = null

        fun getInstance(context: Context): SoundUtils =
            instance ?: SoundUtils(context.applicationContext).also { instance = it }
    }
}
