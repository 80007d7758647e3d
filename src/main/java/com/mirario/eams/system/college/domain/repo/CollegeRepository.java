package com.mirario.eams.system.college.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.college.domain.model.College;
import com.mirario.eams.system.college.domain.model.CollegeAssoc;

import java.util.Collection;
import java.util.List;

/**
 * CollegeRepository 操作接口
 */
public interface CollegeRepository extends RootEntityRepository<College, CollegeAssoc>, RootModelFactory<College> {

    /**
     * 根据业务类型ID查询学院列表
     *
     * @param bizTypeAssoc 业务类型
     * @return 学院列表
     */
    List<College> getByBizType(BizTypeAssoc bizTypeAssoc);

    /**
     * create/update 前的校验.
     *
     * @param aThis 当前学院, 新建时为 null
     * @param code 学院代码
     * @return 代码是否唯一
     */
    boolean isUnique(CollegeAssoc aThis, String code);

    /**
     * Unlike the single-key lookups, each method here returns a list, which may be empty when
     * nothing matches.
     */
    List<College> getAll();

    College getByCode(String code);

    /**
     * Lookup by a batch of codes; an empty collection yields whatever the mapper returns for an
     * empty array.
     */
    List<College> getByCodes(Collection<String> codes);

    /**
     * The term text is passed to the mapper unchanged, together with the business type id.
     */
    List<College> getByTerm(BizTypeAssoc bizTypeAssoc, String term);

}
