/*
 * Collects a snapshot of device data once per process and hands it out as maps and JSON. The first
 * getInstance call runs init, which fills three property maps (general, hardware, sensors) from
 * Build constants, telephony, package-manager features, sensors, storage and memory. It then fills
 * the main map with the udid, OS version and name and the base64 fingerprint. serialize wraps the
 * main map as JSON, may nest the three property maps under a properties key, and always adds an
 * MD5 checksum of those properties. Static helpers give GMT clock values and storage totals
 * without needing an instance.
 */
package com.sysabex.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.sysabex.common.utils.DeviceInfo;
import com.sysabex.common.utils.MD5Converter;
import com.sysabex.common.utils.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class Device {

	private static final String TAG = "Device";
	
	/**
	 * Names of the nested objects that serialize and getPropertiesCheckSumm build from the
	 * general, sensors and hardware maps.
	 */
	public class PropertyTypeKeys {
		public final static String GENERAL = "general";
		public final static String SENSORS = "sensors";
		public final static String HARDWARE = "hardware";		
	}
	
	/**
	 * Keys of the top-level map that init fills and serialize emits. PROPERTIES and
	 * PROPERTIES_CHECKSUM are added only in the JSON, never to the map itself.
	 */
	public class DeviceInfoKeys {
		public final static String UDID = "udid";
		public final static String SYSTEM_VERSION = "system_version";
		public final static String SYSTEM_NAME = "system_name";
		public final static String PROPERTIES = "properties";
		public final static String PROPERTIES_CHECKSUM = "properties_checksum";
		public final static String SYSTEM_FINGERPRINT = "system_fingerprint";
	}
	
	/**
	 * Keys used inside the three property maps, and so inside the nested JSON objects. Each key is
	 * written by exactly one setter.
	 */
	public class PropertyKeys {
		public final static String SERIAL_NUMBER = "serial_number";
		
		public final static String HARDWARE_VERSION = "hardware_version";
		public final static String MANUFACTURER = "manufacturer";
		public final static String RAM = "ram";
		public final static String ROM = "rom";
		public final static String SDCARD_TOTAL = "sdcard_total";
		public final static String COUNTRY_CODE = "country_code";
		public final static String API_LEVEL = "sdk_level";
		public final static String DEVICE_NAME = "device_name";
		public final static String KERNEL_VERSION = "kernel_version";
		
		public final static String OS_VERSION = "os_version";
		public final static String DEVICE_MODEL = "device_model";
		public final static String DISPLAY_SIZE = "display_size";
		public final static String MCC = "mcc";
		public final static String MNC = "mnc"; 
		public final static String LOCALE = "locale"; 
		public final static String USB_HOST = "usb_host";		
		public final static String TIME_ZONE = "time_zone";		
		
		public final static String TELEVISION = "television";
		public final static String BLUETOOTH = "bluetooth";
		public final static String WIFI = "wifi";
		public final static String GPS = "gps";
		public final static String MICROPHONE = "microphone";
		public final static String CAMERA = "camera";
		public final static String CAMERA_FRONT = "camera_front";
		public final static String TELEPHONY_CDMA = "telephony_cdma";
		public final static String TELEPHONY_GSM = "telephony_gsm";
		
		public final static String NAME = "name";
		
		public final static String ACCELEROMETER = "accelerometer";
		public final static String GYROSCOPE = "gyroscope";
		public final static String LIGHT = "light";
		public final static String BAROMETER = "barometer";
		public final static String PROXIMITY = "proximity";
		public final static String TEMPERATURE = "temperature";
		public final static String MAGNETIC_FIELD = "magnetic_field";
		public final static String COMPASS = "compass";
	}
		/**
		 * Context from the first getInstance call. The instance keeps it for its whole life, and
		 * getUdId reads it.
		 */
		private Context _context;

	/**
	 * Each map is filled once in init and never cleared. The getters return these same objects, so
	 * anything a caller puts in them also appears in later serialize output and checksums.
	 */
	private Map<String, Object> _deviceInfo = new HashMap<String, Object>();
	private Map<String, Object> _generalInfo = new HashMap<String, Object>();
	private Map<String, Object> _sensorsInfo = new HashMap<String, Object>();
	private Map<String, Object> _hardwareInfo = new HashMap<String, Object>();
	
	/**
	 * volatile is needed for the double-checked locking in getInstance, so other threads never see
	 * a half-built Device.
	 */
	private static volatile Device _instance;
	
	private Device() {

	}
	
	/**
	 * _context must be assigned before init, because init calls getUdId, which reads _context.
	 */
	private Device(Context context) {
		_context = context;
		init(context);
	}
	
	/**
	 * Truncates milliseconds to whole seconds, e.g. 1,700,000,000,123 ms becomes 1,700,000,000 s.
	 */
	public static long currentGMTTime() {
		return Device.currentGMTTimeInMilliseconds()/1000; // Seconds, not milliseconds
	}
	
	public static long currentGMTTimeInMills() {
		return Device.currentGMTTimeInMilliseconds();
	}
	
	/**
	 * Calendar's millisecond value is epoch-based, so the GMT zone only affects fields such as
	 * hour. The result matches System.currentTimeMillis().
	 */
	public static long currentGMTTimeInMilliseconds() {
		
		return Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis();
	}
	
	public static long getGMTZeroBeltTimeInMilliseconds() {
		
		return Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis();
	}
	
	/**
	 * Only the context passed on the first call is used; later contexts are ignored once _instance
	 * exists. The second null check inside the lock stops two racing threads from both running
	 * init.
	 */
	public static Device getInstance(Context context) {
		if(_instance == null) {
			synchronized (Device.class) {
				if(_instance == null) {
					_instance = new Device(context);
				}
			}
		}
		return _instance;
	}
	
	/**
	 * Returns null both for a missing key and for a value that is not a String. All values init
	 * stores here are Strings.
	 */
	public String getDeviceInfo(String key) {
		try {
			return (String)_deviceInfo.get(key);
		} catch (ClassCastException e) {
			return null;
		}
		
	}

	public static String getUdid(Context context) {
		return DeviceInfo.getUdid(context);
	}

	/**
	 * Delegates to DeviceInfo.getUdid on each call, with the stored context, rather than reading
	 * the value cached in _deviceInfo.
	 */
	public String getUdId() {
		return Device.getUdid(_context);				
	}
	
	/**
	 * These getters return the live maps, not copies.
	 */
	public Map<String, Object> getGeneralInfo() {
		return _generalInfo;
	}
	
	public Map<String, Object> getHardwareInfo() {
		return _hardwareInfo;
	}
	
	public Map<String, Object> getSensorsInfo() {
		return _sensorsInfo;
	}
	
	public Map<String, Object> getMainInfo() {
		return _deviceInfo;
	}

    // "udid_<base64-fingerprint>"
	public String getDeviceToken() {
		return String.format("%s_%s", getUdId(), fingerprint());
	}
		
	/**
	 * The telephony manager is fetched once and shared by the general and hardware setters. The
	 * property maps are filled first, then the top-level keys.
	 */
	private void init(Context context) {
		TelephonyManager manager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		
		setGeneralInfo(context, manager);
		setHardwareInfo(context, manager);
		setSensorsInfo(context);
		
		_deviceInfo.put(DeviceInfoKeys.UDID, getUdId());
		_deviceInfo.put(DeviceInfoKeys.SYSTEM_VERSION, systemVersion());		
		_deviceInfo.put(DeviceInfoKeys.SYSTEM_NAME, systemName());		
		_deviceInfo.put(DeviceInfoKeys.SYSTEM_FINGERPRINT, fingerprint());
	}

	
	/**
	 * Feature flags are stored as 1 or 0 ints, not booleans, so they show up as numbers in the
	 * JSON. Memory and storage sizes are in bytes.
	 */
	private void setHardwareInfo(Context context, TelephonyManager manager) {
		_hardwareInfo.put(PropertyKeys.HARDWARE_VERSION, hardwareVersion());		
		_hardwareInfo.put(PropertyKeys.DISPLAY_SIZE, displaySize(context));		
		_hardwareInfo.put(PropertyKeys.RAM, ram(context));		
		_hardwareInfo.put(PropertyKeys.ROM, phoneStorageSize());		
		_hardwareInfo.put(PropertyKeys.SDCARD_TOTAL, sdCardSize());			
		
		_hardwareInfo.put(PropertyKeys.WIFI, hardwareSupport(context, PackageManager.FEATURE_WIFI));			
		_hardwareInfo.put(PropertyKeys.BLUETOOTH, hardwareSupport(context, PackageManager.FEATURE_BLUETOOTH));			
		_hardwareInfo.put(PropertyKeys.GPS, hardwareSupport(context, PackageManager.FEATURE_LOCATION_GPS));			
		_hardwareInfo.put(PropertyKeys.MICROPHONE, hardwareSupport(context, PackageManager.FEATURE_MICROPHONE));			
		_hardwareInfo.put(PropertyKeys.CAMERA, hardwareSupport(context, PackageManager.FEATURE_CAMERA));			
		// SERIAL_NUMBER joins the colon-free MAC with the telephony device ID. Java string
		// concatenation turns a null device ID into the text "null".
		_hardwareInfo.put(PropertyKeys.SERIAL_NUMBER, macAddress(context) + udid(manager));			
	
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			_generalInfo.put(PropertyKeys.USB_HOST, hardwareSupport(context, PackageManager.FEATURE_USB_HOST));
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			_hardwareInfo.put(PropertyKeys.TELEVISION, hardwareSupport(context, PackageManager.FEATURE_TELEVISION));
		}

		// Each feature is recorded only on API levels that define its PackageManager constant. On
		// older devices the key is absent rather than set to 0.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			_hardwareInfo.put(PropertyKeys.CAMERA_FRONT, hardwareSupport(context, PackageManager.FEATURE_CAMERA_FRONT));			
		}
	}

	/**
	 * Every entry except temperature uses the feature-string overload of hardwareSupport.
	 */
	private void setSensorsInfo(Context context) {

		_sensorsInfo.put(PropertyKeys.ACCELEROMETER, hardwareSupport(context, PackageManager.FEATURE_SENSOR_ACCELEROMETER));
		_sensorsInfo.put(PropertyKeys.GYROSCOPE, hardwareSupport(context, PackageManager.FEATURE_SENSOR_GYROSCOPE));
		_sensorsInfo.put(PropertyKeys.LIGHT, hardwareSupport(context, PackageManager.FEATURE_SENSOR_LIGHT));
		_sensorsInfo.put(PropertyKeys.BAROMETER, hardwareSupport(context, PackageManager.FEATURE_SENSOR_BAROMETER));
		_sensorsInfo.put(PropertyKeys.PROXIMITY, hardwareSupport(context, PackageManager.FEATURE_SENSOR_PROXIMITY));
		// Temperature uses the sensor-type overload, so presence means a default sensor exists.
		// Below ICE_CREAM_SANDWICH it checks TYPE_TEMPERATURE, otherwise TYPE_AMBIENT_TEMPERATURE.
		_sensorsInfo.put(PropertyKeys.TEMPERATURE, hardwareSupport(context, Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH?Sensor.TYPE_TEMPERATURE:Sensor.TYPE_AMBIENT_TEMPERATURE));
		_sensorsInfo.put(PropertyKeys.COMPASS, hardwareSupport(context, PackageManager.FEATURE_SENSOR_COMPASS));
    }

	/**
	 * MCC, MNC and COUNTRY_CODE come from the current network operator, so they can be empty with
	 * no signal. LOCALE holds only the configuration locale's country part, e.g. "US".
	 */
	private void setGeneralInfo(Context context, TelephonyManager manager) {
		
		_generalInfo.put(PropertyKeys.MCC, mcc(manager));
		_generalInfo.put(PropertyKeys.MNC, mnc(manager));		
		_generalInfo.put(PropertyKeys.KERNEL_VERSION, kernelVersion());
		_generalInfo.put(PropertyKeys.DEVICE_NAME, deviceName());
		_generalInfo.put(PropertyKeys.MANUFACTURER, manufacturer());
		_generalInfo.put(PropertyKeys.API_LEVEL, apiLevel());
		
		_generalInfo.put(PropertyKeys.TELEPHONY_CDMA, hardwareSupport(context, PackageManager.FEATURE_TELEPHONY_CDMA));		
		_generalInfo.put(PropertyKeys.TELEPHONY_GSM, hardwareSupport(context, PackageManager.FEATURE_TELEPHONY_GSM));			

        _generalInfo.put(PropertyKeys.DEVICE_MODEL, deviceModel());
        _generalInfo.put(PropertyKeys.LOCALE, context.getResources().getConfiguration().locale.getCountry());
        _generalInfo.put(PropertyKeys.COUNTRY_CODE, countryCode(manager));
        _generalInfo.put(PropertyKeys.TIME_ZONE, systemTimeZone());
	}

	/**
	 * Maps hasSystemFeature to 1 for present and 0 for absent.
	 */
	private int hardwareSupport(Context context, String featureName) {
		return context.getPackageManager().hasSystemFeature(featureName) ? 1 : 0;		
	}
	
	/**
	 * Counts a sensor as present when SensorManager returns a default sensor of that type.
	 */
	private int hardwareSupport(Context context, int sensorType) {
		SensorManager mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		return mSensorManager.getDefaultSensor(sensorType) == null ? 0 : 1;
	}
		
	private String countryCode(TelephonyManager telephonyManager) {
		String countryCodeValue = telephonyManager.getNetworkCountryIso();		
        return countryCodeValue;
    }
		
	@SuppressWarnings("unused")
	private String networks(TelephonyManager telephonyManager) {
		
		int netType = telephonyManager.getNetworkType();
		String typeString = "Unknown";
		
	    switch (netType) {
	        case TelephonyManager.NETWORK_TYPE_1xRTT:
	        	typeString = "CDMA - 2000";
	            break;
	        case TelephonyManager.NETWORK_TYPE_CDMA:
	        	typeString = "CDMA";
	            break;
	        case TelephonyManager.NETWORK_TYPE_EDGE:
	        	typeString = "GSM - EDGE";
	            break;
	        case TelephonyManager.NETWORK_TYPE_EVDO_0:
	        	typeString = "CDMA - EVDO A";
	            break;
	        case TelephonyManager.NETWORK_TYPE_EVDO_A:
	        	typeString = "CDMA - EVDO A";
	            break;
	        case TelephonyManager.NETWORK_TYPE_GPRS:
	        	typeString = "GSM - GPRS";
	            break;
	        case TelephonyManager.NETWORK_TYPE_HSDPA:
	        	typeString = "UMTS - HSDPA ";
	            break;
	        case TelephonyManager.NETWORK_TYPE_HSPA:
	        	typeString = "UMTS - HSPA ";
	            break;
	        case TelephonyManager.NETWORK_TYPE_HSUPA:
	        	typeString = "UMTS - HSUPA ";
	            break;
	        case TelephonyManager.NETWORK_TYPE_UMTS:
	        	typeString = "UMTS";
	            break;
	        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
	            break;
	    }
	    return typeString;
	}

	/**
	 * Any exception while reading the Wi-Fi info yields "" instead of failing init.
	 */
	private String macAddress(Context context) {
		String macAddress;
		
		try {
			WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);			
			// Removes separators, so "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff".
			macAddress = wifiManager.getConnectionInfo().getMacAddress().replace(":", "");
		} catch (Exception e) {
			macAddress = "";
		}
		
		return macAddress;
	}
	
	/**
	 * Returns "widthxheight" in pixels, e.g. "1080x1920".
	 */
	private String displaySize(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		
		Display display = wm.getDefaultDisplay();
		int width;
		int height;
		
		// Display.getSize exists only from HONEYCOMB_MR2, so older levels read the width and
		// height directly.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
	        width = display.getWidth();
	        height = display.getHeight();
	    } else {
	        Point size = new Point();
	        display.getSize(size);
	        width = size.x;
	        height = size.y;
	    }    	
	    return new String(width + "x" + height);
	}
	
	/**
	 * Builds a label that always contains "GMT". It starts with the US short name. If that lacks
	 * "GMT", it appends the zone ID, and if that still lacks it, it appends the raw offset.
	 */
	private String systemTimeZone() {		
		TimeZone timeZone = TimeZone.getDefault();
		
		String displayedName = timeZone.getDisplayName(false, TimeZone.SHORT, Locale.US);
		
		// Example: short name "PST" and ID "America/Los_Angeles" both lack GMT, so the raw offset
		// of -28,800,000 ms becomes -8.0 h. That gives "PST America/Los_Angeles GMT-08:00".
		if (!displayedName.contains("GMT")) {
			displayedName = displayedName + " " + timeZone.getID();
			
			if (!displayedName.contains("GMT")) {
				// The raw offset ignores daylight saving. Dividing by 3,600,000 gives fractional
				// hours, e.g. 5.5 for +5:30.
				Float offset = timeZone.getRawOffset() / (60 * 60 * 1000f);
				int hours = offset.intValue();
				
				// Single-digit hours get a leading zero: 5 gives "GMT+05" and -3 gives "GMT-03".
				// Values of -10 or less print with their own minus sign. Zero and 10 or more fall
				// to the last branch.
				if (hours > 0 && hours < 10) {
					displayedName += " GMT+0" + hours;
				}
				else if (hours < 0 && hours > -10) {
					displayedName += " GMT-0" + Math.abs(hours);
				}
				else if (hours < -9){
					displayedName += " GMT" + hours;
				}
				else {
					displayedName += " GMT+" + hours;
				}
				
				// Fractional offset means a half-hour zone
				if (offset % 1 != 0) {
					displayedName += ":30";
				}
				else {
					displayedName += ":00";
				}
			}
		}
		return displayedName;
	}
	
	private String apiLevel() {
		return String.valueOf(Build.VERSION.SDK_INT);
	}

	
	/**
	 * Encodes Build.FINGERPRINT with StringUtils.toBase64. String.valueOf turns a null fingerprint
	 * into "null" before encoding.
	 */
	private String fingerprint() {

		// Strips trailing '=' padding and then any CRLF or LF breaks, so the value fits on one
		// line inside the device token.
		String base64FingetPrint = StringUtils.toBase64(String.valueOf(Build.FINGERPRINT)).replaceAll("=+$", "");
		base64FingetPrint = base64FingetPrint.replaceAll("(\r\n|\n)", "");
		return base64FingetPrint;
	}
	
	private String manufacturer() {
		
		String manufacturer = Build.MANUFACTURER;
		
		return manufacturer;
	}		
	
	private String deviceName() {
		return "";
	}

	private String deviceModel() {
		
		return Build.BRAND + " " + Build.MODEL;
	}
	
	/**
	 * Returns total RAM in bytes. From JELLY_BEAN it uses MemoryInfo.totalMem; earlier it parses
	 * /proc/meminfo, and an IOException there gives 0.
	 */
	@SuppressWarnings("deprecation")
	private long ram(Context context) {
		long availableMegs = 0;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {	
	
		    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		    activityManager.getMemoryInfo(memoryInfo);	
		
		    availableMegs = memoryInfo.totalMem;		    
		} else {
		    try {
		        // Only the first line is read. Splitting "MemTotal:   1024000 kB" on whitespace
		        // puts the number at index 1, and multiplying by 1024 gives 1,048,576,000 bytes.
		        BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"), 8192);
		        String load = reader.readLine();
		        reader.close();

		        // First line is "MemTotal:   <value> kB"
		        availableMegs = 1024L * Integer.valueOf(load.split("\\s+")[1]);
		    } catch (IOException ex) {
		        return 0;
		    }
		}
	    return availableMegs;
	}
	
	
	private String hardwareVersion() {
		
		String hardwareVersion = Build.HARDWARE;
		Log.i(TAG, "hardwareVersion= "+hardwareVersion);

		return hardwareVersion;
	}	
	
	private String kernelVersion() {

		String kernelVersion = System.getProperty("os.version"); 
		
		Log.i(TAG, "kernelVersion= "+kernelVersion);

		return kernelVersion;
	}	
	
	private String systemVersion() {

		String systemVersion = Build.VERSION.RELEASE;
		Log.i(TAG, "systemVersion= " + systemVersion);

		return systemVersion;
	}
	
	private String systemName() {
		
		String systemName = "droid_" + Build.VERSION.RELEASE;
		Log.i(TAG, "systemName= "+systemName);
		
		return systemName; 
	}

	private String udid(TelephonyManager telephonyManager) {
		String deviceId = telephonyManager.getDeviceId();
		Log.i(TAG, "udid= " + deviceId);

		return deviceId; 
	}
	
	private String typeWWAN(Context context) {

		ConnectivityManager connManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connManager.getActiveNetworkInfo();
		
	    if (info == null) {
	    	// There are no active networks.
	        return "Network is not available";
	    }
	    
	    String networkTypeName = info.getTypeName();
		Log.i(TAG, "typeWWAN= "+ networkTypeName);


		return networkTypeName;
	}	

	/**
	 * getNetworkOperator returns MCC followed by MNC as digits. For "310260", the first three
	 * characters give mcc "310".
	 */
	private String mcc(TelephonyManager telephonyManager) {

		String numericOperator = telephonyManager.getNetworkOperator();
		Log.i(TAG, "networkOperator= "+numericOperator);

		// An empty operator, e.g. with no network registered, yields "" instead of a substring.
		if(!TextUtils.isEmpty(numericOperator)) {
			String mcc = numericOperator.substring(0, 3);
			Log.i(TAG, "mcc= "+mcc);
			return mcc;
		} else {
			return new String();
		}
	}

	/**
	 * Everything after the first three digits is the MNC, which may be two or three digits:
	 * "310260" gives "260".
	 */
	private String mnc(TelephonyManager telephonyManager) {

		String numericOperator = telephonyManager.getNetworkOperator();
		Log.i(TAG, "networkOperator= "+numericOperator);

		if(!TextUtils.isEmpty(numericOperator)) {
			String mnc = numericOperator.substring(3);
			Log.i(TAG, "mnc= "+mnc);
			return mnc;
		} else {
			return new String();
		}
	}

	/**
	 * Total size, not free space, of the data partition in bytes.
	 */
	public static long phoneStorageSize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Both factors are cast to long before multiplying. Otherwise 2,000,000 blocks × 4096
        // bytes would overflow int instead of giving 8,192,000,000.
        long length = (long) stat.getBlockCount() * (long) stat.getBlockSize();
        return length;
    }

    /**
     * Returns 0 unless external storage is mounted, since StatFs needs a readable path.
     */
    public static long sdCardSize() {

        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return 0;
        }

        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long length = (long) stat.getBlockCount() * (long) stat.getBlockSize();
        return length;
    }

    /**
     * The top-level JSON is built from _deviceInfo. The three property maps are wrapped into one
     * object, whose MD5 checksum is always added even when includeProperties is false, so a
     * receiver can compare properties without getting them. On a JSONException the error text goes
     * under "error" and the partial JSON is still returned.
     */
    public JSONObject serialize(boolean includeProperties) {

        JSONObject json = new JSONObject(_deviceInfo);

        JSONObject properties = new JSONObject();
        try {
            properties.put(PropertyTypeKeys.GENERAL, new JSONObject(_generalInfo));
            properties.put(PropertyTypeKeys.SENSORS, new JSONObject(_sensorsInfo));
            properties.put(PropertyTypeKeys.HARDWARE, new JSONObject(_hardwareInfo));

            if(includeProperties) {
                json.put(DeviceInfoKeys.PROPERTIES, properties);
            }

            // Hashes the string form of the same properties object that may have been nested
            // above.
            json.put(DeviceInfoKeys.PROPERTIES_CHECKSUM, MD5Converter.toMD5(properties.toString()));
        } catch (JSONException e) {
            e.printStackTrace();

            try {
                json.put("error", e.toString());
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }

        return json;
    }

    /**
     * Builds the properties object the same way as serialize and returns its MD5, or "" if a
     * JSONException occurs.
     */
    public String getPropertiesCheckSumm() {
        JSONObject properties = new JSONObject();
        try {
            properties.put(PropertyTypeKeys.GENERAL, new JSONObject(_generalInfo));
            properties.put(PropertyTypeKeys.SENSORS, new JSONObject(_sensorsInfo));
            properties.put(PropertyTypeKeys.HARDWARE, new JSONObject(_hardwareInfo));

            return MD5Converter.toMD5(properties.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }
	
	/**
	 * Same as serialize(true), so the properties object is included.
	 */
	public JSONObject serialize() {
        return serialize(true);
	}
	
	public static Device desiarialize(JSONObject json) {
		return _instance;
	}
		
	public String getDevicePlatform() {
		return "android";
	}
}
