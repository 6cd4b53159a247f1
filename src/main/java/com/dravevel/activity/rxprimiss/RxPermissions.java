/*
 * Checks the permissions first and returns an immediate true when all are held. Otherwise it posts
 * to the main thread, finds or adds one tagged headless fragment, hands it a fresh subject and
 * asks the system. The fragment's result callback folds all grant results into one boolean, emits
 * it and completes the subject.
 */
package com.dravevel.activity.rxprimiss;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for runtime permissions and emits true once all of them are granted, false when any is
 * refused. The request goes through a headless fragment that receives the system's answer.
 */
public class RxPermissions {
    /**
     * Fragment tag, so repeated requests find and reuse the same headless fragment instead of
     * adding another.
     */
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        // Example: if both CAMERA and RECORD_AUDIO are already granted, no fragment is touched and
        // the caller gets true at once.
        if (allGranted(permissions)) {
            return Observable.just(true);
        }
        final PublishSubject<Boolean> subject = PublishSubject.create();
        // Fragment transactions and the permission request run on the main thread. Because the
        // work is posted, the caller can subscribe to the returned subject before anything is
        // emitted.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FragmentManager fm = activity.getFragmentManager();
                PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
                if (fragment == null) {
                    fragment = new PermissionsFragment();
                    fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
                    // Runs the add at once, so the fragment is attached before requestPermissions
                    // is called on it a few lines later.
                    fm.executePendingTransactions();
                }
                // Each call replaces the fragment's subject. If a second request starts before the
                // first answer arrives, only the newer subject receives a result.
                fragment.subject = subject;
                if (Build.VERSION.SDK_INT >= 23) {
                    // The request code is not checked in onRequestPermissionsResult, so any result
                    // reaching this fragment settles the current subject.
                    fragment.requestPermissions(permissions, 42);
                }
            }
        });
        return subject;
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static class PermissionsFragment extends Fragment {
        PublishSubject<Boolean> subject;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // An empty result array counts as refused; an empty array stands for a request that
            // was interrupted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                // One denial makes the result false: for {GRANTED, DENIED}, true & true = true,
                // then true & false = false.
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (subject != null) {
                subject.onNext(granted);
                subject.onComplete();
            }
        }
    }
}
