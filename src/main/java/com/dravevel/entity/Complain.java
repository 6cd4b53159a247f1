/*
 * Complaint record that Android can pass between components as a Parcel. writeToParcel writes
 * every field in one fixed sequence, the protected Complain(Parcel) constructor reads them back in
 * the same sequence, and CREATOR is the entry point Android uses to rebuild instances and arrays.
 * toString lists every field for display or logging.
 */
package com.dravevel.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Complain implements Parcelable {
	private int id;
	private String type;
	private String from;
	private String createTime;
	private String content;
	private String proof;

	private String handleContent;
	private String complaintphone;
	private String complaintsname;
	/**
	 * isHandle and read are ints that default to 0 and are parceled with writeInt and readInt, not
	 * as booleans.
	 */
	private int isHandle;
	private int read;
	private String complaintTitle;
	private String beComplaint;
	private String sex;

	public String getBeComplaint() {
		return beComplaint;
	}

	public void setBeComplaint(String beComplaint) {
		this.beComplaint = beComplaint;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getProof() {
		return proof;
	}

	public void setProof(String proof) {
		this.proof = proof;
	}

	public String getComplaintTitle() {
		return complaintTitle;
	}

	public void setComplaintTitle(String complaintTitle) {
		this.complaintTitle = complaintTitle;
	}

	public Complain() {
		super();
	}

	/**
	 * Reads fields strictly in the order writeToParcel wrote them: id, type, from, createTime,
	 * content, proof, handleContent, complaintphone, complaintsname, isHandle, read,
	 * complaintTitle, beComplaint, sex. Adding a field means inserting the matching read and write
	 * at the same position, or every later value is shifted.
	 */
	protected Complain(Parcel in) {
		id = in.readInt();
		type = in.readString();
		from = in.readString();
		createTime = in.readString();
		content = in.readString();
		proof = in.readString();
		handleContent = in.readString();
		complaintphone = in.readString();
		complaintsname = in.readString();
		isHandle = in.readInt();
		read = in.readInt();
		complaintTitle = in.readString();
		beComplaint = in.readString();
		sex = in.readString();
	}

	/**
	 * Android's Parcelable mechanism looks up this public static field named CREATOR by
	 * reflection, so its name and modifiers must stay as they are.
	 */
	public static final Creator<Complain> CREATOR = new Creator<Complain>() {
		@Override
		public Complain createFromParcel(Parcel in) {
			return new Complain(in);
		}

		@Override
		public Complain[] newArray(int size) {
			return new Complain[size];
		}
	};

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getComplaintphone() {
		return complaintphone;
	}

	public void setComplaintphone(String complaintphone) {
		this.complaintphone = complaintphone;
	}

	public String getComplaintsname() {
		return complaintsname;
	}

	public void setComplaintsname(String complaintsname) {
		this.complaintsname = complaintsname;
	}

	public int getIsHandle() {
		return isHandle;
	}

	public void setIsHandle(int isHandle) {
		this.isHandle = isHandle;
	}

	public int getRead() {
		return read;
	}

	public void setRead(int read) {
		this.read = read;
	}

	public String getHandleContent() {
		return handleContent;
	}

	public void setHandleContent(String handleContent) {
		this.handleContent = handleContent;
	}

	/**
	 * The field order here differs from the parcel order, with proof listed after complaintTitle.
	 * The output contains complaintphone and complaintsname verbatim.
	 */
	@Override
	public String toString() {
		return "Complain{" + "id=" + id + ", type='" + type + '\'' + ", from='" + from + '\'' + ", createTime='"
				+ createTime + '\'' + ", content='" + content + '\'' + ", handleContent='" + handleContent + '\''
				+ ", complaintphone='" + complaintphone + '\'' + ", complaintsname='" + complaintsname + '\''
				+ ", isHandle=" + isHandle + ", read=" + read + ", complaintTitle='" + complaintTitle + '\''
				+ ", proof='" + proof + '\'' + ", beComplaint='" + beComplaint + '\'' + ", sex='" + sex + '\'' + '}';
	}

	/**
	 * Zero means the parceled content holds no file descriptors, which fits a class that writes
	 * only ints and Strings.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order must match Complain(Parcel)
		dest.writeInt(id);
		// Following the parcel sequence, proof goes after content and before handleContent, which
		// is not where it sits among the field declarations.
		dest.writeString(type);
		dest.writeString(from);
		dest.writeString(createTime);
		dest.writeString(content);
		dest.writeString(proof);
		dest.writeString(handleContent);
		dest.writeString(complaintphone);
		dest.writeString(complaintsname);
		// isHandle and read must be written as ints at exactly this point; reading either as a
		// String would misalign every field after it.
		dest.writeInt(isHandle);
		dest.writeInt(read);
		dest.writeString(complaintTitle);
		dest.writeString(beComplaint);
		dest.writeString(sex);
	}
}
