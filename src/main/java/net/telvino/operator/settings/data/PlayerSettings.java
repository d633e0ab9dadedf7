/*
 * Holds a mutable, serializable bag of per-player tagger parameters. Instances come from
 * newBuilder: Builder is an inner class bound to one fresh PlayerSettings, and each builder setter
 * writes straight into that instance's fields. As a result, build returns that same object rather
 * than a copy, and builder calls made after build still change it. getDefaultPlayerSettings
 * returns a new default object on each call. from starts a new builder prefilled from an existing
 * object, leaving out the serial number and device colour. The public setters offer the same
 * writes for editing after construction.
 */
package net.telvino.operator.settings.data;

import java.io.Serializable;

import net.telvino.operator.controller.net.model.Preset;
import net.telvino.operator.controller.net.model.TeamTagger;

public class PlayerSettings implements Serializable {
	private String mPlayerName;
	/**
	 * Nullable. SettingsPresenter treats null as settings for a game script rather than for a
	 * connected device.
	 */
	private Integer mPlayerId;
	/**
	 * Looked up in SettingsPresenter to find a proto client id. It is neither set by
	 * getDefaultPlayerSettings nor copied by from, so both leave it null.
	 */
	private Integer mSerialNumber;
	private int		mMagazineNumber;
	private int		mFireRate;
	private int		mMagazineCapacity;
	private int		mTaggerDamage;
	private int		mShotsInTheQueue;
	private int		mReloadingTime;
	private int		mLivesNumber;
	private int		mInvulnerabilityTime;
    /**
     * Defaults to null and is not copied by from. A copy therefore has no team until
     * setColorOfDevice is called on its builder.
     */
    private TeamTagger mColorOfDevice = null;
    private int             mSoundVolume;
    private int             mShockTime;
    private int             mAutoRespawn;
    private int             mPowerOfShot;
    private boolean         mIsItPermittedToSwitchShootingMode;
    private boolean         mIsHeadbandVibroEnabled;
    private boolean         mIsAutoreloadEnabled;
    private boolean         mIsTSOPModeOn;
    private boolean         mIsInverseModeOn;
    /**
     * Starts as Preset.DEFAULT even for objects that never pass through getDefaultPlayerSettings.
     */
    private Preset           mRole = Preset.DEFAULT;
    private boolean mFriendlyFire;
    private boolean isInfiniteMagazine;
    /**
     * One flag behind three differently named members: isSecondHandSensorEnabled,
     * setSecondHandSensor and the builder's setSecondHandSensorEnabled all read or write this
     * field.
     */
    private boolean mIsRemoveSecondHandAllowed;

	public boolean isSecondHandSensorEnabled() {
	    return mIsRemoveSecondHandAllowed;
    }
    
	public String getPlayerName() {
		return mPlayerName;
	}


	public Integer getPlayerId() {
		return mPlayerId;
	}
	

	public Integer getSerialNumber() {
		return mSerialNumber;
	}
	

	public int getMagazineNumber() {
		return mMagazineNumber;
	}
	

	public int getFireRate() {
		return mFireRate;
	}
	

	public int getMagazineCapacity() {
		return mMagazineCapacity;
	}
	

	public int getTaggerDamage() {
		return mTaggerDamage;
	}
	

	public int getShotsInTheQueue() {
		return mShotsInTheQueue;
	}
	

	public int getReloadingTime() {
		return mReloadingTime;
	}
	

	public int getLivesNumber() {
		return mLivesNumber;
	}
	

	public int getInvulnerabilityTime() {
		return mInvulnerabilityTime;
	}
	
    public TeamTagger getColorOfDevice() {
        return mColorOfDevice;
    }
	
    public int getSoundVolume() {
        return mSoundVolume;
    }
    
    public int getShockTime() {
        return mShockTime;
    }
    
    public int getAutoRespawn() {
        return mAutoRespawn;
    }
    
    public int getPowerOfShot() {
        return mPowerOfShot;
    }

    public boolean isItPermittedToSwitchShootingMode() {
        return mIsItPermittedToSwitchShootingMode;
    }

