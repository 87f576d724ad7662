package com.welbevia.welbevia.ucshared.extras;

/**
 * User-facing messages and strings; ToastMessenger implements these as toasts.
 */
public interface UiMessenger {
    void showNoInternet();

    //Less formal use of messenger service similar to showing a toast message
    void showMessage(String msg);

    void showSomethingWentWrong();

    void showCheckInternet();

    public String getString(int resId);
}
