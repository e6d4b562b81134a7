/*
 * Checks for an app version at a URL the caller supplies. Unlike the annotated requests, it names
 * its own URL and builds the Response itself.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Version;
import com.quanenix.play.net.DefaultRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

public class VersionCheck extends DefaultRequest<Version> {

    /**
     * Set once in the constructor and returned unchanged by setUrl.
     */
    private String url;
    public VersionCheck(ResultListener<Version> resultListener, String url) {
        super(resultListener);
        this.url = url;
    }

    @Override
    public String setUrl() {
        return url;
    }

    @Override
    public Response<Version> handleRespanse(String response) {
        // The whole response text is parsed as a Version and placed as the Response's data; no
        // other Response fields are set here.
        Version version = JsonUtils.parseObject(response, Version.class);
        Response<Version> mResponse = new Response<>();
        mResponse.setData(version);
        return mResponse;
    }
}
