// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): only what the app calls; no network. What a request asks for: the position id and how many ads.
package com.kwad.sdk.api;

public class KsScene {
    final long posId;
    int adNum = 1;

    KsScene(long posId) {
        this.posId = posId;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
