/*
 * Mutable implementation of TeachingCoreData that hands its own persistence to a
 * TeachingCoreDataRepository. The repository must be injected before saveOrUpdate or delete are
 * called. TeachingCoreDataRepositoryImpl does this when it creates or wires a model.
 */
package com.mirario.eams.coredata.domain.model;

import com.mirario.eams.coredata.domain.repo.TeachingCoreDataRepository;
import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.infras.domain.RootModel;

import org.joda.time.LocalTime;

public class TeachingCoreDataModel extends RootModel implements TeachingCoreData {

	protected LocalTime collectionTime;
	/**
	 * The Indexs link is held twice, as an id association and as a full object. Each setter
	 * changes only its own field, so callers have to keep the two consistent.
	 */
	protected IndexsAssoc indexsAssoc;
	protected Indexs indexs;
	protected String dataVal;
	protected long type;
	
	/**
	 * Transient, so Java serialization leaves it out. It is null until
	 * setTeachingCoreDataRepository runs, and saveOrUpdate or delete would throw a
	 * NullPointerException before then.
	 */
	protected transient TeachingCoreDataRepository teachingCoreDataRepository;

	public void saveOrUpdate() {
		this.teachingCoreDataRepository.insertOrUpdate(this);
	}
	public void delete() {
		// The inherited persisted check runs before the repository is reached.
		assertPersisted();
		this.teachingCoreDataRepository.delete(this);
	}

	public LocalTime getCollectionTime() {
		return collectionTime;
	}

	public void setCollectionTime(LocalTime collectionTime) {
		this.collectionTime = collectionTime;
	}

	public IndexsAssoc getIndexsAssoc() {
		return indexsAssoc;
	}
	public void setIndexsAssoc(IndexsAssoc indexsAssoc) {
		this.indexsAssoc = indexsAssoc;
	}
	public Indexs getIndexs() {
		return indexs;
	}
	public void setIndexs(Indexs indexs) {
		this.indexs = indexs;
	}

	public String getDataVal() {
		return dataVal;
	}

	public void setDataVal(String dataVal) {
		this.dataVal = dataVal;
	}

	public long getType() {
		return type;
	}

	public void setType(long type) {
		this.type = type;
	}

	public void setTeachingCoreDataRepository(
			TeachingCoreDataRepository teachingCoreDataRepository) {
		this.teachingCoreDataRepository = teachingCoreDataRepository;
	}
}
