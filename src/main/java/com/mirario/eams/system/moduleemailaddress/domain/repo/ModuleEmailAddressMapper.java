/*
 * MyBatis mapper for module email addresses. It adds lookups by biz type, module, type and data, a
 * bulk clear and a reference-id query to the generic RootEntityMapper operations. Each @Param name
 * is the name the mapped SQL uses for that argument, so renaming one needs the matching SQL
 * change.
 */
package com.mirario.eams.system.moduleemailaddress.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.moduleemailaddress.domain.model.ModuleEmailAddress;
import com.mirario.eams.system.moduleemailaddress.domain.model.ModuleEmailAddressAssoc;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface ModuleEmailAddressMapper extends RootEntityMapper<ModuleEmailAddress> {

    /**
     * Returns one entity or null; if the SQL matches more than one row, MyBatis throws instead of
     * picking one.
     */
    ModuleEmailAddress getModuleEmail(@Param("bizTypeAssoc") BizTypeAssoc bizTypeAssoc,
                                      @Param("module") String module,
                                      @Param("type") String type,
                                      @Param("data") String data);

    List<ModuleEmailAddress> getModuleEmailByBizModuleAndType(@Param("bizTypeAssoc") BizTypeAssoc bizTypeAssoc,
                                                              @Param("module") String module,
                                                              @Param("type") String type);

    List<ModuleEmailAddress> getModuleEmailByDatas(@Param("bizTypeAssoc") BizTypeAssoc bizTypeAssoc,
                                                   @Param("module") String module,
                                                   @Param("type") String type,
                                                   @Param("datas") Set<String> datas);

    void clearEmailAddress(@Param("bizTypeAssoc") BizTypeAssoc bizTypeAssoc,
                           @Param("module") String module,
                           @Param("type") String type,
                           @Param("datas") List<String> datas);

    /**
     * Returns the ids that reference the given addresses; the repository only checks whether this
     * list is empty.
     */
    List<Long> getStdAltEmailSendCfgReferenceId(@Param("emailAddressAssocs") Collection<ModuleEmailAddressAssoc> emailAddressAssocs);
}
