// Stand-in for Google's User Messaging Platform (not served here): consent is gathered at once and no form is required.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
