/*
 * Keeps one process-wide MqttAsyncClientEx in a static field and forwards each call to it, so
 * callers can use the client without passing it around. The expected order is an init overload
 * first, then connect, then subscribe or publish, then disconnect and close. Every forwarding
 * method dereferences the field directly, so calling one before init or after close throws
 * NullPointerException.
 */
package com.elrotix.dms;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * static wrapper of MqttAsyncClientEx
 *
 */
public class DMS {
	
	private static MqttAsyncClientEx client;

	public static MqttAsyncClientEx getClient(){
		return client;
	}
	
	/**
	 * Builds a client for the default broker URI only when none exists; a second init with another
	 * clientId leaves the first client in place.
	 */
	public static void init(String clientId) throws MqttException{
		if(client==null){
			client = new MqttAsyncClientEx(MqttDefauleValues.defaultAddress, clientId);
		}
	}
	
	/**
	 * When a client already exists the callback is ignored; use setCallback to replace it.
	 */
	public static void init(String clientId, MqttCallback callback) throws MqttException{
		if(client==null){
			client = new MqttAsyncClientEx(MqttDefauleValues.defaultAddress, clientId);
			client.setCallback(callback);
		}
	}
	
	public static void init(String serverURI,String clientId) throws MqttException{
		if(client==null){
			client = new MqttAsyncClientEx(serverURI, clientId);
		}
	}
	
	public static void init(String serverURI,String clientId, MqttCallback callback) throws MqttException{
		if(client==null){
			client = new MqttAsyncClientEx(serverURI, clientId);
			client.setCallback(callback);
		}
	}
	
	public static void setCallback(MqttCallback callback) {
		client.setCallback(callback);
	}

	/**
	 * The AK becomes the MQTT user name and the SK the password, with a persistent session and a
	 * 40-second keep-alive.
	 */
	public static IMqttToken connect(String accessKey, String secretKey) throws MqttException {
		return client.connect(accessKey, secretKey);
	}

	public static IMqttToken connect(String accessKey, String secretKey, Object userContext, IMqttActionListener callback) throws MqttException {
		return client.connect(accessKey, secretKey, userContext, callback);
	}

	public static IMqttToken subscribe(String topic) throws MqttException {
		return client.subscribe(topic);
	}
	
	public static IMqttToken subscribe(String topic,Object userContext, IMqttActionListener callback) throws MqttException {
		return client.subscribe(topic,userContext,callback);
	}
	
	public static IMqttToken unsubscribe(String topicFilter) throws MqttException {
		return client.unsubscribe(topicFilter);
	}

	public static IMqttToken unsubscribe(String topicFilter,Object userContext, IMqttActionListener callback) throws MqttException {
		return client.unsubscribe(topicFilter,userContext,callback);
	}
	
	/**
	 * The string is sent as UTF-8 bytes at QoS 1 and is not retained.
	 */
	public static IMqttDeliveryToken publish(String topic, String payload) throws MqttException {
		return client.publish(topic, payload);
	}

	public static IMqttDeliveryToken publish(String topic, String payload, Object userContext, IMqttActionListener callback) throws MqttException {
		return client.publish(topic, payload, userContext, callback);
	}
	
	public static IMqttToken disconnect() throws MqttException {
		return client.disconnect();
	}
	
	public static IMqttToken disconnect( Object userContext, IMqttActionListener callback) throws MqttException {
		return client.disconnect(userContext, callback);
	}
	
	public static void close() throws MqttException {
		try{
			client.close();
		}finally{
			// Runs even when close throws, so the field is always cleared and the next init builds
			// a fresh client.
			client = null;
		}
	}
	
}
