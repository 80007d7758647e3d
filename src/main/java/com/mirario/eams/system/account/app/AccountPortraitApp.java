/*
 * Declares the storage of an account's portrait photo, background type and a string blob, with
 * every method keyed by the login name.
 */
package com.mirario.eams.system.account.app;

import com.mirario.eams.system.fileinfo.domain.model.FileInfo;

import java.io.File;
import java.io.IOException;

public interface AccountPortraitApp {
    void uploadPhoto(String loginName, File file, String oName, long size) throws IOException;
    FileInfo getByLoginName(String loginName);
    void saveBackgroundType(String loginName, String backgroundType);
    String getBackgroundType(String loginName);
    void saveBlob(String loginName, String blob);
    String getBlob(String loginName);
}
