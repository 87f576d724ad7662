// Stand-in for the BluFi (Espressif) client engine, part of the vendor BLE provisioning library
// that the registry does not serve. Device stand-in, plain: it speaks GATT through Android's own
// BluetoothGatt (Robolectric's here) with BluFi's frame layout [type, frame control, sequence,
// length, data], type = subtype << 2 | kind (0 control, 1 data), without the security
// negotiation: negotiateSecurity() sets the plain mode and reports success at once.
package selsaria.espressif;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import selsaria.espressif.params.SelsariaConfigureParams;
import selsaria.espressif.response.SelsariaScanResult;
import selsaria.espressif.response.SelsariaStatusResponse;

public class SelsariaClientImpl {
    public static final UUID SERVICE_UUID = UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    public static final UUID CONFIG_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    static final int CTRL_SET_SECURITY = 1, CTRL_SET_OP_MODE = 2, CTRL_CONNECT_WIFI = 3, CTRL_GET_WIFI_LIST = 9;
    static final int DATA_STA_SSID = 2, DATA_STA_PASSWORD = 3, DATA_WIFI_STATUS = 15, DATA_WIFI_LIST = 17,
            DATA_ERROR = 18, DATA_CUSTOM = 19;

    private final SelsariaClientFacade facade;
    private final Context context;
    private final BluetoothDevice device;
    private BluetoothGattCallback gattCallback;
    private SelsariaCallback callback;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writeChar;
    private int packageLengthLimit = 20;
    private long gattWriteTimeout;
    private int sequence;

    public SelsariaClientImpl(SelsariaClientFacade facade, Context ctx, BluetoothDevice device) {
        this.facade = facade;
        this.context = ctx;
        this.device = device;
    }

    public void setGattCallback(BluetoothGattCallback gattCallback) {
        this.gattCallback = gattCallback;
    }

    public void setSelsariaCallback(SelsariaCallback callback) {
        this.callback = callback;
    }

    /**
     * The timeout is stored but nothing here reads it; the BluFi library waits up to this long for
     * each write's acknowledgement before giving up.
     */
    public void setGattWriteTimeout(long timeout) {
        this.gattWriteTimeout = timeout;
    }

    public void setPostPackageLengthLimit(int packageLengthLimit) {
        this.packageLengthLimit = packageLengthLimit;
    }

    public void connect() {
        gatt = device.connectGatt(context, false, new InnerCallback());
    }

    public void close() {
        if (gatt != null) gatt.close();
        gatt = null;
        writeChar = null;
    }

    public void negotiateSecurity() {
        post(CTRL_SET_SECURITY << 2, new byte[]{0});
        if (callback != null) callback.onNegotiateSecurityResult(facade, 0);
    }

    public void configure(SelsariaConfigureParams params) {
        post(CTRL_SET_OP_MODE << 2, new byte[]{(byte) params.getOpMode()});
        byte[] ssid = params.getStaSsidBytes() != null ? params.getStaSsidBytes()
                : params.getStaSsid().getBytes(StandardCharsets.UTF_8);
        post(DATA_STA_SSID << 2 | 1, ssid);
        post(DATA_STA_PASSWORD << 2 | 1, params.getStaPassword().getBytes(StandardCharsets.UTF_8));
        boolean sent = post(CTRL_CONNECT_WIFI << 2, new byte[0]);
        if (callback != null) callback.onPostConfigureParams(facade, sent ? 0 : -1);
    }

    public void requestDeviceWifiScan() {
        post(CTRL_GET_WIFI_LIST << 2, new byte[0]);
    }

    public void postCustomData(byte[] customData) {
        if (customData == null) return;
        boolean sent = post(DATA_CUSTOM << 2 | 1, customData);
        if (callback != null) callback.onPostCustomDataResult(facade, sent ? 0 : -1, customData);
    }

