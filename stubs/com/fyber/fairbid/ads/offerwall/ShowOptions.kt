// Stand-in for the FairBid SDK's offer wall show options (com.fyber.fairbid.ads.offerwall.ShowOptions, not served).
package com.fyber.fairbid.ads.offerwall

class ShowOptions(val closeOnRedirect: Boolean, val customParams: Map<String, String?>)
