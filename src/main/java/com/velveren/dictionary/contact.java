/*
 * An activity that applies the saved theme, shows the contact layout, and fades in on open and out
 * on back.
 */
package com.velveren.dictionary;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velveren.dictionary.Class.Themes;

/**
 * Shows the maker's contact line.
 */
public class contact extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        new Themes(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed, so the finishing screen uses the same fade pair as on
        // open.
        overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
    }
}
