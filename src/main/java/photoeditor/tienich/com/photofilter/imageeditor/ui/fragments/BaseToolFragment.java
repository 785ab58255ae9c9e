/*
 * Base for editor tool fragments: each one opts into the options menu on creation and adds the
 * items of menu_tool. Each time the menu is prepared, it removes the share and save items by id
 * before the superclass runs.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import com.arellomobile.mvp.MvpAppCompatFragment;

import photoeditor.tienich.com.photofilter.R;

public abstract class BaseToolFragment extends MvpAppCompatFragment {
    @Override
    public void onCreate(Bundle bundle) {
        // setHasOptionsMenu(true) runs before the superclass handles the bundle.
        setHasOptionsMenu(true);
        super.onCreate(bundle);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.removeItem(R.id.action_share);
        menu.removeItem(R.id.action_save);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_tool, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }
}
