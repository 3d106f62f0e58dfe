/*
 * Robolectric tests of the splash and the Home screen against the birthday_wishes.db asset. They
 * cover the database copy, the extras Home passes on, and how picked or typed greetings come back.
 * openHome and sent are reused by MessagesTest. sent reads the next started activity from the
 * application, which sees starts made from any activity or context.
 */
package com.telnonia.photoparbestwishes;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.DataBaseHelp.DataBaseHelper;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * File name used as the category extra. Under MsgId 1 it holds three messages; the third spans
     * two lines joined by <br>.
     */
    static final String DB = "birthday_wishes.db";

    /** Copies the category's database as the splash does, and opens Home with the splash's extras. */
    static HomeActivity openHome() throws Exception {
        new DataBaseHelper(RuntimeEnvironment.getApplication(), DB).create_database();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        intent.putExtra("MsgType", "Birthday Wishes");
        intent.putExtra("category", DB);
        intent.putExtra("MsgId", "1");
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /**
     * Each call removes the intent it returns from the started-activity queue, so the next call
     * sees the next start. It returns null when the click started nothing.
     */
    static Intent sent(View view, int id) {
        view.findViewById(id).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String greeting(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.txtGreeting)).getText().toString();
    }

    @Test
    public void splashCopiesTheDatabaseAndOpensHomeAfterThreeSeconds() throws Exception {
        // setup runs create, start and resume, so the file must exist by now while no screen has
        // been started yet.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath(DB).isFile());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // The extra half second leaves room beyond the splash's three-second delay before Home is
        // started.
        Thread.sleep(3500);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Birthday Wishes", home.getStringExtra("MsgType"));
        assertEquals(DB, home.getStringExtra("category"));
        assertEquals("1", home.getStringExtra("MsgId"));
        // The splash finishes itself, so going back from Home cannot return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeShowsTheCategoryAndHandsItsExtrasOn() throws Exception {
        HomeActivity home = openHome();
        assertEquals("Birthday Wishes", ((TextView) home.findViewById(R.id.title)).getText().toString());

        // Clicking through the decor view lets sent find the button anywhere in Home's layout.
        Intent list = sent(home.getWindow().getDecorView(), R.id.btnMessages);
        assertEquals(smsListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(DB, list.getStringExtra("category"));
        assertEquals("Birthday Wishes", list.getStringExtra("MsgType"));
        assertEquals("1", list.getStringExtra("MsgId"));

        home.findViewById(R.id.btnSelectGreeting).performClick();
        // Buttons that start for a result are recorded on the activity's own queue; only the
        // intent is checked, not the request code.
        Intent select = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(SelectSMSActivity.class.getName(), select.getComponent().getClassName());
        assertEquals(DB, select.getStringExtra("category"));
        assertEquals("1", select.getStringExtra("MsgId"));

        home.findViewById(R.id.btnTypeGreeting).performClick();
        assertEquals(TypeGreetingTextActivity.class.getName(),
                shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aPickedGreetingReachesHomeAndBackKeepsIt() throws Exception {
        HomeActivity home = openHome();
        home.findViewById(R.id.btnSelectGreeting).performClick();
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        // The picker is built from the very intent Home sent, so it reads the same category and
        // MsgId.
        SelectSMSActivity select = Robolectric.buildActivity(SelectSMSActivity.class, request.intent).setup().get();
        ListView list = (ListView) select.findViewById(R.id.selectSMSList);
        assertEquals(3, list.getAdapter().getCount());

        // getView builds a fresh row outside the list. Clicking its text view picks the message
        // and finishes the picker.
        list.getAdapter().getView(2, null, list).findViewById(R.id.smslineatText).performClick();
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        Intent picked = shadowOf(select).getResultIntent();
        assertEquals("Many happy returns of the day!<br>Keep smiling, keep shining.", picked.getStringExtra("sms"));
        // receiveResult delivers the picked intent to Home's onActivityResult, which renders the
        // <br> as the newline asserted next.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, picked);
        assertEquals("Many happy returns of the day!\nKeep smiling, keep shining.", greeting(home));

        select = Robolectric.buildActivity(SelectSMSActivity.class, request.intent).setup().get();
        select.findViewById(R.id.btn_back).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // Back also returns RESULT_OK, but its intent has no sms extra, so Home's greeting stays
        // the picked message.
        assertFalse(shadowOf(select).getResultIntent().hasExtra("sms"));
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("Many happy returns of the day!\nKeep smiling, keep shining.", greeting(home));
    }

    @Test
    public void typedTextReachesHomeAndEmptyTextGivesAnEmptyGreeting() throws Exception {
        HomeActivity home = openHome();
        // The empty string runs second, after real text, so the check shows that empty text
        // overwrites the greeting rather than being skipped.
        for (String typed : new String[]{"Have a lovely day", ""}) {
            home.findViewById(R.id.btnTypeGreeting).performClick();
            ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
            TypeGreetingTextActivity type = Robolectric.buildActivity(TypeGreetingTextActivity.class, request.intent).setup().get();
            // AdView keeps the last request given to loadAd, so a non-null request means the
            // typing screen loaded its banner when it was built.
            assertNotNull(((AdView) type.findViewById(R.id.adView)).getLoadedRequest());
            ((EditText) type.findViewById(R.id.editCustomShayari)).setText(typed);
            type.findViewById(R.id.btnGreetingSelectText).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(type).getResultCode());
            shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(type).getResultIntent());
            assertEquals(typed, greeting(home));
        }
    }
}
