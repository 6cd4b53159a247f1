/*
 * Hosts three fragments in content_view and switches between them from a bottom radio group. All
 * three fragments stay attached, and a tab change only shows one and hides the others. onCreate
 * runs VersionCheck and getLocationPermissions, then init builds or restores the fragments and
 * registers the tab listener. The listener calls showFragment and swaps tabview2's icon from the
 * icons map, which updateIcon fills. A back key-up needs a second press within two seconds to
 * close the app, and closing may first stop the LocationService held by SmartApplication.
 */
package com.dravevel.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dravevel.fragment.SlmhContactsFragment;
import com.dravevel.fragment.SlmhHomeFragment;
import com.dravevel.fragment.SlmhMyFragment;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.DialogUtil;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ResouUtils;
import com.dravevel.util.ToastUtils;
import com.dravevel.util.VersionCheck;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class SlmhMainActivity extends BaseFragmentActivity {
    @BindView(R.id.bottom_tab)
    RadioGroup bottomTab;
    @BindView(R.id.tabview2)
    AppCompatRadioButton tabview2;
    /**
     * Icons for tabview2. Key 0 is shown while tabview2 is checked and key 1 while another tab is;
     * updateIcon fills both asynchronously, so either may still be missing.
     */
    private Map<Integer, Drawable> icons = new ArrayMap<>();
    private FragmentManager fm = getSupportFragmentManager();
    private FragmentTransaction ft;
    List<String> permissionList = new ArrayList<>();
    /**
     * Each index doubles as the fragment's tag ("0", "1", "2"), which init uses to find restored
     * instances, so the order must match the indices used in the tab listener.
     */
    private Fragment[] fragments = new Fragment[]{new SlmhHomeFragment(), new SlmhContactsFragment()
            , new SlmhMyFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the window already contains bottom_tab and
        // tabview2 when views are bound and when init attaches the listener.
        setContentView(R.layout.slmh_activity_main);
        super.onCreate(savedInstanceState);
        VersionCheck.checkUpdate(this);
        getLocationPermissions();
        init();
    }

    private void init() {
        ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // After the activity is recreated, the manager already holds fragments under these
            // tags. Reusing them avoids adding duplicate copies to content_view.
            Fragment restored = fm.findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                fragments[i] = restored;
            } else {
                ft.add(R.id.content_view, fragments[i], String.valueOf(i));
                // New fragments other than index 0 start hidden, so the home fragment is the first
                // one shown.
                if (i != 0) {
                    ft.hide(fragments[i]);
                }
            }
        }
        ft.commit();
        bottomTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // position is the icons key for tabview2. It stays 0 when tabview2 is checked or
                // the id matches no case, and becomes 1 otherwise; for example, checking tabview3
                // shows fragments[2] and gives tabview2 icons[1].
                int position = 0;
                // Ids and indices don't line up: tabview1 maps to 1, tabview2 to 0 and tabview3 to
                // 2.
                switch (checkedId) {
                    case R.id.tabview1:
                        showFragment(1);
                        position = 1;
                        break;
                    case R.id.tabview2:
                        showFragment(0);
                        break;
                    case R.id.tabview3:
                        showFragment(2);
                        position = 1;
                        break;
                }
                // If updateIcon has not yet stored this key, tabview2 keeps its current icon.
                if (icons.get(position) != null) {
                    tabview2.setCompoundDrawables(null, icons.get(position), null, null);
                }
            }
        });
    }

    private void showFragment(int position) {
        // Each call commits its own transaction that shows only fragments[position]; a position
        // outside 0..2 hides all three.
        ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (position == i) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
        }
        ft.commit();
    }

    /**
     * 更新首页图标
     *
     * @param urls
     */
    public void updateIcon(String... urls) {
        // urls[0] is the checked icon and urls[1] the unchecked one; an array shorter than two
        // throws ArrayIndexOutOfBoundsException.
        Glide.with(this).load(urls[0]).asBitmap().error(R.drawable.slmh_tab_home_selected).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (errorDrawable != null) {
                    // setCompoundDrawables draws with the drawable's own bounds, so every drawable
                    // gets a dp_35 square first; without bounds it would not appear.
                    errorDrawable.setBounds(0, 0, ResouUtils.getDimension(R.dimen.dp_35), ResouUtils.getDimension(R.dimen.dp_35));
                    icons.put(0, errorDrawable);
                    // Only the key-0 result is put on tabview2 right away; the key-1 result is
                    // just stored until the listener picks key 1.
                    tabview2.setCompoundDrawables(null, errorDrawable, null, null);
                }
            }

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                BitmapDrawable bd = new BitmapDrawable(getContext().getResources(), resource);
                bd.setBounds(0, 0, ResouUtils.getDimension(R.dimen.dp_35), ResouUtils.getDimension(R.dimen.dp_35));
                icons.put(0, bd);
                tabview2.setCompoundDrawables(null, bd, null, null);
            }
        });
        Glide.with(this).load(urls[1]).asBitmap().error(R.drawable.slmh_tab_home_normo).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (errorDrawable != null) {
                    errorDrawable.setBounds(0, 0, ResouUtils.getDimension(R.dimen.dp_35), ResouUtils.getDimension(R.dimen.dp_35));
                    icons.put(1, errorDrawable);
                }
            }

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                BitmapDrawable bd = new BitmapDrawable(getContext().getResources(), resource);
                bd.setBounds(0, 0, ResouUtils.getDimension(R.dimen.dp_35), ResouUtils.getDimension(R.dimen.dp_35));
                icons.put(1, bd);
            }
        });
    }

    long exitTime = 0;
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // Two key-ups within 2000 ms close the app. Example: with exitTime 0, a press at 10000
            // shows the hint and sets exitTime to 10000; a press at 11500 (a gap of 1500) exits,
            // while one at 12500 would show the hint again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.showShortToast("再按一次退出!");
                exitTime = System.currentTimeMillis();
            } else {
                // If the service intent exists and isFirstLocation is false, closing needs
                // confirmation; declining leaves everything running.
                if (EmptyUtils.isNotEmpty(SmartApplication.getIntent()) && !SmartApplication.isIsFirstLocation()) {
                    DialogUtil.showDialog(SlmhMainActivity.this, "", "确认关闭上传位置?", new DialogUtil.CallBack() {
                        @Override
                        public void dialogCallBack(boolean confirmed) {
                            if (confirmed) {
                                SmartApplication.setIsFirstLocation(true);
                                alarmManager.cancel(pendingIntent);
                                pendingIntent.cancel();
                                stopService(SmartApplication.getIntent());
                                SmartApplication.getInstance().exit();
                            }
                        }
                    });
                } else {
                    SmartApplication.getInstance().exit();
                }
            }
            // Only back key-ups are consumed; other events go to the default dispatch.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The home fragment's onResume is called directly on every activity resume, whichever tab
        // is showing.
        fragments[0].onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopLocationUpload();
    }
}
