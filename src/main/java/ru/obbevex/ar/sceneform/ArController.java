/*
 * Drives a Sceneform AR session inside a CustomARFragment. It checks for OpenGL ES 3.0, builds a
 * pointer and a selection highlight from view layouts, and on every scene update moves the pointer
 * to the plane hit at the screen centre. loadModel pauses tracking, loads a glTF model
 * asynchronously and anchors it at the centre plane hit as AnchorNode → TransformableNode → Node.
 * It reports the AnchorNode's hashCode through AnchorListener, and removeAnchor later takes that
 * same id. pendingLoads, trackingEnabled and the update-listener registration are shared state:
 * tracking resumes when the pending count falls to zero or when a screenshot finishes.
 * setWatermark triggers a PixelCopy screenshot on a background thread, stamps the watermark at the
 * top right and saves a JPEG, with results sent to CaptureListener.
 */
package ru.obbevex.ar.sceneform;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.MotionEvent;
import android.view.PixelCopy;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.ar.core.Anchor;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Trackable;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.HitTestResult;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.assets.RenderableSource;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Color;
import com.google.ar.sceneform.rendering.Light;
import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.google.ar.sceneform.ux.BaseArFragment;
import com.google.ar.sceneform.ux.TransformableNode;

import cq.AnchorListener;
import cq.ArControl;
import cq.CaptureListener;
import app.ar.PointerNode;
import app.ar.SelectionVisualizer;
import app.ar.ViewLayouts;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Implements ArControl for callers and CustomARFragment.TouchListener, so the fragment can forward
 * touches to handleTouch.
 */
public class ArController implements ArControl, CustomARFragment.TouchListener {
    public static final String TAG = "a";

    public ViewRenderable pointerRenderable;
    public ModelRenderable modelRenderable;
    public TransformableNode selectedNode;
    /**
     * Countdown in seconds before the selection highlight is removed. initScene copies its
     * starting value of 4 into lifeDuration, and every reset restores that value.
     */
    public Float remainingLife = 4f;
    public Float lifeDuration;
    public Float lifeDurationInit = 5f;
    public Boolean modelPlaced = Boolean.FALSE;

    public PointerNode pointerNode;
    public HitResult hitResult;

    /**
     * Maps a loaded ModelRenderable's hashCode (boxed Integer) to the URI string it was loaded
     * from; entries are only ever added.
     */
    public HashMap modelPaths = new HashMap();
    /**
     * Maps an AnchorNode's hashCode to the node. The same integer is the id passed to
     * AnchorListener and accepted by removeAnchor.
     */
    public HashMap anchorNodes = new HashMap();

    public Context context;
    public View fragmentView;
    public CustomARFragment arFragment;
    public CaptureListener captureListener;
    public AnchorListener anchorListener;

    /**
     * Set when the pointer first lands inside a plane polygon, so onPlaneDetected fires on that
     * transition rather than on every frame.
     */
    public boolean planeFound = false;
    /**
     * While false, the update listener skips updatePointer and the pointer is hidden; see
     * setTracking.
     */
    public Boolean trackingEnabled = true;

    public SelectionVisualizer selectionVisualizer;

    /**
     * Водяной знак
     */
    public Resources resources;
    public int watermarkResId;

    /**
     * The fragment must be a CustomARFragment or the cast throws ClassCastException. Below OpenGL
     * ES 3.0, arFragment stays null, so loadModel, removeAnchor and the listener setters throw a
     * RuntimeException.
     */
    public ArController(Fragment fragment) {
        if (checkGlSupport(fragment.getContext())) {
            attachFragment((CustomARFragment) fragment);
        }

    }

    public final void attachFragment(CustomARFragment fragment) {
        this.arFragment = fragment;
        this.fragmentView = fragment.getView();
        this.context = fragment.getContext();
        hidePlaneDiscovery();
        initScene();
    }

    public final void hidePlaneDiscovery() {
        arFragment.getPlaneDiscoveryController().hide();
    }

