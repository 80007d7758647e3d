/*
 * Search criteria for NorvaVikUser records that add three optional ...Like filters to the shared
 * QueryCommand: one on dogId, one on account login name and one on personNameZh.
 */
package com.mirario.eams.system.norvavik.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;

public class NorvaVikUserQueryCmd extends QueryCommand {
    /**
     * All three filters start as null and are plain properties with no validation or trimming.
     */
    protected String dogIdLike;
    protected String accountLoginNameLike;
    protected String personNameZhLike;

    public String getDogIdLike() {
        return dogIdLike;
    }

    public void setDogIdLike(String dogIdLike) {
        this.dogIdLike = dogIdLike;
    }

    public String getAccountLoginNameLike() {
        return accountLoginNameLike;
    }

    public void setAccountLoginNameLike(String accountLoginNameLike) {
        this.accountLoginNameLike = accountLoginNameLike;
    }

    public String getPersonNameZhLike() {
        return personNameZhLike;
    }

    public void setPersonNameZhLike(String personNameZhLike) {
        this.personNameZhLike = personNameZhLike;
    }
}
