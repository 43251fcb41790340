/*
 * Only two hooks are overridden. generatedComponent delegates to a FragmentComponentManager that
 * is built lazily, and the view-model factory is Hilt's fragment factory with the fragment's own
 * default as fallback. No context wrapping or field injection happens here.
 */
package app.hilt.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base, in the shape of the generated Hilt_ fragments, for the screens that have no injected
 * fields and whose generated base is not in the tree (news article, newsletter, service pages,
 * settings, web page): the fragment component comes from the host activity's, and the fragment's
 * view models are made by the view-model component under their keys.
 */
abstract class HiltScreenFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Built on first use; by lazy is synchronized, so concurrent callers share one manager.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
}
