/*
 * Shows one tab's video monitors as a two-column grid, built from a JSON string cached under the
 * key VideoListJson. getView inflates the layout, sets up the adapter over mDatas and immediately
 * parses the cache. parseData picks the tab by the ARG_PAGE argument set in newInstance, refills
 * mDatas and switches the ViewAnimator between the list child and the fallback child. Tapping an
 * item opens the player with that item's video url.
 */
package com.dravevel.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.common.CommonUtils;
import com.dravevel.entity.VideoHqcListBean;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.SPUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoMonitorNewFragment extends BaseV4Fragment   {


    private RecyclerView mRecyclerView;
    private ViewAnimator mViewAnimator;
    private BaseQuickAdapter<VideoHqcListBean, BaseViewHolder> mAdapter;
    private List<VideoHqcListBean> mDatas = new ArrayList<>();
    private String response;


    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.video_monitor_list_fragment_layoutnew, null);
        mRecyclerView=(RecyclerView)view.findViewById(R.id.videomonitoring__recyview);
        mViewAnimator=(ViewAnimator)view.findViewById(R.id.videomonitoring_animator);
        /**
         * 视频监控列表适配器
         */
        mAdapter = new BaseQuickAdapter<VideoHqcListBean,
                BaseViewHolder>(R.layout.video_monitor_item,mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, VideoHqcListBean item) {
                helper.setText(R.id.descTV,item.getName());
                ImageView iv = helper.getView(R.id.monitorIV);
                // With no image url, the default monitor image is loaded directly. With a url,
                // that same image serves as both the placeholder and the error image.
                if (EmptyUtils.isNotEmpty(item.getImgUrl())){
                    Picasso.get()
                            .load(item.getImgUrl())
                            .placeholder(R.mipmap.monitor_image_list_def)
                            .error(R.mipmap.monitor_image_list_def)
                            .into(iv);
                }else{
                    Picasso.get()
                            .load(R.mipmap.monitor_image_list_def)
                            .into(iv);
                }

            }
        };
        // position indexes mDatas, which is the adapter's own list, so it matches the tapped cell.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                /**
                 * 调取视频监控
                 */
                CommonUtils.goToVideoPlayer(getActivity(),mDatas.get(position).getVideourl(),true,"视频监控");
            }
        });
        GridLayoutManager manager = new GridLayoutManager(getActivity(),2);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        // Parses before the view is returned; the page comes from the arguments, which newInstance
        // supplies.
        getVideoList();
        return view;
    }

    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * The fragment's page number, which is set to the argument value for {@link #ARG_PAGE}.
     */
    private int page=0;
    /**
     * Returns a new instance of this fragment for the given page number.
     */
    public static VideoMonitorNewFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        VideoMonitorNewFragment fragment = new VideoMonitorNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void getVideoList(){
        // With nothing cached, no parse happens and mDatas stays empty.
        if (EmptyUtils.isNotEmpty(SPUtil.getString("VideoListJson"))){
            parseData(SPUtil.getString("VideoListJson"));
        }

    }
    /**
     * Expects an object with code 0 and an array datas, whose element at the page index holds a
     * list of objects with name, image and url. For page 1 the beans come from datas[1].list.
     */
    private void parseData(String s) {
        try {
            JSONObject jsonObject=new JSONObject(s);
            int code=jsonObject.getInt("code");
            if(code==0){
                // Child 0 is shown for code 0, child 1 for any other code or for any exception
                // below.
                mViewAnimator.setDisplayedChild(0);
                JSONArray jsonArray=jsonObject.getJSONArray("datas");
                //获取标签类型标识
                page=getArguments().getInt(ARG_PAGE);
                //清空原数据
                mDatas.clear();
                //取出对应的标签数据
                jsonArray=jsonArray.getJSONObject(page).getJSONArray("list");
                // A page past the end of datas, or a missing key in an entry, throws and lands in
                // the catch, which shows child 1.
                for (int i=0;i<jsonArray.length();i++){
                    JSONObject videourlObj=jsonArray.getJSONObject(i);
                    VideoHqcListBean bean=new VideoHqcListBean();
                    bean.setName(EmptyUtils.BackNotNullStr(videourlObj.getString("name")));
                    bean.setImgUrl(EmptyUtils.BackNotNullStr(videourlObj.getString("image")));
                    bean.setVideourl(EmptyUtils.BackNotNullStr(videourlObj.getString("url")));
                    mDatas.add(bean);
                }
                // The adapter holds mDatas, so this single call redraws the whole grid after the
                // refill.
                mAdapter.notifyDataSetChanged();

            }else{
                mViewAnimator.setDisplayedChild(1);
            }


        } catch (Exception e) {
            mViewAnimator.setDisplayedChild(1);
            e.printStackTrace();
        }
    }

    /**
     * Left empty: view setup and data loading happen in getView.
     */
    @Override
    public void initView(View view) {
    }





}
