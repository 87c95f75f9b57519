/*
 * Robolectric tests that drive MainActivity through its views and menus. Each test builds a fresh,
 * fully set-up activity, then types a word or clicks a control. It then checks the shown text or
 * the intent recorded by the shadow activity. Started screens are not launched on their own:
 * Screens.follow builds them from the recorded intent. The checks depend on the bundled entries,
 * such as fast, happy, water and the four M words.
 */
package com.velveren.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.velveren.dictionary.Class.Dictionary;
import com.velveren.dictionary.Data.DicItems;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> screen;
    private MainActivity main;

    @Before
    public void start() {
        // setup runs the whole lifecycle up to visible, and each test gets its own instance, so
        // typed text and started intents from one test never reach another.
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
    }

    /**
     * Setting the text fires the field's text watchers at once, so the result lines update without
     * running the looper.
     */
    private void type(String word) {
        ((AutoCompleteTextView) main.findViewById(R.id.dicValue)).setText(word);
    }

    private TextView text(int id) {
        return main.findViewById(id);
    }

    @Test
    public void typedWordShowsMeaningSynonymsAndAntonymsInAnyCase() {
        // Typing "fAST" still finds the "Fast" entry, so the lookup ignores case.
        type("fAST");
        assertEquals("দ্রুত", text(R.id.dicResult).getText().toString());
        assertEquals("Synonyms: Quick, Rapid", text(R.id.dicResultSyn).getText().toString());
        assertEquals("Antonyms: Slow", text(R.id.dicResultAnt).getText().toString());
        assertEquals(View.VISIBLE, text(R.id.dicResultAnt).getVisibility());

        // "Fastest" starts with "Fast" yet clears every line, so the lookup needs a whole-word
        // match, not a prefix.
        type("Fastest");
        assertEquals("", text(R.id.dicResult).getText().toString());
        assertEquals("", text(R.id.dicResultSyn).getText().toString());
        assertEquals(View.GONE, text(R.id.dicResultSyn).getVisibility());
        assertEquals(View.GONE, text(R.id.dicResultAnt).getVisibility());
    }

    @Test
    public void dropdownSuggestsEveryEnglishWord() {
        // The dropdown holds one suggestion per entry, and autoFil with an empty filter returns
        // the full list.
        ListAdapter adapter = ((AutoCompleteTextView) main.findViewById(R.id.dicValue)).getAdapter();
        assertEquals(main.dicItems.size(), adapter.getCount());
        assertTrue(main.dicItems.size() >= 26);
        assertEquals(main.dicItems.get(0).getEnW(), adapter.getItem(0));
        assertEquals(main.dicItems.size(), new Dictionary(main).autoFil(main.dicItems, "").size());
    }

    @Test
    public void shareSendsTheWordWithItsLinesAndStoreLink() {
        type("happy");
        main.findViewById(R.id.share).performClick();
        // Share wraps its SEND intent in a chooser, so the real intent is read from the chooser's
        // EXTRA_INTENT.
        Intent shared = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("happy>সুখী\n", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is the subject line, then the synonym and antonym lines, then a blank line and
        // "Share from-" with the store page.
        assertEquals("happy>সুখী\nSynonyms: Glad, Joyful\nAntonyms: Sad\n\nShare from-" + Screens.STORE_PAGE,
                shared.getStringExtra(Intent.EXTRA_TEXT));

        // A text planted in the result view is cleared by the click, and nothing is started. Share
        // therefore looks the typed word up again instead of reading the view.
        type("qwerty");
        text(R.id.dicResult).setText("stale");
        main.findViewById(R.id.share).performClick();
        assertEquals("", text(R.id.dicResult).getText().toString());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void speechIconSpeaksTheShownMeaning() {
        type("Water");
        main.findViewById(R.id.ttsNow).performClick();
        // Takes the most recent TextToSpeech the activity created. Destroying the activity must
        // shut that engine down.
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("পানি", speech.getLastSpokenText());
        screen.destroy();
        assertTrue(speech.isShutdown());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndLinks() {
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // Each drawer action records one started intent. Every one is consumed, by follow or
        // getNextStartedActivity, before the next action, so the queue stays in step.
        menu.performIdentifierAction(R.id.nav_settings, 0);
        Screens.follow(main, Setting.class);
        menu.performIdentifierAction(R.id.nav_contact, 0);
        contact contactScreen = Screens.follow(main, contact.class);
        // The contact line is the first child of the contact screen's content view.
        TextView line = (TextView) ((ViewGroup) contactScreen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(main.getString(R.string.contact_line), line.getText().toString());
        menu.performIdentifierAction(R.id.nav_rate, 0);
        assertEquals(Screens.STORE_PAGE, shadowOf(main).getNextStartedActivity().getDataString());
        menu.performIdentifierAction(R.id.nav_share, 0);
        Intent shared = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Screens.STORE_PAGE, shared.getStringExtra(Intent.EXTRA_TEXT));
        menu.performIdentifierAction(R.id.nav_more_apps, 0);
        assertEquals(main.getString(R.string.dev_id), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void letterItemHandsReadVocabularyExactlyThatLettersEntries() {
        // The drawer item carries its own title in "id" and that letter's entries in "dicList", in
        // dictionary order, with nothing from other letters.
        Screens.pickLetter(main, "M");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadVocabulary.class.getName(), intent.getComponent().getClassName());
        assertEquals("Read Vocabulary by M", intent.getStringExtra("id"));
        ArrayList<String> words = new ArrayList<>();
        for (DicItems item : intent.<DicItems>getParcelableArrayListExtra("dicList")) {
            words.add(item.getEnW());
        }
        assertEquals(java.util.Arrays.asList("Month", "Moon", "Mother", "My"), words);
    }

    @Test
    public void optionsMenuOpensSettingsContactAndLinks() {
        // The options menu takes the same item ids as the drawer. Here share is checked only for
        // its chooser action.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.nav_settings));
        Screens.follow(main, Setting.class);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.nav_contact));
        Screens.follow(main, contact.class);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.nav_rate));
        assertEquals(Screens.STORE_PAGE, shadowOf(main).getNextStartedActivity().getDataString());
        main.onOptionsItemSelected(new RoboMenuItem(R.id.nav_share));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        main.onOptionsItemSelected(new RoboMenuItem(R.id.nav_more_apps));
        assertEquals(main.getString(R.string.dev_id), shadowOf(main).getNextStartedActivity().getDataString());
    }
}
