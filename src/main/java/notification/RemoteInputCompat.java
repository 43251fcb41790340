/*
 * Holds the settings of a notification reply input and converts them to platform RemoteInput
 * objects. RemoteInputBuilder collects a result key and label on top of defaults, and build
 * creates a holder of final fields. The holder's constructor rejects edit-before-sending mode
 * without free-form input. fromCompat and fromCompatArray go through ResultsApi.buildRemoteInput,
 * which applies allowed data types and the sending mode only on API levels that have them. The
 * other nested classes forward result and data-type calls to RemoteInput.
 */
package notification;

import android.app.RemoteInput;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class RemoteInputCompat {

    public final String resultKey;
    public final CharSequence label;
    public final CharSequence[] choices;
    public final boolean allowFreeFormInput;
    public final int sendingMode;
    public final Bundle extras;
    /**
     * Raw set of MIME type strings; buildRemoteInput casts each element to String, so any other
     * element type fails there.
     */
    public final Set allowedDataTypes;

    public RemoteInputCompat(String resultKey, CharSequence label, CharSequence[] choices, boolean allowFreeFormInput, int sendingMode, Bundle extras, Set allowedDataTypes) {
        this.resultKey = resultKey;
        this.label = label;
        // Stored by reference, as are extras and allowedDataTypes.
        this.choices = choices;
        this.allowFreeFormInput = allowFreeFormInput;
        this.sendingMode = sendingMode;
        this.extras = extras;
        this.allowedDataTypes = allowedDataTypes;
        // Edit-before-sending mode requires free-form input; with the builder defaults (mode 0,
        // free-form true) the check passes.
        if (getSendingMode() == 2 && !isAllowFreeFormInput()) {
            throw new IllegalArgumentException("setEditChoicesBeforeSending requires setAllowFreeFormInput");
        }
    }

    public boolean isAllowFreeFormInput() {
        return allowFreeFormInput;
    }

    public Set getAllowedDataTypes() {
        return allowedDataTypes;
    }

    public CharSequence[] getChoices() {
        return choices;
    }

    public int getSendingMode() {
        return sendingMode;
    }

    public Bundle getExtras() {
        return extras;
    }

    public CharSequence getLabel() {
        return label;
    }

    public String getResultKey() {
        return resultKey;
    }

    /**
     * True only for an input that accepts attachments alone: free-form off, no choices and at
     * least one allowed data type; for example free-form false, choices null and types {image/png}
     * gives true.
     */
    public boolean isDataOnly() {
        return !isAllowFreeFormInput()
                && (getChoices() == null || getChoices().length == 0)
                && getAllowedDataTypes() != null
                && !getAllowedDataTypes().isEmpty();
    }

    public static RemoteInput fromCompat(RemoteInputCompat src) {
        return ResultsApi.buildRemoteInput(src);
    }

    public static RemoteInput[] fromCompatArray(RemoteInputCompat[] src) {
        // A null array maps to null rather than to an empty array.
        if (src == null) {
            return null;
        }

        RemoteInput[] platformMirrors = new RemoteInput[src.length];
        // Converted in order, so index i of the result mirrors src[i].
        for (int i = 0; i < src.length; i++) {
            platformMirrors[i] = fromCompat(src[i]);
        }
        return platformMirrors;
    }

    public static Bundle getResultsFromIntent(Intent intent) {
        return ResultsApi.getResultsFromIntent(intent);
    }

    public abstract static class ResultsApi {
        public static Bundle getResultsFromIntent(Intent intent) {
            return RemoteInput.getResultsFromIntent(intent);
        }

        public static void addResultsToIntent(
                Object remoteInputs, Intent intent, Bundle results) {
            // remoteInputs must be a RemoteInput array; anything else fails the cast.
            RemoteInput.addResultsToIntent((RemoteInput[]) remoteInputs, intent, results);
        }

        public static RemoteInput buildRemoteInput(RemoteInputCompat remoteInput) {
            RemoteInput.Builder builder = new RemoteInput.Builder(remoteInput.getResultKey())
                    .setLabel(remoteInput.getLabel())
                    .setChoices(remoteInput.getChoices())
                    .setAllowFreeFormInput(remoteInput.isAllowFreeFormInput())
                    .addExtras(remoteInput.getExtras());
            // Data types are applied from API 26 (O) only; below that the built input carries just
            // label, choices, free-form flag and extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Set allowedDataTypes = remoteInput.getAllowedDataTypes();
                if (allowedDataTypes != null) {
                    Iterator it = allowedDataTypes.iterator();
                    while (it.hasNext()) {
                        DataResultsApi.setAllowDataType(builder, (String) it.next(), true);
                    }
                }
            }
            // Sending mode is forwarded from API 29 only and is ignored below that.
            if (Build.VERSION.SDK_INT >= 29) {
                EditChoicesApi.setEditChoicesBeforeSending(builder, remoteInput.getSendingMode());
            }
            return builder.build();
        }
    }

    public abstract static class EditChoicesApi {
        public static int getEditChoicesBeforeSending(Object o) {
            return ((RemoteInput) o).getEditChoicesBeforeSending();
        }

        public static RemoteInput.Builder setEditChoicesBeforeSending(
                RemoteInput.Builder builder, int editChoicesBeforeSending) {
            return builder.setEditChoicesBeforeSending(editChoicesBeforeSending);
        }
    }

    public abstract static class DataResultsApi {
        public static void addDataResultToIntent(
                RemoteInputCompat remoteInput, Intent intent, Map<String, Uri> results) {
            // Builds a fresh platform input from the compat one on each call before attaching the
            // URI results.
            RemoteInput.addDataResultToIntent(fromCompat(remoteInput), intent, results);
        }

        public static Map<String, Uri> getDataResultsFromIntent(Intent intent, String remoteInputResultKey) {
            return RemoteInput.getDataResultsFromIntent(intent, remoteInputResultKey);
        }

        public static RemoteInput.Builder setAllowDataType(
                RemoteInput.Builder builder, String mimeType, boolean doAllow) {
            return builder.setAllowDataType(mimeType, doAllow);
        }

        public static Set<String> getAllowedDataTypes(Object remoteInputObject) {
            return ((RemoteInput) remoteInputObject).getAllowedDataTypes();
        }
    }

    /**
     * Defaults: free-form input on, sending mode 0, no choices, empty extras and data types; only
     * the label has a setter here.
     */
    public static final class RemoteInputBuilder {
        public final Set allowedDataTypes = new HashSet();
        public final Bundle extras = new Bundle();
        public final String resultKey;
        public boolean allowFreeFormInput = true;
        public CharSequence[] choices;
        public CharSequence label;
        public int sendingMode = 0;

        public RemoteInputBuilder(String resultKey) {
            // The key is required because the platform builder is created from it.
            if (resultKey == null) {
                throw new IllegalArgumentException("Result key can't be null");
            }
            this.resultKey = resultKey;
        }

        public RemoteInputBuilder setLabel(CharSequence label) {
            this.label = label;
            return this;
        }

        /**
         * The extras bundle and data-type set are passed by reference, so instances built from the
         * same builder share them.
         */
        public RemoteInputCompat build() {
            return new RemoteInputCompat(
                    this.resultKey,
                    this.label,
                    this.choices,
                    this.allowFreeFormInput,
                    this.sendingMode,
                    this.extras,
                    this.allowedDataTypes);
        }
    }
}
