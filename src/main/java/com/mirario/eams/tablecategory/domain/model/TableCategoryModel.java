/*
 * Implements TableCategory as a plain model whose saveOrUpdate and delete delegate to an injected
 * TableCategoryRepository. TableCategoryRepositoryImpl.newModel sets that repository; a model
 * created any other way needs setTableCategoryRepository called first, or these calls throw
 * NullPointerException.
 */
package com.mirario.eams.tablecategory.domain.model;

import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.tablecategory.domain.repo.TableCategoryRepository;

import org.joda.time.LocalDate;

public class TableCategoryModel extends RootModel implements TableCategory {

	// Fields

	protected String name;

	protected LocalDate addTime;
	
	/**
	 * Marked transient, so Java serialization skips it and a deserialized model needs it set
	 * again.
	 */
	protected transient TableCategoryRepository tableCategoryRepository; 

	public void saveOrUpdate() {
		tableCategoryRepository.insertOrUpdate(this);
	}
	
	public void delete() {
		this.assertPersisted();
		tableCategoryRepository.delete(this);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public LocalDate getAddTime() {
		return addTime;
	}

	public void setAddTime(LocalDate addTime) {
		this.addTime = addTime;
	}

	public void setTableCategoryRepository(TableCategoryRepository tableCategoryRepository) {
		this.tableCategoryRepository = tableCategoryRepository;
	}
}
