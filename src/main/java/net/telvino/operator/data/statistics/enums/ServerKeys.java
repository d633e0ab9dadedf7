/*
 * Lists server endpoints, each pairing a base service address with a key string. isSendDataB1_200
 * compares the stored app setting with the key of B1_200_SERVICE.
 */
package net.telvino.operator.data.statistics.enums;

import net.telvino.operator.util.AppSettings;

public enum ServerKeys {

    DEFAULT_SERVICE("http://club.service.example/", "DEFAULT_SERVICE"),
    TEST_CLUB_TELVINO_NET("http://test-club.service.example/", "TEST_CLUB_KEY_PLACEHOLDER" ),
    B1_200_SERVICE("https://results-relay.example", "RESULTS_RELAY_KEY_PLACEHOLDER" );
    private String service;
    private String key;


    ServerKeys(String service, String key) {
        this.service = service;
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getService() {
        return service;
    }

    public static boolean isSendDataB1_200(){
        // Exact, case-sensitive equality; a null setting throws here instead of returning false.
        return AppSettings.getB1_200_KEY().equals(B1_200_SERVICE.key);
    }
}
