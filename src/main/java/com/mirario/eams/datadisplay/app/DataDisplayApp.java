/*
 * Application-facing contract for data display screens: the page-data methods return string-keyed
 * maps for the index, search, new, edit and info pages and for a formula meaning, while the
 * execute methods save, update and delete records. Three lookups return view model lists for the
 * any argument and date bounds, and isCodeUnique checks a code against a record's assoc.
 */
package com.mirario.eams.datadisplay.app;

import com.mirario.eams.datadisplay.app.command.DataDisplaySaveCmd;
import com.mirario.eams.datadisplay.app.command.DataDisplayUpdateCmd;
import com.mirario.eams.datadisplay.app.viewmodel.DataDisplaySearchVm;
import com.mirario.eams.datadisplay.domain.model.DataDisplayAssoc;
import com.mirario.eams.datadisplay.domain.repo.DataDisplayQueryCmd;
import com.mirario.eams.datadisplayparent.app.viewmodel.DataDisplayParentVm;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;
import org.springframework.web.servlet.ModelAndView;

public interface DataDisplayApp {

    Map<String, Object> getIndexPageDatum(BizTypeAssoc dataDisplay);

    Map<String, Object> getSearchPageDatum(DataDisplayQueryCmd queryCmd);

    Map<String, Object> getNewPageDatum(BizTypeAssoc dataDisplay);

    Map<String, Object> getFormulaMeaning(IndexsAssoc indexsAssoc);

    Map<String, Object> getEditPageDatum(DataDisplayAssoc dataDisplayAssoc, ModelAndView mv);

    Map<String, Object> getInfoPageDatum(DataDisplayAssoc dataDisplayAssoc);

    void executeSave(DataDisplaySaveCmd saveCmd);

    void executeUpdate(DataDisplayUpdateCmd updateCmd);

    void executeDelete(DataDisplayAssoc[] dataDisplayAssocs);

    /**
     * Only this lookup takes a start date as well as an end date, and it returns parent view
     * models rather than search view models.
     */
    List<DataDisplayParentVm> getBaseDatasByType(int any, LocalDate start, LocalDate end);
    List<DataDisplaySearchVm> getCoreDatasByType(int any, LocalDate end);
    List<DataDisplaySearchVm> getSchoolInfoByType(int any, LocalDate end);

    boolean isCodeUnique(DataDisplayAssoc dataDisplayAssoc, Integer code);
}
