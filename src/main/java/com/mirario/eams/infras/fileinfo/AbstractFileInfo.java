/*
 * Holds a file's name and content stream; subclasses supply the MIME type and byte count.
 */
package com.mirario.eams.infras.fileinfo;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.InputStream;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

abstract public class AbstractFileInfo implements FileInfoDto {

  private static final long serialVersionUID = -87442416968496081L;

  @NotNull
  @Getter
  @Setter
  @JsonIgnore
  private transient InputStream input;    // 输入流

  @Getter
  @Setter
  @NotNull
  private String name;    // 文件名称

}
