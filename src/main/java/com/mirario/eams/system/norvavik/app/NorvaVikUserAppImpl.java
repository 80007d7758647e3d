/*
 * Implements NorvaVikUserApp by loading NorvaVikUser models from NorvaVikUserRepository, changing
 * them and persisting them with saveOrUpdate. NorvaVikUserSearchVmFactory turns search results
 * into view models, and a PageList returned by the repository keeps its paging. ObjectMapper
 * copies command fields onto models for save and update. The authorize page pairs the menus from
 * PermissionGrantService with the user's current codes, and getAccountInfo combines
 * AccountRepository with the NorvaVik repository to tell whether an account is bound.
 */
package com.mirario.eams.system.norvavik.app;

import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.account.app.viewmodel.factory.AccountJsonVmFactory;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.account.domain.repo.AccountRepository;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.menu.domain.repo.MenuRepository;
import com.mirario.eams.system.role.app.PermissionGrantService;
import com.mirario.eams.system.norvavik.app.command.NorvaVikUserSaveCmd;
import com.mirario.eams.system.norvavik.app.command.NorvaVikUserUpdatePermsCmd;
import com.mirario.eams.system.norvavik.app.viewmodel.NorvaVikUserSearchVm;
import com.mirario.eams.system.norvavik.app.viewmodel.factory.NorvaVikUserInfoVmFactory;
import com.mirario.eams.system.norvavik.app.viewmodel.factory.NorvaVikUserSearchVmFactory;
import com.mirario.eams.system.norvavik.app.viewmodel.factory.NorvaVikUserVmFactory;
import com.mirario.eams.system.norvavik.domain.model.NorvaVikUser;
import com.mirario.eams.system.norvavik.domain.model.NorvaVikUserAssoc;
import com.mirario.eams.system.norvavik.domain.repo.NorvaVikUserQueryCmd;
import com.mirario.eams.system.norvavik.domain.repo.NorvaVikUserRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class NorvaVikUserAppImpl implements NorvaVikUserApp {

    @Autowired
    protected NorvaVikUserRepository norvaVikUserRepository;
    @Autowired
    protected NorvaVikUserVmFactory norvaVikUserVmFactory;
    @Autowired
    protected NorvaVikUserSearchVmFactory norvaVikUserSearchVmFactory;
    @Autowired
    protected NorvaVikUserInfoVmFactory norvaVikUserInfoVmFactory;
    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    @Autowired
    protected MenuRepository menuRepository;
    @Autowired
    protected PermissionGrantService permissionGrantService;
    @Autowired
    protected AccountRepository accountRepository;
    @Autowired
    protected AccountJsonVmFactory accountJsonVmFactory;
    /**
     * Copies matching fields from a command onto a model in executeSave and executeUpdate.
     */
    @Autowired
    protected ObjectMapper mapper;

    @Override
    public Map<String, Object> getSearchPageDatum(NorvaVikUserQueryCmd queryCmd) {

        Map<String, Object> datum = new HashMap<String, Object>();
        List<NorvaVikUserSearchVm> modelSearchVmList = querySearchVm(queryCmd);

        // Receives the list that querySearchVm built, which stays a PageList when the repository
        // returned one, so any paging the query had is still attached.
        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);

        return datum;
    }

    protected List<NorvaVikUserSearchVm> querySearchVm(NorvaVikUserQueryCmd queryCmd) {

        List<NorvaVikUser> modelList = norvaVikUserRepository.advanceQuery(queryCmd);
        // The repository may return a paged list. Its rows are swapped for view models through
        // replaceDatas so the paging wrapper survives, while a plain list is simply converted.
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList pageList = (PageList) modelList;
            return pageList.replaceDatas(norvaVikUserSearchVmFactory.create(modelList));
        }

        return norvaVikUserSearchVmFactory.create(modelList);
    }

    @Override
    public void executeSave(NorvaVikUserSaveCmd command) {

        // A save always builds a fresh model from the repository and then copies the command onto
        // it, so the command's fields decide what is stored.
        NorvaVikUser model = norvaVikUserRepository.newModel();
        mapper.map(command, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeUpdate(NorvaVikUserUpdatePermsCmd command) {

        // The loaded model is used without a null check, so the command's id is expected to name
        // an existing user.
        NorvaVikUser model = norvaVikUserRepository.getById(command.getId());
        mapper.map(command, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeDelete(NorvaVikUserAssoc[] assocs) {

        norvaVikUserRepository.deleteByAssocs(assocs);
    }

    /**
     * Supplies the menus whose buttons need NorvaVik permissions, plus the codes the user already
     * holds, so the page can mark which are granted.
     */
    @Override
    public Map<String, Object> getAuthorizePageDatum(AccountAssoc accountAssoc, NorvaVikUserAssoc norvaVikUserAssoc, Locale locale) {

        Map<String, Object> datum = new HashMap<>();

        datum.put("menus", permissionGrantService.getButtonNeedNorvaVikMenus(accountAssoc, locale));

        // The NorvaVik user is expected to exist; a null result would fail on getPermCodes.
        NorvaVikUser norvaVikUser = norvaVikUserRepository.getByAssoc(norvaVikUserAssoc);
        datum.put("permCodes", norvaVikUser.getPermCodes());

        return datum;
    }

    @Override
    public void executeUpdatePerms(NorvaVikUserUpdatePermsCmd norvaVikUserUpdatePermsCmd) {

        // Only permCodes is replaced here, and the other fields of the loaded user stay as stored.
        // executeUpdate instead copies the command through the mapper.
        NorvaVikUser norvaVikUser = norvaVikUserRepository.getById(norvaVikUserUpdatePermsCmd.getId());

        norvaVikUser.setPermCodes(norvaVikUserUpdatePermsCmd.getPermCodes());

        norvaVikUser.saveOrUpdate();
    }

    @Override
    public AccountInfo getAccountInfo(String loginName) {
        final Long accountId = accountRepository.getAccountId(loginName);
        // An unknown login name returns AccountInfo(null, false) at once, without a NorvaVik
        // lookup.
        if (accountId == null) return new AccountInfo(null,false);

        // For account id 42, a NorvaVik user found here gives AccountInfo(42, true); finding none
        // gives AccountInfo(42, false).
        NorvaVikUser norvaVikUser = norvaVikUserRepository.geByAccountAssoc(new AccountAssoc(accountId));

        // A NorvaVik user is found by account association; finding one means this account is
        // already bound.
        return new AccountInfo(accountId, norvaVikUser != null);
    }
}
