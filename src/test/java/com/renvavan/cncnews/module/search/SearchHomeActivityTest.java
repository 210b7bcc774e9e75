/*
 * Robolectric tests of search. Before each test the local NewsServer starts and a visible
 * SearchHomeActivity is set up, and the test waits for its three hot words. find types a word and
 * clicks the search icon; opened calls the result click listener directly and returns the started
 * activity's class; loadMore clicks the result list's last view. The tests cover a hot-word search
 * and paging, results that open as news, subject or picture set or toast as unplayable, a blank
 * query, no hits, a hit without a picture, and a search while the server lists no hot words.
 */
package com.renvavan.cncnews.module.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.renvavan.cncnews.NewsDetailActivity;
import com.renvavan.cncnews.R;
import com.renvavan.cncnews.SubjectDetailActivity;
import com.renvavan.cncnews.TestSupport;
import com.renvavan.cncnews.activity.ShopPicDetilsActivity;
import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;

import newsserver.NewsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Search. */
@RunWith(RobolectricTestRunner.class)
public class SearchHomeActivityTest {

    /**
     * Set by open before each test; the last test replaces it with an activity built after the hot
     * words are removed.
     */
    private SearchHomeActivity search;

    @Before
    public void open() throws Exception {
        TestSupport.server();
        // Made visible so its views are laid out and can take touches through the window.
        search = Robolectric.buildActivity(SearchHomeActivity.class).setup().visible().get();
        TestSupport.waitFor(() -> search.wordList.size() == 3);
    }

    private void find(String word) throws Exception {
        ((EditText) search.findViewById(R.id.search_txt)).setText(word);
        search.findViewById(R.id.search_icon).performClick();
    }

    private String opened(int row) {
        // Passes a null parent and view, with the row index used as both position and id.
        search.itemClickListener.onItemClick(null, null, row, row);
        return shadowOf(search).getNextStartedActivity().getComponent().getClassName();
    }

    private void loadMore() {
        ListView list = search.resultListView.getListView();
        // The last position is the view past the results, and clicking it asks for the next page.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
    }

    @Test
    public void hotWordSearchPagesOnAndOpensByType() throws Exception {
        ((ListView) search.findViewById(R.id.word_list)).performItemClick(null, 0, 0);
        // The hot word fills the search input and runs its search, which finds two news items.
        assertEquals("Weather", search.searchInput.getText().toString());
        TestSupport.waitFor(() -> search.newsAdapter.getCount() == 2);
        assertEquals(NewsDetailActivity.class.getName(), opened(0));

        find("e");
        // One letter fills a first page of 20, and the next page starts with "Headlines video 21"
        // at index 20.
        TestSupport.waitFor(() -> search.newsAdapter.getCount() == 20);
        loadMore();
        TestSupport.waitFor(() -> search.newsAdapter.getCount() > 20);
        assertEquals("Headlines video 21", ((SearhKeyword) search.newsAdapter.getItem(20)).getTitle());

        find("Space week");
        TestSupport.waitFor(() -> search.newsAdapter.getCount() == 3);
        // the subject, tapped through the window, opens as itself: its own news
        ListView results = search.resultListView.getListView();
        // Selects the first row and idles so that getChildAt(0) is that row, laid out.
        results.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.tap(results.getChildAt(0));
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(SubjectDetailActivity.class.getName(), intent.getComponent().getClassName());
        SubjectDetailActivity subject = Robolectric.buildActivity(SubjectDetailActivity.class, intent).setup().get();
        ListView relations = (ListView) subject.findViewById(R.id.subject_relation_list);
        // The subject screen loads its own relation list, which holds one item.
        TestSupport.waitFor(() -> relations.getAdapter().getCount() == 1);
        assertEquals("Space week pictures", ((TextView) relations.getAdapter().getView(0, null, relations)
                .findViewById(R.id.one_relation_title)).getText().toString());
        // Result 1 of the same search opens the picture set, and result 2 is answered with the
        // toast "无法播放".
        assertEquals(ShopPicDetilsActivity.class.getName(), opened(1));
        search.itemClickListener.onItemClick(null, null, 2, 2);
        assertEquals("无法播放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blankSearchNoHitsAndAHitWithoutPicture() throws Exception {
        find("  ");
        // Input of only spaces counts as empty and is answered with the not_search_null toast.
        assertEquals(search.getString(R.string.not_search_null), ShadowToast.getTextOfLatestToast());
        find("zzz");
        // No hits show the empty view and leave the adapter at 0.
        TestSupport.waitFor(() -> search.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, search.newsAdapter.getCount());
        // a hit without a picture, scrolled into a row that showed one, shows none
        find("h");
        TestSupport.waitFor(() -> search.newsAdapter.getCount() > 8);
        ListView results = search.resultListView.getListView();
        // scrolled up through the hits and back down
        while (results.getFirstVisiblePosition() > 0) {
            results.scrollListBy(-100);
        }
        while (results.getLastVisiblePosition() < 8) {
            results.scrollListBy(100);
        }
        // getChildAt counts from the first visible row, hence the subtraction.
        View row = results.getChildAt(8 - results.getFirstVisiblePosition());
        assertEquals("Quiz night", ((TextView) row.findViewById(R.id.search_result_item_title)).getText().toString());
        // "Quiz night" has no picture, so its image view is GONE rather than showing a reused one.
        assertEquals(View.GONE, row.findViewById(R.id.search_result_item_img).getVisibility());
    }

    @Test
    public void withoutHotWordsTheSearchStillFinds() throws Exception {
        NewsServer server = TestSupport.server();
        JsonArray words = server.data("search_words").getAsJsonArray();
        // The server's own array is emptied in place under a lock on the server object, and a deep
        // copy keeps the words for restoring.
        JsonArray all = words.deepCopy();
        synchronized (server) {
            while (words.size() > 0) {
                words.remove(0);
            }
        }
        try {
            // A new activity is built once the words are gone, replacing the one that open set up.
            search = Robolectric.buildActivity(SearchHomeActivity.class).setup().visible().get();
            find("bridge");
            TestSupport.waitFor(() -> search.newsAdapter.getCount() == 1);
            // No hot words load, yet the typed search still returns its one hit.
            assertEquals(0, search.wordList.size());
        } finally {
            // Puts the words back so later tests see all three.
            synchronized (server) {
                words.addAll(all);
            }
        }
    }
}
