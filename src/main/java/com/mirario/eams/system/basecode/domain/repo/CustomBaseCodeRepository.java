/*
 * Contract for a per-class backend that replaces the generic table storage. Each implementation
 * reports its class through getBaseCodeClass and is registered under it, then receives that
 * class's lookups and writes without the class argument. Extending InitializingBean lets Spring
 * call afterPropertiesSet once properties are set.
 */
package com.mirario.eams.system.basecode.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.system.basecode.domain.model.BaseCode;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.List;

import org.springframework.beans.factory.InitializingBean;

public interface CustomBaseCodeRepository<R extends BaseCode> extends InitializingBean {
    Class<R> getBaseCodeClass();

    List<R> getAll();

    R getById(Long id);

    List<R> getByIds(Long[] ids);

    R getByCode(String code);

    List<R> getByCodes(String[] codes);

    List<R> getByBizType(BizTypeAssoc bizType);

    List<R> getByTerm(String term);

    int insert(R baseCode);

    int deleteById(Long id);

    int deleteByIds(Long[] ids);

    int update(R baseCode);

    List<R> advanceQuery(QueryCommand queryCommand);

    int count();
}