    /** Writes one frame, split into fragments no longer than the package length limit. */
    private boolean post(int type, byte[] data) {
        if (gatt == null || writeChar == null) return false;
        int room = Math.max(1, packageLengthLimit - 4);
        int offset = 0;
        do {
            int length = Math.min(room, data.length - offset);
            boolean frag = offset + length < data.length;
            // Fragments carry only their slice of data, unlike BluFi, whose fragmented frames
            // start their data with a two-byte length of the frame's content.
            byte[] frame = new byte[4 + length];
            frame[0] = (byte) type;
            frame[1] = (byte) SelsariaFrameControl.encodeFrameCtrl(false, false, 0, false, frag);
            frame[2] = (byte) (sequence++);
            frame[3] = (byte) length;
            System.arraycopy(data, offset, frame, 4, length);
            writeChar.setValue(frame);
            // Fragments are written one after another without waiting for onCharacteristicWrite,
            // whereas the BluFi library waits for each write's callback before sending the next
            // fragment.
            if (!gatt.writeCharacteristic(writeChar)) return false;
            offset += length;
        } while (offset < data.length);
        return true;
    }

    private SelsariaFrame pending;

    /** Reads one notified frame; fragments gather until the last one. */
    void onNotification(byte[] value) {
        if (value == null || value.length < 4 || callback == null) return;
        SelsariaFrameControl control = new SelsariaFrameControl(value[1] & 0xff);
        if (pending == null) {
            pending = new SelsariaFrame();
            pending.setType(value[0] & 0xff);
        }
        pending.setSequence(value[2] & 0xff);
        // Each fragment's bytes after the four-byte header are kept whole; no two-byte content
        // length is stripped, as it would be from BluFi's fragmented frames.
        pending.writePayload(Arrays.copyOfRange(value, 4, value.length), 0);
        if (control.isFrag()) return;
        SelsariaFrame frame = pending;
        pending = null;
        if ((frame.type & 3) != 1) return;
        byte[] data = frame.getPayload();
        switch (frame.type >> 2) {
            case DATA_WIFI_STATUS:
                callback.onDeviceStatusResponse(facade, data.length > 1 ? 0 : -1,
                        new SelsariaStatusResponse(data.length > 1 ? data[1] : -1));
                break;
            case DATA_WIFI_LIST:
                List<SelsariaScanResult> results = new ArrayList<>();
                for (int i = 0; i + 1 < data.length; ) {
                    int length = data[i] & 0xff;
                    if (length < 1 || i + 1 + length > data.length) break;
                    results.add(new SelsariaScanResult(new String(data, i + 2, length - 1, StandardCharsets.UTF_8), data[i + 1]));
                    i += 1 + length;
                }
                callback.onDeviceScanResult(facade, 0, results);
                break;
            case DATA_CUSTOM:
                callback.onReceiveCustomData(facade, 0, data);
                break;
            case DATA_ERROR:
                callback.onError(facade, data.length > 0 ? data[0] : -1);
                break;
            default:
                break;
        }
    }

    private final class InnerCallback extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (gattCallback != null) gattCallback.onConnectionStateChange(g, status, newState);
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (gattCallback != null) gattCallback.onServicesDiscovered(g, status);
            BluetoothGattService service = status == BluetoothGatt.GATT_SUCCESS ? g.getService(SERVICE_UUID) : null;
            BluetoothGattCharacteristic notifyChar = null;
            if (service != null) {
                writeChar = service.getCharacteristic(WRITE_UUID);
                notifyChar = service.getCharacteristic(NOTIFY_UUID);
                if (notifyChar != null) {
                    g.setCharacteristicNotification(notifyChar, true);
                    BluetoothGattDescriptor descriptor = notifyChar.getDescriptor(CONFIG_DESCRIPTOR_UUID);
                    if (descriptor != null) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        g.writeDescriptor(descriptor);
                    }
                }
            }
            if (callback != null) callback.onGattPrepared(facade, g, service, writeChar, notifyChar);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            if (gattCallback != null) gattCallback.onCharacteristicWrite(g, characteristic, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            if (NOTIFY_UUID.equals(characteristic.getUuid())) onNotification(characteristic.getValue());
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            if (gattCallback != null) gattCallback.onMtuChanged(g, mtu, status);
        }
    }
}
