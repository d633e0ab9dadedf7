/*
 * Carries a device crash report as a Gson model. Each exposed field is written under the JSON key
 * given in its @SerializedName, so the Java field names, mixed in case, never reach the wire.
 * Callers fill it through the setters or, from the same package, through the package-private
 * fields directly, and a serializer turns it into JSON. The id field is kept out of JSON in both
 * directions and only lives inside the app. Every getter and setter is a plain read or write with
 * no checks, so no value is validated or clamped here.
 */
package net.telvino.operator.retrofit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-argument constructor, which Gson can use when reading; every int starts
 * at 0 and every String at null until set.
 */
public class ErrorReportingMessageModel {
    @Expose
    @SerializedName("DeviceType")
    int deviceType;

    @Expose
    @SerializedName("FirmwareVersion")
    String firmwareVersion;

    /**
     * By default Gson omits fields that are null, so an unset uuid, firmwareVersion, Logs or
     * StackData is missing from the output rather than sent as null.
     */
    @Expose
    @SerializedName("Uuid")
    String uuid;

    @Expose
    @SerializedName("Logs")
    String Logs;

    @Expose
    @SerializedName("StackData")
    String StackData;

    /**
     * Primitive int fields are always written, so an unset value goes out as 0 and cannot be told
     * apart from a real 0.
     */
    @Expose
    @SerializedName("ExceptionCode")
    int ExceptionCode;

    /**
     * Each of these int fields holds a signed 32-bit value, so a word with its top bit set goes
     * out negative: 0x80000000 is written as -2147483648 and 0xFFFFFFFF as -1, and a reader that
     * needs the unsigned value must reinterpret it.
     */
    @Expose
    @SerializedName("Reg0")
    int Reg0;

    @Expose
    @SerializedName("Reg1")
    int Reg1;

    @Expose
    @SerializedName("Reg2")
    int Reg2;

    @Expose
    @SerializedName("Reg3")
    int Reg3;

    @Expose
    @SerializedName("Reg4")
    int Reg4;

    @Expose
    @SerializedName("Reg5")
    int Reg5;

    @Expose
    @SerializedName("Reg6")
    int Reg6;

    @Expose
    @SerializedName("Reg7")
    int Reg7;

    @Expose
    @SerializedName("Reg8")
    int Reg8;

    @Expose
    @SerializedName("Reg9")
    int Reg9;

    @Expose
    @SerializedName("Reg10")
    int Reg10;

    @Expose
    @SerializedName("Reg11")
    int Reg11;

    @Expose
    @SerializedName("Reg12")
    int Reg12;

    @Expose
    @SerializedName("Sp")
    int Sp;

    @Expose
    @SerializedName("Lr")
    int Lr;

    @Expose
    @SerializedName("Pc")
    int Pc;

    @Expose
    @SerializedName("Psr")
    int Psr;

    @Expose
    @SerializedName("Msp")
    int Msp;

    @Expose
    @SerializedName("Psp")
    int Psp;

    @Expose
    @SerializedName("Aspr")
    int Aspr;

    @Expose
    @SerializedName("Ipsr")
    int Ipsr;

    @Expose
    @SerializedName("Epsr")
    int Epsr;

    @Expose
    @SerializedName("Primask")
    int Primask;

    @Expose
    @SerializedName("Faultmask")
    int Faultmask;

    @Expose
    @SerializedName("Basepri")
    int Basepri;

    @Expose
    @SerializedName("Control")
    int Control;

    /**
     * The date and time parts are separate ints with no range check, so a setter accepts month 13
     * or seconds -1 unchanged; nothing here combines them into one timestamp.
     */
    @Expose
    @SerializedName("Year")
    int Year;

    @Expose
    @SerializedName("Month")
    int Month;

    @Expose
    @SerializedName("Day")
    int Day;

    @Expose
    @SerializedName("Hours")
    int Hours;

    @Expose
    @SerializedName("Minutes")
    int Minutes;

    @Expose
    @SerializedName("Seconds")
    int Seconds;

    @Expose(deserialize = false, serialize = false)
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getExceptionCode() {
        return ExceptionCode;
    }

    /**
     * Setters for the capitalised fields assign without this. because the lower-case parameter
     * name differs in case from the field, so it does not shadow the field.
     */
    public void setExceptionCode(int exceptionCode) {
        ExceptionCode = exceptionCode;
    }

