/*
 * Wraps a native matrix through its handle, which native code allocates as each instance is built.
 * Every public method passes that handle to a private native call. Because the handle is final,
 * delete and release always act on the same native object.
 */
package AI;

import com.elrilin.NativeLib;

public class Mat {

    /**
     * This initializer calls native code, which works because the static block has loaded the
     * library during class initialisation, before any instance exists.
     */
    public final long nativeObj = n_Mat();

    static {
        NativeLib.loadLibrary();
    }

    public int getCols() {
        return n_cols(nativeObj);
    }

    public void create(int rows, int cols, int type) {
        n_create(nativeObj, rows, cols, type);
    }

    public void copyTo(Mat m) {
        // A null argument throws NullPointerException when m.nativeObj is read, before any native
        // call.
        n_copyTo(nativeObj, m.nativeObj);
    }

    public long getDataAddr() {
        return n_dataAddr(nativeObj);
    }

    public void delete() {
        n_delete(nativeObj);
    }

    public void release() {
        n_release(nativeObj);
    }

    public int getRows() {
        return n_rows(nativeObj);
    }

    public int getType() {
        return n_type(nativeObj);
    }

    @Override
    public String toString() {
        // Calls native code four times, for rows, columns, type and data address.
        return ("Mat [ " + getRows() + "*" + getCols() + "*" + NativeLib.typeToString(getType()) + ", nativeObj=0x" +
                Long.toHexString(nativeObj) + ", dataAddr=0x" + Long.toHexString(getDataAddr()) + " ]");
    }

    private native long n_Mat();

    private native int n_cols(long nativeObj);

    private native void n_copyTo(long nativeObj, long m_nativeObj);

    private native void n_create(long nativeObj, int rows, int cols, int type);

    private native long n_dataAddr(long nativeObj);

    private native void n_delete(long nativeObj);

    private native void n_release(long nativeObj);

    private native int n_rows(long nativeObj);

    private native int n_type(long nativeObj);

}
