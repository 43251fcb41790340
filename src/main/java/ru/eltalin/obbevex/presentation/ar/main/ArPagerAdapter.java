/*
 * Supplies a ViewPager2 with one fragment per AR mode in the given list, each built for the same
 * product. The page count is the list size, and a page position indexes straight into that list.
 */
package ru.eltalin.obbevex.presentation.ar.main;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ru.eltalin.obbevex.domain.models.product.ProductItem;
import ru.eltalin.obbevex.presentation.ar.main.ar_3d.Ar3DVM;
import ru.eltalin.obbevex.presentation.ar.main.ar_ar.ArArVM;

import kotlin.NoWhenBranchMatchedException;

/**
 * Адаптер для ViewPager, который переключает фрагменты AR-режимов.
 */
public final class ArPagerAdapter extends FragmentStateAdapter {

    public final List items;
    public final ProductItem productItem;

    @Override
    public Fragment createFragment(int position) {
        // Items must be IxriNexVM.ArMode values, since any other type fails this cast; a mode
        // without a case here throws NoWhenBranchMatchedException.
        IxriNexVM.ArMode item = (IxriNexVM.ArMode) items.get(position);
        switch (item) {
            case AR_AR: {
                return ArArVM.Companion.newInstance(new ArArVM.Args(productItem));
            }
            case AR_3D: {
                return Ar3DVM.Companion.newInstance(new Ar3DVM.Args(productItem));
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ArPagerAdapter(Fragment fragment, List list, ProductItem product) {
        super(fragment);
        // The null checks run after super because the superclass constructor call has to come
        // first.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(product, "productItem");
        this.items = list;
        this.productItem = product;
    }
}
