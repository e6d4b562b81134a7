/*
 * Requests the home index, with an empty parameter map, from the endpoint named in the Method
 * annotation, and turns the JSON reply into a HomeIndexOne for HomePresenter's index callback.
 * parseIndex pulls the ads, recommend, popular and game sections out as JSON strings and maps each
 * to its type. Each parse also stores the raw game JSON in preferences.
 */
package com.sylera.ishow.main.home.request;

import android.text.TextUtils;

import com.sylera.ishow.main.home.bean.BannerInfo;
import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.main.home.bean.HomeIndexOne;
import com.sylera.ishow.model.Method;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.JsonUtils;
import com.sylera.ishow.uitls.PreferenceUtils;

import java.util.HashMap;

@Method(_action = "ThirdSdk/Layout", _do = "IndexData")
public class HomeIndexRequest extends ApiRequest {

    @Override
    public Object parseData(String string) {
        return parseIndex(string);
    }

    public HomeIndexRequest(ResponseListener listener) {
        super(listener);
    }

    @Override
    public HashMap<String, String> buildParams(String... args) {
        HashMap<String, String> params = new HashMap<>();
        return params;
    }

    public HomeIndexOne parseIndex(String jsonData) {
        HomeIndexOne indexOne = new HomeIndexOne();

        String ads = JsonUtils.optJsonString(jsonData, "ads", "");
        // Only ads is checked for emptiness, so a reply without ads leaves getAds null, while
        // recommend and popular always go through fromJsonList.
        if (!TextUtils.isEmpty(ads)) {
            indexOne.setAds(JsonUtils.fromJsonList(ads, BannerInfo.class));
        }
        String recommend = JsonUtils.optJsonString(jsonData, "recommend", "");
        indexOne.setRecommend(JsonUtils.fromJsonList(recommend, HomeAnchor.class));
        String popular = JsonUtils.optJsonString(jsonData, "popular", "");
        indexOne.setPopular(JsonUtils.fromJsonList(popular, HomeAnchor.class));

        String game = JsonUtils.optJsonString(jsonData, "game", "");
        // Written on every parse, so a reply without a game section replaces the stored value with
        // the default empty string.
        PreferenceUtils.putString("gameInfo", game);
        indexOne.setGame(JsonUtils.fromJson(game, HomeIndexOne.GameBean.class));

        return indexOne;
    }
}
