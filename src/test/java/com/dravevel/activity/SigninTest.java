/*
 * Tests sign-in against the stub backend. The sign-in screen is fed GPS fixes through
 * Robolectric's LocationManager shadow, and PlaceGeocoder names every point PLACE. The tests cover
 * a sign-in being stored with its place, a double tap, the leader's list with department and state
 * filters, and the member picker. Expected counts are not fixed numbers; they are computed from
 * the store at run time with signIns and signedToday, using today()'s date as the prefix. The
 * screen qualifier gives the lists enough height.
 */
package com.dravevel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.dravevel.AppDriver;
import com.dravevel.scenic.qhls.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stub.backend.Backend;
import stub.backend.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp", shadows = SigninTest.PlaceGeocoder.class)
public class SigninTest {
    /**
     * The only address the geocoder ever returns, so the screen's location text and every stored
     * sign-in's address must equal it.
     */
    private static final String PLACE = "青海省海南藏族自治州共和县青海湖景区游客服务中心";
    private Backend backend;

    /** The platform geocoder names every point the place (Robolectric's own keeps answers per instance). */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address place = new Address(Locale.CHINA);
            place.setAddressLine(0, PLACE);
            return Collections.singletonList(place);
        }
    }

    @Before
    public void setUp() {
        backend = Backend.start();
        // The user allows location when the system asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static String today() {
        // Uses the format stored sign-in times start with, so it serves as a prefix for signIns.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The person's stored sign-ins whose time starts with the prefix. */
    private List<Store.SignIn> signIns(String personId, String prefix) {
        List<Store.SignIn> out = new ArrayList<>();
        for (Store.SignIn in : backend.store().signIns) {
            if (in.personId.equals(personId) && in.signTime.startsWith(prefix)) out.add(in);
        }
        return out;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The sign-in screen as MeFragment opens it, once GPS fixes at the place have reached it. */
    private static Activity signinWithFix() throws Exception {
        // Starts the screen directly, as MeFragment would.
        Activity signin = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SigninActivity.class));
        LocationManager manager = (LocationManager) signin.getSystemService(Context.LOCATION_SERVICE);
        // Up to 20 rounds. Each one advances the main looper by a second, sends a fresh GPS fix,
        // and waits up to 500 ms for the place to show; it stops as soon as PLACE appears.
        for (int i = 0; i < 20 && !PLACE.equals(text(signin, R.id.locationTV)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(36.8936);
            fix.setLongitude(100.1851);
            fix.setAltitude(3200);
            fix.setAccuracy(5);
            // Wall time and elapsed realtime are both set to now so the fix counts as current.
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            Bundle extras = new Bundle();
            // The fix also carries a satellite count of 8 in its extras.
            extras.putInt("satellites", 8);
            fix.setExtras(extras);
            shadowOf(manager).simulateLocation(fix);
            AppDriver.waitFor(() -> PLACE.equals(text(signin, R.id.locationTV)), 500);
        }
        assertEquals(PLACE, text(signin, R.id.locationTV));
        return signin;
    }

    @Test
    public void signInIsStoredWithItsPlaceAndListedInMyMonth() throws Exception {
        AppDriver.login("wangfang", "654321");
        Activity signin = signinWithFix();
        // The screen's day count must first match the store, so the later +1 is measured from the
        // same base.
        final String before = String.valueOf(signIns("1002", today()).size());
        assertTrue(AppDriver.waitFor(() -> before.equals(text(signin, R.id.signInCountTV)), 10000));

        final String after = String.valueOf(Integer.parseInt(before) + 1);
        signin.findViewById(R.id.signInIV).performClick();
        assertTrue(AppDriver.waitFor(() -> after.equals(text(signin, R.id.signInCountTV)), 10000));
        List<Store.SignIn> stored = signIns("1002", today());
        // Takes the last of today's entries as the new one, relying on the store keeping them in
        // order.
        Store.SignIn mine = stored.get(stored.size() - 1);
        assertEquals(PLACE, mine.address);
        // AMap hands on the fix in GCJ-02, a few hundred metres from the GPS coordinates.
        assertEquals(36.8936, Double.parseDouble(mine.latitude), 0.01);
        assertEquals(100.1851, Double.parseDouble(mine.longitude), 0.01);

        AppDriver.click(signin, "我的签到");
        final Activity mySignIns = AppDriver.next(10000);
        assertTrue(mySignIns instanceof EmployeeSigninActivity);
        // The store's month total, for example 5 entries giving "本月已签到5次".
        final String month = "本月已签到" + signIns("1002", today().substring(0, 7)).size() + "次";
        // Characters 11 to 15 of the time, the hour and minute after the date and its separator.
        final String time = mine.signTime.substring(11, 16);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(mySignIns).contains(month)
                && AppDriver.texts(mySignIns).contains(time) && AppDriver.texts(mySignIns).contains(PLACE), 10000));
    }

    @Test
    public void aDoubleTapSignsInOnceAndEveryLaterTapSignsInAgain() throws Exception {
        AppDriver.login("wangfang", "654321");
        Activity signin = signinWithFix();
        final int before = signIns("1002", today()).size();
        View button = signin.findViewById(R.id.signInIV);
        // Two immediate clicks must give exactly one new sign-in, both on screen and in the store.
        button.performClick();
        button.performClick();
        assertTrue(AppDriver.waitFor(() -> String.valueOf(before + 1).equals(text(signin, R.id.signInCountTV)), 10000));
        assertEquals(before + 1, signIns("1002", today()).size());

        // No countdown holds the next sign-in back: SmartApplication.canSignIn is never consulted.
        button.performClick();
        // The third click adds a second one.
        assertTrue(AppDriver.waitFor(() -> String.valueOf(before + 2).equals(text(signin, R.id.signInCountTV)), 10000));
        assertEquals(before + 2, signIns("1002", today()).size());
    }

    /** The leader list as the leader reaches it from the sign-in screen. */
    private Activity leaderList() throws Exception {
        // The admin login is needed for the 签到记录 entry that leads to the leader list.
        AppDriver.login("admin", "123456");
        Activity signin = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SigninActivity.class));
        AppDriver.click(signin, "签到记录");
        Activity leader = AppDriver.next(10000);
        assertTrue(leader instanceof QHLeaderSigninListActivity);
        return leader;
    }

    /** Staff of the area who signed in today, with their counts. */
    private List<String[]> signedToday() {
        List<String[]> out = new ArrayList<>();
        // One row per staff member of area qhls01 with at least one sign-in today, holding the
        // label as the list shows it ("name(date)"), the count and the department id.
        for (Store.Person p : backend.store().staffOf("qhls01")) {
            int n = signIns(p.personId, today()).size();
            if (n > 0) out.add(new String[]{p.name + "(" + today() + ")", String.valueOf(n), p.deptId});
        }
        return out;
    }

    private static void choose(String option) {
        // Clicks the named option in the most recent popup and idles the looper so the list
        // reloads before the next check.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppDriver.find(popup, option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void leaderSeesEachMembersCountAndFiltersByDepartmentAndState() throws Exception {
        final Activity leader = leaderList();
        final List<String[]> signed = signedToday();
        // With a single row, the department filter could not be shown to hide anyone.
        assertTrue(signed.size() > 1);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(leader).contains("签到总人数：" + signed.size() + "人"), 10000));
        List<String> texts = AppDriver.texts(leader);
        for (String[] row : signed) {
            int at = texts.indexOf(row[0]);
            assertTrue(row[0], at >= 0);
            // The count must appear among the eight texts starting at the row's label; Math.min
            // keeps the window inside the list, for example label at 10 of 15 texts gives texts 10
            // to 14.
            assertTrue(row[0], texts.subList(at, Math.min(at + 8, texts.size())).contains(row[1]));
        }
        // A member's row opens that member's month.
        Store.Person member = backend.store().person("1004");
        // The row label opens that member's month as EmployeeSigninActivity.
        AppDriver.click(leader, member.name + "(" + today() + ")");
        final Activity detail = AppDriver.next(10000);
        assertTrue(detail instanceof EmployeeSigninActivity);
        final String month = "本月已签到" + signIns("1004", today().substring(0, 7)).size() + "次";
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(detail).contains("签到详情")
                && AppDriver.texts(detail).contains(month) && AppDriver.texts(detail).contains(member.name), 10000));

        AppDriver.click(leader, "部门选择");
        assertTrue(AppDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 10000));
        // Department 2 is chosen by the name the store gives it.
        choose(backend.store().dept("2").name);
        final List<String> security = new ArrayList<>();
        for (String[] row : signed) if ("2".equals(row[2])) security.add(row[0]);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(leader).contains("签到总人数：" + security.size() + "人"), 10000));
        // Each row is visible only when it belongs to department 2.
        for (String[] row : signed) assertEquals(row[0], security.contains(row[0]), AppDriver.texts(leader).contains(row[0]));

        AppDriver.click(leader, "已签到");
        // The department filter stays on, so the expected unsigned total counts only department 2
        // staff with no sign-in today.
        choose("未签到");
        int unsigned = 0;
        for (Store.Person p : backend.store().staffOf("qhls01")) {
            if ("2".equals(p.deptId) && signIns(p.personId, today()).isEmpty()) unsigned++;
        }
        final String total = "未签到总人数：" + unsigned + "人";
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(leader).contains(total), 10000));
    }

    @Test
    public void pickedMembersComeBackAndNarrowTheLeaderList() throws Exception {
        final Activity leader = leaderList();
        final List<String[]> signed = signedToday();
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(leader).contains("签到总人数：" + signed.size() + "人"), 10000));

        AppDriver.click(leader, "选择人员");
        // The leader starts the picker for a result; the test launches it itself from that
        // request.
        ShadowActivity.IntentForResult request = shadowOf(leader).getNextStartedActivityForResult();
        final Activity picker = AppDriver.start(request.intent);
        assertTrue(picker instanceof ChooseSignInMemberNewActivity);
        // 1003 is one who signed in; the test expects only that member to remain after narrowing,
        // and 1002 to be absent.
        final Store.Person signedOne = backend.store().person("1003");
        final Store.Person other = backend.store().person("1002");
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(picker).contains(other.name), 10000));
        AppDriver.click(picker, signedOne.name);
        AppDriver.click(picker, other.name);
        AppDriver.click(picker, "确定");
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // Both picked members come back under "signMembers".
        ArrayList<com.dravevel.entity.SignMember> members = result.getParcelableArrayListExtra("signMembers");
        assertEquals(2, members.size());

        // Hands the picker's result to the leader list, which Robolectric does not do by itself.
        shadowOf(leader).receiveResult(request.intent, shadowOf(picker).getResultCode(), result);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(leader).contains("签到总人数：1人"), 10000));
        assertTrue(AppDriver.texts(leader).contains(signedOne.name + "(" + today() + ")"));
        assertFalse(AppDriver.texts(leader).contains(other.name));
    }
}
