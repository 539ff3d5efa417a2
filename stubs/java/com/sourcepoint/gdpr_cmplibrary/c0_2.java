package com.sourcepoint.gdpr_cmplibrary;

import android.content.Context;
import android.view.View;

import java.util.function.Consumer;

/**
 * Stands in for the Sourcepoint GDPR consent library (com.sourcepoint.cmplibrary, package gdpr_cmplibrary), which no registry here serves and which the app names only by its obfuscated names: the consent manager (GDPRConsentLib). It asks nothing: running it shows no consent UI
 * and calls none of its callbacks, and the privacy manager does not open.
 */
public class c0_2 {

    private c0_2() {
    }

    /** newBuilder(propertyId, accountName, timeout, pmId, context). */
    public static Builder G(int propertyId, String accountName, int timeout, String pmId, Context context) {
        return new Builder();
    }

    /** run(): would load and show the consent message; nothing is asked. */
    public void R() {
    }

    /** showPm(): would open the privacy manager; there is none. */
    public void Z() {
    }

    public static final class Builder {

        private Builder() {
        }

        /** setAuthId */
        public Builder y(String authId) {
            return this;
        }

        /** setOnConsentUIReady */
        public Builder B(Consumer<View> onConsentUIReady) {
            return this;
        }

        /** setOnConsentUIFinished */
        public Builder A(Consumer<View> onConsentUIFinished) {
            return this;
        }

        /** setOnConsentReady */
        public Builder z(Consumer<d0_2> onConsentReady) {
            return this;
        }

        /** setOnError */
        public Builder C(Consumer<k_2> onError) {
            return this;
        }

        /** build */
        public c0_2 h() {
            return new c0_2();
        }
    }
}
