/*
 * A caller builds a Request, pairs it with a Listener in DownloadTask.create and calls start.
 * start posts onStart and runs the work on a new thread named file-download. That thread skips the
 * download when the file already exists and overwrite is off, unpacks the archive when extract is
 * set, and ends with onComplete or onError. Every listener call goes through a Handler on the main
 * looper, so all of them run on the main thread in the order they were posted. Progress is
 * reported only when the response gives a content length.
 */
package ru.eltalin.obbevex.presentation.base.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file (a product's AR model archive, for ProductModelLoader) to a local path on a
 * background thread and, when asked, unpacks it as a zip into a folder. The listener hears of the
 * start, the progress in percent, the end or an error on the main thread.
 */
public final class FileDownloadService {

    public static final class Request {
        public final String url;
        public final String path;
        /**
         * These are plain fields read by the worker thread, so set them before calling start.
         */
        public boolean extract = false;
        public boolean overwrite = false;
        /**
         * This must be set when extract is on: new File with a null path throws, and run turns
         * that into onError.
         */
        public String extractDir;

        public Request(String url, String path) {
            this.url = url;
            this.path = path;
        }

        public void setExtract(boolean extract) {
            this.extract = extract;
        }

        /**
         * Without it, a file already at the path is kept and not downloaded again.
         */
        public void setOverwrite(boolean overwrite) {
            this.overwrite = overwrite;
        }

        public void setExtractDir(String extractDir) {
            this.extractDir = extractDir;
        }
    }

    public interface Listener {
        void onStart();

        void onProgress(int progress);

        void onComplete();

        void onError();
    }

    public static final class DownloadTask {
        public final Request request;
        public final Listener listener;
        private final Handler handler = new Handler(Looper.getMainLooper());

        private DownloadTask(Request request, Listener listener) {
            this.request = request;
            this.listener = listener;
        }

        public static DownloadTask create(Request request, Listener listener) {
            return new DownloadTask(request, listener);
        }

        public void start(Context context) {
            // onStart is posted before the thread starts, so it reaches the main thread ahead of
            // any progress, complete or error call.
            handler.post(listener::onStart);
            new Thread(this::run, "file-download").start();
        }

        private void run() {
            try {
                File file = new File(request.path);
                // Without overwrite, an existing file counts as done. That is why download deletes
                // a partial file when it fails.
                if (request.overwrite || !file.exists()) {
                    download(file);
                }
                // Extraction also runs when the download was skipped, so an archive already on
                // disk is unpacked again into extractDir.
                if (request.extract) {
                    extract(file, new File(request.extractDir));
                }
                handler.post(listener::onComplete);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                handler.post(listener::onError);
            }
        }

        private void download(File file) throws IOException {
            okhttp3.Request httpRequest = new okhttp3.Request.Builder().url(request.url).build();
            try (Response response = new OkHttpClient().newCall(httpRequest).execute()) {
                ResponseBody body = response.body();
                // A failed status or a missing body throws before the output file is opened, so
                // nothing is written.
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " for " + request.url);
                }
                long total = body.contentLength();
                // The parent folders are created first, so the path needs a parent folder.
                file.getParentFile().mkdirs();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int read; (read = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            // For example, 4096 of 16384 bytes gives 4096 * 100 / 16384 = 25. The
                            // long arithmetic keeps done * 100 within range on large files. An
                            // unknown length of -1 skips progress entirely, and one progress call
                            // is posted per buffer read.
                            final int percent = (int) (done * 100 / total);
                            handler.post(() -> listener.onProgress(percent));
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    // The half-written file is removed, which try-with-resources allows because it
                    // has already closed the stream by this point. Otherwise a later run without
                    // overwrite would take it as complete.
                    file.delete();
                    throw e;
                }
            }
        }

        /**
         * Entries that would land outside the folder (a "../" name) fail the task.
         */
        private static void extract(File archive, File dir) throws IOException {
            dir.mkdirs();
            // The trailing separator makes the prefix test exact. With dir /a/models, root is
            // /a/models/, so /a/models2/x does not match.
            String root = dir.getCanonicalPath() + File.separator;
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(archive))) {
                byte[] buffer = new byte[8192];
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    File out = new File(dir, entry.getName());
                    if (!out.getCanonicalPath().startsWith(root)) {
                        throw new IOException("Zip entry outside the folder: " + entry.getName());
                    }
                    // Directory entries only create their folder; there is no data to copy.
                    if (entry.isDirectory()) {
                        out.mkdirs();
                        continue;
                    }
                    // An entry may arrive without a separate entry for its folder, so each file's
                    // parent folders are created here.
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        // zip.read returns -1 at the end of the current entry, so this loop copies
                        // exactly one entry.
                        for (int read; (read = zip.read(buffer)) != -1; ) {
                            os.write(buffer, 0, read);
                        }
                    }
                }
            }
        }
    }
}
