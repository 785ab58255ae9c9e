/*
 * Stateless presenter typed to EmptyView; it has no fields and its constructor does nothing.
 */
package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import com.arellomobile.mvp.MvpPresenter;

import photoeditor.tienich.com.photofilter.imageeditor.mvp.EmptyView;

public class SimplePresenter extends MvpPresenter<EmptyView> {

    public SimplePresenter() {
    }
}
