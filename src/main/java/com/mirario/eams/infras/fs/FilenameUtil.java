/*
 * Inserts text before a filename's last dot, leaving names without a dot unchanged.
 */
package com.mirario.eams.infras.fs;

public abstract class FilenameUtil {

  private FilenameUtil() {
  }

  public static String appendFilename(String originalFilename, String appendFilename) {
    String newFilename = originalFilename;
    int dotIndex = originalFilename.lastIndexOf('.');
    // For example, "a.tar.gz" with "_1" gives "a.tar_1.gz", and a leading dot as in ".env" gives
    // "_1.env".
    if (dotIndex >= 0) {
      newFilename = originalFilename.substring(0, dotIndex) + appendFilename + originalFilename.substring(dotIndex);
    }
    return newFilename;
  }

}
