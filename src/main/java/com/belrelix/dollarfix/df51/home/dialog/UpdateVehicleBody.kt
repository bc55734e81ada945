/*
 * Fills the POST body for usercenter.uservehicles.update with the same fields as the store request
 * plus the entity's id, which is null when the entity is null. Dialog fields are read when the
 * request is built, and a null make code makes the !! throw.
 */
package com.belrelix.dollarfix.df51.home.dialog

import com.belrelix.dollarfix.basic.util.SoftNameUtils
import com.drake.net.request.BodyRequest
import com.evtavo.baisc.db.entity.UserVehicleEntity

class UpdateVehicleBody internal constructor(
    private val userVehicleEntity: UserVehicleEntity?,
    private val vehicleName: String,
    private val dialog: CreateVehicleDialog
) : (BodyRequest) -> Unit {
    override fun invoke(post: BodyRequest) {
        post.setClient { }
        post.param("method", "usercenter.uservehicles.update")
        post.param("id", userVehicleEntity?.id)
        post.param("vehicleName", vehicleName)
        post.param("vin", dialog.vin)
        post.param("year", dialog.years)
        post.param("manufacturer", SoftNameUtils.toSimpleName(dialog.carMake?.makerCode!!))
        post.param("vehicleModel", "")
        post.param("vehicleType", "Sedan")
    }
}
