/*
 * Fetches app resources from a remote server whose base URL is itself read from a config web page,
 * and reports results through one of four callback interfaces. Each constructor sets just one
 * callback and leaves the others null. An instance therefore fits only the methods that use its
 * callback. The fetch methods load AppConstants.configUrl with OkHttp, find the base URL in the
 * HTML with Jsoup, store it in the static baseUrl and then call the matching Retrofit endpoint.
 * uploadStyle reuses that static value. Error codes are 1 for network or HTTP failure, 2 for no
 * base URL and 3 for an image that failed every load attempt.
 */
package photoeditor.tienich.com.photofilter.imageeditor.download;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import photoeditor.tienich.com.photofilter.imageeditor.App;
import photoeditor.tienich.com.photofilter.imageeditor.constants.AppConstants;
import photoeditor.tienich.com.photofilter.imageeditor.models.ArtStyleItem;
import photoeditor.tienich.com.photofilter.imageeditor.models.Category;
import photoeditor.tienich.com.photofilter.imageeditor.models.Sticker;
import photoeditor.tienich.com.photofilter.imageeditor.models.StyledResult;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ResourceDownloader implements Callback<List<Sticker>> {
    private StickerCallback stickerCallback;
    private StyleCallback styleCallback;
    private CategoryCallback categoryCallback;
    private BitmapCallback bitmapCallback;
    String tag = "ResourceDownloadControler";
    /**
     * Static, so one value is shared by every instance. It stays empty until a fetch method finds
     * the marked paragraph. Once set it persists, so a later fetch whose page lacks the paragraph
     * still passes the empty check with the old value.
     */
    public static String baseUrl = "";

    public ResourceDownloader(CategoryCallback categoryCallback) {
        this.categoryCallback = categoryCallback;
    }

    public ResourceDownloader(StickerCallback stickerCallback) {
        this.stickerCallback = stickerCallback;
    }

    public ResourceDownloader(StyleCallback styleCallback) {
        this.styleCallback = styleCallback;
    }

    public ResourceDownloader(BitmapCallback bitmapCallback) {
        this.bitmapCallback = bitmapCallback;
    }


    /**
     * Loads the image at path as a bitmap through Glide, caching it on disk, and hands it to
     * bitmapCallback. retry counts earlier failures: each failure with retry below 5 starts a new
     * load with retry + 1. A first call with 0 therefore makes up to six attempts before
     * onError(3).
     */
    public void loadImage(final String path, final int retry) {
        Glide.with(App.getComponent().getContext())
                .asBitmap()
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .load(path)
                .into(new SimpleTarget<Bitmap>() {
                    // Timing fields are only for the debug log. startTime is reset by both onStart
                    // and onLoadStarted, so the logged duration runs from whichever of them came
                    // last.
                    long startTime;
                    long endTime;
                    long duration;

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        endTime = System.currentTimeMillis();
                        duration = (endTime - startTime);
                        Log.d(tag, "onResourceReady " + duration);
                        bitmapCallback.onBitmapLoaded(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Log.d(tag, "failed " + retry);
                        if(retry < 5){
                            loadImage(path, retry + 1);
                        } else{
                            bitmapCallback.onError(3);
                        }

                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        startTime = System.currentTimeMillis();
                        Log.d(tag, "onLoadStarted " + retry + " va timeBefor " + startTime);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        startTime = System.currentTimeMillis();
                        Log.d(tag, "onStart " + retry + " va time before " + startTime);
                    }
                });

    }

    /**
     * Posts loadImage after delay milliseconds. new Handler() binds to the calling thread's
     * Looper, so the caller must be on a thread that has one, as uploadStyle's Retrofit response
     * callback is on Android.
     */
    public void loadImageDelayed(final String path, final int retry, final long delay) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadImage(path, retry);
                }
            }, delay);
    }


    public interface StickerCallback {
        void onError(int errorCode);

        void onStickersLoaded(List<Sticker> list);
    }

    /**
     * Used by uploadStyle and loadImage; onError receives 1 when the upload fails and 3 when the
     * result image cannot be loaded.
     */
    public interface BitmapCallback {
        void onError(int errorCode);
        void onBitmapLoaded(Bitmap bitmap);
    }

    public interface StyleCallback {
        void onError(int errorCode);

        void onStylesLoaded(List<ArtStyleItem> list);
    }

    public interface CategoryCallback {
        void onError(int errorCode);

        void onCategoriesLoaded(List<Category> categories);
    }

    /**
     * Uploads the image file at imagePath with the style number, output directory and checksum as
     * text form fields, using the static baseUrl, which a fetch method must already have set. On a
     * successful response with a body, it waits 7000 ms and then loads the returned result path as
     * a bitmap, starting at retry 0. A failed, unsuccessful or empty response reports onError(1).
     */
    public void uploadStyle(String imagePath, String styleNum, String outputDir, String checkSum) {
        // Lenient Gson lets the converter accept JSON that does not strictly follow the format.
        Gson gson = new GsonBuilder().setLenient().create();
        ApiService apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ApiService.class);
        File file = new File(imagePath);
        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        MultipartBody.Part style = MultipartBody.Part.createFormData("styleNum", styleNum);
        MultipartBody.Part dir = MultipartBody.Part.createFormData("outputDir", outputDir);
        MultipartBody.Part psw = MultipartBody.Part.createFormData("psw", checkSum);
        apiService.uploadStyle(body, style, dir, psw).enqueue(new Callback<StyledResult>() {
            @Override
            public void onResponse(Call<StyledResult> call, Response<StyledResult> response) {
                if (response.isSuccessful()) {
                    if(response.body() != null){
                        StyledResult result = response.body();
                        // The 7000 ms wait comes before the first load attempt; loadImage's
                        // retries then follow without further delay.
                        loadImageDelayed(result.getResultPath(), 0, 7000l);
                        Log.d(tag, "startStylingImage sucess resultPath " + result.getResultPath());
                    } else{
                        Log.d(tag, "startStylingImage eorror " + response.errorBody());
                        bitmapCallback.onError(1);
                    }
                } else {
                    bitmapCallback.onError(1);
                }
            }

            @Override
            public void onFailure(Call<StyledResult> call, Throwable t) {
                bitmapCallback.onError(1);
                Log.d(tag, "startStylingImage onFailure " + t.getMessage());
            }
        });
    }


    /**
     * Resolves the base URL from the config page, then requests the category list. OkHttp runs its
     * callback on a background thread, so onError(1) for a failed page load and onError(2) for a
     * missing base URL reach categoryCallback off the main thread. The Retrofit category results
     * arrive on Android's main thread.
     */
    public void fetchCategories() {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(AppConstants.configUrl)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                categoryCallback.onError(1);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                // Scans every p element that has an id and stops at the first whose id equals the
                // marker string. The second space-separated word of its text becomes the base URL
                // with a trailing slash; for example, text "key value" gives "value/". If that
                // paragraph has only one word, the loop still stops and baseUrl keeps its previous
                // value.
                for (Element element : Jsoup.parse(response.body().string()).select("p[id]")) {
                    String markedText = element.attr("id");
                    Log.d(tag, "markedText " + markedText);
                    if (markedText.equals("h.p_vCnP3xMXwGO0")) {
                        String[] url = element.text().split(" ");
                        if (url.length > 1) {
                            baseUrl = url[1] + "/";
                        }
                        break;
                    }
                }
                if (!baseUrl.isEmpty()) {
                    Gson gson = new GsonBuilder().setLenient().create();
                    ApiService apiService = new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .build()
                            .create(ApiService.class);
                    apiService.getCategories().enqueue(new Callback<List<Category>>() {
                        @Override
                        public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
                            if (response.isSuccessful()) {
                                // A successful response may still carry a null body, which is
                                // passed to the callback as is.
                                categoryCallback.onCategoriesLoaded(response.body());
                            } else {
                                categoryCallback.onError(1);
                            }
                        }

                        @Override
                        public void onFailure(Call<List<Category>> call, Throwable t) {
                            categoryCallback.onError(1);
                        }
                    });
                } else {
                    // Code 2 separates a missing base URL from the network and HTTP failures that
                    // report 1.
                    categoryCallback.onError(2);
                }

            }
        });
    }

    /**
     * Same config lookup as fetchCategories, then requests the sticker list and delivers the
     * result through this object's own onResponse and onFailure.
     */
    public void fetchStickers() {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(AppConstants.configUrl)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                stickerCallback.onError(1);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                for (Element element : Jsoup.parse(response.body().string()).select("p[id]")) {
                    String markedText = element.attr("id");
                    Log.d(tag, "markedText " + markedText);
                    if (markedText.equals("h.p_vCnP3xMXwGO0")) {
                        String[] url = element.text().split(" ");
                        if (url.length > 1) {
                            baseUrl = url[1] + "/";
                        }
                        break;
                    }
                }
                if (!baseUrl.isEmpty()) {
                    Gson gson = new GsonBuilder().setLenient().create();

                    ApiService apiService = new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .build()
                            .create(ApiService.class);
                    // This class is itself the sticker response callback; see onResponse and
                    // onFailure at the end.
                    apiService.getStickers().enqueue(ResourceDownloader.this);
                } else {
                    stickerCallback.onError(2);
                }

            }
        });
    }

    /**
     * Same config lookup, then requests the style list through styleDownloadCallback. That field
     * is initialized during construction, so it is set before any response can arrive.
     */
    public void fetchStyles() {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(AppConstants.configUrl)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                styleCallback.onError(1);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                for (Element element : Jsoup.parse(response.body().string()).select("p[id]")) {
                    String markedText = element.attr("id");
                    Log.d(tag, "markedText " + markedText);
                    if (markedText.equals("h.p_vCnP3xMXwGO0")) {
                        String[] url = element.text().split(" ");
                        if (url.length > 1) {
                            baseUrl = url[1] + "/";
                        }
                        break;
                    }
                }
                Log.d("ResourceDownload", "BASE URL la " + baseUrl);
                if (!baseUrl.isEmpty()) {
                    Gson gson = new GsonBuilder().setLenient().create();

                    ApiService apiService = new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .build()
                            .create(ApiService.class);
                    apiService.getStyles().enqueue(styleDownloadCallback);
                } else {
                    styleCallback.onError(2);
                }

            }
        });
    }

    /**
     * Handles the style list response. A successful response's body, possibly null, goes to
     * onStylesLoaded; a non-2xx status or a failed call reports onError(1).
     */
    private Callback<List<ArtStyleItem>> styleDownloadCallback = new Callback<List<ArtStyleItem>>() {

        @Override
        public void onResponse(Call<List<ArtStyleItem>> call, Response<List<ArtStyleItem>> response) {
            if (response.isSuccessful()) {
                List<ArtStyleItem> list = response.body();
                styleCallback.onStylesLoaded(list);
            } else {
                styleCallback.onError(1);
                Log.d(tag, "response.errorBody() " + response.errorBody());
            }
        }

        @Override
        public void onFailure(Call<List<ArtStyleItem>> call, Throwable t) {
            Log.d(tag, "styleDownloadCallback onFailure.errorBody() " + t.getMessage());
            styleCallback.onError(1);
        }
    };

    /**
     * Receives the getStickers result. isSuccessful covers 2xx codes, and their body, possibly
     * null, goes to onStickersLoaded; other codes report onError(1) and log the error body.
     */
    @Override
    public void onResponse(Call<List<Sticker>> call, Response<List<Sticker>> response) {
        if (response.isSuccessful()) {
            List<Sticker> list = response.body();
            stickerCallback.onStickersLoaded(list);
        } else {
            stickerCallback.onError(1);
            Log.d(tag, "response.errorBody() " + response.errorBody());
        }

    }

    /**
     * Called when the sticker request throws instead of producing a response; it is also reported
     * as code 1.
     */
    @Override
    public void onFailure(Call<List<Sticker>> call, Throwable t) {
        Log.d(tag, "onFailure ");
        stickerCallback.onError(1);

    }
}