    public boolean isHeadbandVibroEnabled() {
        return mIsHeadbandVibroEnabled;
    }

    public void setHeadbandVibroEnabled(boolean mIsHeadbandVibroEnabled) {
        this.mIsHeadbandVibroEnabled = mIsHeadbandVibroEnabled;
    }

    public boolean isAutoreloadEnabled() {
        return mIsAutoreloadEnabled;
    }

    public void setAutoreloadEnabled(boolean mIsAutoreloadEnabled) {
        this.mIsAutoreloadEnabled = mIsAutoreloadEnabled;
    }

    public boolean isInverseModeOn() {
        return mIsInverseModeOn;
    }

    public void setInverseModeOn(boolean mIsInverseModeOn) {
        this.mIsInverseModeOn = mIsInverseModeOn;
    }

    public boolean isTSOPModeOn() {
        return mIsTSOPModeOn;
    }

    public void setTSOPModeOn(boolean mIsTSOPModeOn) {
        this.mIsTSOPModeOn = mIsTSOPModeOn;
    }

    public Preset getRole() {
        return this.mRole;
    }

    public void setRole(Preset role) {
        this.mRole = role;
    }

    public boolean isFriendlyFire() {
        return this.mFriendlyFire;
    }

    public boolean isInfiniteMagazine() {
        return isInfiniteMagazine;
    }

    /**
     * Creates a new outer instance and binds a Builder to it with qualified inner-class creation.
     * Every call starts from a separate object whose fields hold Java defaults (0, false, null)
     * apart from mRole.
     */
    public static Builder newBuilder() {
		return new PlayerSettings().new Builder();
	}

	/**
	 * Setters mutate in place. An object that is both stored in a game script's team map and held
	 * as current settings changes in both places.
	 */
	public void setPlayerName(String mPlayerName) {
		this.mPlayerName = mPlayerName;
	}

	public void setPlayerId(Integer mPlayerId) {
		this.mPlayerId = mPlayerId;
	}

	public void setSerialNumber(Integer mSerialNumber) {
		this.mSerialNumber = mSerialNumber;
	}

	public void setMagazineNumber(int mMagazineNumber) {
		this.mMagazineNumber = mMagazineNumber;
	}

	public void setFireRate(int mFireRate) {
		this.mFireRate = mFireRate;
	}

	public void setMagazineCapacity(int mMagazineCapacity) {
		this.mMagazineCapacity = mMagazineCapacity;
	}

	public void setTaggerDamage(int mTaggerDamage) {
		this.mTaggerDamage = mTaggerDamage;
	}

	public void setShotsInTheQueue(int mShotsInTheQueue) {
		this.mShotsInTheQueue = mShotsInTheQueue;
	}

	public void setReloadingTime(int mReloadingTime) {
		this.mReloadingTime = mReloadingTime;
	}

	public void setLivesNumber(int mLivesNumber) {
		this.mLivesNumber = mLivesNumber;
	}

	public void setInvulnerabilityTime(int mInvulnerabilityTime) {
		this.mInvulnerabilityTime = mInvulnerabilityTime;
	}

	public void setColorOfDevice(TeamTagger mColorOfDevice) {
		this.mColorOfDevice = mColorOfDevice;
	}

	public void setSoundVolume(int mSoundVolume) {
		this.mSoundVolume = mSoundVolume;
	}

	public void setShockTime(int mShockTime) {
		this.mShockTime = mShockTime;
	}

	public void setAutoRespawn(int mAutoRespawn) {
		this.mAutoRespawn = mAutoRespawn;
	}

	public void setPowerOfShot(int mPowerOfShot) {
		this.mPowerOfShot = mPowerOfShot;
	}

	public void setIsItPermittedToSwitchShootingMode(boolean mIsItPermittedToSwitchShootingMode) {
		this.mIsItPermittedToSwitchShootingMode = mIsItPermittedToSwitchShootingMode;
	}

	/**
	 * Writes the same flag as the builder's setSecondHandSensorEnabled despite the different name.
	 */
	public void setSecondHandSensor(boolean removeSecondHandAllowed) {
	    this.mIsRemoveSecondHandAllowed = removeSecondHandAllowed;
    }

