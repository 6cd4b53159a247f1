// Stand-in for librestreaming (not served by Maven Central): only the members this app calls. No camera, no encoder, no network.
package me.lake.librestreaming.ws.filter.hardfilter;

/** Skin-smoothing filter (a GPUImage filter in the real library). */
public class GPUImageBeautyFilter {
}
