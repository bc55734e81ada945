// Stand-in for Firebase Analytics (com.google.firebase.analytics), not served: own code written from this project's call sites; only the members the project calls.
// It only records the events it is given, in memory (readable through [events]); nothing is sent anywhere.
package com.google.firebase.analytics

import android.os.Bundle
import java.util.Collections

class FirebaseAnalytics internal constructor() {

    private val logged = Collections.synchronizedList(ArrayList<Pair<String, Bundle?>>())

    /** Records event [name] with a copy of [params]. */
    fun logEvent(name: String, params: Bundle?) {
        logged.add(name to params?.let { Bundle(it) })
    }

    /** The events logged so far, oldest first (a snapshot). */
    val events: List<Pair<String, Bundle?>>
        get() = synchronized(logged) { ArrayList(logged) }

    object Param {
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    internal companion object {
        val instance = FirebaseAnalytics()
    }
}
