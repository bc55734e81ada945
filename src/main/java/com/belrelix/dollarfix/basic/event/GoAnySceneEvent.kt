package com.belrelix.dollarfix.basic.event

import android.os.Bundle
import com.bytedance.scene.Scene

/**
 * Asks the root screen to open a screen: by router key [name], else by class [clazz], with
 * [bundle] as its arguments.
 */
class GoAnySceneEvent(
    val name: String? = null,
    val clazz: Class<out Scene>? = null,
    val bundle: Bundle? = null,
) : Event()
