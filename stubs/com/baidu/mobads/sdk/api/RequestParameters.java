// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk): only what the app calls; no network. What a request asks for.
package com.baidu.mobads.sdk.api;

public class RequestParameters {
    public static class Builder {
        public Builder downloadAppConfirmPolicy(int policy) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public Builder setWidth(int width) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
