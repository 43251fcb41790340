/*
 * Hosts a Sceneform scene view inside a fragment and passes scene touches to a transformation
 * system that uses a footprint selection visualizer. onCreateView builds the transformation system
 * and inflates the binding, and onViewCreated registers the touch listener. Pause, resume and
 * destroy are forwarded to the scene view while the binding exists. Outside the view lifecycle the
 * binding is null, so scene returns null and each forwarding call does nothing. Subclasses may
 * override makeTransformationSystem to supply their own system.
 */
package zaldevex

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.ar.sceneform.HitTestResult
import com.google.ar.sceneform.Scene
import com.google.ar.sceneform.ux.FootprintSelectionVisualizer
import com.google.ar.sceneform.rendering.ModelRenderable
import com.google.ar.sceneform.ux.R
import com.google.ar.sceneform.ux.TransformationSystem
import databinding.SceneViewBinding

abstract class FootprintFragment : Fragment() {

    lateinit var transformationSystem: TransformationSystem

    private var __binding: SceneViewBinding? = null

    /**
     * Null before onCreateView and after onDestroyView, because it reads through the nullable
     * binding.
     */
    val scene: Scene?
        get() = __binding?.sceneView?.scene

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Created before the view is inflated, so it is already set when onViewCreated registers
        // the touch listener.
        transformationSystem = makeTransformationSystem()
        __binding = SceneViewBinding.inflate(layoutInflater)
        return __binding?.root
    }

    override fun onDestroyView() {
        // The scene view is destroyed before the binding is dropped; after this, scene returns
        // null.
        __binding?.sceneView?.destroy()
        __binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        __binding?.sceneView?.pause()
    }

    override fun onResume() {
        super.onResume()
        __binding?.sceneView?.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        __binding?.let {
            // Each peeked touch is handed with its hit result to the transformation system, which
            // handles node selection and gestures.
            it.sceneView.scene.addOnPeekTouchListener { hitTestResult, motionEvent ->
                dispatchTouch(hitTestResult, motionEvent)
            }
        }
    }

    private fun dispatchTouch(hitTestResult: HitTestResult, motionEvent: MotionEvent) {
        // A touch arriving before makeTransformationSystem has run is ignored instead of throwing
        // on the lateinit property.
        if (::transformationSystem.isInitialized) {
            transformationSystem.onTouch(hitTestResult, motionEvent)
        }
    }

    open fun makeTransformationSystem(): TransformationSystem {
        val selectionVisualizer = FootprintSelectionVisualizer()
        val transformationSystem = TransformationSystem(resources.displayMetrics, selectionVisualizer)

        // The footprint model loads asynchronously, so the system is returned at once and shows no
        // footprint until loading completes.
        ModelRenderable.builder()
            .setSource(activity, R.raw.sceneform_footprint)
            .build()
            .thenAccept {
                // A renderable that is already set on the visualizer is kept rather than replaced.
                if (selectionVisualizer.footprintRenderable == null) {
                    selectionVisualizer.footprintRenderable = it
                }
            }
            .exceptionally {
                val toast = Toast.makeText(
                    context,
                    "Unable to load footprint renderable",
                    Toast.LENGTH_LONG
                )
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
                // Returning null completes the chained future normally after the toast is shown.
                null
            }
        return transformationSystem
    }
}
