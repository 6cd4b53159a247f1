// Stand-in for JPush Android SDK (not served by Maven Central): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A local stand-in for the push service: there is no cloud connection and no native code. The
 * alias and the tags are only kept in static fields.
 */
public class JPushInterface {

    private static boolean sPushStopped = true;
    private static String sAlias;
    private static final Set<String> sTags = new LinkedHashSet<>();

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        // Nothing to log: the stand-in has no service to debug.
    }

    public static void init(Context context) {
        sPushStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return sPushStopped;
    }

    public static void clearAllNotifications(Context context) {
        // No notifications are ever posted by this stand-in.
    }

    public static synchronized void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        sAlias = null;
    }

    public static synchronized void getAlias(Context context, int sequence) {
        // The real SDK answers through JPushMessageReceiver; the stand-in sends nothing.
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> tags) {
        sTags.clear();
        if (tags != null) {
            sTags.addAll(tags);
        }
    }

    public static synchronized void addTags(Context context, int sequence, Set<String> tags) {
        if (tags != null) {
            sTags.addAll(tags);
        }
    }

    public static synchronized void deleteTags(Context context, int sequence, Set<String> tags) {
        if (tags != null) {
            sTags.removeAll(tags);
        }
    }

    public static synchronized void cleanTags(Context context, int sequence) {
        sTags.clear();
    }

    public static synchronized void getAllTags(Context context, int sequence) {
        // The real SDK answers through JPushMessageReceiver; the stand-in sends nothing.
    }
}
