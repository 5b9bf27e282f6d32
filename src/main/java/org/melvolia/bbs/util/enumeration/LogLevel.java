/*
 * Two levels that choose how much a logger writes.
 */
package org.melvolia.bbs.util.enumeration;

/**
 * Log levels of Logger: Normal logs info, warnings and errors; Debug logs everything.
 */
public enum LogLevel {
	Normal,
	Debug,
}
