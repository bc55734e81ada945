/*
 * Shows the cities for the country stored under KEY_OIL_COUNTRY in a list. When one is tapped, it
 * saves the city's name under KEY_OIL_CITY and pops back. Both keys live in the default SPUtils
 * store, so the choice persists after this scene closes.
 */
package com.belrelix.dollarfix.df51.service.scene

import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.belrelix.dollarfix.df51.service.R
import com.belrelix.dollarfix.df51.service.bean.OilCityBean
import com.belrelix.dollarfix.df51.service.databinding.ServiceSceneCitySelectBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baseres.R as BaseR

/** Picks the city of the oil prices among the chosen country's, and returns to the prices. */
class CitySelectScene : MvvmScene<ServiceSceneCitySelectBinding>() {
    private val adapter = CityAdapter()

    override fun initViewModel() {
    }

    override fun initData() {
        super.initData()
        toolbar.setTitle(BaseR.string.app_please_choose_city)
        binding?.rv?.layoutManager = LinearLayoutManager(requireActivity())
        binding?.rv?.adapter = adapter
        // The name is saved before pop, so the stored value is already in place when this scene is
        // removed. The position indexes the list last given to setList.
        adapter.setOnItemClickListener { _, _, position ->
            SPUtils.getInstance().put(KEY_OIL_CITY, adapter.data[position].name)
            pop()
        }
        // oilCities runs inside scopeNetLife, a coroutine scope tied to this scene's lifecycle,
        // and setList replaces any list already shown.
        scopeNetLife {
            adapter.setList(oilCities(SPUtils.getInstance().getString(KEY_OIL_COUNTRY)))
        }
    }

    inner class CityAdapter : BaseQuickAdapter<OilCityBean, BaseViewHolder>(R.layout.item_vehicle_list) {
        override fun convert(holder: BaseViewHolder, item: OilCityBean) {
            // Reuses item_vehicle_list rows and fills only tv_title, with the city name.
            holder.setText(R.id.tv_title, item.name)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.service_scene_city_select)
    }
}
