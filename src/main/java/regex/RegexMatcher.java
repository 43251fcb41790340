/*
 * Shared singleton that tests whether a whole string matches a regular expression, compiling the
 * pattern afresh on every call.
 */
package regex;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexMatcher {

    public static final RegexMatcher instance = new RegexMatcher();

    public final boolean matches(CharSequence charSequence, String str) {
        Intrinsics.checkParameterIsNotNull(charSequence, "string");
        Intrinsics.checkParameterIsNotNull(str, "regexp");

        Matcher matcher = Pattern.compile(str).matcher(charSequence);
        // Requires the full input to match, so "abc" against "b" gives false; an invalid pattern
        // throws PatternSyntaxException.
        return matcher.matches();
    }
}
