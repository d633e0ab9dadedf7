/*
 * JSON key names for data sent to and from the server, kept in one place so messages are built and
 * parsed with the same strings. Many keys are only one to three letters long. Changing any value
 * changes what goes over the network, so the server must use the same key. Crash and
 * DeviceEnvironment take their top-level keys from here.
 */
package com.sysabex.common.models;

/**
 * Содержит все возможные поля данных для передачи/приема от сервера.
 */
public final class ApiField {
    public static final String LOGS               = "logs";
    public static final String USERS              = "users";
    /**
     * Key for the response code.
     */
    public static final String RESPONSE_CODE      = "response_code";
    public static final String AUTH_VARIANTS      = "auth_variants";
    public static final String STATUS_MESSAGE      = "status_message";
    public static final String PAYLOAD            = "payload";
    public static final String API_KEY            = "api_key";
    public static final String ACCESS_TOKEN       = "access_token";
    public static final String TOKEN              = "token";
    public static final String USER_ID            = "uid";
    public static final String SESSION_KEY        = "session_key";
    public static final String ID                 = "id";
    public static final String TEST_STATUS_ID     = "test_status_id";
    public static final String ERROR              = "error";
    public static final String DRAFT              = "draft";
    /**
     * SCHEMAS and SETTINGS share the key "s", so one JSON object can hold only one of them under
     * that key.
     */
    public static final String SCHEMAS            = "s";
    public static final String TEST_SCHEMA        = "t";
    public static final String ACTIVE_TEST        = "ta";
    public static final String STATE_ACTION       = "state_action";
    public static final String FILES              = "files";
    /**
     * Crash writes its requirement id under this key and reads it back from it.
     */
    public static final String REQUIREMENT_ID     = "rid";
    public static final String FEED_ID            = "feed_id";
    public static final String FEED_ID_RESPONSE   = "fid";
    public static final String MESSAGE            = "message";
    public static final String ACTION_ID          = "aid";
    /**
     * Crash stores its creation time, a long number, under this key.
     */
    public static final String ACTION_TIME        = "at";
    public static final String REQUIREMENT        = "requirement";
    public static final String REQUIREMENTS       = "requirements";
    public static final String PROPERTIES         = "props";
    public static final String PAYLOAD_TYPE       = "pt";
    public static final String STATUS             = "status";
    public static final String APP_ID             = "app_id";
    public static final String TIME_STAMP         = "ts";
    public static final String OFF                = "off";
    public static final String ORDER              = "order";
    public static final String EXTRA              = "extra";
    /**
     * Crash nests its extra key-value data under this key as a JSON object.
     */
    public static final String TYPE               = "type";
    public static final String ISSUE              = "issue";
    /**
     * Crash puts the Base64 form of its stack trace under this key.
     */
    public static final String LOG                = "log";
    public static final String API_VERSION        = "a_v";
    public static final String SETTINGS           = "s";
    public static final String LOG_LEVEL          = "log_level";
    /**
     * Crash nests the DeviceEnvironment JSON object under this key.
     */
    public static final String DEVICE_ENV         = "device_env";
    public static final String DEVICE_STATUS      = "device_status";
    public static final String PAGE               = "page";
    public static final String PAGE_SIZE          = "page_size";
    public static final String UPDATE             = "update";
    public static final String ENABLE_VIDEO       = "enable_video";
    public static final String UDID               = "udid";
    public static final String LOCALE             = "locale";
    public static final String LOCAL_TIME         = "local_time";
    public static final String URL_SCHEME         = "url_scheme";
    /**
     * ORGANIZATION, PROJECT, REVISION and USER use single-letter keys.
     */
    public static final String ORGANIZATION       = "o";
    public static final String PROJECT            = "p";
    public static final String REVISION           = "r";
    public static final String ISSUE_TYPES        = "it";
    public static final String ISSUE_PRIORITIES   = "ip";
    public static final String UPDATE_AVAILABLE   = "update_available";
    public static final String USER               = "u";
}
