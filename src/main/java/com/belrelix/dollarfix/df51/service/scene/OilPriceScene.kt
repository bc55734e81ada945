package com.belrelix.dollarfix.df51.service.scene

import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.belrelix.dollarfix.df51.service.R
import com.belrelix.dollarfix.df51.service.bean.OilCityBean
import com.belrelix.dollarfix.df51.service.bean.OilPriceBean
import com.belrelix.dollarfix.df51.service.databinding.SceneOilPriceBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baseres.R as BaseR
import kotlinx.coroutines.CoroutineScope

/** Settings of the oil price screen: the chosen country (code and name) and city, and the price the Home tab shows. */
internal const val KEY_OIL_COUNTRY = "OIL_PRICE_COUNTRY"
internal const val KEY_OIL_COUNTRY_NAME = "OIL_PRICE_COUNTRY_NAME"
internal const val KEY_OIL_CITY = "OIL_PRICE_CITY"
internal const val KEY_OIL_PRICE = "OIL_PRICE"

/** The cities of the country [code] with their prices. */
internal suspend fun CoroutineScope.oilCities(code: String): List<OilCityBean> =
    Post<List<OilCityBean>>("") {
        param("method", "dndsoft.oilprice.cityList")
        param("country", code)
    }.await()

/**
 * Real-time oil price: the fuel prices of the chosen city. Country and city are picked on their
 * own screens (tap either); the first price is kept for the Home tab.
 */
class OilPriceScene : MvvmScene<SceneOilPriceBinding>() {
    private val prices = ArrayList<OilPriceBean>()

    override fun initViewModel() {
    }

    override fun initData() {
        super.initData()
        toolbar.setTitle(BaseR.string.real_time_oil_price)
        binding?.rv?.layoutManager = LinearLayoutManager(requireActivity())
        val adapter = PriceAdapter()
        adapter.setNewInstance(prices)
        binding?.rv?.adapter = adapter
        binding?.tvCountry?.setOnClickListener {
            pushScene(CountrySelectScene::class.java)
        }
        binding?.tvCity?.setOnClickListener {
            if (SPUtils.getInstance().getString(KEY_OIL_COUNTRY).isEmpty()) {
                pushScene(CountrySelectScene::class.java)
            } else {
                pushScene(CitySelectScene::class.java)
            }
        }
    }

    /** Shows the choice made on the pickers and loads its prices. */
    override fun onPostResume() {
        super.onPostResume()
        val sp = SPUtils.getInstance()
        val country = sp.getString(KEY_OIL_COUNTRY)
        val city = sp.getString(KEY_OIL_CITY)
        binding?.tvCountry?.text = sp.getString(KEY_OIL_COUNTRY_NAME).ifEmpty { getString(BaseR.string.please_select) }
        binding?.tvCity?.text = city.ifEmpty { getString(BaseR.string.please_select) }
        if (country.isEmpty() || city.isEmpty()) return
        scopeNetLife {
            val found = oilCities(country).find { it.name == city } ?: return@scopeNetLife
            prices.clear()
            prices.addAll(found.prices)
            binding?.rv?.adapter?.notifyDataSetChanged()
            found.prices.firstOrNull()?.let { sp.put(KEY_OIL_PRICE, "${it.price} ${it.unit}") }
        }
    }

    inner class PriceAdapter : BaseQuickAdapter<OilPriceBean, BaseViewHolder>(R.layout.item_oil_price) {
        override fun convert(holder: BaseViewHolder, item: OilPriceBean) {
            holder.setText(R.id.tv_title, item.name)
            holder.setText(R.id.tv_value, "${item.price} ${item.unit}")
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.scene_oil_price)
    }
}
