/*
 * Robolectric tests of the message list and detail screens for MsgId 1 of birthday_wishes.db,
 * reached from Home through HomeTest.openHome and sent. openList and openDetail also check that
 * building each screen asks StartAppAd for exactly one interstitial, and one test follows that
 * counter through paging. Other checks cover HTML rendering, the extras passed between screens,
 * share intents carrying plain text, the clipboard, and the toast for a missing app.
 */
package com.telnonia.photoparbestwishes;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.telnonia.photoparbestwishes.HomeTest.sent;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * The third message as plain text: the <br> in its HTML has become a newline.
     */
    static final String THIRD = "Many happy returns of the day!\nKeep smiling, keep shining.";

    private static ListView openList() throws Exception {
        Intent intent = sent(HomeTest.openHome().getWindow().getDecorView(), R.id.btnMessages);
        // The counter is static and keeps growing across tests in one process, so only the
        // increase is compared.
        int ads = StartAppAd.getRequests();
        smsListActivity activity = Robolectric.buildActivity(smsListActivity.class, intent).setup().get();
        assertEquals(ads + 1, StartAppAd.getRequests());
        return (ListView) activity.findViewById(R.id.selectSMS);
    }

    private static MessageDetailActivity openDetail(View row) {
        Intent intent = sent(row, R.id.btnDetail);
        int ads = StartAppAd.getRequests();
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        assertEquals(ads + 1, StartAppAd.getRequests());
        return detail;
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void listShowsTheCategorysMessagesAsHtml() throws Exception {
        ListView list = openList();
        Activity activity = (Activity) list.getContext();
        assertEquals("Birthday Wishes", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(2, null, list);
        assertEquals(THIRD, ((TextView) row.findViewById(R.id.text1)).getText().toString());
        for (int i = 0; i < 3; i++) {
            assertFalse(((String) list.getAdapter().getItem(i)).contains("Anniversary"));
        }
        activity.findViewById(R.id.btn_back).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void detailOpensOnTheRowAndPagesWithinTheList() throws Exception {
        ListView list = openList();
        View row = list.getAdapter().getView(1, null, list);
        // Clicking the row's text also opens the detail. It passes the row position as an int
        // MsgId, unlike the string MsgId Home uses, and passes the whole message list.
        Intent byText = sent(row, R.id.lineatText);
        assertEquals(1, byText.getIntExtra("MsgId", -1));
        assertEquals(3, byText.getStringArrayListExtra("Messages").size());

        MessageDetailActivity detail = openDetail(row);
        // Read after the detail's own interstitial, so later checks count only the ads caused by
        // paging.
        int ads = StartAppAd.getRequests();
        assertEquals("Birthday Wishes", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        ViewPager pager = (ViewPager) detail.findViewById(R.id.pager);
        // The pager opens on the clicked row, index 1.
        assertEquals(1, pager.getCurrentItem());
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            String text = ((TextView) page.findViewById(R.id.txtMessage)).getText().toString();
            // Only the page scrolled into view has its left edge at the pager's scroll offset, and
            // only that page may show the second message.
            assertEquals(page.getLeft() == pager.getScrollX(), text.startsWith("Another year older"));
        }
        detail.findViewById(R.id.btn_prev).performClick();
        assertEquals(0, pager.getCurrentItem());
        // Prev on the first page stays at index 0.
        detail.findViewById(R.id.btn_prev).performClick();
        assertEquals(0, pager.getCurrentItem());
        for (int i = 0; i < 3; i++) {
            detail.findViewById(R.id.btn_forw).performClick();
        }
        // Three forward presses from 0 stop at the last index, 2.
        assertEquals(2, pager.getCurrentItem());
        // Three page changes so far; after that, one interstitial for every five.
        for (int i = 0; i < 7; i++) {
            detail.findViewById(i % 2 == 0 ? R.id.btn_prev : R.id.btn_forw).performClick();
            // (i + 4) / 5 gives 0 for i = 0, then 1 for i = 1 to 5, then 2 for i = 6. So the fifth
            // page change (i = 1) brings the first ad and the tenth (i = 6) the second.
            assertEquals(ads + (i + 4) / 5, StartAppAd.getRequests());
        }

        Intent home = sent(detail.getWindow().getDecorView(), R.id.btn_home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The home button rebuilds Home's extras, with MsgId as the string "1" that Home reads
        // through getStringExtra.
        assertEquals("1", home.getStringExtra("MsgId"));
        detail.findViewById(R.id.btn_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void rowAndDetailButtonsSendThePlainText() throws Exception {
        ListView list = openList();
        View row = list.getAdapter().getView(2, null, list);
        Intent chooser = sent(row, R.id.btnShareList);
        // The share button goes through a chooser, and the ACTION_SEND intent sits inside it under
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(THIRD, share.getStringExtra(Intent.EXTRA_TEXT));
        Intent whatsapp = sent(row, R.id.btnWhatList);
        // WhatsApp sharing is pinned to its package, not offered through a chooser.
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(THIRD, whatsapp.getStringExtra(Intent.EXTRA_TEXT));
        Intent mail = sent(row, R.id.btnEmailList);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(THIRD, mail.getStringExtra(Intent.EXTRA_TEXT));
        sent(row, R.id.btnCopyList);
        assertEquals(THIRD, clipboard());

        // The detail page acts on the page shown, not on the row it was opened from.
        MessageDetailActivity detail = openDetail(list.getAdapter().getView(1, null, list));
        // Forward moves from page 1 to page 2, so the buttons below must send the third message.
        detail.findViewById(R.id.btn_forw).performClick();
        View page = detail.getWindow().getDecorView();
        Intent detailShare = sent(page, R.id.detailTextShare).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(THIRD, detailShare.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(THIRD, sent(page, R.id.btn_what).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(THIRD, sent(page, R.id.btn_mail).getStringExtra(Intent.EXTRA_TEXT));
        detail.findViewById(R.id.btn_prev).performClick();
        sent(page, R.id.btn_copy);
        // Back on page 1, copy must take the second message.
        assertTrue(clipboard().startsWith("Another year older"));
    }

    @Test
    public void aMissingTargetAppGivesAToast() throws Exception {
        View row = openList().getAdapter().getView(0, null, null);
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for an intent
        // that no installed activity resolves, as on a device without Facebook. Without it, every
        // start succeeds.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row.findViewById(R.id.btnFbList).performClick();
        // The text matches shareTo's toast: the app name followed by " is not installed".
        assertEquals("Facebook is not installed", ShadowToast.getTextOfLatestToast());
    }
}
