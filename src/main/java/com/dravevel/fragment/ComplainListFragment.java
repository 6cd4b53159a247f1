/*
 * Lists complaints passed in the arguments, filtered by the "page" argument, with a hint shown
 * instead when nothing matches. Tapping an item opens ComplainDetailActivity. If the item is
 * unread, a mark-read POST is sent first, and on response the host ComplainActivity refreshes that
 * complaint. The request runs asynchronously, so the detail screen opens without waiting for it.
 */
package com.dravevel.fragment;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.ComplainActivity;
import com.dravevel.activity.ComplainDetailActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.adapter.ComplainAdapter;
import com.dravevel.entity.Complain;
import com.dravevel.net.SuiNingAsynRequest;
import com.dravevel.net_module.NetCallback;
import com.dravevel.net_module.NetModel;
import com.dravevel.scenic.qhls.R;

import java.util.ArrayList;
import java.util.List;

public class ComplainListFragment extends BaseV4Fragment implements ComplainAdapter.OnDetailClicked {

    /**
     * This initial list is replaced in initView by the one from the arguments.
     */
    List<Complain> complains = new ArrayList<>();
    List<Complain> data;

    ListView complainLV;
    TextView remindTV;

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.complan_list_fragment_layout, null);
    }

    @Override
    public void initView(View view) {
        // The arguments must hold a "complains" list; without one, complains is null and the
        // filtering below fails.
        complains = getArguments().getParcelableArrayList("complains");
        data = new ArrayList<>();
        // page 0: all, 1: unhandled, 2: handled
        int page = getArguments().getInt("page");
        // Any other page value leaves data empty, so only the hint is shown; complaints with
        // isHandle other than 0 or 1 appear only on page 0.
        if (page == 0) {
            data.addAll(complains);
        } else if (page == 1) {
            for (int i = 0; i < complains.size(); i++) {
                Complain complain = complains.get(i);
                if (complain.getIsHandle() == 0) {

                    data.add(complain);
                }
            }
        } else if (page == 2) {
            for (int i = 0; i < complains.size(); i++) {
                Complain complain = complains.get(i);
                if (complain.getIsHandle() == 1) {
                    data.add(complain);
                }
            }
        }

        // data is never null here, so only emptiness picks between the list and the hint.
        if (data != null && data.size() > 0) {
            complainLV.setVisibility(View.VISIBLE);
            remindTV.setVisibility(View.GONE);
            ComplainAdapter adapter = new ComplainAdapter(getActivity(), R.layout.msg_item, data);
            adapter.setOnDetailClicked(this);
            complainLV.setAdapter(adapter);
        } else {
            complainLV.setVisibility(View.GONE);
            remindTV.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(int postion) {
        // The position indexes the filtered data list, not complains.
        final Complain complain = data.get(postion);
        // Mark an unread complaint as read before opening it
        if (complain.getRead() == 0) {
            final NetCallback netCallback = new NetCallback() {
                @Override
                public void onResponse(JSONObject json) {
                    // The response can arrive after the fragment has left its activity, so a null
                    // activity just drops the refresh.
                    final ComplainActivity activity = (ComplainActivity) getActivity();
                    if (activity == null) {
                        return;
                    }
                    // The callback may not run on the main thread, so the refresh is posted to the
                    // UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.refreshData(complain.getId());
                        }
                    });
                }
            };

            SuiNingAsynRequest request = new SuiNingAsynRequest("http://203.0.113.1:10098/api/rest/appcommon/updateReadStatus", "POST", netCallback, getActivity()) {

                @Override
                public ContentValues getRequestValues() {
                    // Sends the complaint id, the user's vcode and personId, and type
                    // "jq_complaints" as the request's form values.
                    values.put("id", complain.getId() + "");
                    values.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
                    values.put("type", "jq_complaints");
                    values.put("personId", SmartApplication.getInstance().getUser_2().getPersonId());
                    return values;
                }
            };
            NetModel.getInstance().asyncRequestData(request);
        }
        // The detail screen opens for every tap, read or not, without waiting for the mark-read
        // response.
        Intent intent = new Intent(getActivity(), ComplainDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("complain", complain);
        Log.d("complain", "onClick: " + complain.toString());
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }
}
