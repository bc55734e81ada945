package com.garnemex.echo.u

import com.bytedance.scene.Scene
import com.bytedance.scene.group.GroupScene

/** The child scene added under [tag], or a new one from [create]. */
fun GroupScene.createOrReuse(tag: String, create: () -> Scene): Scene = findSceneByTag(tag) ?: create()
