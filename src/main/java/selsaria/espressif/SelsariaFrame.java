/*
 * Holds one protocol frame's header fields and collects its payload bytes in a growable buffer
 * across calls.
 */
package selsaria.espressif;

import java.io.ByteArrayOutputStream;

public class SelsariaFrame {
	public int type;
	public int sequence;
	public int length;
	public int flags;
	public final ByteArrayOutputStream payload;

	public SelsariaFrame() {
		payload = new ByteArrayOutputStream();
	}

	/**
	 * Appends from offset to the end; with 10 bytes and offset 4, six bytes are added. Offset
	 * beyond length throws IndexOutOfBoundsException.
	 */
	public void writePayload(byte[] payload, int offset) {
		this.payload.write(payload, offset, payload.length - offset);
	}

	/**
	 * Returns a new copy each call.
	 */
	public byte[] getPayload() {
		return payload.toByteArray();
	}

	public int getSequence() {
		return sequence;
	}

	public int getLength() {
		return length;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public void setType(int type) {
		this.type = type;
	}
}
