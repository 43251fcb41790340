/*
 * Base activity holding one window-styling helper that subclasses call themselves. Nothing here
 * runs on its own.
 */
package entries

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

/**
 * The activities' common base: the splash and main screens (through their Hilt bases), the auth
 * host and the AR host.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * The window settings every screen shares: a white status bar with dark icons, and a keyboard
     * that resizes the content instead of covering it. Subclasses call it before super.onCreate.
     */
    fun setupWindow() {
        window.statusBarColor = Color.WHITE
        // Assigning the flag replaces any system UI flags set before. The light-status-bar flag
        // gives dark icons, which stay visible on the white bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
