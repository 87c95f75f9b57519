/*
 * Tests the theme switch on the Setting screen, which is opened from MainActivity's options menu.
 * Turning the switch writes "Dark" or "Light" through SharedPref, finishes Setting and starts
 * SplashActivity in that style. Robolectric clears stored preferences between tests, so the switch
 * starts off unless a test stores "Dark" first.
 */
package com.velveren.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.velveren.dictionary.Class.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private static Setting openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.nav_settings));
        return Screens.follow(main, Setting.class);
    }

    @Test
    public void switchOnSavesDarkAndRestartsThroughTheSplashInDark() {
        Setting setting = openSettings();
        Switch themeHandle = setting.findViewById(R.id.themeHandle);
        assertFalse(themeHandle.isChecked());
        themeHandle.setChecked(true);
        // The choice is saved as soon as the switch changes, with no looper run needed.
        assertEquals("Dark", new SharedPref(setting).loadTheme());
        assertTrue(setting.isFinishing());
        SplashActivity splash = Screens.follow(setting, SplashActivity.class);
        assertEquals(R.style.Dark, splash.getThemeResId());
        // A MainActivity built afterwards is also Dark, so the stored choice reaches later
        // screens, not just the splash.
        assertEquals(R.style.Dark, Robolectric.buildActivity(MainActivity.class).setup().get().getThemeResId());
    }

    @Test
    public void switchOffSavesLight() {
        // Storing "Dark" before opening makes the switch start checked, so its first state follows
        // the saved theme.
        new SharedPref(RuntimeEnvironment.getApplication()).setTheme("Dark");
        Setting setting = openSettings();
        Switch themeHandle = setting.findViewById(R.id.themeHandle);
        assertTrue(themeHandle.isChecked());
        themeHandle.setChecked(false);
        assertEquals("Light", new SharedPref(setting).loadTheme());
        assertEquals(R.style.Light, Screens.follow(setting, SplashActivity.class).getThemeResId());
    }
}
