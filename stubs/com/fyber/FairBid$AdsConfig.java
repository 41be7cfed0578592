// Stand-in for FairBid's ads config (com.fyber.FairBid.AdsConfig in the FairBid SDK, not served). The ad-quality parser
// imports it as com.fyber.FairBid$AdsConfig, which javac resolves only to a top-level class of that literal name.
package com.fyber;

public class FairBid$AdsConfig {
  public String appId;
  public String store;
}
