/*
 * Main dictionary screen. It loads every entry from Dictionary once into dicItems and offers them
 * as autocomplete suggestions. On each edit of the input it looks for an entry whose English word
 * matches, ignoring case, and shows its meaning with synonyms and antonyms. The share button
 * repeats that lookup, and the speaker button reads the shown meaning through the TextToSpeech
 * engine created in onCreate and shut down in onDestroy. Drawer items open settings, contact,
 * rating, sharing and more-apps actions; any other item filters dicItems by first letter and hands
 * that subset to ReadVocabulary.
 */
package com.velveren.dictionary;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.velveren.dictionary.Class.Dictionary;
import com.velveren.dictionary.Class.Themes;
import com.velveren.dictionary.Data.DicItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class MainActivity extends AppCompatActivity {

    /**
     * Result views for the meaning, synonyms and antonyms; the synonym and antonym lines are
     * hidden when no entry matches.
     */
    private TextView dicResult, dicResultSyn, dicResultAnt;
    private ImageView share, ttsNow;
    private AutoCompleteTextView dicValue;

    /**
     * dicItems holds every entry loaded once in onCreate; fDic is rebuilt on each letter selection
     * in the drawer and passed to ReadVocabulary.
     */
    public ArrayList<DicItems> dicItems, fDic;
    private static ArrayList<String> autoFill = new ArrayList<>();

    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    private NavigationView navigationView;
    private AdView adView1;
    private TextToSpeech tts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so any theme it sets is in place when the
        // layout is inflated.
        new Themes(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        overridePendingTransition(R.anim.fade_out, R.anim.fade_in);

        drawerLayout = findViewById(R.id.drawer);
        navigationView = findViewById(R.id.nav_view);
        dicValue = findViewById(R.id.dicValue);
        dicResult = findViewById(R.id.dicResult);
        dicResultSyn = findViewById(R.id.dicResultSyn);
        dicResultAnt = findViewById(R.id.dicResultAnt);
        share = findViewById(R.id.share);
        ttsNow = findViewById(R.id.ttsNow);

        adView1 = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        adView1.loadAd(adRequest);

        // init tts
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                // The engine initializes asynchronously, so the language is applied here in the
                // callback, and only when initialization did not report ERROR.
                if(i != TextToSpeech.ERROR)
                    tts.setLanguage(new Locale("Bn", "BD"));
            };
        });

        // The toggle links the drawer to the action bar home button. syncState draws the indicator
        // for the drawer's current state, and setDisplayHomeAsUpEnabled shows the button the
        // toggle handles in onOptionsItemSelected.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.app_name));

        // fetch data
        dicItems = new Dictionary(this).toList();
        fDic = new ArrayList<>();

        // nav
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        int id = item.getItemId();
                        // Fixed menu ids open their screens or actions; every other item is
                        // treated as a letter entry by the default branch.
                        switch (id) {
                            case R.id.nav_settings:
                                // go to settings page
                                Intent intent_settings = new Intent(getApplicationContext(),
                                        Setting.class);
                                startActivity(intent_settings);
                                break;
                            case R.id.nav_contact:
                                Intent intent_con = new Intent(getApplicationContext(),
                                        contact.class);
                                startActivity(intent_con);
                                break;
                            case R.id.nav_rate:
                                rateApps();
                                break;
                            case R.id.nav_share:
                               shareApps();
                                break;
                            case R.id.nav_more_apps:
                                moreApps();
                                break;
                            default:
                                try {

                                    // A fresh list each time, so entries from an earlier letter do
                                    // not carry over. The letter is the item title with its fixed
                                    // prefix removed: a title "Read Vocabulary by B" gives "B",
                                    // and only entries whose first-letter field equals "B" exactly
                                    // are kept.
                                    fDic = new ArrayList<>();
                                    String letter = item.getTitle().toString().replace("Read Vocabulary by ", "");
                                    for (DicItems dicItem : dicItems) {
                                        if (dicItem.getfLetter().equals(letter)) {
                                            fDic.add(dicItem);
                                        }
                                    }
                                    Intent intent = new Intent(MainActivity.this,
                                            ReadVocabulary.class);

                                    Bundle args = new Bundle();
                                    // ReadVocabulary reads the list under "dicList" and uses the
                                    // "id" extra, the full item title, as its screen title.
                                    args.putParcelableArrayList("dicList", fDic);

                                    intent.putExtras(args);
                                    intent.putExtra("id", item.getTitle());

                                    startActivity(intent);

                                } catch (Exception e) {
                                    // Any exception during filtering or launching is caught here
                                    // and opens TrackErro with the exception message.
                                    Intent track = new Intent(MainActivity.this, TrackErro.class);
                                    track.putExtra("error", e.getMessage());
                                    startActivity(track);
                                }
                        }
                        // Returning true marks every item as handled, so the drawer shows it as
                        // selected.
                        return true;
                    }
                });


        dicValue.setFocusable(true);

        // auto list
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, (new Dictionary(this)
                .autoFil(dicItems, "Unneed")));
        dicValue.setAdapter(adapter);

        // display
        dicValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Upper-casing both sides makes the match case-insensitive but still exact:
                // "apple", "Apple" and "APPLE" all match an entry whose English word is "Apple",
                // while "appl" matches nothing. Only the first match is shown.
                String str = dicValue.getText().toString().toUpperCase();
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    List<DicItems> result = dicItems.stream().filter(w -> w.getEnW()
                            .toUpperCase().equals(str)).collect(Collectors.toList());
                    if(result.size() > 0) {
                        dicResult.setText(result.get(0).getBnW());
                        // A line is made visible only when it has content. An empty field clears
                        // the text but leaves visibility unchanged; both lines are hidden only
                        // when no entry matches at all.
                        if(result.get(0).getsE().length() > 0) {
                            dicResultSyn.setText("Synonyms: " + result.get(0).getsE());
                            dicResultSyn.setVisibility(View.VISIBLE);
                        } else {
                            dicResultSyn.setText("");
                        }
                        if(result.get(0).getaE().length() > 0) {
                            dicResultAnt.setText("Antonyms: " + result.get(0).getaE());
                            dicResultAnt.setVisibility(View.VISIBLE);
                        } else {
                            dicResultAnt.setText("");
                        }
                    } else  {
                        dicResult.setText("");
                        dicResultSyn.setText("");
                        dicResultAnt.setText("");
                        dicResultSyn.setVisibility(View.GONE);
                        dicResultAnt.setVisibility(View.GONE);
                    }
                }
            }
        });

        // share
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeats the lookup on the current input instead of reading the displayed text.
                // The raw input, not the upper-cased one, goes into the shared text: for input
                // "apple" with meaning M and synonym S the text is "apple>M", then "Synonyms: S",
                // then the store link built from the package name.
                String str = dicValue.getText().toString().toUpperCase();
                String strTitle = dicValue.getText().toString();
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    List<DicItems> result = dicItems.stream().filter(w -> w.getEnW()
                            .toUpperCase().equals(str)).collect(Collectors.toList());
                    if(result.size() > 0) {
                        dicResult.setText(result.get(0).getBnW());
                        String shareText = result.get(0).getBnW();
                        String sEtext = result.get(0).getsE().length() > 0 ?
                                "Synonyms: " + result.get(0).getsE() + "\n" : "";
                        String aEtext = result.get(0).getaE().length() > 0 ?
                                "Antonyms: " + result.get(0).getaE() : "";
                        String subject = strTitle + ">" + shareText + "\n";
                        shareText = strTitle + ">" + shareText + "\n" + sEtext +
                                aEtext + "\n\nShare from-https://play.google.com/store/apps/details?id="
                                + getPackageName();
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");

                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                        startActivity(Intent.createChooser(sendIntent, "Share by"));
                    } else {
                        // With no match nothing is shared and the meaning view is cleared.
                        dicResult.setText("");
                    }
                }
            }
        });

        ttsNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Speaks whatever meaning is currently displayed, which is empty when nothing
                // matched.
                setTTS(dicResult.getText().toString());
            }
        });

    }

    /**
     * Speaks at three quarters of the normal rate; QUEUE_FLUSH drops any utterance still playing,
     * so repeated taps restart speech rather than queue it.
     */
    public void setTTS(String txt){
        tts.setSpeechRate(0.75f);
        tts.speak(txt, TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Opens the store page for this app's own package id through a view intent.
     */
    public void rateApps() {
        overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
    }

    /**
     * Offers, through the system chooser, a subject made from the app name and a body holding this
     * app's store link.
     */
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

    /**
     * Opens the address held in the dev_id string resource.
     */
    public void moreApps() {
        overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
        startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.dev_id))));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer is closed first for every menu item. Settings is started directly; otherwise
        // the toggle gets the item and consumes it if it was the home button. The remaining ids
        // are then matched, and every path that is not consumed ends in the superclass call.
        drawerLayout.closeDrawer(Gravity.START);
        int id = item.getItemId();
        if(id == R.id.nav_settings) {
            // go to settings page
            Intent intent = new Intent(getApplicationContext(), Setting.class);
            startActivity(intent);
        } else if(actionBarDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        if (id == R.id.nav_rate) {
            rateApps();
        } else if (id == R.id.nav_share) {
            shareApps();
        } else if (id == R.id.nav_contact) {
            startActivity(new Intent(getApplicationContext(), contact.class));
        } else if (id == R.id.nav_more_apps) {
            startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.dev_id))));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // An open drawer is only closed. Otherwise speech is stopped so it does not continue after
        // leaving this screen.
        if(drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
            return;
        }
        super.onBackPressed();
        if(tts != null)
            tts.stop();
        overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
        drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    protected void onDestroy() {
        // Stop any utterance still playing and release the speech engine before the activity is
        // destroyed.
        if(tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
