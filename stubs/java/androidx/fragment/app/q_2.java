package androidx.fragment.app;

import android.os.Parcelable;
import android.view.ViewGroup;

// Stands in for the obfuscated name of AndroidX's FragmentStatePagerAdapter: instantiateItem as g, getItem as q,
// restoreState as k, saveState as l, getCount as c, getPageWidth as f.
@SuppressWarnings("deprecation")
public abstract class q_2 extends FragmentStatePagerAdapter {

    public q_2(FragmentManager fm) {
        super(fm);
    }

    public abstract Fragment q(int position);

    public abstract int c();

    @Override
    public Fragment getItem(int position) {
        return q(position);
    }

    @Override
    public int getCount() {
        return c();
    }

    public Object g(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return g(container, position);
    }

    public void k(Parcelable state, ClassLoader loader) {
        super.restoreState(state, loader);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        k(state, loader);
    }

    public Parcelable l() {
        return super.saveState();
    }

    @Override
    public Parcelable saveState() {
        return l();
    }

    public float f(int position) {
        return super.getPageWidth(position);
    }

    @Override
    public float getPageWidth(int position) {
        return f(position);
    }
}
