/*
 * Downloads each PNG or JPG linked from a web page, from a given position in the link list onward,
 * into a folder under the app's files directory, while a dialog counts finished files.
 * onPreExecute binds the dialog on the UI thread, doInBackground collects the links and fetches
 * them in order, and the UI-thread handlers move the bar and report the folder. The callback can
 * receive the same path many times, from progress updates, finishing, the close button and the
 * dismiss listener, so it must tolerate repeats. Cancelling the task or calling setCancelled stops
 * the loop before the next file.
 */
package photoeditor.tienich.com.photofilter.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.util.Log;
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
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import photoeditor.tienich.com.photofilter.R;

public class DownloadResourceURLOnlyTask extends AsyncTask<Void, Integer, Boolean> {
    private Context context;

    private FolderCallback callback;
    private String folderName;
    private String pageUrl;
    @BindView(R.id.tv_download)
    TextView mTvDownload;
    @BindView(R.id.tvdownload_dialogtile)
    TextView mTitleDialog;
    @BindView(R.id.imageView_close)
    ImageView mClose;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    private Dialog dialog;
    private Unbinder unbinder;
    private String folderPath;
    /**
     * When true, the dialog is built but never shown and updateProgress leaves the bar untouched.
     */
    private boolean silent;
    /**
     * Index of the first link to fetch; negative values are treated as 0.
     */
    private int startIndex;
    /**
     * Set by setCancelled or either onCancelled overload and read by the loop in downloadAll
     * before each file.
     */
    private boolean cancelled;
    private ArrayList<String> imageUrls;
    /**
     * The file that the latest downloadFile call writes to, kept so downloadAll can delete it
     * after a failure.
     */
    private File downloadedFile;

    public DownloadResourceURLOnlyTask(Context ctx, FolderCallback callback, String folderName, String pageUrl, int imageIndex) {
        this.context = ctx;
        this.callback = callback;
        this.folderName = folderName;
        this.pageUrl = pageUrl;
        this.startIndex = imageIndex;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return downloadAll(voids);
    }


    /**
     * Lets other code stop the download loop without cancelling the AsyncTask itself, so
     * onPostExecute still runs afterwards.
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        this.cancelled = true;
    }

    @Override
    protected void onCancelled(Boolean result) {
        handleCancelled(result);
    }

    /**
     * Runs on the UI thread after a cancelled task ends, in place of finishDownload, so no final
     * text is set from here.
     */
    protected void handleCancelled(Boolean result) {
        super.onCancelled(result);
        cancelled = true;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        updateProgress(progress);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        finishDownload(result);
    }

    protected Boolean downloadAll(Void... voids) {
        findImageUrls(pageUrl);
        // An unreadable page leaves imageUrls null, so the task ends with false before touching
        // any file.
        if (imageUrls == null) {
            return false;
        }
        if (startIndex < 0) {
            startIndex = 0;
        }
        // count is the number of files to fetch, e.g. 5 links with startIndex 2 give 3, and it
        // becomes the bar's maximum.
        int count = imageUrls.size() - startIndex;
        if (mProgressBar != null) {
            mProgressBar.setMax(count);
            // The early true return happens only while the progress bar is bound. Otherwise an
            // empty list skips the loop.
            if (count == 0) {
                return true;
            }
        }

        for (int i = startIndex; i < imageUrls.size(); i ++) {
            // Progress is the number of files handled so far: with startIndex 2, the files at
            // indexes 2, 3 and 4 publish 1, 2 and 3.
            int countProgress = i - startIndex + 1;
            // The flags are checked only between files.
            if (cancelled || isCancelled()) {
                break;
            }

            // A failed fetch removes its partial file but still counts toward progress, and the
            // loop goes on with the next link.
            if (!downloadFile(imageUrls.get(i))) {
                downloadedFile.delete();
            }
            publishProgress(countProgress);
        }
        return true;
    }

    protected void updateProgress(Integer... progress) {
        super.onProgressUpdate(progress);
        if (mProgressBar != null && !silent) {
            // While the bar is visible, every update whose count is not a multiple of 10 also
            // reports the folder if one is known, e.g. counts 1 to 9 do and 10 does not.
            if (mProgressBar.isShown() && progress[0]%10 != 0) {
                if (callback != null && folderPath != null) {
                    callback.onFolderReady(folderPath);
                }
            }
            mProgressBar.setIndeterminate(false);
            mProgressBar.setProgress(progress[0]);
            mProgressBar.invalidate();
        }
    }

