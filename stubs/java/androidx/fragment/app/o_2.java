package androidx.fragment.app;

import android.view.ViewGroup;

// Stands in for the obfuscated name of AndroidX's FragmentPagerAdapter: destroyItem as a, setPrimaryItem as m.
@SuppressWarnings("deprecation")
public abstract class o_2 extends FragmentPagerAdapter {

    public o_2(FragmentManager fm) {
        super(fm);
    }

    public void a(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        a(container, position, object);
    }

    public void m(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        m(container, position, object);
    }
}
