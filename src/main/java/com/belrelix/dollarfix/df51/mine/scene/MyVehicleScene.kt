/*
 * Sets up the list and the add button once in initData. The rows come from onResume, which swaps
 * in the whole table each time and toggles the empty-state layout.
 */
package com.belrelix.dollarfix.df51.mine.scene

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrelix.dollarfix.df51.mine.R
import com.belrelix.dollarfix.df51.mine.databinding.LayoutMyVehicleBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.entity.UserVehicleEntity

/** The user's vehicles, as kept on the phone, and the way to add one. */
class MyVehicleScene : MvvmScene<LayoutMyVehicleBinding>() {
    /**
     * One adapter for the scene's lifetime; setList replaces its data rather than a new adapter
     * being created.
     */
    private val adapter = VehicleAdapter()

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.layout_my_vehicle)

    override fun initViewModel() {}

    override fun initData() {
        super.initData()
        toolbar.setTitle(com.evtavo.baseres.R.string.my_vehicle)
        binding?.apply {
            rv.layoutManager = LinearLayoutManager(requireActivity())
            rv.adapter = adapter
            tvAddVehicle.setOnClickListener { pushScene(AddVehicleScene::class.java) }
        }
    }

    /** Read again on every return, so a vehicle just added shows. */
    override fun onResume() {
        super.onResume()
        // Reads only the phone's table; the server is not asked.
        val vehicles = createUserVehicleDao().getAllVehicle()
        adapter.setList(vehicles)
        // Shown when the table is empty and hidden otherwise, so it clears once the first vehicle
        // is added.
        binding?.llEmpty?.visibility = if (vehicles.isEmpty()) View.VISIBLE else View.GONE
    }

    class VehicleAdapter : BaseQuickAdapter<UserVehicleEntity, BaseViewHolder>(R.layout.item_my_vehicle) {
        override fun convert(holder: BaseViewHolder, item: UserVehicleEntity) {
            // Each row shows the name, VIN, year, make and model as stored; AddVehicleScene saved
            // them trimmed, with the VIN uppercased.
            holder.setText(R.id.tv_vehicle_name, item.vehicleName)
                .setText(R.id.tv_vin, item.vin)
                .setText(R.id.tv_year, item.year)
                .setText(R.id.tv_make, item.manufacturer)
                .setText(R.id.tv_model, item.vehicleModel)
        }
    }
}
