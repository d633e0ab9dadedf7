/*
 * Scales an integer volume to a float by dividing by 100, so 80 becomes 0.8f.
 */
package net.telvino.operator.util.sounds;

public class SoundsUtil {

    public static float getVolumeFromInt(int i) {
        float temp = i;
        return temp/100.0f;
    }

}
