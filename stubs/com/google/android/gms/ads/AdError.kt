// Stand-in for AdMob's AdError and LoadAdError (com.google.android.gms.ads, play-services-ads-api is not served).
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)
