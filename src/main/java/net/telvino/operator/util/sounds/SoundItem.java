/*
 * Holds one sound: its file path, a name taken from that path, and the duration and SoundPool id
 * filled in after construction through the setters.
 */
package net.telvino.operator.util.sounds;

public class SoundItem {
  private String rAssertPath;
  private String rName;
  private Integer mSoundDuration;
  private Integer rSoundId;

  public SoundItem(String audioFiles) {
    this.rAssertPath = audioFiles;
    String[] temp = audioFiles.split("/");
    // Takes the last '/'-separated segment and removes every ".wav" from it, so
    // "x/eng_sounds/three.wav" becomes "three".
    this.rName = temp[temp.length-1].replace(".wav", "");
  }

  public Integer getSoundDuration() {
    return mSoundDuration;
  }

  public void setSoundDuration(Integer mSoundDuration) {
    this.mSoundDuration = mSoundDuration;
  }

  public String getAsserPath() {
    return rAssertPath;
  }

  public String getName() {
    return rName;
  }

  public Integer getSoundId() {
    return rSoundId;
  }

  public void setSoundId(Integer rSoundId) {
    this.rSoundId = rSoundId;
  }
}
