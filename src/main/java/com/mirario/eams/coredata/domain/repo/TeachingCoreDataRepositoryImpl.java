/*
 * Spring repository that serves TeachingCoreData through TeachingCoreDataMapper, which it gives to
 * the inherited AbstractRootEntityRepository as its root mapper. Models it creates receive a
 * reference back to the repository bean, so they can save and delete themselves. The extra queries
 * turn LocalDate arguments into ISO date strings before calling the mapper, and getAllByType skips
 * the database for non-positive types.
 */
package com.mirario.eams.coredata.domain.repo;

import com.mirario.eams.coredata.domain.model.TeachingCoreData;
import com.mirario.eams.coredata.domain.model.TeachingCoreDataAssoc;
import com.mirario.eams.coredata.domain.model.TeachingCoreDataModel;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class TeachingCoreDataRepositoryImpl extends AbstractRootEntityRepository<TeachingCoreData, TeachingCoreDataAssoc> implements TeachingCoreDataRepository {


	@Autowired
	protected TeachingCoreDataMapper teachingCoreDataMapper;

	protected RootEntityMapper getRootEntityMapper() {
		return teachingCoreDataMapper;
	}

	@Override
	public TeachingCoreData newModel() {
		TeachingCoreDataModel teachingCoreDataModel = new TeachingCoreDataModel();
		wireSpringBeans(teachingCoreDataModel);
		return teachingCoreDataModel;
	}

	@Override
	protected void wireSpringBeans(TeachingCoreData domainObject) {
		// The cast requires a TeachingCoreDataModel; any other implementation of the interface
		// throws ClassCastException.
		TeachingCoreDataModel model = (TeachingCoreDataModel) domainObject;

		// The bean is looked up by this class in the context, so the model holds the container's
		// instance rather than the raw object.
		model.setTeachingCoreDataRepository(this.applicationContext.getBean(this.getClass()));
	}

	/**
	 * TeachingCoreData has no collection properties to load or save, so both hooks are empty.
	 */
	protected void assembleCollectionProperty(List<TeachingCoreData> domainObjectList) {
	}
	@Override
	protected void updateCollectionProperties(TeachingCoreData domainObject) {
	}

	@Override
	public List<TeachingCoreData> getAllByType(int type) {
        List<TeachingCoreData> list = new ArrayList<TeachingCoreData>();
        // A type of zero or below returns an empty list without a query, so getAllByType(0) gives
        // an empty list; positive types go to the mapper.
        if (type > 0) {
            list = teachingCoreDataMapper.getAllByType(type);
        }
        return list;
	}

    public TeachingCoreData getByIndexsId(Long id, int coreType, LocalDate statisticTime) {
        // statisticTime must be non-null. Joda's toString renders it as yyyy-MM-dd, for example
        // 2020-03-05, and that string is what the query receives.
        return teachingCoreDataMapper.getByIndexsId(id, coreType, statisticTime.toString());
    }


    @Override
    public List<TeachingCoreData> getDatasByIndexsId(int coreType, LocalDate statisticTime) {
        return teachingCoreDataMapper.getDatasByIndexsId(coreType, statisticTime.toString());
    }
}
