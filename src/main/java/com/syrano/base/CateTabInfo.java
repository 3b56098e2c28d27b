/*
 * Holds one category tab, built either from a JSON object or from a Parcel when it is passed
 * between components.
 */
package com.syrano.base;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MV分类标签: 名称和分类ID
 */
public class CateTabInfo implements Parcelable {

	private String id = "", name = "";

	public String getID() {
		return id;
	}

	public String getName() {
		return name;
	}

	public static CateTabInfo parseData(JSONObject json) throws JSONException {
		CateTabInfo info = new CateTabInfo();
		// getString throws JSONException when id or name is absent, so parseData never returns a
		// tab with a missing field.
		info.id = json.getString("id");
		info.name = json.getString("name");
		return info;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// createFromParcel reads the fields in this same order, id then name; changing one side
		// without the other swaps them.
		dest.writeString(id);
		dest.writeString(name);
	}

	public static final Parcelable.Creator<CateTabInfo> CREATOR = new Parcelable.Creator<CateTabInfo>() {
		@Override
		public CateTabInfo createFromParcel(Parcel source) {
			CateTabInfo info = new CateTabInfo();
			info.id = source.readString();
			info.name = source.readString();
			return info;
		}

		@Override
		public CateTabInfo[] newArray(int size) {
			return new CateTabInfo[size];
		}
	};
}
