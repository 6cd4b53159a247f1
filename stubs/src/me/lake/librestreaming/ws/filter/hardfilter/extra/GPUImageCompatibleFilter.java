// Stand-in for librestreaming (not served by Maven Central): only the members this app calls. No camera, no encoder, no network.
package me.lake.librestreaming.ws.filter.hardfilter.extra;

import me.lake.librestreaming.filter.hardvideofilter.BaseHardVideoFilter;

/** Wraps a GPUImage filter so it can be used as a hard video filter. */
public class GPUImageCompatibleFilter<T> extends BaseHardVideoFilter {

    private final T filter;

    public GPUImageCompatibleFilter(T filter) {
        this.filter = filter;
    }

    public T getGPUImageFilter() {
        return filter;
    }
}
