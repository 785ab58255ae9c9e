/*
 * Supplies one StickersFragment page per category to a ViewPager, with each tab titled by its
 * category's title. Pages are built on demand from their position and receive only the title and
 * an empty sticker list. getItemPosition makes the pager discard and rebuild every existing page
 * whenever the adapter is notified of a change. The categories list is kept by reference, so the
 * caller's later edits show up in getCount and the titles after a notify.
 */
package photoeditor.tienich.com.photofilter.imageeditor.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.models.Category;
import photoeditor.tienich.com.photofilter.imageeditor.models.Sticker;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.StickersFragment;

public class StickerSetPagerAdapter extends FragmentStatePagerAdapter {

    String tag = "SmartFragmentStatePagerAdapter";
    private Context context;
    private List<Category> categories;

    public StickerSetPagerAdapter(Context context, FragmentManager fragmentManager, List<Category> categories) {
        super(fragmentManager);
        this.context = context;
        this.categories = new ArrayList<>();
        this.categories = categories;

        Log.d("editor.debug", "StickerSetFragmentPagerAdapter ");
    }

    @Override
    public Fragment getItem(int position) {
        // Position runs from 0 to getCount()-1 and indexes categories directly, so the page order
        // matches the list order.
        String sCategoryTitle = categories.get(position).getTitle();
        Log.d("editor.debug", "getItem " + position + " title " + sCategoryTitle);
        // The fragment gets no stickers here, only the category title and a new empty list.
        StickersFragment fragment = StickersFragment.newInstance(sCategoryTitle, new ArrayList<Sticker>());
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        Log.d("editor.debug", "getItemPosition " + object.toString());
        // No position kept: pages are recreated on every change
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // A null categories list would throw here, since it is dereferenced without a check.
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Log.d("editor.debug", "getPageTitle ");
        return categories.get(position).getTitle();
    }
}
