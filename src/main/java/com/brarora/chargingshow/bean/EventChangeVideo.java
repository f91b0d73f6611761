/*
 * Empty event type; an instance carries no data beyond its class.
 */
package com.brarora.chargingshow.bean;

public final class EventChangeVideo {}
