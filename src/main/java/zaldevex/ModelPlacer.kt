/*
 * Loads a glTF 2.0 model from the path string given to onValue and adds it to the host fragment's
 * scene as a transformable node. Loading runs asynchronously: on success placeModel positions,
 * rotates and scales the node, and on failure an alert dialog shows the exception message.
 * Context, scene and transformation system are read once at construction. The fragment must
 * therefore be a ViewerFragmnet whose transformation system is already initialized, or
 * construction throws.
 */
package zaldevex

import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import com.google.ar.sceneform.Scene
import com.google.ar.sceneform.assets.RenderableSource
import com.google.ar.sceneform.collision.Box
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.ModelRenderable
import com.google.ar.sceneform.ux.TransformableNode
import com.google.ar.sceneform.ux.TransformationSystem
import kotlin.math.max
import ru.obbevex.viewer.sceneform.ViewerFragmnet

class ModelPlacer(fragment: Fragment) : StringCallback {

    private val viewerFragment: ViewerFragmnet = fragment as ViewerFragmnet
    private val context: Context = viewerFragment.requireContext()
    private val scene: Scene? = viewerFragment.scene
    private val transformationSystem: TransformationSystem = viewerFragment.transformationSystem
    /**
     * Refers only to the most recently placed node; each load replaces the reference, and earlier
     * nodes stay in the scene.
     */
    private lateinit var transformableNode: TransformableNode

    override fun onValue(value: String) = loadModel(value)

    private fun placeModel(renderable: ModelRenderable) {
        transformableNode = GestureTransformableNode(transformationSystem).apply {
            this.renderable = renderable
            localPosition = Vector3(0.0f, -0.4f, -1.0f)
            // Pinch scaling is disabled, so the scale computed below stays fixed.
            scaleController.isEnabled = false
            setParent(scene)
        }
        // Adds a 30 degree turn about the up axis on top of the node's current local rotation.
        transformableNode.localRotation = Quaternion.multiply(transformableNode.localRotation, Quaternion(Vector3.up(), 30.0f))
        val collisionShape = transformableNode.collisionShape as Box
        val size = collisionShape.size
        computeScale(size).let {
            transformableNode.worldScale = Vector3(it, it, it)
        }
        scene?.addChild(transformableNode)
    }

    /**
     * Scales the largest extent to 0.8: a box of size (2, 1, 0.5) gives 0.8 / 2 = 0.4, so its
     * longest side becomes 0.8.
     */
    private fun computeScale(modelSize: Vector3): Float =
        0.8f /  max(modelSize.x, max(modelSize.y, modelSize.z))

    private fun loadModel(path: String) {

        ModelRenderable.builder()
            .setSource(context, RenderableSource.builder()
                .setSource(context, Uri.parse(path), RenderableSource.SourceType.GLTF2)
                .setRecenterMode(RenderableSource.RecenterMode.ROOT)
                .build())
            .build()
            .thenAccept { placeModel(it) }
            .exceptionally {
                AlertDialog.Builder(context)
                    .setMessage(it.message)
                    .setTitle("error!")
                    .create()
                    .show()
                // Returning null completes the future normally after the dialog is shown.
                null
            }
    }
}
