/*
 * Shows the video group names passed in the launching Intent as a four-column grid and highlights
 * the group at the passed index. Tapping a group returns its position to the caller and closes the
 * screen. The back button closes it without a result.
 */
package com.dravevel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.content.res.ColorStateList;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.scenic.qhls.R;

import java.util.ArrayList;
import java.util.List;

public class MoreVideoActivity extends BaseFragmentActivity {

    RecyclerView rv;
    private String mJson = "";
    /**
     * Index of the highlighted group, read from the "itemid" extra and defaulting to 0.
     */
    private int postion = 0;
    //定义返回码
    private final int RESULT_CODE = 101;
    private List<String> mDatas;
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_more_video);
        super.onCreate(savedInstanceState);
        initViews();
        initData();
    }

    private void initViews() {
        mDatas = new ArrayList<>();
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_video_more, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView tv = helper.getView(R.id.btn_video);
                // The first time a row view is bound, its original text colours are saved in a
                // view tag. Recycled views can then get back their normal colour instead of
                // keeping the highlight.
                if (tv.getTag(R.id.btn_video) == null) {
                    tv.setTag(R.id.btn_video, tv.getTextColors());
                }
                // Compares against the adapter position, so the highlight follows the index and
                // not the group name.
                if (postion == helper.getPosition()) {
                    helper.setTextColor(R.id.btn_video, getResources().getColor(com.dravevel.netutildemo.R.color.main));
                } else {
                    tv.setTextColor((ColorStateList) tv.getTag(R.id.btn_video));
                }
                helper.setText(R.id.btn_video, item);
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent data = new Intent();
                Bundle bundle = new Bundle();
                // The tapped position is returned under the key "videopostion", which matches the
                // order of the "datas" array read in initData.
                bundle.putInt("videopostion", position);
                data.putExtras(bundle);
                setResult(RESULT_CODE, data);
                finish();
            }
        });
        rv.setAdapter(mAdapter);
    }

    private void initData() {
        // Any failure while reading or parsing the extras is only printed; the grid then keeps
        // whatever names were added before the failure.
        try {
            mJson = getIntent().getStringExtra("videojson");
            postion = getIntent().getIntExtra("itemid", 0);
            JSONObject jo = JSONObject.parseObject(mJson);
            JSONArray datas = jo.getJSONArray("datas");
            // Names are added in array order, so each grid position equals the index of its entry
            // in "datas".
            for (int m = 0; m < datas.size(); m++) {
                String groupName = datas.getJSONObject(m).getString("groupName");
                mDatas.add(groupName);
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Closing without setResult leaves the caller with the default cancelled result.
     */
    public void onViewClicked() {
        finish();
    }
}
