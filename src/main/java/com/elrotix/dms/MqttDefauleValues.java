/*
 * Package-private defaults: QoS 1, a 40-second keep-alive, persistent sessions, unretained
 * messages and the default broker URI.
 */
package com.elrotix.dms;

class MqttDefauleValues {

	static final int defaultQosLevel = 1;

	static final int defaultKeepAlive = 40;

	static final boolean defaultCleanSession = false;
	
	static final boolean defaultRetained = false;
	
    static final String defaultAddress = "tcp://mqtt.dms.elrotix.com:1883";

}
