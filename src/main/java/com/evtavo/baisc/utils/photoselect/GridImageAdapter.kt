/*
 * Shows the images in fixed square ImageViews, with the position just past the last image used as
 * the add tile. Taps go to the listener: openPicture for the tile, and onItemClick with the tapped
 * position for an image. setDataMaxLength and addData work against the same limit, which starts at
 * 9.
 */
package com.evtavo.baisc.utils.photoselect

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evtavo.baisc.entity.LocalMediaBean

/**
 * The picked images, then (while fewer than the maximum) a tile that opens the picker. The list
 * given is the one the adapter shows and adds to.
 */
class GridImageAdapter(private val context: Context, private val data: MutableList<LocalMediaBean>) :
    RecyclerView.Adapter<GridImageAdapter.Holder>() {

    interface OnItemClickListener {
        fun openPicture()
        fun onItemClick(v: View?, position: Int)
    }

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    private var maxLength = 9
    private var listener: OnItemClickListener? = null

    fun setDataMaxLength(max: Int) {
        maxLength = max
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /** Adds picked images, up to the maximum. */
    fun addData(list: List<LocalMediaBean>) {
        // The room left is maxLength - data.size; with a limit of 9 and 7 held, only the first 2
        // of the list are added. take rejects a negative count, so the limit must not be below the
        // current size here.
        data.addAll(list.take(maxLength - data.size))
        notifyDataSetChanged()
    }

    /**
     * The tile only exists while getItemCount adds the extra slot.
     */
    private fun isAddTile(position: Int) = position == data.size

    /**
     * With a limit of 9, 4 images give 5 items (4 plus the tile), and 9 images give 9, so the tile
     * disappears.
     */
    override fun getItemCount(): Int = if (data.size < maxLength) data.size + 1 else data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // 64 dp in pixels, e.g. 128 px at density 2.0.
        val size = (64 * context.resources.displayMetrics.density).toInt()
        val image = ImageView(context)
        image.layoutParams = ViewGroup.MarginLayoutParams(size, size)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return Holder(image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        if (isAddTile(position)) {
            // A recycled holder may still have a Glide load pending from an image position, and
            // clearing it stops that load from landing on the tile.
            Glide.with(context).clear(holder.image)
            holder.image.setImageDrawable(null)
            holder.image.setBackgroundColor(Color.parseColor("#333333"))
            holder.image.contentDescription = "add"
            holder.image.setOnClickListener { listener?.openPicture() }
        } else {
            // The same holder may earlier have served as the tile.
            holder.image.contentDescription = null
            Glide.with(context).load(data[position].localMedia?.availablePath).into(holder.image)
            // The position is read at click time, so the index stays right if items moved after
            // binding.
            holder.image.setOnClickListener { listener?.onItemClick(it, holder.bindingAdapterPosition) }
        }
    }
}
