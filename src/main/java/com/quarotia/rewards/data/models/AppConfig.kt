package com.quarotia.rewards.data.models

import kotlinx.serialization.Serializable

// ── App config root ──────────────────────────────────────────────────────────
@Serializable
data class AppConfig(
    val economy: Economy = Economy(),
    val referral: ReferralConfig = ReferralConfig(),
    val features: Features = Features(),
    val ads: AdsConfig = AdsConfig(),
    val release: ReleaseConfig = ReleaseConfig(),
    val links: Links = Links(),
    val push: PushConfig = PushConfig(),
)
