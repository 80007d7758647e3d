/*
 * Declares MyBatis statements for persons beyond the generic root entity ones: tag and
 * family-member join rows, family data, lookups by term, id card or id, bulk insert and the
 * Chinese name. Each @Param name is what the mapped SQL refers to, so renaming one needs the
 * matching change there.
 */
package com.mirario.eams.system.person.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.basecodes.domain.model.IdCardTypeAssoc;
import com.mirario.eams.system.person.domain.model.Family;
import com.mirario.eams.system.person.domain.model.FamilyMember;
import com.mirario.eams.system.person.domain.model.Person;
import com.mirario.eams.system.person.domain.model.PersonModel;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;
import org.javatuples.Pair;

@MybatisMapper
public interface PersonMapper extends RootEntityMapper<Person> {

    /**
     * Adds one person-to-tag row. The repository calls it once per tag after insert and after
     * update.
     */
    int insertTagAssoc(@Param("personId") Long personId, @Param("tagId") Long tagId);

    int updateFamily(@Param("family") Family family);

    int insertFamilyMember(@Param("personId") Long personId, @Param("member") FamilyMember familyMember);

    int deleteTagAssocs(@Param("personIds") Long[] ids);

    int deleteFamilyMembers(@Param("personIds") Long[] ids);

    List<Person> getByTerm(@Param("term") String term);

    List<Family> getFamily(@Param("personIds") Set<Long> ids);

    /**
     * Returns raw row maps, whose personId and tagId keys the repository reads.
     */
    List<HashMap> fetchTags(@Param("personIds") Set<Long> ids);

    Person getByIdentification(@Param("idCardTypeId") Long idCardTypeId, @Param("idCardNumber") String idCardNumber);

    List<Person> getByIdentifications(@Param("idCardNumberPairs") Set<Pair<IdCardTypeAssoc, String>> idCardNumberPairs);

    List<Person> getAll();

    int insertBatch(@Param("personModels") List<PersonModel> personModels);

    String getNameZh(@Param("id") Long personId);
}
