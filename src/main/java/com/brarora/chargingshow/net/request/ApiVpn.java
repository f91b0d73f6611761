package com.brarora.chargingshow.net.request;

/**
 * No members are declared here.
 */
public interface ApiVpn {

}
