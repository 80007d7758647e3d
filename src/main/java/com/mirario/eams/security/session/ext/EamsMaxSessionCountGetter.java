/*
 * Reads the allowed number of concurrent sessions from a stored system parameter, and allows one
 * when that parameter is missing.
 */
package com.mirario.eams.security.session.ext;

import com.mirario.eams.infras.session.ext.MaxSessionCountGetter;
import com.mirario.eams.system.param.domain.model.Parameter;
import com.mirario.eams.system.param.domain.repo.ParameterRepository;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EamsMaxSessionCountGetter implements MaxSessionCountGetter {

    @Autowired
    private ParameterRepository parameterRepository;

    @Override
    public int getMaximumSessions(HttpServletRequest request) {

        Parameter parameter = parameterRepository.getByKey("server.user.max-concurrent-session");
        if (parameter == null) {
            // No parameter is stored, so only a single session is allowed.
            return 1;
        }

        // The cast needs an Integer value; any other type throws, and a null value fails on
        // unboxing.
        return (Integer) parameter.getTypedValue();
    }
}
