package com.mirario.eams.dataimport.app.importParam;

import cn.afterturn.easypoi.excel.annotation.Excel;

import lombok.Getter;
import lombok.Setter;

/**
 * One import check message as a row of the exported result workbook.
 */
@Getter
@Setter
public class ResultMessage {

    @Excel(name = "表名", width = 30)
    private String sheetName;

    @Excel(name = "行", width = 10)
    private int row;

    @Excel(name = "列", width = 10)
    private String cell;

    @Excel(name = "内容", width = 60)
    private String content;
}
