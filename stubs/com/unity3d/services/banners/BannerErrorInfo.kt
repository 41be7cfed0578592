// Stand-in for the Unity Ads banner error (com.unity3d.services.banners.BannerErrorInfo and BannerErrorCode, not served).
package com.unity3d.services.banners

enum class BannerErrorCode { NO_FILL }

class BannerErrorInfo(val errorMessage: String, val errorCode: BannerErrorCode)
