/*
 * Carries out base code commands. It creates an instance of the given BaseCode subclass by
 * reflection, copies the command's code, nameZh, nameEn, enabled flag and business type
 * associations into it, and passes it to the repository for insert or update. Queries go to the
 * repository's advanceQuery. The result is cast to PageList so its data can be swapped for deep
 * view models while the page object itself is returned.
 */
package com.mirario.eams.system.basecodes.app;

import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.system.basecode.domain.model.BaseCode;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.basecodes.app.command.BaseCodesQueryCommand;
import com.mirario.eams.system.basecodes.app.command.BaseCodesSaveCommand;
import com.mirario.eams.system.basecodes.app.command.BaseCodesUpdateCommand;
import com.mirario.eams.system.basecodes.app.viewmodel.factory.BaseCodeDeepVmFactory;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BaseCodesCommandExecutorImpl implements BaseCodesCommandExecutor {

    @Autowired
    private BaseCodeRepository baseCodeRepository;

    @Autowired
    private BaseCodeDeepVmFactory baseCodeDeepVmFactory;

    @Override
    public <T extends BaseCode> void executeSave(BaseCodesSaveCommand create, Class<T> baseCodeClass) {
        try {
            // Requires an accessible no-argument constructor on the subclass; if instantiation
            // fails, control goes to the catch below.
            BaseCode baseCode = (BaseCode) baseCodeClass.newInstance();

            populateByCommand(baseCode, create);

            baseCodeRepository.insert(baseCode);

        } catch (Exception e) {
            // Any exception from the try block is rewrapped with this instantiation message,
            // including one from populateByCommand or the repository insert; the original is kept
            // as the cause.
            throw new IllegalArgumentException("failed to instantiate class: " + baseCodeClass, e);
        }
    }

    @Override
    public <T extends BaseCode> void executeUpdate(BaseCodesUpdateCommand update, Class<T> baseCodeClass) {
        try {
            BaseCode baseCode = (BaseCode) baseCodeClass.newInstance();

            // Passing the update command here compiles only because BaseCodesUpdateCommand is
            // accepted as a BaseCodesSaveCommand, so both commands copy the same fields.
            populateByCommand(baseCode, update);
            // The id comes only from the update command; populateByCommand never sets it, so the
            // save path leaves it as the fresh instance has it.
            baseCode.setId(update.getId());
            baseCodeRepository.update(baseCode);
        } catch (Exception e) {
            throw new IllegalArgumentException("failed to instantiate class: " + baseCodeClass, e);
        }
    }

    @Override
    public List executeQuery(Class baseCodeClass, BaseCodesQueryCommand query) {
        // The cast requires advanceQuery to return a PageList; any other result type fails here
        // with ClassCastException.
        PageList domainObjectList = (PageList) baseCodeRepository.advanceQuery(baseCodeClass, query);
        // The view models are built from the same domain list that replaceDatas then replaces, so
        // paging information stays with the returned list while its entries become view models.
        return domainObjectList.replaceDatas(baseCodeDeepVmFactory.create(domainObjectList));
    }

    /**
     * Copies five fields from the command and sets no id, which is why executeUpdate assigns the
     * id separately afterwards.
     */
    private void populateByCommand(BaseCode baseCode, BaseCodesSaveCommand create) {
        baseCode.setCode(create.getCode());
        baseCode.setNameZh(create.getNameZh());
        baseCode.setNameEn(create.getNameEn());
        baseCode.setEnabled(create.isEnabled());
        baseCode.setBizTypeAssocs(create.getBizTypes());

    }

}
