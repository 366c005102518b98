/*
 * Reports whether an image delete succeeded or failed, with no details.
 */
package com.torrafen.controllers.interfaces;

public interface IDeleteS3ImageListener {
    void onDeleteSuccess();

    void onDeleteFailed();
}
