/*
 * Requests a bidding signal for an interstitial or rewarded ad. collectSignal picks the signal
 * name from the interstitial flag and hands off to requestSignal, which builds an ad request and
 * starts QueryInfo generation. The result reaches the store through an adapter and forwarder.
 */
package app.ads;

import adapi.AdKind;
import adapi.AdRequest;

import android.content.Context;

import query.QueryInfo;

import requests.AdRequestFactory;

import signals.SignalForwarder;
import signals.SignalStore;
import signals.SignalsCollectorBase;

public class ScarSignalProvider extends SignalsCollectorBase {
  private AdRequestFactory requestFactory;
  
  public ScarSignalProvider(AdRequestFactory requestFactory) {
    this.requestFactory = requestFactory;
  }
  
  @Override
  public void requestSignal(Context context, String signalName, boolean interstitial, com.unity3d.scar.adapter.common.a_2 group, SignalStore store) {
    AdRequest adRequest = this.requestFactory.createRequest();
    AdKind adKind = interstitial ? AdKind.INTERSTITIAL : AdKind.REWARDED;
    // The adapter tags a success with signalName, and the forwarder passes it on to the given
    // group and store.
    QueryInfo.generate(context, adKind, adRequest, new SignalCallbackAdapter(signalName, new SignalForwarder(group, store)));
  }
  
  @Override
  public void collectSignal(Context context, boolean interstitial, com.unity3d.scar.adapter.common.a_2 group, SignalStore store) {
    // Only the interstitial flag picks the name; callers cannot supply their own here.
    String signalName;
    if (interstitial) {
      signalName = "gmaScarBiddingInterstitialSignal";
    } else {
      signalName = "gmaScarBiddingRewardedSignal";
    } 
    requestSignal(context, signalName, interstitial, group, store);
  }
}
