/*
 * Receives the loaded text file's data as one string.
 */
package com.torrafen.controllers.interfaces;

public interface IAssetTextFileLoadListener {
    void onLoad(String textFileData);
}
