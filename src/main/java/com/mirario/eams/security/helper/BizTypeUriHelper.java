/*
 * Extracts a business-type id from the current request URI, after removing the context path and an
 * optional /ws prefix. Results can be returned as a string, a Long or a BizTypeAssoc, and each
 * form wraps the previous one. Each form is null when the URI does not start with
 * /bizType/<digits>/. The class cannot be instantiated; its only constructor is private.
 */
package com.mirario.eams.security.helper;

import com.mirario.eams.infras.springmvc.RequestContextHelper;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

public abstract class BizTypeUriHelper {

    private BizTypeUriHelper() {
    }

    /**
     * Anchored at the start and requiring a slash after the digits, so /bizType/12 alone does not
     * match.
     */
    private static final Pattern URI_BIZ_TYPE_ID_PATTERN = Pattern.compile("^/bizType/(\\d+?)/.*");
    private static final String WS_PREFIX = "/ws";

    public static String getBizTypeIdString() {
        HttpServletRequest servletRequest = RequestContextHelper.getRequest();
        return extractBizTypeIdFromURI(servletRequest.getContextPath(), servletRequest.getRequestURI());
    }

    public static Long getBizTypeId() {
        String bizTypeId = BizTypeUriHelper.getBizTypeIdString();
        if (StringUtils.isNotBlank(bizTypeId)) {
            // A digit run too long for a long throws NumberFormatException.
            return Long.valueOf(bizTypeId);
        }
        return null;
    }

    public static BizTypeAssoc getBizTypeAssoc() {
        Long bizTypeIdLong = BizTypeUriHelper.getBizTypeId();
        if (bizTypeIdLong != null) {
            return new BizTypeAssoc(bizTypeIdLong);
        }
        return null;
    }

    protected static String extractBizTypeIdFromURI(String contextPath, String uri) {
        // Example: context /app and URI /app/ws/bizType/12/lesson reduce to /ws/bizType/12/lesson,
        // then to /bizType/12/lesson, which yields 12.
        String matchString = "".equals(contextPath) ? uri : uri.substring(contextPath.length());

        if (matchString.startsWith(WS_PREFIX)) {
            matchString = matchString.substring(WS_PREFIX.length());
        }

        Matcher matcher = URI_BIZ_TYPE_ID_PATTERN.matcher(matchString);

        if (matcher.matches()) {
            return matcher.group(1);
        }

        return null;
    }


}
