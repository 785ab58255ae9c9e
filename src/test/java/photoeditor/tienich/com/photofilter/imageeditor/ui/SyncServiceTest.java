/*
 * Runs the sync end to end, from the local resource server through the database to the screen.
 * Robolectric records the SyncService start that the app asks for on launch, and the test runs
 * that recorded intent through the rule's worker thread. It reads the stored categories, stickers
 * and styles back through DataRepository. It then opens the editor, taps the stickers tool, and
 * waits until the sticker screen's tabs show the four stored categories. valueOf and runMainLooper
 * pump the main looper because results are posted there from other threads.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.LiveData;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.constants.AppConstants;
import photoeditor.tienich.com.photofilter.imageeditor.provider.DataRepository;
import photoeditor.tienich.com.photofilter.imageeditor.provider.data.CategoryItem;
import photoeditor.tienich.com.photofilter.imageeditor.ui.activities.EditorActivity;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.ToolsFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class SyncServiceTest {
    @Rule
    public ResourceServerRule server = new ResourceServerRule();

    @Test
    public void syncFillsTheTablesAndTheStickerSetsScreenListsTheCategories() throws Exception {
        server.start(ResourceServerRule.SAMPLE_DATA);
        Context context = RuntimeEnvironment.getApplication();
        // The sync App started.
        Intent started = shadowOf((Application) context).getNextStartedService();
        assertEquals(SyncService.class.getName(), started.getComponent().getClassName());
        // Returns only once onHandleIntent has ended on its worker thread.
        server.sync(started);

        // What the service stored before it ended.
        DataRepository repository = new DataRepository(context);
        List<String> names = new ArrayList<>();
        for (CategoryItem category : valueOf(repository.getCategories())) {
            names.add(category.getName());
        }
        // Sorted alphabetically, whereas the sample data lists them as love, emoji, overlay,
        // frames.
        assertEquals(Arrays.asList("emoji", "frames", "love", "overlay"), names);
        // These counts come from the sample data the server serves.
        assertEquals(2, valueOf(repository.getStickers("overlay")).size());
        assertEquals(2, valueOf(repository.getStyles()).size());

        // The test's own unlock: no video is watched.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(AppConstants.STICKERS_UNLOCK_KEY, true).commit();
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class,
                ToolsFragmentTest.editorIntent()).setup().get();
        // Runs what setup left queued before the tools strip is searched.
        shadowOf(getMainLooper()).idle();
        clickTool(activity.findViewById(R.id.recycler_view_tools), activity.getString(R.string.stickers));

        TabLayout tabs = null;
        // The tabs view can appear before its tabs are filled, so the loop waits for both, up to
        // 100 rounds of about 50 ms each.
        for (int i = 0; i < 100 && (tabs == null || tabs.getTabCount() != 4); i++) {
            runMainLooper();
            tabs = activity.findViewById(R.id.sliding_tabs);
        }
        assertNotNull("the sticker sets screen is shown", tabs);
        assertEquals(4, tabs.getTabCount());
        // The tabs follow the sorted order the repository returned.
        assertEquals("emoji", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("frames", String.valueOf(tabs.getTabAt(1).getText()));
        assertEquals("love", String.valueOf(tabs.getTabAt(2).getText()));
        assertEquals("overlay", String.valueOf(tabs.getTabAt(3).getText()));
    }

    /**
     * The value the query reports when observed: Room reads it on its background executor (never
     * on the main thread) and posts it to the main looper.
     */
    private static <T> T valueOf(LiveData<T> query) {
        List<T> seen = new ArrayList<>();
        query.observeForever(seen::add);
        // The loop stops at the first emission, and the assertion below also rejects a second one
        // arriving in the same round.
        for (int i = 0; i < 100 && seen.isEmpty(); i++) {
            runMainLooper();
        }
        assertEquals(1, seen.size());
        return seen.get(0);
    }

    /** Runs the main looper, waiting up to 50 ms for a message from another thread. */
    private static void runMainLooper() {
        // The cast assumes Robolectric's paused looper mode, which poll needs.
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(getMainLooper());
        looper.idle();
        // Blocks up to 50 ms for a message posted from another thread, and the idle after it runs
        // that message.
        looper.poll(50);
        looper.idle();
    }

    /** Scrolls the tools strip to each tool in turn and clicks the one with the given title. */
    public static void clickTool(RecyclerView tools, String title) {
        // Only rows that are laid out have view holders, so each position is scrolled into view
        // first.
        for (int position = 0; position < tools.getAdapter().getItemCount(); position++) {
            tools.scrollToPosition(position);
            // Moving the clock on 20 ms lets the RecyclerView lay out the row it scrolled to.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Button button = tools.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.button_tool);
            // contentEquals compares against the button's CharSequence text, styled or not.
            if (title.contentEquals(button.getText())) {
                button.performClick();
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no row's title matched.
        fail("no tool " + title);
    }
}
