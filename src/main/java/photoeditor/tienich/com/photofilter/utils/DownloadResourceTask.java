/*
 * Downloads a zip archive linked from a web page into a folder under the app's files directory,
 * extracts it there, deletes the archive and passes the folder path to a callback, while a dialog
 * shows progress. onPreExecute binds and shows the dialog on the UI thread, doInBackground finds
 * the link and then downloads and extracts, and progress and the result come back on the UI
 * thread. Closing the dialog unbinds the views without stopping the task, so the UI-thread
 * handlers check the view fields for null.
 */
package photoeditor.tienich.com.photofilter.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import photoeditor.tienich.com.photofilter.R;

public class DownloadResourceTask extends AsyncTask<Void, Integer, Boolean> {
    private Context context;

    private FolderCallback callback;
    private String folderName;
    @BindView(R.id.tv_download)
    TextView mTvDownload;
    @BindView(R.id.imageView_close)
    ImageView mClose;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    private Dialog dialog;
    private Unbinder unbinder;
    private String folderPath;
    /**
     * When true, onPreExecute builds the dialog without showing it and updateProgress leaves the
     * bar alone.
     */
    private boolean silent = false;

    public DownloadResourceTask(Context ctx, FolderCallback callback, String folderName) {
        this.context = ctx;
        this.callback = callback;
        this.folderName = folderName;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return startDownload(voids);
    }


    @Override
    protected void onProgressUpdate(Integer... progress) {
        updateProgress(progress);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        finishDownload(result);
    }

    protected Boolean startDownload(Void... voids) {
        // The page address comes from a system property with a built-in default; if no matching
        // link is found, downloadFile receives the bare host.
        String zipUrl = findZipUrl(System.getProperty("photofilter.resourcePage", "https://resources.example/home/love"));
        return downloadFile(zipUrl);
    }

    protected void updateProgress(Integer... progress) {
        super.onProgressUpdate(progress);
        if (mProgressBar != null && !silent) {
            // Values run from 0 to about 50 while the archive downloads and keep rising while
            // entries are extracted; see downloadFile.
            mProgressBar.setProgress(progress[0]);
            mProgressBar.invalidate();
        }
    }

    public String findZipUrl(String urlSearch) {
        String zipUrl = System.getProperty("photofilter.sitesHost", "https://sites.google.com");
        try {
            Elements links = Jsoup.connect(urlSearch).get().select("a[href]");
            for (Element link : links) {
                String linkHref = link.attr("href");
                // Only the folder name is lowercased, not the href, so the match is case-sensitive
                // against the lowercase name; the first matching link wins.
                if (linkHref.contains(folderName.toLowerCase()) && linkHref.contains(".zip")) {
                    zipUrl = System.getProperty("photofilter.sitesHost", "https://sites.google.com") + linkHref;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return zipUrl;

    }


    /**
     * Runs on the UI thread. A failed download or extraction gives the callback null.
     */
    protected void finishDownload(Boolean result) {
        super.onPostExecute(result);
        if (mTvDownload != null) {
            mTvDownload.setText(result ? "Download completed!" : "Download failed!");
        }
        if (callback != null) {
            // folderPath is already set once the archive is written, even if extraction then
            // fails, so the result flag alone decides whether the path or null is reported.
            callback.onFolderReady(result ? folderPath : null);
        }
    }

    @OnClick(R.id.imageView_close)
    public void onCloseClick() {
        // Unbinding first nulls the views, so progress updates and the final result that arrive
        // after the dialog closes no longer touch them; the task itself keeps running.
        unbinder.unbind();
        dialog.dismiss();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // The context must be an Activity; any other Context fails this cast.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog, null);
        unbinder = ButterKnife.bind(this, view);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        dialog = builder.create();
        if (!silent) {
            dialog.show();
        }
    }

    /**
     * Download a zip file from url and extract it into the folder
     *
     * @param myUrl String - url
     * @return true if the file was downloaded and extracted, false otherwise.
     */
    public boolean downloadFile(String myUrl) {
        int count;
        try {
            URL url = new URL(myUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            int lengthOfFile = connection.getContentLength();
            File folder = new File(context.getFilesDir(), folderName);
            if (!folder.exists()) {
                folder.mkdir();
            }
            // The last path segment keeps its leading slash, e.g. a URL ending in /pack.zip gives
            // /pack.zip, which new File(folder, path) resolves inside the folder.
            final String path = myUrl.substring(myUrl.lastIndexOf("/"));
            final String destinationPath = folder.getAbsolutePath();
            File destinationFile = new File(folder, path);
            FileOutputStream output = new FileOutputStream(destinationFile);

            InputStream input = connection.getInputStream();

            byte data[] = new byte[5 * 1024];

            long total = 0;

            // The download fills the first half of the range: with a reported length of 2000
            // bytes, all 2000 bytes read give 2000*100/4000 = 50.
            while ((count = input.read(data)) > 0) {
                total += count;
                output.write(data, 0, count);
                // publishing the progress....
                publishProgress((int) (total * 100 / (lengthOfFile * 2)));
            }

            output.close();
            folderPath = destinationPath;
            File folderTemp = new File(destinationPath);
            if (!folderTemp.exists()) {
                folderTemp.mkdir();
            }
            ZipInputStream zis = new ZipInputStream(new FileInputStream(destinationPath + "/" + path));
            ZipEntry ze = zis.getNextEntry();
            while (ze != null) {
                String fileName = ze.getName();
                File newFile = new File(destinationPath + File.separator + fileName);
                // entries whose path leaves the folder are skipped
                boolean insideFolder = newFile.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator);
                if (insideFolder && !ze.isDirectory()) {
                    // Creates any missing parent directories for nested entries, e.g. an entry
                    // a/b/c.png makes a/b first.
                    newFile.getParentFile().mkdirs();
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(destinationPath + File.separator + fileName));

                    byte[] buffer = new byte[4096];
                    int read = 0;
                    while ((read = zis.read(buffer)) != -1) {
                        // total keeps counting on from the downloaded size, so extracted bytes
                        // move the bar past 50; 1000 extracted bytes after the 2000-byte example
                        // give 3000*100/4000 = 75.
                        total += read;
                        bos.write(buffer, 0, read);
                        int progress = (int) (total * 100 / (lengthOfFile * 2));
                        publishProgress(progress);
                    }
                    bos.close();
                } else if (insideFolder) {
                    newFile.mkdir();
                }
                zis.closeEntry();
                ze = zis.getNextEntry();
            }
            zis.close();
            File zipFile = new File(destinationPath + "/" + path);
            zipFile.delete();
            return true;
        } catch (Exception e) {
        }
        // Any exception, from the network, a file or the archive, ends here as false, and
        // finishDownload then passes null to the callback.
        return false;
    }

    /**
     * Receives the extracted folder's absolute path, or null when the work failed.
     */
    public interface FolderCallback {
        public void onFolderReady(String folder);
    }

}
