/*
 * Shows a centred feedback dialog where the user picks one of seven comment types from a drop-down
 * list and types a description, with a live character count. Tapping the type row shows or hides
 * the list. Picking a list item stores that type, updates the label and collapses the list. The
 * feedback button closes the dialog and reports the chosen type and the trimmed text through
 * `CallbackListener.onResult`. Every other way of closing reports through `onDismiss`, and the
 * `mIsClickFeedback` flag keeps the two paths apart.
 */
package com.belrelix.dollarfix.df51.home.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.dollarfix.df51.home.R
import com.evtavo.baisc.base.mvvm.xpopup.CenterPopupWindow
import com.evtavo.baisc.entity.CommentTypeBean

class DtcSubmitDialog (context: Context,commonTypeBean: CommentTypeBean?, private val mComment: String?, private val mCallback: CallbackListener):
    CenterPopupWindow(context) {
    /**
     * The "1" default is always replaced in `init` by the passed type, or by a fresh "1" when the
     * caller passes null.
     */
    private var mCommentTypeBean = CommentTypeBean("1")
    private lateinit var typeLl : LinearLayout
    private lateinit var typeT : TextView
    private lateinit var expandImg : ImageView
    private lateinit var typeRv : RecyclerView
    private lateinit var descriptionEt : EditText
    private lateinit var descriptionLengthT : TextView
    private lateinit var feedbackT : TextView
    private var mIsSelectTypeExpand = false
    private var mIsClickFeedback = false
    private lateinit var submitTypeListAdapter: SubmitTypeListAdapter

    /**
     * These are the seven type ids, "1" to "7", shown in the drop-down. The visible text for each
     * comes from `CommentTypeBean.getName`, not from these objects.
     */
    private val typeTextResIds = arrayListOf(
        CommentTypeBean("1"),
        CommentTypeBean("2"),
        CommentTypeBean("3"),
        CommentTypeBean("4"),
        CommentTypeBean("5"),
        CommentTypeBean("6"),
        CommentTypeBean("7")
    )
    init {
        mCommentTypeBean = commonTypeBean?: CommentTypeBean("1")
    }

    override fun getImplLayoutId() = R.layout.dialog_dtc_submit

    override fun onCreate() {
        super.onCreate()
        typeLl = findViewById(R.id.type_ll)
        typeT = findViewById(R.id.type_t)
        typeRv = findViewById(R.id.type_rv)
        expandImg = findViewById(R.id.expand_img)
        descriptionEt = findViewById(R.id.description_et)
        descriptionLengthT = findViewById(R.id.description_length_t)
        feedbackT = findViewById(R.id.feedback_t)

        descriptionEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                val content = s.toString()
                val nowLength = content.length
                // The counter shows the full untrimmed length. The watcher is registered before
                // `setText(mComment)` below, so a prefilled comment updates the counter at once.
                descriptionLengthT.text = nowLength.toString()
            }

        })

        typeLl.setOnClickListener {
            mIsSelectTypeExpand = !mIsSelectTypeExpand
            // `showPopupWindow` and `hideDropWindow` also set the flag themselves. When a list
            // item collapses the list, the flag is already false, so the next tap opens the list
            // again.
            if (mIsSelectTypeExpand)  showPopupWindow()
            else hideDropWindow()
        }

        feedbackT.setOnClickListener {
            val content = descriptionEt.text.toString().trim()
            // The flag must be set before `dismiss()`, because `onDismiss` reads it to skip the
            // plain dismiss callback.
            mIsClickFeedback = true
            dismiss()
            mCallback.onResult(mCommentTypeBean,content)
        }

        typeT.text = CommentTypeBean.getName(context,mCommentTypeBean.id)
        descriptionEt.setText(mComment)
        initRecyclerView(typeRv)
    }

    private fun showPopupWindow(){
        mIsSelectTypeExpand = true
        typeRv.visibility = View.VISIBLE
        expandImg.setImageDrawable(context.resources.getDrawable(com.evtavo.baseres.R.drawable.folder_img))
    }

    private fun hideDropWindow() {
        mIsSelectTypeExpand = false
        typeRv.visibility = View.GONE
        expandImg.setImageDrawable(context.resources.getDrawable(com.evtavo.baseres.R.drawable.expand_img))
    }
    private fun initRecyclerView(rv: RecyclerView){
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        rv.layoutManager = layoutManager

        submitTypeListAdapter = SubmitTypeListAdapter(
            R.layout.item_drop_down_dialog_list,
            {
                // The selection replaces the stored type, so the feedback button reports the last
                // item the user tapped.
                mCommentTypeBean = it
                typeT.text = CommentTypeBean.getName(context,it.id)
                hideDropWindow()
            }
        )
        rv.adapter = submitTypeListAdapter
        //插入数据
        submitTypeListAdapter.setList(typeTextResIds)
    }

    override fun onDismiss() {
        // Without this guard, a feedback submit would report both `onResult` and `onDismiss`.
        if (!mIsClickFeedback) {
            mCallback.onDismiss()
        }
        super.onDismiss()
    }

    interface CallbackListener {

        fun onResult(commentType: CommentTypeBean,commentContent: String)

        fun onDismiss()
    }

    class SubmitTypeListAdapter(
        layoutResourceId: Int,
        private val typeListCallback: (CommentTypeBean) -> Unit
    ): BaseQuickAdapter<CommentTypeBean,BaseViewHolder>(layoutResourceId){

        /**
         * Each row's click passes its own item back to the dialog's selection lambda.
         */
        override fun convert(holder: BaseViewHolder, item: CommentTypeBean) {
            val content = CommentTypeBean.getName(context,item.id)
            holder.setText(R.id.type_t,content)
            holder.itemView.setOnClickListener {
                typeListCallback.invoke(item)
            }
        }
    }
}
