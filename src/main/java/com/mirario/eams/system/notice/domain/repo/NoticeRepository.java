/*
 * Repository contract for Notice that combines model creation from RootModelFactory with the
 * RootEntityRepository operations keyed by NoticeAssoc, plus getFourByIdDesc.
 */
package com.mirario.eams.system.notice.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.system.notice.domain.model.Notice;
import com.mirario.eams.system.notice.domain.model.NoticeAssoc;

import java.util.List;

public interface NoticeRepository extends RootModelFactory<Notice>, RootEntityRepository<Notice,NoticeAssoc> {
	List<Notice>  getFourByIdDesc();
}
