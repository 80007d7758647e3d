/*
 * Repository and model factory for Quotas root entities, adding getFormula to read the formula
 * string stored under a quota code.
 */
package com.mirario.eams.quotas.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.quotas.domain.model.Quotas;
import com.mirario.eams.quotas.domain.model.QuotasAssoc;

public interface QuotasRepository extends RootModelFactory<Quotas>, RootEntityRepository<Quotas, QuotasAssoc>{

    String getFormula(String code);
}
