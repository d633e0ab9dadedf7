/*
 * Holds a firmware record keyed by PascalCase JSON names, with the image as raw bytes, a separate
 * size and a SHA-256 digest as bytes. It is a plain Gson carrier: setters store what they get, and
 * toString prints every field, including each byte of Data and Sha256.
 */
package net.telvino.operator.retrofit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class FirmwareData2 {

    @Expose
    @SerializedName("DeviceType")
    private int DeviceType;

    @Expose
    @SerializedName("ReleaseChanges")
    private String ReleaseChanges;

    @Expose
    @SerializedName("FileName")
    private String FileName;

    @Expose
    @SerializedName("FwVersion")
    private String FwVersion;

    /**
     * Gson writes and reads a byte[] as a JSON array of numbers rather than a Base64 string, so
     * each byte appears as a signed value from -128 to 127.
     */
    @Expose
    @SerializedName("Data")
    private byte[] Data;

    /**
     * Nothing here ties DataSize to Data.length; a caller that needs them to agree must set both.
     */
    @Expose
    @SerializedName("DataSize")
    private int DataSize;

    @Expose
    @SerializedName("Sha256")
    private byte[] Sha256;

    public int getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(int deviceType) {
        DeviceType = deviceType;
    }

    public String getReleaseChanges() {
        return ReleaseChanges;
    }

    public void setReleaseChanges(String releaseChanges) {
        ReleaseChanges = releaseChanges;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFwVersion() {
        return FwVersion;
    }

    public void setFwVersion(String fwVersion) {
        FwVersion = fwVersion;
    }

    public byte[] getData() {
        return Data;
    }

    public void setData(byte[] data) {
        Data = data;
    }

    public int getDataSize() {
        return DataSize;
    }

    public void setDataSize(int dataSize) {
        DataSize = dataSize;
    }

    public byte[] getSha256() {
        return Sha256;
    }

    public void setSha256(byte[] sha256) {
        Sha256 = sha256;
    }

    @Override
    public String toString() {
        // Arrays.toString prints null for a null array, so no null guard is needed here.
        return "FirmwareDataModel{" +
                "DeviceType=" + DeviceType +
                ", ReleaseChanges='" + ReleaseChanges + '\'' +
                ", FileName='" + FileName + '\'' +
                ", FwVersion='" + FwVersion + '\'' +
                ", Data=" + Arrays.toString(Data) +
                ", DataSize=" + DataSize +
                ", Sha256=" + Arrays.toString(Sha256) +
                '}';
    }
}
