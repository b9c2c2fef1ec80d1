/*
 * Turns a map of form fields into the URL-encoded body that a POST sends.
 */
package com.talmevan.common.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 文件描述：网络工具
 */
public class NetUtil {

    /**
     * Form body of a POST: name=value pairs joined by '&', each URL-encoded as UTF-8. An empty or
     * null map gives "".
     */
    public static String parserPostParams(HashMap<String, String> params) {
        StringBuffer sb = new StringBuffer();
        if (params == null || params.size() == 0) {
            return "";
        }
        try {
            Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> e = it.next();
                // The separator goes before every pair but the first, so two fields give "a=1&b=2"
                // in the map's iteration order, and a HashMap does not fix that order.
                if (sb.length() > 0) {
                    sb.append("&");
                }
                // Form encoding turns a space into '+' and escapes '&' and '=', so "a b" with
                // value "c&d=" is sent as a+b=c%26d%3D.
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8"));
                sb.append("=");
                sb.append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this branch is not reached in practice.
            e.printStackTrace();
        }
        return sb.toString();
    }
}
