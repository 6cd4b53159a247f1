// Stand-in for librestreaming (not served by Maven Central): only the members this app calls. No camera, no encoder, no network.
package me.lake.librestreaming.core.listener;

/** Told about the RTMP connection: opened, write failed, closed (0 means success). */
public interface RESConnectionListener {

    void onOpenConnectionResult(int result);

    void onWriteError(int errno);

    void onCloseConnectionResult(int result);
}
