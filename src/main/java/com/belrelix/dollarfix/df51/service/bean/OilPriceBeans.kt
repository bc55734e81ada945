package com.belrelix.dollarfix.df51.service.bean

import kotlinx.serialization.Serializable

/** A country with oil prices: its code (asked for its cities) and name. */
@Serializable
class OilCountryBean(var code: String = "", var name: String = "")

/** A city of a country and the fuel prices there. */
@Serializable
class OilCityBean(var name: String = "", var prices: List<OilPriceBean> = emptyList())

/** One fuel: its name, price and the price's unit (e.g. "EUR/L"). */
@Serializable
class OilPriceBean(var name: String = "", var price: String = "", var unit: String = "")
