/*
 * Implements parameter access by delegating directly to the MyBatis mapper. The only logic it adds
 * is prefix filtering, done in memory over the full list. Updates carry the @Loggable annotation.
 */
package com.mirario.eams.system.param.domain.repo;

import com.mirario.eams.infras.log.annotation.Loggable;
import com.mirario.eams.system.param.domain.model.Parameter;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class ParameterRepositoryImpl implements ParameterRepository {

    @Autowired
    private ParameterMapper parameterMapper;

    @Override
    public List<Parameter> getAll() {
        return parameterMapper.getAll();
    }

    @Override
    public Parameter getByKey(String key) {
        return parameterMapper.getByKey(key);
    }

    @Override
    public List<Parameter> getAllByPrefix(String prefix) {
        // Every parameter is loaded and then filtered in Java, so each call reads the whole set. A
        // blank or null prefix returns the unfiltered list.
        List<Parameter> parameters = this.getAll();
        if (StringUtils.isBlank(prefix)) {
            return parameters;
        }
        // The added dot stops prefix "server" from matching a key such as "serverx.a"; only keys
        // like "server.upload-file-path" pass.
        String prefixWithDot = prefix + ".";
        return parameters.stream().filter(parameter -> {
                    return parameter.getKey().startsWith(prefixWithDot);
                }
        ).collect(Collectors.toList());
    }

    @Loggable
    @Override
    public int update(Parameter param) {
        return parameterMapper.update(param);
    }

}
