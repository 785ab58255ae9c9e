/*
 * Marker interface with no members; BaseTask implements it.
 */
package photoeditor.tienich.com.photofilter.imageeditor.core.face;

public interface Identifiable {
}
