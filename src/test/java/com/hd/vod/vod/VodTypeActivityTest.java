/*
 * Runs VodTypeActivity under Robolectric against a local HTTP server that serves
 * src/test/resources/filter.json for the filter query, and checks which filter rows each category
 * and list url produce. Before each test the server starts on a free port and the static api field
 * is pointed at it. start builds the activity and pumps the main looper until the rows are filled,
 * and row flattens a list view into a comma-joined string for comparison.
 */
package com.hd.vod.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.VodApiStub;

@RunWith(RobolectricTestRunner.class)
public class VodTypeActivityTest {

    HttpServer server;

    @Before
    public void startApi() throws Exception {
        server = VodApiStub.start(Path.of("src/test/resources/filter.json"));
        // api is static and read in onCreate, so it must be set before start builds the activity.
        VodTypeActivity.api = "http://127.0.0.1:" + server.getAddress().getPort() + "/api.php/iptv/vod/";
    }

    @After
    public void stopApi() {
        server.stop(0);
    }

    /** Starts the screen as Android does and waits until the filter answer has filled it. */
    static VodTypeActivity start(String category, String listClass) throws Exception {
        Intent intent = new Intent().putExtra("category", category)
                .putExtra("url", "http://api.vod.example/api.php/iptv/vod/?ac=list&class=" + listClass);
        VodTypeActivity activity = Robolectric.buildActivity(VodTypeActivity.class, intent).setup().get();
        // The reply comes back on Volley's threads, so this sleeps and drains the main looper up
        // to 500 times (about 5 seconds) until optionView has an adapter. If it never does, the
        // activity is returned unfilled and the assertions fail.
        for (int i = 0; i < 500 && activity.optionView.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    static String row(ListView view) {
        ListAdapter adapter = view.getAdapter();
        StringBuilder items = new StringBuilder();
        // A null adapter gives an empty string instead of throwing, so an unfilled row shows up as
        // an assertion mismatch.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            items.append(i > 0 ? "," : "").append(adapter.getItem(i));
        }
        return items.toString();
    }

    @Test
    public void movieTakesRowsByPosition() throws Exception {
        VodTypeActivity activity = start("MOVIE", "movie");
        assertEquals("全部,动作", row(activity.typeView));
        assertEquals("全部,2024", row(activity.yearView));
        assertEquals("全部,美国", row(activity.areaView));
        assertEquals("搜索,清空筛选", row(activity.optionView));
    }

    @Test
    public void otherCategoriesTakeRowsByField() throws Exception {
        VodTypeActivity comic = start("COMIC", "comic");
        // Joining with | lets one assertion cover three rows and the label text.
        assertEquals("热血|TV版|日本|动漫版本", row(comic.typeView) + "|" + row(comic.yearView) + "|"
                + row(comic.areaView) + "|" + comic.filterLabel.getText());
        VodTypeActivity tvshow = start("TVSHOW", "tvshow");
        assertEquals("2023|开播时间", row(tvshow.yearView) + "|" + tvshow.filterLabel.getText());
    }

    @Test
    public void urlPicksTheGroup() throws Exception {
        assertEquals("古装", row(start("TVPLAY", "oumeiju").typeView));
        assertEquals("古装", row(start("TVPLAY", "hanguoju").typeView));
        // The category extra stays TVPLAY, yet the expected type row changes with the url's class.
        assertEquals("全部,动作", row(start("TVPLAY", "movie_4k").typeView));
    }

    @Test
    public void nullResponseChangesNothing() throws Exception {
        VodTypeActivity activity = start("MOVIE", "movie");
        ListAdapter type = activity.typeView.getAdapter();
        // Calls the listener directly with null, then checks by identity that the type row kept
        // its adapter.
        new VodFilterListener(activity).onResponse(null);
        assertSame(type, activity.typeView.getAdapter());
    }
}
