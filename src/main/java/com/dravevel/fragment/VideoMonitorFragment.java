/*
 * Shows a two-column grid of video monitors passed in through the fragment arguments, filtered by
 * a page number, and opens the player for a tapped item. initView builds the filtered list once
 * and hands that same list to the adapter and to the click handler.
 */
package com.dravevel.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.dravevel.adapter.GridSpacingItemDecoration;
import com.dravevel.adapter.VideoMonitorAdapter;
import com.dravevel.common.CommonUtils;
import com.dravevel.entity.VideoMonitor;
import com.dravevel.scenic.qhls.R;

import java.util.ArrayList;
import java.util.List;

/********************
 * <pre>
 *
 * 包   名 ： com.dravevel.fragment
 * 描   述 : 视频监控列表
 * </pre>
 *
 ********************
 */

public class VideoMonitorFragment extends BaseV4Fragment implements VideoMonitorAdapter.OnItemClickListener {

    /**
     * Assigned by VideoMonitorFragment_ViewBinding, not in this class.
     */
    RecyclerView videoMonitorRV;
    private List<VideoMonitor> videoMonitors;
    private List<VideoMonitor> data;

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.video_monitor_list_fragment_layout, null);
    }


    @Override
    public void initView(View view) {

        videoMonitors = getArguments().getParcelableArrayList("videoMonitors");
        data = new ArrayList<>();
        // Page 0 keeps every item, page 1 keeps status "1", and page 2 keeps status "0"; any other
        // page leaves data empty. With statuses 1, 0, 1, page 1 shows two items and page 2 shows
        // one.
        int page = getArguments().getInt("page");
        if (page == 0) {
            data.addAll(videoMonitors);
        } else if (page == 1) {
            for (VideoMonitor v :
                    videoMonitors) {
                if ("1".equals(v.getStatus())) {
                    data.add(v);
                }
            }
        } else if (page == 2) {
            for (VideoMonitor v :
                    videoMonitors) {
                if ("0".equals(v.getStatus())) {
                    data.add(v);
                }
            }
        }

        VideoMonitorAdapter adapter = new VideoMonitorAdapter(getActivity(), R.layout.video_monitor_item, data);
        adapter.setmItemClickListener(this);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        videoMonitorRV.setLayoutManager(manager);
        videoMonitorRV.addItemDecoration(new GridSpacingItemDecoration(2, 4, false));
        videoMonitorRV.setAdapter(adapter);


    }


    /**
     * position indexes data, the filtered list the adapter shows, not videoMonitors; the item's
     * url goes to the player.
     */
    @Override
    public void onItemClick(int position) {
        CommonUtils.goToVideoPlayer(getActivity(), data.get(position).getUrl(), false, "视频播放");
    }

}
