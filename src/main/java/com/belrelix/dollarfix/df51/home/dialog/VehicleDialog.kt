/*
 * Shows the phone's saved vehicles in a bottom sheet and hands the user's choice back through
 * OnVehicleDialogListener, which the caller sets before showing. onCreate reads all vehicles from
 * the user-vehicle table when the sheet is built and switches between the list and an empty view.
 * It hides log-in when the stored IS_LOGIN flag is true, and it fills an adapter with one row per
 * vehicle whose tick follows the entity's isSelect. A tap stores the choice by VIN, closes the
 * sheet and reports the tapped vehicle.
 */
package com.belrelix.dollarfix.df51.home.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.belrelix.dollarfix.df51.home.R
import com.belrelix.dollarfix.df51.home.databinding.DialogVehicleListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.lxj.xpopup.core.BottomPopupView

/**
 * Bottom sheet listing the vehicles kept on the phone, the current one ticked. Tapping a vehicle
 * makes it the current one and reports it; edit and log in are handed to the listener.
 */
class VehicleDialog(activity: Activity) : BottomPopupView(activity) {

    interface OnVehicleDialogListener {
        /** Edit the current vehicle, or add one when there is none. */
        fun onClick()

        fun login()

        /** [userVehicleEntity] is now the current vehicle. */
        fun onResult(userVehicleEntity: UserVehicleEntity)
    }

    private var listener: OnVehicleDialogListener? = null

    fun setOnVehicleDialogListener(listener: OnVehicleDialogListener) {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_vehicle_list

    override fun onCreate() {
        super.onCreate()
        // The sheet's layout is the first child of the popup's bottom container, so the binding is
        // made on that existing view rather than inflated again.
        val binding = DialogVehicleListBinding.bind(bottomPopupContainer.getChildAt(0))
        val dao = EvtaVoDBManager.db.userVehicleDao
        // Read once here; the list is not refreshed while the sheet stays open.
        val vehicles = dao.allVehicle
        binding.ll.visibility = if (vehicles.isEmpty()) View.GONE else View.VISIBLE
        binding.llEmpty.visibility = if (vehicles.isEmpty()) View.VISIBLE else View.GONE
        binding.tvLoginNow.visibility =
            if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) View.GONE else View.VISIBLE
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvEdit.setOnClickListener { listener?.onClick() }
        binding.tvLoginNow.setOnClickListener { listener?.login() }
        binding.rv.layoutManager = LinearLayoutManager(context)
        val adapter = object : BaseQuickAdapter<UserVehicleEntity, BaseViewHolder>(R.layout.item_vehicle) {
            override fun convert(holder: BaseViewHolder, item: UserVehicleEntity) {
                holder.setText(R.id.tv_car_name, item.vehicleName)
                holder.getView<ImageView>(R.id.iv_check).visibility = if (item.isSelect) View.VISIBLE else View.INVISIBLE
            }
        }
        // The choice is written by VIN first, then the sheet closes, then the listener is told, in
        // that order.
        adapter.setOnItemClickListener { _, _, position ->
            val vehicle = adapter.getItem(position)
            dao.setUserVehicleCheckByVin(vehicle.vin)
            dismiss()
            listener?.onResult(vehicle)
        }
        adapter.setList(vehicles)
        binding.rv.adapter = adapter
    }
}
