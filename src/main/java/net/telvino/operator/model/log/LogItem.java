package net.telvino.operator.model.log;

/**
 * Interface for log items that are kept in Log
 */
public interface LogItem {

    /**
     * returns info about event of this Log item
     *
     * @return - log event
     */
    LogEvent getEvent();

}
