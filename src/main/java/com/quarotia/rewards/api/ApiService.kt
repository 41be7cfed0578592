/*
 * Declares the Retrofit contract for the rewards backend's v1 REST API, grouped by area from
 * account and reference data through the catalog, wallet, redemption and engagement features to
 * support tickets. Every method is a suspend function returning a Retrofit Response around an
 * ApiEnvelope, so a non-2xx reply does not throw and callers check the HTTP status and the
 * envelope themselves. Paths have no leading slash, so Retrofit resolves them relative to the base
 * URL's path. Optional query parameters default to null, and Retrofit leaves null queries out of
 * the URL, so callers pass only the filters they need.
 */
package com.quarotia.rewards.api

import com.quarotia.rewards.data.models.AppNotification
import com.quarotia.rewards.data.models.CashoutOptions
import com.quarotia.rewards.data.models.CashoutRequest
import com.quarotia.rewards.data.models.ClickResult
import com.quarotia.rewards.data.models.ConfigResponse
import com.quarotia.rewards.data.models.ContentPage
import com.quarotia.rewards.data.models.Country
import com.quarotia.rewards.data.models.CreateCashoutRequest
import com.quarotia.rewards.data.models.CreateTicketRequest
import com.quarotia.rewards.data.models.HomeFeed
import com.quarotia.rewards.data.models.Language
import com.quarotia.rewards.data.models.LevelBoard
import com.quarotia.rewards.data.models.MobileUser
import com.quarotia.rewards.data.models.Offer
import com.quarotia.rewards.data.models.OfferDetail
import com.quarotia.rewards.data.models.OfferTroubleshoot
import com.quarotia.rewards.data.models.PromoRedeemResult
import com.quarotia.rewards.data.models.Provider
import com.quarotia.rewards.data.models.Quest
import com.quarotia.rewards.data.models.QuestClaimResult
import com.quarotia.rewards.data.models.RedeemPromoRequest
import com.quarotia.rewards.data.models.ReferralSummary
import com.quarotia.rewards.data.models.ReferredFriend
import com.quarotia.rewards.data.models.RegisterDeviceRequest
import com.quarotia.rewards.data.models.RelinkGuestRequest
import com.quarotia.rewards.data.models.RelinkResult
import com.quarotia.rewards.data.models.SdkConfig
import com.quarotia.rewards.data.models.StreakBoard
import com.quarotia.rewards.data.models.StreakClaimResult
import com.quarotia.rewards.data.models.Ticket
import com.quarotia.rewards.data.models.TicketCreated
import com.quarotia.rewards.data.models.UpdateProfileRequest
import com.quarotia.rewards.data.models.UsageReportRequest
import com.quarotia.rewards.data.models.UsageReportResult
import com.quarotia.rewards.data.models.UserOffer
import com.quarotia.rewards.data.models.Wallet
import com.quarotia.rewards.data.models.WalletTransaction

import kotlinx.serialization.json.JsonElement

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The Rewards API v1 endpoints. Sign-in and token refresh live on [AuthApi].
 */
interface ApiService {

    // --- Auth
    @GET("api/v1/auth/me")
    suspend fun authMe(): Response<ApiEnvelope<MobileUser>>

    /** Links this device's guest account to the signed-in user. */
    @POST("api/v1/auth/relink")
    suspend fun relinkGuest(@Body request: RelinkGuestRequest): Response<ApiEnvelope<RelinkResult>>

    /**
     * PATCH sends the UpdateProfileRequest body. The reply is a MobileUser, the same type authMe
     * returns, so it can replace a user held from an earlier authMe call.
     */
    @PATCH("api/v1/auth/profile")
    suspend fun updateProfile(@Body request: UpdateProfileRequest): Response<ApiEnvelope<MobileUser>>

    /** Registers this device with the backend. */
    @POST("api/v1/auth/device")
    suspend fun registerDevice(@Body request: RegisterDeviceRequest): Response<ApiEnvelope<JsonElement>>

    /**
     * The envelope's data is typed as a raw JsonElement because no model is mapped for this reply,
     * so callers rely on the status and envelope rather than a parsed result.
     */
    @DELETE("api/v1/auth/account")
    suspend fun deleteAccount(): Response<ApiEnvelope<JsonElement>>

