/*
 * Robolectric tests that drive the vocabulary list screen as a user would. openLetter starts
 * MainActivity, picks a drawer letter and builds ReadVocabulary from the intent MainActivity
 * started. rows forces one layout pass so that every row has a bound view, and rowText reads a
 * TextView from one of them. Tests that need ads call AdLoader.serveNativeAds before the screen is
 * built.
 */
package com.velveren.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.velveren.dictionary.Data.DicItems;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ReadVocabularyTest {

    /** Opens the drawer's letter item, as a user would, and the list that it starts. */
    private static ReadVocabulary openLetter(String letter) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.pickLetter(main, letter);
        ActivityController<ReadVocabulary> list =
                Robolectric.buildActivity(ReadVocabulary.class, shadowOf(main).getNextStartedActivity()).create();
        // The dialog is checked after create but before start, so it must already be showing
        // during creation.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return list.start().postCreate(null).resume().visible().get();
    }

    /** The list's rows, laid out once so that every row has its view. */
    private static RecyclerView rows(ReadVocabulary list) {
        RecyclerView rv = list.findViewById(R.id.rvDic);
        // Zero specs are unspecified measures, and the 20000-pixel-tall box lets every row of
        // these short lists be laid out. Without layout, findViewHolderForAdapterPosition returns
        // null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    private static String rowText(RecyclerView rv, int position, int viewId) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId))
                .getText().toString();
    }

    @Test
    public void letterOpensItsEntriesAndTheDialogClosesWhenAdsAnswer() {
        ReadVocabulary list = openLetter("F");
        assertEquals("Read Vocabulary by F", list.getTitle().toString());
        // No ads are served in this test, yet the dialog has still closed once the screen is
        // visible.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView rv = rows(list);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Fast", rowText(rv, 0, R.id.itemEnW));
        // With two entries and no ads, position 1 is the second entry, so its Bangla word and
        // antonym line are read there.
        assertEquals("পিতা", rowText(rv, 1, R.id.itemBnW));
        assertEquals("Antonyms: Mother", rowText(rv, 1, R.id.itemAnt));
    }

    @Test
    public void servedAdsStandWhereInsertAdsInListPutsThem() {
        AdLoader.serveNativeAds(Arrays.asList(new UnifiedNativeAd("Ad one", "b", "Go"),
                new UnifiedNativeAd("Ad two", "b", "Go"), new UnifiedNativeAd("Ad three", "b", "Go")));
        ReadVocabulary list = openLetter("M");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView rv = rows(list);
        // Four entries and three ads: offset 4/3+1 = 2, so ads at 1, 3 and 5.
        assertEquals(7, rv.getAdapter().getItemCount());
        assertEquals("Month", rowText(rv, 0, R.id.itemEnW));
        assertEquals("Ad one", rowText(rv, 1, R.id.ad_headline));
        assertEquals("Moon", rowText(rv, 2, R.id.itemEnW));
        assertEquals("Ad two", rowText(rv, 3, R.id.ad_headline));
        // Position 4 holds an entry, and the third ad at 5 pushes the last entry, "My", to
        // position 6.
        assertEquals("Ad three", rowText(rv, 5, R.id.ad_headline));
        assertEquals("My", rowText(rv, 6, R.id.itemEnW));
    }

    @Test
    public void adsInAnEmptyListOpenTheErrorScreen() {
        // One ad and no entries: the expected text matches the message an ArrayList gives for
        // index 1 in an empty list, and the screen shows it on TrackErro.
        AdLoader.serveNativeAds(Arrays.asList(new UnifiedNativeAd("Ad", "b", "Go")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadVocabulary.class);
        intent.putParcelableArrayListExtra("dicList", new ArrayList<DicItems>());
        intent.putExtra("id", "Read Vocabulary by ?");
        ReadVocabulary list = Robolectric.buildActivity(ReadVocabulary.class, intent).setup().get();
        // Runs the posted main-thread work, so the error screen has been started before follow
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        TrackErro error = Screens.follow(list, TrackErro.class);
        assertEquals("Index: 1, Size: 0", ((TextView) error.findViewById(R.id.error)).getText().toString());
    }

    @Test
    public void everyFifthAndSixthOpeningLoadsTheInterstitial() {
        // Seven openings in a row, and only the fifth and sixth expect inte to be true. Each
        // opening builds a new activity, so the opening count must be kept outside any single
        // ReadVocabulary instance.
        boolean[] expected = {false, false, false, false, true, true, false};
        for (boolean loaded : expected) {
            ReadVocabulary list = openLetter("A");
            assertEquals(loaded, list.inte);
            // Back must finish the activity, so each loop pass checks a fresh screen.
            list.onBackPressed();
            assertTrue(list.isFinishing());
        }
    }
}
