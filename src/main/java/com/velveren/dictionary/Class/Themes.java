/*
 * Applies the saved theme to a context on construction: a stored "Light" selects the Light style
 * and any other value selects Dark, so it must run before the context inflates views.
 */
package com.velveren.dictionary.Class;

import android.content.Context;

import com.velveren.dictionary.R;

public class Themes {
    private Context context;
    private SharedPref sharedPref;
    public Themes(Context context) {
            this.context=context;

            sharedPref = new SharedPref(context);
            if (sharedPref.loadTheme().equals("Light")){
                context.setTheme(R.style.Light);
            }else {
                context.setTheme(R.style.Dark);
            }


    }
}
