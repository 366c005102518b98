/*
 * Deletes one image from the bucket named by AWS_S3_SPACE_NAME on a background thread, using the
 * static client held by FormBuilderActivity. On success it tells the listener, then drops the URL
 * from Picasso's cache. The object key is the URL with SH_S3_BASE_URL_PATH removed, e.g. the base
 * followed by "images/a.png" gives "images/a.png".
 */
package com.torrafen.controllers.util;

import android.os.AsyncTask;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.services.s3.model.DeleteObjectRequest;
import com.squareup.picasso.Picasso;
import com.torrafen.controllers.interfaces.IDeleteS3ImageListener;
import com.torrafen.views.activities.FormBuilderActivity;

public class DeleteS3ImageData extends AsyncTask
{
    private String imagePath;
    private String imageURL;
    private IDeleteS3ImageListener deleteS3ImageListener;

    public DeleteS3ImageData(String imageURL, IDeleteS3ImageListener deleteS3ImageListener)
    {
        // replace removes every occurrence of the base, not just a leading one; a URL without the
        // base is used whole as the key.
        imagePath = imageURL.replace(AppConstants.SH_S3_BASE_URL_PATH, "");
        this.imageURL = imageURL;
        this.deleteS3ImageListener = deleteS3ImageListener;
    }

    @Override
    protected Object doInBackground(Object[] objects)
    {
        try
        {
            if (imagePath != null)
            {
                FormBuilderActivity.s3Client.deleteObject(new DeleteObjectRequest(AppConstants.AWS_S3_SPACE_NAME, imagePath));
                // Runs on the background thread, and onPostExecute adds nothing. The listener is
                // called before the Picasso entry is invalidated.
                deleteS3ImageListener.onDeleteSuccess();
                Picasso.get().invalidate(imageURL);
            }
        }
        catch (AmazonClientException e)
        {
            e.printStackTrace();
            // Client and service errors report failure. Any other exception escapes the task
            // without calling either listener method.
            deleteS3ImageListener.onDeleteFailed();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o)
    {
        super.onPostExecute(o);
    }
}
