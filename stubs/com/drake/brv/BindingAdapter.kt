// Stand-in for BRV (com.drake.brv), not served: own code written from this project's call sites; only the members the project calls.
// One adapter for any number of model types: addType<M>(layout) maps a model class to its item layout,
// onBind runs for every bound row, onClick(ids) wires child views of each row. A row whose layout is a
// data-binding layout gets its ViewDataBinding, and the model is put into the variable modelId before onBind.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.listener.ItemDifferCallback

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Model class (boxed for primitives) to item layout, in the order added. */
    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Int>()

    private var onBindBlock: (BindingViewHolder.() -> Unit)? = null
    private val clickBlocks = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private var modelList: ArrayList<Any?>? = null

    /** Data-binding variable id (a BR field) the row's model is set into; -1 = none. */
    var modelId: Int = -1

    /** Compares old and new models for setDifferModels. */
    var itemDifferCallback: ItemDifferCallback = DefaultItemDifferCallback
        @JvmName("assignItemDifferCallback") set

    fun setItemDifferCallback(callback: ItemDifferCallback) {
        itemDifferCallback = callback
    }

    /** The rows' models. Assigning keeps a copy of the list and redraws every row. */
    var models: List<Any?>?
        get() = modelList
        @JvmName("assignModels") set(value) {
            modelList = value?.let { ArrayList(it) }
            notifyDataSetChanged()
        }

    fun setModels(models: List<Any?>?) {
        this.models = models
    }

    /** Rows whose model is an M (or a subclass of it) use [layout]. */
    inline fun <reified M : Any> addType(@LayoutRes layout: Int) {
        typePool[M::class.javaObjectType] = layout
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBindBlock = block
    }

    /** Clicks on the views with these ids, in any row, run [block] with the clicked id. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickBlocks[i] = block
    }

    internal fun addModels(added: List<Any?>?, animation: Boolean) {
        if (added.isNullOrEmpty()) return
        val list = modelList ?: ArrayList<Any?>().also { modelList = it }
        val start = list.size
        list.addAll(added)
        if (animation) notifyItemRangeInserted(start, added.size) else notifyDataSetChanged()
    }

    internal fun setDifferModels(newModels: List<Any?>?) {
        val old: List<Any?> = modelList?.let { ArrayList(it) } ?: emptyList()
        val new = newModels?.let { ArrayList(it) }
        val newList: List<Any?> = new ?: emptyList()
        val callback = itemDifferCallback
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = newList.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val o = old[oldItemPosition]
                val n = newList[newItemPosition]
                return if (o == null || n == null) o === n else callback.areItemsTheSame(o, n)
            }
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val o = old[oldItemPosition]
                val n = newList[newItemPosition]
                return if (o == null || n == null) o === n else callback.areContentsTheSame(o, n)
            }
            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                val o = old[oldItemPosition] ?: return null
                val n = newList[newItemPosition] ?: return null
                return callback.getChangePayload(o, n)
            }
        })
        modelList = new
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = modelList?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = modelList!![position]
            ?: throw IllegalStateException("BindingAdapter: null model at position $position")
        val type = model.javaClass
        typePool[type]?.let { return it }
        for ((cls, layout) in typePool) if (cls.isAssignableFrom(type)) return layout
        throw IllegalStateException("BindingAdapter: no layout for ${type.name}; call addType<${type.simpleName}>(layout) in setup")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(itemView)
        for ((id, block) in clickBlocks) {
            val target = itemView.findViewById<View>(id) ?: continue
            target.setOnClickListener {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.block(id)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(modelList!![position], position)
    }

    inner class BindingViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context

        private var model: Any? = null
        private var boundPosition = RecyclerView.NO_POSITION
        private var inBind = false
        private var binding: ViewDataBinding? = null

        /** Position of this row's model in [models]. */
        val modelPosition: Int
            get() {
                if (inBind) return boundPosition
                val p = bindingAdapterPosition
                return if (p == RecyclerView.NO_POSITION) boundPosition else p
            }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        /** The view with [id] in this row (null when the layout has none). */
        @Suppress("UNCHECKED_CAST")
        fun <V : View?> findView(@IdRes id: Int): V = itemView.findViewById<View>(id) as V

        /** The row's data binding; throws when the item layout is not a data-binding layout. */
        @Suppress("UNCHECKED_CAST")
        fun <B : ViewDataBinding> getBinding(): B {
            val b = binding ?: DataBindingUtil.bind<ViewDataBinding>(itemView)?.also { binding = it }
                ?: throw IllegalStateException("BindingAdapter: the item layout is not a data-binding layout")
            return b as B
        }

        internal fun bind(model: Any?, position: Int) {
            this.model = model
            boundPosition = position
            inBind = true
            try {
                // Data-binding roots carry the tag "layout/<name>_0".
                val dataBound = binding != null || (itemView.tag as? String)?.startsWith("layout/") == true
                if (dataBound && modelId != -1) getBinding<ViewDataBinding>().setVariable(modelId, model)
                onBindBlock?.invoke(this)
                if (dataBound) binding?.executePendingBindings()
            } finally {
                inBind = false
            }
        }
    }

    private object DefaultItemDifferCallback : ItemDifferCallback
}
