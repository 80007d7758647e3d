/*
 * Carries one department's uploaded Excel file together with the year and department name it
 * belongs to. WhitePaperReportApp.updateHistorytData takes this command, and the test builds it
 * with an .xls file, year "2019" and a department name.
 */
package com.mirario.eams.whitereport.app.command;

import org.springframework.web.multipart.MultipartFile;

/**
 * A department's history data (index results of one year) uploaded as Excel.
 */
public class WhitePaperExcelUploadCmd {

    /**
     * Holds the uploaded file in memory or on temporary storage as the multipart resolver chose;
     * it is read from this object only.
     */
    protected MultipartFile multipartFile;

    //年份(yyyy)
    protected String years;

    protected String departName;

    public MultipartFile getMultipartFile() {
        return multipartFile;
    }

    public void setMultipartFile(MultipartFile multipartFile) {
        this.multipartFile = multipartFile;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }
}
