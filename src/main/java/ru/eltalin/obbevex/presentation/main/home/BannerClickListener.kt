/*
 * Forwards a click on a banner view to the home fragment's view model, passing the banner captured
 * at construction.
 */
package ru.eltalin.obbevex.presentation.main.home

import android.view.View
import ru.eltalin.obbevex.domain.models.banner.Banner

class BannerClickListener(private val fragment: HomeFragment, private val banner: Banner) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.onBannerClick(banner)
    }
}
