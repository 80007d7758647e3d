/*
 * Turns an Oracle child-record foreign-key violation (ORA-02292) into the error-data-integrity
 * view. The constraint's schema and name are pulled from the exception message and passed to
 * FkUtilMapper, whose strings go into the model as fkOwnerTableComments. Any other error makes the
 * resolver return null and decline.
 */
package com.mirario.eams.infras.springmvc.errorview;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.ModelAndView;

@Component
public class DataIntegrityViolationExceptionErrorViewResolver extends BasicExceptionErrorViewResolver {
    /**
     * Example: a message containing "ORA-02292: integrity constraint (APP.FK_ORDER_CUST) violated"
     * captures APP.FK_ORDER_CUST; (?s) lets .* cross line breaks, and the greedy group runs to the
     * last closing parenthesis in the message.
     */
    private static final String FK_CONSTRAINT_NAME_PATTERN = "(?s).*ORA-02292:\\s.*?\\((.*)\\).*";

    @Autowired
    private FkUtilMapper fkUtilMapper;

    @Override
    public ModelAndView resolveErrorView(HttpServletRequest request,
            HttpStatus status, Map<String, Object> model) {

        // 0. Get exception object from request
        Throwable error = getError(request);

        if (error == null) {
            return null;
        }

        // 1. Only handle DataIntegrityViolationException
        if (!(error instanceof DataIntegrityViolationException)) {
            return null;
        }
        DataIntegrityViolationException ex = (DataIntegrityViolationException) error;

        // 2. Only handle FK_Constraint
        if (!StringUtils.contains(ex.getMessage(), "ORA-02292")) {
            return null;
        }

        // 3. Find the corresponding FK means
        ModelAndView mv = new ModelAndView("error-data-integrity", model);
        mv.addObject("fkOwnerTableComments", getFkOwnerTableComments(ex));
        return mv;
    }

    private List<String> getFkOwnerTableComments(DataIntegrityViolationException ex) {
        Pattern pattern = Pattern.compile(FK_CONSTRAINT_NAME_PATTERN);
        Matcher matcher = pattern.matcher(ex.getMessage());

        if (!matcher.matches()) {
            // A message that does not match gives an empty list, not null, so the view still
            // receives the attribute.
            return Collections.emptyList();
        }
        String[] schemaAndCons = matcher.group(1).split("\\.");

        // The capture is split on dots: the first part is the schema, the second the constraint
        // name.
        String schema = schemaAndCons[0];
        String consName = schemaAndCons[1];

        return fkUtilMapper.getFkOwnerTableComments(schema, consName);
    }

}
