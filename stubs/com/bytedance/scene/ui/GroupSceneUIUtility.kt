// Stand-in for the Scene screen framework (com.bytedance.scene), not served: own code written from
// this project's call sites; only the members the project calls.
package com.bytedance.scene.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bytedance.scene.group.GroupScene
import com.bytedance.scene.group.UserVisibleHintGroupScene

object GroupSceneUIUtility {
    /**
     * Shows [children] as the pages of [viewPager], each a child scene of [groupScene] in a page
     * of its own; only the current page's scene has its user-visible hint set.
     */
    @JvmStatic
    fun setupWithViewPager(viewPager: ViewPager, groupScene: GroupScene, children: List<UserVisibleHintGroupScene>) {
        val pages = arrayOfNulls<FrameLayout>(children.size)
        children.forEachIndexed { i, scene -> scene.userVisibleHint = i == viewPager.currentItem }
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = children.size

            override fun isViewFromObject(view: View, obj: Any): Boolean = pages[children.indexOf(obj)] === view

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val scene = children[position]
                val page = pages[position] ?: FrameLayout(container.context).also { pages[position] = it }
                if (page.parent == null) container.addView(page)
                if (scene.parentScene == null) groupScene.add(page, scene, "android:switcher:$position")
                return scene
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(pages[position])
            }

            override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
                children.forEach { if (it.userVisibleHint != (it === obj)) it.userVisibleHint = it === obj }
            }
        }
    }
}
