// Stand-in for the Google Mobile Ads SDK, which no registry here serves. There is no ad service:
// loadAds answers onAdFailedToLoad after it has returned, on the main thread, unless a test has
// handed native ads over with serveNativeAds; those are then delivered one by one, and isLoading()
// stays true until the last one is delivered.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public class AdLoader {
    private static final int ERROR_CODE_NO_FILL = 3;
    private static final List<UnifiedNativeAd> served = new ArrayList<>();

    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
    private final AdListener adListener;
    private boolean loading;

    private AdLoader(Builder builder) {
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    /** For tests: the native ads that the next loadAds delivers. */
    public static void serveNativeAds(List<UnifiedNativeAd> ads) {
        served.clear();
        served.addAll(ads);
    }

    public void loadAds(AdRequest request, int maxNumberOfAds) {
        List<UnifiedNativeAd> ads = new ArrayList<>(served.subList(0, Math.min(maxNumberOfAds, served.size())));
        served.clear();
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ads.isEmpty()) {
                loading = false;
                if (adListener != null) {
                    adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
                return;
            }
            for (int i = 0; i < ads.size(); i++) {
                loading = i < ads.size() - 1;
                nativeListener.onUnifiedNativeAdLoaded(ads.get(i));
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
