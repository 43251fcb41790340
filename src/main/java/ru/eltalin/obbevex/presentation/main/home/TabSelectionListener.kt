/*
 * Stores the selected tab's tag as the current index in a shared IntRef. If ideas are already
 * loaded, it reports the idea at that index to the view model as clicked.
 */
package ru.eltalin.obbevex.presentation.main.home

import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.Ref

class TabSelectionListener(private val selectedIndex: Ref.IntRef, private val fragment: HomeFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The tag must be an Int; a missing or non-Int tag throws on this cast.
        selectedIndex.element = tab?.tag as Int
        val ideas = fragment.viewModel.ideasDataLive.value
        if (ideas != null) {
            val idea = ideas[selectedIndex.element]
            if (idea != null) {
                fragment.viewModel.onIdeaClick(idea)
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
