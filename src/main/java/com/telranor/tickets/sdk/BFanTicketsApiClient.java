package com.telranor.tickets.sdk;

import com.amazonaws.mobileconnectors.apigateway.ApiRequest;
import com.amazonaws.mobileconnectors.apigateway.ApiResponse;
import com.amazonaws.mobileconnectors.apigateway.annotation.Operation;
import com.amazonaws.mobileconnectors.apigateway.annotation.Parameter;
import com.amazonaws.mobileconnectors.apigateway.annotation.Service;
import com.telranor.tickets.sdk.model.Ticket;
import com.telranor.tickets.sdk.model.TicketBarcode;
import com.telranor.tickets.sdk.model.TicketETicket;
import com.telranor.tickets.sdk.model.TicketEventsList;
import com.telranor.tickets.sdk.model.TicketFriend;
import com.telranor.tickets.sdk.model.TicketResellInit;
import com.telranor.tickets.sdk.model.TicketSpectator;
import com.telranor.tickets.sdk.model.TicketSuccess;
import com.telranor.tickets.sdk.model.TicketUserIntegrations;
import com.telranor.tickets.sdk.model.TicketingNewPin;
import com.telranor.tickets.sdk.model.TicketingProfileList;
import com.telranor.tickets.sdk.model.TicketsList;
import com.telranor.tickets.sdk.model.TicketsResellCurrentList;
import com.telranor.tickets.sdk.model.TicketsResellList;

/**
 * A client for calling APIs in bfan_tickets
 */
@Service(endpoint = "")
public interface BFanTicketsApiClient {

