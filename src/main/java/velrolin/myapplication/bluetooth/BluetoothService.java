package velrolin.myapplication.bluetooth;

/**
 * The connection to the Bluetooth receipt printer; the code holds it in Text.service only.
 */
public class BluetoothService {
}
