/*
 * Extracts a semester id from the current request URI after removing the context path. It offers
 * string, Long and SemesterAssoc forms, and each is null when no /semester/<digits>/ segment is
 * present. Unlike the business-type helper, the semester segment may appear anywhere in the path,
 * so no prefix has to be stripped first.
 */
package com.mirario.eams.security.helper;

import com.mirario.eams.infras.springmvc.RequestContextHelper;
import com.mirario.eams.system.calendar.domain.model.SemesterAssoc;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

public abstract class SemesterUriHelper {

    private SemesterUriHelper() {
    }

    /**
     * The lazy leading .*? picks the first /semester/<digits>/ that matches. A trailing slash
     * after the digits is required.
     */
    private static final Pattern URI_SEMESTER_ID_PATTERN = Pattern.compile(".*?/semester/(\\d+?)/.*");

    public static String getSemesterIdString() {
        HttpServletRequest servletRequest = RequestContextHelper.getRequest();
        return extractSemesterIdFromURI(servletRequest.getContextPath(), servletRequest.getRequestURI());
    }

    public static Long getSemesterId() {
        String semesterId = SemesterUriHelper.getSemesterIdString();
        if (StringUtils.isNotBlank(semesterId)) {
            // A digit run too long for a long throws NumberFormatException.
            return Long.valueOf(semesterId);
        }
        return null;
    }

    public static SemesterAssoc getSemesterAssoc() {
        Long semesterIdLong = SemesterUriHelper.getSemesterId();
        if (semesterIdLong != null) {
            return new SemesterAssoc(semesterIdLong);
        }
        return null;
    }

    // the uri (after the context path) must look like .../semester/:semesterId/...
    protected static String extractSemesterIdFromURI(String contextPath, String uri) {
        // Example: context /ctx and URI /ctx/bizType/1/semester/20/course match against
        // /bizType/1/semester/20/course, which yields 20.
        Matcher matcher = "".equals(contextPath) ?
                URI_SEMESTER_ID_PATTERN.matcher(uri) :
                URI_SEMESTER_ID_PATTERN.matcher(uri.substring(contextPath.length()));

        if (matcher.matches()) {
            return matcher.group(1);
        }

        return null;
    }

}
