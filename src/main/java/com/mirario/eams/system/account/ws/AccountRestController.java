/*
 * Exposes two GET lookups under /ws/account that return accounts as JSON. One endpoint searches
 * through AccountRepository and the other through a MyBatis mapper. Both pass the resulting
 * Account list through AccountJsonVmFactory, so callers receive AccountJsonVm objects. The
 * controller holds no state beyond its injected collaborators.
 */
package com.mirario.eams.system.account.ws;

import com.mirario.eams.system.account.app.viewmodel.AccountJsonVm;
import com.mirario.eams.system.account.app.viewmodel.factory.AccountJsonVmFactory;
import com.mirario.eams.system.account.domain.repo.AccountRepository;
import com.mirario.eams.system.account.ws.mapper.AuthorizeRelatedDataRestMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import static org.springframework.http.MediaType.APPLICATION_JSON_VALUE;

@RestController
@RequestMapping(value = "/ws/account")
public class AccountRestController {

    @Autowired
    protected AccountRepository accountRepository;

    @Autowired
    protected AccountJsonVmFactory accountJsonVmFactory;

    @Autowired
    protected AuthorizeRelatedDataRestMapper authorizeRelatedDataRestMapper;

    @RequestMapping(value = "/search-by-login-name",method = RequestMethod.GET)
    public List<AccountJsonVm> searchByLoginName(
            @RequestParam(value = "loginName") String loginName
    ){
        // The whole loginName value is passed as the search term. The parameter is required, so
        // Spring rejects a request without it before this method runs.
        return accountJsonVmFactory.create(
                accountRepository.searchByLoginNameOrPersonName(loginName)
        );
    }

    @RequestMapping(value = "/query-account",method = RequestMethod.GET, produces = APPLICATION_JSON_VALUE)
    public List<AccountJsonVm> queryAccount(
            @RequestParam(value = "loginName", required = false) String loginName,
            @RequestParam(value = "nameZh", required = false) String nameZh
    ){
        // Both filters are optional and reach the mapper as null when they are omitted. The
        // produces clause declares the response as JSON.
        return accountJsonVmFactory.create(
                authorizeRelatedDataRestMapper.queryAccount(loginName, nameZh)
        );
    }

}
