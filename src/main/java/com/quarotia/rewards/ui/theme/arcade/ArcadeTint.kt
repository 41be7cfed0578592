package com.quarotia.rewards.ui.theme.arcade

import androidx.compose.ui.graphics.Color

/**
 * Arcade "saf mod" aksan paleti ve kart tint yardımcıları.
 *
 * Kartın tint bandı, logo yüzeyi ve seçim dairesi kartın kendi `tintHex` rengini
 * kullanır. Aynı tint tek aileden türetilir:
 *
 * - **Şeffaf yüzey** (koyu temada düşük alfa): `tint @ %16`  → [surface]
 * - **Opak vurgu** (border / seçim dolgusu / aksan): tam `tint` → aynı `Color`
 * - **Üzerine yazı/ikon**: açık temada [onTint], koyu temada tint → [onSurface]
 * - **Mutlak yazı**: koyu `#101A33` → [onTint]
 *
 * Renk hiç gelmezse (`tintHex` yok / bozuk) kart, sabit bir palete anahtarın
 * `hashCode()` değeriyle [forSeed] üzerinden atanır.
 */
object ArcadeTint {

    // Aksan renkleri.
    val lilac = Color(0xFFEDE7FF)
    /**
     * These six only take part in hashing through the order of the all list below.
     */
    val amber = Color(0xFFFFE9A8)
    val mint = Color(0xFFD7F5E3)
    val blush = Color(0xFFFFE3E6)
    val sky = Color(0xFFDCF1FC)
    val peach = Color(0xFFFFE0CC)

    /** Hash atamasında kullanılan sıralı, sabit palet. Sıra veya boyut değişirse
     *  mevcut kart→renk eşleşmeleri kayar. */
    val all = listOf(lilac, sky, amber, mint, blush, peach)

    /** Açık yüzeyler için mutlak koyu yazı. `#101A33`. */
    val onTint = Color(0xFF101A33)

    /**
     * Anahtar → palet rengi. Aynı `hashCode()` her zaman aynı renk.
     *
     * `Math.floorMod` negatif hash'te de indeksi sağ tutar.
     */
    fun forSeed(seed: Any): Color = all[Math.floorMod(seed.hashCode(), all.size)]

    /**
     * Backend `tintHex` → [Color]. Parse başarısız / null ise [seed] için
     * palet rengine düşer.
     *
     * Kabul edilen biçimler: `RRGGBB` veya `AARRGGBB`, `#` önekiyle ya da öneksiz.
     */
    fun parse(hex: String?, seed: Any): Color {
        // Null input falls back at once; surrounding spaces and one leading hash are stripped
        // before checking.
        val clean = hex?.trim()?.removePrefix("#") ?: return forSeed(seed)
        // Any other length, including empty after trimming, is treated as broken input.
        if (clean.length != 6 && clean.length != 8) return forSeed(seed)
        // A sign or any non-hex character fails here and falls back to the palette instead of
        // throwing.
        val value = clean.toLongOrNull(16) ?: return forSeed(seed)
        // A six-digit value has no alpha, so full opacity is ORed in; for example "1A2B3C" becomes
        // 0xFF1A2B3C, while eight digits keep their own alpha.
        return Color(if (clean.length == 6) value or 0xFF000000L else value)
    }

    /**
     * Logo yüzeyi / tint bandı dolgusu.
     *
     * - Açık tema: tam tint rengi.
     * - Koyu tema: şeffaf yüzey (`tint @ %16`).
     */
    fun surface(tint: Color, isDark: Boolean): Color =
        if (isDark) tint.copy(alpha = 0.16f) else tint

    /**
     * Logo yüzeyi / seçim dairesi üzerindeki etiket rengi.
     *
     * - Açık tema: daima koyu [onTint].
     * - Koyu tema: tint'in kendisi.
     */
    fun onSurface(tint: Color, isDark: Boolean): Color =
        if (isDark) tint else onTint
}
