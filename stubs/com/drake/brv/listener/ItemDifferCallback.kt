// Stand-in for BRV (com.drake.brv), not served: own code written from this project's call sites; only the members the project calls.
// How setDifferModels compares the old and new models; each method has a default the project's overrides fall back to.
package com.drake.brv.listener

interface ItemDifferCallback {

    /** Same item (the row may stay in place); default: equals. */
    fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    /** Same contents (the row needs no rebind); default: equals. */
    fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    /** Payload for a changed row; non-null rebinds it in its existing holder. Default: null. */
    fun getChangePayload(oldItem: Any, newItem: Any): Any? = null
}
