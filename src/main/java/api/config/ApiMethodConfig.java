/*
 * Holds fixed lists of API result codes and picks the base URL for an API method. getBaseUrl asks
 * isThreeDsMethod whether the name is in threeDsMethods, then lets the SDK's developer-mode flag
 * choose the host, so one name can map to different URLs at runtime. Every list is a static field,
 * so instance and any other ApiMethodConfig return the very same list objects.
 */
package api.config;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ApiMethodConfig {

    public ApiMethodConfig() {
    }

    /**
     * Codes are strings matched by equals, so a code must match its exact text: "53" is listed,
     * but "053" would not match.
     */
    public static final List errorCodes = CollectionsKt.listOf(new String[]{
            "53", "206", "224", "225", "252",
            "99",
            "101",
            "1006", "1012", "1013", "1014", "1015", "1030", "1033", "1034", "1035", "1036", "1037", "1038", "1039",
            "1040", "1041", "1042", "1043", "1051", "1054", "1057", "1065", "1082", "1089", "1091", "1096"
    });
    /**
     * Returned by getSecondaryErrorCodes; both getters hand out these static lists directly rather
     * than copies.
     */
    public static final List secondaryErrorCodes = CollectionsKt.listOf(new String[]{
            "9999",
            "231",
            "3",
            "3001"
    });
    public static final List pendingCodes = CollectionsKt.listOf(new String[]{
            "3", "6"
    });

    // Methods that are served by the "rest" endpoint instead of "v2"
    public static final List threeDsMethods = CollectionsKt.listOf("Submit3DSAuthorization");

    public final List getSecondaryErrorCodes() {
        return secondaryErrorCodes;
    }

    public final List getErrorCodes() {
        return errorCodes;
    }

    public final String getBaseUrl(String apiMethod) {
        Intrinsics.checkParameterIsNotNull(apiMethod, "apiMethod");
        // The method name picks the path suffix and AcquiringSdk.isDeveloperMode() picks the host, giving four
        // possible URLs; for example "Submit3DSAuthorization" gets a "/rest" URL.
        if (isThreeDsMethod(apiMethod)) {
            return ru.tinkoff.acquiring.sdk.AcquiringSdk.Companion.isDeveloperMode()
                    ? "https://rest-api-test.tcsbank.ru/rest"
                    : "https://securepay.tinkoff.ru/rest";
        } else {
            return ru.tinkoff.acquiring.sdk.AcquiringSdk.Companion.isDeveloperMode()
                    ? "https://rest-api-test.tcsbank.ru/v2"
                    : "https://securepay.tinkoff.ru/v2";
        }
    }

    /**
     * Exact, case-sensitive match, so "submit3DSAuthorization" is false and gets a v2 URL.
     */
    public final boolean isThreeDsMethod(String apiMethod) {
        Intrinsics.checkParameterIsNotNull(apiMethod, "apiMethod");
        return threeDsMethods.contains(apiMethod);
    }

    public static final ApiMethodConfig instance = new ApiMethodConfig();

}
