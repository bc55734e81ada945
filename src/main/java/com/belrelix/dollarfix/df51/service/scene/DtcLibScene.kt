/*
 * Screen where the user types a code of up to five characters on on-screen keys, with the system
 * keyboard kept away from the field. When the field's listener reports it complete, the keypad
 * hides, a retype row appears, a loading indicator shows, and checkPassword runs in a network
 * scope, with finishPasswordCheck called once that scope ends. Matching entries go into
 * vehicleAdapter, which shows each entry's carBrand. Tapping an entry opens the "s.DTC" scene, and
 * retype puts the screen back to its blank, keypad-visible state.
 */
package com.belrelix.dollarfix.df51.service.scene

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.dollarfix.df51.service.R
import com.belrelix.dollarfix.df51.service.databinding.LayoutDtcLibBinding
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.entity.DtcBean
import com.evtavo.baisc.utils.showLoading

/**
 * The scene is the click listener itself, so every character key shares the single onClick below.
 */
class DtcLibScene : MvvmScene<LayoutDtcLibBinding>(), View.OnClickListener {

    /**
     * Assigned in initData; retype and the list click listener use it, so neither may run before
     * initData.
     */
    lateinit var vehicleAdapter: VehicleAdapter

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_dtc_lib)
    }

    override fun initViewModel() {
    }

    override fun initData() {
        super.initData()
        toolbar.setTitle(getString(com.evtavo.baseres.R.string.fault_code_library))
        vehicleAdapter = VehicleAdapter(R.layout.item_vehicle_list)
        binding?.let { binding ->
            binding.rv.layoutManager = LinearLayoutManager(requireActivity()).apply {
                orientation = RecyclerView.VERTICAL
            }
            binding.rv.adapter = vehicleAdapter
            // Input comes only from the on-screen key buttons
            binding.pswEt.inputType = InputType.TYPE_NULL


            // Each of these keys appends a character through onClick; the delete key below has its
            // own listener instead.
            binding.keyP.setOnClickListener(this)
            binding.keyC.setOnClickListener(this)
            binding.keyD.setOnClickListener(this)
            binding.keyB.setOnClickListener(this)
            binding.keyU.setOnClickListener(this)
            binding.key1.setOnClickListener(this)
            binding.key2.setOnClickListener(this)
            binding.key3.setOnClickListener(this)
            binding.key4.setOnClickListener(this)
            binding.key5.setOnClickListener(this)
            binding.key6.setOnClickListener(this)
            binding.key6.setOnClickListener(this)
            binding.key7.setOnClickListener(this)
            binding.key8.setOnClickListener(this)
            binding.key9.setOnClickListener(this)
            binding.key0.setOnClickListener(this)
            binding.keyA.setOnClickListener(this)
            binding.keySmallB.setOnClickListener(this)
            binding.keySmallC.setOnClickListener(this)
            binding.keyE.setOnClickListener(this)
            binding.keyF.setOnClickListener(this)
            binding.keyDel.setOnClickListener {
                // Removes the last character, so "P012" becomes "P01"; on an empty field nothing
                // happens.
                var text = binding.pswEt.text.toString()
                if (text.isNotEmpty()) {
                    binding.pswEt.setText(text.substring(0, text.length - 1))
                }
            }

            vehicleAdapter.setOnItemClickListener { adapter, _, position ->
                val bean = adapter.data[position] as DtcBean.data1
                val bundle = Bundle()
                bundle.putSerializable("data", bean)
                bundle.putInt("page_from", 3)
                pushScene("s.DTC", bundle)
            }
            // Only the completed state starts a lookup; partial input just updates the field.
            binding.pswEt.setOnTextChangeListener { text, isComplete ->
                if (isComplete) {
                    binding.llKeybord.visibility = View.GONE
                    binding.llRetype.visibility = View.VISIBLE
                    this@DtcLibScene.showLoading()
                    // The lookup runs inside the scene's network scope, and the finally block runs
                    // once that scope ends, whether it succeeds or fails.
                    scopeNetLife {
                        checkPassword(this@DtcLibScene, text, binding)
                    }.finally {
                        finishPasswordCheck(this@DtcLibScene)
                    }
                }
            }
            binding.tvRetype.setOnClickListener {
                retype(binding)
            }
        }
    }

    /**
     * Undoes the completed-input state: it clears the field and results, hides the empty message,
     * and brings the keypad back in place of the retype row.
     */
    fun retype(binding: LayoutDtcLibBinding) {
        binding.pswEt.setText("")
        vehicleAdapter.setList(null)
        binding.tvEmpty.visibility = View.GONE
        binding.llKeybord.visibility = View.VISIBLE
        binding.llRetype.visibility = View.GONE
    }

    /**
     * The small B and small C keys append the same uppercase "B" and "C" as the main B and C keys;
     * ids not listed here do nothing.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.key_p -> setText("P")
            R.id.key_c -> setText("C")
            R.id.key_b -> setText("B")
            R.id.key_small_b -> setText("B")
            R.id.key_u -> setText("U")
            R.id.key_1 -> setText("1")
            R.id.key_2 -> setText("2")
            R.id.key_3 -> setText("3")
            R.id.key_4 -> setText("4")
            R.id.key_5 -> setText("5")
            R.id.key_6 -> setText("6")
            R.id.key_7 -> setText("7")
            R.id.key_8 -> setText("8")
            R.id.key_9 -> setText("9")
            R.id.key_0 -> setText("0")
            R.id.key_a -> setText("A")
            R.id.key_small_c -> setText("C")
            R.id.key_d -> setText("D")
            R.id.key_e -> setText("E")
            R.id.key_f -> setText("F")
        }
    }

    fun setText(str: String) {
        binding?.let {
            val strText = it.pswEt.text.toString()
            // Input is capped at five characters. "P012" plus "3" gives "P0123" with the cursor
            // moved to index 5, and any later key press is ignored until delete or retype.
            if (strText.length < 5) {
                it.pswEt.setText(strText + str)
                it.pswEt.setSelection(it.pswEt.text.toString().length)
            }
        }

    }

    class VehicleAdapter(layoutResId: Int) :
        BaseQuickAdapter<DtcBean.data1, BaseViewHolder>(layoutResId) {
        /**
         * Each row shows only the item's carBrand in tv_title.
         */
        override fun convert(holder: BaseViewHolder, item: DtcBean.data1) {
            holder.setText(R.id.tv_title, item.carBrand)
        }
    }

}
