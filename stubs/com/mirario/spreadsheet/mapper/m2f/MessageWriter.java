// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.m2f;

import com.mirario.spreadsheet.mapper.model.msg.Message;

import java.io.OutputStream;
import java.util.Collection;

public interface MessageWriter {

    /**
     * The stream is left open.
     */
    void write(Collection<Message> messages, OutputStream outputStream);
}
