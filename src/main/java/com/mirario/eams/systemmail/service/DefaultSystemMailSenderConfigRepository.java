/*
 * Builds the mail sender configuration from system parameters on every call. It takes the
 * parameters ParameterRepository returns for prefix sys_mail and strips sys_mail. from each key.
 * It then binds the resulting name-to-value map onto a new SystemMailSenderConfig, so parameter
 * changes appear on the next getConfig.
 */
package com.mirario.eams.systemmail.service;

import com.mirario.eams.infras.beans.BeanPropertyBinder;
import com.mirario.eams.system.param.domain.model.Parameter;
import com.mirario.eams.system.param.domain.repo.ParameterRepository;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DefaultSystemMailSenderConfigRepository
        implements SystemMailSenderConfigRepository {

    private ParameterRepository parameterRepository;
    private BeanPropertyBinder beanPropertyBinder;

    @Override
    public SystemMailSenderConfig getConfig() {
        List<Parameter> parameters = parameterRepository.getAllByPrefix("sys_mail");

        // String.replace strips every occurrence of sys_mail., not just a leading one, so key
        // sys_mail.from becomes from, the config property name. Two keys that end up with the same
        // name make toMap throw IllegalStateException, and a null parameter value makes it throw
        // NullPointerException.
        Map<String, Object> properties = parameters.stream()
                .collect(Collectors.toMap(
                        p -> p.getKey().replace("sys_mail.", ""),
                        p -> p.getValue()
                ));

        SystemMailSenderConfig config = new SystemMailSenderConfig();
        beanPropertyBinder.bindProperties(config, properties);
        return config;
    }

    @Autowired
    public void setParameterRepository(ParameterRepository parameterRepository) {
        this.parameterRepository = parameterRepository;
    }

    @Autowired
    public void setBeanPropertyBinder(BeanPropertyBinder beanPropertyBinder) {
        this.beanPropertyBinder = beanPropertyBinder;
    }
}
