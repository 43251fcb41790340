/*
 * Returns the fragment captured at construction each time it is invoked, for use as an owner
 * source.
 */
package ru.eltalin.obbevex.presentation.main.home

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
