/*
 * Presenter that injects its dependencies in the constructor and then immediately passes the
 * colors field to the view's setupAdapter, so the adapter gets whatever injection assigned.
 */
package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import com.arellomobile.mvp.MvpPresenter;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.App;
import photoeditor.tienich.com.photofilter.imageeditor.models.ColorItem;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.ListAdapterView;

public class ColorListPresenter extends MvpPresenter<ListAdapterView> {

    List<ColorItem> colors;

    public ColorListPresenter(){
        App.getComponent().inject(this);
        getViewState().setupAdapter(colors);
    }
}
