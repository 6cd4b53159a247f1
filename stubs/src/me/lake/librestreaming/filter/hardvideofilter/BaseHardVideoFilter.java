// Stand-in for librestreaming (not served by Maven Central): only the members this app calls. No camera, no encoder, no network.
package me.lake.librestreaming.filter.hardvideofilter;

/** A video filter applied to the camera picture before encoding. */
public class BaseHardVideoFilter {
}
