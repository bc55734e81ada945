/*
 * Fills the POST body for usercenter.uservehicles.store, taking vin, years and make from the
 * dialog when the request is built. A null make code makes the !! throw.
 */
package com.belrelix.dollarfix.df51.home.dialog

import com.belrelix.dollarfix.basic.util.SoftNameUtils
import com.drake.net.request.BodyRequest

class StoreVehicleBody internal constructor(
    private val vehicleName: String,
    private val dialog: CreateVehicleDialog
) : (BodyRequest) -> Unit {
    override fun invoke(post: BodyRequest) {
        post.setClient { }
        post.param("method", "usercenter.uservehicles.store")
        post.param("vehicleName", vehicleName)
        post.param("vin", dialog.vin)
        post.param("year", dialog.years)
        post.param("manufacturer", SoftNameUtils.toSimpleName(dialog.carMake?.makerCode!!))
        post.param("vehicleModel", "")
        post.param("vehicleType", "Sedan")
    }
}
