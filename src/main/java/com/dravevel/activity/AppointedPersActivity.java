/*
 * Lets the user pick persons. The preselected list arrives under "persList" as tempData, which
 * always holds the current selection. persList is what the adapter shows. Each reload resets
 * persList to the current selection, except the "全部" filter, and then merges in server results
 * while skipping entries already present. A department popup and a name search both call
 * getPersonnel. Selecting or deselecting a row updates tempData through listener, and the confirm
 * button returns tempData under "persList".
 */
package com.dravevel.activity;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dravevel.adapter.AppointedPersAdapter;
import com.dravevel.base.BaseObserver;
import com.dravevel.base.ToolbarActivity;
import com.dravevel.entity.Department;
import com.dravevel.entity.PersonBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ResouUtils;
import com.dravevel.view.LoadingDialog;
import com.dravevel.view.webfile.StringListPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppointedPersActivity extends ToolbarActivity {

    TextView departmentView;
    EditText nameView;
    RecyclerView recyclerView;
    private AppointedPersAdapter persAdapter;
    private ArrayList<PersonBean.ListBean> persList = new ArrayList<>();
    private List<Department> depaList = new ArrayList<>();

    private StringListPopupWindow filterWindow;
    /**
     * Holds the current selection. It starts as the caller's list and is changed by row clicks and
     * the select-all box.
     */
    private ArrayList<PersonBean.ListBean> tempData;

    @Override
    protected String getTitleText() {
        return getString(R.string.appointed_pers);
    }

    @Override
    protected void initData() {
        setRightText("确定");
        filterWindow = new StringListPopupWindow<Department>(getContext());
        filterWindow.setNormalColor(ResouUtils.getColor(R.color.gray3));
        filterWindow.setSelectedColor(ResouUtils.getColor(R.color.color_2AAFFF));
        filterWindow.setItemClickListener(new StringListPopupWindow.OnPopupItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The dialog is closed by the getPersonnel observer when its request ends.
                LoadingDialog.showDialogForLoading(getActivity());
               // Position 0 is the "全部" entry that onSuccess puts first in depaList, so it drops
               // the department filter. It also keeps persList as it is rather than resetting it
               // to the selection.
               if (position !=0){
                   persList.clear();
                   persList.addAll(tempData);
                   departmentView.setText(depaList.get(position).getName());
                   getPersonnel(depaList.get(position).getValue(),null);
               }else {
                   departmentView.setText("全部");
                   getPersonnel(null,null);
               }

            }
        });

        tempData = getIntent().getParcelableArrayListExtra("persList");
        // Drops the entry equal to a ListBean built from -1 and "添加人员". The caller's list must be
        // present, or this line throws.
        tempData.remove(new PersonBean.ListBean(-1,"添加人员"));
        persList.addAll(tempData);


        persAdapter = new AppointedPersAdapter();
        persAdapter.setNewData(persList);
        persAdapter.setListener(listener);
        recyclerView.setAdapter(persAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        LoadingDialog.showDialogForLoading(this);
        Api.getInstance(2).getDeptList(
                SmartApplication.getInstance().getUser_2().getVcode())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Department>() {
                    @Override
                    protected void onSuccess(BaseResponse<Department> response) {
                        // The "全部" entry is inserted before the server departments, so popup
                        // position n matches depaList index n.
                        depaList.add(new Department("全部"));
                        depaList.addAll(response.getDatas());
                        filterWindow.setDataList(depaList);
                    }
                });

        nameView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String userName = nameView.getText().toString().trim();
                    // A blank search starts no request but still returns true, so the search key
                    // is consumed.
                    if (!userName.isEmpty()){
                        LoadingDialog.showDialogForLoading(getActivity());
                        persList.clear();
                        persList.addAll(tempData);
                        // The search ignores any department chosen earlier and sends only the
                        // name.
                        getPersonnel(null,userName);
                    }
                    return true;
                }
                return false;
            }
        });
        getPersonnel(null,null);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_appointed_pers;
    }

    // 获取人员
    private void getPersonnel(String departmentId, final String userName) {
        Map<String, Object> params = new ArrayMap<>();
        if (userName!=null)
            params.put("userName", userName);
        if (departmentId != null)
            params.put("departmentId", departmentId);
        // Only one page of 100 is requested; there is no paging.
        params.put("pageSize", 100 + "");
        params.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
        Api.getInstance(2).getPersonnel(
                params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PersonBean>() {
                    @Override
                    protected void onSuccess(BaseResponse<PersonBean> response) {

                        for (PersonBean.ListBean listBean : response.getData().getList()) {
                            // contains relies on ListBean equality, so a person already shown or
                            // selected is not added twice.
                            if (!persList.contains(listBean)) {
                                if (userName !=null){
                                    // Name matches go to the front, ahead of the selected persons;
                                    // department and unfiltered results are appended after them.
                                    persList.add(0,listBean);
                                }else {
                                    persList.add(listBean);
                                }
                            }
                        }
                        persAdapter.setNewData(persList);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog.cancelDialogForLoading();
                        super.onError(e);
                    }
                });
    }

    /**
     * Reads the bean's selected flag after the click and adds the bean to tempData or removes it,
     * so tempData follows the checkboxes.
     */
    private AppointedPersAdapter.OnItemSelectedListener listener=new AppointedPersAdapter.OnItemSelectedListener() {
        @Override
        public void onItemClick(PersonBean.ListBean bean) {
            if (bean.isSelected()) {
                tempData.add(bean);
            } else {
                tempData.remove(bean);
            }
        }
    };

    /**
     * The binding class wires both department_view and all_selected to this method.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.department_view:
                filterWindow.showAsDropDown(view);
                break;
            case R.id.all_selected:
                CheckBox checkView= (CheckBox) view;
                List<PersonBean.ListBean> listBeans = persAdapter.getData();
                for (PersonBean.ListBean bean : listBeans) {
                    // Checking adds every shown bean not yet in tempData. Unchecking clears all of
                    // tempData, including selections not currently shown.
                    if (checkView.isChecked()){
                        bean.setSelected(true);
                        if (!tempData.contains(bean)) {
                            tempData.add(bean);
                        }
                    }else {
                        bean.setSelected(false);
                        tempData.clear();
                    }
                }
                persAdapter.notifyDataSetChanged();
                break;
        }
    }

    public void onClickSure() {
        // When nothing is shown, the activity finishes without setting a result, so the caller
        // gets the default cancelled code. Otherwise the result is tempData, not the shown list.
        if (!persList.isEmpty()) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("persList", tempData);
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
