/*
 * Pairs a wake-up word with a threshold it keeps itself and a WakeUpThresholds object built from
 * regular, lowered and raised values; the debug, easy-mode, regular and sleep-mode accessors pass
 * straight through to that object.
 */
package com.altemex.client;

import cn.yunzhisheng.asr.WakeUpThresholds;

public class WakeUpWord {
	/**
	 * Set from the regular threshold at construction but kept apart afterwards;
	 * setRegularThreshold does not change it.
	 */
	private float currentThreshold;
	private WakeUpThresholds engine;
	private String wakeUpWord;

	public WakeUpWord(String word, float regularth) {
		this.wakeUpWord = word;
		this.currentThreshold = regularth;
		// Derives the other two values with a 0.8 factor, e.g. 1.0 gives lowered 0.8 and raised
		// 1.25.
		float raiseth = raiseThreshold(regularth);
		float lowerth = lowerThreshold(regularth);
		this.engine = new WakeUpThresholds(regularth, lowerth, raiseth);
	}

	public WakeUpWord(String word, float regularth, float lowerth, float raiseth) {
		this.wakeUpWord = word;
		this.currentThreshold = regularth;
		this.engine = new WakeUpThresholds(regularth, lowerth, raiseth);
	}

	/**
	 * Any nonzero input comes out smaller, e.g. -1.0 becomes -1.25; zero stays zero.
	 */
	private float lowerThreshold(float threshold) {
		if (threshold > 0.0F) {
			threshold = 0.8F * threshold;
		} else {
			threshold /= 0.8F;
		}
		return threshold;
	}

	/**
	 * Mirror of lowerThreshold: 1.0 becomes 1.25, -1.0 becomes -0.8, zero stays zero.
	 */
	private float raiseThreshold(float threshold) {
		if (threshold > 0.0F) {
			threshold /= 0.8F;
		}else {
			threshold = 0.8F * threshold;
		}
		return threshold;
	}

	public float getCurrentThreshold() {
		return this.currentThreshold;
	}

	public float getDebugThreshold() {
		return this.engine.getDebugThreshold();
	}

	public float getEasyModeThreshold() {
		return this.engine.getEasyModeThreshold();
	}

	public float getRegularThreshold() {
		return this.engine.getRegularThreshold();
	}

	public float getSleepModeThreshold() {
		return this.engine.getSleepModeThreshold();
	}

	public String getWakeUpWord() {
		return this.wakeUpWord;
	}

	public void setCurrentThreshold(float threshold) {
		this.currentThreshold = threshold;
	}

	public void setDebugThreshold(float debugth) {
		this.engine.setDebugThreshold(debugth);
	}

	public void setEasyModeThreshold(float easyth) {
		this.engine.setEasyModeThreshold(easyth);
	}

	public void setRegularThreshold(float regularth) {
		this.engine.setRegularThreshold(regularth);
	}

	public void setSleepModeThreshold(float sleepth) {
		this.engine.setSleepModeThreshold(sleepth);
	}

	public void setWakeUpWord(String wakeUpWord) {
		this.wakeUpWord = wakeUpWord;
	}
}
