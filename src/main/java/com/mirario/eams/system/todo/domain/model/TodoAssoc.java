package com.mirario.eams.system.todo.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class TodoAssoc extends AssociationBase implements Association<Todo>  {

  private static final long serialVersionUID = -3610451751472174823L;

  public TodoAssoc(Long id) {
    super(id);
  }

}
