// Stand-in for KeyValueX (com.kunminx), not served: own code written from this project's call sites; only the members the project calls.
// Marks an app interface whose methods are key-value entries (KeyValueString, KeyValueBoolean); KeyValueProvider.get implements it.
package com.kunminx.architecture.data.config.keyvalue

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class KeyValueX
