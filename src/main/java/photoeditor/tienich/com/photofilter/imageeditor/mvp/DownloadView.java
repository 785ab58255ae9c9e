package photoeditor.tienich.com.photofilter.imageeditor.mvp;

import java.util.List;

import com.arellomobile.mvp.MvpView;

import photoeditor.tienich.com.photofilter.imageeditor.models.FontItem;

/**
 * DownloadViewState implements this too and forwards both calls to its attached views.
 */
public interface DownloadView extends MvpView {
    void setupAdapter(List<FontItem> fontItems);

    void downloadData();
}
