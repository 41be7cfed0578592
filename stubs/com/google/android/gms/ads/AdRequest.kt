// Stand-in for AdMob's AdRequest (com.google.android.gms.ads.AdRequest, play-services-ads-api is not served). The app
// builds plain requests; ERROR_CODE_NO_FILL is the code AdMob reports when it has no ad to serve.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }

    companion object {
        const val ERROR_CODE_NO_FILL = 3
    }
}
