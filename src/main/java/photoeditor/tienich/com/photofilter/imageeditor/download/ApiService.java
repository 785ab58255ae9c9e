package photoeditor.tienich.com.photofilter.imageeditor.download;

import g.b.f_2;
import g.b.l;
import g.b.o;
import g.b.q;

import java.util.List;

import okhttp3.MultipartBody;

import photoeditor.tienich.com.photofilter.imageeditor.models.ArtStyleItem;
import photoeditor.tienich.com.photofilter.imageeditor.models.Category;
import photoeditor.tienich.com.photofilter.imageeditor.models.Sticker;
import photoeditor.tienich.com.photofilter.imageeditor.models.StyledResult;

/**
 * ResourceDownloader builds each instance on baseUrl, which it only ever sets with a trailing
 * slash.
 */
public interface ApiService {
    @f_2(a = "allstickers")
    g.b_2<List<Sticker>> getStickers();

    @f_2(a = "allcategory")
    g.b_2<List<Category>> getCategories();

    @f_2(a = "allstyle")
    g.b_2<List<ArtStyleItem>> getStyles();

    /**
     * ResourceDownloader fills the four parts as file, styleNum, outputDir and psw.
     */
    @l
    @o(a = "upload_istyle")
    g.b_2<StyledResult> uploadStyle(@q MultipartBody.Part file, @q MultipartBody.Part styleNum,
                             @q MultipartBody.Part outputDir, @q MultipartBody.Part psw);

}
