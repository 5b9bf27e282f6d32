/*
 * Varargs helpers that return their arguments as an array, for writing scenario tables inline.
 */
package org.melvolia.bbs.util.scenario;

/**
 * ScenarioUtil
 * for scenario.
 */
public class ScenarioUtil {

	public static ScenarioData[] DIM(ScenarioData... entities) {
	    return entities;
	}

	public static ScenarioSelecter[] DIM(ScenarioSelecter... entities) {
	    return entities;
	}

}
