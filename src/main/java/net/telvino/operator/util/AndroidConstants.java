/*
 * Holds string keys and a default team count of 2 as interface constants, which are implicitly
 * public, static and final.
 */
package net.telvino.operator.util;

public interface AndroidConstants {
  String KEY_APP_SETTINGS_PREFS = "app_settings";
  String KEY_APP_ID = "KEY_APP_ID";
  String KEY_SERVER_ID = "KEY_SERVER_ID";
  String KEY_FISCAL_CREDENTIALS = "KEY_FISCAL_CREDENTIALS";
  String KEY_LAST_OPEN_FRAGMENT_ID = "KEY_LAST_OPEN_FRAGMENT_ID";
  String KEY_PLAYER_NAMES = "key_player_names";
  
  int DEFAULT_TEAM_NUMBER = 2;
}
