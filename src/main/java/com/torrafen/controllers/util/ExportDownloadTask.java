/*
 * Downloads an export of a form as xlsx, pdf or csv on a background thread, saves it to a
 * downloads directory and reports the File, or a cancel, to the listener on the main thread. The
 * constructor picks the export URL from the extension and a default name from the current time.
 * doInBackground sends the user's API token as a bearer header. It may rename the file from the
 * Content-Disposition header and streams the body to disk in 1024-byte chunks.
 */
package com.torrafen.controllers.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import com.torrafen.controllers.interfaces.IExportDownloadTaskListener;
import com.torrafen.repos.UserRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ExportDownloadTask extends AsyncTask<String, Integer, File>
{
    private Context context;
    private String fileName;
    private String fileFormat;
    private String exportURL;
    private IExportDownloadTaskListener exportDownloadTaskListener;

    public ExportDownloadTask(Context context, String fileFormat, String formId, IExportDownloadTaskListener exportDownloadTaskListener)
    {
        this.context = context;
        // The default name is the current time in milliseconds plus the extension, e.g. a clock
        // reading of 12345 and ".pdf" give "12345.pdf"; it is replaced when the server sends a
        // Content-Disposition header.
        this.fileName = String.valueOf(System.currentTimeMillis()) + fileFormat;
        this.fileFormat = fileFormat;
        this.exportDownloadTaskListener = exportDownloadTaskListener;
        // Only ".xlsx", ".pdf" and ".csv" set exportURL. Any other extension leaves it null, and
        // the URL constructor then fails with MalformedURLException. The xlsx and csv URLs carry a
        // token query parameter, the pdf URL does not.
        switch (fileFormat)
        {
            case ".xlsx":
                exportURL = AppConstants.SURVEY_HEART_URL + "/v2/excel?format=xlsx&token=YOUR_EXPORT_TOKEN&id=" + formId;
                break;
            case ".pdf":
                exportURL = AppConstants.SURVEY_HEART_URL + "/v2/pdf-export?id=" + formId;
                break;
            case ".csv":
                exportURL = AppConstants.SURVEY_HEART_URL + "/v2/excel?format=csv&token=YOUR_EXPORT_TOKEN&id=" + formId;
                break;
        }
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    protected File doInBackground(String... params)
    {
        File file = null;
        try
        {
            URL url = new URL(exportURL);
            try
            {
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestProperty("authorization", "Bearer " + UserRepository.getFormUserAPIToken(context));

                // Reading the response code sends the request. For an HTTP error status
                // getInputStream throws, and the inner catch turns that into a null result.
                connection.getResponseCode();

                InputStream input = connection.getInputStream();

                if (connection.getHeaderField("Content-Disposition") != null)
                {
                    // The header minus the "attachment; filename=" prefix goes through
                    // File.getName(), which keeps only the last path segment: "attachment;
                    // filename=out/report.csv" becomes "report.csv".
                    fileName = new File(connection.getHeaderField("Content-Disposition").replace("attachment; filename=", "")).getName();
                }

                File downloadDir;
                // From Android 10 (API 29) the app-specific downloads directory is used, which can
                // be null when external storage is unavailable; earlier versions write to the
                // shared public Downloads directory.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                {
                    downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                }
                else
                {
                    downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                }
                file = new File(downloadDir, fileName);
                // If the resolved file would lie outside the downloads directory, for example a
                // name of "..", which resolves to the directory's parent, the time-based name is
                // used instead. The check is skipped when downloadDir is null.
                if (downloadDir != null && !file.getCanonicalPath().startsWith(downloadDir.getCanonicalPath() + File.separator))
                {
                    file = new File(downloadDir, String.valueOf(System.currentTimeMillis()) + fileFormat);
                }
                String savePath = file.getPath();

                FileOutputStream output = new FileOutputStream(savePath);
                byte[] data = new byte[1024];
                int count = 0;
                // Bytes are copied until read returns -1 at end of stream. A failure partway
                // through leaves the bytes written so far on disk while the task still returns
                // null.
                while ((count = input.read(data)) != -1)
                {
                    output.write(data, 0, count);
                }

                input.close();
                output.flush();
                output.close();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                file = null;
            }
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();
        }
        return file;
    }

    @Override
    protected void onPostExecute(File file)
    {
        // A null file means the format was unknown or the request, setup or download of the file
        // failed.
        if (file != null)
            exportDownloadTaskListener.onDownload(file);
        else
            exportDownloadTaskListener.onCancel();
    }
}
