// Stand-in for Banner 1.4 (not served by Maven Central): only the members this app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/** Creates the view of a banner page and loads an image (path, URL or resource id) into it. */
public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
