/*
 * Spring repository that backs TeachingCoreReportParam with TeachingCoreReportParamMapper, giving
 * that mapper to AbstractRootEntityRepository as its root mapper. New models and the models
 * returned by getParams each get this repository bean from the application context. It has no
 * collection properties, so its collection hooks are empty.
 */
package com.mirario.eams.corereportdata.domain.repo;

import com.mirario.eams.corereportdata.domain.model.TeachingCoreReportParam;
import com.mirario.eams.corereportdata.domain.model.TeachingCoreReportParamAssoc;
import com.mirario.eams.corereportdata.domain.model.TeachingCoreReportParamModel;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class TeachingCoreReportParamRepositoryImpl extends AbstractRootEntityRepository<TeachingCoreReportParam, TeachingCoreReportParamAssoc> implements TeachingCoreReportParamRepository {


	@Autowired
	protected TeachingCoreReportParamMapper teachingCoreReportParamMapper;

	protected RootEntityMapper getRootEntityMapper() {
		return teachingCoreReportParamMapper;
	}

	@Override
	public TeachingCoreReportParam newModel() {
		TeachingCoreReportParamModel teachingCoreReportParamModel = new TeachingCoreReportParamModel();
		wireSpringBeans(teachingCoreReportParamModel);
		return teachingCoreReportParamModel;
	}

	@Override
	protected void wireSpringBeans(TeachingCoreReportParam domainObject) {
		// The cast requires every object passed in to be a TeachingCoreReportParamModel; any other
		// implementation throws ClassCastException.
		TeachingCoreReportParamModel model = (TeachingCoreReportParamModel) domainObject;

		// The bean is looked up by this class in the context, so the model holds the container's
		// instance rather than the raw object.
		model.setTeachingCoreReportParamRepository(this.applicationContext.getBean(this.getClass()));
	}

	protected void assembleCollectionProperty(List<TeachingCoreReportParam> domainObjectList) {
	}
	@Override
	protected void updateCollectionProperties(TeachingCoreReportParam domainObject) {
	}

    @Override
    public List<TeachingCoreReportParam> getParams(String module) {
        List<TeachingCoreReportParam> params = teachingCoreReportParamMapper.getParams(module);
        // The mapper builds these objects without going through newModel, so each one is wired
        // here before it is returned. An empty result stays an empty list.
        params.stream().forEach(p -> wireSpringBeans(p));
        return params;
    }

}
