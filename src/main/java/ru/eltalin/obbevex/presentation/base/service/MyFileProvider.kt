/*
 * Adds nothing to FileProvider; it only gives the provider its own class.
 */
package ru.eltalin.obbevex.presentation.base.service

import androidx.core.content.FileProvider

class MyFileProvider:FileProvider() {
}
