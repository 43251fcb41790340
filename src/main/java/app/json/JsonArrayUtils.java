/*
 * Helpers over org.json arrays: an emptiness check, and a filter that reads one string field from
 * each object element and keeps the values a predicate accepts, in array order.
 */
package app.json;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonArrayUtils {
    public static final boolean isEmptyArray(final @NonNull JSONArray $this$isEmptyArray) {
        Intrinsics.checkNotNullParameter($this$isEmptyArray, "<this>");
        // length() cannot be negative, so this is true only for an array with no elements.
        return $this$isEmptyArray.length() <= 0;
    }

    public static final @NonNull List filterStrings(final @NonNull JSONArray $this$filterStrings, final @NonNull String selector, final @NonNull Function1 predicate) throws JSONException {
        Intrinsics.checkNotNullParameter($this$filterStrings, "<this>");
        Intrinsics.checkNotNullParameter(selector, "selector");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        final List result = new ArrayList();
        final int length = $this$filterStrings.length();
        for (int i = 0; i < length; ++i) {
            // Each element must be an object with a value under selector. Otherwise getJSONObject
            // or getString throws JSONException and no list is returned. For example, selector
            // "name" over [{name:a},{name:b}] with a predicate accepting "a" gives [a].
            final JSONObject jsonObject = $this$filterStrings.getJSONObject(i);
            final String string = jsonObject.getString(selector);
            Intrinsics.checkNotNullExpressionValue(string, "target");
            final String collection = string;
            if ((boolean)predicate.invoke(collection)) {
                result.add(collection);
            }
        }
        return result;
    }
}
