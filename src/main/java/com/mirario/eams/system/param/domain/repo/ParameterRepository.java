/*
 * Access contract for configuration parameters, including those whose keys fall under a dotted
 * prefix.
 */
package com.mirario.eams.system.param.domain.repo;

import com.mirario.eams.system.param.domain.model.Parameter;

import java.util.List;

public interface ParameterRepository {

    List<Parameter> getAll();

    Parameter getByKey(String key);

    int update(Parameter param);

    List<Parameter> getAllByPrefix(String prefix);

}
