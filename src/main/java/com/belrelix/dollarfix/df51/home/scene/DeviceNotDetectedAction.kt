package com.belrelix.dollarfix.df51.home.scene

/** Run once the link permissions are granted: tells that no device is connected and offers the device scan. */
class DeviceNotDetectedAction(private val scene: TabHomeScene) : Function0<Unit> {
    override fun invoke() {
        scene.pushDevicesFoundSence()
    }
}
