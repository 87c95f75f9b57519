/*
 * Keeps the chosen theme name and a cycling counter in one private SharedPreferences file.
 */
package com.velveren.dictionary.Class;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
    SharedPreferences sharedPreferences;
    public SharedPref(Context context){
        sharedPreferences = context.getSharedPreferences("filename", Context.MODE_PRIVATE);
    }
    public void setTheme(String name){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("ThemeName", name);
        // commit writes to disk before returning, so a loadTheme call made right after sees the
        // new name.
        editor.commit();
    }
    public String loadTheme(){
        // Returns "Light" when no theme has been saved.
        return sharedPreferences.getString("ThemeName", "Light");
    }

    /**
     * Each call stores and returns the next count. A stored 5 is reset to 0 but 5 is still
     * returned, so calls on a fresh file return 1, 2, 3, 4, 5, 5, 1, 2…
     */
    public int sInterstitial(){
        int counter=sharedPreferences.getInt("cuntInterad",0);
        if (counter==5){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("cuntInterad", 0);
            editor.commit();
        }else {
            counter++;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("cuntInterad", counter);
            editor.commit();
        }


        return counter;
    }

}
