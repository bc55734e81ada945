package com.evtavo.connect.physics

import com.evtavo.connect.physics.impl.IPhysics

/**
 * Holds the link now open to the dongle, for code that talks to it outside the link manager's
 * job queue (the diagnosis side).
 */
class DeviceFactoryManager private constructor() {

    /** The open link, null while none is. */
    @Volatile
    var currentDevice: IPhysics? = null

    companion object {
        private val instance = DeviceFactoryManager()

        @JvmStatic
        fun getInstance(): DeviceFactoryManager = instance
    }
}
