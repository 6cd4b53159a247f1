package com.dravevel;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;

/**
 * Starts the app the way Android would (README "Start"): the backend stand-in on 127.0.0.1,
 * SmartApplication under Robolectric, the manifest's launcher activity, then every activity the
 * app goes on to, printing each screen (activity and visible texts). Optional arguments are "slmh"
 * (the SLMH launcher entry), then an account and password typed on the login screen. Not part of
 * the test run; asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        // The test runs in Robolectric's own class loader, so the arguments travel as a property.
        System.setProperty("start.login", String.join("\n", args));
        JUnitCore.runClasses(Start.class).getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(0);
    }

    @Test
    public void run() throws Exception {
        Backend backend = Backend.start();
        String[] login = System.getProperty("start.login", "").split("\n");
        // "slmh" first opens the SLMH launcher entry instead of the main one.
        boolean slmh = login[0].equals("slmh");
        if (slmh) {
            login = java.util.Arrays.copyOfRange(login, 1, login.length);
        }
        try {
            Activity activity = slmh ? AppDriver.launch("com.dravevel.activity.SlmhGuideActivity") : AppDriver.launch();
            while (activity != null) {
                print(activity);
                if (activity instanceof com.dravevel.activity.LoginActivity && login.length == 2) {
                    ((android.widget.EditText) activity.findViewById(com.dravevel.scenic.qhls.R.id.userNameET)).setText(login[0]);
                    ((android.widget.EditText) activity.findViewById(com.dravevel.scenic.qhls.R.id.passwordET)).setText(login[1]);
                    activity.findViewById(com.dravevel.scenic.qhls.R.id.loginRL).performClick();
                    login = new String[0];
                }
                Activity next = AppDriver.next(4000);
                if (next == null) {
                    AppDriver.waitFor(() -> false, 1000);
                    print(activity);
                    String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
                    if (toast != null) {
                        System.out.println("toast: " + toast);
                    }
                }
                activity = next;
            }
        } finally {
            backend.stop();
        }
    }

    private static void print(Activity activity) {
        System.out.println("screen: " + activity.getClass().getName());
        System.out.println("  " + AppDriver.texts(activity));
    }
}
