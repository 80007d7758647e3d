/*
 * Builds parameter operations on ParameterRepository. An update reads the parameter by key,
 * replaces its value and writes it back. A query loads every parameter and sorts the list in
 * memory by the command's one sort field.
 */
package com.mirario.eams.system.param.app;

import com.mirario.eams.infras.query.Sort;
import com.mirario.eams.infras.query.SortType;
import com.mirario.eams.system.param.app.command.ParamQueryCommand;
import com.mirario.eams.system.param.app.command.ParamUpdateCommand;
import com.mirario.eams.system.param.domain.model.Parameter;
import com.mirario.eams.system.param.domain.repo.ParameterRepository;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.CompareToBuilder;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ParamCommandExecutorImpl implements ParamCommandExecutor {

	@Autowired
	protected ParameterRepository parameterRepository;

	@Override
	public void executeUpdate(ParamUpdateCommand cmd){
		// If getByKey returns null for an unknown key, the next line throws NullPointerException
		// and nothing is written.
		Parameter parameter = parameterRepository.getByKey(cmd.getKey());
		parameter.setValue(cmd.getValue());
		parameterRepository.update(parameter);
	}

	@Override
	public List<Parameter> query(ParamQueryCommand command){
		List<Parameter> parameters = parameterRepository.getAll();

		List<Sort> sorts = new ArrayList<>();
		Sort sort = command.getSort();
		if(sort != null){
			sorts.add(sort);

			// 按排序字段的属性值比较
			parameters.sort((o1, o2) -> {
				// The property named by sort.getField() is read through its getter, so it must be
				// a readable property of Parameter.
				BeanWrapperImpl pw1 = new BeanWrapperImpl(o1);
				BeanWrapperImpl pw2 = new BeanWrapperImpl(o2);

				// CompareToBuilder puts null before non-null, so values null, "b", "a" sort to
				// null, "a", "b", and DESC reverses that to "b", "a", null.
				int i = new CompareToBuilder()
						.append(pw1.getPropertyValue(sort.getField()), pw2.getPropertyValue(sort.getField()))
						.toComparison();
				if(sort.getType() == SortType.DESC){
					return -i;
				}
				return i;
			});
		}
		return parameters;
	}
}
