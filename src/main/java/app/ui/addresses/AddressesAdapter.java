/*
 * Shows user addresses as radio-button rows with edit and delete buttons, and tracks one selected
 * address. setAddresses replaces the list and clears the selection when its id is no longer
 * present. selectAddress stores the selection, tells the selection listener whether that address
 * is in the list, and redraws every row. Each bound row wires its radio button to selectAddress
 * and its edit and delete buttons to the matching listeners. Addresses are matched by id, not by
 * object identity.
 */
package app.ui.addresses;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemDeliveryAddressChooseBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.stream.Stream;

import ru.eltalin.obbevex.domain.models.profile.UserAddress;

import kotlin.collections.CollectionsKt;

public final class AddressesAdapter extends RecyclerView.Adapter {

    /**
     * Holds the inflated row binding so that bindAddress can reach the radio button and both
     * action buttons without looking the views up again.
     */
    public static final class AddressViewHolder extends RecyclerView.ViewHolder {
        public final ItemDeliveryAddressChooseBinding binding;

        public AddressViewHolder(ItemDeliveryAddressChooseBinding itemDeliveryAddressChooseBinding) {
            super(itemDeliveryAddressChooseBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemDeliveryAddressChooseBinding, "binding");
            this.binding = itemDeliveryAddressChooseBinding;
        }

        public final ItemDeliveryAddressChooseBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Never null: the list starts empty and setAddresses swaps a null argument for an empty list,
     * so getItemCount and the streams can rely on it.
     */
    public List addresses = CollectionsKt.emptyList();
    /**
     * The listeners are optional; when one is null, the matching click does nothing beyond, for
     * selection, the redraw.
     */
    public Function1 onDeleteListener;
    public Function1 onEditListener;
    public Function1 onSelectedListener;
    /**
     * The current selection, or null; it is compared with each row by id whenever that row is
     * bound.
     */
    public UserAddress selectedAddress;