	public void setFriendlyFire(boolean mFriendlyFire) {
		this.mFriendlyFire = mFriendlyFire;
	}

	public void setInfiniteMagazine(boolean infiniteMagazine) {
		isInfiniteMagazine = infiniteMagazine;
	}

	/**
	 * A new object is built on each call, so callers such as resetSettings may mutate the result
	 * without affecting later defaults. The serial number and device colour stay null because no
	 * setter here touches them.
	 */
	public static PlayerSettings getDefaultPlayerSettings() {
		// Player id and name are set to null explicitly, although a fresh object already holds
		// null there.
		PlayerSettings defaultSettings = PlayerSettings.newBuilder()
				.setPlayerId(null)
				.setPlayerName(null)
				.setFireRate(565)
				.setInvulnerabilityTime(10)
				.setMagazineNumber(12)
				.setMagazineCapacity(30)
				.setTaggerDamage(9)
				.setShotsInTheQueue(3)
				.setReloadingTime(4)
				.setLivesNumber(100)
				.setShockTime(12)
				.setSoundVolume(25)
				.setAutoRespawn(0)
				.setPowerOfShot(40)
				.setIsItPermittedToSwitchShootingMode(false)
				.setFriendlyFire(false)
				.setInfiniteMagazine(true)
				.setAutoreloadEnabled(false)
				.setHeadbandVibroEnabled(true)
                .setRoleOfPLayer(Preset.DEFAULT)
                .setInverseMode(false)
                .setTSOPModeOn(true)
                .setSecondHandSensorEnabled(false)
				.build();
		return defaultSettings;
	}
	
	/**
	 * Returns the builder rather than a built object, so callers can add fields before build, as
	 * in from(s).setColorOfDevice(team).build(). Every field except serial number and device
	 * colour is copied. Object fields such as the name and role are copied as references, not
	 * cloned.
	 */
	public static Builder from(PlayerSettings settings) {
		return PlayerSettings.newBuilder()
				.setPlayerId(settings.getPlayerId())
				.setPlayerName(settings.getPlayerName())
				.setFireRate(settings.getFireRate())
				.setInvulnerabilityTime(settings.getInvulnerabilityTime())
				.setMagazineNumber(settings.getMagazineNumber())
				.setMagazineCapacity(settings.getMagazineCapacity())
				.setTaggerDamage(settings.getTaggerDamage())
				.setShotsInTheQueue(settings.getShotsInTheQueue())
				.setReloadingTime(settings.getReloadingTime())
				.setLivesNumber(settings.getLivesNumber())
				.setShockTime(settings.getShockTime())
				.setSoundVolume(settings.getSoundVolume())
				.setAutoRespawn(settings.getAutoRespawn())
				.setPowerOfShot(settings.getPowerOfShot())
				.setIsItPermittedToSwitchShootingMode(settings.isItPermittedToSwitchShootingMode())
				.setFriendlyFire(settings.isFriendlyFire())
				.setInfiniteMagazine(settings.isInfiniteMagazine())
				.setAutoreloadEnabled(settings.isAutoreloadEnabled())
				.setHeadbandVibroEnabled(settings.isHeadbandVibroEnabled())
                .setRoleOfPLayer(settings.getRole())
                .setInverseMode(settings.isInverseModeOn())
                .setTSOPModeOn(settings.isTSOPModeOn())
                .setSecondHandSensorEnabled(settings.isSecondHandSensorEnabled());
	}
	
