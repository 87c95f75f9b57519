/*
 * Tests HomeFragment hosted in MainActivity, with entries from Dictionary.toList. Its dropdown
 * offers the words, and typing a word fills the meaning, synonym and antonym lines. An unknown
 * word clears all three lines and hides the last two.
 */
package com.velveren.dictionary.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.velveren.dictionary.Class.Dictionary;
import com.velveren.dictionary.MainActivity;
import com.velveren.dictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void typedWordShowsItsEntryAndUnknownWordClearsIt() {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment fragment = (HomeFragment) HomeFragment.newInstance();
        // The list is assigned before the fragment is added, because the view built during
        // commitNow reads it for the dropdown.
        fragment.dicItems = new Dictionary(host).toList();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View view = fragment.getView();
        AutoCompleteTextView dicValue = view.findViewById(R.id.dicValue);
        TextView result = view.findViewById(R.id.dicResult);
        TextView syn = view.findViewById(R.id.dicResultSyn);
        TextView ant = view.findViewById(R.id.dicResultAnt);
        ListAdapter adapter = dicValue.getAdapter();
        // Here the dropdown offers 8 words, and the fourth is Fain.
        assertEquals(8, adapter.getCount());
        assertEquals("Fain", adapter.getItem(3));

        dicValue.setText("father");
        assertEquals("পিতা", result.getText().toString());
        // The synonym and antonym lines show bare text, "Dad" and "Mother", with no label in
        // front.
        assertEquals("Dad", syn.getText().toString());
        assertEquals("Mother", ant.getText().toString());
        assertEquals(View.VISIBLE, syn.getVisibility());

        // Even Fain, a word offered in the dropdown, clears the meaning and hides both lines.
        dicValue.setText("Fain");
        assertEquals("", result.getText().toString());
        assertEquals(View.GONE, syn.getVisibility());
        assertEquals(View.GONE, ant.getVisibility());
    }
}
