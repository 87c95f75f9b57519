/*
 * Splash screen that fills a progress bar on a timer, then opens MainActivity, with rate,
 * more-apps and share buttons usable while it waits. The Timer is the state shared by onCreate,
 * its task and onDestroy, which cancels it.
 */
package com.velveren.dictionary;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.velveren.dictionary.Class.Themes;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity {

    private ProgressBar pb;
    private ImageView splashLogo;
    private int counter;
    private Button rateApp;
    private Button moreApp;
    private Button shareApp;
    private AdView adView1;
    private Timer t;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        new Themes(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();
        // Lets the window extend past the screen decorations so the splash fills the display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // set id
        pb = findViewById(R.id.pb);
        moreApp = findViewById(R.id.moreApp);
        rateApp = findViewById(R.id.rateApp);
        shareApp = findViewById(R.id.shareApp);


        t = new Timer();
        // The task starts at once and then runs every 50 ms on the timer's thread, adding 2 each
        // time. After 25 runs, about 1.25 s, counter reaches 50: the bar is set to 100, the timer
        // stops, MainActivity opens and this screen finishes. The equality test works because
        // steps of 2 land exactly on 50.
        t.schedule(new TimerTask() {
            public void run() {
                counter += 2;
                pb.setProgress(counter);
                if (counter == 50) {
                    pb.setProgress(100);
                    t.cancel();
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            }
        }, 0, 50);

        // more

        moreApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreApps();
            }
        });

        // rate
        rateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateApps();
            }
        });

        // share
        shareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApps();
            }
        });

    }

    /**
     * The same store-page, share and more-apps actions as in MainActivity, so these buttons work
     * before the main screen opens.
     */
    public void rateApps() {
        overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
    }

    public void shareApps() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String shareBody = getString(R.string.app_name) + " apps";
        String link = "https://play.google.com/store/apps/details?id=" + getPackageName();

        sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
        sendIntent.putExtra(Intent.EXTRA_TEXT, link);
        startActivity(Intent.createChooser(sendIntent, "Share by"));
    }

    public void moreApps() {
        overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.dev_id))));
    }

    @Override
    protected void onDestroy() {
        // The timer stops with this screen, so MainActivity is not opened after the user left.
        t.cancel();
        super.onDestroy();
    }

    public void restartApp() {
        Intent mainIntent = new Intent(this, SplashActivity.class);
        startActivity(mainIntent);
        finish();
    }

}
