/*
 * A flat view model for a base code that holds only the inherited fields and can be built directly
 * from a BaseCode domain object.
 */
package com.mirario.eams.system.basecodes.app.viewmodel;

import com.mirario.eams.infras.dto.RootI18nCodeDto;
import com.mirario.eams.system.basecode.domain.model.BaseCode;

public class BaseCodeVm extends RootI18nCodeDto {
  private static final long serialVersionUID = 117118386350606670L;

  public BaseCodeVm() {}

  /**
   * Copies the id, code and both names through the inherited setters. A null baseCode throws
   * NullPointerException.
   */
  public BaseCodeVm(BaseCode baseCode) {
    this.setId(baseCode.getId());
    this.setCode(baseCode.getCode());
    this.setNameZh(baseCode.getNameZh());
    this.setNameEn(baseCode.getNameEn());
  }
}
