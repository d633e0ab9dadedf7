/*
 * Converts Serializable objects to and from Java serialization bytes, with an option to pack those
 * bytes into a String holding one char per byte. serialize and deserialize use the string form and
 * map null to an empty string and back. serializeObject and deserializeObject work on the raw byte
 * array. Deserializing needs the same classes to be loadable, or ClassNotFoundException is thrown.
 */
package net.telvino.operator.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectSerializer {

    /**
     * Сериализация объекта обратно в строку
     */
    public static String serialize(Serializable obj) throws IOException {
        if (obj == null) return "";
        ByteArrayOutputStream serialObj = new ByteArrayOutputStream();
        ObjectOutputStream objStream = new ObjectOutputStream(serialObj);
        objStream.writeObject(obj);
        objStream.close();
        return encodeBytes(serialObj.toByteArray());
    }
    /**
     * Десериализация строки в объект
     */
    public static Object deserialize(String str) throws IOException, ClassNotFoundException {
        if (str == null || str.length() == 0) return null;
        ByteArrayInputStream serialObj = new ByteArrayInputStream(decodeBytes(str));
        ObjectInputStream objStream = new ObjectInputStream(serialObj);
        return objStream.readObject();
    }

    /**
     * Сериализация объекта обратно в массив байтов (byte[])
     */
    public static byte[] serializeObject(Serializable obj) throws IOException {
        ByteArrayOutputStream serialObj = new ByteArrayOutputStream();
        ObjectOutputStream objStream = new ObjectOutputStream(serialObj);
        objStream.writeObject(obj);
        objStream.close();
        return serialObj.toByteArray();
    }
    /**
     * Десериализация массива байтов в объект
     */
    public static Object deserializeObject(byte[] str) throws IOException, ClassNotFoundException {
        ByteArrayInputStream serialObj = new ByteArrayInputStream(str);
        ObjectInputStream objStream = new ObjectInputStream(serialObj);
        return objStream.readObject();
    }

    /**
     * Кодирование байтов
     */
    private static String encodeBytes(byte[] bytes) {
        StringBuilder strBuf = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff keeps each char in the range 0 to 255: byte -1 becomes char 255,
            // not a negative value.
            strBuf.append((char) (b & 0xff));
        }
        return strBuf.toString();
    }
    /**
     * Декодирование байтов
     */
    private static byte[] decodeBytes(String str) {
        byte[] bytes = new byte[str.length()];
        for (int i = 0; i < str.length(); i++) {
            // Casting back keeps the low 8 bits, so char 255 returns to byte -1. The round trip
            // holds for strings built by encodeBytes, where no char exceeds 255.
            bytes[i] = (byte) str.charAt(i);
        }
        return bytes;
    }
}
