package com.brivotra.invoicefinancing.util;

import androidx.fragment.app.Fragment;

/**
 * The fragment argument identifies which fragment is asking the host.
 */
public interface MenuBarButtonsActionable {

    /**
     * Disable menu bar buttons
     */
    void disableMenuBarButtons(Fragment fragment);

    /**
     * Restore menu bar buttons
     */
    void enableMenuBarButtons(Fragment fragment);

}
