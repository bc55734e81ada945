// Stand-in for BRV (com.drake.brv), not served: own code written from this project's call sites; only the members the project calls.
// RecyclerView extensions: layout managers, spacing dividers, and setup/models over a BindingAdapter.
package com.drake.brv.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

/** Vertical LinearLayoutManager. */
fun RecyclerView.linear(): RecyclerView {
    layoutManager = LinearLayoutManager(context)
    return this
}

/** Vertical GridLayoutManager with [spanCount] columns. */
fun RecyclerView.grid(spanCount: Int): RecyclerView {
    layoutManager = GridLayoutManager(context, spanCount)
    return this
}

/** Adds a spacing divider configured by [block] (setDivider(px)). */
fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView {
    addItemDecoration(DefaultDecoration().apply(block))
    return this
}

/** Adds [space] px between rows (HORIZONTAL) or between columns (VERTICAL). */
fun RecyclerView.dividerSpace(space: Int, orientation: DividerOrientation): RecyclerView {
    addItemDecoration(DefaultDecoration().apply {
        setDivider(space)
        this.orientation = orientation
    })
    return this
}

/** Creates a BindingAdapter, configures it with [block] and sets it as this RecyclerView's adapter. */
fun RecyclerView.setup(block: BindingAdapter.() -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block()
    this.adapter = adapter
    return adapter
}

/** The adapter made by setup; throws when the adapter is not a BindingAdapter. */
val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter
        ?: throw IllegalStateException("RecyclerView has no BindingAdapter; call setup first")

/** The BindingAdapter's models (null when there is none); assigning needs a BindingAdapter. */
var RecyclerView.models: List<Any?>?
    get() = (adapter as? BindingAdapter)?.models
    set(value) {
        bindingAdapter.models = value
    }

/** Appends [models]; [animation] true animates the insertion, false redraws all rows. */
fun RecyclerView.addModels(models: List<Any?>?, animation: Boolean) {
    bindingAdapter.addModels(models, animation)
}

/** Replaces the models, updating only the rows the adapter's itemDifferCallback finds changed. */
fun RecyclerView.setDifferModels(models: List<Any?>?) {
    bindingAdapter.setDifferModels(models)
}
