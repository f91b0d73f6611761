// Stand-in for the Google Mobile Ads SDK (not served here): only the members the app calls, under the names it calls them.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** The state of the SDK's adapters after initialization: a() = adapter class name -> status. */
public interface InitializationStatus {
    Map<String, AdapterStatus> a();
}
