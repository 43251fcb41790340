package ru.obbevex.viewer.sceneform

import viewer.ViewerBaseFragment

/**
 * Adds nothing to ViewerBaseFragment; all behaviour comes from the base class.
 */
internal class ViewerFragmnet : ViewerBaseFragment()
