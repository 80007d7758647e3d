package com.mirario.eams.dataimport.app;

import lombok.Getter;
import lombok.Setter;

import org.joda.time.LocalDate;
import org.springframework.web.multipart.MultipartFile;

/**
 * One Excel import: the uploaded workbook, the folder its temporary copy goes to, and the
 * statistics date, school year and year written into every imported row.
 */
@Getter
@Setter
public class ImportDataCmd {

    private String path;
    private MultipartFile multipartFile;
    /**
     * Written into every row's POINT_OF_TIME as yyyy-MM-dd text by
     * ImportDataIdentifyImpl.identifyRow.
     */
    private LocalDate staticsDate;
    private String schoolYear;
    private String year;
}
