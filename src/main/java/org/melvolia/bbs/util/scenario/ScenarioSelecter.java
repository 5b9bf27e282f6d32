/*
 * Pairs a button label resource id with the tag of the screen it leads to; ids of 0 or less show
 * no button.
 */
package org.melvolia.bbs.util.scenario;

/**
 * ScenarioSelecter
 * for scenario.
 */
public class ScenarioSelecter {
	private final int mButtonID;
	private final String mNextTag;

	public ScenarioSelecter(int buttonID, String nextTag) {
		this.mButtonID = buttonID;
		this.mNextTag = nextTag;
	}
	
	public int ButtonID() {return this.mButtonID;}
	public String NextTag() {return this.mNextTag;}
}
