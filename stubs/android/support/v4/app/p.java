// Thin class of the obfuscated name the code uses for the support library's FragmentStatePagerAdapter (28.0.0).
package android.support.v4.app;

/**
 * FragmentStatePagerAdapter whose members a subclass overrides by the names below.
 */
public abstract class p extends FragmentStatePagerAdapter {

    public p(m fragmentManager) {
        super(fragmentManager.manager);
    }

    /**
     * The fragment shown at a position (getItem).
     */
    public abstract Fragment a(int position);

    /**
     * Where a page's object now sits, or POSITION_NONE (getItemPosition).
     */
    public int a(Object object) {
        return super.getItemPosition(object);
    }

    /**
     * The number of pages (getCount).
     */
    public abstract int b();

    /**
     * The title of a page (getPageTitle).
     */
    public CharSequence c(int position) {
        return super.getPageTitle(position);
    }

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return a(object);
    }

    @Override
    public int getCount() {
        return b();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return c(position);
    }
}
