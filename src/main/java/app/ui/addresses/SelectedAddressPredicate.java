/*
 * Stream predicate that matches addresses whose id equals the id of the address it was built with;
 * AddressesAdapter.selectAddress uses it to report whether a selection is listed.
 */
package app.ui.addresses;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.eltalin.obbevex.domain.models.profile.UserAddress;

public final class SelectedAddressPredicate extends Lambda implements Function1 {
    public final UserAddress selectedAddress;

    public SelectedAddressPredicate(UserAddress userAddress) {
        super(1);
        this.selectedAddress = userAddress;
    }

    /**
     * With a null captured address, each id is compared with null, so only addresses whose id is
     * null match.
     */
    public final Boolean matches(UserAddress userAddress) {
        UserAddress selected = this.selectedAddress;
        return Boolean.valueOf(Intrinsics.areEqual(userAddress.getId(), selected != null ? selected.getId() : null));
    }

    @Override
    public Object invoke(Object obj) {
        return matches((UserAddress) obj);
    }
}
