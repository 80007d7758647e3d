/*
 * Renders report query results into HTML table rows, one method per table. Each method reads fixed
 * keys from every row map and wraps each value in a centered, bordered cell. Each returns an empty
 * buffer for a null or empty list and otherwise emits only tr elements, leaving the table and its
 * header to the caller. All but getJscbzzjcqk skip rows whose filter key is null, and six methods
 * number the emitted rows with their own counter; getJscbzzjcqk writes every row and takes its
 * number from XH. Only the two-argument getBkjxsxsxjdqk calls the injected GetParamData, to derive
 * three ratios per row.
 */
package com.mirario.eams.qualityreport.app.getDataUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 *
 * @Desc 专业相关数据集合拼接
 */
@Component
public class GetMajorToList {

    /**
     * Used only by the two-argument getBkjxsxsxjdqk; every other method is plain string assembly.
     */
    @Autowired
    protected GetParamData getParamData;

    /**
     * 核心课程教学
     * @param maps list
     */
    public StringBuffer getMajorCoreCourseList(List<Map<String,Object>> maps){
        StringBuffer str = new StringBuffer();
        // Null and empty lists both fall through to the empty buffer; a null element inside the
        // list would throw NullPointerException at major.get, as nothing checks elements.
        if (null!=maps && maps.size()>0){
            for (int j = 0; j <maps.size() ; j++) {
                Map<String, Object> major = maps.get(j);
                Object KCMC = major.get("KCMC");
                // Rows without KCMC are dropped entirely rather than rendered blank; other keys
                // are not checked, so a present KCMC with a missing KCH still yields a row showing
                // the text "null" from string concatenation.
                if (null!=KCMC){
                    Object KCH = major.get("KCH");
                    Object  KCXZ = major.get("KCXZ");
                    Object KCLB = major.get("KCLB");
                    Object XF = major.get("XF");
                    Object ZXS = major.get("ZXS");
                    Object QZ_LLJXXS = major.get("QZ_LLJXXS");
                    Object QZ_SJJXXS = major.get("QZ_SJJXXS");
                    Object QZ_SYJXXS = major.get("QZ_SYJXXS");
                    Object PJKTGM = major.get("PJKTGM");
                    // Ten cells per row; this order is the only thing tying each value to its
                    // column.
                    str.append("<tr >"+"<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(KCMC)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(KCH)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(KCXZ)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(KCLB)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(XF)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(ZXS)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(QZ_LLJXXS)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(QZ_SJJXXS)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(QZ_SYJXXS)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(PJKTGM)+"</td></tr>");
                }
            }
        }
        return str;
    }

    /**
     * 课程教学信息化项目
     * @param maps list
     * @return sb
     */
    public StringBuffer getMajorTeachXxh(List<Map<String,Object>> maps){

        StringBuffer str = new StringBuffer();
        if (null!=maps && maps.size()>0){
            for (int j = 0; j <maps.size() ; j++) {
                Map<String, Object> major = maps.get(j);
                Object KCMC = major.get("KCMC");
                // Same KCMC filter as getMajorCoreCourseList, but with five cells and no sequence
                // number.
                if (null!=KCMC){
                    Object KCH = major.get("KCH");
                    Object  XMLX = major.get("XMLX");
                    Object XMJB = major.get("XMJB");
                    Object JSFS = major.get("JSFS");
                    str.append("<tr >"+"<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(KCMC)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(KCH)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(XMLX)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(XMJB)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(JSFS)+"</td></tr>");
                }
            }
        }
        return str;
    }

    /**
     * 教师编著教材出版情况
     * @param maps list
     */
    public StringBuffer getJscbzzjcqk(List<Map<String,Object>> maps){

        StringBuffer str = new StringBuffer();
        // No filter key: every row becomes a table row, even one whose values are all null, which
        // renders seven cells of "null".
        if (null!=maps && maps.size()>0){
            for (int j = 0; j <maps.size() ; j++) {
                Map<String, Object> major = maps.get(j);
                // The sequence cell comes straight from XH, so numbering, gaps and duplicates are
                // whatever the data holds.
                Object XH = major.get("XH");
                Object JSXM = major.get("JSXM");
                Object ZZHJCMC = major.get("ZZHJCMC");
                Object  ISBN = major.get("ISBN");
                Object LB = major.get("LB");
                Object CBS = major.get("CBS");
                Object CBSJ = major.get("CBSJ");
                str.append("<tr >"+"<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(XH)+"</td>"+
                        "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(JSXM)+"</td>"+
                        "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(ZZHJCMC)+"</td>"+
                        "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(ISBN)+"</td>"+
                        "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(LB)+"</td>"+
                        "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(CBS)+"</td>"+
                        "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(CBSJ)+"</td></tr>");
            }
        }
        return str;
    }

    /**
     * 教师教学成果奖获奖情况
     * @param maps list
     * @return string
     */
    public StringBuffer getJsjxcgjqk(List<Map<String,Object>> maps){

        StringBuffer str = new StringBuffer();
        if (null!=maps && maps.size()>0){
            // xh counts only rows that pass the JSXM check, so if the second of three rows lacks
            // JSXM the output is numbered 1 and 2, not 1 and 3.
            int xh=0;
            for (int j = 0; j <maps.size() ; j++) {
                Map<String, Object> major = maps.get(j);
                Object JSXM = major.get("JSXM");
                if (null!=JSXM){
                    xh=xh+1;
                    Object HJCGMC = major.get("HJCGMC");
                    Object  JB = major.get("JB");
                    Object SYDW = major.get("SYDW");
                    // The generated number comes before JSXM, so each row has five cells although
                    // only four values are read from the map.
                    str.append("<tr >"+"<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(xh)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(JSXM)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(HJCGMC)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(JB)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(SYDW)+"</td></tr>");
                }
            }
        }
        return str;
    }

    /**
     * 教师主持教学改革项目情况
     * @param maps list
     * @return string
     */
    public StringBuffer getJszcjxgcxmqk(List<Map<String,Object>> maps){

        StringBuffer str = new StringBuffer();
        if (null!=maps && maps.size()>0){
            // Same numbering rule as getJsjxcgjqk, here keyed on ZCRXM.
            int xh=0;
            for (int j = 0; j <maps.size() ; j++) {
                Map<String, Object> major = maps.get(j);
                Object ZCRXM = major.get("ZCRXM");
                if (null!=ZCRXM){
                    xh=xh+1;
                    Object XMMC = major.get("XMMC");
                    Object  XMLB = major.get("XMLB");
                    Object XMJB = major.get("XMJB");
                    Object PZWH = major.get("PZWH");
                    // Six cells: the generated number, then ZCRXM and four more values.
                    str.append("<tr >"+"<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(xh)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(ZCRXM)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(XMMC)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(XMLB)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(XMJB)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(PZWH)+"</td></tr>");
                }
            }
        }
        return str;
    }

    /**
     * 高层次人才情况
     * @param maps list
     * @return string
     */
    public StringBuffer getGccrc(List<Map<String,Object>> maps){

        StringBuffer str = new StringBuffer();
        if (null!=maps && maps.size()>0){
            // Numbered by emitted rows, filtered on XM; a skipped row does not advance xh.
            int xh=0;
            for (int j = 0; j <maps.size() ; j++) {
                Map<String, Object> major = maps.get(j);
                Object XM = major.get("XM");
                if (null!=XM){
                    xh=xh+1;
                    Object LX = major.get("LX");
                    Object  YJFX = major.get("YJFX");
                    Object HDSJ = major.get("HDSJ");
                    str.append("<tr >"+"<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(xh)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(XM)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(LX)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(YJFX)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(HDSJ)+"</td></tr>");
                }
            }
        }
        return str;
    }

    /**
     * 高层次教学研究团队情况
     * @param maps list
     * @return string
     */
    public StringBuffer getGccjxyjtd(List<Map<String,Object>> maps){

        StringBuffer str = new StringBuffer();
        if (null!=maps && maps.size()>0){
            // Numbered by emitted rows, filtered on FZR.
            int xh=0;
            for (int j = 0; j <maps.size() ; j++) {
                Map<String, Object> major = maps.get(j);
                Object FZR = major.get("FZR");
                if (null!=FZR){
                    xh=xh+1;
                    Object TDMC = major.get("TDMC");
                    Object  LX = major.get("LX");
                    Object HDSJ = major.get("HDSJ");
                    str.append("<tr >"+"<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(xh)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(FZR)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(TDMC)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(LX)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(HDSJ)+"</td></tr>");
                }
            }
        }
        return str;
    }

    /**
     * 本科教学实习实训基地情况
     * @param maps list
     * @return string
     */
    public StringBuffer getBkjxsxsxjdqk(List<Map<String,Object>> maps){

        StringBuffer str = new StringBuffer();
        if (null!=maps && maps.size()>0){
            // Filtered on JDMC and numbered like the methods above; this one-argument form shares
            // its name with the two-argument form below, so the caller's argument count picks
            // which table is built.
            int xh=0;
            for (int j = 0; j <maps.size() ; j++) {
                Map<String, Object> major = maps.get(j);
                Object JDMC = major.get("JDMC");
                if (null!=JDMC){
                    xh=xh+1;
                    Object JLSJ = major.get("JLSJ");
                    Object  SFYXDX = major.get("SFYXDX");
                    // Keys are read exactly as spelled, trailing and doubled underscores included;
                    // a query alias spelled differently yields "null" cells.
                    Object MCKJNXSS_R_ = major.get("MCKJNXSS_R_");
                    Object DNJNXSZS__RC_ = major.get("DNJNXSZS__RC_");
                    str.append("<tr >"+"<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(xh)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(JDMC)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(JLSJ)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(SFYXDX)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(MCKJNXSS_R_)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(DNJNXSZS__RC_)+"</td></tr>");
                }
            }
        }
        return str;
    }

    /**
     * 录取情况:录取率、第一志愿录取率、报到率
     * @param maps list
     * @param zyzsslszl 未参与计算
     * @return string
     */
    public StringBuffer getBkjxsxsxjdqk(List<Map<String,Object>> maps, Object zyzsslszl) {

        // The second parameter is never read, so any value passed for it, null included, changes
        // nothing.
        StringBuffer str = new StringBuffer();
        if (null!=maps && maps.size()>0){
            for (int j = 0; j <maps.size() ; j++) {
                Map<String, Object> major = maps.get(j);
                Object SF = major.get("SF");
                // Rows lacking SF are dropped; this table has no sequence column.
                if (null!=SF){
                    Object ZSJHS = major.get("ZSJHS");
                    Object SJLQS = major.get("SJLQS");
                    // Raw Objects are passed unconverted, so null or zero handling is left to
                    // getCalculationResult; sjlql passes SJLQS then ZSJHS, while dyzylql and bdl
                    // both pass SJLQS as their second argument, making it the shared base of two
                    // ratios.
                    BigDecimal sjlql = getParamData.getCalculationResult(SJLQS,ZSJHS);
                    Object DYZYZYLQS = major.get("DYZYZYLQS");
                    BigDecimal dyzylql = getParamData.getCalculationResult(DYZYZYLQS,SJLQS);
                    Object SJBDRS = major.get("SJBDRS");
                    BigDecimal bdl = getParamData.getCalculationResult(SJBDRS,SJLQS);
                    // Eight cells: SF and ZSJHS, then three pairs in which each derived ratio
                    // follows the value passed first to compute it.
                    str.append("<tr >"+"<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(SF)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(ZSJHS)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(SJLQS)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(sjlql)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(DYZYZYLQS)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(dyzylql)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(SJBDRS)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(bdl)+"</td></tr>");
                }
            }
        }
        return str;
    }
    
    /**
     * 专业带头人授课情况
     * @param maps lists
     * @return string
     */
    public StringBuffer generateTablefb04(List<Map<String,Object>> maps){

        StringBuffer str=new StringBuffer();
        if (null!=maps && maps.size()>0){
            // Filtered on KCMC like the course tables, but with its own running number, giving
            // nine cells per row.
            int xh=0;
            for (int j = 0; j <maps.size() ; j++) {
                Map<String, Object> major = maps.get(j);
                Object obj = major.get("KCMC");
                if (null!=obj){
                    xh=xh+1;
                    Object KCXZ = major.get("KCXZ");
                    Object  KKNJ = major.get("KKNJ");
                    Object SKFS = major.get("SKFS");
                    Object  KHFS = major.get("KHFS");
                    Object XSS = major.get("XSS");
                    Object XFS = major.get("XFS");
                    Object KKDW = major.get("KKDW");
                    // obj holds the KCMC value and fills the cell right after the generated
                    // number.
                    str.append("<tr >"+"<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(xh)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(obj)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(KCXZ)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(KKNJ)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(SKFS)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(KHFS)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(XSS)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(XFS)+"</td>"+
                            "<td style='border:solid windowtext 1.0pt;text-align:center;'>"+(KKDW)+"</td></tr>");
                }
            }
        }
        return str;
    }

}
