/*
 * Holds an issue report: tracker and priority numbers, subject, description and attachment paths,
 * plus an optional requirement id, device state, attachment flag and test status. The subject and
 * description getters turn a null field into an empty string and then trim it, so callers always
 * get non-null text. isFull checks the raw fields through getTrimmedValue. toJson writes tracker,
 * priority, subject and description, and adds a "files" array only when attachments exist.
 * copyFrom builds a new instance with its own attachment list. clear resets the report fields but
 * leaves state, attachment flag and test status unchanged.
 */
package com.sysabex.common.models;

import android.text.TextUtils;

import com.sysabex.common.utils.IJsonSerializable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Issue implements Serializable, IJsonSerializable {
	private static final long serialVersionUID = 1L;
	private Long _rid = null;

	private int _tracker;
	private int _priority;
	private String _subject;
	private String _description;
	private List<String> _attachments;

	private DeviceEnvironment mState;
    private boolean mIsAttached = true;
	private Integer mTestStatusId;

	public Issue() {
		super();
	}
	
	public Issue(int tracker, int priority, String subject, String description) {
		_tracker = tracker;
		_priority = priority;
		_subject = subject;
		_description = description;
	}
	
	public Issue(int tracker, int priority, String subject, String description, List<String> attachments) {
		this(tracker, priority, subject, description);
		_attachments = attachments;
	}

	public DeviceEnvironment getState() {
		return mState;
	}

    public boolean isAttached() {
        return mIsAttached;
    }

    public void setAttached(boolean attached) {
        mIsAttached = attached;
    }

    public void setState(DeviceEnvironment state) {
		mState = state;
	}

    public void setRequirementId(Long id) {
		_rid = id;
	}
	
	public void setTracker(int tracker) {
		_tracker = tracker;
	}

	public void setPriority(int priority) {
		_priority = priority;
	}
	
	public void setSubject(String subject) {
		_subject = subject;
	}
	
	public void setDescription(String description) {
		_description = description;
	}
	
	public void setAttachments(List<String> attachments) {
		_attachments = attachments;
	}

    public int getIssueTypeId() {
        return _tracker;
    }

    public int getPriority() {
        return _priority;
    }
	
	public String getSummary() {
        // Writes the empty string back into the field, so later reads and toJson see "" rather
        // than null.
        _subject = _subject == null ? "" : _subject;
		return _subject.trim();
	}

    public Long getRequirementId() {
        return _rid;
    }

    public boolean isSummaryEmpty() {
        return TextUtils.isEmpty(getSummary());
    }

	public String getDescription() {
        _description = _description == null ? "" : _description;
		return _description.trim();
	}

    public boolean isDescriptionEmpty() {
        return TextUtils.isEmpty( getDescription() );
    }

    public List<String> getAttachments() {
        return _attachments;
    }
	
	/**
	 * With onlyDescription set, the issue needs a non-blank description and a priority above zero.
	 * Otherwise it needs both subject and description non-blank, and priority is ignored. Example:
	 * subject "  ", description "x" and priority 1 counts as full only in description-only mode.
	 */
	public boolean isFull(boolean onlyDescription) {
        if( onlyDescription ) {
            return !TextUtils.isEmpty( getTrimmedValue(_description) ) && _priority > 0;
        }

        return !TextUtils.isEmpty( getTrimmedValue(_subject) ) && !TextUtils.isEmpty( getTrimmedValue(_description) );
	}

    /**
     * Null stays null, so TextUtils.isEmpty treats a missing value and a blank one alike.
     */
    public static String getTrimmedValue(String value) {
        return value != null ? value.trim() : null;
    }

    public Integer getTestStatusId() {
        return mTestStatusId;
    }

    public void setTestStatusId(Integer testStatusId) {
        mTestStatusId = testStatusId;
    }

    public void clear() {
		// Empties the list in place, so any caller still holding this list from getAttachments or
		// the constructor sees it emptied too.
		if(_attachments != null){
			_attachments.clear();
		}
		
		_subject = "";
		_description = "";
        _rid = null;
        _tracker = _priority = 0;
	}
	
	@Override
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("tracker", _tracker);
			json.put("priority", _priority);
			json.put("subject", _subject);
			json.put("description", _description);
			
			// With no attachments the object has no "files" key at all, rather than an empty
			// array.
			if(_attachments == null || _attachments.size() == 0)
				return json;
				
			JSONArray files = new JSONArray();
			for(int i = 0; i < _attachments.size(); i++){
				files.put(_attachments.get(i));
			}
			
			json.put("files", files);
		} 
		catch (JSONException e) {
			e.printStackTrace();
		}
		
		return json;
	}
	
	/**
	 * A null argument yields a blank Issue. The attachment list is copied into a new ArrayList.
	 * mState and mIsAttached are not carried over, so the copy has null state and an attachment
	 * flag of true.
	 */
	public static Issue copyFrom(Issue issue) {
		Issue bug = new Issue();

		if( issue != null ) {
			if( issue._attachments != null ) {
				bug._attachments = new ArrayList<String>();
				bug._attachments.addAll(issue._attachments);
			}

			bug._description = issue._description;
			bug._priority = issue._priority;
            bug._rid = issue._rid;
			bug._subject = issue._subject;
			bug._tracker = issue._tracker;

			bug.mTestStatusId = issue.mTestStatusId;
		}
		return bug;
	}

}
