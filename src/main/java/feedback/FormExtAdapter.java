/*
 * Shows a list of FormExt entries as radio buttons in a RecyclerView and tracks one selected
 * entry. submitItems replaces the list and the selection together, and select changes only the
 * selection; both rebuild every row with notifyDataSetChanged. bindItem checks a row when its
 * params id equals the selected form's params id, so rows match by id, not by object. A click goes
 * through onItemClicked, which updates the selection first and then passes the clicked item to the
 * optional listener.
 */
package feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemRadioButtonBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.eltalin.obbevex.domain.models.form.FormExt;
import ru.eltalin.obbevex.domain.models.form.FormExtParam;

public final class FormExtAdapter extends RecyclerView.Adapter<FormExtAdapter.FormExtViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before the first submitItems, and submitItems never
     * stores null here.
     */
    public List<FormExt> items = CollectionsKt.emptyList();

    /**
     * Null means nothing is selected; bindItem compares it by params id, not by reference.
     */
    public FormExt selectedForm;

    /**
     * Optional; while null, clicks still change the selection but notify no one.
     */
    public Function1 selectionListener;

    public static final void onItemClicked(FormExtAdapter formExtAdapter, FormExt formExt, View view) {
        Intrinsics.checkNotNullParameter(formExtAdapter, "this$0");
        Intrinsics.checkNotNullParameter(formExt, "$item");
        // The selection is set before the listener runs, so getSelectedForm already returns the
        // clicked item inside the callback; clicking the checked row again still calls the
        // listener.
        formExtAdapter.select(formExt);
        Function1 listener = formExtAdapter.selectionListener;
        if (listener == null) return;
        listener.invoke(formExt);
    }

    public void bindItem(FormExtViewHolder formExtViewHolder, int position) {
        Intrinsics.checkNotNullParameter(formExtViewHolder, "holder");
        final FormExt item = (FormExt) items.get(position);

        formExtViewHolder.getBinding().rbItem.setText(item.getTitle());
        CompoundButton radioButton = formExtViewHolder.getBinding().rbItem;
        FormExtParam params = item.getParams();
        String id = null;
        String itemId = params == null ? null : params.getId();
        FormExt selected = this.selectedForm;
        if (selected != null) {
            FormExtParam selectedParams = selected.getParams();
            if (selectedParams != null) {
                id = selectedParams.getId();
            }
        }
        // Example: if the selected id is "a", only rows whose id is "a" are checked. When nothing
        // is selected, or the selected form has no params, id stays null, so rows without params
        // or id also compare equal and show checked.
        radioButton.setChecked(Intrinsics.areEqual(itemId, id));

        final FormExtAdapter formExtAdapter = this;
        // The listener is set again on every bind because holders are recycled, and it captures
        // this row's current item.
        formExtViewHolder.getBinding().rbItem.setOnClickListener(view -> onItemClicked(formExtAdapter, item, view));
    }

    @Override
    public FormExtViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemRadioButtonBinding itemRadioButtonBinding = ItemRadioButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemRadioButtonBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new FormExtViewHolder(itemRadioButtonBinding);
    }

    public final void setSelectionListener(Function1 listener) {
        this.selectionListener = listener;
    }

    public final void select(FormExt param) {
        this.selectedForm = param;

        // A full refresh rebinds every row so the previously checked button clears, since each
        // row's radio button is separate and they share no group.
        notifyDataSetChanged();
    }

    public final void submitItems(List<FormExt> list, FormExt formExt) {
        // A null list becomes empty so later size and get calls never meet null.
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        items = list;
        // The selection is replaced even when formExt is null, which clears any earlier choice.
        selectedForm = formExt;

        notifyDataSetChanged();
    }

    public final FormExt getSelectedForm() {
        return this.selectedForm;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(FormExtViewHolder formExtViewHolder, int position) {
        bindItem(formExtViewHolder, position);
    }

    public static final class FormExtViewHolder extends RecyclerView.ViewHolder {
        public final ItemRadioButtonBinding binding;

        public FormExtViewHolder(ItemRadioButtonBinding itemRadioButtonBinding) {
            super(itemRadioButtonBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemRadioButtonBinding, "binding");
            this.binding = itemRadioButtonBinding;
        }

        public final ItemRadioButtonBinding getBinding() {
            return this.binding;
        }
    }
}
