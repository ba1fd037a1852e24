package com.elrotix.dms;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttClientPersistence;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;
import org.eclipse.paho.client.mqttv3.MqttPingSender;
import org.eclipse.paho.client.mqttv3.MqttSecurityException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * Extends {@link MqttAsyncClient} with AK/SK connect and qos level 1 defaults.
 * 
 */
public class MqttAsyncClientEx extends MqttAsyncClient {

	public MqttAsyncClientEx(String serverURI, String clientId, MqttClientPersistence persistence, MqttPingSender pingSender) throws MqttException {
		super(serverURI, clientId, persistence, pingSender);
	}

	public MqttAsyncClientEx(String serverURI, String clientId, MqttClientPersistence persistence) throws MqttException {
		super(serverURI, clientId, persistence);
	}

	/**
	 * MemoryPersistence keeps in-flight QoS 1 messages in memory only, so they do not survive a
	 * process restart.
	 */
	public MqttAsyncClientEx(String serverURI, String clientId) throws MqttException {
		super(serverURI, clientId, new MemoryPersistence());
	}

	/**
	 * 通过AK/SK连接DMS。
	 * 
	 * @param accessKey
	 *            AK字符串
	 * @param secretKey
	 *            SK字符串
	 * @param userContext
	 *            An optional object to be passed back to the callback
	 * @param callback
	 *            An optional listener that will be notified when the connect completes
	 * @return token used to track and wait for the connect to complete. The token will be passed to callback methods if set
	 * @throws MqttSecurityException
	 *             if some error occurs with the SSL context
	 * @throws MqttException
	 *             if a problem is encountered while connecting
	 */
	public IMqttToken connect(String accessKey, String secretKey,Object userContext, IMqttActionListener callback) throws MqttException, MqttSecurityException {
		// The AK becomes the MQTT user name and the SK the password. A null secretKey throws
		// NullPointerException here, before any network activity. Clean session false asks the
		// broker to keep this clientId's subscriptions and queued messages between connections.
		// The keep-alive is 40 seconds.
		MqttConnectOptions connOpts = new MqttConnectOptions();
		connOpts.setUserName(accessKey);
		connOpts.setPassword(secretKey.toCharArray());
		connOpts.setCleanSession(MqttDefauleValues.defaultCleanSession);
		connOpts.setKeepAliveInterval(MqttDefauleValues.defaultKeepAlive);
		return this.connect(connOpts, userContext, callback);
	}

	/**
	 * 通过AK/SK连接DMS。
	 * 
	 * @param accessKey
	 *            AK字符串
	 * @param secretKey
	 *            SK字符串
	 * @return token used to track and wait for the connect to complete.
	 * @throws MqttSecurityException
	 *             if some error occurs with the SSL context
	 * @throws MqttException
	 *             if a problem is encountered while connecting
	 */
	public IMqttToken connect(String accessKey, String secretKey) throws MqttException, MqttSecurityException {
		// Builds the same options as the overload with a listener, so change both together.
		MqttConnectOptions connOpts = new MqttConnectOptions();
		connOpts.setUserName(accessKey);
		connOpts.setPassword(secretKey.toCharArray());
		connOpts.setCleanSession(MqttDefauleValues.defaultCleanSession);
		connOpts.setKeepAliveInterval(MqttDefauleValues.defaultKeepAlive);
		return this.connect(connOpts);
	}

	/**
	 * Subscribe to a topic with qos level 1, which can be an exact topic name, or a topic filter.
	 * 
	 * @param topicFilter
	 *            a specific topic, or a topic filter
	 * @return a token to track the subscribe request and waiting for server ack.
	 * @throws MqttException
	 */
	public IMqttToken subscribe(String topicFilter) throws MqttException {
		// Every subscribe overload here uses defaultQosLevel (1), so delivery is at least once and
		// duplicates are possible.
		return this.subscribe(topicFilter, MqttDefauleValues.defaultQosLevel);
	}

	/**
	 * Subscribe to a topic with qos level 1, which can be an exact topic name, or a topic filter.
	 * 
	 * @param topicFilter
	 *            a specific topic, or a topic filter
	 * @param userContext
	 *            An optional object to be passed back to the callback
	 * @param callback
	 *            An optional listener that will be notified when the subscribe completes
	 * @return a token to track the subscribe request and waiting for server ack.
	 * @throws MqttException
	 */
	public IMqttToken subscribe(String topicFilter, Object userContext, IMqttActionListener callback) throws MqttException {
		return this.subscribe(topicFilter, MqttDefauleValues.defaultQosLevel, userContext, callback);
	}

