/*
 * Base controller that gives subclasses access to the current Shiro subject and its account,
 * person and data permissions. Identity getters read the subject from SecurityUtils afresh on each
 * call and delegate to PrincipalHelper, so they reflect the thread's current subject.
 * Data-permission methods build on each other: the business types come first, then one permission
 * per type is looked up, then the results are merged. Repositories arrive by setter injection, and
 * accountRepository is protected so subclasses can query it directly.
 */
package com.mirario.eams.security.web;

import com.mirario.eams.infras.shiro.SubjectUtils;
import com.mirario.eams.infras.springmvc.BaseController;
import com.mirario.eams.security.helper.PrincipalHelper;
import com.mirario.eams.system.account.domain.model.Account;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.account.domain.model.AccountDataPermission;
import com.mirario.eams.system.account.domain.model.AccountDataPermissionModel;
import com.mirario.eams.system.account.domain.model.AccountModel;
import com.mirario.eams.system.account.domain.model.DepartmentPermission;
import com.mirario.eams.system.account.domain.repo.AccountDataPermissionRepository;
import com.mirario.eams.system.account.domain.repo.AccountRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.biztype.domain.repo.BizTypeRepository;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.person.domain.model.PersonAssoc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.Subject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;

public class SecuritySupportController extends BaseController {

	/**
	 * Shared constant assoc for the business type with id 1, visible to subclasses.
	 */
	protected static final BizTypeAssoc ADMINISTRATOR_BIZ_TYPE = new BizTypeAssoc(1L);  // TODO: 固定id?

	protected AccountRepository accountRepository;
	private AccountDataPermissionRepository accountDataPermissionRepository;
	private BizTypeRepository bizTypeRepository;
	
	/**
	 * Puts the current subject into the model of every request handled by a subclass, so views can
	 * read it as "subject".
	 */
	@ModelAttribute("subject")
	public Subject getSubject(){
		return SecurityUtils.getSubject();
	}
	
	/**
	 * Exposes the shared SubjectUtils instance to views under the name "SubjectUtils".
	 */
	@ModelAttribute("SubjectUtils")
	public SubjectUtils getSubjectUtils() {
		return SubjectUtils.INSTANCE;
	}
	
	public Long getAccountId() {
		return PrincipalHelper.getAccountId(SecurityUtils.getSubject());
	}
	
	public AccountAssoc getAccountAssoc() {
		return new AccountAssoc(getAccountId());
	}

	public String getLoginName() { 
		return PrincipalHelper.getLoginName(SecurityUtils.getSubject());
	}
	
	public String getPersonName() {
		return PrincipalHelper.getPersonName(SecurityUtils.getSubject());
	}
	
	public Long getPersonId() { 
		return PrincipalHelper.getPersonId(SecurityUtils.getSubject());
	}
	
	public PersonAssoc getPersonAssoc() {
		return new PersonAssoc(getPersonId());
	}
	
	/**
	 * Root status is decided by AccountModel from the account id alone, without loading the
	 * account.
	 */
	public boolean isRootAccount() {
		return AccountModel.isRoot(getAccountId());
	}

	/**
	 * No logged-in account gives an empty set. A root account gets every business type in the
	 * repository. Any other account gets the business types of its stored data permissions, and
	 * collecting into a set removes duplicates.
	 */
	public Set<BizTypeAssoc> getDataPermBizTypeAssocs() {
		if (getAccountId() == null) {
			return Collections.emptySet(); 
		}
		
		if (isRootAccount()) {
			return bizTypeRepository.getAll().stream().map(bizType -> new BizTypeAssoc(bizType.getId())).collect(Collectors.toSet());
		}
		
		List<AccountDataPermission> accountDataPermissions = accountDataPermissionRepository.getDataPermissions(getAccountAssoc(), null);
		return accountDataPermissions.stream().map(dataPermission -> dataPermission.getBizTypeAssoc()).collect(Collectors.toSet());
	}
	
	public Set<DepartmentAssoc> getDataPermDepartAssocs(final BizTypeAssoc bizTypeAssoc) {
		if (getAccountId() == null) {
			return Collections.emptySet(); 
		}
		
		Account account = accountRepository.getByAssoc(getAccountAssoc());  // TODO: 可能关联到多个身份？
		if(account == null) {
			return Collections.emptySet();
		}
		
		return new HashSet<>();
	}

	/**
	 * Returns null when no account is logged in; otherwise one permission for the given business
	 * type and menu code, as stored in the repository.
	 */
	public AccountDataPermission getAccountDataPermission(final BizTypeAssoc bizTypeAssoc, final String menuPermCode) {
		if (getAccountId() == null) {
			return null;
		}
		AccountAssoc accountAssoc = getAccountAssoc();
		if (accountAssoc == null) {
			return null;
		}
		
		return accountDataPermissionRepository.getDataPermission(accountAssoc, bizTypeAssoc, menuPermCode);
	}

	/**
	 * Merges the menu's data permissions across all of the account's business types. Example: if
	 * type 1 grants departments {A} and type 2 grants {B}, and neither allows all, the result
	 * holds {A, B}. If either allows all, the result is allow-all with an empty item set.
	 */
	public AccountDataPermission getAllBizTypeDataPermission(final String menuPermCode) {
		List<AccountDataPermission> queryDataPermissions = new ArrayList<>();
		AccountDataPermissionModel model = new AccountDataPermissionModel();
		getDataPermBizTypeAssocs().forEach(bt -> {
			AccountDataPermission accountDataPermission = getAccountDataPermission(bt, menuPermCode);
			if (accountDataPermission != null) {
				queryDataPermissions.add(accountDataPermission);
			}
		});
		// No permission for any business type, which includes having no logged-in account, gives
		// null rather than an empty model.
		if (CollectionUtils.isEmpty(queryDataPermissions)) {
			return null;
		}
		// 合并所有业务类型的数据权限
		boolean departmentPermissionAllowAll = queryDataPermissions.stream().filter(permission -> permission.getDepartmentPermission().isAllowAll()).findFirst().isPresent();
		queryDataPermissions.forEach(m -> {
			if (departmentPermissionAllowAll) {
				model.setDepartmentPermission(new DepartmentPermission(new HashSet<>(), true));
			} else {
				model.getDepartmentPermission().getItems().addAll(m.getDepartmentPermission().getItems());
			}
		});
		return model;
	}

	/**
	 * Union of the department assocs returned for each of the account's data-permission business
	 * types; duplicates across types collapse in the set.
	 */
	public Set<DepartmentAssoc> getAllBizTypeDepartDataPermAssocs() {
		Set<DepartmentAssoc> departmentAssocs = new HashSet<>();
		getDataPermBizTypeAssocs().forEach(bt -> {
			departmentAssocs.addAll(getDataPermDepartAssocs(bt));
		});
		return departmentAssocs;
	}

	/**
	 * Setter injection, which subclasses can override or call in tests.
	 */
	@Autowired
	public void setAccountRepository(AccountRepository accountRepository) {
		this.accountRepository = accountRepository;
	}

	@Autowired
	public void setAccountDataPermissionRepository(AccountDataPermissionRepository accountDataPermissionRepository) {
		this.accountDataPermissionRepository = accountDataPermissionRepository;
	}

	@Autowired
	public void setBizTypeRepository(BizTypeRepository bizTypeRepository) {
		this.bizTypeRepository = bizTypeRepository;
	}
	
}