    /**
     Dematerialize Ticket Operation
     This operation is used to dematerialize a ticket.
     *
     * @param org_id 
     * @param integration_id 
     * @param product_id 
     * @param event_id 
     * @return the dematerialized ticket
     */
    @Operation(method = "PUT", path = "/dematerialize_ticket/{org_id}")
    Ticket dematerializeTicketOrgIdPost(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "integration_id") String integration_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "product_id") String product_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "event_id") String event_id
    );

    /**
     Donate ticket Operation
     Donates a single ticket.
     *
     * @param org_id The account organization Id
     * @param ticket_id The ID of the current ticket
     * @param integration_id Represents the specific integration to work
     * @return the donated ticket
     */
    @Operation(method = "PUT", path = "/donate_ticket/{org_id}/ticket/{ticket_id}")
    Ticket donateTicketOrgIdTicketTicketIdPost(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "ticket_id") String ticket_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "integration_id") String integration_id
    );

    /**
     Create Listing Operation
     This operation is used to create a listing with tickets
     *
     * @param integration_id 
     * @param event_id 
     * @param org_id 
     * @param body the tickets to list
     * @return the created listing
     */
    @Operation(method = "POST", path = "/dt_listing_create/{org_id}")
    TicketsList dtListingCreateOrgIdPost(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "integration_id") String integration_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "event_id") String event_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "org_id") String org_id,
            TicketsList body
    );

    /**
     Delete Listing Operation
     This operation is used to delete a listing
     *
     * @param listing_id 
     * @param org_id 
     * @param integration_id 
     * @param event_id 
     * @return the deleted listing
     */
    @Operation(method = "PUT", path = "/dt_listing_delete/{org_id}")
    TicketsList dtListingDeleteOrgIdPost(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "listing_id") String listing_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "integration_id") String integration_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "event_id") String event_id
    );

    /**
     Update Listing Operation
     This operation is used to update a listing with tickets
     *
     * @param listing_id 
     * @param org_id 
     * @param integration_id 
     * @param event_id 
     * @param body the tickets of the listing
     * @return the updated listing
     */
    @Operation(method = "POST", path = "/dt_listing_update/{org_id}")
    TicketsList dtListingUpdateOrgIdPost(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "listing_id") String listing_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "integration_id") String integration_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "event_id") String event_id,
            TicketsList body
    );

    /**
     Resell Init Operation
     This operation is used to retrieve the data needed to start a resell.
     *
     * @param category_id 
     * @param org_id The organization from where to fetch the data
     * @param integration_id 
     * @param event_id 
     * @param listing_id 
     * @param ticket_id 
     * @param tickets_ids 
     * @return the resell init data
     */
    @Operation(method = "GET", path = "/dt_resell_init/{org_id}")
    TicketResellInit dtResellInitOrgIdGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "category_id") String category_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "integration_id") String integration_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "event_id") String event_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "listing_id") String listing_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "ticket_id") String ticket_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "tickets_ids") String tickets_ids
    );

    /**
     ETicket Operation
     ETicket Operation is used to get an active ETicket.
     *
     * @param ticket_id The ID of the current ticket
     * @param org_id The organization from where to fetch the data
     * @param ticket_format The requested ticket format
     * @return the e-ticket
     */
    @Operation(method = "GET", path = "/eticket/{org_id}/ticket/{ticket_id}")
    TicketETicket eticketOrgIdTicketTicketIdGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "ticket_id") String ticket_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "ticket_format") String ticket_format
    );

    /**
     * Invokes an arbitrary request against the API.
     *
     * @param request the request to send
     * @return the raw response
     */
    ApiResponse execute(ApiRequest request);

    /**
     Ticket Generation Operation
     This operation is used to generate a ticket barcode.
     *
     * @param ticket_id The ID of the current ticket
     * @param org_id The account organization ID
     * @return the generated barcode
     */
    @Operation(method = "POST", path = "/generate_ticket/{org_id}/ticket/{ticket_id}")
    TicketBarcode generateTicketOrgIdTicketTicketIdPost(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "ticket_id") String ticket_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "org_id") String org_id
    );

    /**
     Activates an integration to user id operation
     This operation is used to activate a client integration for a user
     *
     * @param org_id 
     * @param email The user's email to attach the integration to
     * @return the operation result
     */
    @Operation(method = "PUT", path = "/integration_use/{org_id}")
    TicketSuccess integrationUseOrgIdPut(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "email") String email
    );

    /**
     Lend ticket Operation
     This operation is used to lend a ticket to another user.
     *
     * @param org_id The account organization id.
     * @param integration_id Represents the specific integration to work
     * @param product_id 
     * @param event_id 
     * @param body the spectator to lend the ticket to
     * @return the lent ticket
     */
    @Operation(method = "POST", path = "/lend_ticket/{org_id}")
    Ticket lendTicketOrgIdPost(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "integration_id") String integration_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "product_id") String product_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "event_id") String event_id,
            TicketSpectator body
    );

    /**
     Fetches the ticketing profiles
     *
     * @param integration_ids 
     * @param org_id 
     * @return the ticketing profiles
     */
    @Operation(method = "GET", path = "/profile/{org_id}")
    TicketingProfileList profileOrgIdGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "integration_ids") String integration_ids,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "org_id") String org_id
    );

    /**
     RefreshPIN Operation
     This operation is used to refresh the PIN code.
     *
     * @param integration_id Represents the specific integration to work
     * @param org_id 
     * @return the new PIN
     */
    @Operation(method = "GET", path = "/refresh_pin")
    TicketingNewPin refreshPinGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "integration_id") String integration_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "org_id") String org_id
    );

    /**
     Rename spectator Operation
     This operation is used to rename a ticket.
     *
     * @param integration_id Represents the specific integration to work
     * @param ticket_id The ID of the current ticket
     * @param org_id The account organization ID
     * @param body the new spectator
     * @return the renamed ticket
     */
    @Operation(method = "POST", path = "/amend_ticket/{org_id}/ticket/{ticket_id}")
    Ticket renameTicketOrgIdTicketTicketIdPost(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "integration_id") String integration_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "ticket_id") String ticket_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "org_id") String org_id,
            TicketSpectator body
    );

    /**
     Resell Check Pin Operation
     This operation is used to check a friend's PIN for reselling.
     *
     * @param org_id The account organization id
     * @param pin The PIN code for adding friend as seller/buyer
     * @param client_id The client id of another user
     * @return the matching friend
     */
    @Operation(method = "GET", path = "/dt_resell_check_pin/{org_id}")
    TicketFriend resellCheckPinOrgIdGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "pin") String pin,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "client_id") String client_id
    );

    /**
     Get Resell Tickets Operation
     This operation is used to locate possible adjacent tickets for reselling.
     *
     * @param client_id The client id of another user
     * @param org_id The organization from where to fetch the data
     * @param integration_id 
     * @param event_id 
     * @param body the current tickets
     * @param hash_sign The hash sign
     * @return the adjacent tickets
     */
    @Operation(method = "POST", path = "/dt_resell_tickets_get/{org_id}")
    TicketsResellList resellTicketsGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "client_id") String client_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "integration_id") String integration_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "event_id") String event_id,
            TicketsResellCurrentList body,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "hash_sign") String hash_sign
    );

    /**
     Set Spectator Operation
     This operation is used to set spectator in a ticket.
     *
     * @param ticket_id The ID of the current ticket
     * @param org_id The account organization id.
     * @param body the spectator to set
     * @return the updated ticket
     */
    @Operation(method = "POST", path = "/ticket_spectator/{org_id}/ticket/{ticket_id}")
    Ticket ticketSpectatorOrgIdTicketTicketIdPost(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "ticket_id") String ticket_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "org_id") String org_id,
            TicketSpectator body
    );

    /**
     All tickets data Operation
     This operation is used to retrieve the tickets of an organization.
     *
     * @param org_id The organization from where to fetch the data
     * @param integration_ids 
     * @return the events with their tickets
     */
    @Operation(method = "GET", path = "/tickets/{org_id}")
    TicketEventsList ticketsOrgIdGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "integration_ids") String integration_ids
    );

    /**
     Fetches the ticketing profiles
     *
     * @param org_id Organization id of integration
     * @param integration_ids Integration id to be fetched
     * @return the ticketing profiles
     */
    @Operation(method = "GET", path = "/profile/{org_id}")
    TicketingProfileList ticketsProfileGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "integration_ids") String integration_ids
    );

    /**
     Transfer ticket Operation
     This operation is used to transfer a ticket to another user.
     *
     * @param integration_id Represents the specific integration to work
     * @param ticket_id The ID of the current ticket
     * @param org_id The account organization ID
     * @param body the spectator to transfer the ticket to
     * @return the transferred ticket
     */
    @Operation(method = "POST", path = "/transfer_ticket/{org_id}/ticket/{ticket_id}")
    Ticket transferTicketOrgIdTicketTicketIdPost(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "integration_id") String integration_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "ticket_id") String ticket_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "org_id") String org_id,
            TicketSpectator body
    );

    /**
     Fetches the activated integrations for a user&#39;s email
     This operation is used to fetch the activated integrations of a user
     *
     * @param org_id 
     * @param email The user&#39;s email to check for activated integrations
     * @return the user's integrations
     */
    @Operation(method = "GET", path = "/users_integrations/{org_id}")
    TicketUserIntegrations usersIntegrationsOrgIdGet(
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "path", name = "org_id") String org_id,
            @com.amazonaws.mobileconnectors.apigateway.annotation.Parameter(location = "query", name = "email") String email
    );

}
