/*
 * Resolves backend error strings to enum values, each paired with a message resource, through a
 * map built once when the companion initializes. Network and Unknown carry no wire string.
 */
package com.quarotia.rewards.api

import com.quarotia.rewards.R

/**
 * Closed set of domain error codes the backend returns.
 * fromWire() maps the code string, falling back to Unknown;
 * messageRes is the string resource shown to the user.
 */
enum class ApiErrorCode(val wire: String, val messageRes: Int) {
    InvalidInput("E_INVALID_INPUT", R.string.error_invalid_input),
    Unauthenticated("E_UNAUTHENTICATED", R.string.error_unauthenticated),
    Forbidden("E_FORBIDDEN", R.string.error_forbidden),
    NotFound("E_NOT_FOUND", R.string.error_not_found),
    OfferUnavailable("E_OFFER_UNAVAILABLE", R.string.error_offer_unavailable),
    GeoBlocked("E_GEO_BLOCKED", R.string.error_geo_blocked),
    InsufficientBalance("E_INSUFFICIENT_BALANCE", R.string.error_insufficient_balance),
    CashoutNotAllowed("E_CASHOUT_NOT_ALLOWED", R.string.error_cashout_not_allowed),
    PromoCodeInvalid("E_PROMO_CODE_INVALID", R.string.error_promo_code_invalid),
    AlreadyClaimed("E_ALREADY_CLAIMED", R.string.error_already_claimed),
    AccountBlocked("E_ACCOUNT_BLOCKED", R.string.error_account_blocked),
    Maintenance("E_MAINTENANCE", R.string.error_maintenance),
    RateLimited("E_RATE_LIMITED", R.string.error_rate_limited),
    ServerError("E_SERVER_ERROR", R.string.error_server),
    /**
     * With an empty wire string this entry is left out of byWire, so fromWire never returns it and
     * only code naming it directly can produce it.
     */
    Network("", R.string.error_network),
    Unknown("", R.string.error_unknown);

    companion object {
        /**
         * Filtering empty wire strings means an empty code finds no match here.
         */
        private val byWire: Map<String, ApiErrorCode> =
            entries.filter { it.wire.isNotEmpty() }.associateBy { it.wire }

        /**
         * "E_RATE_LIMITED" gives RateLimited, while null, "" and "e_rate_limited" give Unknown,
         * since matching is case-sensitive.
         */
        fun fromWire(code: String?): ApiErrorCode = code?.let { byWire[it] } ?: Unknown
    }
}
