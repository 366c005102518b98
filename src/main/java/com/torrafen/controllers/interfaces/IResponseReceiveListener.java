/*
 * Receives the new response count as an int.
 */
package com.torrafen.controllers.interfaces;

public interface IResponseReceiveListener {
    void onResponseReceive(int newResponseCount);
}