	/**
	 * A non-static inner class, so it can exist only through an outer instance, here the one
	 * created in newBuilder. Where a parameter shadows a field name, PlayerSettings.this is needed
	 * to reach the field; otherwise the parameter would be assigned to itself.
	 */
	public class Builder {
		public Builder setPlayerId(Integer id) {
			// setPlayerId, setSerialNumber and setMagazineNumber use parameter names that differ
			// from the fields, so the bare field names reach the enclosing instance.
			mPlayerId = id;
			return this;
		}
		public Builder setSerialNumber(Integer serialNumber) {
			mSerialNumber = serialNumber;
			return this;
		}
		public Builder setMagazineNumber(int magazineNumber) {
			mMagazineNumber = magazineNumber;
			return this;
		}
		public Builder setFireRate(int mFireRate) {
			PlayerSettings.this.mFireRate = mFireRate;
			return this;
		}
		public Builder setMagazineCapacity(int mMagazineCapacity) {
			PlayerSettings.this.mMagazineCapacity = mMagazineCapacity;
			return this;
		}
		public Builder setTaggerDamage(int mTaggerDamage) {
			PlayerSettings.this.mTaggerDamage = mTaggerDamage;
			return this;
		}
		public Builder setShotsInTheQueue(int mShotsInTheQueue) {
			PlayerSettings.this.mShotsInTheQueue = mShotsInTheQueue;
			return this;
		}
		public Builder setReloadingTime(int mReloadingTime) {
			PlayerSettings.this.mReloadingTime = mReloadingTime;
			return this;
		}
		public Builder setLivesNumber(int mLivesNumber) {
			PlayerSettings.this.mLivesNumber = mLivesNumber;
			return this;
		}
		public Builder setInvulnerabilityTime(int mInvulnerabilityTime) {
			PlayerSettings.this.mInvulnerabilityTime = mInvulnerabilityTime;
			return this;
		}
		public Builder setColorOfDevice(TeamTagger mColorOfDevice) {
			PlayerSettings.this.mColorOfDevice = mColorOfDevice;
			return this;
		}
		public Builder setSoundVolume(int mSoundVolume) {
			PlayerSettings.this.mSoundVolume = mSoundVolume;
			return this;
		}
		public Builder setShockTime(int mShockTime) {
			PlayerSettings.this.mShockTime = mShockTime;
			return this;
		}
		public Builder setAutoRespawn(int autoRespawnTime) {
			PlayerSettings.this.mAutoRespawn = autoRespawnTime;
			return this;
		}
		public Builder setPowerOfShot(int powerOfShot) {
			PlayerSettings.this.mPowerOfShot = powerOfShot;
			return this;
		}
		public Builder setIsItPermittedToSwitchShootingMode(boolean mIsItPermittedToSwitchShootingMode) {
			PlayerSettings.this.mIsItPermittedToSwitchShootingMode = mIsItPermittedToSwitchShootingMode;
			return this;
		}
		public Builder setFriendlyFire(boolean friendlyFire) {
			PlayerSettings.this.mFriendlyFire = friendlyFire;
			return this;
		}
		public Builder setInfiniteMagazine(boolean infiniteMagazine) {
			PlayerSettings.this.isInfiniteMagazine = infiniteMagazine;
			return this;
		}
		public Builder setPlayerName(String playerName) {
			PlayerSettings.this.mPlayerName = playerName;
			return this;
		}
		public Builder setTSOPModeOn(boolean isOn) {
            PlayerSettings.this.mIsTSOPModeOn = isOn;
            return this;
        }
        public Builder setHeadbandVibroEnabled(boolean isEnabled) {
            PlayerSettings.this.mIsHeadbandVibroEnabled = isEnabled;
            return this;
        }
        public Builder setAutoreloadEnabled(boolean isEnabled) {
            PlayerSettings.this.mIsAutoreloadEnabled = isEnabled;
            return this;
        }
        public Builder setInverseMode(boolean isEnabled) {
            PlayerSettings.this.mIsInverseModeOn = isEnabled;
            return this;
        }
        /**
         * Assigns whatever is passed, including null, which replaces the Preset.DEFAULT starting
         * value.
         */
        public Builder setRoleOfPLayer(Preset role) {
            PlayerSettings.this.mRole = role;
            return this;
        }
        public Builder setSecondHandSensorEnabled(boolean isAllowed) {
            PlayerSettings.this.mIsRemoveSecondHandAllowed = isAllowed;
            return this;
        }
		/**
		 * Performs no validation or copying. Calling build twice returns the same instance, and
		 * further setter calls on this builder keep modifying it.
		 */
		public PlayerSettings build() {
			return PlayerSettings.this;
		}
	}
}
