/*
 * Searches fault codes with lookUpFaultCode and lists the brands found, using DtcLibScene's
 * VehicleAdapter. Each search hides the empty text, replaces the list with the answer, and shows
 * the empty text again when nothing came back. A tapped brand opens DtcDetailsScene with the entry
 * as "data".
 */
package com.belrelix.dollarfix.df51.service.scene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.dollarfix.df51.service.R
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.entity.DtcBean
import com.evtavo.baseres.R as BaseR
import java.util.Locale

/**
 * Fault code search (route d.code): a code typed (or given as argument "code") is looked up, the
 * brands that know it are listed and open its details.
 */
class FaultCodeSearchScene : BaseScene() {
    private val brands = DtcLibScene.VehicleAdapter(R.layout.item_vehicle_list)

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.scene_fault_code_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(BaseR.string.fault_code_library)
        val rv = view.findViewById<RecyclerView>(R.id.rv)
        val code = view.findViewById<EditText>(R.id.et_code)
        rv.layoutManager = LinearLayoutManager(requireActivity())
        rv.adapter = brands
        brands.setOnItemClickListener { _, _, position ->
            pushScene("s.DTC", Bundle().apply {
                putSerializable("data", brands.data[position] as DtcBean.data1)
            })
        }
        view.findViewById<View>(R.id.search).setOnClickListener {
            // Typed input is trimmed and upper-cased with Locale.ROOT, so "p0300 " becomes "P0300"
            // whatever the device language.
            search(code.text.toString().trim().uppercase(Locale.ROOT))
        }
        // A code given as an argument is shown and searched as it is, without trimming or
        // upper-casing.
        arguments?.getString("code")?.let {
            code.setText(it)
            search(it)
        }
    }

    private fun search(code: String) {
        // Empty input sends no request and leaves the previous list in place.
        if (code.isEmpty()) return
        val empty = requireView().findViewById<TextView>(R.id.tv_empty)
        // Hidden before the request, so an earlier "no result" does not stay over new results.
        empty.visibility = View.GONE
        scopeNetLife {
            val found = lookUpFaultCode(code).list
            brands.setList(found)
            if (found.isEmpty()) empty.visibility = View.VISIBLE
        }
    }
}
