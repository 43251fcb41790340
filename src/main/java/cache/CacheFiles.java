/*
 * Builds paths under the app cache directory by joining its absolute path, '/' and a relative
 * name. fileExists only checks that path; the other two methods create a missing directory with
 * mkdirs and return the File whether or not creation succeeded.
 */
package cache;

import android.content.Context;

import java.io.File;

public abstract class CacheFiles {
    /**
     * The name may contain further '/' parts, because it is appended to the path as given.
     */
    public static boolean fileExists(Context context, String str) {
        return new File(context.getCacheDir().getAbsolutePath() + '/' + str).exists();
    }

    public static File getDownloadDir(Context context) {
        File file = new File(context.getCacheDir().getAbsolutePath() + "/download");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getOrCreateDir(Context context, String str) {
        File file = new File(context.getCacheDir().getAbsolutePath() + '/' + str);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }
}
