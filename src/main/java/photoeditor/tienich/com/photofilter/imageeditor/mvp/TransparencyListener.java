package photoeditor.tienich.com.photofilter.imageeditor.mvp;

/**
 * Views attached to TransparencyBroadcaster receive setTransparency through this interface.
 */
public interface TransparencyListener extends com.a.a.h {

  void setTransparency(String transparency);
}
