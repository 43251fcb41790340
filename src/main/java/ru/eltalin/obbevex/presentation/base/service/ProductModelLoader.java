/*
 * Fetches a product's 3D model archive, extracts it into a per-model cache folder and hands the
 * product back with its local glTF path set. loadModel stores the callback and calls showModel,
 * which serves a cached model or else calls downloadModel. The download listener updates loading
 * and progress, and on completion calls showModel again to pick up the extracted file. A static
 * list of product IDs, shared by all instances, records which models were found in the cache and
 * answers the basket queries.
 */
package ru.eltalin.obbevex.presentation.base.service;

import cache.CacheFiles;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ru.eltalin.obbevex.domain.models.basket.BasketItem;
import ru.eltalin.obbevex.domain.models.product.ProductItem;
import ru.eltalin.obbevex.presentation.App;

import util.FileNames;

/**
 * Загружает 3D-модели товаров и сообщает о ходе загрузки через коллбэк
 */
public class ProductModelLoader {

    /**
     * Receives all notifications; showModel does nothing while it is null, and the download
     * listener skips reporting when it is null.
     */
    public ModelLoadCallback callback;
    public FileDownloadService.DownloadTask downloadTask;
    /**
     * Checked before the listener reports errors, progress or completion; showModel resets it to
     * false.
     */
    public boolean cancelled = false;
    /**
     * Set true by the listener's onStart and false on error or completion; showModel reads it to
     * avoid starting a second download.
     */
    public boolean loading = false;
    /**
     * Last percentage received from the download, kept so that repeated values can be dropped.
     */
    public int progress = 0;

    // Статическая переменная для хранения ID скачанных моделей
    public static ArrayList<String> downloadedIds = new ArrayList<>();

    public static int counter = 0;

    /**
     * Коллбэк для получения обновлений о ходе загрузки модели
     */
    public interface ModelLoadCallback {
        void onLoadingChanged(boolean loading);
        void onProgress(int progress);
        void onError(String message, boolean showLongToast);
        void onModelReady(ProductItem product);
    }

    /**
     * Создает новый экземпляр ProductModelLoader
     */
    public static ProductModelLoader newInstance() {
        return new ProductModelLoader();
    }

    /**
     * Полное скачивание модели
     */
    public final void downloadModel(final ProductItem product) {
        // A null product is ignored without any callback, so the loading state is left unchanged.
        if (product == null) return;

        String modelsDir = CacheFiles.getDownloadDir(App.instance).getAbsolutePath();
        String modelFileName = FileNames.fromUrl(product.getArModel());

        // When no file name can be derived from the model URL, loading ends with a long error
        // message and no download starts.
        if (modelFileName == null){
            loading = false;

            if (callback != null && !cancelled) {
                callback.onLoadingChanged(false);
                callback.onError("Ошибка загрузки модели, попробуйте позже", true);
            }

            return;
        }

        String modelFilePath = new File(modelsDir, modelFileName).getAbsolutePath();
        // The archive is saved under the download dir and extracted into models/<fileName>, the
        // folder that showModel later checks for <fileName>.gltf.
        String outputGltfPath = CacheFiles.getOrCreateDir(App.instance, "models/" + modelFileName).getAbsolutePath();

        // Создаем объект параметров скачивания
        FileDownloadService.Request params = new FileDownloadService.Request(product.getArModel(), modelFilePath);
        params.setExtract(true);
        params.setOverwrite(true);
        params.setExtractDir(outputGltfPath);

        // Создаем задачу скачивания и устанавливаем листенер
        downloadTask = FileDownloadService.DownloadTask.create(params, new FileDownloadService.Listener() {
            @Override
            public void onError() {
                loading = false;

                if (callback != null && !ProductModelLoader.this.cancelled) {
                    callback.onLoadingChanged(false);
                    callback.onError("ОШИБКА ЗАГРУЗКИ МОДЕЛИ", true);
                }
            }

            @Override
            public void onProgress(int pro) {
                // Only changed values are stored, and only multiples of five reach the callback:
                // 37 is stored silently, while 40 is reported.
                if (pro != progress && !cancelled) {
                    progress = pro;

                    if (progress % 5 == 0 && callback != null) {
                        callback.onProgress(progress);
                    }
                }
            }

            @Override
            public void onComplete() {
                loading = false;

                // Модель загружена успешно, отображаем её
                if (!cancelled) {
                    // Re-entering showModel with loading now false makes it look up the extracted
                    // glTF in the cache and report the product as ready.
                    showModel(product);
                }
            }

            @Override
            public void onStart() {
                loading = true;
            }
        });

        // Запускаем задачу
        downloadTask.start(App.instance);
    }

