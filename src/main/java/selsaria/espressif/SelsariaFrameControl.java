/*
 * Builds and reads a frame-control bit field, with one bit per flag.
 */
package selsaria.espressif;

public class SelsariaFrameControl {

	public final int controlValue;

	public SelsariaFrameControl(int controlValue) {
		this.controlValue = controlValue;
	}

	// bit 0: encrypted, bit 1: checksum, bit 2: data direction, bit 3: require ack, bit 4: fragment
	public static int encodeFrameCtrl(boolean encrypt,
									   boolean checksum,
									   int dataDirection,
									   boolean requireAck,
									   boolean frag) {
		int frameCtrlValue = encrypt ? 1 : 0;

		if (checksum) {
			frameCtrlValue |= 0x02;
		}
		// Only a direction value of 1 sets bit 2; any other value leaves it clear.
		if (dataDirection == 1) {
			frameCtrlValue |= 0x04;
		}
		if (requireAck) {
			frameCtrlValue |= 0x08;
		}

		// For example, encrypt, checksum and frag give 0x01|0x02|0x10 = 0x13.
		return frag ? frameCtrlValue | 0x10 : frameCtrlValue;
	}

	public final boolean isBitSet(int pos) {
		// Shifts the flag down to bit 0 and masks it; 0x13 >> 4 gives 1, so isFrag is true.
		int value = (controlValue >> pos) & 0x01;
		return 1 == value;
	}

	public boolean isEncrypted() {
		return isBitSet(0);
	}

	public boolean isChecksum() {
		return isBitSet(1);
	}

	public boolean isFrag() {
		return isBitSet(4);
	}
}
