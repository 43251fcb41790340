/*
 * Shows a glTF model from the app's assets in a Sceneform SceneView, without AR tracking. onCreate
 * sets the layout, stores the view's Scene and starts an asynchronous load. When the load
 * completes, the model is wrapped in a Node and added to that scene. A failed load shows a toast
 * instead. modelRenderable and modelNode stay null until the load succeeds. The SceneView is
 * resumed, paused and destroyed along with the activity.
 */
package ru.obbevex.ar.sceneform;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.SceneView;
import com.google.ar.sceneform.assets.RenderableSource;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.ModelRenderable;

import app.ar.ViewIds;
import app.ar.ViewLayouts;

public class ModelShowerActivity extends AppCompatActivity {
    public ModelRenderable modelRenderable;
    public Scene scene;
    public Node modelNode;

    /**
     * Returns at once, because the renderable builds in the background and the callbacks below run
     * later. The source scale of 0.01 shrinks the geometry to one hundredth, so a model 150 units
     * wide becomes 1.5 units. ROOT recentering moves the model relative to its root before it is
     * placed.
     */
    public void loadModel() {
        ModelRenderable.builder()
                .setSource(
                        this,
                        RenderableSource.builder().setSource(
                                this,
                                Uri.parse("file:///android_asset/yut_sb_2750/yut_sb_2750.gltf"),
                                RenderableSource.SourceType.GLTF2)
                                .setScale(0.01f)
                                .setRecenterMode(RenderableSource.RecenterMode.ROOT)
                                .build())
                .build()
                .thenAccept(
                        renderable -> {
                            // Runs only on success. It relies on scene, which onCreate assigns
                            // before it calls loadModel.
                            modelRenderable = renderable;
                            modelNode = new Node();
                            modelNode.setRenderable(modelRenderable);
                            scene.addChild(modelNode);

                            // Places the model one unit along negative Z from the world origin.
                            // World scale 1 leaves the 0.01 source scale as the only resizing.
                            modelNode.setWorldPosition(new Vector3(0.0f, 0.f, -1.f));
                            modelNode.setWorldScale(new Vector3( 1.f, 1.f, 1.f));
                            Log.i("12345", "12345asd");
                        })
                .exceptionally(
                        throwable -> {
                            // On any load failure, a long toast appears centered on screen. The
                            // handler returns null because exceptionally must supply a value of
                            // the future's result type.
                            Toast toast =
                                    Toast.makeText(this, "Unable to load andy renderable", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            return null;
                        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ViewLayouts.firstLayoutId);

        // The scene must be stored before loadModel, since the success callback adds the node to
        // it.
        scene = ((SceneView)findViewById(ViewIds.viewId)).getScene();

        loadModel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume failures are logged rather than thrown, so the activity keeps running even if the
        // view fails to resume.
        try {
            ((SceneView)findViewById(ViewIds.viewId)).resume();
        } catch (Exception e) {
            Log.e("ModelShowerActivity", "Unable to resume scene view", e);
        }
    }

    @Override
    protected void onPause() {
        // Pausing the view here pairs with resuming it in onResume.
        super.onPause();
        ((SceneView)findViewById(ViewIds.viewId)).pause();
    }

    @Override
    protected void onDestroy() {
        // The SceneView is destroyed after the activity's own teardown.
        super.onDestroy();
        ((SceneView)findViewById(ViewIds.viewId)).destroy();
    }
}
