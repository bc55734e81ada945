package com.evtavo.baisc.entity

import android.content.Context
import com.evtavo.baseres.R

/** A kind of comment on a fault code's text, by its id "1" to "7". */
class CommentTypeBean(val id: String) {
    companion object {
        /** The text of comment kind [id]; an unknown id gives the id itself. */
        @JvmStatic
        fun getName(context: Context, id: String): String = when (id) {
            "1" -> context.getString(R.string.dtc_submit_type_1)
            "2" -> context.getString(R.string.dtc_submit_type_2)
            "3" -> context.getString(R.string.dtc_submit_type_3)
            "4" -> context.getString(R.string.dtc_submit_type_4)
            "5" -> context.getString(R.string.dtc_submit_type_5)
            "6" -> context.getString(R.string.dtc_submit_type_6)
            "7" -> context.getString(R.string.dtc_submit_type_7)
            else -> id
        }
    }
}