    /**
     * Adds an image link only when its name differs from the last one kept, so only back-to-back
     * duplicates are dropped. Returns the last URL added, or the bare host; a page that cannot be
     * read leaves imageUrls null.
     */
    public String findImageUrls(String urlSearch) {
        imageUrls = new ArrayList<>();
        String lastUrl = System.getProperty("photofilter.sitesHost", "https://sites.google.com");
        try {
            Elements links = Jsoup.connect(urlSearch).get().select("a[href]");
            String linkHref;
            String fileName = "";
            for (Element link : links) {
                linkHref = link.attr("href");
                if (linkHref.contains(".png") || linkHref.contains(".jpg")) {
                    // The name runs from the last "/" to the last "?" or the end, e.g. "/s/a.png?sz=1"
                    // gives "/a.png".
                    String name = linkHref.substring(linkHref.lastIndexOf("/"), linkHref.contains("?") ? linkHref.lastIndexOf("?") : linkHref.length());
                    if (!name.equals(fileName)) {
                        lastUrl = System.getProperty("photofilter.sitesHost", "https://sites.google.com") + linkHref;
                        imageUrls.add(lastUrl);
                        fileName = name;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            imageUrls = null;
        }
        Log.d("DownloadResourceTask", " lastUrl " + lastUrl);
        return lastUrl;
    }


    protected void finishDownload(Boolean result) {
        super.onPostExecute(result);
        // mTvDownload and mProgressBar are bound and unbound together, so checking one guards the
        // use of both.
        if (mTvDownload != null) {
            mProgressBar.setIndeterminate(false);
            mProgressBar.setProgress(mProgressBar.getMax());
            mTvDownload.setText(result ? "Download completed" : "Download failed");
        }
        Log.d("DownloadResourceTask", "extractFolder " + folderPath);
        // Unlike DownloadResourceTask, the folder is reported even for a false result, whenever
        // some fetch got far enough to set folderPath.
        if (callback != null && folderPath != null) {
            callback.onFolderReady(folderPath);
        }
    }

    @OnClick(R.id.imageView_close)
    public void onCloseClick() {
        // Reports the files fetched so far before the views are unbound; dismissing the dialog
        // then also fires the dismiss listener, which cancels the task.
        if (callback != null && folderPath != null) {
            callback.onFolderReady(folderPath);
            Log.d("DownloadResourceURLOnly", "desFolder " + folderPath);
        }
        unbinder.unbind();
        dialog.dismiss();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog, null);
        unbinder = ButterKnife.bind(this, view);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        mTitleDialog.setText("Download " + folderName);
        builder.setView(view);
        dialog = builder.create();
        // The bar stays indeterminate until the first progress update makes it determinate.
        mProgressBar.setIndeterminate(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // cancel(true) marks the task cancelled, so the loop stops before the next file;
                // onCancelled(Boolean) then runs instead of onPostExecute.
                cancel(true);
                if (callback != null && folderPath != null) {
                    callback.onFolderReady(folderPath);
                }
            }
        });

        if (!silent) {
            dialog.show();
        }
    }

    /**
     * Download a file from url
     *
     * @param myUrl String - url
     * @return true if the file was downloaded, false otherwise.
     */
    public boolean downloadFile(String myUrl) {
        int count;
        try {
            URL url = new URL(myUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            Log.d("DownloadResourceTask", "before getContentLength ");
            int lengthOfFile = connection.getContentLength();
            Log.d("DownloadResourceTask", "after getContentLength " + lengthOfFile);

            Log.d("DownloadResourceTask", "size getContentLength " + lengthOfFile);
            File folder = new File(context.getFilesDir(), folderName);
            if (!folder.exists()) {
                folder.mkdir();
            }
            // Keeps the text from the last slash through three characters after the last dot, e.g.
            // .../cat.png?sz=1 gives /cat.png.
            final String path = myUrl.substring(myUrl.lastIndexOf("/"), myUrl.lastIndexOf(".")+4);
            final String destinationPath = folder.getAbsolutePath();
            // downloadedFile and folderPath are set before any bytes are read, so downloadAll can
            // delete a partial file and the handlers can report the folder even if reading fails.
            downloadedFile = new File(folder, path);
            folderPath = destinationPath;
            Log.d("DownloadResourceURLOnly", "desFolder " + folderPath + " va ten file " + downloadedFile.getAbsolutePath());
            FileOutputStream output = new FileOutputStream(downloadedFile, false);

            InputStream input = connection.getInputStream();
            byte data[] = new byte[5 * 1024];

            int total = 0;

            while ((count = input.read(data)) > 0) {
                output.write(data, 0, count);
                total += count;
                Log.d("DownloadResourceTask", "publishProgress " + total * 100 / (lengthOfFile * 2));

            }
            output.close();
            return true;

        } catch (MalformedURLException malformedUrl) {
            Log.e("SYNC getUpdate", "malformed url error", malformedUrl);
        } catch (IOException ioException) {
            Log.e("SYNC getUpdate", "io error", ioException);
        } catch (SecurityException securityException) {
            Log.e("SYNC getUpdate", "security error", securityException);
        } catch (Exception exception) {
            Log.e("SYNC getUpdate", "Exception error", exception);
        }
        return false;
    }

    /**
     * Receives the absolute path of the download folder, possibly many times during one task.
     */
    public interface FolderCallback {
        public void onFolderReady(String folder);
    }

}
