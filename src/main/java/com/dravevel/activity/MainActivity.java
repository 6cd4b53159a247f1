/*
 * Holds four tab fragments in a list and switches between them. Each switch hides the current one
 * and either shows the chosen one or adds it to main_container with the tag "tab" plus its index.
 * While it is alive, the activity is registered on SmartApplication. At start it runs the update
 * check and asks for location permission, and on destroy it stops location upload.
 */
package com.dravevel.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.dravevel.fragment.ContactDeptFragment;
import com.dravevel.fragment.MeFragment;
import com.dravevel.fragment.MessageFragment;
import com.dravevel.scenic.qhls.R;
import com.dravevel.slm.SlmFirstPageFragment;
import com.dravevel.util.VersionCheck;

import java.util.ArrayList;
import java.util.List;

/**
 * The main shell after login: bottom tabs over the home, contacts, messages and me fragments,
 * kept in getFragments() in that order.
 */
public class MainActivity extends BaseFragmentActivity {
    private final List<Fragment> fragments = new ArrayList<>();
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);
        SmartApplication.getInstance().mainActivity = this;
        // restoredOr reuses a fragment the manager already holds under that tag, for example after
        // recreation, so a second copy is not added under the same tag.
        fragments.add(restoredOr(0, new SlmFirstPageFragment()));
        fragments.add(restoredOr(1, new ContactDeptFragment()));
        fragments.add(restoredOr(2, new MessageFragment()));
        fragments.add(restoredOr(3, new MeFragment()));
        RadioGroup tabs = (RadioGroup) findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The index is the checked button's position among the group's children. Button
                // order in the layout must therefore match the list order: home, contacts,
                // messages, me.
                showTab(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        // The messages tab is added with the home tab: home reads its list for the ticker.
        if (!fragments.get(2).isAdded()) {
            // commitNow adds the fragment at once, before showTab(0) runs. Later, showTab only
            // shows it, since it is already added.
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, fragments.get(2), "tab2").hide(fragments.get(2)).commitNow();
        }
        showTab(0);
        VersionCheck.checkUpdate(this);
        getLocationPermissions();
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    private Fragment restoredOr(int index, Fragment created) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + index);
        return restored != null ? restored : created;
    }

    private void showTab(int index) {
        Fragment fragment = fragments.get(index);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            ft.hide(current);
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.main_container, fragment, "tab" + index);
        }
        // commitAllowingStateLoss lets a switch go through even after state has been saved. The
        // switch is lost if the activity is then restored.
        ft.commitAllowingStateLoss();
        current = fragment;
    }

    @Override
    protected void onDestroy() {
        // The shared reference is cleared only if it still points here, so a newer MainActivity
        // that has already registered keeps its entry.
        if (SmartApplication.getInstance().mainActivity == this) {
            SmartApplication.getInstance().mainActivity = null;
        }
        stopLocationUpload();
        super.onDestroy();
    }
}
