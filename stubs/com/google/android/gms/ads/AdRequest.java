// Stand-in for the Google Mobile Ads SDK, which no registry here serves. There is no ad service:
// a request carries nothing and no ad is ever fetched.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
