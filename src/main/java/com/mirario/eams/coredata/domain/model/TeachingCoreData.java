/*
 * Contract for a persisted root entity that holds one collected data value: the time it was
 * collected, an Indexs it refers to both as a loaded object and as an association, the value as
 * text, and a numeric type.
 */
package com.mirario.eams.coredata.domain.model;

import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;

import org.joda.time.LocalTime;

public interface TeachingCoreData extends PersistableEntity, RootEntity<TeachingCoreData> {

	//采集时间
	LocalTime getCollectionTime();
	void setCollectionTime(LocalTime collectionTime);

	//指标
	IndexsAssoc getIndexsAssoc();
	Indexs getIndexs();
	void setIndexs(Indexs indexs);
	void setIndexsAssoc(IndexsAssoc indexsAssoc);

	//数据值
	String getDataVal();
	void setDataVal(String dataVal);

	//类型
	long getType();
	void setType(long type);

}
