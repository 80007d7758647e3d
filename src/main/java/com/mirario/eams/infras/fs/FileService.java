/*
 * Declares storing a stream under a parent directory, returning a path string, and writing,
 * removing or copying stored files by path.
 */
package com.mirario.eams.infras.fs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileService {

  String put(String parentDir, InputStream inputStream) throws IOException;

  void get(String filePath, OutputStream outputStream) throws IOException;

  void remove(String filePath);

  String copy(String newTempDir) throws IOException;

}
