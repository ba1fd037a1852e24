/*
 * Exercises the static DMS facade against an MQTT broker on localhost: init creates the shared
 * client, connect authenticates with the AK/SK pair, and subscribe, publish, unsubscribe,
 * disconnect and close act on that one client. Arrived messages are flattened into strings on a
 * blocking queue, which next() drains with a timeout. A second client publishes from outside when
 * a test needs it. After each test both clients are disconnected and closed, so the static client
 * does not carry over into the next test.
 */
package com.elrotix.dms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Runs against the stand-in DMS broker of stubs/ on localhost, with its AK/SK pair.
 */
public class DMSTest {

	static final String URI = "tcp://localhost:1883";
	static final String AK = "demo-ak";
	static final String SK = "demo-sk";

	/** Unique per run, so sessions and topics of earlier runs do not interfere. */
	final String run = "test-" + System.nanoTime();
	/**
	 * Filled by messageArrived and drained by next(); the blocking queue lets the test thread wait
	 * for messages delivered asynchronously.
	 */
	final BlockingQueue<String> received = new LinkedBlockingQueue<>();
	MqttAsyncClientEx other;

	/** Queues each arrived message as "topic qos retained payload". */
	MqttCallback callback = new MqttCallback() {
		public void connectionLost(Throwable cause) {
		}

		public void messageArrived(String topic, MqttMessage message) {
			received.add(topic + " " + message.getQos() + " " + message.isRetained() + " " + new String(message.getPayload(), StandardCharsets.UTF_8));
		}

		public void deliveryComplete(IMqttDeliveryToken token) {
		}
	};

	String next() throws InterruptedException {
		// Returns null after 10 seconds without a message, so a missing delivery fails the
		// assertEquals instead of hanging the test.
		return received.poll(10, TimeUnit.SECONDS);
	}

	/** Connects a second client, used to publish to the shared one. */
	MqttAsyncClientEx other() throws MqttException {
		other = new MqttAsyncClientEx(URI, run + "-other");
		other.connect(AK, SK).waitForCompletion();
		return other;
	}

	@AfterEach
	void cleanUp() throws MqttException {
		// Disconnects before closing, skipping clients that were never created or never connected,
		// e.g. when a test failed before connect.
		for (MqttAsyncClientEx client : new MqttAsyncClientEx[] { other, DMS.getClient() }) {
			if (client != null && client.isConnected()) {
				client.disconnect().waitForCompletion();
			}
		}
		if (other != null) {
			other.close();
		}
		// Without this, the next test's init would keep this test's client, since a second init
		// reuses an existing one.
		if (DMS.getClient() != null) {
			DMS.close();
		}
	}

	@Test
	void connectsWithAkSkAndRefusesWrongSk() throws MqttException {
		DMS.init(URI, run);
		DMS.connect(AK, SK).waitForCompletion();
		assertTrue(DMS.getClient().isConnected());

		other = new MqttAsyncClientEx(URI, run + "-wrong");
		// A wrong SK makes waitForCompletion throw MqttException instead of completing the
		// connect.
		assertThrows(MqttException.class, () -> other.connect(AK, "wrong").waitForCompletion());
	}

	@Test
	void receivesPublishedMessagesAtQos1NotRetained() throws Exception {
		DMS.init(URI, run, callback);
		DMS.connect(AK, SK).waitForCompletion();
		DMS.subscribe(run + "/a").waitForCompletion();
		other().publish(run + "/a", "héllo 你好").waitForCompletion();
		// Expects QoS 1 and not retained; the non-ASCII payload checks the UTF-8 round trip into
		// messageArrived.
		assertEquals(run + "/a 1 false héllo 你好", next());

		// A retained message would be sent again on a new subscribe, before the next one.
		DMS.subscribe(run + "/a").waitForCompletion();
		// Uses the byte[] overload of publish.
		other.publish(run + "/a", "bytes".getBytes(StandardCharsets.UTF_8)).waitForCompletion();
		assertEquals(run + "/a 1 false bytes", next());

		// Subscribes to two topics at once on the underlying client; the assertions expect
		// delivery in publish order, b then c.
		DMS.getClient().subscribe(new String[] { run + "/b", run + "/c" }).waitForCompletion();
		other.publish(run + "/b", "b").waitForCompletion();
		other.publish(run + "/c", "c").waitForCompletion();
		assertEquals(run + "/b 1 false b", next());
		assertEquals(run + "/c 1 false c", next());
	}

	@Test
	void unsubscribeStopsOnlyThatTopic() throws Exception {
		DMS.init(URI, run, callback);
		DMS.connect(AK, SK).waitForCompletion();
		DMS.subscribe(run + "/gone").waitForCompletion();
		DMS.subscribe(run + "/kept").waitForCompletion();
		DMS.unsubscribe(run + "/gone").waitForCompletion();
		// If this message arrived it would be queued first, so /kept being the first entry shows
		// /gone was not delivered.
		DMS.publish(run + "/gone", "gone").waitForCompletion();
		// Null arguments to the four-argument publish still yield QoS 1 and not retained, as
		// asserted below.
		DMS.publish(run + "/kept", "kept", null, null).waitForCompletion();
		assertEquals(run + "/kept 1 false kept", next());
	}

	@Test
	void closeClearsClientAndSessionKeepsMessagesWhileAway() throws Exception {
		DMS.init(URI, run, callback);
		MqttAsyncClientEx first = DMS.getClient();
		// A second init while a client exists keeps the first one, so the ID run + "-second" is
		// never used.
		DMS.init(URI, run + "-second");
		assertSame(first, DMS.getClient());

		DMS.connect(AK, SK).waitForCompletion();
		DMS.subscribe(run + "/away").waitForCompletion();
		// Disconnects before close; after close getClient returns null, letting the later init
		// build a new client.
		DMS.disconnect().waitForCompletion();
		DMS.close();
		assertNull(DMS.getClient());

		// Published while no DMS client is connected; reconnecting with the same ID run is
		// expected to deliver it, from the session kept for that ID.
		other().publish(run + "/away", "while away").waitForCompletion();
		DMS.init(URI, run, callback);
		DMS.connect(AK, SK).waitForCompletion();
		assertEquals(run + "/away 1 false while away", next());
	}

	@Test
	void initWithClientIdOnlyUsesDmsAddress() throws MqttException {
		DMS.init(run);
		// With only a client ID, init takes the server URI from MqttDefauleValues.defaultAddress.
		assertEquals(MqttDefauleValues.defaultAddress, DMS.getClient().getServerURI());
	}
}
