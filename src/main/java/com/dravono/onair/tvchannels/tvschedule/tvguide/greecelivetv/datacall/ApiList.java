/*
 * Declares the GET endpoints of the remote TV service for Retrofit. Every method sends its first
 * argument as the Authorization header and places the app id in the first path segment. Each
 * method returns a Call that does nothing until the caller executes or enqueues it; the response
 * type then decides how Gson or another converter parses the body.
 */
package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.datacall;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

import unnamed.AllDayProgrammesResponse;
import unnamed.ChannelsResponse;
import unnamed.ProgrammesResponse;
import unnamed.SearchResponse;
import unnamed.TodayResponse;

public interface ApiList {

    @GET("{apps_id}/channels")
    Call<ChannelsResponse> getChannels(
            @Header("Authorization") String header,
            @Path("apps_id") String appId
    );

    @GET("{apps_id}/search/{query}")
    Call<SearchResponse> search(
            @Header("Authorization") String header,
            @Path("apps_id") String appId,
            @Path("query") String query
    );

    @GET("{apps_id}/onair")
    Call<ProgrammesResponse> onair(
            @Header("Authorization") String header,
            @Path("apps_id") String appId
    );

    @GET("{apps_id}/{ch_id}/programmes")
    Call<ProgrammesResponse> getProgrammes(
            @Header("Authorization") String header,
            @Path("apps_id") String appId,
            @Path("ch_id") String ch_id
    );

    /**
     * Uses the same path parameters as getProgrammes with the programmes_allday suffix, but parses
     * into a different response type.
     */
    @GET("{apps_id}/{ch_id}/programmes_allday")
    Call<AllDayProgrammesResponse> getProgrammesAll(
            @Header("Authorization") String header,
            @Path("apps_id") String appId,
            @Path("ch_id") String ch_id
    );

    /**
     * All ids travel in one path segment as a string the caller formats, and the reply is parsed
     * like getChannels.
     */
    @GET("{apps_id}/favorites/{ids}")
    Call<ChannelsResponse> getFavorites(
            @Header("Authorization") String header,
            @Path("apps_id") String appId,
            @Path("ids") String ids
    );

    @GET("{apps_id}/today")
    Call<TodayResponse> today(
            @Header("Authorization") String header,
            @Path("apps_id") String appId
    );
}
