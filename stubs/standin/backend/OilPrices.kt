// Stand-in for the app's backend: real-time oil prices (see Backend.kt).
package standin.backend

import org.json.JSONArray
import org.json.JSONObject

private class Country(val code: String, val name: String, val unit: String, val cities: Map<String, List<Pair<String, String>>>)

private val COUNTRIES = listOf(
    Country("DE", "Germany", "EUR/L", linkedMapOf(
        "Berlin" to listOf("Super E10" to "1.72", "Super 95" to "1.78", "Diesel" to "1.64"),
        "Hamburg" to listOf("Super E10" to "1.70", "Super 95" to "1.76", "Diesel" to "1.62"),
        "Munich" to listOf("Super E10" to "1.74", "Super 95" to "1.80", "Diesel" to "1.66"),
    )),
    Country("US", "United States", "USD/gal", linkedMapOf(
        "Los Angeles" to listOf("Regular" to "4.89", "Premium" to "5.69", "Diesel" to "5.29"),
        "Houston" to listOf("Regular" to "2.79", "Premium" to "3.59", "Diesel" to "3.39"),
        "New York" to listOf("Regular" to "3.29", "Premium" to "4.09", "Diesel" to "4.19"),
    )),
    Country("GB", "United Kingdom", "GBP/L", linkedMapOf(
        "London" to listOf("Unleaded" to "1.45", "Super unleaded" to "1.59", "Diesel" to "1.52"),
        "Manchester" to listOf("Unleaded" to "1.42", "Super unleaded" to "1.56", "Diesel" to "1.49"),
    )),
)

internal fun Backend.installOilPrices() {
    /** The countries with prices. */
    method("dndsoft.oilprice.countryList") { _ ->
        JSONArray(COUNTRIES.map { JSONObject().put("code", it.code).put("name", it.name) })
    }

    /** The cities of [country] (its code) with their fuel prices; none for an unknown country. */
    method("dndsoft.oilprice.cityList") { call ->
        val country = COUNTRIES.find { it.code == call.param("country") }
        JSONArray(country?.cities.orEmpty().map { (city, prices) ->
            JSONObject().put("name", city).put("prices", JSONArray(prices.map { (fuel, price) ->
                JSONObject().put("name", fuel).put("price", price).put("unit", country!!.unit)
            }))
        })
    }
}
