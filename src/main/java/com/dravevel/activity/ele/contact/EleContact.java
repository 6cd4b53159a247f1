/*
 * Defines the contract between a presenter and a view. The presenter asks for data by action or
 * id, and the view draws results on the map, shows or hides dialogs and chrome, and reports
 * location strings back to the presenter.
 */
package com.dravevel.activity.ele.contact;

import com.dravevel.activity.ele.bean.ElePlanEty;
import com.dravevel.activity.ele.bean.EleTaskMeBean;
import com.dravevel.base.IBasePresenter;
import com.dravevel.base.IBaseView;
import com.dravevel.entity.EleTaskFuture;

public interface EleContact {

    interface presenter extends IBasePresenter {
        void policeNow();

        void getMeTrajectory();

        void getPlanTrajectory(String id);

        /**
         * All three identifiers are passed as strings, and their order matters because they share
         * one type.
         */
        void getTaskFuture(String userId,String name,String id);
    }

    interface view extends IBaseView {
        void showDialog();

        void dismisDialog();

        void setMeTrajectory(EleTaskMeBean value);

        void addPlanMarker(ElePlanEty ety);

        void initTopTag();

        /**
         * Coordinates and address come back as strings, so the presenter must parse them before
         * doing any arithmetic.
         */
        String getLat();

        String getLng();

        String getAddress();

        void clearMap();

        void centerMeMap();

        void getTaskCompleteInfo();

        void scrollTotop();

        void centerPlanMap();

        void showBottomAndTop();

        void hideBottomAndTop();

        /**
         * Fills the caller's two-element array with coordinates instead of returning a value,
         * following the same convention as Android's View.getLocationOnScreen.
         */
        void getLocationOnScreen(int[] loccation);

        void setVisiToday(boolean isVisi);

        void showMeeting();

        void setTaskFuture(EleTaskFuture ety);
    }
}
