/*
 * Fixed log texts for Tvout connection changes, pings and errors. With SOURCE retention, the
 * annotation type serves only to hold these constants.
 */
package net.telvino.operator.util.constants.tvout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention( value = RetentionPolicy.SOURCE )
public @interface HandlerTvoutLogMessages
{

    String Connected = "Tvout is connected";
    String Disconnected = "Tvout is disconnected";
    String Ping = "Ping";
    String Error = "Tvout error";

}
