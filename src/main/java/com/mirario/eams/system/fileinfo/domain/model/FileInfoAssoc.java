/*
 * Refers to a FileInfo by its id only; copyFileInfo returns one for each new copy.
 */
package com.mirario.eams.system.fileinfo.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class FileInfoAssoc extends AssociationBase implements Association<FileInfo> {
    private static final long serialVersionUID = 1088417053465343314L;

    public FileInfoAssoc(Long id) {
        super(id);
    }
}
