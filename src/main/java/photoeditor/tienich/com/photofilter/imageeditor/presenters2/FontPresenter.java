package photoeditor.tienich.com.photofilter.imageeditor.presenters2;

import com.arellomobile.mvp.MvpPresenter;

import java.util.List;

import photoeditor.tienich.com.photofilter.imageeditor.App;
import photoeditor.tienich.com.photofilter.imageeditor.constants.AppConstants;
import photoeditor.tienich.com.photofilter.imageeditor.models.FontItem;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.DownloadView;
import photoeditor.tienich.com.photofilter.utils.AppUtils;

/**
 * Shows local font files if there are any; otherwise it asks getViewState() to download them.
 */
public class FontPresenter extends MvpPresenter<DownloadView> {

    List<FontItem> fontFiles;

    public FontPresenter() {
        App.getComponent().inject(this);
        // A null list and an empty list are treated the same, and both trigger a rescan of the
        // fonts folder.
        if ((fontFiles != null && fontFiles.size() == 0) || fontFiles == null) {//need to reload data
            fontFiles = AppUtils.listFontFiles(AppConstants.APP_FOLDER+"/fonts");// load from the default folder
            // If the rescan also finds nothing, a download is requested instead of showing an
            // empty adapter.
            if ((fontFiles != null && fontFiles.size() == 0) || fontFiles == null) {
                getViewState().downloadData();
            } else {
                getViewState().setupAdapter(fontFiles);
            }
        } else {
            getViewState().setupAdapter(fontFiles);
        }
    }

    /**
     * Rescans the folder and always calls setupAdapter, even with a null or empty result.
     */
    public void reloadFonts(){
        fontFiles = AppUtils.listFontFiles(AppConstants.APP_FOLDER+"/fonts");// load from the default folder
        getViewState().setupAdapter(fontFiles);
    }
}
