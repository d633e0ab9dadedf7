package net.telvino.operator.model.log;

/**
 * an element of Log that contains info about a device capture event
 */
public class CaptureUPLogItem implements LogItem {

    /**
     * The id of the device the event refers to, e.g. a captured device.
     */
    private int id;
    private LogEvent mLogEvent;

    /**
     * the CaptureUPLogItem constructor
     *
     * @param id    - the id of device
     * @param event - event
     */
    public CaptureUPLogItem(int id, LogEvent event) {
        // The event is stored as given; nothing checks that it matches CAPTURE_UP.
        this.id = id;
        mLogEvent = event;
    }

    /**
     * returns info about event of this Log item
     *
     * @return - log event
     */
    public LogEvent getEvent() {
        return mLogEvent;
    }

    public int getID() {
        return id;
    }
}
