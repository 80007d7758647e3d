/*
 * Serves the role-management pages and form posts under /roles, each guarded by a Shiro permission
 * string. Page handlers fill a ModelAndView with a role, the selectable identities and business
 * types, and search returns paged JSON. The save, update, delete and saveAuthorize handlers hand
 * work to the command executor or repository, add a flash message and redirect to the REDIRECT_URL
 * sent with the form. Roles with id 1, 2 or 3 are treated as system defaults, which update and
 * delete refuse. The current account id from the inherited support class feeds search, save and
 * authorize.
 */
package com.mirario.eams.system.role.web;

import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.account.domain.repo.AccountRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.biztype.domain.repo.BizTypeRepository;
import com.mirario.eams.system.role.app.PermissionGrantService;
import com.mirario.eams.system.role.app.RoleCommandExecutor;
import com.mirario.eams.system.role.app.command.RoleSaveCommand;
import com.mirario.eams.system.role.app.command.RoleUpdateCommand;
import com.mirario.eams.system.role.app.command.RoleUpdatePermsCommand;
import com.mirario.eams.system.role.app.viewmodel.RoleDeepVm;
import com.mirario.eams.system.role.domain.model.Role;
import com.mirario.eams.system.role.domain.model.RoleAssoc;
import com.mirario.eams.system.role.domain.repo.RoleQueryCommand;
import com.mirario.eams.system.role.domain.repo.RoleRepository;
import com.mirario.eams.system.security.Identity;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.validation.Valid;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@Controller
@RequestMapping(value = "/roles")
public class RoleController extends SecuritySupportController {
	
	@Autowired
	private RoleRepository roleRepository;
    
	@Autowired
	private BizTypeRepository bizTypeRepository;
	
	@Autowired
	private AccountRepository accountRepository;
	
	@Autowired
	private RoleCommandExecutor roleCommandExecutor;
	
    @Autowired
    private PermissionGrantService permissionGrantService;
	
	@RequiresPermissions("roles:menu")
	@RequestMapping(value = "",method=RequestMethod.GET)
	public ModelAndView index(ModelAndView modelAndView) {
		// Only these three identities are offered to the view; newForm and editForm build the same
		// array again, so a change here must be repeated there.
		modelAndView.addObject("identities", new Enum[]{Identity.ADMINISTRATOR, Identity.STUDENT, Identity.TEACHER});
		modelAndView.setViewName("roles/index");
		return modelAndView;
	}
	
	@RequiresPermissions("roles:menu")
	@RequestMapping(value = "/search",method=RequestMethod.GET)
	@ResponseBody
	public Map<String, Object> search(RoleQueryCommand roleQueryCommand){

        Map<String, Object> data = new HashMap<>();
        // The admin account is set from the current login, replacing any value the request bound
        // to that field before the query runs.
        roleQueryCommand.setAdminAccount(accountRepository.getById(getAccountId()));
        List<RoleDeepVm> roles=roleCommandExecutor.executeQuery(roleQueryCommand);
        // Copies the paging figures of the result list into data first; the rows are put under the
        // data key afterwards.
        PaginationDatumExtractor.populatePageInfo(roles, data);
		
        // Each row pairs the role view model with a localized label looked up by "identity." plus
        // the enum name, e.g. identity.TEACHER for a teacher role.
        List<Map<String, Object>> datumList = roles.stream().map(role -> {
            Map<String, Object> datum = new HashMap<>();
            datum.put("role", role);
            datum.put("identity", getText("identity." + role.getIdentity().name()));
            return datum;
        }).collect(Collectors.toList());
        
        data.put("data", datumList);

        return data;
	}
	
	@RequiresPermissions("roles:new")
	@RequestMapping(value = "/new",method=RequestMethod.GET)
	public ModelAndView newForm(ModelAndView modelAndView, @ModelAttribute("REDIRECT_URL") String redirectURL) {
		modelAndView.addObject("identities", new Enum[]{Identity.ADMINISTRATOR, Identity.STUDENT, Identity.TEACHER});
		modelAndView.addObject("bizTypes", this.bizTypeRepository.getAll());
		modelAndView.setViewName("roles/form");
		return modelAndView;
	}
	
