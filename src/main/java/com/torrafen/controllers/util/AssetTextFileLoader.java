/*
 * Reads a whole asset file on a background thread, decodes it as UTF-8 and passes the text to a
 * listener on the main thread through onPostExecute.
 */
package com.torrafen.controllers.util;

import android.app.Activity;
import android.os.AsyncTask;

import com.torrafen.controllers.interfaces.IAssetTextFileLoadListener;

import java.io.IOException;
import java.io.InputStream;

public class AssetTextFileLoader extends AsyncTask<String, String, String> {

    private IAssetTextFileLoadListener assetTextFileLoadListener;
    private String fileName;
    private Activity activity;

    public AssetTextFileLoader(Activity activity, String fileName, IAssetTextFileLoadListener assetTextFileLoadListener)
    {
        this.activity = activity;
        this.fileName = fileName;
        this.assetTextFileLoadListener = assetTextFileLoadListener;
    }


    @Override
    protected String doInBackground(String... params)
    {
        String json = null;
        try
        {
            InputStream is = activity.getAssets().open(this.fileName);

            // The buffer is sized by available() and filled by a single read(), so the text holds
            // what those two calls return.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
            // On any IOException the listener receives "" rather than null, so it cannot tell an
            // unreadable file from an empty one.
            return "";
        }
        return json;
    }

    @Override
    protected void onPostExecute(String textFileData)
    {
        this.assetTextFileLoadListener.onLoad(textFileData);
    }
}
