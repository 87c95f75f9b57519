/*
 * Settings screen with one switch choosing between the light and dark themes stored through
 * SharedPref. The switch starts checked for any stored value other than "Light". Each change saves
 * "Dark" or "Light" and restarts from SplashActivity, so the screens created afterwards apply the
 * new theme through Themes.
 */
package com.velveren.dictionary;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.velveren.dictionary.Class.SharedPref;
import com.velveren.dictionary.Class.Themes;

public class Setting extends AppCompatActivity {

    private Switch themeHandle;
    SharedPref sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        new Themes(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        overridePendingTransition(R.anim.fade_out, R.anim.fade_in);

        // init shared
        sharedPref = new SharedPref(this);

        themeHandle = findViewById(R.id.themeHandle);

        if (sharedPref.loadTheme().equals("Light")) {
            themeHandle.setChecked(false);
        } else {
            themeHandle.setChecked(true);
        }

        // The listener is attached after the initial setChecked, so showing the stored value does
        // not trigger a save and a restart.
        themeHandle.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(
                            CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            sharedPref.setTheme("Dark");
                            restartApp();
                        } else {
                            sharedPref.setTheme("Light");
                            restartApp();
                        }
                    }
                });

    }

    /**
     * finish closes settings, so back does not return to a screen drawn with the old theme.
     */
    public void restartApp () {
        Intent mainIntent = new Intent(this, SplashActivity.class);
        startActivity(mainIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
    }

}
