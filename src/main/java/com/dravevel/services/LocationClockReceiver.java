/*
 * Each broadcast runs one pass: skip unless the flag and the user allow it, read the user's unsent
 * points oldest first, send them as a JSON array in one form post with the user's vcode and
 * personId, and mark exactly that batch sent only when the reply's code is 0. Points stored while
 * the post is in flight are not in the batch, so they stay at status 0 for the next tick.
 */
package com.dravevel.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.SmartApplication;
import com.dravevel.db.UserPointEntity;
import com.dravevel.smartscenicmanager.db.UserPointEntityDao;
import com.dravevel.util.Consts;
import com.dravevel.util.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * Receives the repeating LOCATION_CLOCK broadcast that a shell (SlmhMainActivity, MainActivity) sets
 * after its first fix.
 * While upload is on, each tick sends the user points LocationService stored and not yet sent
 * (status 0) and marks them sent (status 1).
 */
public class LocationClockReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // While SmartApplication.isFirstLocation is set, or with no signed-in user, the tick
        // queries and sends nothing.
        if (SmartApplication.isFirstLocation || SmartApplication.getInstance().getUser_2() == null) {
            return;
        }
        final UserPointEntityDao dao = SmartApplication.getInstance().getDaoSession().getUserPointEntityDao();
        // Only this person's status-0 points are taken, ordered by time, so the server receives
        // them oldest first.
        final List<UserPointEntity> points = dao.queryBuilder()
                .where(UserPointEntityDao.Properties.Status.eq(0),
                        UserPointEntityDao.Properties.PersonId.eq(SmartApplication.getInstance().getUser_2().getPersonId()))
                .orderAsc(UserPointEntityDao.Properties.Time).list();
        // An empty batch sends no request.
        if (points.isEmpty()) {
            return;
        }
        JSONArray array = new JSONArray();
        for (UserPointEntity point : points) {
            // Each point becomes one object with latitude, longitude, locationName and time, the
            // whole batch going as a single string parameter.
            array.add(new JSONObject().fluentPut("latitude", point.getLatitude()).fluentPut("longitude", point.getLongitude())
                    .fluentPut("locationName", point.getLocationName()).fluentPut("time", point.getTime()));
        }
        OkHttpUtils.post()
                .url(Consts.uploadLocation)
                .addParams("vcode", SmartApplication.getInstance().getUser_2().getVcode())
                .addParams("personId", SmartApplication.getInstance().getUser_2().getPersonId())
                .addParams("points", array.toJSONString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A failed request changes nothing in the database, so these points are
                        // sent again on the next tick.
                        LogUtils.e("位置上传失败");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // Any code other than 0 also leaves the batch at status 0 to be retried.
                        if (JSONObject.parseObject(s).getIntValue("code") == 0) {
                            for (UserPointEntity point : points) {
                                point.setStatus(1);
                            }
                            // The same entity objects that were queried are written back together
                            // in one transaction.
                            dao.updateInTx(points);
                        }
                    }
                });
    }
}
