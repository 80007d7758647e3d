/*
 * At startup, registers short table names for two base-code classes with the shared
 * BaseCodeRepository. The repository arrives by setter injection, and Spring calls
 * afterPropertiesSet only after that injection, so the registration calls find the field already
 * set.
 */
package com.mirario.eams.system.basecode;

import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.basecodes.domain.model.LeaderPositionLevel;
import com.mirario.eams.system.basecodes.domain.model.SpecialistPositionLevel;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;

/**
 * <p> 为基础代码注册短表名
 */
@Configuration
public class BaseCodeShortNameConfig implements InitializingBean {
    
    private BaseCodeRepository baseCodeRepository;
    
    @Override
    public void afterPropertiesSet() throws Exception {
        // Moving these calls into a constructor would hit a null repository, because setter
        // injection runs after construction.
        baseCodeRepository.registerBaseCodeTable(SpecialistPositionLevel.class, "SPEC_POSITION_LV");
        baseCodeRepository.registerBaseCodeTable(LeaderPositionLevel.class, "LEAD_POSITION_LV");
    }
    
    @Autowired
    public void setBaseCodeRepository(BaseCodeRepository baseCodeRepository) {
        this.baseCodeRepository = baseCodeRepository;
    }
    
}
