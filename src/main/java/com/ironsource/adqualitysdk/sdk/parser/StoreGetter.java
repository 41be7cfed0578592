package com.ironsource.adqualitysdk.sdk.parser;

import com.fyber.FairBid$AdsConfig;

import java.util.ArrayList;

public final class StoreGetter implements NativeFunction {
  public StoreGetter(FairBidHandler extension) {
    this.source = extension;
  }

  public final FairBidHandler source;

  @Override
  public final Object call(ArrayList arguments, Evaluator evaluator) {
    FairBid$AdsConfig fyberAdsConfig = (FairBid$AdsConfig) arguments.get(0);
    return fyberAdsConfig.store;
  }
}
