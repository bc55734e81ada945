/*
 * Lists the countries the server returns for the oil price feature. A tap stores the country's
 * code and name with SPUtils and clears the stored city. The scene then replaces itself with the
 * city picker. The list request starts after the click listener is set, and it fills the adapter
 * when it answers. OilPriceScene reads the same keys when it resumes.
 */
package com.belrelix.dollarfix.df51.service.scene

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.interfaces.PushOptions
import com.belrelix.dollarfix.df51.service.R
import com.belrelix.dollarfix.df51.service.bean.OilCountryBean
import com.belrelix.dollarfix.df51.service.databinding.ServiceSceneCountrySelectBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baseres.R as BaseR

/** Picks the country of the oil prices, then goes on to its cities in place of this screen. */
class CountrySelectScene : MvvmScene<ServiceSceneCountrySelectBinding>() {
    /**
     * Created with the scene, so the list it holds stays as long as the scene does.
     */
    private val adapter = CountryAdapter()

    override fun initViewModel() {
    }

    override fun initData() {
        super.initData()
        toolbar.setTitle(BaseR.string.app_please_choose_area)
        binding?.rv?.layoutManager = LinearLayoutManager(requireActivity())
        binding?.rv?.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val country = adapter.data[position]
            SPUtils.getInstance().put(KEY_OIL_COUNTRY, country.code)
            SPUtils.getInstance().put(KEY_OIL_COUNTRY_NAME, country.name)
            // The city is reset to empty because it belongs to the old country. OilPriceScene
            // treats an empty city as unset: it shows "please select" and loads no prices.
            SPUtils.getInstance().put(KEY_OIL_CITY, "")
            // clearCurrent drops this picker from the stack, so going back from the city picker
            // skips it.
            pushScene(CitySelectScene::class.java, Bundle(), PushOptions.Builder().clearCurrent().build())
        }
        // The request is bound to the scene's lifecycle, and setList replaces the whole list with
        // the answer.
        scopeNetLife {
            adapter.setList(Post<List<OilCountryBean>>("") {
                param("method", "dndsoft.oilprice.countryList")
            }.await())
        }
    }

    inner class CountryAdapter : BaseQuickAdapter<OilCountryBean, BaseViewHolder>(R.layout.item_vehicle_list) {
        override fun convert(holder: BaseViewHolder, item: OilCountryBean) {
            holder.setText(R.id.tv_title, item.name)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.service_scene_country_select)
    }
}
