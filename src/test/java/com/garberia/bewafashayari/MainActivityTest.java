/*
 * Runs MainActivity under Robolectric against a MockWebServer that listens on the port named in
 * the base_url resource. launch waits for both calls to finish. The tests then check the lists,
 * the cache files, click handling, the fallback to cached files once the server is gone, and the
 * toast when there is neither a server nor a cache. The last test relies on starting with no cache
 * files from other tests.
 */
package com.garberia.bewafashayari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garberia.bewafashayari.activities.MainActivity;
import com.garberia.bewafashayari.activities.StatusActivity;
import com.garberia.bewafashayari.utils.Constants;
import com.garberia.bewafashayari.utils.DialogAsync;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String APP = "{\"name\":\"Quotes\",\"desc\":\"Daily quotes\",\"thumb\":\"http://127.0.0.1:1/q.png\",\"link\":\"http://127.0.0.1/quotes\"}";
    /**
     * Two categories, the second with an empty status list, plus one home app.
     */
    static final String STATUS = "{\"category\":[" + StatusActivityTest.CATEGORY + ",{\"category_name\":\"Waiting\",\"status\":[]}],\"home_apps\":[" + APP + "]}";
    /**
     * The replace is case-sensitive, so only the name becomes "Notes"; "Daily quotes" and the link
     * ending "/quotes" stay the same, which is why both lists later show the same description and
     * link.
     */
    static final String APPS = "{\"apps\":[" + APP.replace("Quotes", "Notes") + "]}";

    private MockWebServer server;

    /** Serves the two endpoints on the port of the base-URL setting. */
    private void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any other path gets a 404, which CachedCallback treats as a failure.
                if (request.getPath().equals("/apis/bewafa_shayari/select_status.php")) {
                    return new MockResponse().setBody(STATUS);
                }
                return request.getPath().equals("/apps/api/apps.php") ? new MockResponse().setBody(APPS) : new MockResponse().setResponseCode(404);
            }
        });
        // Listens on the port from base_url so the app's own Retrofit client, built from the same
        // string, reaches this server.
        server.start(HttpUrl.get(RuntimeEnvironment.getApplication().getString(R.string.base_url)).port());
    }

    @After
    public void stopServer() throws Exception {
        if (server != null) {
            server.shutdown();
        }
    }

    /** Launches the main screen and runs the main looper until both calls have closed the progress dialog they showed. */
    static MainActivity launch() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls for up to 500 × 20 ms, about ten seconds, until the shared dialog is cleared,
        // which happens after both calls have dismissed it. The sleep gives the HTTP threads time
        // to answer, and idle runs the callbacks they posted to the main looper.
        for (int i = 0; i < 500 && DialogAsync.dialogAsync != null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Confirms the loop ended because the dialog closed, not because the ten seconds ran out
        // with it still showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogAsync);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private String text(MainActivity activity, int list, int row, int id) {
        return ((TextView) ((RecyclerView) activity.findViewById(list)).getChildAt(row).findViewById(id)).getText().toString();
    }

    private void assertListed(MainActivity activity) {
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rvCategory)).getChildCount());
        // Row 1 is the second category, "Waiting".
        assertEquals("Waiting", text(activity, R.id.rvCategory, 1, R.id.inf_category_tv_category_name));
        assertEquals("Quotes", text(activity, R.id.rvHomeApps, 0, R.id.tvAppName));
        assertEquals("Daily quotes", text(activity, R.id.rvMoreApps, 0, R.id.tvAppDesc));
        assertEquals("Notes", text(activity, R.id.rvMoreApps, 0, R.id.tvAppName));
    }

    @Test
    public void listsWhatTheServerSentAndCachesBothResponses() throws Exception {
        startServer();
        MainActivity activity = launch();
        assertListed(activity);
        // Utility appends ".txt", so these are the files the callbacks wrote.
        assertTrue(new File(activity.getFilesDir(), Constants.FILE_CATEGORY + ".txt").exists());
        assertTrue(new File(activity.getFilesDir(), Constants.FILE_APPS + ".txt").exists());
    }

    @Test
    public void tappingACategoryOpensItsStatusesAndTappingAnAppOpensItsLink() throws Exception {
        startServer();
        MainActivity activity = launch();
        ((RecyclerView) activity.findViewById(R.id.rvCategory)).getChildAt(0).performClick();
        Intent category = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatusActivity.class.getName(), category.getComponent().getClassName());
        // The bean is serialized again before it is sent, yet it must match the served JSON
        // exactly.
        assertEquals(StatusActivityTest.CATEGORY, category.getStringExtra("category"));

        // Both lists open the same link because APPS only renamed the app.
        for (int list : new int[]{R.id.rvHomeApps, R.id.rvMoreApps}) {
            ((RecyclerView) activity.findViewById(list)).getChildAt(0).performClick();
            Intent app = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, app.getAction());
            assertEquals("http://127.0.0.1/quotes", app.getDataString());
        }
    }

    @Test
    public void showsTheCacheWhenTheServerCannotBeReached() throws Exception {
        startServer();
        launch();
        // Setting server to null keeps @After from shutting it down a second time; the next launch
        // then fails to connect and has to read the cache files written by the first launch.
        server.shutdown();
        server = null;
        assertListed(launch());
    }

    @Test
    public void toastsWhenThereIsNeitherServerNorCache() throws Exception {
        // With no server started, both calls fail, no cache exists, and display toasts this text.
        launch();
        assertEquals("Records not available.", ShadowToast.getTextOfLatestToast());
    }
}
