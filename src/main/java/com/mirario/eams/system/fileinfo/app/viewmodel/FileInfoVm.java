/*
 * Metadata of a stored file for views: name, storage key, media type, size and timestamps, with no
 * content.
 */
package com.mirario.eams.system.fileinfo.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * 文件信息视图模型: the stored file's metadata, not its content.
 */
@Getter
@Setter
public class FileInfoVm extends RootDto {

    private static final long serialVersionUID = -1419707916545004434L;

    private String name;

    private String key;

    private String mimeType;

    private Long bytes;

    /**
     * java.util.Date is mutable, and the getters hand out the held instance.
     */
    private Date createDateTime;

    private Date updateDateTime;

}
