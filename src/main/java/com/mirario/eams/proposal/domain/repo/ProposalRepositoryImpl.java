/*
 * Implements the Proposal repository on AbstractRootEntityRepository, handing it ProposalMapper as
 * the mapper for generic operations and filling in the hooks it declares. newModel creates a
 * ProposalModel and injects this repository into it before returning it. The extra operations
 * forward straight to the mapper and return its results unchanged.
 */
package com.mirario.eams.proposal.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.proposal.domain.model.Proposal;
import com.mirario.eams.proposal.domain.model.ProposalAssoc;
import com.mirario.eams.proposal.domain.model.ProposalModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/** 拟开设课程基本信息 */
@Repository
public class ProposalRepositoryImpl extends AbstractRootEntityRepository<Proposal,ProposalAssoc> implements ProposalRepository{
	
	@Autowired
	protected ProposalMapper proposalMapper;
	
	@Override
	protected RootEntityMapper getRootEntityMapper() {
		return proposalMapper;
	}
	
	/** 设置实例对象的Spring容器属性 */
	@Override
	protected void wireSpringBeans(Proposal proposal) {
		// The cast assumes every Proposal arriving here is a ProposalModel, and any other
		// implementation fails with ClassCastException. The repository is then fetched by this
		// class's type rather than by a bean name.
		ProposalModel model = (ProposalModel)proposal;
		
		//wire ProposalRepository
		model.setProposalRepository(applicationContext.getBean(this.getClass())); //按类型获取，不写死bean的名称
	}
	
	
	@Override
	public Proposal newModel() {
		ProposalModel proposalModel = new ProposalModel();
		wireSpringBeans(proposalModel);
		return proposalModel;
	}
	
	// !!! -- 实现扩展接口 -- !!!
    //type 为 1 时获取年度，否则获取期数
    @Override
    public List<String> getYearsOrBatch(int type){
	    List<String> modelList;
        // Only the exact value 1 selects years. Any other value, such as 0 or 2, falls through to
        // getBatch, so an unexpected type never raises an error.
        if(type == 1){
            modelList = proposalMapper.getYears();//获取年度
        }else{
            modelList = proposalMapper.getBatch();//获取期数
        }
        return modelList;
    }
	
	@Override
	protected void assembleCollectionProperty(List<Proposal> domainObjectList) {
		// 无集合属性
	}

	@Override
	protected void updateCollectionProperties(Proposal proposal) {
		// 无集合属性
	}

	/**
	 * Passes the list through as is and returns whatever Integer the mapped statement yields. An
	 * empty or null list is not checked here.
	 */
	@Override
	public Integer insertBatch(List<Proposal> proposals){
		return proposalMapper.insertBatch(proposals);
	}
	
	@Override
	public Integer deleteByRecordId(Long id){
		return proposalMapper.deleteByRecordId(id);
	}
}
