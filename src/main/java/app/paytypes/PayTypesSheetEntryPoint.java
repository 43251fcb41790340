/*
 * Entry point that inject uses to field-inject a PayTypesBottomSheet instance.
 */
package app.paytypes;

import ru.eltalin.obbevex.presentation.main.create_order.pay_types.PayTypesBottomSheet;

public interface PayTypesSheetEntryPoint {

    void injectPayTypes(PayTypesBottomSheet bottomSheet);
}
