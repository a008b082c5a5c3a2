package com.brivotra.invoicefinancing.model;

/**
 * Plain int codes, not instances. The two values only need to stay distinct from each other.
 */
public class SelectionMode {

    /**
     * Static final return value when the fragment need to switch to detail view.
     */
    public final static int SHOW_DETAIL = 0;

    /**
     * Static final return value when the fragment need to do an action and back.
     */
    public final static int PICK_SELECTION = 1;
}
