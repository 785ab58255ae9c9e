/*
 * Declares the Retrofit endpoints of the remote resource server. Three GET calls return JSON lists
 * of stickers, categories and styles, and one multipart POST uploads an image with three text
 * parts and returns a StyledResult. Paths are relative, so each call goes to whatever base URL the
 * Retrofit builder in ResourceDownloader was given.
 */
package photoeditor.tienich.com.photofilter.imageeditor.download;

import java.util.List;

import okhttp3.MultipartBody;

import photoeditor.tienich.com.photofilter.imageeditor.models.ArtStyleItem;
import photoeditor.tienich.com.photofilter.imageeditor.models.Category;
import photoeditor.tienich.com.photofilter.imageeditor.models.Sticker;
import photoeditor.tienich.com.photofilter.imageeditor.models.StyledResult;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {
    @GET("allstickers")
    Call<List<Sticker>> getStickers();

    @GET("allcategory")
    Call<List<Category>> getCategories();

    @GET("allstyle")
    Call<List<ArtStyleItem>> getStyles();

    /**
     * Parts are sent in the order file, styleNum, outputDir, psw; ResourceDownloader.uploadStyle
     * builds each one with its form-field name.
     */
    @Multipart
    @POST("upload_istyle")
    Call<StyledResult> uploadStyle(@Part MultipartBody.Part file, @Part MultipartBody.Part styleNum,
                             @Part MultipartBody.Part outputDir, @Part MultipartBody.Part psw);

}