	/**
	 * Subscribes to multiple topics with qos level 1.
	 * 
	 * @param topicFilters
	 *            specified topic names/filters.
	 * @return a token to track the subscribe request and waiting for server ack.
	 * @throws MqttException
	 */
	public IMqttToken subscribe(String[] topicFilters) throws MqttException {
		// Builds one qos entry per filter, all set to the default, so the two arrays always have
		// equal length. An empty filter array gives an empty qos array.
		int[] qos = new int[topicFilters.length];
		Arrays.fill(qos, MqttDefauleValues.defaultQosLevel);
		return this.subscribe(topicFilters, qos);
	}

	
	

	/**
	 * Subscribes to multiple topics with qos level 1.
	 * 
	 * @param topicFilters
	 *            specified topic names/filters.
	 * @param userContext
	 *            An optional object to be passed back to the callback
	 * @param callback
	 *            An optional listener that will be notified when the subscribe completes
	 * @return a token to track the subscribe request and waiting for server ack.
	 * @throws MqttException
	 */
	public IMqttToken subscribe(String[] topicFilters, Object userContext, IMqttActionListener callback) throws MqttException {
		int[] qos = new int[topicFilters.length];
		Arrays.fill(qos, MqttDefauleValues.defaultQosLevel);
		return this.subscribe(topicFilters, qos, userContext, callback);
	}

	/**
	 * Publishes a message with qos level 1 to a topic.
	 * 
	 * @param topic
	 *            specified topic name
	 * @param payload
	 *            message payload
	 * @param userContext
	 *            An optional object to be passed back to the callback
	 * @param callback
	 *            An optional listener that will be notified when the publish completes
	 * @return a token to track the publish request and waiting for server ack.
	 * @throws MqttPersistenceException
	 * @throws MqttException
	 */
	public IMqttDeliveryToken publish(String topic, byte[] payload,Object userContext, IMqttActionListener callback) throws MqttException, MqttPersistenceException {
		// Messages are published with the default QoS and are never retained, so a new subscriber
		// does not get the last message.
		return this.publish(topic, payload, MqttDefauleValues.defaultQosLevel, MqttDefauleValues.defaultRetained,userContext,callback);
	}
	
	/**
	 * Publishes a message with qos level 1 to a topic.
	 * 
	 * @param topic
	 *            specified topic name
	 * @param payload
	 *            message payload
	 * @return a token to track the publish request and waiting for server ack.
	 * @throws MqttPersistenceException
	 * @throws MqttException
	 */
	public IMqttDeliveryToken publish(String topic, byte[] payload) throws MqttException, MqttPersistenceException {
		return this.publish(topic, payload, MqttDefauleValues.defaultQosLevel, MqttDefauleValues.defaultRetained);
	}

	
	/**
	 * Publishes a message with qos level 1 to a topic.
	 * 
	 * @param topic
	 *            specified topic name
	 * @param payload
	 *            message payload
	 * @return a token to track the publish request and waiting for server ack.
	 * @throws MqttPersistenceException
	 * @throws MqttException
	 */
	public IMqttDeliveryToken publish(String topic, String payload) throws MqttException, MqttPersistenceException {
		try {
			// The String is encoded as UTF-8, which every Java platform must support, so the catch
			// branch is not expected to run. If it does, null is returned instead of a token. A
			// null payload throws NullPointerException.
			return this.publish(topic, payload.getBytes("utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Publishes a message with qos level 1 to a topic.
	 * 
	 * @param topic
	 *            specified topic name
	 * @param payload
	 *            message payload
	 * @param userContext
	 *            An optional object to be passed back to the callback
	 * @param callback
	 *            An optional listener that will be notified when the publish completes
	 * @return a token to track the publish request and waiting for server ack.
	 * @throws MqttPersistenceException
	 * @throws MqttException
	 */
	public IMqttDeliveryToken publish(String topic, String payload,Object userContext, IMqttActionListener callback) throws MqttException, MqttPersistenceException {
		try {
			// Uses the same UTF-8 encoding and null return on failure as the overload without a
			// listener.
			return this.publish(topic, payload.getBytes("utf-8"),userContext,callback);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	
}
