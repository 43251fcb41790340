/*
 * Single-permission ActivityResultContract that skips the request when the permission is already
 * held and otherwise reports whether the reply grants it. The launcher calls getSynchronousResult
 * first: a non-null result returns true at once, and a null one makes it launch the intent from
 * buildIntent and later decode the reply with parseResult. Inputs arrive as Object and are cast to
 * the permission name string.
 */
package permission;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequestContract extends ActivityResultContract {
    @Override
    public Intent createIntent(Context context, Object requestPermission) {
        return this.buildIntent(context, (String) requestPermission);
    }

    @Override
    public ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object requestPermission) {

        return this.checkPermissionGranted(context, (String) requestPermission);
    }

    public Intent buildIntent(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "input");

        return IntentFactory.createPermissionIntent(str);
    }

    public ActivityResultContract.SynchronousResult checkPermissionGranted(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "input");

        // 0 is PackageManager.PERMISSION_GRANTED.
        boolean granted = ContextCompat.checkSelfPermission(context, str) == 0;
        if (granted) {
            return new ActivityResultContract.SynchronousResult(Boolean.TRUE);
        }

        // Returns null rather than a false result, so the launcher goes on and actually requests
        // the permission.
        return null;
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK, so a cancelled reply or one without data counts as not
        // granted.
        if (resultCode == -1 && intent != null) {
            // Reads androidx's permission grant results extra, which holds one code per requested
            // permission.
            int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");

            // The result is granted if any of the returned grant results is granted.
            boolean result;
            if (intArrayExtra != null) {
                int size = intArrayExtra.length;
                int index = 0;
                boolean anyGranted = false;
                while (true) {
                    if (index >= size) break;

                    // Example: results {-1, 0} stop at index 1 and return true, while an empty
                    // array leaves anyGranted false.
                    int isGranted = intArrayExtra[index] == 0 ? 1 : 0;

                    if (isGranted != 0) {
                        anyGranted = true;
                        break;
                    }

                    index++;
                }
                result = anyGranted;
            } else {
                result = false;
            }

            return result;
        }

        return false;
    }
}
