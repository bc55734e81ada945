package com.belrelix.dollarfix.basic.view.adapter

import com.belrelix.dollarfix.elm327.bean.PIDV
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Base of the adapters of PIDV test rows; subclasses bind the row after calling super.
 */
open class BasePidSonAdapter(layoutResId: Int) : BaseQuickAdapter<PIDV, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: PIDV) {
    }
}
