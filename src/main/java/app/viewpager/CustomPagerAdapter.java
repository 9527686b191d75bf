/*
 * Declares the abstract contract of a pager adapter: subclasses create, match and destroy page
 * objects and report the page count, while observable notifies registered observers of data
 * changes.
 */
package app.viewpager;

import android.database.DataSetObservable;
import android.view.View;
import android.view.ViewGroup;

public abstract class CustomPagerAdapter {
    public final DataSetObservable observable = new DataSetObservable();

    public abstract void destroyItem(ViewGroup viewGroup, Object object);

    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup viewGroup, int position);

    public abstract boolean isViewFromObject(View view, Object obj);
}
