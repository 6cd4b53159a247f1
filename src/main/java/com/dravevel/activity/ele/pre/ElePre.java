/*
 * Presenter that loads plan, upcoming-task and today's-route data from the remote Api, and sends
 * an emergency report, pushing each outcome to the attached EleContact.view. Each request takes
 * the current user's vcode and personId from SmartApplication, runs on the io scheduler and
 * delivers its success or error back on the Android main thread, where the view callbacks are
 * made. The response handlers read a zero code with a non-empty list as data present. Only
 * policeNow checks a precondition first: it sends nothing unless the view supplies both a latitude
 * and a longitude.
 */
package com.dravevel.activity.ele.pre;

import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.ele.bean.ElePlanEty;
import com.dravevel.activity.ele.bean.EleTaskMeBean;
import com.dravevel.activity.ele.contact.EleContact;
import com.dravevel.activity.police.bean.SaveReponse;
import com.dravevel.base.BasePresenter;
import com.dravevel.entity.EleTaskFuture;
import com.dravevel.http.Api;
import com.dravevel.util.ComUtils;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ElePre extends BasePresenter<EleContact.view> implements EleContact.presenter {

    public ElePre(EleContact.view view) {
        super(view);
    }


    @Override
    public void getPlanTrajectory(String time) {
        // Loads the plan points for the given time; scrollTotop runs first on every outcome, so
        // the screen returns to the top whether or not data arrived.
        Api.getInstance(2)
                .getPlanData(SmartApplication.getInstance().getUser_2().getVcode(), SmartApplication.getInstance().getUser_2().getPersonId(), time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ElePlanEty>() {
                    @Override
                    public void accept(ElePlanEty bean) throws Exception {
                        view.scrollTotop();
                        // Code 0 with at least one entry centres the map and adds markers; a
                        // non-zero code or an empty list clears the map before centring, so points
                        // from an earlier load are removed.
                        if (bean.getCode() == 0 && bean.getDatas().size() > 0){
                            view.centerPlanMap();
                            view.addPlanMarker(bean);
                        }else{
                            view.clearMap();
                            view.centerPlanMap();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request centres the map but does not clear it, so markers from
                        // the previous successful load stay visible.
                        view.scrollTotop();
                        view.centerPlanMap();
                    }
                });
    }


    @Override
    public void getTaskFuture(String personName, String orgId, String taskTime) {
        // Requests the tasks for personName at taskTime; the result only toggles and fills the
        // today section and leaves the map alone.
        Api.getInstance(2)
                .getTaskFuture(SmartApplication.getInstance().getUser_2().getVcode(), SmartApplication.getInstance().getUser_2().getPersonId(),personName,taskTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EleTaskFuture>() {
                    @Override
                    public void accept(EleTaskFuture bean) throws Exception {
                        view.scrollTotop();
                        // Example: code 0 with two entries shows the section and passes the bean
                        // on; code 0 with an empty list, or any non-zero code, hides it.
                        if (bean.getCode() == 0 && bean.getDatas().size() > 0){
                            view.setVisiToday(true);
                            view.setTaskFuture(bean);
                        }else{
                            view.setVisiToday(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                      // Errors only scroll to the top and leave the section's visibility as it
                      // was.
                      view.scrollTotop();
                    }
                });
    }

    @Override
    public void getMeTrajectory() {
        // The date comes from ComUtils.getTodayDate rather than a parameter, so this always loads
        // the current user's route for the current day.
        Api.getInstance(2)
                .getMeRouteData(SmartApplication.getInstance().getUser_2().getVcode(), SmartApplication.getInstance().getUser_2().getPersonId(), ComUtils.getTodayDate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EleTaskMeBean>() {
                    @Override
                    public void accept(EleTaskMeBean bean) throws Exception {
                        view.scrollTotop();
                        // The entries here sit one level deeper, under getData().getDatas(); when
                        // that list is empty or the code is non-zero, no route is drawn and the
                        // map is only centred.
                        if (bean.getCode() == 0 && bean.getData().getDatas().size() > 0){
                            view.setMeTrajectory(bean);
                        }else{
                           view.centerMeMap();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the map is centred before the scroll, the reverse of the order
                        // on the success path.
                        view.centerMeMap();
                        view.scrollTotop();
                    }
                });
    }

    @Override
    public void policeNow() {
        // Both coordinates must be non-empty before anything is sent; otherwise no dialog opens
        // and the user only sees a location-failure toast.
        if (EmptyUtils.isNotEmpty(view.getLat()) && EmptyUtils.isNotEmpty(view.getLng())){
            // The progress dialog opened here is dismissed first in both the success and the error
            // consumer, before any other reaction.
            view.showDialog();
            // The request body is a flat string map: person id, phone and vcode from the current
            // user, position and address from the view, plus fixed event type, name and content
            // literals.
            HashMap<String, String> params = new HashMap<>();
            params.put("walkId", SmartApplication.getInstance().getUser_2().getPersonId());
            params.put("phone", SmartApplication.getInstance().getUser_2().getPhone());
            params.put("latitude", view.getLat());
            params.put("longitude", view.getLng());
            params.put("eventContent", "紧急报警");
            params.put("eventLocation", view.getAddress());
            params.put("eventType", "protalEvent_7");
            params.put("vcode", SmartApplication.getInstance().getUser_2().getVcode());
            params.put("eventName", "紧急报警");
            Api.getInstance(2)
                    .upNowPolice(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<SaveReponse>() {
                        @Override
                        public void accept(SaveReponse saveReponse) throws Exception {
                            view.dismisDialog();
                            // Code 0 means the report was accepted and the view moves on to
                            // showMeeting; any other code keeps the user on this screen with a
                            // failure toast.
                            if (saveReponse.getCode() == 0){
                               view.showMeeting();
                            }else{
                                ToastUtils.showShortToast("报警失败!");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            view.dismisDialog();
                            ToastUtils.showShortToast("接口异常!");
                        }
                    });
        }else{
            ToastUtils.showShortToast("获取当前位置失败!");
        }

    }
}
