/*
 * Two-value marker for whether an animation is starting or has ended.
 */
package com.brarora.chargingshow.bean;

public enum AnimalState {
    START, END
}
