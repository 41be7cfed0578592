// Stand-in for the Unity Ads show options (com.unity3d.ads.UnityAdsShowOptions, not served); the app sets none.
package com.unity3d.ads

class UnityAdsShowOptions
