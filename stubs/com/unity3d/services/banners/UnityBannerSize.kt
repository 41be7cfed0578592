// Stand-in for the Unity Ads banner size (com.unity3d.services.banners.UnityBannerSize, not served).
package com.unity3d.services.banners

class UnityBannerSize(val width: Int, val height: Int)
