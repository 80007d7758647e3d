/*
 * Percent-encodes and decodes URI components, tidies query strings and builds them from maps.
 * Encoding wraps URLEncoder, which uses form encoding and turns spaces into "+", then rewrites
 * each "+" to "%20". A literal "+" in the input is already "%2B" by then, so it survives. An
 * unsupported charset name surfaces as the unchecked EncodeURIComponentException or
 * DecodeURIComponentException.
 */
package com.mirario.eams.infras.http;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 修正URLEncoder的编码结果：空格(" ")编码成%20，而不是加号("+")。<br>
 */
public class UriUtils {
    /**
     * Default charset name for the overloads that take no charset.
     */
    private static String UTF_8 = "UTF-8";

    private UriUtils() {
    }

    public static String encodeURIComponent(String value) {
        return encodeURIComponent(value, UTF_8);
    }

    public static String encodeURIComponent(String value, String charsetEncode) {
        try {
            // e.g. "a b+c" first encodes to "a+b%2Bc", then becomes "a%20b%2Bc".
            return URLEncoder.encode(value, charsetEncode).replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new EncodeURIComponentException(e);
        }
    }

    public static String decodeURIComponent(String value) {
        return decodeURIComponent(value, UTF_8);
    }

    public static String decodeURIComponent(String value, String charsetEncode) {
        try {
            // URLDecoder turns "+" into a space as well as decoding %20, so both encodings decode
            // to the same text.
            return URLDecoder.decode(value, charsetEncode);
        } catch (UnsupportedEncodingException e) {
            throw new DecodeURIComponentException(e);
        }
    }

    /**
     * 该方法会除去无值的变量和空参数，规范化QueryString参数串。
     */
    public static String cleanQueryString(String queryString) {
        if (StringUtils.isBlank(queryString)) {
            return "";
        }

        StringBuilder tidyQueryString = new StringBuilder();
        // e.g. "a=1&&b=&c=2" splits into "a=1", "", "b=", "c=2"; the empty and valueless parts are
        // skipped, giving "a=1&c=2", while a bare name such as "flag" is kept.
        String[] split = queryString.split("&");
        for (String param : split) {
            if (param.endsWith("=") || StringUtils.isBlank(param)) {
                continue;
            }
            tidyQueryString.append(param).append('&');
        }

        if (tidyQueryString.length() > 0) {
            // Removes the trailing "&" that the loop leaves after the last kept parameter.
            tidyQueryString.deleteCharAt(tidyQueryString.length() - 1);
        }

        return tidyQueryString.toString();
    }

    /**
     * 根据Entry&lt;K,V&gt;拼装Query String
     */
    public static String createQueryString(Map<String, String> params) {
        return createQueryString(params, UTF_8);
    }

    /**
     * 根据Entry&lt;K,V&gt;拼装Query String
     */
    public static String createQueryString(Map<String, String> params, String charsetEncode) {
        if (MapUtils.isEmpty(params)) {
            return "";
        }

        List<String> components = new ArrayList<>(params.size());

        for (Map.Entry<String, String> param : params.entrySet()) {
            String name = param.getKey();
            String value = param.getValue();
            // Only values are encoded and names are used as given; order follows the map's entry
            // set, e.g. {"q": "a b"} gives "?q=a%20b".
            components.add(name + "=" + encodeURIComponent(value, charsetEncode));
        }
        // Unlike cleanQueryString, the result starts with "?", while a null or empty map gives ""
        // with no "?".
        return "?" + StringUtils.join(components, "&");
    }

    /**
     * Unchecked wrapper, so callers of encodeURIComponent need not handle
     * UnsupportedEncodingException.
     */
    public static class EncodeURIComponentException extends RuntimeException {

        private static final long serialVersionUID = -6012277009687404239L;

        public EncodeURIComponentException(Throwable cause) {
            super(cause);
        }
    }

    public static class DecodeURIComponentException extends RuntimeException {

        private static final long serialVersionUID = 4496967369187858402L;

        public DecodeURIComponentException(Throwable cause) {
            super(cause);
        }
    }
}
