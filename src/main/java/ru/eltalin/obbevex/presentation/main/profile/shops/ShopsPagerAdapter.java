/*
 * Feeds a ViewPager2 one fragment per entry in pages, each entry a ShopsVM.ShopsPage value that
 * chooses between the shop list screen and the shop map screen. Both screens get the same shopData
 * list. The order of pages sets the order of the pager positions.
 */
package ru.eltalin.obbevex.presentation.main.profile.shops;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import ru.eltalin.obbevex.presentation.main.profile.shops.shops_list.ShopsListVM;
import ru.eltalin.obbevex.presentation.main.profile.shops.shops_map.SellaRioVM;

import kotlin.NoWhenBranchMatchedException;

public final class ShopsPagerAdapter extends FragmentStateAdapter {
    /**
     * Every element must be a ShopsVM.ShopsPage, because createFragment casts it. A null element
     * fails in the switch.
     */
    public final List pages;
    public final List shopData;

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        ShopsVM.ShopsPage page = (ShopsVM.ShopsPage) this.pages.get(position);
        switch (page) {
            case SHOPS_LIST:
                ShopsListVM.ShopsListArgs args2 = new ShopsListVM.ShopsListArgs(this.shopData);
                fragment = ShopsListVM.Companion.newInstance(args2);
                break;
            case SHOPS_MAP:
                SellaRioVM.Args args = new SellaRioVM.Args(this.shopData);
                fragment = SellaRioVM.Companion.newInstance(args);
                break;
            default:
                // Reached only if the enum has a value other than the two handled above.
                throw new NoWhenBranchMatchedException();
        }

        return fragment;
    }

    @Override
    public int getItemCount() {
        // The page count comes only from pages, so shopData's size never changes the number of
        // pages.
        return this.pages.size();
    }

    public ShopsPagerAdapter(Fragment fragment, List items, List shopData) {
        super(fragment);
        this.pages = items;
        this.shopData = shopData;
    }
}
