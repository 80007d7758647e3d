/*
 * Keeps account portrait photos as FileInfo records and links them to login names through
 * AccountPortraitRepository, while background type and blob values go straight to that repository.
 * An upload runs in one transaction, and getByLoginName resolves the link before it loads the
 * record.
 */
package com.mirario.eams.system.account.app;

import com.mirario.eams.infras.fs.MimeTypeUtils;
import com.mirario.eams.system.account.domain.repo.AccountPortraitRepository;
import com.mirario.eams.system.fileinfo.domain.model.FileInfo;
import com.mirario.eams.system.fileinfo.domain.repo.FileInfoRepository;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class AccountPortraitAppImpl implements AccountPortraitApp {

    @Autowired
    protected FileInfoRepository fileInfoRepository;
    @Autowired
    protected AccountPortraitRepository accountPortraitRepository;

    @Override
    @Transactional
    public void uploadPhoto(String loginName, File file, String oName, long size) throws IOException {
        Date now = new Date();

        // Reusing the linked record means a re-upload overwrites that record in place and keeps
        // its first creation time.
        FileInfo fileInfo = this.getByLoginName(loginName);
        if(fileInfo == null) {
            fileInfo = fileInfoRepository.newModel();
            fileInfo.setCreateDateTime(now);
        }

        // The record is named after the login name; oName only sets the MIME type, and the byte
        // count comes from the caller rather than from the file.
        fileInfo.setName(loginName);
        fileInfo.setInputStream(new FileInputStream(file));
        fileInfo.setMimeType(MimeTypeUtils.getMimeTypeByFileName(oName));
        fileInfo.setBytes(size);
        fileInfo.setUpdateDateTime(now);
        fileInfo.saveOrUpdate();

        // The old link is removed first so that it is replaced rather than added to; saveOrUpdate
        // has to run before this so that a new record has an id to link.
        accountPortraitRepository.remove(loginName);
        accountPortraitRepository.save(loginName, fileInfo.getId());
    }

    @Override
    public FileInfo getByLoginName(String loginName) {
        Long fileInfoId = accountPortraitRepository.getByLoginName(loginName);
        if(fileInfoId != null) {
            return fileInfoRepository.getById(fileInfoId);
        }

        return null;
    }

    @Override
    public void saveBackgroundType(String loginName, String backgroundType) {
        accountPortraitRepository.saveBackgroundType(loginName, backgroundType);
    }

    @Override
    public String getBackgroundType(String loginName) {
        return accountPortraitRepository.getBackgroundType(loginName);
    }

    @Override
    public void saveBlob(String loginName, String blob) {
        accountPortraitRepository.save(loginName, blob);
    }

    @Override
    public String getBlob(String loginName) {
        return accountPortraitRepository.getBlob(loginName);
    }
}
