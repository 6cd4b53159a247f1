/*
 * Loads a review list's header counts from the server, turns them into a row of selectable menu
 * tabs, and shows one fragment under the selected tab. getMenuData fetches the data, stores the
 * person type and fills menuList; initMenuAdapter then lays out the tabs and calls fragmentInit,
 * which creates the fragments and shows the first one. A tab click marks that tab selected and
 * switches by adapter position, so the order of menuList must match the order of the fragments
 * list. personType decides whether a fourth, leading fragment exists, and notifyTopNum later
 * rewrites the counts shown on the tabs.
 */
package com.dravevel.internetreview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.http.Api;
import com.dravevel.internetreview.bean.InternetLsitBean;
import com.dravevel.internetreview.bean.InternetMenu;
import com.dravevel.scenic.qhls.R;
import com.dravevel.view.stateload.MultipleStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InternetReviewListActivity extends BaseFragmentActivity {

    RecyclerView mMenuRv;
    TextView headerTitleTV;
    MultipleStatusView mStatusView;
    private BaseQuickAdapter<InternetMenu, BaseViewHolder> mMenuAdapter;
    /**
     * Position last passed to switchTo; within this class it is only written.
     */
    int fragment_index = 0;
    private Fragment mingFragment;
    /**
     * Created only when personType is 1; it then sits first both in fragments and in the
     * container.
     */
    private Fragment mDqrFragment;
    private Fragment mDspFragment;
    private Fragment mEndFragment;

    private FragmentManager manager;
    private FragmentTransaction transaction;
    private List<Fragment> fragments;
    /**
     * Stays -1 until the menu response arrives; setPageType must run before fragmentInit, because
     * fragmentInit and switchFragment both branch on this value.
     */
    private int personType = -1;
    private List<InternetMenu> menuList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the views exist when the base class's
        // onCreate runs; headerTitleTV is used two lines down and must already be bound by then.
        setContentView(R.layout.activity_internet_review_list);
        super.onCreate(savedInstanceState);
        headerTitleTV.setText("网评列表");
        getMenuData();

    }

    // 获取列表头部menu的数据
    private void getMenuData(){
        mStatusView.showLoading();
        // Requests page 1 with 15 rows and two empty filter arguments, passing the logged-in
        // user's person id and vcode; the call runs on the io scheduler and the result is handled
        // on the main thread.
        Api.getInstance(2)
                .getInternetList(SmartApplication.getInstance().getUser_2().getPersonId(),"","", SmartApplication.getInstance().getUser_2().getVcode(),"1","15")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        // Passes the subscription to addDisposable as soon as it is made.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<InternetLsitBean>() {
                    @Override
                    public void accept(@NonNull InternetLsitBean internetLsitBean) throws Exception {
                        // Only a code of 0 with at least one extend entry counts as success; any
                        // other response, and any error below, shows the empty state.
                        if( internetLsitBean.getCode() ==0 && internetLsitBean.get_extend().getExtend().size()>0){
                            mStatusView.showContent();
                            List<InternetLsitBean.ExtendBeanX.ExtendBean> extend = internetLsitBean.get_extend().getExtend();
                            // Stored before the tabs are built, since initMenuAdapter goes on to
                            // fragmentInit, which reads personType.
                            setPageType(internetLsitBean.get_extend().getPersonType());
                            for (int i = 0 ; i < extend.size(); i++){
                                InternetMenu internetMenu = new InternetMenu();
                                internetMenu.setName(extend.get(i).getName());
                                internetMenu.setType(extend.get(i).getType());
                                // Appending an empty string turns the count into the String that
                                // the menu entry stores.
                                internetMenu.setValue(extend.get(i).getValue()+"");
                                // The first entry starts selected, which matches the switchTo(0)
                                // call in fragmentInit.
                                if( i == 0){
                                    internetMenu.setSelected(true);
                                }else{
                                    internetMenu.setSelected(false);
                                }
                                menuList.add(internetMenu);
                            }
                            initMenuAdapter(extend.size());
                        }else{
                            mStatusView.showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        mStatusView.showEmpty();
                    }
                });
    }


    /**
     * The parameter is the column count, and the caller passes the entry count, so every tab sits
     * in one row; three entries give a three-column grid.
     */
    private void initMenuAdapter(int type){
        mMenuRv.setLayoutManager(new GridLayoutManager(this,type));
        mMenuAdapter = new BaseQuickAdapter<InternetMenu,BaseViewHolder>(R.layout.item_internet_menu,menuList) {
            @Override
            protected void convert(final BaseViewHolder helper, final InternetMenu item) {
                helper.setText(R.id.tv_menu_name,item.getName());
                helper.setText(R.id.tv_dqr_num,item.getValue());
                LinearLayout view = helper.getView(R.id.ll_first);

                if(item.isSelected()){
                    view.setSelected(true);
                }else{
                    view.setSelected(false);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        for (int i = 0; i< menuList.size(); i++){
                            // Selection is matched by type rather than by object, so entries that
                            // share a type are selected together.
                            if( item.getType().equals(menuList.get(i).getType())){
                                menuList.get(i).setSelected(true);
                            }else{
                                menuList.get(i).setSelected(false);
                            }
                        }
                        // Rebinding every row lets convert redraw the selected state of each tab.
                        notifyDataSetChanged();
                        // The adapter position is used directly as an index into fragments.
                        switchTo(helper.getPosition());
                    }
                });
            }
        };
        mMenuRv.setAdapter(mMenuAdapter);
        fragmentInit();

    }

    // 切换fragment的list
    private void switchTo(int position) {
        fragment_index = position;
        switchFragment(position);
    }

    // 初始化底部fragement碎片
    private void fragmentInit() {
        // 初始化碎片
        manager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        transaction = manager.beginTransaction();
        for (String tag : new String[]{"home1", "home2", "home3", "home4"}) {
            // Fragments that the FragmentManager restored under these tags are removed in the same
            // transaction, so re-creating the screen does not stack new fragments on top of old
            // ones.
            Fragment old = manager.findFragmentByTag(tag);
            if (old != null) {
                transaction.remove(old);
            }
        }
        if(personType == 1){
            mDqrFragment = InternetReviewFragment.getInstance("wpgldzp");
        }
        mingFragment = InternetReviewFragment.getInstance("wpglzxz");
        mDspFragment = InternetReviewFragment.getInstance("wpgldsp");
        mEndFragment = InternetReviewFragment.getInstance("wpglyjs");
        // List order is tab order: with personType 1 it is mDqrFragment, mingFragment,
        // mDspFragment, mEndFragment; otherwise only the last three.
        if(personType == 1){
            fragments.add(mDqrFragment);
        }
        fragments.add(mingFragment);
        fragments.add(mDspFragment);
        fragments.add(mEndFragment);

        // 添加碎片并提交事务
        if(personType == 1){
            transaction.add(R.id.fl_tab_container, mDqrFragment, "home1");
        }
        transaction.add(R.id.fl_tab_container, mingFragment, "home2");
        transaction.add(R.id.fl_tab_container, mDspFragment, "home3");
        transaction.add(R.id.fl_tab_container, mEndFragment, "home4");
        // All fragments are added in a single commit, and switchTo(0) then hides every one except
        // the first.
        transaction.commitAllowingStateLoss();
        switchTo(0);
    }

    // 碎片切换
    private void switchFragment(int index) {

        transaction = manager.beginTransaction();
        // The count is not taken from fragments.size(); it must agree with what fragmentInit
        // added, which is 3 normally and 4 when personType is 1.
        int size = 3;
        if(personType == 1){
            size = 4;
        }
        for (int i = 0; i < size; i++) {
            Fragment fragment = fragments.get(i);
            // Example: with personType 1 and index 2, mDspFragment is shown and the other three
            // are hidden; an index equal to size or larger hides them all.
            if (i == index) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }

        // This is allowed to lose state because the first switch runs from a network callback,
        // which may arrive after the activity has saved its state.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Registered on the back icon by the view binding; finishes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
        }
    }
    public void notifyTopNum(List<String> num){

        // Values are copied by index, so num must not be longer than menuList, and mMenuAdapter
        // must already exist, which holds only once the menu response has been handled.
        for (int i =0; i< num.size(); i++){
            menuList.get(i).setValue(num.get(i));
        }
        mMenuAdapter.notifyDataSetChanged();

    }
    /**
     * Returns -1 before the menu loads; after that, the person type from the response.
     */
    public int getPageType(){
        return personType;
    }

    public void setPageType(int personType){
        this.personType = personType;
    }
}
