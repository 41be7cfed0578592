/*
 * Pages through support tickets and files new ones through ApiService, with apiCall turning each
 * request into a Resource for the caller.
 */
package com.quarotia.rewards.data.repositories

import com.quarotia.rewards.api.ApiService
import com.quarotia.rewards.api.PagedSource
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.api.apiCall
import com.quarotia.rewards.data.models.CreateTicketRequest
import com.quarotia.rewards.data.models.Ticket
import com.quarotia.rewards.data.models.TicketCreated
import javax.inject.Inject

class SupportRepository @Inject constructor(private val apiService: ApiService) {

    /**
     * The perPage argument is ignored, so getTickets receives only the page number.
     */
    fun tickets(): PagedSource<Ticket> = PagedSource(25, { it.id }) { page, _ ->
        apiCall { apiService.getTickets(page) }
    }

    /**
     * Blank fields are not rejected. An all-space subject is sent as an empty string, and an email
     * of "  " trims to "" and so becomes null.
     */
    suspend fun createTicket(
        subject: String,
        message: String,
        offerId: Int? = null,
        email: String? = null
    ): Resource<TicketCreated> = apiCall {
        // Trim the input; a blank email is sent as null.
        apiService.createTicket(
            CreateTicketRequest(
                subject = subject.trim(),
                message = message.trim(),
                offerId = offerId,
                email = email?.trim()?.takeIf { it.isNotEmpty() }
            )
        )
    }
}
