/*
 * A persistable root entity that maps a biz type, module, type and data value to an email address.
 */
package com.mirario.eams.system.moduleemailaddress.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

public interface ModuleEmailAddress extends PersistableEntity, RootEntity<ModuleEmailAddress> {

    BizTypeAssoc getBizTypeAssoc();

    void setBizTypeAssoc(BizTypeAssoc bizTypeAssoc);

    /** 模块 */
    String getModule();

    void setModule(String module);

    /** 部门/自定义 */
    String getType();

    void setType(String type);

    /** 数据 */
    String getData();

    /**
     * For type DEPARTMENT, data holds a department id as a string, which is how
     * listModuleEmailsByDepartments matches it.
     */
    void setData(String data);

    /** 邮箱 */
    String getEmail();

    void setEmail(String email);
}
