package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import android.support.v4.app.Fragment;

import java.util.List;

import com.arellomobile.mvp.MvpView;

import photoeditor.tienich.com.photofilter.imageeditor.models.AdjustItem;

/**
 * Adapter setup and fragment changes both reach screens through AdjustViewState, which implements
 * this.
 */
public interface AdjustView extends MvpView {
    void setupAdapter(List<AdjustItem> adjustItems);

    void adjustChanged(Fragment fragment);
}
