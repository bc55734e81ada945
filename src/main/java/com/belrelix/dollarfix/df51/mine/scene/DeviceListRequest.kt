/*
 * Prepares a URL request for the device list by applying DeviceListClient's client settings and
 * setting the method parameter.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.drake.net.request.UrlRequest

internal object DeviceListRequest : (UrlRequest) -> Unit {

    override fun invoke(request: UrlRequest) {
        request.setClient(DeviceListClient)
        request.param("method", "usercenter.userdevice.list")
    }
}
