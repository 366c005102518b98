/*
 * Downloads a quiz's exported answers on a background thread and hands the saved file to a
 * listener. The constructor picks the export address and a default file name from the extension
 * passed in. doInBackground fetches that address, may take a file name from the response header,
 * and streams the body into a Downloads folder. onPostExecute then reports the file, or calls
 * onCancel when no file was kept.
 */
package com.torrafen.quiz.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.torrafen.controllers.interfaces.IExportDownloadTaskListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ExportQuizAnswerTask extends AsyncTask<String, Integer, File> {

    private Context context;
    private String fileName;
    private String exportURL;

    private IExportDownloadTaskListener exportDownloadTaskListener;

    public ExportQuizAnswerTask(Context context, String format, String quizId, IExportDownloadTaskListener exportDownloadTaskListener) {
        this.context = context;
        // The default name is the current time in milliseconds plus the extension, for example
        // 1234567890123.pdf; a name from the server replaces it later.
        this.fileName = System.currentTimeMillis() + format;
        this.exportDownloadTaskListener = exportDownloadTaskListener;

        // Only these three extensions set an address, and each must include its leading dot.
        switch (format) {
            case ".xlsx":
                this.exportURL = "https://export-service.example/v1/excel?format=xlsx&token=EXPORT_EXCEL_TOKEN&id=" + quizId;
                break;
            case ".csv":
                this.exportURL = "https://export-service.example/v1/excel?format=csv&token=EXPORT_EXCEL_TOKEN&id=" + quizId;
                break;
            case ".pdf":
                this.exportURL = "https://export-service.example/v1/pdf-export?id=" + quizId + "&token=EXPORT_PDF_TOKEN";
                break;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected File doInBackground(String... strings) {
        URL url;
        File file = null;
        try {
            url = new URL(this.exportURL);
            try {
                HttpURLConnection httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                InputStream inputStream = httpURLConnection.getInputStream();
                if(httpURLConnection.getHeaderField("Content-Disposition") != null) {
                    // Removing the attachment prefix and then calling getName drops any directory
                    // part, so "attachment; filename=reports/a.csv" yields "a.csv".
                    String headerFileName = new File(httpURLConnection.getHeaderField("Content-Disposition").replace("attachment; filename=", "")).getName();
                    // An empty name, "." or ".." is rejected, which keeps the timestamp name.
                    if (!headerFileName.isEmpty() && !headerFileName.equals(".") && !headerFileName.equals("..")) {
                        this.fileName = headerFileName;
                    }
                }
                // On Android 10 and later the app's own Downloads directory is used; older
                // versions write to the shared public Downloads directory.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    file = new File(this.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), this.fileName);
                } else {
                    file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), this.fileName);
                }
                String path = file.getPath();
                FileOutputStream fileOutputStream = new FileOutputStream(path);
                byte[] buffer = new byte[1024];
                int len;
                // Copies 1 KB at a time until read returns -1 at the end of the stream.
                while ((len = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, len);
                }
                inputStream.close();
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                // Any failed transfer deletes the partial file and returns null, which
                // onPostExecute turns into onCancel.
                if (file != null) {
                    file.delete();
                    file = null;
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return file;
    }

    @Override
    protected void onPostExecute(File file) {
        if(file != null) {
            this.exportDownloadTaskListener.onDownload(file);
        } else {
            this.exportDownloadTaskListener.onCancel();
        }

    }
}
