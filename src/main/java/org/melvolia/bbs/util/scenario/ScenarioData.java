package org.melvolia.bbs.util.scenario;

/**
 * ScenarioData
 * for scenario.
 */
public class ScenarioData {
	private final String mTag;
	private final int mMessageID1;
	private final int mMessageID2;
	private final int mImageID;
	private final ScenarioSelecter[] mSelecter;

	/**
	 * constructor
	 * 
	 * @param tag
	 * @param messageID shown below the image
	 * @param imageID
	 * @param selecter
	 */
    public ScenarioData(String tag, int messageID, int imageID, ScenarioSelecter[] selecter) {
    	this.mTag = tag;
    	// 0 so that no text is shown above the image.
    	this.mMessageID1 = 0;
    	this.mMessageID2 = messageID;
    	this.mImageID = imageID;
    	this.mSelecter = selecter;
    }
    
	/**
	 * constructor
	 * 
	 * @param tag
	 * @param messageID1
	 * @param messageID2
	 * @param imageID
	 * @param selecter
	 */
    public ScenarioData(String tag, int messageID1, int messageID2, int imageID, ScenarioSelecter[] selecter) {
    	this.mTag = tag;
    	this.mMessageID1 = messageID1;
    	this.mMessageID2 = messageID2;
    	this.mImageID = imageID;
    	this.mSelecter = selecter;
    }

	public String Tag() {return this.mTag;}
	public int MessageID1() {return this.mMessageID1;}
	public int MessageID2() {return this.mMessageID2;}
	public int ImageID() {return this.mImageID;}
	public ScenarioSelecter[] Selecter() {return this.mSelecter;}
}