    /**
     * Показывает модель из кэша или запускает её скачивание
     */
    public final void showModel(ProductItem product) {
        // Without a callback there is nobody to report to, so neither the cache check nor a
        // download happens.
        if (callback == null) return;

        cancelled = false;

        // The flag is read before onLoadingChanged(true) is sent, so a call made during a running
        // download still shows loading but returns without starting another download.
        boolean wasLoading = loading;
        callback.onLoadingChanged(true);

        if (wasLoading) return;

        String modelFileName = FileNames.fromUrl(product.getArModel());
        String gltfFileName = modelFileName + ".gltf";

        String modelsDir =  "models/" + modelFileName + "/" + gltfFileName;

        if (CacheFiles.fileExists(App.instance, modelsDir)) {
            // Запоминаем товар как скачанный
            rememberDownloaded(product);
            callback.onLoadingChanged(false);
            String outputGltfPath = "file://" + CacheFiles.getOrCreateDir(App.instance, "models/" + modelFileName).getAbsolutePath() + "/" + gltfFileName;
            product.setArPath(outputGltfPath);
            callback.onModelReady(product);
        } else {
            // The short error message serves as a status notice before the download begins.
            callback.onError("ЗАГРУЖАЕМ МОДЕЛЬ", false);
            downloadModel(product);
        }
    }

    /**
     * Загружает модель товара, сообщая о ходе через коллбэк
     */
    public void loadModel(final ProductItem product, ModelLoadCallback callback) {
        // Nothing happens for a null product or a null callback; in the latter case the existing
        // callback is kept.
        if (product == null) return;
        // Сохраняем коллбэк
        if (callback != null) {
            setCallback(callback);

            // Показываем или скачиваем модель
            showModel(product);
        }
    }

    /**
     * Запоминает товар как скачанный
     */
    public static void rememberDownloaded(final ProductItem product) {
        if (product == null) return;
        if (product.getId() == null) return;

        // Добавляем ID товара в список скачанных, если его там еще нет
        if (!downloadedIds.contains(product.getId())) {
            downloadedIds.add(product.getId());
        }
    }

    public static void clearDownloaded() {
        downloadedIds.clear();
    }

    public static boolean isDownloaded(final String prodId) {
        return downloadedIds.contains(prodId);
    }

    public static boolean allDownloaded(List<BasketItem> basketItems) {
        // allMatch returns true for an empty basket, whereas anyDownloaded returns false for one.
        return basketItems.stream().allMatch(ProductModelLoader::isBasketItemDownloaded);
    }

    public static boolean anyDownloaded(List<BasketItem> basketItems) {
        return basketItems.stream().anyMatch(ProductModelLoader::hasDownloadedBasketItem);
    }

    // Метод для проверки, был ли скачан товар с указанным ID
    public static boolean hasDownloadedBasketItem(BasketItem basketItem) {
        // Matches the basket item's product ID against the IDs recorded by rememberDownloaded.
        return downloadedIds.contains(basketItem.getProdId());
    }

    public static boolean isBasketItemDownloaded(BasketItem basketItem) {
        return downloadedIds.contains(basketItem.getProdId());
    }

    /**
     * Устанавливает коллбэк для получения обновлений о загрузке
     */
    public void setCallback(ModelLoadCallback callback) {
        this.callback = callback;
    }

    // Статические методы доступа к полям загрузчика
    public static ModelLoadCallback getCallback(ProductModelLoader loader) {
        return loader.callback;
    }

    public static boolean isCancelled(ProductModelLoader loader) {
        return loader.cancelled;
    }

    public static int getProgress(ProductModelLoader loader) {
        return loader.progress;
    }

    public static void setProgress(ProductModelLoader loader, int value) {
        loader.progress = value;
    }

    public static void showModelFrom(ProductModelLoader loader, ProductItem product) {
        loader.showModel(product);
    }

    public static void setLoading(ProductModelLoader loader, boolean value) {
        loader.loading = value;
    }
}
