/*
 * Pairs each of two languages with a numeric id, an English display name, a native display name
 * and the matching ForpostServer.LangugeType value. getTypeLanguages returns them in declaration
 * order. The setters write to the enum constants themselves, so a value changed through them is
 * seen by every holder of that constant for the rest of the process.
 */
package net.telvino.operator.enums;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.proto_communication.proto_messages.ForpostServer;

public enum TypeLanguages {
    RUSSIAN(1,"Russian", "Русский", ForpostServer.LangugeType.RUSSIAN),
    ENGLISH(2, "English", "English", ForpostServer.LangugeType.ENGLISH);

    private int idLanguage;
    private String engNameLanguage;
    private String nativeNameLanguage;
    private ForpostServer.LangugeType typeLanguage;

    /**
     * The ids are given explicitly (1 for RUSSIAN, 2 for ENGLISH) and do not come from ordinal(),
     * so reordering the constants leaves them unchanged.
     */
    TypeLanguages(int idLanguage, String engNameLanguage, String nativeNameLanguage, ForpostServer.LangugeType typeLanguage){
        this.idLanguage = idLanguage;
        this.engNameLanguage = engNameLanguage;
        this.nativeNameLanguage= nativeNameLanguage;
        this.typeLanguage = typeLanguage;
    }

    /**
     * Builds a fresh list on each call, so a caller may modify it without affecting other callers.
     */
    public static List<TypeLanguages> getTypeLanguages() {
        List<TypeLanguages> list = new ArrayList<>();
        list.add(RUSSIAN);
        list.add(ENGLISH);
        return list;
    }

    public int getIdLanguage() {
        return idLanguage;
    }

    /**
     * Mutates the shared constant; for example, after ENGLISH.setIdLanguage(5) every later
     * getIdLanguage() call on ENGLISH returns 5.
     */
    public void setIdLanguage(int idLanguage) {
        this.idLanguage = idLanguage;
    }

    public String getEngNameLanguage() {
        return engNameLanguage;
    }

    public void setEngNameLanguage(String engNameLanguage) {
        this.engNameLanguage = engNameLanguage;
    }

    public ForpostServer.LangugeType getTypeLanguage() {
        return typeLanguage;
    }

    public void setTypeLanguage(ForpostServer.LangugeType typeLanguage) {
        this.typeLanguage = typeLanguage;
    }

    public String getNativeNameLanguage() {
        return nativeNameLanguage;
    }

    public void setNativeNameLanguage(String nativeNameLanguage) {
        this.nativeNameLanguage = nativeNameLanguage;
    }
}
