/*
 * Holds the changing in-game state of a MiniMS: in-game flag, status, owner team, last hitter,
 * per-team destruction counts, health, battery, flag number and cooldown. Most accessors are
 * synchronized on the instance. The constructor starts RED, BLUE, GREEN and YELLOW at zero
 * destructions, and these counts feed getTotalCapture. resetMiniMSData clears the counts, the last
 * hitter and the owner between games.
 */
package net.telvino.operator.data.game_entities.devices.accessories.sirius;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.util.LogManager;

public final class MiniMSData implements Serializable {
   static final long serialVersionUID = -758881524513480399L;
   // Поля для хранения общего состояния
   private boolean mIsInGame = false;
   private Status mCurrentStatus = Status.NOT_IN_GAME;
   // Поля со статистикой
   private Map<TeamTagger, Integer> mMiniMSKillers;
   private TeamTagger mLastHitterTeam;
   //Заряд батареи
   private int mBatteryLvl;
   // Текущее здоровье
   private int mCurrentHealth;
   // Индикатор того что данное устройство было уничтожено
   private boolean mIsDestroyed;
   // Текущий номер флага
   private int currentFlagNumber;
   private boolean flagAvailable ;
   private int remainingCooldownTime;
   // Команда-владелец устройства
   private TeamTagger ownerTeamTagger = TeamTagger.NEUTRAL;
   private TaggerKit theLatestShootingTagger;


   public MiniMSData() {
      this.initMaps();
   }

   public synchronized int getCurrentFlagNumber() {
      return currentFlagNumber;
   }

   public synchronized void setCurrentFlagNumber(int currentFlagNumber) {
      this.currentFlagNumber = currentFlagNumber;
   }

   public synchronized boolean isFlagAvailable() {
      return flagAvailable;
   }

   public synchronized void setFlagAvailable(boolean flagAvailable) {
      this.flagAvailable = flagAvailable;
   }


   public synchronized int getRemainingCooldownTime() {
      return remainingCooldownTime;
   }

   public synchronized void setRemainingCooldownTime(int remainingCooldownTime) {
      this.remainingCooldownTime = remainingCooldownTime;
   }


   /**
    * Replaces the map with a new one rather than clearing it, so a map obtained earlier from
    * getUtKillers keeps its old counts.
    */
   private void initMaps() {
      this.mMiniMSKillers = new HashMap();
      this.mMiniMSKillers.put(TeamTagger.RED, 0);
      this.mMiniMSKillers.put(TeamTagger.BLUE, 0);
      this.mMiniMSKillers.put(TeamTagger.GREEN, 0);
      this.mMiniMSKillers.put(TeamTagger.YELLOW, 0);
   }

   public synchronized void setLastHitterTeam(TeamTagger team) {
      this.mLastHitterTeam = team;
   }

   /**
    * Health, the destroyed flag, status, battery, flag number, cooldown and the latest shooting
    * tagger keep their values.
    */
   public synchronized void resetMiniMSData() {
      this.initMaps();
      this.mLastHitterTeam = null;
      this.ownerTeamTagger = TeamTagger.NEUTRAL;
   }

   public synchronized void setCurrentHealth(int value) {
      this.mCurrentHealth = value;
   }

   public synchronized void setDestroyed(boolean destroyed) {
      this.mIsDestroyed = destroyed;
   }

   public synchronized void setCurrentStatus(Status value) {
      this.mCurrentStatus = value;
   }

   public synchronized MiniMSData setIsInGame(boolean value) {
      this.mIsInGame = value;
      return  this;
   }

   /**
    * A team without a map entry is ignored. Otherwise its count rises by one, so BLUE at 2 becomes
    * 3.
    */
   public synchronized void setDestroyedByTeam(TeamTagger team) {
      Integer times = this.mMiniMSKillers.get(team);
      if(times == null) {
         return;
      }
      ++times;
      this.mMiniMSKillers.put(team, times);
   }

   /**
    * Sums the counts of all teams: RED 2, BLUE 1, GREEN 0 and YELLOW 0 gives 3.
    */
   public synchronized int getTotalCapture() {
      int total = 0;

      for (int times : this.mMiniMSKillers.values()) {
         total += times;
      }

      return total;
   }

   public synchronized Status getCurrentStatus() {
      return this.mCurrentStatus;
   }

   public synchronized int getCurrentHealth() {
      return this.mCurrentHealth;
   }

   public synchronized boolean isIsInGame() {
      return this.mIsInGame;
   }

   /**
    * Returns the live map, not a copy, so callers that change it change these counts outside the
    * lock.
    */
   public synchronized Map<TeamTagger, Integer> getUtKillers() {
      return this.mMiniMSKillers;
   }

   /**
    * A team with no entry, such as NEUTRAL, gives null, and unboxing that to int throws
    * NullPointerException.
    */
   public synchronized int getTimesDestroyedByTeam(TeamTagger team) {
      return this.mMiniMSKillers.get(team);
   }

   public synchronized boolean isIsDestroyed() {
      return this.mIsDestroyed;
   }

   public synchronized TeamTagger getLastHitterTeam() {
      return this.mLastHitterTeam;
   }

   public TeamTagger getOwnerTeamTagger() {
      return ownerTeamTagger;
   }

   public void setOwnerTeamTagger(TeamTagger ownerTeamTagger) {
      this.ownerTeamTagger = ownerTeamTagger;
   }

   /**
    * Only in-game flag, status, owner and battery are persisted. The constructor does not run on
    * reading, so readObject rebuilds the kill map with zero counts.
    */
   private void writeObject(ObjectOutputStream out) throws IOException {
      out.writeObject(mIsInGame);
      out.writeObject(mCurrentStatus);
      out.writeObject(ownerTeamTagger);
      out.writeObject(mBatteryLvl);
   }

   /**
    * Field initializers do not run on deserialization either. After a failed read, unread fields
    * stay at Java defaults rather than their declared starting values, so status and owner can
    * come back null. Health, flag fields and the latest shooting tagger always come back as 0,
    * false or null.
    */
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      this.initMaps();
      try {
         mIsInGame = (boolean) in.readObject();
         mCurrentStatus = (Status) in.readObject();
         ownerTeamTagger = (TeamTagger) in.readObject();
         mBatteryLvl = (int) in.readObject();
      }
      catch(Exception e){
         LogManager.e( "readObject", e.getLocalizedMessage(), e );
      }
   }


   public TaggerKit getTheLatestShootingTagger() {
      return theLatestShootingTagger;
   }

   public void setTheLatestShootingTagger(TaggerKit theLatestShootingTagger) {
      this.theLatestShootingTagger = theLatestShootingTagger;
   }

   public int getBatteryLvl() {
      return mBatteryLvl;
   }

   public void setBatteryLvl(int mBatteryLvl) {
      this.mBatteryLvl = mBatteryLvl;
   }
}
