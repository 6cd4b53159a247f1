/*
 * Shows a list of plans with a horizontal strip of type filters above it, and lets the user narrow
 * the list by type or by a typed keyword. initData loads the types and puts an extra entry at
 * index 0 that acts as the unfiltered choice. Only after that request completes does it fetch the
 * first unfiltered list. Every list fetch goes through getEmerPlan, which shows a loading dialog
 * and switches the ViewAnimator between the list and an alternate child. tempBean holds the
 * selected type, shared by initData and the type click handler, and tapping a plan opens the
 * details screen with its id.
 */
package com.dravevel.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravevel.adapter.EmerPlanAdapter;
import com.dravevel.adapter.EmerTypeAdapter;
import com.dravevel.base.BaseObserver;
import com.dravevel.entity.CommonBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ResouUtils;
import com.dravevel.view.DividerItemDecoration;
import com.dravevel.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EmerPlanActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_tilte_view)
    TextView toolbarTilteView;
    @BindView(R.id.toolbar_right_view)
    TextView toolbarRightView;
    @BindView(R.id.emer_type_list_view)
    RecyclerView emerTypeListView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.edit_view)
    EditText editText;
    @BindView(R.id.viewAnimator)
    ViewAnimator viewAnimator;

    /**
     * Created with the instance so the click listeners and data calls below can use them as soon
     * as the views are bound.
     */
    private EmerTypeAdapter typeAdapter = new EmerTypeAdapter();
    private EmerPlanAdapter emerPlanAdapter = new EmerPlanAdapter();
    /**
     * The currently highlighted type entry; keeping the reference lets a tap clear the old
     * highlight without scanning the list.
     */
    private CommonBean tempBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emer_plan);
        // Must run after setContentView and before initViews, because every @BindView field is
        // null until binding finds the views in the inflated layout.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    private void initViews() {
        // 监听键盘回车键(搜索)
        editText.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP runs the search once per Enter press instead of on both
                // key-down and key-up. The search passes an empty type, so a keyword search
                // ignores the selected type chip. Returning false leaves the key for the EditText
                // to handle too.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    getEmerPlan("", editText.getText().toString());
                }
                return false;
            }
        });

        emerTypeListView.setAdapter(typeAdapter);
        emerTypeListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        recyclerView.setAdapter(emerPlanAdapter);
        // The top padding matches the divider spacing, so the first row is spaced like the gaps
        // between rows.
        recyclerView.setPadding(0, ResouUtils.getDimension(R.dimen.dp_8), 0, 0);
        recyclerView.addItemDecoration(new DividerItemDecoration(1, ResouUtils.getDimension(R.dimen.dp_8)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The previous entry's flag is cleared before the new one is set, so only one chip
                // stays marked; notifyDataSetChanged then redraws both.
                if (tempBean != null) {
                    tempBean.setSelected(false);
                }
                tempBean = typeAdapter.getData().get(position);
                tempBean.setSelected(true);
                typeAdapter.notifyDataSetChanged();
                // Index 0 is the entry inserted in initData, so it asks for the list with an empty
                // type rather than sending that entry's value.
                if (position == 0) {
                    getEmerPlan("", "");
                } else {
                    getEmerPlan(tempBean.getValue(), "");
                }
            }
        });

        emerPlanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(EmerPlanActivity.this, EmerPlanDetailsActivity.class);
                // The id goes in as a String because the details screen reads it with
                // getStringExtra.
                intent.putExtra("id", String.valueOf(emerPlanAdapter.getData().get(position).getId()));
                startActivity(intent);
            }
        });
    }

    private void initData() {
        toolbarTilteView.setText(getString(R.string.emer_plan));
        Api.getInstance(2).getEmerTypeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<CommonBean>() {
            @Override
            protected void onSuccess(BaseResponse<CommonBean> value) {
                // The inserted entry starts selected and becomes tempBean, so the first tap on
                // another type clears its highlight.
                tempBean = new CommonBean("全部预案", true);
                value.getDatas().add(0, tempBean);
                typeAdapter.addData(value.getDatas());
            }

            // In RxJava, onComplete is not called after onError, so the initial plan list is
            // requested only when the type request succeeds, once the type chips are in place.
            @Override
            public void onComplete() {
                super.onComplete();
                getEmerPlan("", "");
            }
        });
    }

    /**
     * Callers pass empty strings for the type or keyword they do not filter by; the current user's
     * vcode is sent with every request.
     */
    private void getEmerPlan(String type, String keyword) {
        LoadingDialog.showDialogForLoading(this);
        Api.getInstance(2).getEmerPlanList(type, keyword, SmartApplication.getInstance().getUser_2().getVcode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<CommonBean>() {
            @Override
            protected void onSuccess(BaseResponse<CommonBean> value) {
                // The list child (0) is shown only for code 0 with at least one item; for example,
                // code 0 with an empty list shows child 1 and leaves the adapter's previous rows
                // untouched.
                if (value.getCode() == 0 && value.getDatas().size() > 0) {
                    viewAnimator.setDisplayedChild(0);
                    emerPlanAdapter.setNewData(value.getDatas());
                } else {
                    viewAnimator.setDisplayedChild(1);
                }
            }

            // RxJava delivers either onComplete or onError, so dismissing the dialog in both
            // handlers closes it on every outcome.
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
     * A non-empty text is shown alone with no icon, while an empty text shows the search icon on
     * the left. setBounds is required because setCompoundDrawables draws a drawable at its own
     * bounds, which are empty until set.
     */
    private void updateView(String text) {
        toolbarRightView.setText(text);
        Drawable drawable = null;
        if (text.isEmpty()) {
            drawable = ResouUtils.getDrawable(R.mipmap.search_icon_search);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        toolbarRightView.setCompoundDrawables(drawable, null, null, null);
    }

    @OnClick(R.id.toolbar_left_view)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.toolbar_right_view)
    public void onClickedSearch() {
        // The title's visibility marks the mode: while the title shows, the user is not searching,
        // so a tap enters search mode and labels the button for leaving.
        if (toolbarTilteView.isShown()) {
            updateView("退出");
            toolbarTilteView.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.GONE);
            toolbarTilteView.setVisibility(View.VISIBLE);
            updateView("");
            // Leaving search mode reloads the full unfiltered list.
            getEmerPlan("", "");
        }
    }
}
