/*
 * Converts between MIME types and filename suffixes using two fixed lookup tables filled once in
 * the static initializer. getSuffixByMimeType reads one table by exact MIME string, and
 * getMimeTypeByFileName reads the other by the lowercased text from the last dot. Both throw
 * IllegalArgumentException for anything not listed. The tables are inverses except that .jpg and
 * .jpeg both map to image/jpeg, which maps back only to .jpeg.
 */
package com.mirario.eams.infras.fs;

import java.util.HashMap;
import java.util.Map;

public class MimeTypeUtils {

  /**
   * MIME type to suffix including its leading dot; keys are matched case-sensitively.
   */
  private static Map<String, String> mimeType2FileSuffixMap = new HashMap<>();
  /**
   * Lowercase suffix with its dot to MIME type; holds the reverse of every pair in the other table
   * plus .jpg.
   */
  private static Map<String, String> fileSuffix2MimeType2Map = new HashMap<>();

  static {
    // Entries are added only here, so both maps stay fixed once the class is initialized.
    mimeType2FileSuffixMap.put("application/vnd.ms-powerpoint", ".ppt");
    mimeType2FileSuffixMap.put("application/vnd.openxmlformats-officedocument.presentationml.presentation", ".pptx");
    mimeType2FileSuffixMap.put("application/pdf", ".pdf");
    mimeType2FileSuffixMap.put("application/vnd.openxmlformats-officedocument.wordprocessingml.document", ".docx");
    mimeType2FileSuffixMap.put("application/msword", ".doc");
    mimeType2FileSuffixMap.put("application/vnd.ms-excel", ".xls");
    mimeType2FileSuffixMap.put("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", ".xlsx");
    mimeType2FileSuffixMap.put("application/vnd.sun.xml.calc", ".sxc");
    mimeType2FileSuffixMap.put("application/vnd.sun.xml.draw", ".sxd");
    mimeType2FileSuffixMap.put("application/x-7z-compressed", ".7z");
    mimeType2FileSuffixMap.put("application/vnd.sun.xml.math", ".sxm");
    mimeType2FileSuffixMap.put("application/vnd.sun.xml.writer", ".sxw");
    mimeType2FileSuffixMap.put("application/vnd.sun.xml.writer.global", ".sxg");
    mimeType2FileSuffixMap.put("application/x-iwork-keynote-sffkey", ".key");
    mimeType2FileSuffixMap.put("application/x-iwork-pages-sffpages", ".pages");
    mimeType2FileSuffixMap.put("application/x-iwork-numbers-sffnumbers", ".numbers");
    mimeType2FileSuffixMap.put("application/zip", ".zip");
    mimeType2FileSuffixMap.put("application/x-rar-compressed", ".rar");
    mimeType2FileSuffixMap.put("application/vnd.sun.xml.impress", ".sxi");
    mimeType2FileSuffixMap.put("application/x-tar", ".tar");
    mimeType2FileSuffixMap.put("application/x-bzip2", ".tar.bz2");
    mimeType2FileSuffixMap.put("application/x-bzip", ".tar.bz");
    mimeType2FileSuffixMap.put("application/x-gzip", ".tar.gz");
    mimeType2FileSuffixMap.put("image/gif", ".gif");
    mimeType2FileSuffixMap.put("text/plain", ".txt");
    mimeType2FileSuffixMap.put("image/png", ".png");
    mimeType2FileSuffixMap.put("image/bmp", ".bmp");
    mimeType2FileSuffixMap.put("application/json", ".json");
    mimeType2FileSuffixMap.put("image/jpeg", ".jpeg");
    mimeType2FileSuffixMap.put("text/html", ".html");
    mimeType2FileSuffixMap.put("text/xml", ".xml");
    // Octet-stream maps to an empty suffix, so callers get no extension rather than an exception.
    mimeType2FileSuffixMap.put("application/octet-stream", "");

    fileSuffix2MimeType2Map.put(".ppt", "application/vnd.ms-powerpoint");
    fileSuffix2MimeType2Map.put(".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
    fileSuffix2MimeType2Map.put(".pdf", "application/pdf");
    fileSuffix2MimeType2Map.put(".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
    fileSuffix2MimeType2Map.put(".doc", "application/msword");
    fileSuffix2MimeType2Map.put(".xls", "application/vnd.ms-excel");
    fileSuffix2MimeType2Map.put(".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
    fileSuffix2MimeType2Map.put(".sxc", "application/vnd.sun.xml.calc");
    fileSuffix2MimeType2Map.put(".sxd", "application/vnd.sun.xml.draw");
    fileSuffix2MimeType2Map.put(".7z", "application/x-7z-compressed");
    fileSuffix2MimeType2Map.put(".sxm", "application/vnd.sun.xml.math");
    fileSuffix2MimeType2Map.put(".sxw", "application/vnd.sun.xml.writer");
    fileSuffix2MimeType2Map.put(".sxg", "application/vnd.sun.xml.writer.global");
    fileSuffix2MimeType2Map.put(".key", "application/x-iwork-keynote-sffkey");
    fileSuffix2MimeType2Map.put(".pages", "application/x-iwork-pages-sffpages");
    fileSuffix2MimeType2Map.put(".numbers", "application/x-iwork-numbers-sffnumbers");
    fileSuffix2MimeType2Map.put(".zip", "application/zip");
    fileSuffix2MimeType2Map.put(".rar", "application/x-rar-compressed");
    fileSuffix2MimeType2Map.put(".sxi", "application/vnd.sun.xml.impress");
    fileSuffix2MimeType2Map.put(".tar", "application/x-tar");
    fileSuffix2MimeType2Map.put(".tar.bz2", "application/x-bzip2");
    fileSuffix2MimeType2Map.put(".tar.bz", "application/x-bzip");
    fileSuffix2MimeType2Map.put(".tar.gz", "application/x-gzip");
    fileSuffix2MimeType2Map.put(".gif", "image/gif");
    fileSuffix2MimeType2Map.put(".txt", "text/plain");
    fileSuffix2MimeType2Map.put(".png", "image/png");
    fileSuffix2MimeType2Map.put(".bmp", "image/bmp");
    fileSuffix2MimeType2Map.put(".json", "application/json");
    fileSuffix2MimeType2Map.put(".jpeg", "image/jpeg");
    // Second spelling for JPEG; the reverse lookup of image/jpeg gives .jpeg, not .jpg.
    fileSuffix2MimeType2Map.put(".jpg", "image/jpeg");
    fileSuffix2MimeType2Map.put(".html", "text/html");
    fileSuffix2MimeType2Map.put(".xml", "text/xml");
    // Pairs with the dotless case in getMimeTypeByFileName, so "README" resolves to
    // application/octet-stream.
    fileSuffix2MimeType2Map.put("", "application/octet-stream");
  }

  private MimeTypeUtils() {
    // Throwing even from the private constructor stops reflective instantiation too.
    throw new IllegalAccessError("Utility class");
  }

  public static String getSuffixByMimeType(String mimeType) {
    // Exact match only: "IMAGE/PNG" or "image/png; charset=x" are unknown and throw, and a null
    // argument finds no key and throws as well.
    if (!mimeType2FileSuffixMap.containsKey(mimeType)) {
      throw new IllegalArgumentException("unknown mime type");
    }
    return mimeType2FileSuffixMap.get(mimeType);
  }

  public static String getMimeTypeByFileName(String fileName) {
    // A null fileName fails here with NullPointerException before any lookup.
    int dotIndex = fileName.lastIndexOf('.');
    // a name without a dot has the empty suffix
    String suffix = dotIndex >= 0 ? fileName.substring(dotIndex) : "";
    // Lowercasing makes "Photo.JPG" resolve through ".jpg" to image/jpeg; a trailing dot as in
    // "a." leaves "." and throws below.
    suffix = suffix.toLowerCase();
    if (!fileSuffix2MimeType2Map.containsKey(suffix)) {
      throw new IllegalArgumentException("unknown mime type");
    }
    return fileSuffix2MimeType2Map.get(suffix);
  }
}