    /**
     * Parses the device's GL ES version string. For example, "3.2" gives 3.2 and passes, while
     * "2.0" fails with a log line and a long toast.
     */
    public final boolean checkGlSupport(Context context) {
        String openGlVersionString =
                ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                        .getDeviceConfigurationInfo()
                        .getGlEsVersion();
        if (Double.parseDouble(openGlVersionString) < 3.0) {
            Log.e(TAG, "Sceneform requires OpenGL ES 3.0 later");
            Toast.makeText(context, "Sceneform requires OpenGL ES 3.0 or later", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    public final void initScene() {
        // Touch stays off until loadModel enables it, and releasePendingLoad turns it off again.
        arFragment.setTouchEnabled(false);
        // Both view renderables build asynchronously, so selectionVisualizer and pointerNode stay
        // null until their futures complete; tickSelection and setTracking check for that.
        ViewRenderable.builder()
                .setView(context, ViewLayouts.thirdLayoutId)
                .build()
                .thenAccept(viewRenderable -> {
                    initSelectionVisual(viewRenderable);
                });

        ViewRenderable.builder()
                .setView(context, ViewLayouts.secondLayoutId)
                .build()
                .thenAccept(this::loadPointerRenderable);

        Scene scene = arFragment.getArSceneView().getScene();

        // Registered once here; setTracking later removes and re-adds this same listener object.
        scene.addOnUpdateListener(updateListener);

        // A directional sun at 5500 K with shadows. The pointer and highlight renderables have
        // shadow casting and receiving switched off, so only other content is affected.
        Light light = Light
                .builder(Light.Type.DIRECTIONAL)
                .setShadowCastingEnabled(true)
                .setColorTemperature(5500.0f)
                .build();

        scene.getSunlight().setLight(light);

        // Snapshot of the starting countdown (4 seconds) that every reset restores.
        lifeDuration = remainingLife;

        // The fragment forwards touches to handleTouch. The peek listener sees every scene touch
        // before node listeners do and records which node was hit.
        arFragment.setTouchListener(this);
        arFragment.getArSceneView().getScene().addOnPeekTouchListener(this::handleTouchSelect);
    }

    /**
     * Runs on every rendered frame while registered: the selection countdown always, the pointer
     * update only while tracking is on.
     */
    public Scene.OnUpdateListener updateListener = new Scene.OnUpdateListener() {
        @Override
        public void onUpdate(FrameTime frameTime) {
            tickSelection(frameTime);

            if (trackingEnabled) {
                updatePointer();
            }
        }
    };

    private void initSelectionVisual(ViewRenderable visualRenderable) {
        // The material is applied only after it has been built. A failure is swallowed, and the
        // renderable keeps the material it was built with.
        MaterialFactory.makeTransparentWithColor(context, new Color(android.graphics.Color.RED))
                .thenAccept(mat -> applySelectionMaterial(visualRenderable, mat))
                .exceptionally(thr -> null);

        // The visualizer is installed at once, then read back with a cast so later code can call
        // its highlight methods.
        arFragment.getTransformationSystem().setSelectionVisualizer(
                new SelectionVisualizer(visualRenderable)
        );

        selectionVisualizer = (SelectionVisualizer) arFragment.getTransformationSystem().getSelectionVisualizer();
    }

    /**
     * While the selected node is active, each frame subtracts its delta time. At 60 fps that is
     * about 0.0167 s per frame, so after roughly 4 s the highlight is removed and the countdown
     * reset. When the node is not active, the countdown is reset without removing anything.
     */
    public final void tickSelection(FrameTime frameTime) {
        if (selectionVisualizer == null) return;
        if (selectedNode == null) return;
        if (selectedNode.isActive() || remainingLife == lifeDuration) {
            if (remainingLife > 0) {
                remainingLife -= (frameTime.getDeltaSeconds() * 1.0f);
            } else {
                selectionVisualizer.removeSelectionVisual(selectedNode);
                remainingLife = lifeDuration;
            }
        } else {
            remainingLife = lifeDuration;
        }
    }

    /**
     * Gives the highlight renderable the supplied material and stops it from casting or receiving
     * shadows.
     */
    public static void applySelectionMaterial(ViewRenderable r, Material visualMat) {
        r.setMaterial(visualMat);
        r.setShadowReceiver(false);
        r.setShadowCaster(false);
    }

    /**
     * Рендер указателя
     */
    private void loadPointerRenderable(ViewRenderable viewRenderable) {
        // If the material fails to build, createPointerNode never runs and pointerNode stays null.
        MaterialFactory.makeTransparentWithColor(context, new Color(android.graphics.Color.RED))
                .thenAccept(mat -> createPointerNode(viewRenderable, mat))
                .exceptionally(thr -> null);
    }

    private void createPointerNode(ViewRenderable renderable, Material m) {
        pointerRenderable = renderable;
        pointerRenderable.setShadowCaster(false);
        pointerRenderable.setShadowReceiver(false);
        // Attached directly to the scene rather than to an anchor, so updatePointer can move it in
        // world space every frame.
        pointerNode = new PointerNode(arFragment.getTransformationSystem());
        pointerNode.setParent(arFragment.getArSceneView().getScene());
        pointerNode.setRenderable(pointerRenderable);
        pointerNode.setWorldScale(new Vector3(0.1f, 0.1f, 0.1f));
        // Quaternion (x, y, z, w) with x = w = sin 45° = cos 45° ≈ 0.70711 is a 90° turn about X.
        // It lays the flat view renderable onto a horizontal plane.
        pointerNode.setLocalRotation(new Quaternion(0.70711f, 0f, 0f, 0.70711f));
        // Stays hidden until updatePointer finds a plane hit.
        pointerNode.setEnabled(false);
    }

    public final void updatePointer() {
        if (arFragment == null) return;
        Frame ff = arFragment.getArSceneView().getArFrame();
        View view = arFragment.getView();
        // Centre of the fragment view, offset by the view's position. width / 2 is integer
        // division, so an odd width of 1081 gives 540.
        Float screenX = view.getX() + (view.getWidth() / 2);
        Float screenY = view.getY() + (view.getHeight() / 2);
        List<HitResult> results = ff.hitTest(screenX, screenY);

        // Takes the first hit that lies inside a plane polygon. Each earlier hit that does not
        // qualify hides the pointer and clears planeFound, so onPlaneDetected can fire again on
        // the same frame. An empty hit list changes nothing.
        findhit:
        for (HitResult result : results) {
            Trackable trackable = result.getTrackable();
            if (trackable instanceof Plane) {
                Plane p = (Plane) trackable;
                if (p.isPoseInPolygon(result.getHitPose())) {
                    if (!planeFound && captureListener != null) {
                        planeFound = true;
                        captureListener.onPlaneDetected();
                    }
                    if (!pointerNode.isEnabled()) {
                        pointerNode.setEnabled(true);
                    }

                    float[] translation = result.getHitPose().getTranslation();
                    float x = translation[0];
                    float y = translation[1];
                    float z = translation[2];
                    Vector3 vector3 = new Vector3(x, y, z);
                    pointerNode.setWorldPosition(vector3);
                    this.hitResult = result;
                    break findhit;
                }
            }

            if (pointerNode.isEnabled()) {
                pointerNode.setEnabled(false);
            }

            this.planeFound = false;
        }
    }

    /**
     * Добавление модели
     */
    @Override
    public void loadModel(String modelPath) {
        if (arFragment == null) {
            throw new RuntimeException("Must init fragment ArController#init(Fragment arFragment)");
        }

        // Counted before the asynchronous build starts, so releasePendingLoad can tell when every
        // load has finished or been dropped.
        pendingLoads++;

        // Touch goes on and tracking off while loads are pending. The pointer is hidden and, when
        // a session exists, the update listener is removed, which also stops tickSelection.
        arFragment.setTouchEnabled(true);
        setTracking(false);

        // Loads the URI as glTF 2.0 without recentering, so the model keeps its authored origin
        // relative to the anchor.
        ModelRenderable.builder()
                .setSource(context, RenderableSource.builder().setSource(
                        context,
                        Uri.parse(modelPath),
                        RenderableSource.SourceType.GLTF2)
                        .setRecenterMode(RenderableSource.RecenterMode.NONE)
                        .build()
                ).build()
                .thenAccept(renderable -> {
                    // Запоминаем модель со ссылкой на ее источник
                    onModelLoaded(modelPath, renderable);
                }).exceptionally(throwable -> {
                            // On failure, the user sees a toast and the pending count is released
                            // so tracking can resume.
                            Toast.makeText(getAppContext(this), "Unable to load model renderable", Toast.LENGTH_LONG).show();
                            releasePendingLoad();
                            return null;
                        }
                );
    }

    private void onModelLoaded(String modelPath, ModelRenderable renderable) {
        // Keyed by the renderable's hashCode. The latest load replaces modelRenderable, which
        // placement then uses.
        modelPaths.put(renderable.hashCode(), modelPath);
        modelRenderable = renderable;
        placeModelIfLoaded();
    }

    /**
     * Loads started and not yet released; releasePendingLoad never lets it go below zero.
     */
    public int pendingLoads = 0;

    /**
     * Example: with two loads pending the count is 2. One fails → 1, and tracking stays paused.
     * removeAnchor → 0, touch turns off and tracking resumes. A successful placement does not
     * release its count, so tracking stays paused until removeAnchor or a failed placement.
     */
    private void releasePendingLoad() {
        if (pendingLoads != 0) {
            pendingLoads--;
        }
        if (pendingLoads == 0) {
            arFragment.setTouchEnabled(false);
            setTracking(true);
        }
    }

    @Override
    public void removeAnchor(int hash) {
        if (arFragment == null) {
            throw new RuntimeException("Must init fragment ArController#init(Fragment arFragment)");
        }
        // Each call releases one pending load, even when hash matches no stored node.
        releasePendingLoad();

        // The node is removed from the scene, but its entry stays in anchorNodes.
        if (anchorNodes.containsKey(hash)) {
            AnchorNode anchor = (AnchorNode) anchorNodes.get(hash);
            if (anchor != null)
                arFragment.getArSceneView().getScene().removeChild(anchor);
        }
    }

    @Override
    public void setWatermark(Resources resources, int resourceId) {
        this.resources = resources;
        this.watermarkResId = resourceId;

        // The highlight is removed and tracking paused so neither the highlight nor the pointer
        // appears in the capture. showPlanes resumes tracking once the copy finishes.
        if (selectionVisualizer != null && selectedNode != null) {
            selectionVisualizer.removeSelectionVisual(selectedNode);
        }
        setTracking(false);
        takeScreenshot();
    }

    // Отслеживаем нажатие на узел
    private void handleTouchSelect(HitTestResult hitTestResult, MotionEvent motionEvent) {
        // Accepts only ACTION_DOWN on a rendered node that has a grandparent. For a placed model
        // the chain is Node → TransformableNode → AnchorNode, so the grandparent's hashCode equals
        // the id given to onAnchorPlaced and the key in anchorNodes.
        boolean selectRenderableConditions = motionEvent.getAction() == MotionEvent.ACTION_DOWN &&
                hitTestResult.getNode() != null &&
                hitTestResult.getNode().getRenderable() != null &&
                hitTestResult.getNode().getParent() != null &&
                hitTestResult.getNode().getParent().getParent() != null;

        if (selectRenderableConditions) {
            int id = hitTestResult.getNode().getParent().getParent().hashCode();
            if (anchorListener != null) {
                anchorListener.onAnchorSelected(id);
            }
        } else {
            return;
        }

        // The hit node is checked first. For placed models that is the inner plain Node, so its
        // parent TransformableNode is selected instead.
        if (hitTestResult.getNode() instanceof TransformableNode) {
            selectedNode = (TransformableNode) hitTestResult.getNode();
        } else if (hitTestResult.getNode().getParent() instanceof TransformableNode) {
            selectedNode = (TransformableNode) hitTestResult.getNode().getParent();
        } else {
            return;
        }
    }

    @Override
    public void handleTouch(HitTestResult hitTestResult, MotionEvent motionEvent) {
        // When the highlight is not attached to any parent, it is attached to selectedNode. When
        // it is already attached, the touch restarts the countdown to keep it visible. Requires
        // selectionVisualizer to have been built.
        if (selectedNode == null) return;
        // Когда касание получено впервые - применить визуал
        if (selectionVisualizer.getHighlightNode().getParent() == null) {
            selectionVisualizer.applySelectionVisual(selectedNode);
        } else {
            remainingLife = lifeDuration;
        }
    }

    /**
     * Навешиваем интерфейс для захвата событий
     */
    @Override
    public void setCaptureListener(CaptureListener captureListener) {
        if (arFragment == null) {
            throw new RuntimeException("Must init fragment ArController#init(Fragment arFragment)");
        }
        this.captureListener = captureListener;
    }

    /**
     * Навешиваем интерфейс мы нажали на узел?
     */
    @Override
    public void setAnchorListener(AnchorListener anchorListener) {
        if (arFragment == null) {
            throw new RuntimeException("Must init fragment ArController#init(Fragment arFragment)");
        }
        this.anchorListener = anchorListener;
    }

    public final void placeModelIfLoaded() {
        // Does nothing until a renderable has finished loading.
        if (modelRenderable == null) return;

        placeModel();
    }

    public final void placeModel() {
        if (modelRenderable == null) return;
        Anchor anchor = createHitAnchor();
        // With no plane hit at the screen centre the load is dropped and its pending count
        // released. modelRenderable stays set, but nothing retries placement.
        if (anchor == null) {
            releasePendingLoad();
            return;
        }

        Node anchorNode = new AnchorNode(anchor);
        anchorNode.setParent(arFragment.getArSceneView().getScene());

        // Stored under the same hashCode that is passed to onAnchorPlaced, so removeAnchor can
        // find it.
        anchorNodes.put(anchorNode.hashCode(), anchorNode);

        TransformableNode modelNode = new TransformableNode(arFragment.getTransformationSystem());
        // Pinch scaling is switched off on the wrapper; the other controllers from the
        // transformation system stay as built.
        modelNode.getScaleController().setEnabled(false);
        modelNode.setParent(anchorNode);

        // The inner node carries the renderable and the scale. A factor of 0.01 turns a model 100
        // units across into 1 metre, Sceneform's world unit.
        Node modelNode2 = new Node();
        modelNode2.setParent(modelNode);
        modelNode2.setRenderable(modelRenderable);
        modelNode2.setWorldScale(new Vector3(0.01f, 0.01f, 0.01f));

        // Selects the new node in the transformation system and mirrors it in selectedNode so the
        // highlight countdown tracks it.
        modelNode.select();
        selectedNode = modelNode;

        if (anchorListener != null) {
            anchorListener.onAnchorPlaced(anchorNode.hashCode());
        }
    }

    public final Anchor createHitAnchor() {
        BaseArFragment fragment = arFragment;
        if (fragment == null) return null;
        Frame ff = fragment.getArSceneView().getArFrame();
        View view = arFragment.getView();
        // Unlike updatePointer, this uses the view's own centre without its X/Y offset. For a
        // 1080×1920 view that is (540, 960).
        Float screenX = view.getWidth() / 2f;
        Float screenY = view.getHeight() / 2f;
        Vector3 point = new Vector3(screenX, screenY, 0f);
        List<HitResult> results = ff.hitTest(point.x, point.y);

        // Anchors at the first hit that lies inside a plane polygon; returns null when none does.
        for (HitResult result : results) {
            Trackable trackable = result.getTrackable();
            if (trackable instanceof Plane) {
                Plane p = (Plane) trackable;
                if (p.isPoseInPolygon(result.getHitPose())) {
                    return p.createAnchor(result.getHitPose());
                }
            }
        }

        return null;
    }

    /**
     * Снимок сцены
     */
    public final void takeScreenshot() {
        // The path is built before the capture, so the timestamp records when the screenshot was
        // requested.
        final String filename = buildScreenshotPath();
        final ArSceneView view = arFragment.getArSceneView();

        // Убираем отрисовку плоскостей
        view.getPlaneRenderer().setVisible(false);

        // Создаем выходной бмп
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);

        // Создаем фоновый обработчик для запуска запроса PixelCopy
        final HandlerThread handlerThread = new HandlerThread("PixelCopier");
        handlerThread.start();
        final Handler handler = new Handler(handlerThread.getLooper());

        // Создаем обработчик для вызова обратного вызова в основном потоке
        final Handler handlerUI = new Handler();
        // handlerUI binds to the calling thread's Looper, so takeScreenshot must run on a Looper
        // thread such as the main thread. The copy is posted 200 ms later to the PixelCopier
        // thread, after plane rendering has been switched off.
        handler.postDelayed(() -> requestPixelCopy(view, bitmap, filename, handlerUI, handlerThread, handler), 200);
    }

    private void requestPixelCopy(ArSceneView view, Bitmap bitmap, String filename, Handler handlerUI, HandlerThread handlerThread, Handler handler) {
        // PixelCopy copies the view's surface into bitmap and delivers the result on handler, the
        // background thread.
        PixelCopy.request(view, bitmap, (copyResult) ->
                        onPixelCopyFinished(bitmap, filename, handlerUI, handlerThread, copyResult),
                handler);
    }

    private void onPixelCopyFinished(
            Bitmap bitmap, String filename, Handler handlerUI, HandlerThread handlerThread,
            int copyResult) {
        // Runs on the PixelCopier thread. Success and both kinds of failure are reported to
        // captureListener, with failures wrapped as IOException.
        if (copyResult == PixelCopy.SUCCESS) {
            try {
                saveBitmap(bitmap, filename);
                if (captureListener != null) {
                    captureListener.onScreenshotSaved(new File(filename));
                }
            } catch (IOException e) {
                if (captureListener != null) {
                    captureListener.onScreenshotFailed(e);
                }
            }
        } else {
            if (captureListener != null) {
                captureListener.onScreenshotFailed(new IOException("Failed to copyPixels: " + copyResult));
            }
        }

        // Planes and tracking are restored on the UI thread whatever the copy result.
        handlerUI.post(this::showPlanes);

        // Lets the background thread finish its queued messages and then stop; each screenshot
        // starts its own thread.
        handlerThread.quitSafely();
    }

    private void showPlanes() {
        setTracking(true);
        arFragment.getArSceneView().getPlaneRenderer().setVisible(true);
    }

    /**
     * The flag and pointer visibility change at once, but the update listener is only added or
     * removed when the view has an ARCore session. Each re-enable adds updateListener again.
     */
    public void setTracking(Boolean y) {
        trackingEnabled = y;

        if (pointerNode != null)
            pointerNode.setEnabled(y);

        if (arFragment.getArSceneView().getSession() == null) return;
        if (trackingEnabled) {
            arFragment.getArSceneView().getScene().addOnUpdateListener(updateListener);
        } else {
            arFragment.getArSceneView().getScene().removeOnUpdateListener(updateListener);
        }
    }

    public final void saveBitmap(Bitmap bitmap, String filename) throws IOException {
        try {
            File dir = new File(filename);
            // Creates the parent directory chain if it is missing. If the directory still cannot
            // be used, the stream constructor throws an IOException.
            if (!dir.getParentFile().exists()) {
                dir.getParentFile().mkdirs();
            }
            FileOutputStream outputStream = new FileOutputStream(filename);
            // The watermarked image is compressed to JPEG at quality 100 in memory, then written
            // in one go. The file stream is closed in finally even when writing throws.
            try (ByteArrayOutputStream outputData = new ByteArrayOutputStream()) {
                Bitmap o = addWatermark(bitmap);
                o.compress(Bitmap.CompressFormat.JPEG, 100, outputData);
                outputData.writeTo(outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } catch (IOException ex) {
            // Any IOException is rethrown with a fixed message and the original as its cause.
            throw new IOException("Failed to save bitmap to disk", ex);
        }
    }

    /**
     * Expects setWatermark to have stored resources and watermarkResId before it runs.
     */
    public final Bitmap addWatermark(Bitmap originalBitmap) {
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();

        // Drawing goes onto a fresh ARGB bitmap, so the caller's bitmap is left unchanged.
        Bitmap finalBitmap = Bitmap.createBitmap(originalWidth, originalHeight, Bitmap.Config.ARGB_8888);
        Paint originalPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);

        Canvas canvas = new Canvas(finalBitmap);

        canvas.drawBitmap(originalBitmap, 0f, 0f, originalPaint);

        Bitmap watermarkDecoded = BitmapFactory.decodeResource(resources, watermarkResId);

        Bitmap watermarkBitmap = Bitmap.createBitmap(watermarkDecoded.getWidth(), watermarkDecoded.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas wmCanvas = new Canvas(watermarkBitmap);
        Paint watermarkPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Alpha 30 out of 255 is about 12% opacity.
        watermarkPaint.setAlpha(30);

        wmCanvas.drawBitmap(watermarkDecoded, 0f, 0f, watermarkPaint);

        int watermarkHeight = watermarkDecoded.getHeight();
        // Водяной знак в правом верхнем углу
        Matrix matrix = new Matrix();
        // The matrix is identity, so mapRect leaves r unchanged. The translation puts the
        // watermark's left edge at originalWidth minus its width, e.g. 1080 − 200 = 880, at the
        // top. A watermark wider than the image gets a negative offset and its left part is cut
        // off.
        RectF r = new RectF(0f, 0f, watermarkDecoded.getWidth(), watermarkDecoded.getHeight());
        matrix.mapRect(r);
        matrix.postTranslate(originalWidth - r.width(), 0);

        canvas.drawBitmap(watermarkBitmap, matrix, originalPaint);

        // Only the decoded resource is recycled; finalBitmap is returned to the caller.
        watermarkDecoded.recycle();

        return finalBitmap;
    }

    /**
     * Static accessor for the context, used by the toast on the load-failure path.
     */
    public static Context getAppContext(ArController arController) {
        return arController.context;
    }

    public final String buildScreenshotPath() {
        // The timestamp has one-second resolution in the default locale. Two captures within the
        // same second get the same name, and the later one overwrites the file.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) +
                File.separator + "Sceneform/" + df.format(new Date()) + "_screenshot.jpeg";
    }
}
