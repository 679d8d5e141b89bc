/*
 * Computes a request signature: the parameters are sorted by key and joined as /key/value
 * segments, and then the URL, that joined string and the token are concatenated and handed to
 * MD5Util.encodeBy32BitMD5.
 */
package com.soldato.network_module.http.interceptor;

import com.soldato.network_module.http.utils.MD5Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HTTPStringHelper {

    public static String generateMD5(String url, Map<String, String> params, String token) {
        String keyString = getKeySetString(params);
        String string = url + keyString + token;
        return MD5Util.encodeBy32BitMD5(string);
    }

    public static String getKeySetString(Map<String, String> params) {

        StringBuffer sb = new StringBuffer(params.size() * 20);
        Set<String> keySet = params.keySet();

        List<String> keyList = new ArrayList<String>(keySet);
        // Sorting makes the signature independent of HashMap order; for example, {b=2, a=1} always
        // yields /a/1/b/2.
        Collections.sort(keyList);
        for (int i = 0; i < keyList.size(); i++) {

            String key = keyList.get(i);
            sb.append("/");
            sb.append(key);
            sb.append("/");
            sb.append(params.get(key));
        }
        return sb.toString();
    }
}
