/*
 * Social login contract: startLogin begins a flow, and onActivityResult forwards the activity's
 * results back.
 */
package app.auth.social;

import android.app.Activity;
import android.content.Intent;

public interface AuthProvider {

    void startLogin(Activity activity, FacebookAuthCallback callback);

    void onActivityResult(int requestCode, int resultCode, Intent data);

}
