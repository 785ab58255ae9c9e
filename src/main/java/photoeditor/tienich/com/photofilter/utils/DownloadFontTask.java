/*
 * onPreExecute shows a progress dialog whose views ButterKnife binds into the fields.
 * doInBackground collects each page's zip links with findFontLinks and hands each to downloadFont.
 * downloadFont saves the zip, extracts its entries and publishes a percentage as bytes arrive.
 * onPostExecute reports success if any zip went through both steps, and passes the
 * FontDownloadCallback the link list of the last page scraped. The close icon unbinds the views
 * and dismisses the dialog.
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
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.constants.AppConstants;

/**
 * Scrapes listing pages 21 to 98, downloads every zip linked from them, and unpacks the entries
 * into AppConstants.APP_FOLDER/fonts.
 */
public class DownloadFontTask extends AsyncTask<Void, Integer, Boolean> {
    private Context context;

    public interface FontDownloadCallback {
        void onDownloaded(ArrayList links);
    }

    private FontDownloadCallback callback;
    private String downloadedPath;

    private Dialog dialog;
    @BindView(R.id.imageView_close)
    ImageView mClose;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_download)
    TextView mTvDownload;

    private Unbinder unbinder;

    /**
     * Replaced for every page, so after the loop it holds only the last page's links.
     */
    ArrayList<String> fontLinks;

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean downloaded = false;
        if(mProgressBar !=null) {
            mProgressBar.setMax(21);
        }
        for (int i = 21; i < 99; i++) {
            fontLinks = findFontLinks(System.getProperty("photofilter.fontPage", "https://www.fontspace.com/popular/fonts?p=")+i);
            for (int j = 0; j < fontLinks.size(); j++) {
                // |= keeps the result true once any zip downloads and extracts: two failures and
                // one success still give true.
                downloaded |= downloadFont(fontLinks.get(j));
            }

        }


        return downloaded;
    }
    @Override
    protected void onProgressUpdate(Integer ... values) {
        super.onProgressUpdate(values);
        if(mProgressBar !=null) {
            // Runs on the UI thread and is skipped once the close icon has unbound the bar.
            mProgressBar.setProgress(values[0]);
            mProgressBar.invalidate();
        }
    }

    public  ArrayList<String> findFontLinks(String link)
    {
        ArrayList<String> result = new ArrayList<>();
        String downloadLink = "";
        try {
            String[] parts = null;
            for (Element elem : Jsoup.connect(link).get().select("a[href]")) {
                // Get the value of a specific attribute
                String href = elem.attr("href");

                // Splitting on '/' yields an empty first part. So for /download/a/b/c.zip,
                // parts[3] is b and parts[4] is c.zip, giving guid b and name c.zip.
                if (href.startsWith("/download")&& href.endsWith(".zip")) {
                    downloadLink = System.getProperty("photofilter.fontDownload", "https://dl1.fontspace.com/download.ashx?guid=");
                    parts = href.split("/");
                    downloadLink = downloadLink + parts[3] + "&name=" + parts[4];
                    result.add(downloadLink);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }


    public DownloadFontTask(Context context) {
        this.context = context;
        // The context must implement FontDownloadCallback, or this cast throws ClassCastException;
        // onPreExecute also needs it to be an Activity.
        this.callback = (FontDownloadCallback) context;
    }


    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
            if(mTvDownload !=null) {
                // mTvDownload is null once the close icon has unbound the views, and then no text
                // is set.
                mTvDownload.setText(result ? "Download completed!" : "Download failed!");
            }
        if (callback!=null) {
            callback.onDownloaded(fontLinks);
        }

    }

    public boolean downloadFont(String url) {
        boolean downloadResult = false;
        try {
            URL u = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) u.openConnection();
            connection.setRequestMethod("GET");
            // Reads the declared length, -1 when the server sends none; it is used only to scale
            // the progress percent.
            int contentLength = connection.getContentLength();

            // create a new file, specifying the path, and the filename
            // which we want to save the file as.
            File folder = new File(AppConstants.APP_FOLDER + "/fonts");
            if (!folder.exists()) {
                folder.mkdir();
            }
            // Keeps everything from the last '/' on, query included: .../d.ashx?g=1&n=f.zip gives
            // /d.ashx?g=1&n=f.zip.
            String fileName = url.substring(url.lastIndexOf("/"));
            downloadedPath = folder.getAbsolutePath();
            File f = new File(folder, fileName);


            FileOutputStream fos = new FileOutputStream(f);
            InputStream is = connection.getInputStream();
            byte[] buffer = new byte[1024];
            int count = 0;
            long total = 0;
            while ((count = is.read(buffer)) > 0) {
                fos.write(buffer, 0, count);
                total +=count ;
                // The download fills the first half of the bar. With contentLength 1000, 500 bytes
                // give 500*100/2000 = 25 and the whole file gives 50. A length of 0 throws
                // ArithmeticException, which the catch turns into false.
                int percent = (int) (total * 100 / (contentLength * 2));
                publishProgress(percent);

            }


            fos.close();


            // Extract the font file from folder
            String zipFilePath = downloadedPath+"/"+fileName;
            File unzipFolder = new File(downloadedPath);
            if (!unzipFolder.exists()) {
                unzipFolder.mkdir();
            }
            ZipInputStream inputStream = new ZipInputStream(
                    new FileInputStream(zipFilePath));
            ZipEntry entry = inputStream.getNextEntry();
            while (entry != null) {
                String filePath = downloadedPath + File.separator + entry.getName();
                // Canonical paths resolve .. segments, so an entry like ../x that lands outside
                // the fonts folder fails this prefix test. The trailing separator keeps a sibling
                // such as fonts2 from matching.
                if (!new File(filePath).getCanonicalPath().startsWith(unzipFolder.getCanonicalPath() + File.separator)) {
                    // entries whose names lead outside the fonts folder are skipped
                } else if (!entry.isDirectory()) {
                    // if the entry is a file, extracts it
                    extractFile(inputStream, filePath, total,contentLength);
                } else {
                    // if the entry is a directory, make the directory
                    File dir = new File(filePath);
                    dir.mkdir();
                }
                inputStream.closeEntry();
                entry = inputStream.getNextEntry();
            }
            inputStream.close();
            // Reached only when the download and every entry's extraction finished without an
            // exception.
            downloadResult = true;
        } catch (Exception e) {
            downloadResult = false;
        }
        return downloadResult;
    }

    /**
     * Writes one zip entry to filePath after creating its parent folders. total arrives by value,
     * so each entry counts on from the downloaded bytes: with contentLength 1000, a 400-byte entry
     * moves the bar from 50 to 70.
     */
    private void extractFile(ZipInputStream inputStream, String filePath, long total,long contentLength) throws IOException {
        new File(filePath).getParentFile().mkdirs();
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePath));
        byte[] bytesIn = new byte[4096];
        int read = 0;
        try {
            // read returns -1 at the end of the current entry, not of the whole archive.
            while ((read = inputStream.read(bytesIn)) != -1) {
                bos.write(bytesIn, 0, read);
                total +=read;
                int percent = (int) (total * 100 / (contentLength * 2));
                publishProgress(percent);
            }
        } finally {
            bos.close();
        }
    }

    @OnClick(R.id.imageView_close)
    public void onCloseClick() {
        // Unbinding nulls the view fields that onProgressUpdate and onPostExecute check before
        // touching them.
        unbinder.unbind();
        dialog.dismiss();
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View bindingView = inflater.inflate(R.layout.dialog, null);

        unbinder = ButterKnife.bind(this, bindingView);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(bindingView);
        dialog = builder.create();

        dialog.show();
    }
}
