// Stand-in for librestreaming (not served by Maven Central): only the members this app calls. No camera, no encoder, no network.
package me.lake.librestreaming.ws.filter.hardfilter;

import android.graphics.Bitmap;
import android.graphics.Rect;

import me.lake.librestreaming.filter.hardvideofilter.BaseHardVideoFilter;

/** Draws a bitmap into the given rectangle of every frame. */
public class WatermarkFilter extends BaseHardVideoFilter {

    private final Bitmap watermark;
    private final Rect rect;

    public WatermarkFilter(Bitmap watermark, Rect rect) {
        this.watermark = watermark;
        this.rect = rect;
    }
}
