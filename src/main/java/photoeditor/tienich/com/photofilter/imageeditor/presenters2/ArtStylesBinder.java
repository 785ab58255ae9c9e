/*
 * Static helper that assigns a lazy list of art-style items to an ArtEffectPresenter's
 * package-private artStyles field.
 */
package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import dagger.Lazy;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.models.ArtStyleItem;

public final class ArtStylesBinder {

    public static void bindArtStyles(ArtEffectPresenter target, Lazy<List<ArtStyleItem>> presenter) {
        target.artStyles = presenter;
    }
}
