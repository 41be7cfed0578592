package com.quarotia.rewards.ui.theme.arcade

import androidx.compose.ui.graphics.Color

/**
 * 9 sanat preset'i. Çalışma zamanında seçim yapılmaz; aktif preset [active] ile döner.
 */
object ArcadePresets {

    /** Seçili preset numarası. */
    const val SELECTED = 9

    // 0 · Ember Aurora
    val emberAurora = ArcadePreset(
        trackMid = Color(0xFFFF6B4A), trackEnd = Color(0xFFE04E2F), trackHi = Color(0xFFFFB347),
        trackAccent = Color(0xFFFF8A65), trackDebt = Color(0xFFF5A623),
        bgDeep = Color(0xFF121010), bgMid = Color(0xFF1A1412), bgTop = Color(0xFF1E1816),
        bgTopLight = Color(0xFF2A2220), bgTopDark = Color(0xFF3A302E),
        paperLight = Color(0xFFF5F0EE), paperMutedLight = Color(0xFFA89890),
        paperDark = Color(0xFFFFF8F5), paperMutedDark = Color(0xFFFFF0EB),
        inkLight = Color(0xFFFFE8E0), inkDark = Color(0xFFE8D8D0),
        trackRoadBand = Color(0xFF1A1210), trackRoadEdge = Color(0xFF6B5A52),
        modeRetroLight = Color(0xFFFF6B4A), modeRetroDark = Color(0xFFFFB347),
        modeUnlockLight = Color(0xFFFF6B4A), modeUnlockDark = Color(0xFFFFB347),
    )

    // 1 · Emerald Pulse
    val emeraldPulse = ArcadePreset(
        trackMid = Color(0xFF10B981), trackEnd = Color(0xFF047857), trackHi = Color(0xFF34D399),
        trackAccent = Color(0xFF6EE7B7), trackDebt = Color(0xFFF5A623),
        bgDeep = Color(0xFF07130E), bgMid = Color(0xFF0B1B14), bgTop = Color(0xFF10241B),
        bgTopLight = Color(0xFF163024), bgTopDark = Color(0xFF1F4030),
        paperLight = Color(0xFFE8F8F0), paperMutedLight = Color(0xFF8AB8A4),
        paperDark = Color(0xFFF0FAF5), paperMutedDark = Color(0xFFE0F5EC),
        inkLight = Color(0xFFD0EDDF), inkDark = Color(0xFFB8DDCB),
        trackRoadBand = Color(0xFF08180F), trackRoadEdge = Color(0xFF4A6858),
        modeRetroLight = Color(0xFF10B981), modeRetroDark = Color(0xFF34D399),
        modeUnlockLight = Color(0xFF10B981), modeUnlockDark = Color(0xFF34D399),
    )

    // 2 · Sunset Vinyl
    val sunsetVinyl = ArcadePreset(
        trackMid = Color(0xFFF59E0B), trackEnd = Color(0xFFD97706), trackHi = Color(0xFFFBBF24),
        trackAccent = Color(0xFFFCD34D), trackDebt = Color(0xFFE879A9),
        bgDeep = Color(0xFF14100E), bgMid = Color(0xFF1A1512), bgTop = Color(0xFF221C18),
        bgTopLight = Color(0xFF2E2620), bgTopDark = Color(0xFF3E342C),
        paperLight = Color(0xFFF5F0E8), paperMutedLight = Color(0xFFA89880),
        paperDark = Color(0xFFFBF6F0), paperMutedDark = Color(0xFFF5EDE0),
        inkLight = Color(0xFFEDE0D0), inkDark = Color(0xFFD8C8B0),
        trackRoadBand = Color(0xFF1A1408), trackRoadEdge = Color(0xFF6B5A40),
        modeRetroLight = Color(0xFFF59E0B), modeRetroDark = Color(0xFFE879A9),
        modeUnlockLight = Color(0xFFF59E0B), modeUnlockDark = Color(0xFFE879A9),
    )

    // 3 · Midnight Gold
    val midnightGold = ArcadePreset(
        trackMid = Color(0xFFD4AF37), trackEnd = Color(0xFFB8960C), trackHi = Color(0xFFF5DEB3),
        trackAccent = Color(0xFFE8C860), trackDebt = Color(0xFF8B7355),
        bgDeep = Color(0xFF0C0C0C), bgMid = Color(0xFF121212), bgTop = Color(0xFF161616),
        bgTopLight = Color(0xFF222222), bgTopDark = Color(0xFF333333),
        paperLight = Color(0xFFF0ECE0), paperMutedLight = Color(0xFF989080),
        paperDark = Color(0xFFFAF8F4), paperMutedDark = Color(0xFFF0ECE0),
        inkLight = Color(0xFFE8E0D0), inkDark = Color(0xFFD0C8B0),
        trackRoadBand = Color(0xFF1A1408), trackRoadEdge = Color(0xFF6B6050),
        modeRetroLight = Color(0xFFD4AF37), modeRetroDark = Color(0xFFF5DEB3),
        modeUnlockLight = Color(0xFFD4AF37), modeUnlockDark = Color(0xFFF5DEB3),
    )

