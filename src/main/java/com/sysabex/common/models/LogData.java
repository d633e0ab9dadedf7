/*
 * Stores one log entry: level, message, time, action id and an optional token. ORMLite maps it to
 * the "logs" table with a database-generated id, and it travels between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order: id, time,
 * level, message, action id, token.
 */
package com.sysabex.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "logs")
public class LogData implements Parcelable {

	/**
	 * Public column names for the action id and token fields, matching the columnName values used
	 * below.
	 */
	public static final String ACTION_ID = "action_id";
    public static final String TOKEN = "token";
	
	@DatabaseField(canBeNull = false, dataType = DataType.STRING)
	private String mLevel = "";
	
	@DatabaseField(canBeNull = false, dataType = DataType.STRING)
	private String mMessage = "";
	
	/**
	 * Assigned by the database on insert; an entry built with a constructor keeps 0 until it is
	 * stored.
	 */
	@DatabaseField(generatedId = true)
	private int mId;
	
	@DatabaseField(canBeNull = false, dataType = DataType.LONG)
	private long mActionTime;

	@DatabaseField(canBeNull = false, dataType = DataType.LONG, columnName = ACTION_ID)
	private long mActionId = 0;

    /**
     * The only column allowed to be null; constructors without a token leave it null.
     */
    @DatabaseField(dataType = DataType.STRING, columnName = TOKEN)
    private String mToken;

    public LogData() {
		super();
	}
	
	public LogData(long time, String message, String level, long actionId) {
		this.mActionTime = time;
		this.mMessage = message;
		this.mLevel = level;
		this.mActionId = actionId;
	}

    /**
     * Leaves mActionId at its default of 0.
     */
    public LogData(long time, String message, String level, String token) {
        this.mActionTime = time;
        this.mMessage = message;
        this.mLevel = level;
        this.mToken = token;
    }

    /**
     * Delegates to the token constructor and then sets the action id, so all five values end up
     * set.
     */
    public LogData(long time, String message, String level, long actionId, String token) {
        this(time, message, level, token);
        this.mActionId = actionId;
    }

	/**
	 * Reads in exactly the order writeToParcel writes; changing one side without the other shifts
	 * every later value.
	 */
	protected LogData(Parcel in) {
		mId = in.readInt();
		mActionTime = in.readLong();
		mLevel = in.readString();
		mMessage = in.readString();
		mActionId = in.readLong();
        mToken = in.readString();
	}
	
	public long getActionTime() {
		return mActionTime;
	}

	public void setActionTime(long mDate) {
		this.mActionTime = mDate;
	}

	public String getLevel() {
		return mLevel;
	}

	public String getMessage() {
		return mMessage;
	}

	public long getActionId() {
		return mActionId;
	}

    public String getToken() {
        return mToken;
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		dest.writeInt(mId);
		dest.writeLong(mActionTime);
		dest.writeString(mLevel);
		dest.writeString(mMessage);
		dest.writeLong(mActionId);
        dest.writeString( mToken );
	}
	
	public static final Parcelable.Creator<LogData> CREATOR = new Parcelable.Creator<LogData>() {

		@Override
		public LogData createFromParcel(Parcel source) {
			return new LogData(source);
		}

		@Override
		public LogData[] newArray(int size) {
			return new LogData[size];
		}

	};
}
