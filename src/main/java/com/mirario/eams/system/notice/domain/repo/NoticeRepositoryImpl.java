/*
 * Spring repository for Notice that builds on AbstractRootEntityRepository and uses the injected
 * NoticeMapper for database access. newModel creates a NoticeModel and wires this repository's
 * bean into it.
 */
package com.mirario.eams.system.notice.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.notice.domain.model.Notice;
import com.mirario.eams.system.notice.domain.model.NoticeAssoc;
import com.mirario.eams.system.notice.domain.model.NoticeModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class NoticeRepositoryImpl
	 extends AbstractRootEntityRepository<Notice,NoticeAssoc>
	 implements NoticeRepository
{

	@Autowired
	protected NoticeMapper noticeMapper;

	@Override
	protected RootEntityMapper getRootEntityMapper() {
		return noticeMapper;
	}

	@Override
	public Notice newModel() {
		NoticeModel noticeModel = new NoticeModel();
		this.wireSpringBeans(noticeModel);
		return noticeModel;
	}

	@Override
	protected void wireSpringBeans(Notice domainObject) {
		NoticeModel noticeModel = (NoticeModel) domainObject;
		// Looks up the bean of this class in the Spring context rather than passing this, so the
		// model holds the instance Spring manages; getBean fails if no single bean of that class
		// exists.
		noticeModel.setNoticeRepository(applicationContext.getBean(this.getClass()));
	}

	protected void assembleCollectionProperty(List<Notice> domainObjectList) {
	}
	@Override
	protected void updateCollectionProperties(Notice domainObject) {
	}

	@Override
	public List<Notice>  getFourByIdDesc(){
		return noticeMapper.getFourByIdDesc();
	}
}