	@RequiresPermissions("roles:edit")
	@RequestMapping(value = "/edit/{id}",method=RequestMethod.GET)
	public ModelAndView editForm(ModelAndView modelAndView, @PathVariable("id") RoleAssoc roleAssoc, @ModelAttribute("REDIRECT_URL") String redirectURL){
		// The loaded role goes straight into the model, and this handler renders roles/updateForm
		// rather than the roles/form used for new roles.
		Role role = this.roleRepository.getByAssoc(roleAssoc);
		modelAndView.addObject("role", role);
		modelAndView.addObject("identities", new Enum[]{Identity.ADMINISTRATOR, Identity.STUDENT, Identity.TEACHER});
		modelAndView.addObject("bizTypes", this.bizTypeRepository.getAll());
		modelAndView.setViewName("roles/updateForm");
		return modelAndView;
	}
	
	@RequiresPermissions("roles:new")
	@RequestMapping(value="/save",method=RequestMethod.POST)
	public String save(@RequestParam("REDIRECT_URL") String redirectURL, @Valid RoleSaveCommand roleSaveCommand, RedirectAttributes redirectAttributes){
		// Business type 1 and the ADMINISTRATOR identity are forced here, replacing whatever the
		// form sent for these two fields.
		roleSaveCommand.setBizType(new BizTypeAssoc(1L)); // 默认业务类型
		roleSaveCommand.setIdentity(Identity.ADMINISTRATOR);
		// A creator is recorded only for non-root accounts; for root, the command keeps whatever
		// creator value it was bound with.
		if (!isRootAccount()){
            roleSaveCommand.setCreator(accountRepository.getById(getAccountId()));
        }
		roleCommandExecutor.executeSave(roleSaveCommand);
		this.addSuccessFlashMessage(redirectAttributes, "保存成功");
		return redirect(redirectURL);
	}
	
	@RequiresPermissions("roles:edit")
	@RequestMapping(value="/update/{id}",method=RequestMethod.POST)
	public String update(@RequestParam("REDIRECT_URL") String redirectURL, @Valid RoleUpdateCommand roleUpdateCommand, RedirectAttributes redirectAttributes){
		// Ids 1, 2 and 3 are the system default roles. For example, an update for id 2 equals
		// importerRoleId and sets flag, so only an error flash is added and executeUpdate is never
		// called.
		Boolean flag = false;
		Long importerRoleId = 2L;
		Long checkRoleId = 3L;
        Long updateId = roleUpdateCommand.getId();
	    if(updateId==1L||updateId.equals(importerRoleId)||updateId.equals(checkRoleId)) {
	    	//系统默认角色
	    	flag=true;
	    }
	    if(flag) {
	    	this.addErrorFlashMessage(redirectAttributes, "保存失败,系统默认角色不允许修改!");
	    }else {
			roleCommandExecutor.executeUpdate(roleUpdateCommand);
			this.addSuccessFlashMessage(redirectAttributes, "保存成功");
	    }
		return redirect(redirectURL);
	}
	
	@RequiresPermissions("roles:delete")
	@RequestMapping(value="/delete",method=RequestMethod.POST)
	public String delete(@RequestParam("REDIRECT_URL") String redirectURL, @RequestParam("ids") RoleAssoc[] roleAssocs, RedirectAttributes redirectAttributes){
		boolean isSystemRole = false;
		// One system id anywhere in the array blocks the whole batch. For ids [5, 3], the loop
		// stops at 3 and nothing is deleted, not even 5.
		for(RoleAssoc assoc:roleAssocs) {
			Long roleId = assoc.getId();
			if(roleId.equals(1L)||roleId.equals(2L)||roleId.equals(3L)) {
				isSystemRole = true;
				break;
			}
		}
		if(!isSystemRole) {
			// Any exception from the delete is caught, its stack trace is printed, and it is
			// reported with the same error flash saying the role still has people, so the redirect
			// is reached in every case.
			try {
				roleRepository.deleteByAssocs(roleAssocs);
				this.addSuccessFlashMessage(redirectAttributes, "删除成功");
			}catch(Exception e){
				e.printStackTrace();
				this.addErrorFlashMessage(redirectAttributes, "该角色下存在人员，无法删除!");
			}
		}else {
			this.addErrorFlashMessage(redirectAttributes, "删除失败，存在系统默认角色，不允许进行删除!");
		}
		return redirect(redirectURL);
	}
	
