/*
 * Fills one title and value pair into the two text views of a row; VehicleInfoPidAdapter builds
 * one of these per group and hands it that group's mValues.
 */
package com.belrelix.dollarfix.basic.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.dollarfix.elm327.bean.VehicleInfoSonBean
import com.evtavo.baseres.R

class VehicleInfoSonAdapter constructor(val layoutResId: Int): BaseQuickAdapter<VehicleInfoSonBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: VehicleInfoSonBean) {
        holder.setText(R.id.title_t, item.mTitle)
        holder.setText(R.id.value_t, item.mValue)
    }
}
