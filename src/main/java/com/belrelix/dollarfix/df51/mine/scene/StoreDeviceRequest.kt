/*
 * Fills a body request that stores one device. It applies StoreDeviceRetryClient's settings and
 * sends the method name with the device's deviceName and deviceSn values.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.drake.net.request.BodyRequest
import com.evtavo.baisc.db.entity.DeviceListEntity

internal class StoreDeviceRequest(private val device: DeviceListEntity) : (BodyRequest) -> Unit {

    override fun invoke(request: BodyRequest) {
        request.setClient(StoreDeviceRetryClient)
        request.param("method", "usercenter.userdevice.store")
        request.param("deviceName", device.deviceName)
        request.param("deviceSn", device.deviceSn)
    }
}