    // --- Reference data
    @GET("api/v1/config")
    suspend fun getConfig(): Response<ApiEnvelope<ConfigResponse>>

    /**
     * Like getCountries below, this takes no arguments and returns a plain list inside the
     * envelope rather than a wrapper model.
     */
    @GET("api/v1/locales")
    suspend fun getLocales(): Response<ApiEnvelope<List<Language>>>

    @GET("api/v1/countries")
    suspend fun getCountries(): Response<ApiEnvelope<List<Country>>>

    /**
     * Retrofit URL-encodes slug into the single {slug} segment by default. A slug containing '/'
     * becomes %2F and stays one segment instead of adding path levels.
     */
    @GET("api/v1/pages/{slug}")
    suspend fun getPage(@Path("slug") slug: String): Response<ApiEnvelope<ContentPage>>

    // --- The catalog
    @GET("api/v1/home")
    suspend fun getHome(@Query("screen") screen: String? = null): Response<ApiEnvelope<HomeFeed>>

    /**
     * Every filter is optional. With no arguments, getOffers() sends a bare api/v1/offers. For
     * example, getOffers(category = "games", page = 2) produces
     * api/v1/offers?category=games&page=2. featured is sent as true or false only when it is
     * non-null.
     */
    @GET("api/v1/offers")
    suspend fun getOffers(
        @Query("type") type: String? = null,
        @Query("category") category: String? = null,
        @Query("provider") provider: String? = null,
        @Query("featured") featured: Boolean? = null,
        @Query("search") search: String? = null,
        @Query("sort") sort: String? = null,
        @Query("page") page: Int? = null,
        @Query("per_page") perPage: Int? = null,
    ): Response<ApiEnvelope<List<Offer>>>

    /**
     * Returns the same Offer list model as getOffers, but from a separate endpoint that accepts
     * only sort and paging parameters.
     */
    @GET("api/v1/surveys")
    suspend fun getSurveys(
        @Query("sort") sort: String? = null,
        @Query("page") page: Int? = null,
        @Query("per_page") perPage: Int? = null,
    ): Response<ApiEnvelope<List<Offer>>>

    /**
     * The id is an Int path segment. The reply is the OfferDetail model rather than the list-item
     * Offer that getOffers returns.
     */
    @GET("api/v1/offers/{id}")
    suspend fun getOffer(@Path("id") id: Int): Response<ApiEnvelope<OfferDetail>>

    /** Diagnoses why an offer isn't available to the user. */
    @GET("api/v1/offers/{id}/troubleshoot")
    suspend fun troubleshootOffer(@Path("id") id: Int): Response<ApiEnvelope<OfferTroubleshoot>>

    /** Starts an offer and returns the click result. */
    @POST("api/v1/offers/{id}/click")
    suspend fun clickOffer(@Path("id") id: Int): Response<ApiEnvelope<ClickResult>>

    // --- The user's offers

    @GET("api/v1/me/offers")
    suspend fun getMyOffers(
        @Query("status") status: String? = null,
        @Query("page") page: Int? = null,
        @Query("per_page") perPage: Int? = null,
    ): Response<ApiEnvelope<List<UserOffer>>>

    /** Reports usage for one of the user's offers. */
    @POST("api/v1/me/offers/{id}/usage")
    suspend fun reportOfferUsage(
        @Path("id") id: Int,
        @Body body: UsageReportRequest,
    ): Response<ApiEnvelope<UsageReportResult>>

    // --- Wallet

    @GET("api/v1/wallet")
    suspend fun getWallet(): Response<ApiEnvelope<Wallet>>

    /**
     * type narrows the transaction list, and page and per_page paginate it. Each is dropped from
     * the query when null.
     */
    @GET("api/v1/wallet/transactions")
    suspend fun getTransactions(
        @Query("type") type: String? = null,
        @Query("page") page: Int? = null,
        @Query("per_page") perPage: Int? = null,
    ): Response<ApiEnvelope<List<WalletTransaction>>>

    // --- Redeem: promo codes + cashout

    @POST("api/v1/promo-codes/redeem")
    suspend fun redeemPromoCode(@Body request: RedeemPromoRequest): Response<ApiEnvelope<PromoRedeemResult>>

    @GET("api/v1/cashout/options")
    suspend fun getCashoutOptions(): Response<ApiEnvelope<CashoutOptions>>

