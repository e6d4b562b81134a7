/*
 * Fetches the user's wallet from app/userMoney/wallet without building form fields, and
 * parseWalletInfo maps the whole reply body onto a WalletInfo.
 */
package com.quanenix.play.controller.request;

import com.quanenix.play.model.Method;
import com.quanenix.play.model.WalletInfo;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

@Method("app/userMoney/wallet")
public class WalletRequest extends PostRequest {
    public WalletRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String json) {
        return parseWalletInfo(json);
    }

    public WalletInfo parseWalletInfo(String result) {
        // No key is unwrapped first, so the fields of WalletInfo must match the top-level keys of
        // the reply.
        return JsonUtils.parseObject(result, WalletInfo.class);
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        return null;
    }
}
