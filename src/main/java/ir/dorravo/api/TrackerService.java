/*
 * Declares three HTTP calls through annotations. The first is a GET to an absolute tracker URL
 * with one path segment. The second is a GET for attribution data of one user of one app. The
 * third is a JSON POST of an engagement event, with the application id, authorization, platform
 * and SDK version sent as headers. Each call returns an ApiCall that wraps its response type.
 */
package ir.dorravo.api;

import engagement.EngagementEvent;

import httpapi.HeaderParam;
import httpapi.HttpGet;
import httpapi.HttpPost;
import httpapi.JsonBody;
import httpapi.PathParam;
import httpapi.StaticHeaders;

import ir.dorravo.AttributionData;
import ir.dorravo.network.ResponseModel;

import netclient.ApiCall;

public interface TrackerService {

    @HttpGet("https://tracker.dorravo.ir/{metrixTracker}")
    ApiCall<Void> fetchTrackerInfo(@PathParam("metrixTracker") String metrixTracker);

    @HttpGet("/apps/{appId}/users/{userId}/attribution-info")
    ApiCall<AttributionData> getAttributionData(@PathParam("appId") String appId, @PathParam("userId") String userId);

    /**
     * Sends an engagement event to the server.
     */
    @StaticHeaders("Content-Type: application/json")
    @HttpPost("/v3/engagement_event")
    ApiCall<ResponseModel> postEngagementEvent(@HeaderParam("X-Application-Id") String appId,
            @HeaderParam("Authorization") String secureEncodedToken,
            @HeaderParam("MTX-Platform") String sdkPlatform,
            @HeaderParam("MTX-SDK-Version") String sdkVersion,
            @JsonBody EngagementEvent rawEngagementEvent);
}
