/*
 * Defines the repository contract for BasicInformationProject. It joins model creation from
 * RootModelFactory with the root-entity storage operations, and adds a lookup of projects by their
 * mold association.
 */
package com.mirario.eams.basicinformationproject.domain.repo;

import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProject;
import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProjectAssoc;
import com.mirario.eams.basicmold.domain.model.BasicMoldAssoc;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;

import java.util.List;

public interface BasicInformationProjectRepository extends
		RootModelFactory<BasicInformationProject>,RootEntityRepository<BasicInformationProject,BasicInformationProjectAssoc> {

	/**
	 * Returns the projects linked to the given mold association.
	 */
	List<BasicInformationProject> getByModelId(BasicMoldAssoc basicMoldAssoc);
}
