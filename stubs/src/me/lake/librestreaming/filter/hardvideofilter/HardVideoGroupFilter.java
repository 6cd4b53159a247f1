// Stand-in for librestreaming (not served by Maven Central): only the members this app calls. No camera, no encoder, no network.
package me.lake.librestreaming.filter.hardvideofilter;

import java.util.ArrayList;
import java.util.List;

/** Several filters applied one after the other, in list order. */
public class HardVideoGroupFilter extends BaseHardVideoFilter {

    private final List<BaseHardVideoFilter> filters;

    public HardVideoGroupFilter(List<BaseHardVideoFilter> filters) {
        this.filters = new ArrayList<>(filters);
    }

    public List<BaseHardVideoFilter> getFilters() {
        return filters;
    }
}
