/*
 * Inflates DialogSingleInputBinding under an AppCompat theme and checks that the binding's fields,
 * the R ids and the resource entry names all agree.
 */
package com.evtavo.baisc.databinding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.evtavo.baisc.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewBindingLayoutTest {

    /** The ids the first commit's R gives are the ones its layouts carry. */
    @Test
    fun singleInputBindingFindsItsViewsUnderTheGivenIds() {
        // Inflation goes through an AppCompat theme wrapped around the Robolectric application.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
        val binding = DialogSingleInputBinding.inflate(LayoutInflater.from(context))
        // Pins et_input's id to a fixed value, so a build that numbers resources differently fails
        // here.
        assertEquals(0x7f0901a7, R.id.et_input)
        assertEquals(R.id.et_input, binding.etInput.id)
        assertEquals(R.id.ok, binding.ok.id)
        // The entry names tie the numeric ids back to the names used in the layout files.
        assertEquals("et_input", context.resources.getResourceEntryName(R.id.et_input))
        assertEquals("dialog_single_input", context.resources.getResourceEntryName(R.layout.dialog_single_input))
    }
}
