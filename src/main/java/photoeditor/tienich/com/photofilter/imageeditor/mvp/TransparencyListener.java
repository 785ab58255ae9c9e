/*
 * Declares the callback through which a view receives a transparency value as text.
 */
package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import com.arellomobile.mvp.MvpView;

public interface TransparencyListener extends MvpView {

  void setTransparency(String transparency);
}
