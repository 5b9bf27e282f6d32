/*
 * Runs steps one at a time on the main thread. add() inserts each runnable by priority into a
 * locked list, and each trigger() posts one run of the current head. The queue advances only when
 * a step or caller triggers again, so a step can hold the queue until its own work is done.
 */
package org.melvolia.bbs.util;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Queue of runnables run one at a time on the main thread, ordered by priority (lower first,
 * first in first out within one priority). Each trigger() runs the head once; a step that wants
 * the next one calls trigger() itself. trigger() may be called from any thread.
 */
public class RunnableHandler {

	/** Priority of add(Runnable): ahead of priority 1. */
	private static final int PRIORITY_DEFAULT = 0;

	private final String mTag;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final LinkedList<Entry> mQueue = new LinkedList<Entry>();

	private final Runnable mRunHead = new Runnable() {
		@Override
		public void run() {
			Runnable head = poll();
			if (head != null) {
				// The step runs outside the lock, because poll() has already released it, so the
				// step can add or trigger without blocking other threads.
				head.run();
			}
		}
	};

	public RunnableHandler(String tag) {
		mTag = tag;
	}

	public void add(Runnable runnable) {
		add(PRIORITY_DEFAULT, runnable);
	}

	public synchronized void add(int priority, Runnable runnable) {
		// Scans back from the tail for the last entry whose priority is not higher, then inserts
		// after it: adding 1 to priorities [0,1,2] gives [0,1,1,2]. If no such entry exists, the
		// scan ends at the head and the new entry goes first.
		ListIterator<Entry> it = mQueue.listIterator(mQueue.size());
		while (it.hasPrevious()) {
			if (it.previous().mPriority <= priority) {
				it.next();
				break;
			}
		}
		it.add(new Entry(priority, runnable));
		Logger.v(mTag, "add priority=" + priority + " queued=" + mQueue.size());
	}

	/** Runs the head of the queue once, on the main thread. */
	public void trigger() {
		// Each call posts one more run; when the queue is empty, that run does nothing.
		mHandler.post(mRunHead);
	}

	public void addWithTrigger(Runnable runnable) {
		add(runnable);
		trigger();
	}

	/** Runs the runnable on the main thread by itself, ahead of the queue. */
	public void doNext(Runnable runnable) {
		mHandler.post(runnable);
	}

	/** Drops every queued runnable and every pending trigger. */
	public synchronized void reset() {
		mQueue.clear();
		// Removes every pending post, including those from doNext().
		mHandler.removeCallbacksAndMessages(null);
	}

	private synchronized Runnable poll() {
		Entry head = mQueue.poll();
		return (head == null) ? null : head.mRunnable;
	}

	private static class Entry {
		final int mPriority;
		final Runnable mRunnable;

		Entry(int priority, Runnable runnable) {
			mPriority = priority;
			mRunnable = runnable;
		}
	}
}
