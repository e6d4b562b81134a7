/*
 * encodeParams copies the caller's map, lets RequestUtils.addCommonParams add its entries to the
 * copy, and renders the result with buildQuery; getParams just delegates to encodeParams.
 */
package com.sylera.ishow.uitls;

import com.sylera.ishow.network.RequestUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Query strings for the web pages: with the signed common parameters of the HTTP requests
 * (encodeParams, getParams) or only the given ones (buildQuery).
 */
public class ParamUtils {

    public static String encodeParams(HashMap<String, String> params) {
        // Copying leaves the caller's map unchanged; a null map becomes an empty one, so the query
        // then holds only the common parameters.
        HashMap<String, String> all = params == null ? new HashMap<String, String>() : new HashMap<>(params);
        RequestUtils.addCommonParams(all);
        return buildQuery(all);
    }

    public static String getParams(HashMap<String, String> params) {
        return encodeParams(params);
    }

    public static String buildQuery(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // A null map gives an empty string; pairs are joined with '&' in the map's iteration
        // order, which is not fixed for a HashMap.
        if (params == null) return "";
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (sb.length() > 0) sb.append('&');
                // Keys and values are form-encoded as UTF-8, and a null value becomes empty; e.g.
                // q→"a b" gives "q=a+b".
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
