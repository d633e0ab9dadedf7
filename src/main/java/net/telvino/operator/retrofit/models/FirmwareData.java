/*
 * Holds one firmware record as a Gson model keyed by camelCase JSON names, with the image carried
 * as a String in data; the accessors pass values through unchanged and toString dumps every field.
 */
package net.telvino.operator.retrofit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class FirmwareData {

    /**
     * Integer rather than int, so a record with no deviceType key leaves it null and getDeviceType
     * returns null; unboxing that into an int throws NullPointerException.
     */
    @Expose
    @SerializedName("deviceType")
    private Integer deviceType;

    @Expose
    @SerializedName("releaseChanges")
    private String releaseChanges;

    @Expose
    @SerializedName("fileName")
    private String fileName;

    @Expose
    @SerializedName("fwVersion")
    private String fwVersion;

    /**
     * data is a String, not a byte array, so any conversion to raw bytes is left to whoever reads
     * it.
     */
    @Expose
    @SerializedName("data")
    private String data;

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public String getReleaseChanges() {
        return releaseChanges;
    }

    public void setReleaseChanges(String releaseChanges) {
        this.releaseChanges = releaseChanges;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFwVersion() {
        return fwVersion;
    }

    public void setFwVersion(String fwVersion) {
        this.fwVersion = fwVersion;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * toString prints null for data when it is null, and otherwise calls getBytes on it.
     * It also prints every byte of the image, which can make very long output for
     * a full firmware file.
     */
    @Override
    public String toString() {
        // getBytes with no argument uses the platform default charset; under UTF-8 a data of "A"
        // prints as [65], and a non-ASCII character prints as several signed bytes, some negative.
        return "FirmwareData{" +
                "deviceType=" + deviceType +
                ", releaseChanges='" + releaseChanges + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fwVersion='" + fwVersion + '\'' +
                ", data='" + (data == null ? null : Arrays.toString(data.getBytes())) + '\'' +
                '}';
    }
}
