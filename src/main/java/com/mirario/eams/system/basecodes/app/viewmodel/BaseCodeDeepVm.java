/*
 * A view model for one base code that adds an enabled flag and the list of business-type view
 * models linked to that code. Both fields sit on top of the fields inherited from the parent DTO.
 */
package com.mirario.eams.system.basecodes.app.viewmodel;

import com.mirario.eams.infras.dto.RootI18nCodeDto;
import com.mirario.eams.system.biztype.app.viewmodel.BizTypeVm;

import java.util.List;

public class BaseCodeDeepVm extends RootI18nCodeDto {
  private static final long serialVersionUID = -2529611606171085713L;

  private boolean enabled;

  /**
   * Stays null until a caller sets it; BaseCodeDeepVmFactoryImpl fills it after the other fields
   * are mapped.
   */
  private List<BizTypeVm> bizTypes;

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public List<BizTypeVm> getBizTypes() {
    return bizTypes;
  }

  public void setBizTypes(List<BizTypeVm> bizTypes) {
    this.bizTypes = bizTypes;
  }
}
