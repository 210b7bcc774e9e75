/*
 * Drives the channel editor under Robolectric against the test server. Each test opens a fresh
 * ChannelActivity and waits for the three served user channels and the tip to load. It then taps
 * grids, enters edit mode with a long press, adds custom names and backs out. It checks the
 * selected and other lists in memory and, after leaving, the lists ActionHelper stored, including
 * that reopening and leaving again keeps the saved order.
 */
package com.renvavan.cncnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.renvavan.cncnews.asynchttp.requestbo.Columns;
import com.renvavan.cncnews.common.channel.ActionHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** The channel editor. */
@RunWith(RobolectricTestRunner.class)
public class ChannelActivityTest {

    private ChannelActivity activity;

    @Before
    public void open() throws Exception {
        TestSupport.server();
        activity = Robolectric.buildActivity(ChannelActivity.class).setup().visible().get();
        // Loading is asynchronous, so setup waits for both the three selected channels and the tip
        // text before any test acts.
        TestSupport.waitFor(() -> activity.selectedAdapter.getCount() == 3
                && ((TextView) activity.findViewById(R.id.tip)).getText().toString().contains("weather"));
    }

    private static void click(GridView grid, int position) {
        // The position is also used as the item id; the child index equals the position only while
        // the grid is scrolled to the top.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    private void enterEditMode() {
        long now = SystemClock.uptimeMillis();
        // A down event comes before the long click, as it would in a real long press.
        activity.selectedGrid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        activity.selectedGrid.getOnItemLongClickListener()
                .onItemLongClick(activity.selectedGrid, activity.selectedGrid.getChildAt(2), 2, 2);
    }

    private static ArrayList<String> names(ArrayList<Columns> channels) {
        ArrayList<String> names = new ArrayList<String>();
        for (Columns c : channels) {
            names.add(c.getChannel_name());
        }
        return names;
    }

    @Test
    public void addRemoveCustomAndSave() throws Exception {
        click(activity.otherGrid, 0);
        // The move may finish through delayed main-thread work, so the looper is advanced one
        // second before the lists are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Sports, first in the other list, is now selected, and only Weather is left.
        assertEquals("[Headlines, World, Sports, Finance]", names(activity.selectedColumns).toString());
        assertEquals("[Weather]", names(activity.otherColumns).toString());

        enterEditMode();
        assertTrue(activity.editing);
        // In edit mode a tap removes the channel instead: position 2 is Sports, which the stored
        // lists later show at the end of the other list.
        click(activity.selectedGrid, 2);
        assertEquals("[Headlines, World, Finance]", names(activity.selectedColumns).toString());
        activity.onBackPressed();

        activity.findViewById(R.id.other_tab_text).performClick();
        EditText name = (EditText) activity.findViewById(R.id.add_channel);
        // The activity's focus is set to the name field before adding, as it would be while a user
        // types there.
        shadowOf(activity).setCurrentFocus(name);
        name.setText("Mars");
        activity.findViewById(R.id.add_btn).performClick();
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        ActionHelper store = new ActionHelper(activity);
        // Leaving saved the edits: the custom Mars channel follows the selected ones, and Sports
        // went back behind Weather.
        assertEquals("[Headlines, World, Finance, Mars]", names(store.getUserChannels()).toString());
        assertEquals("[Weather, Sports]", names(store.getOtherChannels()).toString());

        // A second editor reads the saved lists back; the test waits on its changed flag before
        // reading them.
        ChannelActivity again = Robolectric.buildActivity(ChannelActivity.class).setup().visible().get();
        TestSupport.waitFor(() -> again.changed);
        assertEquals("[Headlines, World, Finance, Mars]", names(again.selectedColumns).toString());
        // Leaving without edits must store the same lists again, neither duplicated nor reordered.
        again.onBackPressed();
        assertEquals("[Headlines, World, Finance, Mars]", names(store.getUserChannels()).toString());
        assertEquals("[Weather, Sports]", names(store.getOtherChannels()).toString());
    }

    @Test
    public void firstTwoChannelsStayAndOnlyOneCustomChannel() {
        // The long press is at position 2; the taps on the first two positions that follow must be
        // ignored, so all three channels stay.
        enterEditMode();
        click(activity.selectedGrid, 0);
        click(activity.selectedGrid, 1);
        assertEquals(3, activity.selectedColumns.size());

        activity.onBackPressed();
        activity.findViewById(R.id.other_tab_text).performClick();
        EditText name = (EditText) activity.findViewById(R.id.add_channel);
        shadowOf(activity).setCurrentFocus(name);
        // Adding with an empty name is refused with a toast and changes nothing.
        activity.findViewById(R.id.add_btn).performClick();
        assertEquals("请输入频道名称", ShadowToast.getTextOfLatestToast());
        name.setText("Mars");
        activity.findViewById(R.id.add_btn).performClick();
        name.setText("Venus");
        activity.findViewById(R.id.add_btn).performClick();
        // Only one custom channel is allowed: the second add is refused with a toast ending in the
        // existing name, the add panel stays shown, and the count goes only from 3 to 4.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Mars"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.addpannel).getVisibility());
        assertEquals(4, activity.selectedColumns.size());
    }
}
