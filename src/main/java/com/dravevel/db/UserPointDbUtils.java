/*
 * Inserts one location record for the current user. It builds a UserPointEntity from the given
 * coordinates, place name and status, adds the logged-in user's vcode and personId and the current
 * time, and saves it through the application's DAO session. A failed insert is only logged.
 */
package com.dravevel.db;

import com.dravevel.activity.SmartApplication;
import com.dravevel.smartscenicmanager.db.UserPointEntityDao;
import com.dravevel.util.LogUtils;

public class UserPointDbUtils {
	private static UserPointEntityDao userPointDao;


	/**
	 * 点位数据库操作
	 * 
	 * @param latitude
	 * @param longitude
	 * @param locationName
	 * @param status
	 */
	public static void insertUserPoint(String latitude, String longitude, String locationName, int status) {
		// The DAO is looked up again on every call and stored in the static field, which the code
		// in this class never reads before overwriting it.
		userPointDao = SmartApplication.getInstance().getDaoSession().getUserPointEntityDao();
		UserPointEntity entity = new UserPointEntity();
		entity.setLatitude(latitude);
		entity.setLongitude(longitude);
		entity.setLocationName(locationName);
		entity.setStatus(status);
		// getUser_2() must return a non-null user here and on the next line, otherwise
		// dereferencing it throws NullPointerException before the insert runs.
		entity.setVCode(SmartApplication.getInstance().getUser_2().getVcode());
		entity.setPersonId(SmartApplication.getInstance().getUser_2().getPersonId());
		// Milliseconds since the epoch, taken at insert time rather than when the location was
		// obtained.
		entity.setTime(System.currentTimeMillis());
		// A return value of -1 is treated as failure and only logged; nothing is thrown or
		// returned, so callers cannot tell whether the row was stored.
		if (-1l == userPointDao.insert(entity)) {
			LogUtils.e("用户点位存储失败");
		}
	}

}
