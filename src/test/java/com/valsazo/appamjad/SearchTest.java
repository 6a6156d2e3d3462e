/*
 * Tests post search as a user reaches it. The test opens category 41 with 35 rows and picks the
 * search item of its toolbar menu. It then launches search_posts with the intent that was started,
 * types into the SearchView's inner EditText and presses the keyboard's search action. Results are
 * read from the recycler layout's item count and from itemList, and the next page is requested by
 * scrolling the RecyclerView.
 */
package com.valsazo.appamjad;

import android.content.Intent;
import android.view.Menu;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTest {
    static RecyclerView rv() { return (RecyclerView) search_posts.mostCurrent.recyclerLayout.getRecyclerView().getObject(); }

    static int count() { return search_posts.mostCurrent.recyclerLayout.getItemCount(); }

    /** Opens search from the category list's search menu item. */
    static search_posts openSearch() throws Exception {
        subcategoriesorposts a = CategoryListTest.category(41);
        CategoryListTest.rows(35);
        Menu m = a._toolbar.getObject().getMenu();
        // Items are matched by their visible title, not by id. performIdentifierAction runs the
        // same handler as choosing the item.
        for (int i = 0; i < m.size(); i++)
            if (m.getItem(i).getTitle().toString().equals("جستجو")) m.performIdentifierAction(m.getItem(i).getItemId(), 0);
        pump();
        Intent i = started(a);
        assertEquals(search_posts.class.getName(), i.getComponent().getClassName());
        return launch(search_posts.class, i);
    }

    /** Types the query into the search field and presses the keyboard's search key. */
    static void submit(search_posts s, String q) throws Exception {
        // The query goes into the first EditText found in the SearchView's view tree, and the
        // search action is sent to it as the keyboard would send it.
        EditText e = (EditText) find(s.searchView.getObject(), v -> v instanceof EditText);
        e.setText(q);
        e.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        pump();
    }

    @Test
    public void searchFromTheCategoryMenuPagesAndOpensAResult() throws Exception {
        search_posts s = openSearch();
        // A one-letter query gives no rows and also no not-found message, unlike the real query
        // with no match in the other test.
        submit(s, "ش");
        pumpFor(1000);
        assertEquals(0, count());
        assertFalse(texts(s.getWindow().getDecorView()).contains("نتیجه ای یافت نشد."));
        submit(s, "شور");
        // The first page holds 35 results. Scrolling far past the end loads the next page, which
        // brings the total to 43, eight more.
        pumpUntil(5000, () -> count() == 35);
        assertEquals(35, count());
        rv().scrollBy(0, 100000);
        pumpUntil(5000, () -> count() == 43);
        assertEquals(43, count());
        for (int i = 0; i < 43; i++)
            assertTrue(((search_posts._model5) s.itemList.Get(i)).Title.contains("شور"));
        CategoryListTest.tap(rv(), 0);
        Intent post = started(s);
        assertEquals(showcontentpost.class.getName(), post.getComponent().getClassName());
        // The post screen takes its id from the static showcontentpost._postid, so it is compared
        // as a string with the tapped item's id.
        assertEquals(String.valueOf(((search_posts._model5) s.itemList.Get(0)).id), showcontentpost._postid);
    }

    @Test
    public void queryWithNoMatchSaysSo() throws Exception {
        search_posts s = openSearch();
        submit(s, "ویولن");
        pumpFor(1500);
        assertEquals(0, count());
        assertTrue(texts(s.getWindow().getDecorView()).contains("نتیجه ای یافت نشد."));
    }
}
