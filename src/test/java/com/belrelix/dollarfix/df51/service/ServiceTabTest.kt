/*
 * Checks the Service tab's section and function titles and the AI assistant's login gate, using
 * the ServiceAppTest helpers with no dongle connected.
 */
package com.belrelix.dollarfix.df51.service

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.dollarfix.df51.mine.scene.LoginScene
import com.evtavo.baisc.x5web.GptWebScene
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ServiceTabTest : ServiceAppTest() {

    @Test
    fun theServiceTabListsItsThreeSectionsAndTheirFunctions() {
        openApp(dongle = null)
        // The RecyclerView lays out only rows near the screen, so texts are gathered before and
        // after scrolling to position 2 and merged.
        val shown = texts().toMutableList()
        activity.findViewById<RecyclerView>(R.id.rv_service).smoothScrollToPosition(2)
        settle()
        shown += texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("OBD Service", "Premium Service", "Personalized Service")))
        assertTrue(shown.toString(), shown.containsAll(listOf("OBD scan", "Smog Test", "MIL Status", "Enhanced diagnosis",
            "Diagnosis Report", "DTC Library", "Real-time fuel price", "Performance Test")))
    }

    @Test
    fun theAiAssistantAsksForALoginFirstThenOpensTheUsersPage() {
        openApp(dongle = null)
        tap("AI assistant")
        // Without a login, the AI assistant pushes LoginScene.
        assertTrue(top.javaClass.simpleName, top is LoginScene)

        // Back pops the login scene before signing in, so the second tap starts from the Service
        // tab.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        signIn("ann@garage.test")
        tap("AI assistant")
        assertTrue(top.javaClass.simpleName, top is GptWebScene)
        // Searches the scene's view tree depth first for the first WebView, returning null when
        // there is none.
        fun web(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        val url = shadowOf(web(top.view!!)!!).lastLoadedUrl
        // The signed-in email travels URL-encoded in the query, with @ sent as %40.
        assertTrue(url, url.contains("email=ann%40garage.test"))
    }
}
