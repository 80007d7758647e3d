/*
 * Loads and saves College models through CollegeMapper on top of the generic
 * AbstractRootEntityRepository. Query methods fetch colleges and then hand them to the base
 * class's postSelect or assembleCollectionPropertyInThousand for post-processing.
 * assembleCollectionProperty attaches business-type associations with one extra query over all
 * loaded college ids. On save, updateCollectionProperties replaces the whole link set for a
 * college by deleting every existing link and inserting the current ones.
 */
package com.mirario.eams.system.college.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.domain.DomainAssembleHelper;
import com.mirario.eams.infras.domain.RootHelper;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.college.domain.model.College;
import com.mirario.eams.system.college.domain.model.CollegeAssoc;
import com.mirario.eams.system.college.domain.model.CollegeModel;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * CollegeRepositoryImpl 实现类
 */
@Repository
public class CollegeRepositoryImpl extends AbstractRootEntityRepository<College, CollegeAssoc>
        implements CollegeRepository {

    @Autowired
    private CollegeMapper collegeMapper;

    @Override
    protected CollegeMapper getRootEntityMapper() {
        return collegeMapper;
    }

    @Override
    public College newModel() {
        return new CollegeModel();
    }

    @Override
    public List<College> getByBizType(BizTypeAssoc bizTypeAssoc) {
        List<College> results = collegeMapper.getByBizType(bizTypeAssoc.getId());
        this.postSelect(results);
        return results;
    }

    @Override
    public boolean isUnique(CollegeAssoc collegeAssoc, String code) {
        // A null collegeAssoc stands for a new college and sends a null id; the code counts as
        // unique only when the count is exactly zero.
        return collegeMapper
                .existsCount(collegeAssoc == null ? null : collegeAssoc.getId(), code) == 0;
    }

    @Override
    public List<College> getAll() {
        List<College> results = collegeMapper.getAll();
        this.postSelect(results);
        return results;
    }

    @Override
    public College getByCode(String code) {
        // Reuses the batch lookup with a one-element list; null is returned when nothing matches,
        // and only the first row when several share the code.
        List<College> results = getByCodes(Arrays.asList(code));
        this.assembleCollectionPropertyInThousand(results);
        if (results.isEmpty()) {
            return null;
        }
        return results.get(0);
    }

    @Override
    public List<College> getByCodes(Collection<String> codes) {
        // The codes collection must not be null, since toArray is called on it to build the
        // mapper's array parameter.
        List<College> results = collegeMapper.getByCodes(codes.toArray(new String[0]));
        this.assembleCollectionPropertyInThousand(results);
        return results;
    }

    protected void assembleCollectionProperty(List<College> collegeList) {
        // Null or empty input returns early, so no query runs with an empty id set.
        if (CollectionUtils.isEmpty(collegeList)) {
            return;
        }
        Set<Long> ids = RootHelper.collectIds(collegeList);
        // Each row pairs one college id (rootId) with one business-type id, so a college linked to
        // 3 types appears in 3 rows and gains 3 associations.
        List<HashMap> bizTypeIdsList = collegeMapper.fetchBizTypes(ids);
        Map<Long, College> collegeMap = RootHelper.createIdMap(collegeList);
        // The value is read as a Number and converted with longValue because the row map does not
        // fix its numeric type to Long.
        DomainAssembleHelper.assembleJoinProperty(collegeMap, bizTypeIdsList, "rootId", "bizTypeId",
                (college, bizTypeId) ->
                        college.getBizTypeAssocs().add(new BizTypeAssoc(((Number)bizTypeId).longValue()))
        );
    }

    @Override
    protected void updateCollectionProperties(College college) {
        // Delete-then-insert rewrites the links; with an empty or null set only the delete runs,
        // leaving the college with no business types.
        collegeMapper.deleteBizTypeAssoc(new Long[]{college.getId()});
        if (CollectionUtils.isNotEmpty(college.getBizTypeAssocs())) {
            collegeMapper.insertBizTypeAssoc(college.getId(), RootHelper.collectAssocIds(college.getBizTypeAssocs()));
        }
    }

    @Override
    public List<College> getByTerm(BizTypeAssoc bizTypeAssoc, String term) {

        // Unlike the other queries, these results go through neither postSelect nor assembly
        // before being returned.
        List<College> collages = collegeMapper.getByTerm(bizTypeAssoc.getId(),term);

        return collages;
    }

}
