/*
 * Static helpers that read the device's Wi-Fi state through the system WifiManager and check
 * whether the internet can be reached by resolving a host name on a worker thread. Every Wi-Fi
 * helper goes through getWifiManager, which uses the inherited static context, so that context
 * must be set before any call. perviousIP is filled when the class loads, so the first use of this
 * class already needs that context. isInternetAvailable() stores its answer in the shared static
 * flag of the same name and then returns it.
 */
package net.telvino.operator.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.util.Log;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteOrder;

import net.telvino.operator.OperatorApplication;

public class UtilInternet extends OperatorApplication
{
    public static boolean isInternetAvailable;
    /**
     * Computed once at class load. It calls getWifiIpAddress twice and falls back to an empty
     * string when that returns null.
     */
    public static String perviousIP = (getWifiIpAddress() != null) ? getWifiIpAddress() : "";

    public static WifiManager getWifiManager()
    {
        return (WifiManager) context.getApplicationContext().getSystemService( Context.WIFI_SERVICE );
    }

    public static String getWifiIpAddress()
    {
        String ipAddressText = null;

        int ipAddress = getWifiManager().getConnectionInfo().getIpAddress();

        // On a little-endian device the bytes are reversed so that BigInteger, which writes
        // big-endian, lists the octets in order. For example, 0x0501A8C0 becomes 0xC0A80105, which
        // gives the bytes C0 A8 01 05.
        if ( ByteOrder.nativeOrder().equals( ByteOrder.LITTLE_ENDIAN ) )
            ipAddress = Integer.reverseBytes( ipAddress );

        byte[] ipByteArray = BigInteger.valueOf( ipAddress ).toByteArray();

        try
        {
            // getByAddress accepts only 4- or 16-byte arrays. A zero address turns into a single
            // byte, so it lands in the catch and the method returns null.
            ipAddressText = InetAddress.getByAddress( ipByteArray ).getHostAddress();
        }
        catch ( UnknownHostException e )
        {
            Log.e( "WIFIIP", "Unable to get host address." );
        }

        return ipAddressText;
    }

    /**
     * Reports only whether the Wi-Fi radio is on, not whether a network has been joined or can be
     * reached.
     */
    public static boolean isConnectionValid()
    {
        return isWifiEnabled();
    }

    public static boolean isWifiEnabled()
    {
        return getWifiManager().isWifiEnabled();
    }

    public static String getWifiName()
    {
        return getWifiManager().getConnectionInfo().getSSID();
    }

    public static String getRouterIp()
    {
        android.net.DhcpInfo dhcpInfo = getWifiManager().getDhcpInfo(); // null without a Wi-Fi link
        return Formatter.formatIpAddress(dhcpInfo != null ? dhcpInfo.gateway : 0);
    }

    /**
     * Unlike the others this is an instance method, because it asks this object for the
     * connectivity service. It returns true only when an active network exists and is connected.
     */
    public boolean isNetworkConnected()
    {
        ConnectivityManager cm = (ConnectivityManager) getSystemService( Context.CONNECTIVITY_SERVICE );

        return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected());
    }

    public static boolean isInternetAvailable()
    {
        Thread thread = new Thread(() ->
        {
            try
            {
                InetAddress ipAddr = InetAddress.getByName( "www.google.com" );
                isInternetAvailable = !ipAddr.getCanonicalHostName().equals( "10.0.0.1" );
            }
            catch ( Exception e )
            {
                isInternetAvailable = false;
            }
        } );

        thread.start();

        try
        {
            // If the wait is interrupted, the method returns whatever the shared flag already
            // held, which may be the result of an earlier call.
            thread.join();
        }
        catch ( InterruptedException e )
        {
            e.printStackTrace();
        }

        return isInternetAvailable;
    }

}
