package com.mirario.eams.system.todo.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.system.person.domain.model.PersonAssoc;

import org.joda.time.LocalDateTime;

public interface Todo extends PersistableEntity, RootEntity<Todo> {

  public String getTitle();
  public void setTitle(String title);

  public String getDescription();
  public void setDescription(String description);

  /**
   * Done state is separate from doneDateTime; the setters do not keep them in step here.
   */
  public boolean isDone();
  public void setDone(boolean done);

  public PersonAssoc getAssigneePersonAssoc();
  public void setAssigneePersonAssoc(PersonAssoc personAssoc);

  public LocalDateTime getCreateDateTime();
  public void setCreateDateTime(LocalDateTime createDateTime);
  
  public LocalDateTime getDoneDateTime();
  public void setDoneDateTime(LocalDateTime doneDateTime);
  
  public String getUri();
  public void setUri(String uri);
}
