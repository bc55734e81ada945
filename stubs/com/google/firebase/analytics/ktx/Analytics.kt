// Stand-in for Firebase Analytics ktx (com.google.firebase.analytics.ktx), not served: own code written from this project's call sites; only the members the project calls.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

/** The process-wide FirebaseAnalytics (in-memory event recorder). */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
