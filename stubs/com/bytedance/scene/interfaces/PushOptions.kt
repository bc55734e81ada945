// Stand-in for the Scene screen framework (com.bytedance.scene), not served: own code written from
// this project's call sites; only the members the project calls.
package com.bytedance.scene.interfaces

import com.bytedance.scene.Scene

/** How a push treats the scenes already on the stack. */
class PushOptions private constructor(
    val clearCurrent: Boolean,
    val removePredicate: Predicate?,
    val translucent: Boolean,
) {
    fun interface Predicate {
        fun apply(scene: Scene): Boolean
    }

    /** Matches every scene of [clazz]: pushing with it keeps one instance of that screen. */
    class SingleTaskPredicate(private val clazz: Class<out Scene>) : Predicate {
        override fun apply(scene: Scene): Boolean = scene.javaClass == clazz
    }

    class Builder {
        private var clearCurrent = false
        private var removePredicate: Predicate? = null
        private var translucent = false

        /** The scene on top is removed once the new one is pushed. */
        fun clearCurrent(): Builder = apply { clearCurrent = true }

        /** Scenes on the stack that match are removed before the push. */
        fun setRemovePredicate(predicate: Predicate): Builder = apply { removePredicate = predicate }

        /** The scene below stays shown under the new one. */
        fun setTranslucent(translucent: Boolean): Builder = apply { this.translucent = translucent }

        fun build(): PushOptions = PushOptions(clearCurrent, removePredicate, translucent)
    }
}
