/*
 * Lists the entries of one letter handed over by MainActivity under "dicList", with the screen
 * title taken from "id", and mixes native ads into that list. The entries are copied into an
 * Object list so DicAdapter can hold both DicItems and UnifiedNativeAd. On API 24 and above a
 * dialog shows while a batch of native ads loads; each load or failure callback dismisses it. Once
 * the loader has nothing pending, the ads are spread through the list and the adapter is
 * refreshed. An interstitial is requested only when a stored setting equals 5, and it is shown on
 * leaving if it has finished loading.
 */
package com.velveren.dictionary;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.velveren.dictionary.Adapter.DicAdapter;
import com.velveren.dictionary.Class.SharedPref;
import com.velveren.dictionary.Class.Splash;
import com.velveren.dictionary.Class.Themes;
import com.velveren.dictionary.Data.DicItems;

import java.util.ArrayList;
import java.util.List;

public class ReadVocabulary extends AppCompatActivity {

    private ArrayList<DicItems> dicItemsList;
    /**
     * Typed as Object so the same list can hold entries and the native ads inserted between them.
     */
    private List<Object> fDic;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    /**
     * Set once an interstitial has been requested; onBackPressed checks it so showInterstitialAd
     * never reads an interstitial that was not created.
     */
    public boolean inte = false;

    private AdLoader adLoader;
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    public static final int NUMBER_OF_ADS = 2;
    private InterstitialAd interstitial;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        new Themes(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_vocabulary);
        overridePendingTransition(R.anim.fade_out, R.anim.fade_in);

        // set id
        recyclerView = findViewById(R.id.rvDic);
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dicItemsList = new ArrayList<>();
        fDic = new ArrayList<>();

        // The launching intent must carry both extras; without a bundle or a list these calls
        // throw.
        setTitle(getIntent().getExtras().getString("id"));
        dicItemsList = this.getIntent().getExtras().getParcelableArrayList("dicList");
        for(DicItems d: dicItemsList) {
            fDic.add(d);
        }

        // The list and adapter exist only from API 24. loadNativeAds is called only here, because
        // insertAdsInList needs the adapter set.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Splash.showDialog(ReadVocabulary.this);
            loadNativeAds();
            adapter = new DicAdapter(fDic, this);
            recyclerView.setAdapter(adapter);
        }

        // Only a stored value of exactly 5 requests an interstitial.
        int showA = new SharedPref(this).sInterstitial();
        if(showA == 5) {
            loadinterstitial();
        }
    }

    private void loadNativeAds() {
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.ad_native_1));

        adLoader = builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                mNativeAds.add(unifiedNativeAd);
                // isLoading stays true while more of the requested ads are pending, so insertion
                // waits until the batch is finished.
                if (!adLoader.isLoading()) {
                    insertAdsInList();
                }
                Splash.dismissDialog();
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("MainActivity", "The previous native ad failed to load. Attempting to"
                        + " load another.");
                if (!adLoader.isLoading()) {
                    insertAdsInList();
                }
                Splash.dismissDialog();
            }
        }).build();

        // Load the Native ads.
        adLoader.loadAds(new AdRequest.Builder().build(), 3);
    }

    private void insertAdsInList() {
        try {
            if (mNativeAds.size() <= 0) {
                return;
            }

            // Spreads ads through the list. 20 entries and 3 ads give offset 20/3+1 = 7, placing
            // ads at 1, 8 and 15. With an empty list the add at index 1 throws and is caught, so
            // no ads appear and the error screen opens.
            int offset = (fDic.size() / mNativeAds.size()) + 1;
            int index = 1;
            for (UnifiedNativeAd ad : mNativeAds) {
                fDic.add(index, ad);
                index = index + offset;
            }
        } catch (Exception e) {
            Intent track = new Intent(ReadVocabulary.this, TrackErro.class);
            track.putExtra("error", e.getMessage());
            startActivity(track);
        }
        // Reached only when at least one ad was available, because the early return leaves the
        // method; it also runs after a caught insertion error.
        adapter.notifyDataSetChanged();
    }

    private void loadinterstitial() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.ad_interstitial_1));

        AdRequest adr = new AdRequest.Builder().build();
        interstitial.loadAd(adr);
        inte = true;
    }

    /**
     * Does nothing if the ad has not finished loading.
     */
    private void showInterstitialAd() {
        if(!interstitial.isLoaded())
            return;

        interstitial.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
        if(inte) {
            showInterstitialAd();
        }
    }
}
