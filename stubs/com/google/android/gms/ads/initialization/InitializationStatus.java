// Stand-in for the Google Mobile Ads SDK's InitializationStatus (read through toString only).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