    /**
     * GET and POST share this path, and the HTTP verb selects the action. This call lists requests
     * page by page, while createCashoutRequest adds one.
     */
    @GET("api/v1/cashout/requests")
    suspend fun getCashoutRequests(
        @Query("page") page: Int? = null,
        @Query("per_page") perPage: Int? = null,
    ): Response<ApiEnvelope<List<CashoutRequest>>>

    /**
     * Posts a CreateCashoutRequest body and gets back the created CashoutRequest, the same model
     * the list call returns.
     */
    @POST("api/v1/cashout/requests")
    suspend fun createCashoutRequest(@Body request: CreateCashoutRequest): Response<ApiEnvelope<CashoutRequest>>

    /**
     * DELETE on one request's path cancels it. The reply carries a CashoutRequest rather than an
     * empty body.
     */
    @DELETE("api/v1/cashout/requests/{id}")
    suspend fun cancelCashoutRequest(@Path("id") id: Int): Response<ApiEnvelope<CashoutRequest>>

    // --- Quests

    @GET("api/v1/quests")
    suspend fun getQuests(): Response<ApiEnvelope<List<Quest>>>

    /**
     * Claims by quest id. The result is a separate QuestClaimResult, not an updated Quest.
     */
    @POST("api/v1/quests/{id}/claim")
    suspend fun claimQuest(@Path("id") id: Int): Response<ApiEnvelope<QuestClaimResult>>

    // --- Streak

    @GET("api/v1/streak")
    suspend fun getStreak(): Response<ApiEnvelope<StreakBoard>>

    /**
     * Unlike claimQuest, this takes no id, so what gets claimed is decided from the session alone.
     */
    @POST("api/v1/streak/claim")
    suspend fun claimStreak(): Response<ApiEnvelope<StreakClaimResult>>

    // --- Levels

    @GET("api/v1/levels")
    suspend fun getLevels(): Response<ApiEnvelope<LevelBoard>>

    // --- Referral

    @GET("api/v1/referral")
    suspend fun getReferral(): Response<ApiEnvelope<ReferralSummary>>

    @GET("api/v1/referral/friends")
    suspend fun getReferredFriends(
        @Query("page") page: Int? = null,
        @Query("per_page") perPage: Int? = null,
    ): Response<ApiEnvelope<List<ReferredFriend>>>

    // --- Notifications

    @GET("api/v1/notifications")
    suspend fun getNotifications(
        @Query("page") page: Int? = null,
        @Query("per_page") perPage: Int? = null,
    ): Response<ApiEnvelope<List<AppNotification>>>

    /**
     * Notification ids are Strings here, unlike the Int ids used for offers, quests and cashout
     * requests. The value is URL-encoded into the path as given.
     */
    @POST("api/v1/notifications/{id}/read")
    suspend fun markNotificationRead(@Path("id") id: String): Response<ApiEnvelope<JsonElement>>

    /**
     * Takes no ids. Like markNotificationRead, it types the envelope data as an untyped
     * JsonElement.
     */
    @POST("api/v1/notifications/read-all")
    suspend fun markAllNotificationsRead(): Response<ApiEnvelope<JsonElement>>

    // --- Providers

    @GET("api/v1/providers")
    suspend fun getProviders(): Response<ApiEnvelope<List<Provider>>>

    /**
     * The slug is URL-encoded into one path segment, the same way as in openProvider below.
     */
    @GET("api/v1/providers/{slug}/sdk-config")
    suspend fun getSdkConfig(@Path("slug") slug: String): Response<ApiEnvelope<SdkConfig>>

    /** Opens a provider; [placement] is optional and left out when null. */
    @POST("api/v1/providers/{slug}/open")
    suspend fun openProvider(
        @Path("slug") slug: String,
        @Query("placement") placement: String? = null,
    ): Response<ApiEnvelope<ClickResult>>

    // --- Support tickets

    @POST("api/v1/support/tickets")
    suspend fun createTicket(@Body request: CreateTicketRequest): Response<ApiEnvelope<TicketCreated>>

    /**
     * Only page is exposed, with no per_page parameter unlike the other paged lists, so the page
     * size is whatever the server applies.
     */
    @GET("api/v1/support/tickets")
    suspend fun getTickets(@Query("page") page: Int? = null): Response<ApiEnvelope<List<Ticket>>>
}
