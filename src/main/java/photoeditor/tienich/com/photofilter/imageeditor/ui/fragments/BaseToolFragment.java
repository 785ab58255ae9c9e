package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import com.a.a.c_2;

import photoeditor.tienich.com.photofilter.R;

public abstract class BaseToolFragment extends c_2 {
    @Override
    public void a(Bundle bundle) {
        // d(true) runs before the superclass handles the bundle.
        d(true);
        super.a(bundle);
    }

    @Override
    public void a(Menu menu) {
        // Share and save are removed before the superclass sees the menu, so tool screens do not
        // offer them.
        menu.removeItem(R.id.action_share);
        menu.removeItem(R.id.action_save);
        super.a(menu);
    }

    @Override
    public void a(Menu menu, MenuInflater menuInflater) {
        // The tool menu is inflated first, then the superclass is called.
        menuInflater.inflate(R.menu.menu_tool, menu);
        super.a(menu, menuInflater);
    }
}
