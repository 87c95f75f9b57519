/*
 * Activity that shows the text passed in the "error" string extra of its starting intent.
 */
package com.velveren.dictionary;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velveren.dictionary.Class.Themes;

public class TrackErro extends AppCompatActivity {
    private TextView textView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Themes gets this activity before super.onCreate and setContentView run.
        new Themes(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_erro);
        // getExtras() is null when the intent carries no extras, so callers must supply "error".
        String error = getIntent().getExtras().getString("error");
        textView = findViewById(R.id.error);
        textView.setText(error);
    }
}
