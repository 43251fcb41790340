/*
 * Callback that receives the original request key object and the result Bundle.
 */
package ui.fragment;

import android.os.Bundle;

public interface FragmentResultListener {
    void onResult(Object key, Bundle result);
}
