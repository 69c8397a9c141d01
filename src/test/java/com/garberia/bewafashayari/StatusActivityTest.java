/*
 * Drives StatusActivity with the shared CATEGORY extra, a category with two statuses. The tests
 * check the title bar text and the numbered rows, copying a status to the clipboard, sharing it as
 * plain text, opening the pager at a tapped row, the back button, and OpenApp both when an app can
 * handle the link and when none can. MainActivityTest and StatusPagerActivityTest reuse CATEGORY,
 * so changing it changes what they expect.
 */
package com.garberia.bewafashayari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garberia.bewafashayari.activities.StatusActivity;
import com.garberia.bewafashayari.activities.StatusPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StatusActivityTest {
    /**
     * Has no cat_icon key, so it matches the JSON MainActivity builds again from the parsed bean.
     */
    static final String CATEGORY = "{\"category_name\":\"Alone\",\"status\":[{\"status\":\"first line\"},{\"status\":\"second line\"}]}";

    private StatusActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatusActivity.class).putExtra("category", CATEGORY);
        return Robolectric.buildActivity(StatusActivity.class, intent).setup().get();
    }

    private View row(StatusActivity activity, int position) {
        // Both rows are short enough to be laid out, so a child index matches an adapter position.
        return ((RecyclerView) activity.findViewById(R.id.rvStatus)).getChildAt(position);
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCategoryTitleAndNumberedRows() {
        StatusActivity activity = open();
        assertEquals("Alone", text(activity.getWindow().getDecorView(), R.id.tvActionTitle));
        // Row numbers start at 1: position 1 shows "2.".
        assertEquals("2.", text(row(activity, 1), R.id.inf_status_tv_index));
        assertEquals("second line", text(row(activity, 1), R.id.inf_status_tv_status));
    }

    @Test
    public void copyPutsTheStatusOnTheClipboard() {
        StatusActivity activity = open();
        row(activity, 1).findViewById(R.id.inf_status_iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("second line", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Status Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheStatusAsPlainText() {
        StatusActivity activity = open();
        row(activity, 0).findViewById(R.id.inf_status_iv_share).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // Only the status and the two line breaks that follow it are checked; any text after them
        // is free.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("first line\n\n"));
    }

    @Test
    public void tappingARowOpensThePagerThere() {
        StatusActivity activity = open();
        row(activity, 1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatusPagerActivity.class.getName(), started.getComponent().getClassName());
        // The default of -1 makes a missing "pos" extra fail the check.
        assertEquals(1, started.getIntExtra("pos", -1));
        // The category JSON is passed on unchanged to the pager.
        assertEquals(CATEGORY, started.getStringExtra("category"));
    }

    @Test
    public void theBarGoesBack() {
        StatusActivity activity = open();
        activity.findViewById(R.id.ivActionBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openAppViewsTheLinkOrToastsWhenNothingCanOpenIt() {
        StatusActivity activity = open();
        activity.OpenApp("http://127.0.0.1/app");
        assertEquals("http://127.0.0.1/app", shadowOf(activity).getNextStartedActivity().getDataString());

        // From here Robolectric makes startActivity throw when no activity resolves the intent.
        // The earlier call ran with checking off, so its intent was simply recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.OpenApp("market://details?id=none");
        // No handler exists for the market URI, so nothing is started and OpenApp must toast
        // instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Unable to Connect Try Again...", ShadowToast.getTextOfLatestToast());
    }
}
