// Stand-in for Matisse (not served by Maven Central): only the members this app calls.
package com.zhihu.matisse;

import android.content.Intent;

import java.util.List;

public final class Matisse {

    private static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private Matisse() {
    }

    /** The file paths the user picked, from the picker's result intent (null if none). */
    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }
}
