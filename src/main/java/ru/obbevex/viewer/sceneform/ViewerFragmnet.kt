package ru.obbevex.viewer.sceneform

import zaldevex.FootprintFragment

/**
 * Adds nothing to FootprintFragment; all behaviour comes from the base class.
 */
internal class ViewerFragmnet : FootprintFragment()
