/*
 * Downloads a quiz export (CSV, XLSX or PDF) on a background thread, saves it under a Downloads
 * directory, and hands the saved file or a failure to a listener. The constructor picks the
 * request URL for the export type and a default file name. doInBackground sends the user's bearer
 * token, may replace the name with one from the Content-Disposition header, and streams the
 * response to disk. onPostExecute then runs on the UI thread and calls onDownload or onCancel.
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

/** Async task to export quiz data */
public class ExportQuizAnswerTask extends AsyncTask<String, Integer, File> {
  private Context context;
  private String fileName;
  private String exportURL;
  private IExportDownloadTaskListener exportDownloadTaskListener;

  /**
   * @param context Context
   * @param exportType Export type, ex, `.csv`, `.xlsx`, `.pdf`
   * @param quizId Id of the quiz
   * @param downloadTaskListener Callback interface for the function.
   */
  public ExportQuizAnswerTask(
      Context context, String exportType, String quizId, IExportDownloadTaskListener downloadTaskListener) {
    this.context = context;
    // The default name is the current time in milliseconds plus the extension, so a time of 12345
    // and ".pdf" give "12345.pdf".
    this.fileName = System.currentTimeMillis() + exportType;
    this.exportDownloadTaskListener = downloadTaskListener;
    switch (exportType) {
      case (".csv"):
        this.exportURL = AppConstants.QUIZ_BASE_URL
            + "/v2/excel?format=csv&token=YOUR_EXCEL_EXPORT_TOKEN&id="
            + quizId;
        break;
      case (".xlsx"):
        this.exportURL = AppConstants.QUIZ_BASE_URL
            + "/v2/excel?format=xlsx&token=YOUR_EXCEL_EXPORT_TOKEN&id="
            + quizId;
        break;
      case (".pdf"):
        this.exportURL = AppConstants.QUIZ_BASE_URL
            + "/v2/pdf-export?id="
            + quizId
            + "&token=YOUR_PDF_EXPORT_TOKEN";
        break;
      // An unrecognized export type leaves exportURL null, so new URL throws MalformedURLException
      // in doInBackground, which returns null, and the listener gets onCancel.
      default:
        break;
    }
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
  }

  @Override
  protected File doInBackground(String... arg0) {
    File fileToDownload = null;
    URL url;
    try {
      url = new URL(exportURL);
      HttpURLConnection urlConnection = null;
      try {
        urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setRequestProperty(
            "authorization", "Bearer " + UserRepository.getQuizUserAPIToken(context));
        InputStream inputStream = urlConnection.getInputStream();
        // fetching filename from Content-Disposition of attachment
        if (urlConnection.getHeaderField("Content-Disposition") != null) {
          // A header of "attachment; filename=report.csv" yields "report.csv", and baseName drops
          // any directory part, so "x/report.csv" also becomes "report.csv".
          String headerFileName = baseName(
              urlConnection.getHeaderField("Content-Disposition").replace("attachment; filename=", ""));
          // Empty, "." and ".." names are rejected, keeping the timestamp name.
          if (!headerFileName.isEmpty() && !headerFileName.equals(".") && !headerFileName.equals("..")) {
            fileName = headerFileName;
          }
        }
        // Creating file
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          fileToDownload = new File(
              context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        } else {
          fileToDownload =
              new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
        }
        String fileToDownloadPath = fileToDownload.getPath();
        byte[] buffer = new byte[1024];
        int bufferLength = 0;
        FileOutputStream fileOutput = new FileOutputStream(fileToDownloadPath);
        // Copies 1 KB at a time until read returns -1 at end of stream.
        while ((bufferLength = inputStream.read(buffer)) != -1) {
          fileOutput.write(buffer, 0, bufferLength);
        }
        // close the output stream when complete //
        inputStream.close();
        fileOutput.flush();
        fileOutput.close();
      } catch (Exception e) {
        e.printStackTrace();
        // Any HTTP or I/O failure turns the result into null, which onPostExecute reports as a
        // cancel.
        fileToDownload = null;
      }
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
    return fileToDownload;
  }

  private static String baseName(String name) {
    // For "a/b\\c.pdf", '/' is at index 1 and '\\' at 3, so it returns "c.pdf"; with no separator
    // the index is -1 and the whole name is returned.
    int separatorIndex = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
    return name.substring(separatorIndex + 1);
  }

  @Override
  protected void onPostExecute(File fileName) {
    // A null result means the URL was rejected or the download failed.
    if (fileName != null) {
      exportDownloadTaskListener.onDownload(fileName);
    } else {
      exportDownloadTaskListener.onCancel();
    }
  }
}
