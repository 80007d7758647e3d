/*
 * Exports indexes to Excel in two styles. exportDataResult and exportDataDefault query indexes by
 * the command's criteria and turn them into view models. They then fill display-only fields, such
 * as the 是/否 core-flag text and, in the default export, the creator's login name, and hand headers
 * and property names to ExcelUtil for the HTTP response. write instead goes through an Exporter
 * built by the injected exporter factory.
 */
package com.mirario.eams.index.app.exporter;

import com.mirario.eams.formula.app.FormulaApp;
import com.mirario.eams.index.app.viewmodel.IndexsVm;
import com.mirario.eams.index.app.viewmodel.factory.IndexsVmFactory;
import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.index.domain.repo.IndexsRepository;
import com.mirario.eams.infras.excel.exporter.Exporter;
import com.mirario.eams.system.account.domain.model.Account;
import com.mirario.eams.system.account.domain.repo.AccountRepository;
import com.mirario.eams.system.utils.ExcelUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class IndexsExportAppImpl implements IndexsExportApp {

    /**
     * Injected through setExporterFactory below rather than on the field itself.
     */
    private IndexsExporterFactory exporterFactory;

    @Autowired
    protected IndexsRepository indexsRepository;
    @Autowired
    private ExcelUtil excelUtil;
    @Autowired
    protected AccountRepository accountRepository;
    @Autowired
    protected IndexsVmFactory indexsVmFactory;

    @Autowired
    private FormulaApp formulaApp;
    @Override
    public void exportDataResult(HttpServletResponse response, IndexsExportCmd indexsExportCmd, String collectionTime, String excelName) {
        // Always uses advanceQuery, so any ids set on the command are ignored here, unlike in
        // IndexsExportVmQueryer.
        List<Indexs> indexsList = indexsRepository.advanceQuery(indexsExportCmd);
        List<IndexsVm> modelVmList = indexsVmFactory.create(indexsList);
        // With a null collectionTime, no formula is calculated and the formulaRes column shows
        // whatever the view model already holds. Otherwise refreshData runs once before the loop,
        // not once per row. Each row's formulaStr is then passed with collectionTime to the
        // two-String calculate overload.
        if(null != collectionTime){
            formulaApp.refreshData();
            modelVmList.forEach( vm -> vm.setFormulaRes(formulaApp.calculate(vm.getFormulaStr(),collectionTime)));
        }
        try {
            String[] headers =new String[] {"指标名称","更新时间","计算公式","衍生含义", "衍生公式","计算结果","是否本科核心指标","是否研究生院核心指标"};//设置表格表头字段
            for (IndexsVm d :modelVmList ) {
                // A null core flag is written as 否.
                if (Boolean.TRUE.equals(d.getUndergraduateCore())) {
                    d.setUndergraduateCore_zh("是");
                } else {
                    d.setUndergraduateCore_zh("否");
                }if (Boolean.TRUE.equals(d.getPostgraduateCore())) {
                    d.setPostgraduateCore_zh("是");
                } else {
                    d.setPostgraduateCore_zh("否");
                }
            }
            // Property names pair with headers by position: headers[0] 指标名称 takes name and
            // headers[5] 计算结果 takes formulaRes. Both lists hold eight entries.
            List<String> listColumn = Arrays.asList("name","updateDate", "formulaMeaning", "deriveIndex","deriveFormulaMean", "formulaRes", "undergraduateCore_zh", "postgraduateCore_zh");
            excelUtil.exportExcel(response,excelName,headers,modelVmList,listColumn);
        }catch (Exception e){
            e.printStackTrace();
            throw new RuntimeException(e);
        }

    }

    @Override
    public void exportDataDefault(HttpServletResponse response, IndexsExportCmd indexsExportCmd, String excelName) {
        List<Indexs> indexsList = indexsRepository.advanceQuery(indexsExportCmd);
        List<IndexsVm> modelVmList = indexsVmFactory.create(indexsList);
        try {
            // There are 10 headers for 10 columns, listed in the same order.
            String[] headers =new String[] {"指标名称","创建人","创建时间","更新时间","计算公式","衍生含义", "衍生公式","是否本科核心指标","是否研究生院核心指标" ,"排序方式"};//设置表格表头字段
            for (IndexsVm d :modelVmList ) {
                // Makes one account lookup per row; the creator column is filled from that
                // account's login name.
                Account account = accountRepository.getByAssoc(d.getAccountAssoc());
                d.setAccountName(account.getLoginName());
                if (Boolean.TRUE.equals(d.getPostgraduateCore())) {
                    d.setPostgraduateCore_zh("是");
                } else {
                    d.setPostgraduateCore_zh("否");
                }if (Boolean.TRUE.equals(d.getUndergraduateCore())) {
                    d.setUndergraduateCore_zh("是");
                } else {
                    d.setUndergraduateCore_zh("否");
                }
            }
            // Matches the header array by position, so adding a column means inserting at the same
            // index in both arrays.
            List<String> listColumn = Arrays.asList("name", "accountName", "createDate", "updateDate", "formulaMeaning", "deriveIndex","deriveFormulaMean", "undergraduateCore_zh", "postgraduateCore_zh", "orderBy");
            excelUtil.exportExcel(response, excelName, headers, modelVmList, listColumn);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds a new Exporter per call from the factory and passes the command to its write method,
     * which writes to the given stream.
     */
    public void write(OutputStream os, final IndexsExportCmd exportCmd) throws IOException {
        Exporter exporter = exporterFactory.create(exportCmd);
        exporter.write(os, exportCmd);
    }
    
    // setter -------------
    
    @Autowired
    public void setExporterFactory(IndexsExporterFactory exporterFactory) {
        this.exporterFactory = exporterFactory;
    }

}
