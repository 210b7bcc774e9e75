package com.renvavan.cncnews.custom;

/**
 * 面板监听
 * 
 */
public interface PanelListener {
    /**
     * Called when a Panel is opened.
     *
     * @param panel The Panel that was opened.
     */
    void onPanelOpened(Panel panel);

    /**
     * Called when a Panel is closed.
     *
     * @param panel The Panel that was closed.
     */
    void onPanelClosed(Panel panel);
}