    /**
     * Fills the row at position i and replaces all three click listeners, each capturing this
     * row's address, so a recycled view never reports the address it showed before.
     */
    public void bindAddress(AddressViewHolder addressViewHolder, int i) {
        Intrinsics.checkNotNullParameter(addressViewHolder, "holder");
        final UserAddress userAddress = (UserAddress) this.addresses.get(i);
        addressViewHolder.getBinding().rbDeliveryAddress.setText(userAddress.getStrAddress());
        UserAddress selected = this.selectedAddress;
        // The button is checked exactly when this row's id equals the selected id; any other row
        // is set unchecked, which clears state left over in a recycled view.
        addressViewHolder.getBinding().rbDeliveryAddress.setChecked(Intrinsics.areEqual(userAddress.getId(), selected != null ? selected.getId() : null));
        addressViewHolder.getBinding().rbDeliveryAddress.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                AddressesAdapter.onRadioButtonClick(AddressesAdapter.this, userAddress, view);
            }
        });
        addressViewHolder.getBinding().btnDeliveryAddressEdit.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                AddressesAdapter.onEditButtonClick(AddressesAdapter.this, userAddress, view);
            }
        });
        addressViewHolder.getBinding().btnDeliveryAddressDelete.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                AddressesAdapter.onDeleteButtonClick(AddressesAdapter.this, userAddress, view);
            }
        });
    }

    /**
     * The clicked view is ignored; the captured address becomes the new selection.
     */
    public static final void onRadioButtonClick(AddressesAdapter addressesAdapter, UserAddress userAddress, View view) {
        Intrinsics.checkNotNullParameter(addressesAdapter, "this$0");
        Intrinsics.checkNotNullParameter(userAddress, "$userAddress");
        addressesAdapter.selectAddress(userAddress);
    }

    /**
     * Forwards the row's address to the edit listener when one is set.
     */
    public static final void onEditButtonClick(AddressesAdapter addressesAdapter, UserAddress userAddress, View view) {
        Intrinsics.checkNotNullParameter(addressesAdapter, "this$0");
        Intrinsics.checkNotNullParameter(userAddress, "$userAddress");
        Function1 listener = addressesAdapter.onEditListener;
        if (listener != null) {
            listener.invoke(userAddress);
        }
    }

    /**
     * Only notifies the delete listener; the adapter does not remove the address from its own
     * list.
     */
    public static final void onDeleteButtonClick(AddressesAdapter addressesAdapter, UserAddress userAddress, View view) {
        Intrinsics.checkNotNullParameter(addressesAdapter, "this$0");
        Intrinsics.checkNotNullParameter(userAddress, "$userAddress");
        Function1 listener = addressesAdapter.onDeleteListener;
        if (listener != null) {
            listener.invoke(userAddress);
        }
    }

    /**
     * Adapts a Kotlin predicate to the stream filter by unboxing its Boolean result.
     */
    public static final boolean setAddressesFilter(Function1 predicate, Object obj) {
        Intrinsics.checkNotNullParameter(predicate, "$tmp0");
        return ((Boolean) predicate.invoke(obj)).booleanValue();
    }

    /**
     * The redraw below runs whether or not a listener is set, so the radio buttons update even
     * without one.
     */
    public final void selectAddress(UserAddress userAddress) {
        this.selectedAddress = userAddress;
        Function1 listener = this.onSelectedListener;
        if (listener != null) {
            Stream<UserAddress> stream = this.addresses.stream();
            final SelectedAddressPredicate selectedAddressPredicate = new SelectedAddressPredicate(userAddress);
            // Reports whether the new selection is one of the listed addresses.
            listener.invoke(Boolean.valueOf(stream.filter(obj -> AddressesAdapter.selectAddressFilter(selectedAddressPredicate, obj)).count() > 0));
        }
        // Every row is rebound because the previously checked row must be unchecked as well.
        notifyDataSetChanged();
    }

    /**
     * The same unboxing adapter as setAddressesFilter, used here by selectAddress.
     */
    public static final boolean selectAddressFilter(Function1 predicate, Object obj) {
        Intrinsics.checkNotNullParameter(predicate, "$tmp0");
        return ((Boolean) predicate.invoke(obj)).booleanValue();
    }

    public final UserAddress getSelectedAddress() {
        return this.selectedAddress;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        ItemDeliveryAddressChooseBinding itemDeliveryAddressChooseBindingInflate = ItemDeliveryAddressChooseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemDeliveryAddressChooseBindingInflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new AddressViewHolder(itemDeliveryAddressChooseBindingInflate);
    }

    /**
     * Example: with a selected id of 7 and new ids 3 and 5 there is no match, so
     * selectAddress(null) runs and a selection listener then receives false; an empty list clears
     * the selection this way every time.
     */
    public final void setAddresses(List addresses) {
        List list = addresses;
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        this.addresses = list;
        Stream<UserAddress> stream = this.addresses.stream();
        // Reads selectedAddress when invoked rather than when built, so it sees the selection that
        // is current at filtering time.
        final class SelectedAddressFilter extends Lambda implements Function1 {
            public SelectedAddressFilter() {
                super(1);
            }

            public final Boolean matches(UserAddress userAddress) {
                UserAddress selected = AddressesAdapter.this.selectedAddress;
                return Boolean.valueOf(Intrinsics.areEqual(userAddress.getId(), selected != null ? selected.getId() : null));
            }

            @Override
            public Object invoke(Object obj) {
                return matches((UserAddress) obj);
            }
        }
        final Function1 selectedAddressFilter = new SelectedAddressFilter();
        // Drops the selection when it is no longer among the addresses.
        if (stream.filter(obj -> AddressesAdapter.setAddressesFilter(selectedAddressFilter, obj)).count() <= 0) {
            selectAddress(null);
        }
        // Runs even after selectAddress(null) has already redrawn, so clearing the selection
        // causes two full refreshes.
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.addresses.size();
    }

    public final void setOnDeleteListener(Function1 listener) {
        this.onDeleteListener = listener;
    }

    public final void setOnEditListener(Function1 listener) {
        this.onEditListener = listener;
    }

    public final void setOnSelectedListener(Function1 listener) {
        this.onSelectedListener = listener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only AddressViewHolder instances.
        bindAddress((AddressViewHolder) viewHolder, position);
    }
}
