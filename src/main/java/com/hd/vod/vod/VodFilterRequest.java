/*
 * Fetches the filter API by GET and turns the UTF-8 body into a VodFilter with Gson on Volley's
 * worker thread. Volley then hands the result to the listener given at construction on the main
 * thread.
 */
package com.hd.vod.vod;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.hd.vod.vod.domain.VodFilter;

import java.nio.charset.StandardCharsets;

/**
 * Volley request for the filter API: maps its JSON answer to a VodFilter with Gson.
 */
class VodFilterRequest extends Request<VodFilter> {

    final Response.Listener<VodFilter> listener;

    VodFilterRequest(String url, Response.Listener<VodFilter> listener) {
        super(Method.GET, url, null);
        this.listener = listener;
    }

    @Override
    protected Response<VodFilter> parseNetworkResponse(NetworkResponse response) {
        String json = new String(response.data, StandardCharsets.UTF_8);
        // Gson yields null for an empty body, so the listener can receive null. The cache headers
        // let Volley's cache reuse the answer.
        return Response.success(new Gson().fromJson(json, VodFilter.class), HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(VodFilter response) {
        listener.onResponse(response);
    }
}