    // 4 · Neon Coral
    val neonCoral = ArcadePreset(
        trackMid = Color(0xFFFF6B6B), trackEnd = Color(0xFFE04545), trackHi = Color(0xFFFF8E8E),
        trackAccent = Color(0xFFFFAAAA), trackDebt = Color(0xFFF5A623),
        bgDeep = Color(0xFF160F0F), bgMid = Color(0xFF1E1414), bgTop = Color(0xFF261A1A),
        bgTopLight = Color(0xFF322323), bgTopDark = Color(0xFF422E2E),
        paperLight = Color(0xFFF8F0F0), paperMutedLight = Color(0xFFA88E8E),
        paperDark = Color(0xFFFFF5F2), paperMutedDark = Color(0xFFFFEBE8),
        inkLight = Color(0xFFFFE0DC), inkDark = Color(0xFFE8D0CC),
        trackRoadBand = Color(0xFF29191A), trackRoadEdge = Color(0xFF806665),
        modeRetroLight = Color(0xFFFF6B6B), modeRetroDark = Color(0xFFFF8E8E),
        modeUnlockLight = Color(0xFFFF6B6B), modeUnlockDark = Color(0xFFFF8E8E),
    )

    // 5 · Ink Crimson
    val inkCrimson = ArcadePreset(
        trackMid = Color(0xFF9E2B3A), trackEnd = Color(0xFF7A1F2C), trackHi = Color(0xFFC0603A),
        trackAccent = Color(0xFFC98A72), trackDebt = Color(0xFFC9A227),
        bgDeep = Color(0xFF17120F), bgMid = Color(0xFF1E1712), bgTop = Color(0xFF241C16),
        bgTopLight = Color(0xFF2E241C), bgTopDark = Color(0xFF443528),
        paperLight = Color(0xFFF3E9DC), paperMutedLight = Color(0xFFB6A492),
        paperDark = Color(0xFFFBF5EA), paperMutedDark = Color(0xFFF5ECDC),
        inkLight = Color(0xFFEFE4CF), inkDark = Color(0xFFE0D2B8),
        trackRoadBand = Color(0xFF241C14), trackRoadEdge = Color(0xFF6E5D48),
        modeRetroLight = Color(0xFF9E2B3A), modeRetroDark = Color(0xFFC0603A),
        modeUnlockLight = Color(0xFF9E2B3A), modeUnlockDark = Color(0xFFC0603A),
    )

    // 6 · Bronze Luxury
    val bronzeLuxury = ArcadePreset(
        trackMid = Color(0xFFE6C49A), trackEnd = Color(0xFFA67C52), trackHi = Color(0xFFC5A070),
        trackAccent = Color(0xFFB89468), trackDebt = Color(0xFF8B6340),
        bgDeep = Color(0xFF000000), bgMid = Color(0xFF1A120B), bgTop = Color(0xFF14100C),
        bgTopLight = Color(0xFF221A14), bgTopDark = Color(0xFF3D3228),
        paperLight = Color(0xFFF2E8DC), paperMutedLight = Color(0xFFBDBDBD),
        paperDark = Color(0xFFFAF6F0), paperMutedDark = Color(0xFFF5EDE0),
        inkLight = Color(0xFFEDE4D4), inkDark = Color(0xFFD8C8B0),
        trackRoadBand = Color(0xFF1A120B), trackRoadEdge = Color(0xFF6B5A48),
        modeRetroLight = Color(0xFFE6C49A), modeRetroDark = Color(0xFFC5A070),
        modeUnlockLight = Color(0xFFE6C49A), modeUnlockDark = Color(0xFFC5A070),
    )

    // 7 · Arcade (dopamine arcade)
    val arcade = ArcadePreset(
        trackMid = Color(0xFF4F46E5), trackEnd = Color(0xFF241E63), trackHi = Color(0xFF7C5CFF),
        trackAccent = Color(0xFF9A93F0), trackDebt = Color(0xFFFFC53D),
        bgDeep = Color(0xFF0E1020), bgMid = Color(0xFF14172B), bgTop = Color(0xFF171A2E),
        bgTopLight = Color(0xFF1F2338), bgTopDark = Color(0xFF2E3350),
        paperLight = Color(0xFFF2F4FF), paperMutedLight = Color(0xFF9AA2C4),
        paperDark = Color(0xFFF2F3F8), paperMutedDark = Color(0xFFFFFFFF),
        inkLight = Color(0xFFF7F8FC), inkDark = Color(0xFFE3E6F0),
        trackRoadBand = Color(0xFF101A33), trackRoadEdge = Color(0xFF6B7391),
        modeRetroLight = Color(0xFF7C5CFF), modeRetroDark = Color(0xFF4F8DFF),
        modeUnlockLight = Color(0xFF7C5CFF), modeUnlockDark = Color(0xFF4F8DFF),
    )

    // 8 · Cash Loop (aktif)
    val cashLoop = ArcadePreset(
        trackMid = Color(0xFF22C55E), trackEnd = Color(0xFF15803D), trackHi = Color(0xFF4ADE80),
        trackAccent = Color(0xFF86EFAC), trackDebt = Color(0xFFFFC53D),
        bgDeep = Color(0xFF0B0D12), bgMid = Color(0xFF11141B), bgTop = Color(0xFF161A22),
        bgTopLight = Color(0xFF1C212B), bgTopDark = Color(0xFF262C38),
        paperLight = Color(0xFFF4F6FA), paperMutedLight = Color(0xFF98A2B3),
        paperDark = Color(0xFFF6F8FA), paperMutedDark = Color(0xFFFFFFFF),
        inkLight = Color(0xFFF9FAFC), inkDark = Color(0xFFE4E8EE),
        trackRoadBand = Color(0xFF0B0D12), trackRoadEdge = Color(0xFF5B6472),
        modeRetroLight = Color(0xFF22C55E), modeRetroDark = Color(0xFF4ADE80),
        modeUnlockLight = Color(0xFF22C55E), modeUnlockDark = Color(0xFF4ADE80),
    )

    /** Aktif (seçili) preset. */
    val active: ArcadePreset get() = cashLoop
}
