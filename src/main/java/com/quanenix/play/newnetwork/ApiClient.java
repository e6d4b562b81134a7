/*
 * Builds one shared ApiService when the class loads, through ServiceFactory with the base URL from
 * ServerSetting.url; getService returns that instance.
 */
package com.quanenix.play.newnetwork;

import com.quanenix.play.app.ServerSetting;
import com.quanenix.play.newnetwork.api.ApiService;
import com.quanenix.play.newnetwork.api.ServiceFactory;

public class ApiClient {
    private static ApiService service = ServiceFactory.create(ApiService.class, ServerSetting.url("https://service.example/"));

    public static ApiService getService() {
        return service;
    }
}
