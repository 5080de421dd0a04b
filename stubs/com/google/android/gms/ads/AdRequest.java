/*
 * Stand-in for play-services-ads' AdRequest and its Builder, which no registry here serves. A
 * request carries nothing, as no ad service takes it here.
 */
package com.google.android.gms.ads;

public class AdRequest {

    AdRequest(Builder builder) {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
