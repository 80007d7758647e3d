package com.mirario.eams.system.fileinfo.exception;

/**
 * A stored file could not be written, read or copied.
 */
public class FileInfoException extends RuntimeException {

    private static final long serialVersionUID = -4470734425212917520L;

    /**
     * An unchecked wrapper, so repository methods can pass IOException on without declaring it.
     */
    public FileInfoException(Throwable cause) {
        super(cause);
    }
}
