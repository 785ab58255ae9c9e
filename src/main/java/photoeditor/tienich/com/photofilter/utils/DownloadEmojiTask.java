/*
 * Downloads emoji images in the background while a dialog shows progress. onPreExecute inflates
 * and binds the dialog. doInBackground scrapes the listing page for product links, resolves each
 * one from startIndex on to a single file link with findDownloadLink, and saves it through
 * downloadFile. After each link it publishes a running count, which onProgressUpdate shows on the
 * bar. The folder path that downloadFile records goes to the DownloadCallback on completion and
 * again when the dialog is closed or dismissed. setDismissed stops the loop before the next link.
 */
package photoeditor.tienich.com.photofilter.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import java.net.HttpURLConnection;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.config.AppConfig;

public class DownloadEmojiTask extends AsyncTask<Void, Integer, Boolean> {

    private Context context;
    private String folderName;
    public interface DownloadCallback {
        void onDownloaded(String path);
    }
    private DownloadCallback callback;
    /**
     * Set by downloadFile before it writes; while it is null the callback is never called.
     */
    private String downloadedPath;
    /**
     * Checked before each link, so a link already being fetched still finishes.
     */
    private  boolean cancelled;
    private Dialog dialog;
    @BindView(R.id.imageView_close)
    ImageView mClose;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_download)
    TextView mTvDownload;
    @BindView(R.id.tvdownload_dialogtile)
    TextView mTitleDialog;
    private Unbinder unbinder;
    private int startIndex;
    private int totalCount;
    public  void setDismissed(boolean dismissed)
    {
        this.cancelled = dismissed;
    }
    private  boolean silent;
    @Override
    protected Boolean doInBackground(Void... params) {

        ArrayList<String> productLinks = findProductLinks(System.getProperty("photofilter.emojiPage", "https://emojiisland.com/pages/download-new-emoji-icons-in-png-ios-10"));
        totalCount = productLinks.size();

        AppConfig.emojiCount = totalCount;
        if(mProgressBar !=null) {
            if(!silent)
                mProgressBar.setMax(totalCount - startIndex);
        }
        for (int i = startIndex; i <  totalCount; i++) {
            // 1-based count within this run: with startIndex 3 and 10 links, link 3 reports 1 and
            // link 9 reports 7, the bar's max.
            int progress = i - startIndex + 1;
            if(cancelled)
                break;

            // An empty link makes downloadFile fail and return false; progress is still published
            // and the loop moves on.
            String link = findDownloadLink(productLinks.get(i));
            downloadFile(link);
            publishProgress(progress);
        }
        return false;
    }
    @Override
    protected void onProgressUpdate(Integer ... values) {
        super.onProgressUpdate(values);
        // Null after onCloseClick unbinds the views, so updates after closing are dropped.
        if(mProgressBar !=null) {
            if(!silent) {
                mProgressBar.setIndeterminate(false);
                mProgressBar.setProgress(values[0]);
                mProgressBar.invalidate();
            }
        }
    }

    public  String findDownloadLink(String link)
    {
        String downloadLink = "";
        try {
            // Takes only the first anchor whose href contains the CDN host and whose download
            // attribute contains download.png. Returns an empty string when none matches or the
            // page fails to load.
            for (Element elem : Jsoup.connect(link).get().select("a[href]")) {
                String href = elem.attr("href");
                String download = elem.attr("download");
                if (href.contains("cdn.shopify.com") && download.contains("download.png"))
                {
                    downloadLink +=href;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return downloadLink;
    }

    public  ArrayList<String> findProductLinks(String link)
    {
        ArrayList<String> result = new ArrayList<>();
        String downloadLink = "";
        try {
            for (Element elem : Jsoup.connect(link).get().select("a[href]")) {
                // Get the value of a specific attribute
                String href = elem.attr("href");


                // Each href starting with /products is prefixed with the site root. Duplicates are
                // kept, so a product linked twice is fetched twice.
                if (href.startsWith("/products"))
                {
                    downloadLink = System.getProperty("photofilter.emojiSite", "https://emojiisland.com")+href;
                    result.add(downloadLink);
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }



    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
            // The two views are bound and unbound together, so this check covers the bar as well.
            if(mTvDownload !=null) {
                mProgressBar.setIndeterminate(false);
                mProgressBar.setProgress(mProgressBar.getMax());
                mTvDownload.setText("Download completed!");
            }
        if (callback!=null && downloadedPath!=null) {
            callback.onDownloaded(downloadedPath);
        }

    }
    @OnClick(R.id.imageView_close)
    public  void onCloseClick()
    {

        // When the dialog was shown, dismiss below also fires the dismiss listener, which calls
        // the callback again.
        if (callback!=null && downloadedPath!=null) {
            callback.onDownloaded(downloadedPath);
        }
        // Unbinding nulls the view fields that the progress and completion callbacks check; a
        // second unbind throws IllegalStateException.
        unbinder.unbind();
        dialog.dismiss();
    }
    /**
     * Both constructors cast the context to DownloadCallback, throwing ClassCastException if it
     * does not implement it. onPreExecute also needs the context to be an Activity. Here silent
     * stays false and startIndex stays 0.
     */
    public DownloadEmojiTask(Context context, String folderName) {
        this.context = context;
        this.folderName = folderName;
        this.callback = (DownloadCallback) context;
    }

    /**
     * silentMode builds the dialog without showing it and skips bar updates; startIndex skips that
     * many leading product links.
     */
    public DownloadEmojiTask(Context context, String folderName,boolean silentMode , int startIndex) {
        this.context = context;
        this.folderName = folderName;
        this.callback = (DownloadCallback) context;
        this.silent = silentMode;
        this.startIndex = startIndex;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View bindingView = inflater.inflate(R.layout.dialog, null);

        unbinder = ButterKnife.bind(this, bindingView);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(bindingView);
        mProgressBar.setIndeterminate(true);
        dialog = builder.create();
        mTitleDialog.setText("Download Emoji");
       // In silent mode no dismiss listener is set and the dialog is never on screen, so only
       // onPostExecute can call back.
       if(!silent) {
           dialog.show();
           dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
               @Override
               public void onDismiss(DialogInterface dialogInterface) {
                   if (callback != null && downloadedPath != null) {
                       callback.onDownloaded(downloadedPath);
                   }
               }
           });
           dialog.setCanceledOnTouchOutside(false);
       }
    }



    /**
     * Saves the file named by the URL's last path segment, up to any query, into the task folder;
     * any exception yields false.
     */
    public boolean downloadFile(String url) {
        boolean downloadResult = false;
        try {
            URL u = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) u.openConnection();
            connection.setRequestMethod("GET");
            // Sends the request. The status is not read here, but getInputStream below throws for
            // an error status and the catch returns false.
            connection.getResponseCode();

            // create a new file, specifying the path, and the filename
            // which we want to save the file as.
            File folder = new File(AppConfig.rootFolder + "/" + folderName);
            // mkdir makes only the last level, so AppConfig.rootFolder must already exist.
            if (!folder.exists()) {
                folder.mkdir();
            }
            // From the last '/' to the last '?' or the end; ".../x.png?v=1" gives "/x.png".
            String fileName = url.substring(url.lastIndexOf("/"), url.contains("?") ? url.lastIndexOf("?") : url.length());
            // Recorded before writing, so a later failure still leaves the path for the callback.
            downloadedPath = folder.getAbsolutePath();
            File f = new File(folder, fileName);


            FileOutputStream fos = new FileOutputStream(f, false);
            InputStream is = connection.getInputStream();
            byte[] buffer = new byte[5 * 1024];
            int count = 0;
            while ((count = is.read(buffer)) > 0) {
                fos.write(buffer, 0, count);
            }


            fos.close();
            return true;


        } catch (Exception e) {
            downloadResult = false;
        }
        return downloadResult;
    }
}
