/*
 * Reads the form fields, trims them and uppercases the VIN, then refuses an empty name or a VIN
 * that is not exactly 17 characters. When the IS_LOGIN preference is true, the server store call
 * runs first and its returned id becomes the row's id; otherwise the row is kept only on the
 * phone. On success the list screens are told to refresh and the scene closes.
 */
package com.belrelix.dollarfix.df51.mine.scene

import com.blankj.utilcode.util.SPUtils
import com.belrelix.dollarfix.basic.event.constate.CommonEvent
import com.belrelix.dollarfix.df51.mine.R as MineR
import com.belrelix.dollarfix.df51.mine.databinding.LayoutAddVehicleBinding
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.constants.carType
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baseres.R

/**
 * Adds a vehicle: a name and its 17-character VIN, with year, make and model. A logged-in user's
 * vehicle is stored at the server first; the first vehicle becomes the selected one.
 */
class AddVehicleScene : MvvmScene<LayoutAddVehicleBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(MineR.layout.layout_add_vehicle)

    override fun initViewModel() {}

    override fun initData() {
        super.initData()
        toolbar.setTitle(R.string.add_vehicle)
        binding?.apply { tvAddVehicle.setOnClickListener { add(this) } }
    }

    private fun add(b: LayoutAddVehicleBinding) {
        // vehicleType is always carType's first entry.
        val entity = UserVehicleEntity(
            vin = b.etVin.text.toString().trim().uppercase(),
            vehicleName = b.etVehicelName.text.toString().trim(),
            year = b.etYear.text.toString().trim(),
            manufacturer = b.etBrand.text.toString().trim(),
            vehicleModel = b.etVhicleModel.text.toString().trim(),
            vehicleType = carType[0],
        )
        if (entity.vehicleName.isEmpty()) {
            showShortToast(R.string.vehicle_name)
            return
        }
        // Length is counted after trimming, so 17 characters typed with spaces around them pass
        // while 16 are refused; which characters are used is not checked.
        if (entity.vin.length != 17) {
            showShortToast(R.string.incorrect_vin_code_input)
            return
        }
        showLoading()
        scopeNetLife {
            if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                entity.id = Post<Int>("") {
                    param("method", "usercenter.uservehicles.store")
                    param("vehicleName", entity.vehicleName)
                    param("vin", entity.vin)
                    param("year", entity.year)
                    param("manufacturer", entity.manufacturer)
                    param("vehicleModel", entity.vehicleModel)
                    param("vehicleType", entity.vehicleType)
                }.await()
                // Marks the row as stored on the server; rows saved while logged out keep the
                // entity's default.
                entity.isOnline = true
            }
            val dao = createUserVehicleDao()
            // The new vehicle is selected only when the table has no selected vehicle yet, so an
            // existing selection is kept.
            entity.isSelect = dao.getSelectVehicle() == null
            dao.insertUserVehicleEntity(entity)
            postEvent(CommonEvent.USER_VEHICLE_REFRESH)
            pop()
        }.catch {
            // A failed store call skips the local insert, so the vehicle is saved nowhere and the
            // form stays open.
            showShortToast(it.message.toString())
        }.finally {
            hideLoading()
        }
    }
}
