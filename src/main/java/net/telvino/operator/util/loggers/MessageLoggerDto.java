package net.telvino.operator.util.loggers;

import java.io.File;

/**
 * One queued log line and the file it is appended to.
 */
public class MessageLoggerDto {
    private final File file;
    private final String msg;

    /**
     * File and line travel together, so lines for different files can share one queue.
     */
    public MessageLoggerDto(File file, String msg) {
        this.file = file;
        this.msg = msg;
    }

    public File getFile() {
        return file;
    }

    public String getMsg() {
        return msg;
    }
}
