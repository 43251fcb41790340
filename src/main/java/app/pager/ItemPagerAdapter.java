/*
 * Base for pager adapters that supply page objects for positions and report data changes to
 * observers. Subclasses create, destroy, match and save pages. The update hooks forward to
 * view-level callbacks that do nothing unless overridden. Changes go to one directly set observer
 * and to any observers registered through the observable.
 */
package app.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class ItemPagerAdapter {

    public final DataSetObservable observable = new DataSetObservable();

    /**
     * Single observer set through setObserver; reads and writes are synchronized on the adapter.
     */
    public DataSetObserver observer;

    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract boolean isViewFromObject(View view, Object object);

    public void startUpdate(ViewGroup container) {
        onStartUpdateView(container);
    }

    public void onStartUpdateView(View container) {
    }

    public float getPageWidth(int position) {
        // Fraction of the pager width that a page takes; 1 means a full page.
        return 1.f;
    }

    public abstract void setPrimaryItem(ViewGroup container, int position, Object object);

    public void finishUpdate(ViewGroup container) {
        onFinishUpdateView(container);
    }

    public void onFinishUpdateView(View container) {
    }

    public abstract Parcelable saveState();

    public abstract void restoreState(Parcelable parcelable, ClassLoader loader);

    public abstract int getItemPosition(Object object);

    public CharSequence getPageTitle(int position) {
        // A page has no title unless a subclass supplies one.
        return null;
    }

    public void notifyDataSetChanged() {
        synchronized (this) {
            // The direct observer is notified first, then every registered observer; a null direct
            // observer is skipped.
            if (observer != null) {
                observer.onChanged();
            }
        }
        observable.notifyChanged();
    }

    public void setObserver(DataSetObserver observer) {
        synchronized (this) {
            this.observer = observer;
        }
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
