package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import com.a.a.f_2;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.App;
import photoeditor.tienich.com.photofilter.imageeditor.models.ColorItem;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.ListAdapterView;

/**
 * Passes the injected color list to the adapter when built.
 */
public class ColorListPresenter extends f_2<ListAdapterView> {

    List<ColorItem> colors;

    public ColorListPresenter(){
        App.getComponent().inject(this);
        // colors is passed as it stands, and it is null if injection did not set it.
        c().setupAdapter(colors);
    }
}
