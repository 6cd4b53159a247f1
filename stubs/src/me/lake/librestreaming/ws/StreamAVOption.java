// Stand-in for librestreaming (not served by Maven Central): only the members this app calls. No camera, no encoder, no network.
package me.lake.librestreaming.ws;

/** Stream settings; only the target URL is used here. */
public class StreamAVOption {

    public String streamUrl;
}
