/*
 * Contract for an operation log record that is a root entity. It holds who acted, when, an
 * operation type code, the table touched and the content, each as a getter and setter pair.
 */
package com.mirario.eams.system.originallogmodel.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;

import java.util.Date;

public interface OriginalLogs extends PersistableEntity, RootEntity<OriginalLogs> {

	String  getOperatePerson();
	void setOperatePerson(String operatePerson);

	Date  getOperateTime();
	void setOperateTime(Date operateTime);

	Long  getOperateType();
	void setOperateType(Long operateType);

	String  getOperateTable();
	void setOperateTable(String operateTable);

	String  getOperateContent();
	void setOperateContent(String operateContent);

}
