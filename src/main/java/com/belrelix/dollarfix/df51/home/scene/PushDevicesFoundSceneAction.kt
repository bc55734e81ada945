/*
 * A no-argument callback that pushes a new devices-found scene onto the home tab scene.
 */
package com.belrelix.dollarfix.df51.home.scene

class PushDevicesFoundSceneAction(private val scene: TabHomeScene) : Function0<Unit> {
    override fun invoke() {
        scene.pushScene(DevicesFoundSence.newInstance())
    }

}