    public int getReg0() {
        return Reg0;
    }

    public void setReg0(int reg0) {
        Reg0 = reg0;
    }

    public int getReg1() {
        return Reg1;
    }

    public void setReg1(int reg1) {
        Reg1 = reg1;
    }

    public int getReg2() {
        return Reg2;
    }

    public void setReg2(int reg2) {
        Reg2 = reg2;
    }

    public int getReg3() {
        return Reg3;
    }

    public void setReg3(int reg3) {
        Reg3 = reg3;
    }

    public int getReg4() {
        return Reg4;
    }

    public void setReg4(int reg4) {
        Reg4 = reg4;
    }

    public int getReg5() {
        return Reg5;
    }

    public void setReg5(int reg5) {
        Reg5 = reg5;
    }

    public int getReg6() {
        return Reg6;
    }

    public void setReg6(int reg6) {
        Reg6 = reg6;
    }

    public int getReg7() {
        return Reg7;
    }

    public void setReg7(int reg7) {
        Reg7 = reg7;
    }

    public int getReg8() {
        return Reg8;
    }

    public void setReg8(int reg8) {
        Reg8 = reg8;
    }

    public int getReg9() {
        return Reg9;
    }

    public void setReg9(int reg9) {
        Reg9 = reg9;
    }

    public int getReg10() {
        return Reg10;
    }

    public void setReg10(int reg10) {
        Reg10 = reg10;
    }

    public int getReg11() {
        return Reg11;
    }

    public void setReg11(int reg11) {
        Reg11 = reg11;
    }

    public int getReg12() {
        return Reg12;
    }

    public void setReg12(int reg12) {
        Reg12 = reg12;
    }

    public int getSp() {
        return Sp;
    }

    public void setSp(int sp) {
        Sp = sp;
    }

    public int getLr() {
        return Lr;
    }

    public void setLr(int lr) {
        Lr = lr;
    }

    public int getPc() {
        return Pc;
    }

    public void setPc(int pc) {
        Pc = pc;
    }

    public int getPsr() {
        return Psr;
    }

    public void setPsr(int psr) {
        Psr = psr;
    }

    public int getMsp() {
        return Msp;
    }

    public void setMsp(int msp) {
        Msp = msp;
    }

    public int getPsp() {
        return Psp;
    }

    public void setPsp(int psp) {
        Psp = psp;
    }

    public int getAspr() {
        return Aspr;
    }

    public void setAspr(int aspr) {
        Aspr = aspr;
    }

    public int getIpsr() {
        return Ipsr;
    }

    public void setIpsr(int ipsr) {
        Ipsr = ipsr;
    }

    public int getEpsr() {
        return Epsr;
    }

    public void setEpsr(int epsr) {
        Epsr = epsr;
    }

    public int getPrimask() {
        return Primask;
    }

    public void setPrimask(int primask) {
        Primask = primask;
    }

    public int getFaultmask() {
        return Faultmask;
    }

    public void setFaultmask(int faultmask) {
        Faultmask = faultmask;
    }

    public int getBasepri() {
        return Basepri;
    }

    public void setBasepri(int basepri) {
        Basepri = basepri;
    }

    public int getControl() {
        return Control;
    }

    public void setControl(int control) {
        Control = control;
    }

    public String getStackData() {
        return StackData;
    }

    public void setStackData(String stackData) {
        StackData = stackData;
    }

    public int getYear() {
        return Year;
    }

    public void setYear(int year) {
        Year = year;
    }

    public int getMonth() {
        return Month;
    }

    public void setMonth(int month) {
        Month = month;
    }

    public int getDay() {
        return Day;
    }

    public void setDay(int day) {
        Day = day;
    }

    public int getHours() {
        return Hours;
    }

    public void setHours(int hours) {
        Hours = hours;
    }

    public int getMinutes() {
        return Minutes;
    }

    public void setMinutes(int minutes) {
        Minutes = minutes;
    }

    public int getSeconds() {
        return Seconds;
    }

    public void setSeconds(int seconds) {
        Seconds = seconds;
    }

    public String getLogs() {
        return Logs;
    }

    public void setLogs(String logs) {
        Logs = logs;
    }
}