	@RequiresPermissions("roles:info")
	@RequestMapping(value="/info/{id}",method = RequestMethod.GET)
	public ModelAndView info(ModelAndView modelAndView, @ModelAttribute("REDIRECT_URL") String redirectURL, @PathVariable("id") RoleAssoc roleAssoc, Locale locale){

		Role role = roleRepository.getByAssoc(roleAssoc);
		
		modelAndView.addObject("role", role);
		
		// A role without a business type leaves bizType out of the model, so the view must cope
		// with it being absent.
		if (role.getBizTypeAssoc() != null) {
			modelAndView.addObject("bizType", this.bizTypeRepository.getByAssoc(role.getBizTypeAssoc()));
		}
		
		// The request locale is passed through to the lookup of menus already granted to this
		// role.
		modelAndView.addObject("authzMenus", permissionGrantService.getPermittedMenus(roleAssoc, locale));
		
		modelAndView.setViewName("roles/info");
		return modelAndView;
	}
	
	@RequiresPermissions("roles:edit")
	@RequestMapping(value = "/isIdentityOrBizTypeChanged", method = RequestMethod.GET)
	@ResponseBody
	public boolean isIdentityOrBizTypeChanged(@RequestParam("identity") Identity identity,
											  @RequestParam("bizTypeId") BizTypeAssoc bizTypeAssoc,
											  @RequestParam("roleId") RoleAssoc roleAssoc) {
		boolean isChanged;
		Role role = this.roleRepository.getByAssoc(roleAssoc);
		// Objects.equals lets a null business type on either side compare without failure. For
		// example, a stored TEACHER role with business type 4 checked against TEACHER and 4
		// returns false, while a difference in either value returns true.
		if (role.getIdentity().equals(identity) && Objects.equals(role.getBizTypeAssoc(), bizTypeAssoc)) {
			isChanged = false;
		} else {
			isChanged = true;
		}
		return isChanged;
	}
	
	@RequiresPermissions("roles:authorize")
	@RequestMapping(value = "/authorize/{id}", method = RequestMethod.GET)
	public ModelAndView authorize(ModelAndView modelAndView,
								  @PathVariable("id") RoleAssoc roleAssoc,
								  @ModelAttribute("REDIRECT_URL") String redirectURL,
								  Locale locale){
				
		// Both the logged-in account and the target role are passed to the grant service to build
		// the list of menus offered for granting.
		modelAndView.addObject("menus", permissionGrantService.getGrantableMenus(new AccountAssoc(getAccountId()), roleAssoc, locale));

		modelAndView.addObject("grantRole", roleRepository.getByAssoc(roleAssoc));
		
		modelAndView.setViewName("roles/authorize");
		return modelAndView;
	}
	
	@RequiresPermissions("roles:authorize")
	@RequestMapping(value="/saveAuthorize/{id}", method = RequestMethod.POST)
	public String saveAuthorize(@RequestParam("REDIRECT_URL") String redirectURL, @Valid RoleUpdatePermsCommand roleUpdatePermsCommand, RedirectAttributes redirectAttributes){
		// The permission update runs before the success flash is added; if it throws, no flash is
		// set and the redirect is not reached.
		this.roleCommandExecutor.executeUpdatePerms(roleUpdatePermsCommand);
		this.addSuccessFlashMessage(redirectAttributes, "保存成功");
		return redirect(redirectURL);
	}
      
}
