/*
 * Declares a file's content stream together with its name, MIME type and size in bytes, each with
 * a getter and setter.
 */
package com.mirario.eams.infras.fileinfo;

import com.mirario.eams.infras.dto.Dto;

import java.io.InputStream;

public interface FileInfoDto extends Dto {

  InputStream getInput();    // 输入流

  void setInput(InputStream input);

  String getName();    // 文件名称

  void setName(String name);

  String getMimeType();    // MIME 类型

  void setMimeType(String mimeType);

  Long getBytes();    // 文件字节数

  void setBytes(Long bytes);

}
